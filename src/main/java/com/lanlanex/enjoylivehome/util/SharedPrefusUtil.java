/*
 * Opens a private SharedPreferences file by name on each call, and reads or writes a single
 * String, long or float key.
 */
package com.lanlanex.enjoylivehome.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名(如"User","Location")存取SharedPreferences中的值
 */
public class SharedPrefusUtil {

	private static SharedPreferences getSp(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** A null value removes the key. */
	public static void putValue(Context context, String name, String key, String value) {
		// commit writes to disk synchronously on the calling thread, and its boolean result is
		// ignored.
		getSp(context, name).edit().putString(key, value).commit();
	}

	/**
	 * An int argument resolves to this long overload, so read it back with a long default.
	 */
	public static void putValue(Context context, String name, String key, long value) {
		getSp(context, name).edit().putLong(key, value).commit();
	}

	public static void putValue(Context context, String name, String key, float value) {
		getSp(context, name).edit().putFloat(key, value).commit();
	}

	public static String getValue(Context context, String name, String key, String defValue) {
		return getSp(context, name).getString(key, defValue);
	}

	public static long getValue(Context context, String name, String key, long defValue) {
		// getLong and getFloat throw ClassCastException if the key holds another type, such as a
		// String written by the String overload.
		return getSp(context, name).getLong(key, defValue);
	}

	public static float getValue(Context context, String name, String key, float defValue) {
		return getSp(context, name).getFloat(key, defValue);
	}

	/** 清除整个文件中的数据 */
	public static void clearData(Context context, String name) {
		// Clears only the named file; other files are untouched.
		getSp(context, name).edit().clear().commit();
	}
}
