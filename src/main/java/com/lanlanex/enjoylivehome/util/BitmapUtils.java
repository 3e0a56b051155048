/*
 * Compresses a bitmap to PNG bytes in memory and Base64-encodes them. PNG is lossless and ignores
 * the quality argument, and Base64.DEFAULT inserts line breaks into the output.
 */
package com.lanlanex.enjoylivehome.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	/** 图片转成Base64字符串(PNG) */
	public static String bitmaptoString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}
}
