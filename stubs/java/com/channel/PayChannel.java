package com.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easy.pay.BaseEasyPay;

import java.util.Map;

/**
 * Stand-in for a billing service's channel adapter, which can't be had here. Every payment
 * answers unpaid and grants nothing.
 */
public class PayChannel extends BaseEasyPay {
    static final String TAG = "PayChannel";

    @Override
    public void init(Activity activity, String appid, String sessionid) {
        mActivity = activity;
    }

    /** Called by PayUnityWrapper.pay through reflection. */
    public void pay(Map<String, Object> order) {
        Log.i(TAG, "order " + order + ": not paid");
    }

    @Override
    public void pay() {
        Log.i(TAG, "no order: not paid");
    }

    @Override
    public void pause(Context ctx) {
        Log.d(TAG, "pause");
    }

    @Override
    public void doPause(Context ctx) {
        Log.d(TAG, "doPause");
    }

    @Override
    public void resume(Context ctx) {
        Log.d(TAG, "resume");
    }

    @Override
    public void onDestroy(Context ctx) {
        Log.d(TAG, "onDestroy");
    }

    /** The channel has its own exit once it is initialised. */
    @Override
    public boolean needExit() {
        return mActivity != null;
    }

    @Override
    public void exit(Context ctx) {
        ((Activity) ctx).finish();
    }
}
