// Stand-in for xUtils 2's HttpHandler: the handle HttpUtils.send returns; nothing in the app uses it.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}
