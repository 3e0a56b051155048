// Stand-in for the Baidu Map SDK's GeoCoder: a reverse geocode answers, on the main looper, an address made of the coordinates;
// after destroy() a search throws: a destroyed searcher can't be used again.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed) {
			throw new IllegalStateException("searcher has been destroyed");
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location,
				String.format(Locale.US, "%.6f,%.6f", option.location.latitude,
						option.location.longitude));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
		destroyed = true;
	}
}
