/*
 * Contract for a payment channel: PayUnityWrapper finds subclasses at run time, builds one, calls
 * init first, then forwards pay and lifecycle calls to it.
 */
package com.easy.pay;

import android.app.Activity;
import android.content.Context;

public abstract class BaseEasyPay {

	protected Activity mActivity;

	public abstract void init(Activity activity, String appid, String sessionid);

	public abstract void pay();

	public abstract void pause(Context ctx);

	public abstract void doPause(Context ctx);

	public abstract void resume(Context ctx);

	public abstract void onDestroy(Context ctx);

	public abstract boolean needExit();

	public abstract void exit(Context ctx);
}
