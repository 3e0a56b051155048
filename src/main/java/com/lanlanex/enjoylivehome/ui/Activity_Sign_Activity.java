/*
 * Runs the event check-in screen. It shows the event passed in the launching intent, asks the
 * Baidu location client for one high-accuracy fix, and shows the user's own address. When the user
 * taps sign-in, it checks the user's status for the event and the distance from the event. If both
 * pass, it sends the user's coordinates to the server and adds the returned points to the locally
 * stored total. The listener is what fills in the user's position, so a sign-in only succeeds
 * after a fix that includes an address has arrived.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.QiandaoResponse;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

public class Activity_Sign_Activity extends BaseActivity {
    private HeaderLayout mTitleBar;
    private Context mInstance;
    @InjectView(R.id.my_address)
    TextView my_address;
    @InjectView(R.id.bt_sign)
    Button bt_sign;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_add)
    TextView tv_add;
    @InjectView(R.id.tv_statu)
    TextView tv_statu;
    /**
     * Event coordinates are kept as strings from the event bean and parsed only when a distance is
     * needed.
     */
    private String activity_id; //活动ID
    private String lat;//纬度
    private String lng;//经度
    /**
     * my_lat, my_lng and my_location are written only by the location listener, and all three come
     * from the same fix.
     */
    private String my_lat;//我的纬度
    private String my_lng;//我的经度
    LocationClient mLocClient;
    private LatLng my_location;
    private Activity data;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_sign);
        mInstance = this;
        // The intent must carry both extras, because getExtras() is read directly.
        activity_id = getIntent().getExtras().getString("activity_id");
        data = (Activity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("活动签到", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Location is requested first, so the fix can arrive while the event details are being
        // filled in below.
        initLocation();
        if(data != null){
            tv_name.setText("活动名称:"+data.getActivity_name());
            tv_add.setText("活动地点:"+data.getAddress());
            // Process codes "0", "1" and "2" map to the open-for-registration, in-progress and
            // ended labels. Any other value leaves tv_statu with its layout text.
            if(data.getProcess().equals("0")){
                tv_statu.setText("报名中");
            }else if(data.getProcess().equals("1")){
                tv_statu.setText("进行中");
            }else if(data.getProcess().equals("2")){
                tv_statu.setText("已结束");
            }
            lat = data.getLatitude();
            lng = data.getLongitude();
        }
    }

    @OnClick(R.id.bt_sign)
    public void click_sign() {
        //先判断用户在该活动中的状态
        //然后比较你的位置和活动的位置
        if(data.getUserstatue().equals("3")){
            showToast("你已签到成功,请勿重复签到");
        }else if(data.getUserstatue().equals("4")){
            showToast("你未报名参加此次活动,不能签到");
        }else if(my_location == null){
            // No fix with an address has come yet, so there is nothing to measure or send.
            showToast("获取定位结果异常,定位失败");
        } else{
            // The event's latitude and longitude strings are parsed into a LatLng here, so they
            // must be numeric.
            LatLng ll_center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
          //距离
            double distance = DistanceUtil.getDistance(ll_center, my_location);
            // Baidu's DistanceUtil returns metres. A fix 480 m from the event passes, while one
            // 501 m away is refused.
            if(distance > 500){
                showToast("你的位置有误,请到活动现场签到");
            }else{
                location_qiandao();
            }

        }
    }

    /**
     * Builds a one-shot request. A scan span of 0 asks for a single fix, and address type "all"
     * asks for an address string, which the listener needs before it accepts a fix. Coordinates
     * are requested in Baidu's bd09ll system.
     */
    private void initLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);  //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位参加活动
     */
    private void location_qiandao() {
        // Sends the event id, the parent user id and the coordinates as strings from the last
        // accepted fix. The loading dialog is not cancellable, so it stays until onSuccess or
        // onFailure dismisses it.
        MyApplication.getInstance().getMyHttpClient()
                .to_activity_qiandao(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_QIANDAO_OPRATE_CODE, activity_id, getParentUserId(), my_lat, my_lng, new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("正在签到",false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dissLoadingDialog();
                        QiandaoResponse response = (QiandaoResponse) o;
                        // On code "1", the response body is the number of points awarded. It is
                        // added to the cached "user_jifen" value, which defaults to "0". For
                        // example, a cached 120 plus 10 awarded is stored as "130".
                        if (response.getCode().equals("1")) {
                            showToast("签到成功,积分已送出.");
                            int my_integral = Integer.parseInt(SharedPrefusUtil.getValue(mInstance, "User", "user_jifen", "0"));
                            int get_integral = Integer.parseInt(response.getResponse());
                            SharedPrefusUtil.putValue(mInstance, "User", "user_jifen", my_integral+get_integral + "");

                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object o) {
                        dissLoadingDialog();
                    }
                });
    }

    //定位回调函数
    public MyLocationListenner myListener = new MyLocationListenner();

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // A fix without an address is rejected with a toast, and any earlier position is
                // kept.
                if (location.getAddrStr() == null) {
                    Toast.makeText(mInstance,"获取定位结果异常,定位失败",Toast.LENGTH_SHORT).show();
                } else {
                    my_lat = String.valueOf(location.getLatitude());
                    my_lng = String.valueOf(location.getLongitude());
                    my_address.setText("我的位置："+location.getAddrStr());
                    my_location = new LatLng(location.getLatitude(), location.getLongitude());
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client so it delivers no further callbacks after the screen is gone.
        mLocClient.stop();
        super.onDestroy();
    }
}
