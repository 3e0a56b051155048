/*
 * Holds the fixed application id string APP_ID as a compile-time constant.
 */
package com.lanlanex.enjoylivehome.app;

public class Constants {
	public static final  String APP_ID = "YOUR_WECHAT_APP_ID";
}
