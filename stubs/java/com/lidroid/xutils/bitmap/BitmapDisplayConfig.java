// Stand-in for xUtils 2's BitmapDisplayConfig: keeps the display settings it is given.
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.lidroid.xutils.bitmap.core.BitmapSize;

public class BitmapDisplayConfig {
	private boolean showOriginal;
	private Bitmap.Config bitmapConfig;
	private BitmapSize bitmapMaxSize;
	private Animation animation;

	public void setShowOriginal(boolean showOriginal) {
		this.showOriginal = showOriginal;
	}

	public void setBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
		this.bitmapMaxSize = bitmapMaxSize;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
}
