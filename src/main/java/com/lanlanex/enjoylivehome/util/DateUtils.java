package com.lanlanex.enjoylivehome.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates for the activity list's time filter, all as "yyyy-MM-dd" unless a pattern is given.
 */
public class DateUtils {

	private static final String DAY = "yyyy-MM-dd";

	/** 当前时间, 按给定格式 */
	public String getNowTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** 明天的日期 */
	public String getTomorrowTime() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return new SimpleDateFormat(DAY).format(cal.getTime());
	}

	/** 本周最后一天(星期日)的日期 */
	public String getCurrentWeekday() {
		Calendar cal = Calendar.getInstance();
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek != Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - dayOfWeek + 1);
		}
		return new SimpleDateFormat(DAY).format(cal.getTime());
	}
}
