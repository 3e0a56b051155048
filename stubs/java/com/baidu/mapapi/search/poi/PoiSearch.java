// Stand-in for the Baidu Map SDK's PoiSearch: a city search answers, on the main looper, one place named by the keyword at the city centre (LocationClient's set position).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		BDLocation centre = LocationClient.settingLocation();
		PoiInfo poi = new PoiInfo();
		poi.name = option.keyword;
		poi.address = option.city + option.keyword;
		poi.location = new LatLng(centre.getLatitude(), centre.getLongitude());
		List<PoiInfo> pois = new ArrayList<PoiInfo>();
		pois.add(poi);
		final PoiResult result = new PoiResult(pois);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
