package com.channel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.easy.ad.BaseEasyAd;
import com.easy.utils.Constants;
import com.easy.utils.CustomListener;
import com.unity3d.player.UnityPlayer;

/**
 * Stand-in for an ad network's channel adapter, which can't be had here. Init always succeeds, a
 * load makes its format ready at once and a show plays it through; no ad is fetched or drawn.
 */
public class AdChannel extends BaseEasyAd {
    static final String TAG = "AdChannel";

    @Override
    public void init(Activity activity, String appId, String sessionId, CustomListener listener) {
        super.init(activity, appId, sessionId, listener);
        isBannerReady = true;
        listener.OnSuccess();
    }

    @Override
    public void initInterstitial(String position) {
        Log.d(TAG, "initInterstitial " + position);
    }

    @Override
    public void loadInterstitial(String position) {
        isInterstitialReady = true;
        UnityPlayer.UnitySendMessage(Constants.UNITY_BRIDGE_OBJECT, Constants.INTERSTITIAL_LOAD_CALLBACK, position);
    }

    @Override
    public boolean isReadyInterstitial() {
        return isInterstitialReady;
    }

    @Override
    public void showInterstitial(CustomListener finishListener, CustomListener showListener) {
        isInterstitialReady = show(isInterstitialReady, finishListener, showListener);
    }

    @Override
    public void initVideoInterstitial(String position) {
        Log.d(TAG, "initVideoInterstitial " + position);
    }

    @Override
    public void loadVideoInterstitial(String position) {
        isVideoInterstitialReady = true;
    }

    @Override
    public boolean isVideoInterstitialReady() {
        return isVideoInterstitialReady;
    }

    @Override
    public void showVideoInterstitial(CustomListener finishListener, CustomListener showListener) {
        isVideoInterstitialReady = show(isVideoInterstitialReady, finishListener, showListener);
    }

    @Override
    public void initRewardVideo(String position) {
        Log.d(TAG, "initRewardVideo " + position);
    }

    @Override
    public void loadRewardVideo(String position) {
        isRewardVideoReady = true;
    }

    @Override
    public boolean isReadyRewardVideo() {
        return isRewardVideoReady;
    }

    @Override
    public void showRewardVideo(CustomListener finishListener, CustomListener showListener) {
        isRewardVideoReady = show(isRewardVideoReady, finishListener, showListener);
    }

    /** Plays a ready ad through (presented, then completed), or reports that none was ready; no ad stays ready after. */
    private static boolean show(boolean ready, CustomListener finishListener, CustomListener showListener) {
        if (ready) {
            showListener.OnSuccess();
            finishListener.OnSuccess();
        } else {
            finishListener.OnFail();
        }
        return false;
    }

    /** The native ad has no load: it is ready once initialised. */
    @Override
    public void initNativeAd(String positionId) {
        isNativeAdReady = true;
    }

    @Override
    public boolean isReadyNativeAd() {
        return isNativeAdReady;
    }

    @Override
    public void showNativeAd() {
        Log.d(TAG, "showNativeAd");
    }

    @Override
    public void onNativeAdClicked() {
        Log.d(TAG, "onNativeAdClicked");
    }

    @Override
    public void onPermissionRequired() {
        Log.d(TAG, "onPermissionRequired");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Log.d(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityStarted() {
        Log.d(TAG, "onActivityStarted");
    }

    @Override
    public void onActivityResumed() {
        Log.d(TAG, "onActivityResumed");
    }

    @Override
    public void onActivityPaused() {
        Log.d(TAG, "onActivityPaused");
    }

    @Override
    public void onActivityStopped() {
        Log.d(TAG, "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Bundle bundle) {
        Log.d(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed() {
        Log.d(TAG, "onActivityDestroyed");
    }
}
