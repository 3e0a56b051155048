/*
 * Totals the size of a file or directory tree, and formats byte counts with 1024-based units and
 * two decimals.
 */
package com.lanlanex.enjoylivehome.util;

import java.io.File;
import java.text.DecimalFormat;

public class GetFileSize {

	/** 文件或目录(递归)的大小, 字节; 不存在时为0 */
	public long getFileSize(File file) {
		if (file.isDirectory()) {
			long size = 0;
			File[] files = file.listFiles();
			// listFiles returns null for an unreadable directory, and such a directory counts as
			// 0.
			if (files != null) {
				for (File f : files) {
					size += getFileSize(f);
				}
			}
			return size;
		}
		return file.length();
	}

	/** 转换文件大小, 如 1536 -> "1.50KB" */
	public String FormentFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (fileS < 1024) {
			return fileS + "B";
		} else if (fileS < 1048576) {
			return df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			return df.format((double) fileS / 1048576) + "MB";
		} else {
			return df.format((double) fileS / 1073741824) + "GB";
		}
	}
}
