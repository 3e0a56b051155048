/*
 * Static string checks for blank text, phone-number format and length range; each returns false
 * for null.
 */
package com.lanlanex.enjoylivehome.util;

import java.util.regex.Pattern;

public class MyStringUtils {

	/** 非null且去掉空格后不为空 */
	public static boolean isNotNull(String str) {
		return str != null && str.trim().length() > 0;
	}

	/** 手机号码: 1开头的11位数字, 第二位3-9 */
	public static boolean isHandset(String str) {
		// "13812345678" matches; "12812345678" fails on its second digit.
		return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
	}

	/** 长度在min和max之间(含) */
	public static boolean isLenghtStr(String str, int min, int max) {
		return str != null && str.length() >= min && str.length() <= max;
	}
}
