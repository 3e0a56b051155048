/*
 * Reads this app's versionName from the package manager and returns "" if the lookup fails.
 */
package com.lanlanex.enjoylivehome.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {

	/** 当前软件版本名 */
	public static String softVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
