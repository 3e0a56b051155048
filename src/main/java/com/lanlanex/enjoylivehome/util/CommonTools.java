/*
 * Shows a short-duration toast with the given message.
 */
package com.lanlanex.enjoylivehome.util;

import android.content.Context;
import android.widget.Toast;

public class CommonTools {

	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
