/*
 * Wraps a Baidu LocationClient that is configured once in the constructor and reports every fix to
 * the LocationImpl callback. startLocation and stopLocation switch both the client and the started
 * flag that isStarted returns.
 */
package com.lanlanex.enjoylivehome.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.lanlanex.enjoylivehome.impl.LocationImpl;

/**
 * 百度定位: each fix goes to locationLatLng, then location_succ with "省-市"; a fix without a
 * city goes to location_fail.
 */
public class LocationUtils {

	private LocationClient mLocClient;
	private LocationImpl impl;
	/**
	 * Reflects only the calls made through this class.
	 */
	private boolean started = false;

	public LocationUtils(Context context, LocationImpl impl) {
		this.impl = impl;
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(new MyLocationListenner());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		// bd09ll is Baidu's own latitude/longitude system, so the LatLng passed on uses it.
		option.setCoorType("bd09ll");
		// Requests a fix every 1000 ms, so the listener keeps firing until stopLocation.
		option.setScanSpan(1000);
		// Requests address data; the listener needs getCity to be filled.
		option.setAddrType("all");
		mLocClient.setLocOption(option);
	}

	public void startLocation() {
		started = true;
		mLocClient.start();
	}

	public void stopLocation() {
		started = false;
		mLocClient.stop();
	}

	public boolean isStarted() {
		return started;
	}

	class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A missing city counts as failure even when coordinates exist, so locationLatLng is
			// not called then.
			if (location == null || location.getCity() == null) {
				impl.location_fail("定位失败");
				return;
			}
			impl.locationLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
			impl.location_succ(location.getProvince() + "-" + location.getCity());
		}
	}
}
