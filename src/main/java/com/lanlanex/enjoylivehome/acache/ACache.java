/*
 * Keeps strings on disk with an expiry time. put writes one file per key, named after the key's
 * hash code; the first line is the expiry time in milliseconds and the value follows it.
 * getAsString reads that first line and, once the time has passed, deletes the file and returns
 * null; otherwise it returns everything after the first line. Each call to get builds a new
 * instance over the same directory, so all instances see the same entries.
 */
package com.lanlanex.enjoylivehome.acache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 磁盘缓存: one file per key under the app's cache directory. The first line holds the time
 * (ms) the entry expires; the rest is the value.
 */
public class ACache {

	private File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
		// Ensures the directory exists before any file is written into it; if it is already there,
		// nothing changes.
		cacheDir.mkdirs();
	}

	public static ACache get(Context ctx) {
		return new ACache(new File(ctx.getCacheDir(), "ACache"));
	}

	private File newFile(String key) {
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	/** 保存字符串, saveTime秒后过期 */
	public void put(String key, String value, int saveTime) {
		Writer out = null;
		try {
			out = new OutputStreamWriter(new FileOutputStream(newFile(key)), "UTF-8");
			// saveTime * 1000L is computed in long, so a saveTime of 60 puts the deadline 60000 ms
			// after the current time. Because only the first line is parsed on reading, the value
			// itself may contain newlines.
			out.write((System.currentTimeMillis() + saveTime * 1000L) + "\n" + value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 读取字符串; 没有或已过期时返回null */
	public String getAsString(String key) {
		File file = newFile(key);
		if (!file.exists()) {
			return null;
		}
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			long deadline = Long.parseLong(in.readLine());
			// The test is strictly greater, so an entry read at exactly its deadline is still
			// returned.
			if (System.currentTimeMillis() > deadline) {
				in.close();
				in = null;
				file.delete();
				return null;
			}
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[1024];
			int n;
			// Reads the rest of the file in chunks of up to 1024 chars until end of stream;
			// readLine has already used up the newline.
			while ((n = in.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
