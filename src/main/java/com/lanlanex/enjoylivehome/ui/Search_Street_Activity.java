/*
 * Lets the user pick a street address from map and keyword searches and returns it to the calling
 * activity. initMapView starts a one-shot location fix, and its listener marks the own position
 * and the service centre and runs a city POI search on the current street. Typing in et_address
 * runs the same kind of search with the typed keyword and the city stored under the Location
 * preferences. onGetPoiResult rebuilds datas with the own-location row first, and tapping a row
 * returns its address with result code 1 unless it lies too far from Config.center_location.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.AddressSelectAdapter;
import com.lanlanex.enjoylivehome.app.Config;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.AddressSelectBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its own POI and suggestion search results, because initContentView registers the
 * activity as the listener on both search objects.
 */
public class Search_Street_Activity extends BaseActivity implements
		OnGetPoiSearchResultListener, OnGetSuggestionResultListener {

	@InjectView(R.id.address_listview)
	ListView address_listview;
	@InjectView(R.id.et_address)
	EditText et_address;
	@InjectView(R.id.iv_location)
	ImageView iv_location;

	/**
	 * Set in initMapView and nulled in onDestroy; the location listener checks it for null to
	 * ignore fixes that arrive after teardown.
	 */
	MapView mMapView;
	BaiduMap mBaiduMap;
	LocationClient mLocClient;// 定位相关
	private PoiSearch mPoiSearch = null;
	private SuggestionSearch mSuggestionSearch = null;
	private Context mInstance;

	private HeaderLayout mTitleBar;
	private AddressSelectAdapter adapter;
	/**
	 * Rows shown by the list: rebuilt by onGetPoiResult, emptied by clearDatas and indexed by
	 * position on item click, so it has to stay in step with the adapter's data.
	 */
	private List<AddressSelectBean> datas = new ArrayList<AddressSelectBean>();
	/**
	 * Page number sent with every POI search; nothing in this class changes it from 0, so each
	 * search asks for the first page of 20.
	 */
	private int load_Index = 0;// 页数
	public MyLocationListenner myListener = new MyLocationListenner();
	BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark); // 当前位置
	BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.icon_my); // 中心点
	/**
	 * Own-location row built from the last fix that had an address; null until then, in which case
	 * POI results are listed without it.
	 */
	private AddressSelectBean bean;
	/**
	 * Latest own-position and centre markers, compared by identity in the marker click handler.
	 */
	private Marker mkI;
	private InfoWindow mInfoWindow;
	private Marker mkC;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_search_street);
		mInstance = this;
		// 初始化poi搜索
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		// 初始化SuggestionSearch
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);

	}

	@Override
	public void initView() {
		initTitleBar();
	}

	/**
	 * 设置顶部标题的相关信息
	 */
	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("位置查询", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		adapter = new AddressSelectAdapter(mInstance);
		address_listview.setAdapter(adapter);
		// Starts location, so the first fix may arrive any time after this call and use adapter
		// and mBaiduMap, both already set here; initListener also uses mBaiduMap and so has to run
		// after this method.
		initMapView();
	}

	private void initMapView() {
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// The map stays centred on this fixed point until the first fix moves it.
		LatLng GEO_SHENGZHENG = new LatLng(22.560, 114.064);
		MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(GEO_SHENGZHENG);
		mBaiduMap.setMapStatus(center);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(0);// 只定位一次
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	public void initListener() {
		address_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows more than 5000 from the service centre, as measured by DistanceUtil, are
				// refused with a toast and the activity stays open.
				if (DistanceUtil.getDistance(Config.center_location,
						datas.get(position).getAddress_location()) > 5000) {
					showToast("对不起,已超出服务范围");
					LogUtils.e(""
							+ DistanceUtil.getDistance(Config.center_location,
									datas.get(position).getAddress_location()));
				} else {
					Intent intent = new Intent(mInstance,
							Order_Address_Activity.class);
					String value = "";
					// The own-location row already holds the full address string in its detail, so
					// only that is returned; other rows join detail and name with no separator,
					// e.g. detail "A Road" and title "B Tower" give "A RoadB Tower".
					if (datas.get(position).getAddress_title().indexOf("我的位置") != -1) {
						value = datas.get(position).getAddress_detail();
					} else {
						value = datas.get(position).getAddress_detail()
								+ datas.get(position).getAddress_title();
					}
					intent.putExtra("result", value);
					// The caller receives result code 1 with the chosen address in the "result"
					// extra, and the activity closes at once.
					setResult(1, intent);
					finish();
				}
			}
		});
		et_address.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
					int count) {
				// Emptying the box clears the list instead of searching.
				if (cs.length() <= 0) {
					clearDatas();
				} else {
					// 在当前城市内检索POI
					String city = SharedPrefusUtil.getValue(mInstance,
							"Location", "city", "");
					LogUtils.e("查询的城市：" + city);
					// Without a stored city no search is sent and the list keeps its previous
					// rows.
					if (MyStringUtils.isNotNull(city)) {
						mPoiSearch
								.searchInCity((new PoiCitySearchOption())
										.city(city)
										.keyword(et_address.getText()
												.toString()).pageNum(load_Index)
										.pageCapacity(20));
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		iv_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a scan span of 0 each start yields one fix, so this asks for a fresh one;
				// each fix that has an address adds a new pair of markers and repoints mkI and
				// mkC.
				mLocClient.start();
			}
		});
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Matched by identity against the stored markers; clicks on any other marker do
				// nothing but are still consumed, since the method returns true.
				if (marker == mkI) {
					mBaiduMap.setMapStatus(MapStatusUpdateFactory
							.newLatLng(marker.getPosition()));
					mBaiduMap.hideInfoWindow();
					View v = LayoutInflater.from(mInstance).inflate(
							R.layout.location_pop_view, null);
					TextView tvAdd = (TextView) v.findViewById(R.id.loc_address);
					// bean is set in the same branch that creates mkI, so it is non-null whenever
					// mkI can be clicked.
					tvAdd.setText("我的地址:" + bean.getAddress_detail());
					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mBaiduMap.hideInfoWindow();
						}
					});
					LatLng ll = marker.getPosition();
					// The pop-up sits 47 pixels above the marker position, and tapping it closes
					// it.
					mInfoWindow = new InfoWindow(v, ll, -47);
					mBaiduMap.showInfoWindow(mInfoWindow);
				} else if (marker == mkC) {
					mBaiduMap.setMapStatus(MapStatusUpdateFactory
							.newLatLng(marker.getPosition()));
					mBaiduMap.hideInfoWindow();
					
					View v = LayoutInflater.from(mInstance).inflate(
							R.layout.location_pop_view, null);
					TextView tvAdd = (TextView) v.findViewById(R.id.loc_address);
					tvAdd.setText("中心地址:示例市示例区样板路1号");
					v.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mBaiduMap.hideInfoWindow();
						}
					});
					LatLng ll = marker.getPosition();
					mInfoWindow = new InfoWindow(v, ll, -47);
					mBaiduMap.showInfoWindow(mInfoWindow);
				}
				return true;
			}
		});
		super.initListener();
	}

	@Override
	protected void onDestroy() {
		// Stops location and nulls mMapView before the search objects are released, so a fix
		// delivered later is dropped by the listener's null check instead of reaching a destroyed
		// map.
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		mPoiSearch.destroy();
		mSuggestionSearch.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null) {
				return;
			}
			// A fix without an address string counts as failed: no markers, no search, and bean
			// keeps its old value.
			if (location.getAddrStr() == null) {
				Toast.makeText(mInstance,
						"获取定位结果异常,定位失败", Toast.LENGTH_SHORT).show();
			} else {
				LatLng currentLl = new LatLng(location.getLatitude(),
						location.getLongitude());

				OverlayOptions ooP = new MarkerOptions().position(currentLl)
						.icon(bdA).zIndex(15).draggable(false);
				mkI = (Marker)mBaiduMap.addOverlay(ooP);

				OverlayOptions ooC = new MarkerOptions().position(Config.center_location)
						.icon(bdB).zIndex(15).draggable(false);
				mkC = (Marker)mBaiduMap.addOverlay(ooC);
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory
						.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
				// Searches the fix's city with its street name as keyword; the answer arrives in
				// onGetPoiResult.
				mPoiSearch.searchInCity((new PoiCitySearchOption())
						.city(location.getCity())
						.keyword(location.getStreet()).pageNum(load_Index)
						.pageCapacity(20));
				// Replaces the own-location row, which appears at the top after the next
				// successful POI result.
				bean = new AddressSelectBean();
				bean.setAddress_title("我的位置");
				bean.setAddress_detail(location.getAddrStr());
				bean.setAddress_location(ll);
				LogUtils.e(">>>>>>>" + location.getCity()
						+ location.getStreet());
			}
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		if (res == null || res.getAllSuggestions() == null) {
			return;
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// 获取POI检索结果
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			clearDatas();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			LogUtils.e(">>>>>>>>>>>>>>");
			// The same datas list is refilled each time: the own-location row first, then every
			// POI in result order.
			if (datas != null && datas.size() > 0) {
				datas.clear();
			}
			if (bean != null) {
				datas.add(bean);
			}
			for (int i = 0; i < result.getAllPoi().size(); i++) {
				AddressSelectBean bean = new AddressSelectBean();
				bean.setAddress_title(result.getAllPoi().get(i).name);
				bean.setAddress_detail(result.getAllPoi().get(i).address);
				bean.setAddress_location(result.getAllPoi().get(i).location);
				datas.add(bean);
			}
			adapter.setData(datas);
			adapter.notifyDataSetChanged();

			return;
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
		}
	}

	/**
	 * The adapter is refreshed only when there were rows to remove.
	 */
	private void clearDatas() {
		if (datas != null && datas.size() > 0) {
			datas.clear();
			adapter.setData(datas);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Shows either a not-found toast or the POI's name and address.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未找到结果");
		} else {
			showToast(result.getName() + ": " + result.getAddress());
		}
	}
}
