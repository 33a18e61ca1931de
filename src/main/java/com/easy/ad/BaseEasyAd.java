/*
 * Defines the contract that each channel ad implementation fulfils for AdUnityWrapper: abstract
 * load, show and readiness methods for each ad format, plus lifecycle and key hooks. The base init
 * only records the activity and never calls its listener, so a subclass must call OnSuccess itself
 * for the wrapper to enable any ad call. The public readiness flags are for subclasses to keep up
 * to date, and the wrapper reads isBannerReady directly.
 */
package com.easy.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.easy.utils.CustomListener;

import java.util.List;

public abstract class BaseEasyAd {
    /**
     * Listener slots that subclasses can use to keep the listeners received in the show methods
     * until the ad reports back.
     */
    protected CustomListener interstitialFinishCallback;
    protected CustomListener interstitialShowCallback;
    protected Activity mActivity;
    protected CustomListener videoFinishCallback;
    protected CustomListener videoShowCallback;
    /**
     * None of these flags is updated here. Of the wrapper's calls, only isBannerReady reads a
     * field directly, and the others go through the abstract methods.
     */
    public boolean isInterstitialReady = false;
    public boolean isVideoInterstitialReady = false;
    public boolean isInterstitialClicked = false;
    public boolean isBannerReady = false;
    public boolean isRewardVideoReady = false;
    public boolean isRewardVideoCompleted = false;
    public boolean isNativeAdReady = false;
    private List<String> neededPermissions = null;
    final String TAG_AD = "ad";

    public abstract void initInterstitial(String position);

    public abstract void initNativeAd(String positionId);

    public abstract void initRewardVideo(String position);

    public abstract void initVideoInterstitial(String position);

    public abstract boolean isReadyInterstitial();

    public abstract boolean isReadyNativeAd();

    public abstract boolean isReadyRewardVideo();

    public abstract boolean isVideoInterstitialReady();

    public abstract void loadInterstitial(String position);

    public abstract void loadRewardVideo(String position);

    public abstract void loadVideoInterstitial(String position);

    public abstract void onActivityCreated(Bundle bundle);

    public abstract void onActivityDestroyed();

    public abstract void onActivityPaused();

    public abstract void onActivityResumed();

    public abstract void onActivitySaveInstanceState(Bundle bundle);

    public abstract void onActivityStarted();

    public abstract void onActivityStopped();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onNativeAdClicked();

    public abstract void onPermissionRequired();

    public abstract void showInterstitial(CustomListener finishListener, CustomListener showListener);

    public abstract void showNativeAd();

    public abstract void showRewardVideo(CustomListener finishListener, CustomListener showListener);

    public abstract void showVideoInterstitial(CustomListener finishListener, CustomListener showListener);

    /**
     * Overrides should keep this call or set mActivity themselves, and must eventually call
     * listener.OnSuccess or OnFail.
     */
    public void init(Activity activity, String appId, String sessionId, CustomListener listener) {
        Log.d(TAG_AD, "init");
        this.mActivity = activity;
    }

    /**
     * The default does nothing but log, so showing a splash only happens in a channel that
     * overrides this.
     */
    public void showSplash(String channelBannerId) {
        Log.d(TAG_AD, "showSplash");
    }

    public void RequestPermission() {
    }
}
