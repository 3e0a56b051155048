/*
 * Shows one device's location track for a single day on a Baidu map. Setup writes the current date
 * into both date labels and calls initLocation, which fetches that day's points from the server;
 * picking a new start date repeats the fetch. callBackPoint and gps2Bd convert the raw points one
 * request at a time and append them to the shared points list. Once all are converted,
 * addCustomElements redraws the map as a single marker, or as a polyline with start and end
 * markers. The map view is paused, resumed and destroyed alongside the activity.
 */
package com.lanlanex.enjoylivehome.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the geocoder's listener; only reverse results get handling.
 */
public class Loaction_History_Activity extends BaseActivity implements
                                                            OnGetGeoCoderResultListener {

	@InjectView(R.id.bmapView)
	MapView bmapView;
	@InjectView(R.id.bt_search)
	Button bt_search;
	@InjectView(R.id.tv_start)
	TextView tv_start;
	@InjectView(R.id.tv_stop)
	TextView tv_stop;
	@InjectView(R.id.tv_nick)
	TextView tv_nick;
	private BaiduMap bMap;
	/**
	 * Set to this activity in initContentView and used as the context for dialogs, the cookie
	 * store and requests.
	 */
	private Loaction_History_Activity mInstance;
	private HeaderLayout mTitleBar;
	private AsyncHttpClient httpClient;
	private List<HashMap<String, String>> list;
	/**
	 * Used when the track has one point; bdA and bdB mark the start and end of a longer track.
	 */
	BitmapDescriptor bdOnly = BitmapDescriptorFactory
			.fromResource(R.drawable.positioningfriend);
	private Marker marker;
	private String geoAddress = "";
	GeoCoder mSearch = null;
	/**
	 * Filled by the date picker, with month stored 1-based.
	 */
	private int year, month, day, hour, min;
	BitmapDescriptor bdA = BitmapDescriptorFactory
			.fromResource(R.drawable.footplay_start_icon);
	BitmapDescriptor bdB = BitmapDescriptorFactory
			.fromResource(R.drawable.footplay_end_icon);
	BitmapDescriptor bd = BitmapDescriptorFactory
			.fromResource(R.drawable.main_icon_nearby);
	private Marker start_marker;
	private Marker stop_marker;
	/**
	 * Converted coordinates gathered across asynchronous gps2Bd replies. Its size picks the next
	 * point to convert, so it must be empty when a chain starts.
	 */
	private List<LatLng> points = new ArrayList<LatLng>();

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_history_location);
		mInstance = this;
		// The geocoder reports to this activity and is released in onDestroy.
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		httpClient = new AsyncHttpClient();
		list = new ArrayList<HashMap<String, String>>();
	}

	@Override
	public void initView() {
		// initViewData reads the injected views, so they must be bound before initView runs.
		initViewData();
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("历史轨迹", R.drawable.back_icon_bg);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Loaction_History_Activity.this.finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		bMap = bmapView.getMap();
		bMap.setMyLocationEnabled(true);
		LatLng ll = new LatLng(22.560000, 114.064000);
		// Zoom is set first, then the camera animates to the fixed start coordinates, which stay
		// in view until a track is drawn.
		bMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16f).build()));
		MapStatusUpdate ms_ll = MapStatusUpdateFactory.newLatLng(ll);
		bMap.animateMapStatus(ms_ll);
	}

	private void initViewData() {
		java.util.Date startDate = new java.util.Date(new java.util.Date()
				.getTime());
		// yyyyMMdd gives eight digits, year then month then day, which is the form the server
		// query and getSpecifiedDayAfter expect.
		SimpleDateFormat matter = new SimpleDateFormat("yyyyMMdd");
		tv_start.setText(matter.format(startDate));
		tv_stop.setText(matter.format(startDate));
		tv_nick.setText(getCurrentPa() == null ? null : getCurrentPa()
				.getRelation());
		// Loads the current day's track as soon as the screen opens.
		initLocation(tv_start.getText().toString());
	}

	@OnClick(R.id.tv_start)
	public void clickStart() {
		showPicker();
	}

	@OnClick(R.id.bt_search)
	public void clickSearch() {

	}

	private void showPicker() {
		// The picker opens on the current date, not on the date shown in the label.
		Calendar calendar = Calendar.getInstance();
		int mYear = calendar.get(Calendar.YEAR);
		int mMonth = calendar.get(Calendar.MONTH);
		// 获得日
		int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		new MyDatePickerDialog(mInstance, mDateSetListener, mYear, mMonth, mDay).show();
	}

	/**
	 * 时间选择
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mInstance.year = year;
			// DatePicker months are 0-based: picking the third month gives monthOfYear 2, which
			// stores 3 here while setMonth below gets 2.
			mInstance.month = monthOfYear + 1;
			mInstance.day = dayOfMonth;
			// The Date starts as now; the deprecated setters replace year (offset by 1900), month
			// and day, and only the date part is formatted.
			java.util.Date date = new java.util.Date();
			date.setYear(year - 1900);
			date.setMonth(monthOfYear);
			date.setDate(dayOfMonth);
			SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
			tv_start.setText(sd.format(date));
			// Fetches the chosen day; tv_stop is left unchanged.
			initLocation(tv_start.getText().toString());
		}
	};

	/**
	 * Overriding onStop with an empty body means DatePickerDialog's own onStop does not run;
	 * MyTimePickerDialog does the same.
	 */
	public class MyDatePickerDialog extends DatePickerDialog {
		public MyDatePickerDialog(Context c, OnDateSetListener callBack,
				int year, int monthOfYear, int dayOfMonth) {
			super(c, callBack, year, monthOfYear, dayOfMonth);
		}

		@Override
		protected void onStop() {

		}
	}

	public class MyTimePickerDialog extends TimePickerDialog {

		public MyTimePickerDialog(Context context,
				OnTimeSetListener callBack, int hourOfDay, int minute,
				boolean is24HourView) {
			super(context, callBack, hourOfDay, minute, is24HourView);
		}

		@Override
		protected void onStop() {

		}
	}

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm:ss and returns 1, -1 or 0 by time order. A parse
	 * failure also returns 0, so equal and unparseable inputs look alike.
	 */
	public static int compare_date(String DATE1, String DATE2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * Parses a yyyyMMdd string and adds one day. An unparseable input leaves date null, and
	 * setTime then throws NullPointerException.
	 */
	public static String getSpecifiedDayAfter(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyyMMdd").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// The lenient Calendar rolls overflow forward: day 31 of a 31-day month becomes day 32,
		// which lands on the 1st of the next month.
		c.set(Calendar.DATE, day + 1);

		String dayAfter = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
		return dayAfter;
	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder and the map view before the base class tears down.
		mSearch.destroy();
		bmapView.onDestroy();
		super.onDestroy();
	}
	
	private void initLocation(String date) {
		// Queries the server's location data for the current device from the given day, ordered by
		// time_begin; getCurrentPa must not be null here.
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "locationdata/?device="
				+ getCurrentPa().getDevice_id()
				+ "&rows_per_page=0&time_begin=" + date
				+ "&depth=1&order_by=time_begin";
		LogUtils.e("url" + url);
		// A persistent cookie store is attached so the request carries saved cookies.
		PersistentCookieStore cookieStore = new PersistentCookieStore(mInstance);
		getHttpClient().setCookieStore(cookieStore);
		getHttpClient().get(mInstance, url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				try {
					if (response.getBoolean("success")) {
						LogUtils.e("response:" + response.toString());
						JSONArray jsonArray = response.getJSONArray("objs");
						if (jsonArray.length() > 0) {
							List<LatLng> latLngs = new ArrayList<LatLng>();
							for (int i = 0; i < jsonArray.length(); i++) {

								// Coordinates come in longitude, latitude order, so index 1
								// becomes latitude and index 0 longitude.
								JSONArray results = jsonArray.getJSONObject(i)
										.getJSONObject("point")
										.getJSONArray("coordinates");
								Double lat = Double.parseDouble(results.get(1).toString());
								Double lng = Double.parseDouble(results.get(0).toString());
								LatLng latLng = new LatLng(lat, lng);
								latLngs.add(latLng);
							}
							// Points left from an earlier day would make callBackPoint's size
							// check misalign, so they are cleared before the new chain starts.
							if (points != null && points.size() > 0) {
								points.clear();
							}
							// The dialog stays up until drawing finishes or a gps2Bd step fails.
							showLoadingDialog("数据处理中",false);

							callBackPoint(latLngs, 0);
						} else {
							showToast("当天数据为空");
						}
					} else {
						showToast("数据异常");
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
	
	/**
	 * Runs the conversions in sequence. Each response appends one point and calls back with the
	 * next index, so index always equals points.size(). Drawing happens once every point is
	 * converted. A failed request, a bad reply or a non-zero status ends the chain without drawing.
	 */
	private void callBackPoint(List<LatLng> latLngs, int index) {
		// A 3-point list finishes on the fourth call, when points holds 3 and no index is read.
		if (points.size() == latLngs.size()) {
			dissLoadingDialog();
			addCustomElements(points);
		} else {
			gps2Bd(latLngs, latLngs.get(index).latitude, latLngs.get(index).longitude, index);
		}
	}
	
	private void gps2Bd(final List<LatLng> latLngs, double latitude, double longitude, final int i) {
		// The coords parameter takes longitude before latitude, one point per request.
		String url = UrlConsts.BAIDU_API_URL + "geoconv/v1/?coords=" + longitude + "," + latitude + "&from=3&to=5&ak=YOUR_BAIDU_AK";
		httpClient.get(url, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject.getInt("status") == 0) {
						JSONArray array = jsonObject.getJSONArray("result");
						// The first result entry holds the converted point: y becomes latitude and
						// x becomes longitude.
						String lat = array.getJSONObject(0).getString("y");
						String lng = array.getJSONObject(0).getString("x");
						LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
						// The next request is sent only after this one appends, so points keeps
						// the input order.
						points.add(latLng);
						callBackPoint(latLngs, i + 1);
					} else {
						dissLoadingDialog();
						showToast("坐标异常");
					}
				} catch (JSONException e) {
					// A malformed reply ends the chain without a toast.
					e.printStackTrace();
					dissLoadingDialog();
				}
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				dissLoadingDialog();
			}
			@Override
			public void onStart() {
				super.onStart();
			}
			
		});
	}

	private void addCustomElements(List<LatLng> datas) {
		// Clears earlier overlays so only the newly loaded track is shown.
		bMap.clear();
		// This local copy hides the points field for the rest of the method.
		List<LatLng> points = new ArrayList<LatLng>();
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				LatLng point = new LatLng(datas.get(i).latitude,
						datas.get(i).longitude);
				points.add(point);
			}
		}
		// callBackPoint only gets here with a non-empty list, so get(0) exists; one point gets a
		// lone marker, more get a line.
		if (points.size() == 1) {
			OverlayOptions options = new MarkerOptions().position(points.get(0))
					.icon(bdOnly).zIndex(9).draggable(false);
			marker = (Marker) bMap.addOverlay(options);
			MapStatusUpdate ms_ll = MapStatusUpdateFactory
					.newLatLng(points.get(0));
			bMap.animateMapStatus(ms_ll);
		} else {
			OverlayOptions ooPolyline = new PolylineOptions().width(10)
					.color(0xAAFF0000).points(points);
			bMap.addOverlay(ooPolyline);
			// Markers at zIndex 15 sit above the line.
			OverlayOptions ooStart = new MarkerOptions().position(points.get(0))
					.icon(bdA).zIndex(15).draggable(false);
			start_marker = (Marker) bMap.addOverlay(ooStart);
			OverlayOptions ooStop = new MarkerOptions()
					.position(points.get(points.size() - 1)).icon(bdB)
					.zIndex(15).draggable(false);
			stop_marker = (Marker) bMap.addOverlay(ooStop);
			MapStatusUpdate ms_ll = MapStatusUpdateFactory
					.newLatLng(points.get(0));
			// The camera centers on the first point, not on the whole track.
			bMap.animateMapStatus(ms_ll);
		}

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null or failed reverse-geocode result shows a toast; a successful one does nothing.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未能找到结果");
		}
	}

	@Override
	protected void onPause() {
		// The map view must follow the activity lifecycle to pause and resume its rendering.
		bmapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		bmapView.onResume();
		super.onResume();
	}

}
