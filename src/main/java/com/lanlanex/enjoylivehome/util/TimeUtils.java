/*
 * Formats the current time in the default time zone, using a new SimpleDateFormat on each call.
 */
package com.lanlanex.enjoylivehome.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	/** 当前时间 yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
