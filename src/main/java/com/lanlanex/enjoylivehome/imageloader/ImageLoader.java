package com.lanlanex.enjoylivehome.imageloader;

import android.content.Context;

/**
 * 图片加载器. The adapters that hold one only construct it; their images go through
 * Universal-Image-Loader.
 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
