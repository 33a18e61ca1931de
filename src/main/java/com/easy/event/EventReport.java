/*
 * Sends analytics events through TCAgent, always running the agent call on the UI thread of the
 * Activity saved by init. init must be called before either pushEvent overload, because both read
 * the static mActivity.
 */
package com.easy.event;

import android.app.Activity;
import android.util.Log;

import com.tendcloud.tenddata.TCAgent;

public class EventReport {
	static Activity mActivity;
	final static String TAG="td";
	public static void init(Activity activity, String appId, String appKey) {
		Log.d(TAG, "talking data init.");
		mActivity=activity;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TCAgent.init(mActivity);
			}
		});
	}
	public static void pushEvent(final String key) {
		Log.d(TAG, "report event :"+key);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TCAgent.onEvent(mActivity, key);
			}
		});
	}
	/**
	 * Same as pushEvent(key), but the label travels with the key to TCAgent.onEvent.
	 */
	public static void pushEvent(final String key, final String label) {
		Log.d(TAG, "report event :"+key+",label:"+label);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TCAgent.onEvent(mActivity, key, label);
			}
		});
	}
}
