/*
 * Routes static calls to one BaseEasyPay channel found at run time. init scans the app's dex for
 * concrete subclasses whose names contain "com.channel" and builds each with its no-arg
 * constructor. The last one built is kept. Every other method does nothing until that succeeds.
 * Lifecycle calls are posted to the stored Activity's UI thread, while pay and needExit run on the
 * caller's thread.
 */
package com.easy.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easy.utils.ClassUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class PayUnityWrapper {

	static Activity mContext;
	static boolean inited = false;
	static BaseEasyPay payInstance;

	public static void init(Context context, final String appid,
			final String sessionid) {
		// The cast requires an Activity; any other Context throws ClassCastException here.
		mContext = (Activity) context;
		Log.v("AdWrapper", "pay wrapper init...");
		ArrayList<Class> classes = ClassUtils.getClassInheritFromAbstract(
				BaseEasyPay.class, context.getPackageCodePath(),
				"com.channel");
		for (int i = 0; i < classes.size(); i++) {
			Class cls = classes.get(i);
			try {
				final BaseEasyPay instance = (BaseEasyPay) cls.newInstance();
				// With several matches, each is built and initialised, but later ones overwrite
				// this field, so only the last receives forwarded calls.
				PayUnityWrapper.payInstance = instance;

				mContext.runOnUiThread(new Runnable() {
					public void run() {
						instance.init(mContext, appid, sessionid);
					}
				});
				// inited turns true once init is posted, not finished, so a needExit call from
				// another thread may reach the instance before its init has run.
				inited = true;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}

	}

	public static void pay(Map<String, Object> data) {
		if (payInstance != null) {
			try {
				// the channel implementation may expose pay(Map), looked up by reflection
				Method payMethod = payInstance.getClass().getMethod("pay",
						Map.class);
				// A channel without a public pay(Map) only prints NoSuchMethodException. An
				// exception thrown inside pay arrives wrapped in InvocationTargetException and is
				// printed too.
				payMethod.invoke(payInstance, data);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	public static void pause() {
		if (inited) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					payInstance.pause(mContext);
				}
			});

		}
	}

	public static void doPause() {
		if (inited) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					payInstance.doPause(mContext);
				}
			});

		}
	}

	public static void resume() {
		if (inited) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					payInstance.resume(mContext);
				}
			});

		}
	}

	public static void onDestroy() {
		if (inited) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					payInstance.onDestroy(mContext);
				}
			});

		}
	}

	public static boolean needExit() {
		if (inited) {
			return payInstance.needExit();
		}
		return false;
	}

	public static void exit() {
		if (inited) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					payInstance.exit(mContext);
				}
			});

		}
	}
}
