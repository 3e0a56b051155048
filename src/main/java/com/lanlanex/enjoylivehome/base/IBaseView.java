/*
 * Contract for a screen: show or hide progress and loading dialogs, show toasts and network or
 * data-error messages, and supply an HTTP client. BaseActivity implements every method here.
 */
package com.lanlanex.enjoylivehome.base;

import com.loopj.android.http.AsyncHttpClient;

public interface IBaseView {
	/**
	 * 如果网络请求时（比如上拉下拉刷新时列表中已经,这个时候可以不显示Progress,而是用通知，
	 * 不要一次性把页面置空，这样用户体验很不好。） 如果列表为空，比如第一次加载这个时候可以显示Progress
	 * 请求后要记得调这个函数关闭进度条
	 */
	public abstract void hideProgress();

	/**
	 * flag says whether the user can cancel the dialog with back; message is its text.
	 */
	public abstract void showProgress(boolean flag, String message);

	public abstract void showToast(int resId);

	public abstract void showToast(String msg);


	/**
	 * 获取网络请求客户端
	 * @return AsyncHttpClient
	 */
	public abstract AsyncHttpClient getHttpClient();

	public abstract void showNetError();

	public abstract void showParseError();

	/**
	 * 
	 * @param msg  加载的文本
	 * @param canCancel 是否可以取消
	 */
	public abstract void showLoadingDialog(String msg, boolean canCancel);

	/**
	 * Closes the dialog opened by showLoadingDialog; calling it with none showing is harmless.
	 */
	public abstract void dissLoadingDialog();


}
