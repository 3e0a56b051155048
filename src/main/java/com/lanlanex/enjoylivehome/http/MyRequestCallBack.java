/*
 * Adapts an xUtils request callback to the app's Callback. onStart is passed straight on, and a
 * successful string body is parsed by Gson into clazz before it is handed over. Parse errors, null
 * results and HTTP errors all end in the Callback's onFailure.
 */
package com.lanlanex.enjoylivehome.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 把服务器返回的json解析成clazz的对象, 再交给Callback. xUtils交来的结果是字符串.
 */
public class MyRequestCallBack<T> extends RequestCallBack<T> {
	private Callback callback;
	private Class<T> clazz;

	public MyRequestCallBack(Context context, Callback callback, Class<T> clazz) {
		this.callback = callback;
		this.clazz = clazz;
	}

	@Override
	public void onStart() {
		callback.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		T result;
		try {
			// A JsonParseException, which also covers malformed JSON syntax, is reported with the
			// exception and ends the method, so onSuccess never sees a partial result.
			result = new Gson().fromJson((String) responseInfo.result, clazz);
		} catch (JsonParseException e) {
			callback.onFailure(e);
			return;
		}
		if (result == null) {
			// A null parse result is reported with the raw body instead of a parsed object.
			callback.onFailure(responseInfo.result);
		} else {
			callback.onSuccess(result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		callback.onFailure(error);
	}
}
