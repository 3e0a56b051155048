/*
 * Home tab screen that shows a policy news list, an auto-scrolling image carousel with indicator
 * dots, a location lookup, a version check and a self-update download. initPresenter starts the
 * work: the list listener, the location request (which saves the city to shared preferences), the
 * carousel image fetch (on success it caches the result and builds the pager, on failure it
 * rebuilds from the cache), the policy list and a bottom dialog. Once the pager is built,
 * initViewPager sends message 1 to mHandler to check the version. If the user accepts the update,
 * a background thread downloads the APK and posts progress (what 1) and completion (what 0) to
 * handler, which installs the file on completion. The same handler also runs the carousel runnable
 * every 2500 ms. That runnable sends num to viewHandler to move the page, and it shares num,
 * atomicInteger and imageViews with AdPageChangeListener.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.adapter.ListItemAdapter;
import com.lanlanex.enjoylivehome.adapter.PoliciesAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Policy;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.bean.ServiceGroup;
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;
import com.lanlanex.enjoylivehome.bean.VersionBean;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.impl.LocationImpl;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.response.PoliciesResponse;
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
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class One_Tab_ActivityCopy extends BaseActivity {
	/**
	 * Message that showDialog passes to NotiDialog when the user has no bound parent user id.
	 */
	public static final String tips = "预约需要选择绑定老人,去绑定?";

	@InjectView(R.id.user_health)
	TextView user_health;
	@InjectView(R.id.title)
	TextView title;
	/**
	 * Assigned in initContentView and used after that as the Context for intents, dialogs, the
	 * cache and preferences.
	 */
	private Context mInstance;
	private NotiDialog notiDialog;

	@InjectView(R.id.iv_msg)
	ImageView iv_msg;
	@InjectView(R.id.ly_msg)
	LinearLayout ly_msg;

	private PopupWindow msg_popwindow;

	// 策略资讯
	@InjectView(R.id.lv_infomation)
	ListView lv_infomation;
	private List<Policy> policyList;

	//定位
	private LocationUtils location_result;
	/**
	 * Holds the second dash-separated part of the location message, or the first part when there
	 * is no dash.
	 */
	private String location_city;

	private List<ServiceGroup> service_list;
	private ListItemAdapter adapter;

	/**
	 * Index of the highlighted dot, kept in the range 0 to imageViews.length - 1 by atomicOption
	 * and onPageSelected.
	 */
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	/**
	 * The carousel runnable reposts itself only while this is true, and this class never sets it
	 * to false.
	 */
	private boolean isContinue = true;
	/**
	 * Page index that the next auto-scroll tick sends. It starts at 300, atomicOption increments
	 * it, and onPageSelected overwrites it with the page actually shown.
	 */
	private int num = 300;
	private View layout;
	List<ServiceItemBean> listData = new ArrayList<>();
	Context context = this;
	// viewpager图片资源路径
	List<String> load_images = new ArrayList<String>();
	/**
	 * Kept in the same order as load_images, so a tapped page maps back to its Service by position
	 * modulo the page count.
	 */
	private List<Service> imgs;
	// 添加图片源
	private boolean isAdd = false;

	@InjectView(R.id.ly_parent_health)
	LinearLayout ly_parent_health;

	@InjectView(R.id.ly_parent_emergency)
	LinearLayout ly_parent_emergency;

	@InjectView(R.id.ly_parent_living)
	LinearLayout ly_parent_living;


	private BottomCustomAlertDialog dialog;
	private VersionBean info = null;
	// 轮播
	private ViewPager adViewPager;
	private AdPageAdapter adAdapter;
	private List<View> pageView;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_new_home);
		mInstance = this;
	}


	@Override
	public void initView() {
		user_health.setText(R.string.parent_info);

		init_msg_view();
		initTitleBar();
	}

	private void initTitleBar() {
		title.setText("服务");

	}

	// 初始化消息数量点
	private void init_msg_view() {
		// The badge is attached to ly_msg with the fixed text "5"; the code does not tie it to any
		// message count.
		BadgeView msg_view = new BadgeView(mInstance, ly_msg);
		msg_view.setBadgePosition(2);
		msg_view.setTextSize(12);
		msg_view.setText("5");
		msg_view.setBadgeMargin(8);
	}

	@Override
	public void initPresenter() {
		initListener();
		initLocation();
		ansyncLoadImage();
		initData();
		initDialog();

	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	private void initData() {
		MyApplication.getInstance().getMyHttpClient().get_policies_data(
				UrlConsts.REQUEST_SERVER_URL,
				UrlConsts.POLICIES_PUSH_OPRATE_CODE,
				new com.lanlanex.enjoylivehome.http.Callback() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(Object o) {
						PoliciesResponse response = (PoliciesResponse) o;
						// A code of "1" is treated as success. Any other code shows the server's
						// message in a toast and leaves the list unchanged.
						if (response.getCode().equals("1")) {
							policyList = response.getResponse();
							// Each successful response builds a new adapter. The data is supplied
							// after the adapter is attached to the list.
							PoliciesAdapter adapter = new PoliciesAdapter(
									mInstance);
							lv_infomation.setAdapter(adapter);
							adapter.setData(policyList);

						} else {
							Toast.makeText(mInstance, response.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(Object o) {

					}

				});
	}

	@Override
	public void initListener() {
		super.initListener();
		lv_infomation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The extra is the row position as an int, not an id from the Policy; tapping the
				// third row sends 2.
				startActivity(new Intent(mInstance, Policies_Push_Activity.class).putExtra("id", position));
			}
		});

	}

	private void initLocation() {
		location_result = new LocationUtils(getApplicationContext(), impl);
		location_result.startLocation();

	}

	LocationImpl impl = new LocationImpl() {

		@Override
		public void location_succ(String msg) {

			// For example, "A-B-C" gives "B" and "A" gives "A". An empty message splits to one
			// empty element, so the city becomes "".
			String[] citys = msg.split("-");
			if (citys.length > 1) {//得到从省市到街道的数据
				location_city = citys[1];
			} else {//只得到省市
				location_city = citys[0];
			}
			SharedPrefusUtil.putValue(mInstance, "Location", "city",
					location_city);
			// Location stops after the first success, so the city is written once for each
			// startLocation.
			location_result.stopLocation();
		}

		@Override
		public void location_fail(String msg) {
		}

		@Override
		public void locationLatLng(LatLng ll) {
		}
	};

	/*************************
	 * 点击事件
	 ************************/
	@OnClick(R.id.user_health)
	public void clickHealthData() {
		// The dialog is shown when MyStringUtils.isNotNull rejects the parent id or the id is "0";
		// otherwise the device login runs.
		if (!MyStringUtils.isNotNull(getParentUserId()) || getParentUserId().equals("0")) {//查看用户是否有绑定老人
			showDialog();
		} else {
			loginDevice();
		}

	}

	@OnClick(R.id.ly_parent_health)
	public void clickHealth() {
		// The three service entries open ServerListActivity with id "1" for health, "3" for
		// emergency and "2" for living.
		startActivity(new Intent(mInstance, ServerListActivity.class).putExtra("id", "1"));
	}

	@OnClick(R.id.ly_parent_emergency)
	public void clickEmergency() {
		startActivity(new Intent(mInstance, ServerListActivity.class).putExtra("id", "3"));
	}

	@OnClick(R.id.ly_parent_living)
	public void clickLiving() {
		startActivity(new Intent(mInstance, ServerListActivity.class).putExtra("id", "2"));
	}

	private void loginDevice() {
		// A loading dialog is shown before the request, and both callbacks dismiss it.
		showLoadingDialog("", false);
		String url = UrlConsts.WATCH_BIND_DEVICE_URL + "auth/login";

		// The cookie store is set on the shared client before posting, so cookies from the login
		// response stay with that client for later requests.
		PersistentCookieStore cookieStore = new PersistentCookieStore(
				mInstance);
		getHttpClient().setCookieStore(cookieStore);
		RequestParams params = new RequestParams();
		params.put("username", "13800000000");
		params.put("password", "PASSWORD_PLACEHOLDER");
		params.put("app", "APP_ID_PLACEHOLDER");
		getHttpClient().post(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				dissLoadingDialog();
				LogUtils.e("response:" + response);
				// Any successful JSON response opens Parent_Health_Activity; the body is only
				// logged and is not checked.
				Intent intent = new Intent(mInstance, Parent_Health_Activity.class);
				startActivity(intent);
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
				dissLoadingDialog();
			}
		});
	}


	@OnClick(R.id.tv_msg)
	public void clickMsg(){
		Intent intent = new Intent(mInstance,Order_Msg_Activity.class);
		startActivity(intent);
	}

	private void showDialog(){
		// The dialog is created once and reused. The isShowing check keeps a second tap from
		// showing it again while it is up.
		if (notiDialog == null) {
			notiDialog = new NotiDialog(mInstance, tips);
		}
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

	private void initDialog() {
		dialog = new BottomCustomAlertDialog(mInstance);
		dialog.setCancelable(false);
		dialog.setTitle("温馨提示");
		dialog.setMessage("此服务不是符合你年龄段的项目.");
		dialog.setOnPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private ImageView[] imageViews;// 小图标数组
	private ImageView imageView; // 小图标

	/**
	 * viewpager 加载用户图片
	 */
	private void initViewPager() {
		/*************
		 * ViewPager
		 ***************/
		if (layout != null) {
			// When layout is set, pending auto-scroll posts are removed and num restarts at 300
			// before a new pager is built.
			handler.removeCallbacks(runnable);
			num = 300;
		}

		LinearLayout view_pager_content = (LinearLayout) findViewById(R.id.view_pager_content);
		adViewPager = new ViewPager(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(
				dm.widthPixels, dm.heightPixels * 3 / 13);
		adViewPager.setLayoutParams(ll_param);
		// Every call adds a further ViewPager to view_pager_content.
		view_pager_content.addView(adViewPager);
		RelativeLayout.LayoutParams ry_param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		view_pager_content.setLayoutParams(ry_param);
		initPageAdapter();
		// initCirclePoint sizes the dots from pageView, so initPageAdapter must run before it.
		initCirclePoint();
		adViewPager.setAdapter(adAdapter);
		adViewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves touch handling to the pager, so swiping still works.
				return false;
			}
		});

		adViewPager.setOnPageChangeListener(new AdPageChangeListener());

		handler.postDelayed(runnable, 2500);

		// The pager starts far from position 0 so the user can swipe backwards. With 5 images it
		// opens at 200, which shows image 0 because 200 % 5 = 0.
		adViewPager.setCurrentItem(load_images.size() * 40);

		//检查更新版本
		mHandler.sendEmptyMessage(1);
	}

	/**
	 * 异步加载用户图片
	 */
	private void ansyncLoadImage() {
		MyApplication.getInstance().getMyHttpClient().get_home_image(
				UrlConsts.REQUEST_SERVER_URL,
				UrlConsts.HOME_IMAGEPAGER_OPRATE_CODE,
				new com.lanlanex.enjoylivehome.http.Callback() {
					@Override
					public void onSuccess(Object o) {
						ServiceInfoResponse response = (ServiceInfoResponse) o;
						if (response.getCode().equals("1")) {
							Gson gson = new Gson();
							// The service list is stored as JSON under "home_images" for 432000
							// seconds, which is 5 × 86400, or five days.
							String chache_params = gson.toJson(response.getResponse());
							// 缓存5天
							ACache.get(mInstance).
									put(
											"home_images",
											chache_params,
											432000);
							imgs = response.getResponse();
							if (imgs != null && imgs.size() > 0) {
								for (int i = 0; i < imgs.size(); i++) {
									load_images.add(imgs.get(i).getLogo());
								}
							}

							// The pager is built for any response with code "1", even an empty
							// list; in that case getCount returns 0.
							initViewPager();
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(Object o) {
						//无网络时,使用缓存数据
						initLastData();

					}
				});
	}

	private void initLastData() {

		Gson gson = new Gson();
		String last_data = ACache.get(mInstance).getAsString("home_images");
		// The anonymous TypeToken subclass keeps the List<Service> element type, so Gson can
		// deserialize the list.
		Type listType = new TypeToken<List<Service>>() {
		}.getType();
		// If the cached string is null, Gson returns null, imgs stays null and no pager is built.
		imgs = gson.fromJson(last_data, listType);
		if (imgs != null) {

			if (imgs != null && imgs.size() > 0) {
				for (int i = 0; i < imgs.size(); i++) {
					load_images.add(imgs.get(i).getLogo());
				}
				initViewPager();
			}
		}
	}

	/**
	 * 轮播图片点击回调
	 */
	ListItemAdapter.CallBack callBack = new ListItemAdapter.CallBack() {

		@Override
		public void callBack(Service data) {
			if (!isLogin()) {//未登录状态
				Intent intent = new Intent(mInstance, Login_Activity.class);
				startActivity(intent);
			} else {
				if (MyStringUtils.isNotNull(getParentUserId()) && !getParentUserId().equals("0")) {//登陆后查看是否有绑定老人
					Intent intent = new Intent(mInstance, First_Order_Activity.class);
					intent.putExtra("service", data);
					startActivity(intent);
				} else {
					showDialog();
				}

			}
		}

	};

	/**
	 * initPageAdapter:(初始化Adapter). <br/>
	 */
	private void initPageAdapter() {
		// One ImageView is made for each logo path, loaded from REQUEST_IMG_URL plus the path, and
		// FIT_XY stretches it to fill the page.
		pageView = new ArrayList<>();
		for (int i = 0; i < load_images.size(); i++) {
			ImageView img = new ImageView(this);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			MyApplication.getInstance().getBitmapUtils()
					.display(img, UrlConsts.REQUEST_IMG_URL + load_images.get(i));
			pageView.add(img);
		}
		adAdapter = new AdPageAdapter(pageView);
	}


	private void atomicOption() {
		// Moves the dot index forward and wraps it. With 4 dots, index 3 becomes 4, which is
		// greater than 3, so 4 is subtracted to give 0. num then moves to the next page.
		atomicInteger.incrementAndGet();
		if (atomicInteger.get() > imageViews.length - 1) {
			atomicInteger.getAndAdd(-imageViews.length);
		}
		num++;
	}

	/**
	 * initCirclePoint: 在图片得到过程中初始化点
	 */
	private void initCirclePoint() {
		ViewGroup group = (ViewGroup) findViewById(R.id.viewGroup);
		//设置圆点
		imageViews = new ImageView[pageView.size()];
		for (int i = 0; i < pageView.size(); i++) {
			imageView = new ImageView(this);
			imageViews[i] = imageView;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					dip2px(mInstance, 8), dip2px(mInstance, 8));
			params.leftMargin = dip2px(mInstance, 3);
			imageView.setLayoutParams(params);
			if (i == 0) {
				imageViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			group.addView(imageViews[i]);
		}

	}


	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; at density 1.5, 3 dp is 4.5 +
		// 0.5, which gives 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// This is the inverse conversion; at density 1.5, 5 px is 3.33 + 0.5, which gives 3 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is handled; it starts the version check.
			switch (msg.what) {
				case 1:
					isNewVersion();
					break;

				default:
					break;
			}

		}
	};


	private void isNewVersion() {
		String currentVersion = CommonUtils.softVersion(mInstance);
		info = getVersionInfoFromServer(currentVersion);
	}

	private VersionBean getVersionInfoFromServer(String apkVersion) {
		// The installed version string and the literal "1" are passed to the server.
		MyApplication.getInstance().getMyHttpClient().update_app_version(
				UrlConsts.REQUEST_SERVER_URL,
				UrlConsts.UPTATE_APP_VERSION,
				apkVersion,
				"1", new com.lanlanex.enjoylivehome.http.Callback() {
					@Override
					public void onSuccess(Object o) {
						UpdateVersionResponse result = (UpdateVersionResponse) o;
						// A code of "1" is treated as an update being available: info is filled
						// and the update prompt is shown. Its positive button starts the download
						// dialog.
						if (result.getCode().equals("1")) {
							info = result.getResponse();
							// getFilesize() is divided by 1024 twice to show the size in
							// megabytes.
							NotiDialog dialog = new NotiDialog(mInstance, "发现新版本,是否马上更新?\n版本:" + info.getVersion() + "\n版本大小:" + info.getFilesize() / 1024 / 1024 + "M" + "\n更新内容:" + info.getUpcontent());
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
					public void onStart() {

					}

					@Override
					public void onFailure(Object o) {

					}
				});


		// Returns whatever info holds at this point; the success callback also assigns info
		// directly.
		return info;
	}


	// 更新进度条
	private ProgressBar progressBar;
	// 下载中断标志
	private boolean isInterceptDownload = false;
	// 当前进度
	private int progress = 0;


	/**
	 * 下载软件的对话框
	 */
	private void showDownloadDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mInstance, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("温馨提示");
		builder.setMessage("版本更新...");
		View v = LayoutInflater.from(mInstance).inflate(R.layout.update_prgress, null);
		// 获取更新进度条
		progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
		builder.setView(v);
		// 点击取消时
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 隐藏当前对话框
				dialog.dismiss();
				// 设置下载状态为取消
				isInterceptDownload = true;
			}
		});
		builder.create().show();
		// 下载文件
		downloadApk();
	}

	/**
	 * 下载apk
	 */
	private void downloadApk() {
		// The network and file I/O run on this new thread, not on the main thread.
		Thread downLoadThread = new Thread(downApkRunnable);
		downLoadThread.start();
	}

	/**
	 * 下载apk的线程
	 */
	private Runnable downApkRunnable = new Runnable() {
		@Override
		public void run() {
			// 判断sdcard是否存在
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try {
					// The download URL is REQUEST_IMG_URL followed by the address from the version
					// info.
					URL url = new URL(UrlConsts.REQUEST_IMG_URL + info.getAddress());
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					// getContentLength returns -1 when the server does not send a length.
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					// mkdir creates only this one directory under the external storage root.
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/");
					if (!file.exists()) {
						file.mkdir();
					}
					// 安装包名称
					String apkFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/老来乐";
					File ApkFile = new File(apkFile);
					FileOutputStream fos = new FileOutputStream(ApkFile);
					int count = 0;
					int numRead = 0;
					byte buf[] = new byte[1024];
					// Each pass reads up to 1024 bytes and reports progress as count / length ×
					// 100; for example, 512000 of 1024000 bytes gives 50. A read of 0 or less
					// sends message 0 and leaves the loop before writing.
					do {
						numRead = is.read(buf);
						count += numRead;
						// 得到当前的进度
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						handler.sendEmptyMessage(1);
						if (numRead <= 0) {
							// 下载完成
							// 发送下载完毕的消息
							handler.sendEmptyMessage(0);
							break;
						}
						fos.write(buf, 0, numRead);
					} while (!isInterceptDownload);
					fos.close();
					is.close();
					conn.disconnect();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// 对话框只能在主线程中显示
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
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
					}
				});
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// Message 0 hides the bar and installs the APK; message 1 copies the latest
					// progress to the bar.
					progressBar.setVisibility(ProgressBar.INVISIBLE);
					// 安装APK
					installApk();
					break;
				case 1:
					// 当前进度叠加
					progressBar.setProgress(progress);
					break;
			}
		}

	};

	/**
	 * 安装APK
	 */
	private void installApk() {
		// 安装包名称
		File apkfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/老来乐");
		// 判断该文件是否存在
		if (apkfile.exists()) {
			// ACTION_VIEW with the APK MIME type asks the system to open the file in the package
			// installer.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(new File(apkfile.getAbsolutePath())), "application/vnd.android.package-archive");
			// 执行安装程序
			mInstance.startActivity(i);
		}
	}


	/**
	 * Posts itself again first, then sends num as the message what, then advances. The cycle stops
	 * only when isContinue is false or its posts are removed.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isContinue) {
				handler.postDelayed(this, 2500);
				viewHandler.sendEmptyMessage(num);
				atomicOption();
			}
		}

	};

	@SuppressLint("HandlerLeak")
	private final Handler viewHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The message's what field is used directly as the pager position to show.
			adViewPager.setCurrentItem(msg.what);

			super.handleMessage(msg);
		}

	};


	@Override
	protected void onDestroy() {
		// Pending auto-scroll posts are removed so the runnable stops rescheduling once the
		// activity is destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();

	}

	/**
	 * 广告页适配器
	 */
	private final class AdPageAdapter extends PagerAdapter {
		/**
		 * Serves a small list of views across a nearly endless range of positions by using each
		 * position modulo the list size.
		 */
		private List<View> views = null;

		public AdPageAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public int getCount() {
			// 没有图片时不建页面
			return views.isEmpty() ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// The same views are reused for every position that maps to them. Adding a view that
			// already has a parent throws, and the catch ignores that, leaving the view where it
			// is.
			try {
				((ViewPager) container).addView(views.get(position
						% views.size()), 0);
			} catch (Exception e) {
			}
			// The listener maps its position back with the same modulo; with 3 images, position
			// 121 opens imgs entry 1.
			views.get(position % views.size()).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callBack != null) {
								callBack.callBack(imgs.get(position
										% views.size()));
							}
						}
					});
			return views.get(position % views.size());
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returns null, so no pager state is saved.
			return null;

		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public void finishUpdate(View container) {
		}
	}

	/**
	 * 描述:ViewPager的页面切换监听
	 */
	private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Keeps num and the dot index in step with the page shown, so auto-scroll continues
			// from a page the user swiped to. With 5 pages, position 203 selects dot 3.
			num = position;
			int newPos = position % pageView.size();
			atomicInteger.getAndSet(newPos);

			for (int i = 0; i < imageViews.length; i++) {
				// The selected dot gets dot_sel and every other dot gets dot_nor, which replace
				// the page_indicator drawables set in initCirclePoint.
				imageViews[newPos]
						.setBackgroundResource(R.drawable.dot_sel);
				if (newPos != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.dot_nor);
				}

			}
		}
	}


}
