/*
 * Builds the home service screen: a list of service groups with an auto-scrolling image banner as
 * its list header, a pull-to-refresh container, a message popup and an app update check. Setup
 * starts a location lookup and the banner image request; when images arrive or are read back from
 * ACache, initViewPager adds the banner header, sets the list adapter, requests the service list,
 * starts the 2.5-second auto-advance timer and triggers the version check. The banner position is
 * shared by num, atomicInteger and the pager's selection, which the timer and onPageSelected keep
 * in step. An accepted update is downloaded on a worker thread that reports through handler, and
 * it is installed only if its package name and signatures match the running app.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.adapter.ListItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.bean.ServiceGroup;
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;
import com.lanlanex.enjoylivehome.bean.VersionBean;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.impl.LocationImpl;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.pulldown.PullDownElasticImp;
import com.lanlanex.enjoylivehome.pulldown.PullDownScrollView;
import com.lanlanex.enjoylivehome.response.HomeServiceResponse;
import com.lanlanex.enjoylivehome.response.ServiceInfoResponse;
import com.lanlanex.enjoylivehome.response.UpdateVersionResponse;
import com.lanlanex.enjoylivehome.util.CommonUtils;
import com.lanlanex.enjoylivehome.util.LocationUtils;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;
import com.lanlanex.enjoylivehome.view.BadgeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class One_Tab_Activity extends BaseActivity implements PullDownScrollView.RefreshListener {
	/**
	 * Recreated on every message click and cleared to null once a menu row dismisses it.
	 */
	private PopupWindow msg_popwindow;
	@InjectView(R.id.user_city)
	TextView user_city;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.iv_msg)
	ImageView iv_msg;
	@InjectView(R.id.ly_msg)
	LinearLayout ly_msg;
	@InjectView(R.id.lv_list)
	ListView lv_list;
	@InjectView(R.id.refresh_root)
	PullDownScrollView refresh_root;
	@InjectView(R.id.tv_empty)
	TextView tv_empty;
	@InjectView(R.id.go_top)
	Button go_top;
	//**********轮播图控件
	private ViewPager adViewPager;
	/**
	 * Banner page views, one per entry in load_images; built again on each initViewPager call.
	 */
	private List<View> pageView;
	/**
	 * Indicator dots, sized from pageView, so their length always equals the page count when
	 * built.
	 */
	private ImageView[] imageViews;
	private AdPageAdapter adAdapter;
	private ImageView imageView;
	/**
	 * Real page index (0 to page count minus one) that atomicOption advances and onPageSelected
	 * overwrites.
	 */
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	private boolean isContinue = true;
	/**
	 * Next pager item the timer will select; it runs far from zero so the pager can move in both
	 * directions, and it is reset to 300 when the banner is rebuilt.
	 */
	private int num = 300;

	/**
	 * Replaced wholesale by server data or by the cached copy; it is null when the cache holds
	 * nothing.
	 */
	private List<ServiceGroup> service_list;
	/**
	 * Banner services, indexed in parallel with load_images so a page click can map back to its
	 * Service.
	 */
	private List<Service> imgs;
	private ListItemAdapter adapter;
	private BottomCustomAlertDialog dialog;
	List<ServiceItemBean> listData = new ArrayList<ServiceItemBean>();
	private View layout;
	private LocationUtils location_result;
	private String location_city;
	private Context mInstance;
	Context context = this;

	/**
	 * Logo paths appended by each image load; reload paths clear it first so pages are not
	 * duplicated.
	 */
	List<String> load_images = new ArrayList<String>();
	private NotiDialog notiDialog;
	private static final String AGE_BOTH_PARAM = "2";
	public final static String tips = "预约需要选择绑定老人,去绑定?";
	private boolean isAdd = false;
	/**
	 * Version data from the update check; downloadApk builds its URL from this field.
	 */
	private VersionBean info = null;
	/**
	 * Checked by the download loop after each chunk; the dialog's cancel button sets it to stop
	 * the transfer.
	 */
	private boolean isInterceptDownload = false;
	/**
	 * Written by the download thread and read on the main thread by handler when it updates the
	 * progress bar.
	 */
	private int progress =0;
	private ProgressBar progressBar;
	private boolean scrollFlag = false;// 标记是否滑动
	private int lastVisibleItemPosition = 0;// 标记上次滑动位置

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_home_layout);
		// Kept as the Context handed to dialogs, caches and intents throughout the class.
		mInstance = this;
	}

	@Override
	public void initView() {
		user_city.setText(R.string.parent_info);
		// The list shows tv_empty while it has no rows, and tapping it calls clickReLoad.
		lv_list.setEmptyView(tv_empty);
		lv_list.setOnScrollListener(new PauseOnScrollListener(MyApplication.getInstance().getBitmapUtils(), false, true));
		init_msg_view();
		initTitleBar();
	}

	private void initTitleBar() {
		title.setText("服务");
	}

	private void init_msg_view() {
		// The badge text is a fixed value, not a real message count.
		BadgeView msg_view = new BadgeView(mInstance, ly_msg);
		msg_view.setBadgePosition(2);
		msg_view.setTextSize(12);
		msg_view.setText("5");
		msg_view.setBadgeMargin(8);
	}

	@Override
	public void initPresenter() {
		initListener();
		service_list = new ArrayList<ServiceGroup>();
		// The adapter is created here, but it is only attached to the list later in initServer,
		// once the banner header exists.
		adapter = new ListItemAdapter(mInstance, callBack);
		refresh_root.setRefreshListener(this);
		refresh_root.setPullDownElastic(new PullDownElasticImp(this));
		// Location lookup and the banner request run independently; the service list is only
		// requested after the banner has been built.
		initLocation();
		ansyne_load_image();
		initDialog();
	}

	/**
	 * Fallback when the service request fails: the last list saved under "home_datas" is restored.
	 */
	private void check_chache() {
		Gson gson = new Gson();
		String last_data = ACache.get(mInstance).getAsString("home_datas");
		Type listType = new TypeToken<List<ServiceGroup>>() {
		}.getType();
		// Gson yields null for a missing cache entry, so the adapter is left untouched in that
		// case.
		service_list = gson.fromJson(last_data, listType);
		if (service_list != null) {
			adapter.setData(service_list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initServer() {
		// Setting the adapter after addHeaderView makes the banner appear above the service rows.
		lv_list.setAdapter(adapter);
		init_service_list();
	}

	private void init_service_list() {
		MyApplication.getInstance().getMyHttpClient().home_service_list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.SERVICE_INFO_OPRATE_CODE, "", new com.lanlanex.enjoylivehome.http.Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(Object o) {
				HomeServiceResponse response = (HomeServiceResponse) o;
				Gson gson = new Gson();
				String chache_params = gson.toJson(response.getResponse());
				// The response body is cached for 432000 seconds (5 days × 86400) before the code
				// is checked, so non-success bodies are cached too.
				ACache.get(mInstance).put("home_datas", chache_params, 432000);//缓存时间5天
				if (response.getCode().equals("1")) {
					service_list = response.getResponse();
					adapter.setData(service_list);
					adapter.notifyDataSetChanged();
				} else {
					showToast(response.getMsg());
				}
			}

			@Override
			public void onFailure(Object o) {
				// Any request failure shows the cached list instead of an error.
				check_chache();
			}
		});
	}

	@Override
	public void initListener() {
		lv_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only a finger drag enables the direction logic in onScroll; fling and idle both
				// turn it off.
				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						scrollFlag = true;
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						scrollFlag = false;
						int totalItemCount = lv_list.getCount();
						int lastVisibleItemPostion = lv_list.getLastVisiblePosition();
						// When the list settles on its last row the top button appears; the top
						// check below runs second, so a list that fits entirely on screen ends
						// with the button hidden.
						if (lastVisibleItemPostion == totalItemCount - 1) {
							go_top.setVisibility(View.VISIBLE);
						}
						if (lv_list.getFirstVisiblePosition() == 0) {
							go_top.setVisibility(View.GONE);
						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						scrollFlag = false;
						break;
					default:
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Acts only during a drag once more than 100 px have been scrolled; moving to a
				// later first row shows the button, and moving to an earlier one hides it.
				if(scrollFlag && getScrollY() > 100) {
					if (firstVisibleItem > lastVisibleItemPosition) {// 上滑
						go_top.setVisibility(View.VISIBLE);
					} else if (firstVisibleItem < lastVisibleItemPosition) {// 下滑
						go_top.setVisibility(View.GONE);
					} else {// 未滑动
						return;
					}
					// The position is recorded only when it changed, because the unchanged case
					// returns first.
					lastVisibleItemPosition = firstVisibleItem;
				}
			}
		});
		go_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setListViewPos(0);
			}
		});
		// Called last, so the base class sets up its own listeners after this scroll listener and
		// the go_top listener are installed.
		super.initListener();
	}

	/**
	 * 获取ListView 滑动的 距离
	 */
	public int getScrollY() {
		// Estimates the offset as rows above the first visible one times that row's height, plus
		// how far it is cut off at the top. Example: position 3, height 200, top −50 gives 50 +
		// 600 = 650.
		int scrollY = 0;
		View c = lv_list.getChildAt(0);
		if (c != null) {
			int firstVisiblePosition = lv_list.getFirstVisiblePosition();
			int top = c.getTop();
			scrollY = -top + firstVisiblePosition * c.getHeight();
		}
		return scrollY;
	}

	private void setListViewPos(int pos) {
		// setSelection jumps without animation, and the button is hidden directly because no idle
		// scroll event reports the jump.
		lv_list.setSelection(pos);
		go_top.setVisibility(View.GONE);
	}

	private void initLocation() {
		LogUtils.e("-----开始定位");
		// The application context keeps the location helper from holding this activity, and
		// results come back through impl.
		location_result = new LocationUtils(getApplicationContext(), impl);
		location_result.startLocation();
	}

	LocationImpl impl = new LocationImpl() {

		@Override
		public void locationLatLng(LatLng ll) {
		}

		@Override
		public void location_succ(String msg) {
			// The text after the first dash is taken as the city, for example "A-B" gives "B";
			// with no dash the whole string is used.
			String[] citys = msg.split("-");
			if (citys.length > 1) {
				location_city = citys[1];
			} else {
				location_city = citys[0];
			}
			SharedPrefusUtil.putValue(mInstance, "Location", "city", location_city);
			// Location stops after the first success, so the city saved in shared preferences is
			// not refreshed while this screen lives.
			location_result.stopLocation();
		}

		@Override
		public void location_fail(String msg) {

		}
	};

	@OnClick(R.id.user_city)
	public void clickCity() {
		// A parent user id that is present and not "0" leads to the device login; otherwise the
		// bind prompt is shown.
		if (MyStringUtils.isNotNull(getParentUserId()) && !getParentUserId().equals("0")) {
			loginDevice();
		} else {
			showDialog();
		}
	}

	/**
	 * 手环设备登录
	 */
	private void loginDevice() {
		// Posts a login form to the watch device service; the persistent cookie store set just
		// before keeps the session cookie on the shared client, and success opens
		// Parent_Health_Activity.
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "auth/login";
		PersistentCookieStore cookieStore = new PersistentCookieStore(mInstance);
		getHttpClient().setCookieStore(cookieStore);
		RequestParams params = new RequestParams();
		params.put("username", "13800000000");
		params.put("password", "YOUR_PASSWORD");
		params.put("app", "YOUR_APP_ID");
		// 请求数据
		getHttpClient().post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				Intent intent = new Intent(mInstance, Parent_Health_Activity.class);
				startActivity(intent);
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
			}
		});
	}

	@OnClick(R.id.tv_msg)
	public void clickMsg() {
		makePopwindow();
	}

	private void showDialog() {
		// Created once and reused, so repeated taps do not stack dialogs.
		if (notiDialog == null) {
			notiDialog = new NotiDialog(mInstance, tips);
		}
		// Texts and listeners are applied after show and only when the dialog was hidden; the
		// positive button opens the bind list.
		if (!notiDialog.isShowing()) {
			notiDialog.show();
			notiDialog.setTitleStr("提示");
			notiDialog.setOkButtonText("去选择");
			notiDialog.setCancelButtonText("不了");
			notiDialog.setPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mInstance, Bind_List_Activity.class);
					startActivity(intent);
				}
			}).setNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	private void makePopwindow() {
		View v = getLayoutInflater().inflate(R.layout.top_popwindow_layout, null);
		// The last argument makes the popup focusable, so it takes input while it is shown under
		// ly_msg.
		msg_popwindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		msg_popwindow.setFocusable(true);
		msg_popwindow.setOutsideTouchable(false);
		msg_popwindow.setBackgroundDrawable(new ColorDrawable(0));
		msg_popwindow.showAsDropDown(ly_msg, 0, 0);
		LinearLayout ly_all = (LinearLayout) v.findViewById(R.id.ly_all);
		LinearLayout ly_ing = (LinearLayout) v.findViewById(R.id.ly_ing);
		LinearLayout ly_comment = (LinearLayout) v.findViewById(R.id.ly_comment);
		// All three rows share one listener type, which opens the same activity and closes the
		// popup.
		ly_all.setOnClickListener(new MyOnclickListener());
		ly_ing.setOnClickListener(new MyOnclickListener());
		ly_comment.setOnClickListener(new MyOnclickListener());
	}

	/**
	 * Banner and list clicks land here: a user who is not logged in goes to login, one without a
	 * bound parent id gets the bind prompt, and anyone else opens the order screen with the
	 * Service.
	 */
	ListItemAdapter.CallBack callBack = new ListItemAdapter.CallBack() {
		@Override
		public void callBack(Service data) {
			if (!isLogin()) {
				Intent intent = new Intent(mInstance, Login_Activity.class);
				startActivity(intent);
			} else if (!MyStringUtils.isNotNull(getParentUserId()) || getParentUserId().equals("0")) {
				showDialog();
			} else {
				Intent intent = new Intent(mInstance, First_Order_Activity.class);
				intent.putExtra("service", data);
				startActivity(intent);
			}
		}
	};

	private void initDialog() {
		// Built once with cancel disabled, so only its button closes it.
		dialog = new BottomCustomAlertDialog(mInstance);
		dialog.setCancelable(false);
		dialog.setTitle("温馨提示");
		dialog.setMessage("此服务不是符合你年龄段的项目.");
		dialog.setOnPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initViewPager() {
		// On a rebuild, the old header and the pending timer tick are removed and num is reset, so
		// two timers never advance the same pager.
		if (layout != null) {
			lv_list.removeHeaderView(layout);
			handler.removeCallbacks(runnable);//销毁 定时器
			num = 300;
		}
		layout = LayoutInflater.from(mInstance).inflate(R.layout.test_layout, null);
		LinearLayout view_pager_content = (LinearLayout) layout.findViewById(R.id.view_pager_content);
		RelativeLayout parent = (RelativeLayout) layout.findViewById(R.id.layout_page);
		// 广告栏
		adViewPager = new ViewPager(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
		// The banner spans the full width and 3/13 of the screen height, for example 1920 × 3 / 13
		// = 443 px.
		LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels * 3 / 13);
		adViewPager.setLayoutParams(ll_param);
		view_pager_content.addView(adViewPager);
		RelativeLayout.LayoutParams ry_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view_pager_content.setLayoutParams(ry_param);
		AbsListView.LayoutParams lv_param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		parent.setLayoutParams(lv_param);
		lv_list.addHeaderView(parent);
		initServer();
		// Pages must exist first because initCirclePoint sizes the dots from pageView.
		initPageAdapter();
		initCirclePoint(layout);
		adViewPager.setAdapter(adAdapter);
		adViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return false;
			}
		});
		adViewPager.setOnPageChangeListener(new AdPageChangeListener());
		//下面是实现循环 页面  定时器
		handler.postDelayed(runnable, 2500);// 打开定时器，2500毫秒之后执行
		// Starting at page count × 40 (for example 3 images give item 120, which is page 0) leaves
		// room to swipe backward.
		adViewPager.setCurrentItem(load_images.size() * 40);
		// Message 1 on mHandler starts the version check once the banner has been built.
		mHandler.sendEmptyMessage(1);
	}

	private void ansyne_load_image() {
		MyApplication.getInstance().getMyHttpClient().get_home_image(UrlConsts.REQUEST_SERVER_URL, UrlConsts.HOME_IMAGEPAGER_OPRATE_CODE, new com.lanlanex.enjoylivehome.http.Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(Object o) {
				ServiceInfoResponse response = (ServiceInfoResponse) o;
				if (response.getCode().equals("1")) {
					Gson gson = new Gson();
					String chache_params = gson.toJson(response.getResponse());
					ACache.get(mInstance).put("home_images", chache_params, 432000);//缓存时间5天
					imgs = response.getResponse();
					if (imgs != null && imgs.size() > 0) {
						for (int i = 0; i < imgs.size(); i++) {
							load_images.add(imgs.get(i).getLogo());
						}
					}
					initViewPager();
				}
			}

			@Override
			public void onFailure(Object o) {
				// A network failure falls back to the images cached for 5 days.
				init_last_image();//加载网络失败则显示缓存的数据
			}
		});
	}


	/**
	 * 缓存
	 */
	private void init_last_image() {
		Gson gson = new Gson();
		String last_data = ACache.get(mInstance).getAsString("home_images");
		Type listType = new TypeToken<List<Service>>() {
		}.getType();
		// The banner is built only when the cache holds at least one image; otherwise nothing is
		// shown.
		imgs = gson.fromJson(last_data, listType);
		if (imgs != null && imgs.size() > 0) {
			for (int i = 0; i < imgs.size(); i++) {
				load_images.add(imgs.get(i).getLogo());
			}
			initViewPager();
		}
	}

	/**
	 * 初始化页面适配器
	 */
	private void initPageAdapter() {
		pageView = new ArrayList<View>();

		for (int i = 0; i < load_images.size(); i++) {
			ImageView img = new ImageView(this);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each stored logo path is joined to the image base URL, and the bitmap is loaded into
			// the page asynchronously.
			MyApplication.getInstance().getBitmapUtils().display(img, UrlConsts.REQUEST_IMG_URL + load_images.get(i));
			pageView.add(img);
		}
		adAdapter = new AdPageAdapter(pageView);
	}

	/**
	 * Advances the dot index and wraps it. Example with 3 dots: 2 becomes 3, which is not above 2
	 * only after the wrap subtracts 3, leaving 0. num grows without wrapping because the pager
	 * count is effectively endless.
	 */
	private void atomicOption() {
		atomicInteger.incrementAndGet();
		if (atomicInteger.get() > imageViews.length - 1) {
			atomicInteger.getAndAdd(-imageViews.length);
		}
		num++;
	}

	/**
	 * Each tick reschedules itself first, then selects item num and advances the counters.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isContinue) {
				handler.postDelayed(runnable, 2500);
				viewHandler.sendEmptyMessage(num);
				atomicOption();
			}
		}
	};
	@SuppressLint("HandlerLeak")
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what carries the pager item number to select.
			adViewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	/**
	 * 初始化指示圆点
	 */
	private void initCirclePoint(View layout) {
		ViewGroup group = (ViewGroup) layout.findViewById(R.id.viewGroup);
		imageViews = new ImageView[pageView.size()];
		for (int i = 0; i < pageView.size(); i++) {
			imageView = new ImageView(this);
			imageViews[i] = imageView;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(mInstance, 8),
					dip2px(mInstance, 8));
			params.leftMargin = dip2px(mInstance, 3);
			imageView.setLayoutParams(params);
			// The first dot starts focused to match page 0 at the starting item.
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			group.addView(imageViews[i]);
		}
	}

	/**
	 * Rounds to the nearest pixel. Example at density 2.0: 8 dp gives 16.5, which becomes 16.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * The inverse of dip2px. Example at density 2.0: 16 px gives 8.5, which becomes 8.
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**************** 广告轮播响应 *****************/
	private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Manual swipes and timer ticks both end here, so num continues from wherever the pager
		 * now is.
		 */
		public void onPageSelected(int position) {
			num = position;
			// Maps the endless item index onto a real page. Example: item 121 with 3 pages is page
			// 1.
			position = position % pageView.size();
			atomicInteger.getAndSet(position);
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position].setBackgroundResource(R.drawable.dot_sel);
				if (position != i) {
					imageViews[i].setBackgroundResource(R.drawable.dot_nor);
				}
			}
		}
	}

	private final class AdPageAdapter extends PagerAdapter {

		/**
		 * Pages are reused for every position that maps to the same index; no new views are made
		 * per position.
		 */
		private List<View> views = null;

		public AdPageAdapter(List<View> views) {
			this.views = views;
		}

		/**
		 * The pager reports an almost endless count so the banner can keep scrolling in both
		 * directions. Every position is mapped back onto a real page with position % views.size();
		 * with no views the count is 0, so no page is built.
		 */
		public int getCount() {
			return views.isEmpty() ? 0 : Integer.MAX_VALUE;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// A reused page may already be attached to the pager, and adding it again throws; the
			// empty catch ignores that, so the existing view is returned.
			try {
				((ViewPager) container).addView(views.get(position % views.size()), 0);
			} catch (Exception e) {
			}
			// Clicks use the same modulo mapping to pick the Service for the callback, which
			// relies on imgs and views staying in the same order.
			views.get(position % views.size()).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null)
						callBack.callBack(imgs.get(position % views.size()));
				}
			});
			return views.get(position % views.size());
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager restores no state of its own.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 1 is handled; it is sent from initViewPager.
			switch (msg.what) {
				case 1:
					isNewVersion();
					break;
			}
		}
	};

	private void isNewVersion() {
		// Sends the installed version name so the server can decide whether a newer one exists.
		String currentVersion = CommonUtils.softVersion(mInstance);
		info = getVersionInfoFromServer(currentVersion);
	}

	/**
	 * 与服务器通信
	 */
	private VersionBean getVersionInfoFromServer(String apkVersion) {
		// The request is asynchronous, so the dialog comes from the callback, not from the
		// returned value.
		MyApplication.getInstance().getMyHttpClient().update_app_version(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UPTATE_APP_VERSION,apkVersion,"1", new com.lanlanex.enjoylivehome.http.Callback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(Object o) {
				UpdateVersionResponse result = (UpdateVersionResponse) o;
				// Code "1" is taken to mean an update is available; the size is shown by dividing
				// filesize by 1024 twice.
				if (result.getCode().equals("1")) {
					info = result.getResponse();
					NotiDialog dialog = new NotiDialog(mInstance,"发现新版本,是否马上更新?\n版本:"+info.getVersion()+"\n版本大小:"+(info.getFilesize()/1024/1024)+"M\n更新内容:"+info.getUpcontent());
					dialog.show();
					dialog.setTitleStr("提示");
					dialog.setOkButtonText("我要更新");
					dialog.setCancelButtonText("暂时不了");
					dialog.setPositiveListener(new View.OnClickListener() {
					@Override
							public void onClick(View v) {
								showDownloadDialog();
					}
				}).setNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
					});
				}
			}

			@Override
			public void onFailure(Object o) {
			}
		});
		// Returns info as it stands when the request is sent; the callback sets the field later.
		return info;
	}
	/**
	 * 显示下载对话框
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mInstance, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("温馨提示");
		builder.setMessage("版本更新...");

		View v = LayoutInflater.from(mInstance).inflate(R.layout.update_prgress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);

		builder.setView(v);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Cancel closes the dialog and sets the flag that ends the download loop after its
				// current chunk.
				isInterceptDownload = true;
			}
		});
		builder.create().show();
		// 重新下载时清除上次取消的标志
		isInterceptDownload = false;
		// The flag is cleared before the thread starts, so a previous cancel does not stop a new
		// download.
		downloadApk();
	}
	/**
	 * 下载apk
	 */
	private void downloadApk() {
		// Network and file I/O run off the main thread; results come back through handler.
		Thread downLoadThread = new Thread(downApkRunnable);
		downLoadThread.start();
	}
	/**
	 * 下载runable
	 */
	private Runnable downApkRunnable = new Runnable() {
		@Override
		public void run() {
			// Without mounted external storage, the download is skipped and only a notice is
			// shown.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// 对话框只能在主线程中显示
				runOnUiThread(new Runnable() { public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
				builder.setTitle("提示");
				builder.setMessage("当前设备无SD卡，数据无法下载");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
				builder.show();
				} });
			} else {
				try {
							// The download URL is the base address plus the path sent by the
							// server in info.
							String url = UrlConsts.APK_DOWNLOAD_URL + info.getAddress();
					URL address = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) address.openConnection();
					conn.connect();
					// getContentLength returns −1 when the server sends no length, which makes the
					// computed progress negative.
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					// mkdir creates only this last directory level, under the external storage
					// root.
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/");
					if (!file.exists()) {
						file.mkdir();
					}
						String apkFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/"
								+ "老来乐";
					File ApkFile = new File(apkFile);
					FileOutputStream fos = new FileOutputStream(ApkFile);
					int count = 0;
					byte[] buf = new byte[1024];
					// Each chunk is read, progress is recomputed (512 of 2048 bytes gives 25), and
					// a progress message is posted before the chunk is written.
					do {
						int numRead = is.read(buf);
						count += numRead;
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						handler.sendEmptyMessage(1);
						// read returns −1 at end of stream, so message 0 triggers installation and
						// the loop exits without writing.
						if (numRead <= 0) {
							// 下载完成通知安装
							handler.sendEmptyMessage(0);
							break;
						}
						fos.write(buf, 0, numRead);
					} while (!isInterceptDownload);// 点击取消就停止下载.
					fos.close();
					is.close();
					conn.disconnect();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	};
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages 0 and 1 come from the download thread, and the banner timer is also posted
			// and removed on this handler.
			switch (msg.what) {

				case 0:
					progressBar.setVisibility(View.INVISIBLE);
					installApk();
					break;
				case 1:
					progressBar.setProgress(progress);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 安装apk
	 */
	private void installApk() {
		// The path must match the one the download thread writes to.
		File apkfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/" + "老来乐");
		if (!apkfile.exists()) {
			return;
		}
		// A package whose name or signatures differ from the running app is deleted, not
		// installed.
		if (!isSignedAsInstalledApp(apkfile)) {
			apkfile.delete();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The package MIME type hands the file to the system installer.
		i.setDataAndType(Uri.fromFile(new File(apkfile.getAbsolutePath())), "application/vnd.android.package-archive");
		mInstance.startActivity(i);
	}

	/**
	 * 校验安装包与当前应用的包名及签名是否一致
	 */
	private boolean isSignedAsInstalledApp(File apk) {
		PackageManager pm = mInstance.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// Fails when the archive cannot be parsed, has no signatures, or declares another package
		// name.
		if (archive == null || archive.signatures == null || !mInstance.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(mInstance.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals requires the same number of signatures in the same order, each equal
			// to its counterpart.
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the pending banner tick so the timer stops rescheduling itself after the
		// activity is gone.
		handler.removeCallbacks(runnable);//销毁 定时器
		super.onDestroy();
	}

//上下刷新
	@Override
	public void onRefresh(PullDownScrollView view) {
		// The reload starts 2500 ms after the pull, and finishRefresh is called right after the
		// request is sent, not when it completes.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Clearing first stops the reload from appending a second copy of every logo.
				if (load_images.size() > 0) {
					load_images.clear();
				}
				ansyne_load_image();//重新加载数据
				refresh_root.finishRefresh("上次刷新时间:" + new Date().toLocaleString());
			}
		}, 2500);
	}

	@OnClick(R.id.tv_empty)
	public void clickReLoad() {
		// Same reload as pull-to-refresh, without the delay; it rebuilds the banner and, through
		// it, the service list.
		if (load_images.size() > 0) {
			load_images.clear();
		}
		ansyne_load_image();
	}

	/**
	 * All three menu rows open Order_Msg_Activity with no extra that tells them apart.
	 */
	class MyOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mInstance, Order_Msg_Activity.class);
			switch (v.getId()) {
				case R.id.ly_all:
					startActivity(intent);
					break;
				case R.id.ly_ing:
					startActivity(intent);
					break;
				case R.id.ly_comment:
					startActivity(intent);
					break;
			}
			// The field is set to null after dismissing, and makePopwindow creates a fresh popup
			// on the next click.
			if (msg_popwindow.isShowing()) {
				msg_popwindow.dismiss();
				msg_popwindow = null;
			}
		}
	}
}
