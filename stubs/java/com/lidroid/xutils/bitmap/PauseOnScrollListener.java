// Stand-in for xUtils 2's PauseOnScrollListener: pauses universal-image-loader (which BitmapUtils hands on to) while the list scrolls.
package com.lidroid.xutils.bitmap;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PauseOnScrollListener extends
		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener {
	public PauseOnScrollListener(BitmapUtils bitmapUtils, boolean pauseOnScroll,
			boolean pauseOnFling) {
		super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
	}
}
