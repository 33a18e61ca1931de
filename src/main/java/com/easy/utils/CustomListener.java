package com.easy.utils;

/**
 * Callback interface whose implementers react to an operation's success or failure.
 */
public interface CustomListener {

	/**
	 * 完成时候的动作执行
	 */
	public void OnSuccess();

	/**
	 * 执行失败的后续动作
	 */
	public void OnFail();
}
