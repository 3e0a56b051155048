/*
 * Lets the user mark a four-corner fence on a Baidu map and post it to the server for the current
 * device. On start the device's first saved fence is fetched, and its corners pass one at a time
 * through gps2Bd and callBackPoint, each reply adding a point until four are drawn as a polygon.
 * Long presses replace those corners with the user's own; points and add_marker are the state both
 * paths read. The title bar's right text calls createFence, which converts the corners with
 * bdToGps, closes them into a ring and posts them with the name, switch state and fixed hours.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.FenceBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.impl.LocationImpl;
import com.lanlanex.enjoylivehome.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicFenceNewActivity extends BaseActivity {

    private HeaderLayout mTitleBar;
    @InjectView(R.id.bmapView)
    MapView bmapView;
    // 百度地图对象
    private BaiduMap bMap;
    BitmapDescriptor bd = BitmapDescriptorFactory
            .fromResource(R.drawable.positioningfriend);
    BitmapDescriptor person_bd = BitmapDescriptorFactory
            .fromResource(R.drawable.locathion);
    //电子围栏坐标集合
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Snapshot of points taken by createFence before the in-place conversion, then put back into
     * points so the map's values survive.
     */
    private List<LatLng> pointsBefore = new ArrayList<LatLng>();
    /**
     * 1 when the switch is on, 0 when off; set only by cb_open's listener and sent as the enable
     * field.
     */
    private int fenceEnable = 0;
    /**
     * Seconds since midnight: 6 × 3600 = 21600 is sent as time_begin, and 22 × 3600 = 79200 below
     * as time_end.
     */
    private int defaultBegin = 6 * 60 * 60;//默认从6：00开始
    private int defaultStop = 22 * 60 * 60;//默认22：00结束

    private LocationUtils location_result;
    private AsyncHttpClient httpClient;
    private Context mContext;

    @InjectView(R.id.show_bottom)
    RelativeLayout show_bottom;
    @InjectView(R.id.show_img)
    ImageView show_img;
    private static int one_temp = 300;
    @InjectView(R.id.yc_view)
    LinearLayout yc_view;
    @InjectView(R.id.type_view)
    LinearLayout type_view;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.cb_open)
    CheckBox cb_open;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_electronic_fence_new);
        // gps2Bd sends its requests through this client; initData and createFence go through
        // getHttpClient instead.
        httpClient = new AsyncHttpClient();
        mContext = this;
    }

    @Override
    public void initView() {
        //初始化标题栏
        initTitleBar();
        //隐藏缩放组件
        to_remove_zoom();
        //初始化定位模块
        initLocation();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("添加电子围栏", "创建", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createFence();
            }
        });
    }

    /**
     * Hides the map's built-in zoom buttons by finding the first ZoomControls child of the
     * MapView.
     */
    private void to_remove_zoom() {
        int childCount = bmapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = bmapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        // bMap is taken before initData runs, since both the fetch's reply and the long-press
        // handler draw on it.
        bMap = bmapView.getMap();
        // 开启定位图层
        bMap.setMyLocationEnabled(true);
        // 设置缩放级别
        bMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(16)
                .build()));

        // The fetch is asynchronous, so the long-press and checkbox listeners below are in place
        // before its reply arrives; the reply's setChecked therefore also runs the checkbox
        // listener.
        initData();
        //长按地图事件
        bMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
                // A fifth long press starts over: the old corners and every overlay, markers and
                // polygon alike, are removed before the new point is added. So does the first,
                // which drops the corners a still-running load of the saved fence has put in.
                if (points.size() >= 4 || add_marker == null) {
                    points.clear();
                    bMap.clear();
                }
                points.add(point);
                LogUtils.e("长按" + points.get(0).toString());
                OverlayOptions oo = new MarkerOptions().position(point).icon(person_bd).zIndex(15).draggable(false);
                // add_marker turns non-null on the first long press and stays so; gps2Bd reads
                // that as a sign the user has taken over the corners.
                add_marker = (Marker) bMap.addOverlay(oo);
                // 添加多边形覆盖物
                if (points.size() == 4) {
                    PolygonOptions polygonOptions = new PolygonOptions();
                    polygonOptions.points(points);
                    polygonOptions.fillColor(0xAAFFFF00);
                    polygonOptions.stroke(new Stroke(2, 0xAA00FF00));
                    bMap.addOverlay(polygonOptions);
                }
            }
        });
        cb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label and fenceEnable follow the box, so both also change when initData sets
                // it from the saved fence.
                if (isChecked) {
                    cb_open.setText("打开");
                    fenceEnable = 1;
                } else {
                    cb_open.setText("关闭");
                    fenceEnable = 0;
                }
            }
        });
    }

    /**
     * Fetches the device record and fills the name, switch and corners from the first entry of
     * obj.fences only. An empty fences array makes getJSONObject(0) throw a JSONException, which
     * is caught and printed and leaves the screen unfilled; a false success flag or a failed
     * request also changes nothing.
     */
    private void initData() {
        String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id();
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        getHttpClient().setCookieStore(cookieStore);
        getHttpClient().get(mContext, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                try {
                    if (response.getBoolean("success")) {
                        JSONArray jsonArray = response.getJSONObject("obj").getJSONArray("fences");
                        FenceBean bean = new FenceBean();
                        // The bean also takes seqid and the time window, but only name, enable and
                        // corners reach the screen.
                        bean.setEnable(jsonArray.getJSONObject(0).getBoolean("enable"));
                        bean.setName(jsonArray.getJSONObject(0).getString("name"));
                        bean.setSeqid(jsonArray.getJSONObject(0).getInt("seqid"));
                        bean.setTime_begin(jsonArray.getJSONObject(0).getInt("time_begin"));
                        bean.setTime_end(jsonArray.getJSONObject(0).getInt("time_end"));
                        List<LatLng> latLngs = new ArrayList<LatLng>();
                        // Only the first ring, coordinates[0], is read; size is the number of
                        // positions in it.
                        int size = jsonArray.getJSONObject(0).getJSONObject("safe_area").getJSONArray("coordinates").getJSONArray(0).length();
                        for (int i = 0; i < size; i++) {
                            // Each coordinate is a two-number array. Its text "[lng,lat]" is
                            // stripped of brackets and split on the comma, so temps[0] is the
                            // longitude and temps[1] the latitude.
                            String[] temps = jsonArray.getJSONObject(0).getJSONObject("safe_area").
                                    getJSONArray("coordinates").getJSONArray(0).getJSONArray(i).toString().replace("]", "").replace("[", "").split(",");
                            // Example: [113.9,22.5] gives temps {"113.9","22.5"} and so
                            // LatLng(22.5, 113.9).
                            LatLng ll = new LatLng(Double.parseDouble(temps[1]), Double.parseDouble(temps[0]));
                            latLngs.add(ll);

                        }
                        bean.setPoints(latLngs);

                        if (bean != null) {
                            et_name.setText(bean.getName());
                            if (bean.isEnable()) {
                                cb_open.setChecked(true);
                            } else {
                                cb_open.setChecked(false);
                            }
                            // Starts the conversion chain at index 0; it runs asynchronously and
                            // stops once points holds four corners.
                            callBackPoint(bean, 0);
                        }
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
     * Steps the load chain: while fewer than four corners are in points it converts the bean's
     * point at index, and once the fourth is in it draws the polygon instead. Trace: index 0 sends
     * a request, its reply adds a corner and calls index 1, and so on; after the reply for index 3
     * points has size 4 and the polygon is drawn. The stop test uses the shared points list, not
     * the bean's count.
     */
    private void callBackPoint(FenceBean bean, int index) {
        if (points.size() == 4) {
            // 添加多边形覆盖物
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.points(points);
            polygonOptions.fillColor(0xAAFFFF00);
            polygonOptions.stroke(new Stroke(2, 0xAA00FF00));
            bMap.addOverlay(polygonOptions);
        } else {
            gps2Bd(bean, bean.getPoints().get(index).latitude, bean.getPoints().get(index).longitude, index);
        }

    }

    /**
     * Of the three callbacks only locationLatLng acts: it moves the map to the first fix and then
     * stops further updates.
     */
    LocationImpl impl = new LocationImpl() {


        @Override
        public void location_succ(String msg) {

        }

        @Override
        public void location_fail(String msg) {

        }

        @Override
        public void locationLatLng(LatLng ll) {
            MapStatusUpdate ms_ll = MapStatusUpdateFactory.newLatLng(ll);
            bMap.animateMapStatus(ms_ll);
            location_result.stopLocation();
        }
    };


    private LatLng add_ll;
    /**
     * Last marker placed by a long press; null until the first one, which both onMapLongClick and
     * gps2Bd test.
     */
    private Marker add_marker;
    private Overlay add_overlay;
    private OverlayOptions circle_oo;
    private Marker parent_mk;

    private void initLocation() {
        // Locating runs on the application context with impl as its callback; the first fix
        // recenters the map.
        location_result = new LocationUtils(getApplicationContext(), impl);
        location_result.startLocation();
    }


    /**
     * Does nothing unless the trimmed name is non-empty and four corners are drawn, and shows no
     * message in that case. The post goes to fence 1 of the current device, so every creation
     * writes to that same path.
     */
    private void createFence() {
        if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && points.size() >= 4) {
            String url = UrlConsts.WATCH_BIND_DEVICE_URL + "device/" + getCurrentPa().getDevice_id() + "/fences/" + "1";
            PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
            getHttpClient().setCookieStore(cookieStore);
            RequestParams params = new RequestParams();
            // Every value is sent as a string: enable is "1" or "0", and the hours are seconds
            // since midnight.
            params.put("enable", String.valueOf(fenceEnable));
            params.put("name", et_name.getText().toString().trim());
            params.put("time_begin", String.valueOf(defaultBegin));
            params.put("time_end", String.valueOf(defaultStop));
            StringBuffer sb = new StringBuffer();
            // Converts every corner in place; the drawn corners are put back once the ring is built,
            // so a retry converts them once again from the map's values.
            pointsBefore = new ArrayList<LatLng>(points);
            for (int i = 0; i < points.size(); i++) {
                bdToGps(points.get(i).latitude, points.get(i).longitude, i);
            }
            // Writes "lng,lat;" for each corner, then repeats the first corner to close the ring:
            // corners A, B, C, D give A;B;C;D;A.
            for (int i = 0; i < points.size(); i++) {
                sb.append(points.get(i).longitude + "," + points.get(i).latitude + ";");
            }
            sb.append(points.get(0).longitude + "," + points.get(0).latitude);
            points = pointsBefore;
            params.put("safe_area", sb.toString());
            getHttpClient().post(url, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Only a true success flag closes the screen; a false flag, an unparsable
                        // reply or a failed request leaves the drawn fence in place for another
                        // try.
                        if (response.getBoolean("success")) {
                            showToast("创建成功");
                            finish();
                        } else {
                            showToast("创建失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("创建失败");
                    }
                }

                @Override
                public void onFailure(Throwable e, JSONObject errorResponse) {
                    super.onFailure(e, errorResponse);
                    showToast("创建失败");
                }
            });
        }
    }

    /**
     * Converts one point through the geoconv service, appends the result to points and continues
     * the chain, unless the user has long-pressed meanwhile. A failed request, a bad reply
     * or a non-zero status shows a toast and ends the chain. Requests go out one by one,
     * so the order of points matches bean's.
     */
    private void gps2Bd(FenceBean bean, double latitude, double longitude, int i) {
        // Longitude is sent first and latitude second; the reply is read from result[0].
        String url = UrlConsts.BAIDU_API_URL + "geoconv/v1/?coords=" + longitude + "," + latitude + "&from=3&to=5&ak=YOUR_BAIDU_AK";
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("status") == 0) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        // x is read as longitude and y as latitude, matching the order sent.
                        String lat = array.getJSONObject(0).getString("y");
                        String lng = array.getJSONObject(0).getString("x");
                        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        // Once the user has long-pressed, the corners are theirs: the load adds
                        // no more.
                        if (add_marker == null) {
                            points.add(latLng);
                            callBackPoint(bean, i + 1);
                        }
                    } else {
                        showToast("坐标异常");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("坐标异常");
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                showToast("坐标异常");
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Converts one corner and overwrites points at index, so callers must snapshot the list first.
     * The point is shifted by 0.0065 in longitude and 0.006 in latitude, turned into a radius z
     * and an angle theta, each nudged by a small sine or cosine term, and rebuilt with latitude
     * z·sin θ and longitude z·cos θ.
     */
    private void bdToGps(double latitude, double longitude, int index) {
        double x_pi = 52.35987755982988;
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        LatLng latLng = new LatLng(z * Math.sin(theta), z * Math.cos(theta));
        points.set(index, latLng);
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        bmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        bmapView.onDestroy();
        // Locating stops on its first fix; leaving before it comes stops it here.
        location_result.stopLocation();

        if (bd != null)
            bd.recycle();

        super.onDestroy();
    }


}
