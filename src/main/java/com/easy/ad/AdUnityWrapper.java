/*
 * Static bridge between Unity script calls and one channel ad implementation found at runtime.
 * init scans for subclasses of BaseEasyAd under the "com.channel" prefix, creates them and
 * initializes them on the UI thread. A channel's success callback sets initSuccess, and until then
 * every query returns false and every command or lifecycle event is dropped. Commands are posted
 * to the UI thread through the stored activity. Results come back to Unity as UnitySendMessage
 * calls on the bridge object, and the order of channel listener arguments decides which message is
 * sent.
 */
package com.easy.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.easy.utils.ClassUtils;
import com.easy.utils.Constants;
import com.easy.utils.CustomListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public final class AdUnityWrapper {
    /**
     * Activity from init, used to post work to the UI thread, to show toasts, and as the only
     * activity whose lifecycle events are forwarded.
     */
    static Activity mActivity = null;
    /**
     * Assigned before the channel's init is posted, so it is non-null whenever initSuccess is
     * true.
     */
    static BaseEasyAd adInstance = null;
    /**
     * Set only by a channel's OnSuccess and never cleared here, so a failed init leaves every
     * other method in this class inert.
     */
    static boolean initSuccess = false;

    /**
     * Gives Unity "OnSdkInitSucceed" or "OnSdkInitFailed" only when the channel invokes the
     * listener. If the scan finds no class, nothing is created, initSuccess stays false, and Unity
     * gets neither message.
     */
    public static void init(Activity activity, final String appId, final String sessionId) {
        Log.v("AdWrapper", "ad wrapper init...");
        mActivity = activity;
        // Find every channel implementation of BaseEasyAd in the app package
        ArrayList<Class> classes = ClassUtils.getClassInheritFromAbstract(BaseEasyAd.class, activity.getPackageCodePath(), "com.channel");
        // With several matching classes, each one is created and initialized, and adInstance ends
        // up holding the last one that was created. An OnSuccess from any of them enables the
        // wrapper.
        for (int i = 0; i < classes.size(); i++) {
            Class adClass = classes.get(i);
            try {
                // newInstance needs an accessible no-argument constructor. When it throws, the
                // exception is caught below and adInstance keeps its previous value.
                final BaseEasyAd instance = (BaseEasyAd) adClass.newInstance();
                adInstance = instance;
                // Channel init runs on the UI thread. runOnUiThread runs it at once when already
                // on that thread and otherwise posts it, so init may return before the channel
                // starts.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        instance.init(AdUnityWrapper.mActivity, appId, sessionId, new CustomListener() {
                            @Override
                            public void OnSuccess() {
                                // The flag is set before Unity is told, so a Unity handler that
                                // reacts to the message can already issue ad calls.
                                AdUnityWrapper.initSuccess = true;
                                UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "OnSdkInitSucceed", "");
                            }

                            @Override
                            public void OnFail() {
                                UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "OnSdkInitFailed", "");
                            }
                        });
                    }
                });
            } catch (InstantiationException e) {
                // Instantiation failures are only printed, and the loop moves on to the next
                // class.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other readiness queries, this reads the public field that the channel maintains
     * instead of calling a method.
     */
    public static boolean isBannerReady() {
        if (!initSuccess) {
            return false;
        }
        return adInstance.isBannerReady;
    }

    /**
     * Readiness queries run on the caller's thread, not the UI thread, and report false before
     * initialization.
     */
    public static boolean isInterstitialReady() {
        if (!initSuccess) {
            return false;
        }
        return adInstance.isReadyInterstitial();
    }

    public static boolean isVideoInterstitialReady() {
        if (!initSuccess) {
            return false;
        }
        return adInstance.isVideoInterstitialReady();
    }

    public static boolean isRewardVideoReady() {
        if (!initSuccess) {
            return false;
        }
        return adInstance.isReadyRewardVideo();
    }

    public static boolean isNativeAdReady() {
        if (!initSuccess) {
            return false;
        }
        return adInstance.isReadyNativeAd();
    }

    /**
     * Before initialization the call returns silently, and Unity gets no message.
     */
    public static void initInterstitial(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.initInterstitial(position);
            }
        });
    }

    public static void loadInterstitial(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.loadInterstitial(position);
            }
        });
    }

    public static void showInterstitial() {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first listener is the finish listener and the second is the show listener,
                // matching BaseEasyAd.showInterstitial. Finish success sends
                // "onInterstitialCompleteEvent" and finish failure sends
                // "interstitialADNonRewarded".
                AdUnityWrapper.adInstance.showInterstitial(new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "onInterstitialCompleteEvent", "");
                    }

                    @Override
                    public void OnFail() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "interstitialADNonRewarded", "");
                    }
                }, new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "interstitialADPresent", "");
                    }

                    // A failure to show sends nothing to Unity.
                    @Override
                    public void OnFail() {
                    }
                });
            }
        });
    }

    public static void initVideoInterstitial(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.initVideoInterstitial(position);
            }
        });
    }

    public static void loadVideoInterstitial(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.loadVideoInterstitial(position);
            }
        });
    }

    public static void showVideoInterstitial() {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends the same three Unity messages as showInterstitial, so Unity cannot tell
                // from the message which of the two formats produced it.
                AdUnityWrapper.adInstance.showVideoInterstitial(new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "onInterstitialCompleteEvent", "");
                    }

                    @Override
                    public void OnFail() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "interstitialADNonRewarded", "");
                    }
                }, new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "interstitialADPresent", "");
                    }

                    @Override
                    public void OnFail() {
                    }
                });
            }
        });
    }

    /**
     * The base class only logs here, so the result depends on whether the channel overrides it.
     */
    public static void showSplash(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.showSplash(position);
            }
        });
    }

    public static void initRewardVideo(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.initRewardVideo(position);
            }
        });
    }

    public static void loadRewardVideo(final String position) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.loadRewardVideo(position);
            }
        });
    }

    public static void showRewardVideo() {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finish success sends "rewardVideoPresentComplete" and finish failure sends
                // "rewardVideoADPresentFail". A successful show sends
                // "rewardVideoADPresentSuccess".
                AdUnityWrapper.adInstance.showRewardVideo(new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "rewardVideoPresentComplete", "");
                    }

                    @Override
                    public void OnFail() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "rewardVideoADPresentFail", "");
                    }
                }, new CustomListener() {
                    @Override
                    public void OnSuccess() {
                        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, "rewardVideoADPresentSuccess", "");
                    }

                    @Override
                    public void OnFail() {
                    }
                });
            }
        });
    }

    public static void initNativeAd(final String positionId) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.initNativeAd(positionId);
            }
        });
    }

    /**
     * No listener is passed for native ads, so Unity receives no message about them from this
     * class.
     */
    public static void showNativeAd() {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.showNativeAd();
            }
        });
    }

    public static void onNativeAdClicked() {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnityWrapper.adInstance.onNativeAdClicked();
            }
        });
    }

    /**
     * The duration goes straight to Toast.makeText, which expects Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG. The toast is also suppressed until initialization succeeds.
     */
    public static void showToastInfo(final String msg, final int duration) {
        if (!initSuccess) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdUnityWrapper.mActivity, msg, duration).show();
            }
        });
    }

    /**
     * Lifecycle events pass only after initialization and only for the init activity, compared by
     * reference. For example, the creation event of that activity is dropped if it arrives before
     * OnSuccess.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityCreated(savedInstanceState);
    }

    public static void onActivityStarted(Activity activity) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityStarted();
    }

    public static void onActivityResumed(Activity activity) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityResumed();
    }

    public static void onActivityPaused(Activity activity) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityPaused();
    }

    public static void onActivityStopped(Activity activity) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityStopped();
    }

    public static void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivitySaveInstanceState(bundle);
    }

    public static void onActivityDestroyed(Activity activity) {
        if (!initSuccess || mActivity != activity) {
            return;
        }
        adInstance.onActivityDestroyed();
    }

    /**
     * Returns false before initialization, which tells the caller the key was not handled here.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!initSuccess) {
            return false;
        }
        return adInstance.onKeyDown(keyCode, event);
    }
}
