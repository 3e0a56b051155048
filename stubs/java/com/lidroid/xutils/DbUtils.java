// Stand-in for xUtils 2's DbUtils: create() only; the app never reads or writes through it, so no database is opened.
package com.lidroid.xutils;

import android.content.Context;

public class DbUtils {
	public static DbUtils create(Context context) {
		return new DbUtils();
	}
}
