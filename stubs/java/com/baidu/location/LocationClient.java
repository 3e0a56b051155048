// Stand-in for the Baidu Location SDK's LocationClient: start()/requestLocation() report, on the main looper, the fix set by the system property enjoylivehome.location ("lat,lng[,province,city,street]").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	public static final String SETTING = "enjoylivehome.location";
	public static final String DEFAULT_LOCATION = "22.5970,113.8520,广东省,深圳市,样板路";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		final BDLocation location = settingLocation();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}

	/** The fix the setting describes; missing names are null, as the SDK reports an unresolved place. */
	public static BDLocation settingLocation() {
		String[] p = System.getProperty(SETTING, DEFAULT_LOCATION).split(",", 5);
		return new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
				p.length > 2 ? p[2] : null, p.length > 3 ? p[3] : null, p.length > 4 ? p[4] : null);
	}
}
