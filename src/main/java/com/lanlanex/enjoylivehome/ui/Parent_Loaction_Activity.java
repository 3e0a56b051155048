/*
 * Shows the latest reported position of the current device on a Baidu map and refreshes it once a
 * minute. After initPresenter centres the map, a Runnable posted to the handler calls
 * sendLocationAction, and its reply, success or not, triggers locationCallBack to read the stored
 * location record into resultData. gps2Bd sends the raw coordinates to a web conversion call, and
 * the converted point is reverse-geocoded. onGetReverseGeoCodeResult then redraws the map with one
 * marker, fills the info panel from resultData and arms the marker-click popup. resultData and
 * parent_mk are shared across these asynchronous steps, and onDestroy stops the polling before it
 * releases the geocoder and map.
 */
package com.lanlanex.enjoylivehome.ui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.WatchPointBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the geocoder's listener in initContentView, so reverse-geocode replies arrive in
 * onGetReverseGeoCodeResult.
 */
public class Parent_Loaction_Activity extends BaseActivity implements 
		OnGetGeoCoderResultListener {
	private Parent_Loaction_Activity mInstance;
	private HeaderLayout mTitleBar;
	@InjectView(R.id.bmapView)
	MapView bmapView;
	// 在地图上加载图标用到的Overlay及BitmapDescriptor;
	private BaiduMap bMap;
	private Overlay add_overlay;
	/**
	 * One marker icon, shared by every marker that addOverlay creates.
	 */
	BitmapDescriptor bd = BitmapDescriptorFactory
			.fromResource(R.drawable.positioningfriend);
	/**
	 * The most recent marker. It is replaced on each fix, and the click listener compares markers
	 * to it by identity.
	 */
	private Marker parent_mk;
	private AsyncHttpClient httpClient;
	private List<HashMap<String, String>> list;
	/**
	 * locationCallBack fills it one field at a time, and initInfo and the popup read it. When a
	 * later request fails before the setters run, it keeps the previous fix's values.
	 */
	private WatchPointBean resultData = new WatchPointBean();
	private InfoWindow mInfoWindow;
	@InjectView(R.id.watch_nick)
	TextView watch_nick;
	@InjectView(R.id.tv_time)
	TextView tv_time;
	@InjectView(R.id.tv_style)
	TextView tv_style;
	@InjectView(R.id.tv_electricity)
	TextView tv_electricity;
	@InjectView(R.id.watch_address)
	TextView watch_address;
	@InjectView(R.id.iv_location)
	ImageView iv_location;
	@InjectView(R.id.iv_call)
	ImageView iv_call;
	@InjectView(R.id.tv_online)
	TextView tv_online;
	private NotiDialog dialog;
	// 搜索相关
	GeoCoder mSearch = null;
	private String tips = "手环最后一次定位时间已经超过1天,手环可能已经未使用";
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_parent_location);
		mInstance = this;
		// 初始化搜索模块，注册事件监听
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		// Used only for the coordinate-conversion request. The device requests go through
		// getHttpClient().
		httpClient = new AsyncHttpClient();
		list = new ArrayList<HashMap<String, String>>();

	}

	@Override
	public void initView() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("实时位置", R.drawable.back_icon_bg);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void initPresenter() {
		bMap = bmapView.getMap();
		bMap.setMyLocationEnabled(true);
		// A fixed starting centre that stays until the first fix arrives. Zoom 16 is applied
		// first, then the move to this point is animated.
		LatLng ll = new LatLng(22.56, 114.064);
		bMap.setMapStatus(MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder().zoom(16)).build()));
		MapStatusUpdate ms_ll = MapStatusUpdateFactory.newLatLng(ll);
		bMap.animateMapStatus(ms_ll);
		// The first poll runs after 2 s. run then re-posts itself every 60 s until onDestroy
		// removes it.
		handler.postDelayed(run, 2*1000);
	}

	/**
	 * Called only after the map was cleared, so this marker is the only overlay. The method also
	 * centres the map on the point and refreshes the panel from resultData, so resultData must
	 * already hold this fix.
	 */
	protected void addOverlay(LatLng point) {
		OverlayOptions oo = new MarkerOptions().position(point).icon(bd)
				.zIndex(15).draggable(false);
		parent_mk = (Marker) (bMap.addOverlay(oo));
		MapStatusUpdate ms_ll = MapStatusUpdateFactory.newLatLng(point);
		bMap.animateMapStatus(ms_ll);
		initInfo();
		//坐标成功后调用
		setMarkerListener();
	}
	
	private void setMarkerListener() {
		bMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick( Marker marker) {
				// Clicks on other markers are ignored. The popup shows the current record's
				// relation and the address in resultData, and tapping the popup hides it again.
				if (marker == parent_mk) {
					LatLng ll = marker.getPosition();
					MapStatusUpdate ms_ll = MapStatusUpdateFactory.newLatLng(marker.getPosition());
					// 修改地图的新的中心点
					bMap.setMapStatus(ms_ll);
					bMap.hideInfoWindow();
					View v =  LayoutInflater.from(mInstance)
							.inflate(R.layout.location_pop_view, null);
					TextView tvAdd = (TextView) v.findViewById(R.id.loc_address);
					tvAdd.setText("昵称:"+(getCurrentPa()!=null?getCurrentPa().getRelation():null)+"\n手表位置:"+resultData.getAddress());
					v.setOnClickListener(new View.OnClickListener() {
						  @Override
						  public void onClick(View view) {
						   bMap.hideInfoWindow();
						  }
						 });
					ll = marker.getPosition();
					// A y offset of -80 places the popup above the marker's point instead of on
					// it.
					mInfoWindow = new InfoWindow(v, ll, -80);
					bMap.showInfoWindow(mInfoWindow);
				}
				return false;
			}
		});
	}
	
	private void initInfo() {
		watch_nick.setText(getCurrentPa()!=null?getCurrentPa().getRelation():null);
		tv_time.setText(""+longToDate(String.valueOf(resultData.getTimeBegin())));
		// Type "0" is labelled GPS. Every other value, including unknown ones, is shown as network
		// positioning.
		if (resultData.getType().equals("0")) {
			tv_style.setText("GPS定位");
		} else {
			tv_style.setText("网络定位");
		}
		if (resultData.isOnline()) {
			tv_online.setText("在线");
		} else {
			tv_online.setText("离线");
		}
		tv_electricity.setText(""+resultData.getPower());
		watch_address.setText(resultData.getAddress());
		// 手表电量
		if (resultData.getPower() == 100) {
			iv_location.setBackgroundResource(R.drawable.battery4);
		} else if(resultData.getPower() < 100 && resultData.getPower() >= 80 ){
			iv_location.setBackgroundResource(R.drawable.battery3);
		} else if(resultData.getPower() < 80 && resultData.getPower() >= 40 ){
			iv_location.setBackgroundResource(R.drawable.battery2);
		} else if(resultData.getPower() < 40 && resultData.getPower() > 0 ){
			iv_location.setBackgroundResource(R.drawable.battery1);
		} else if(resultData.getPower() == 0 ){
			iv_location.setBackgroundResource(R.drawable.battery0);
		} 
	}
	
	/**
	 * Parses a millisecond epoch string and formats it in the device's default time zone. For
	 * example, "0" in a UTC zone gives 1970-01-01 00:00:00. A non-numeric string throws
	 * NumberFormatException.
	 */
	private String longToDate(String in) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long time_start = Long.parseLong(in);
		Date date = new Date(time_start);
		return format.format(date);
	}
	
	@Override
	protected void onDestroy() {
		  // Removing run first stops the loop from re-posting and starting new requests while the
		  // geocoder and map are being released.
		  handler.removeCallbacks(run);
		mSearch.destroy();
		bmapView.onDestroy();
		super.onDestroy();
	}
	
	/**
	 * Handles no messages of its own. It only serves as the main-thread queue that run is posted
	 * to.
	 */
	public Handler handler = new Handler() {
        public void handleMessage(Message msg) { 
            super.handleMessage(msg);
        }

    };
	    
    Runnable run = new Runnable() { 
        public void run() { 
        	sendLocationAction();
            // The re-post happens right after the request starts, without waiting for its reply,
            // so polls start 60 s apart however long replies take.
            handler.postDelayed(this, 60*1000);
        } 
    }; 
	
    private void sendLocationAction() {
		// The path is built from the current record's device id, so getCurrentPa() must return
		// non-null here.
		String url = UrlConsts.WATCH_BIND_DEVICE_URL+"device/"+getCurrentPa().getDevice_id()+"/get_locationdata";
		PersistentCookieStore cookieStore = new PersistentCookieStore(mInstance);
		getHttpClient().setCookieStore(cookieStore);
		getHttpClient().get(mInstance, url,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						try {
							// Both branches go on to locationCallBack, so the stored record is
							// read even when this request reports failure. Only a reply without a
							// boolean "success" or an HTTP failure ends the chain for this cycle.
							if (response.getBoolean("success") == true) {
								LogUtils.e("response:" + response.toString());
								locationCallBack();
							} else {
								showToast(response.getString("error_desc")+"获取最近一条位置数据");
								locationCallBack();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable e, JSONObject errorResponse) {
						super.onFailure(e, errorResponse);
					}
				});
	}
    
	private void locationCallBack() {
		String url = UrlConsts.WATCH_BIND_DEVICE_URL+"device/"+getCurrentPa().getDevice_id()+"/data/locationdata";
		PersistentCookieStore cookieStore = new PersistentCookieStore(mInstance);
		getHttpClient().setCookieStore(cookieStore);
		getHttpClient().get(mInstance, url,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
						LogUtils.e("response:" + response.toString());
						try {
							if (response.getBoolean("success") == true) {
								// The coordinates array is ordered longitude then latitude, so
								// index 1 is latitude and index 0 is longitude. An empty array
								// ends here with a toast and leaves the map unchanged.
								JSONArray jsonArray = response
										.getJSONObject("obj")
										.getJSONObject("locationdata")
										.getJSONObject("point")
										.getJSONArray("coordinates");
								if (jsonArray.length() == 0) {
									showToast("暂时没有定位数据");
								} else {
									Double lat = Double.parseDouble(jsonArray
											.get(1).toString());
									Double lng = Double.parseDouble(jsonArray
											.get(0).toString());
									// Any missing key throws JSONException. That skips the
									// remaining setters and gps2Bd, so resultData can be left
									// partly updated.
									resultData.setAddress(response
											.getJSONObject("obj")
											.getJSONObject("locationdata")
											.getString("address"));
									resultData.setCity(response
											.getJSONObject("obj")
											.getJSONObject("locationdata")
											.getString("city"));
									resultData
											.setOnline(response.getJSONObject(
													"obj").getBoolean("online"));
									resultData.setPm25(response.getJSONObject(
											"obj").getInt("pm25"));
									resultData.setPower(response.getJSONObject(
											"obj").getInt("remaining_power"));
									resultData.setType(response
											.getJSONObject("obj")
											.getJSONObject("locationdata")
											.getString("type"));
									resultData
											.setTemperature(response
													.getJSONObject("obj")
													.getInt("temperature"));
									// Subtracts 28,800,000 ms, which is eight hours, from the
									// server's $date before storing it. For example, a $date of
									// 28800000 is stored as 0.
									resultData.setTimeBegin(response.getJSONObject("obj")
											.getJSONObject("locationdata").getJSONObject("time_begin").getLong("$date")-(28800*1000));
									resultData.setWeather(response.getJSONObject("obj").getString("weather"));
									gps2Bd(lat, lng);

								}
							} else {
								showToast("获取数据失败");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable e, JSONObject errorResponse) {
						super.onFailure(e, errorResponse);
					}
				});

	}

	// 坐标转换
	private void gps2Bd(final double latitude, final double longitude) {
		// Longitude goes first in coords. In the reply, result[0]'s x is read as longitude and y
		// as latitude.
		String s = UrlConsts.BAIDU_API_URL + "geoconv/v1/?coords=" + longitude
				+ "," + latitude + "&from=3&to=5&ak=YOUR_BAIDU_AK";
		httpClient.get(s,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						// The screen may have been left while the poll was under way; its geocoder
						// is destroyed then.
						if (isDestroyed()) {
							return;
						}
						try {
							JSONObject jsonObject = new JSONObject(content);
							if (jsonObject.getInt("status") == 0) {
								JSONArray array = jsonObject.getJSONArray("result");
								String lat = array.getJSONObject(0).getString("y");
								String lng = array.getJSONObject(0).getString("x");
								LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
								// The map is only redrawn when this reverse geocode answers, in
								// onGetReverseGeoCodeResult.
								mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
							}else {
								showToast("坐标异常");
							}
						
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onStart() {
						super.onStart();
					}

				});

	}

	private void callDevice() {
		String url = UrlConsts.WATCH_BIND_DEVICE_URL+"sosdata/?device=868219000335387";
		getHttpClient().get(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
			}
		});
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A failed lookup leaves the previous marker and panel untouched. On success, clearing
		// every overlay first means the new marker is the only one on the map.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未能找到结果");
		}else {
			bMap.clear();
			bMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
			addOverlay(result.getLocation());
		}
	}
	
	
	@Override
	protected void onPause() {
		// Forwards pause and resume to the map view so it follows the activity's lifecycle.
		bmapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		bmapView.onResume();
		super.onResume();
	}
	
}
