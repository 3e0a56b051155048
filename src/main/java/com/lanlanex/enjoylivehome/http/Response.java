/*
 * Holds the fields Gson reads from every server reply; each subclass adds its own typed response
 * field.
 */
package com.lanlanex.enjoylivehome.http;

/**
 * 服务器返回的公共部分: code为"1"表示成功, msg为提示信息.
 */
public class Response {
	String code;
	String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
