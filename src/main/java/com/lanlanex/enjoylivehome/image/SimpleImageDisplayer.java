package com.lanlanex.enjoylivehome.image;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 显示图片: sets the bitmap and fades it in over the given time when it did not come from the
 * memory cache.
 */
public class SimpleImageDisplayer implements BitmapDisplayer {

	private final int durationMillis;

	public SimpleImageDisplayer(int durationMillis) {
		this.durationMillis = durationMillis;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		if (loadedFrom != LoadedFrom.MEMORY_CACHE && imageAware.getWrappedView() != null) {
			AlphaAnimation fade = new AlphaAnimation(0, 1);
			fade.setDuration(durationMillis);
			imageAware.getWrappedView().startAnimation(fade);
		}
	}
}
