/*
 * Shows what is being paid for and runs a WeChat payment for it. The intent extra "type" picks one
 * of two paths, an activity sign-up or a service order: initView fills the labels from the
 * matching extras, and the pay button sends the matching order request. An order reply with code
 * "1" is kept in response and handed to the WeChat app through payGoods. isOrderDoing then makes
 * each later onResume ask the server whether that order was paid, marking it paid and locking the
 * button once it was.
 */
package com.lanlanex.enjoylivehome;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.bean.ActivityApplyBean;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.WxOrderResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity {
    private HeaderLayout mTitleBar;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_price)
    TextView tv_price;
    @InjectView(R.id.pay_status)
    TextView pay_status;
    /**
     * Filled only on the activity path; submit_order_activity reads its id, so that path needs a
     * non-null "data" extra.
     */
    private Activity  intent_activity;
    /**
     * Filled only on the service path; submit_order reads its name and id.
     */
    private Service intent_data;
    private IWXAPI api;
    /**
     * Becomes true only when an order reply with code "1" arrives; from then on every onResume
     * checks payment.
     */
    private boolean isOrderDoing = false;
    private Button appayBtn;
    /**
     * Last order reply from either submit path; checkPayResult takes the server order id from it.
     */
    WxOrderResponse response;
    /**
     * Read from the "type" extra; it must equal one of the two constants below, or no label is
     * filled and the button does nothing.
     */
    private String type;
    private final String PAY_ACTIVITY_TYPE="activity";
    private final String PAY_SERVICE_TYPE="service";
    //报名数据
    private ActivityApplyBean  activityMsg;
    /**
     * 初始化contentView
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.pay);
        // The same app id string is used to create and to register the API object, and payment
        // requests are sent through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void initView() {
        initTitleBar();
            // getString returns null when the extra is missing, and the equals call below then
            // throws, so the launching intent must carry "type".
            type = this.getIntent().getExtras().getString("type");

            if (type.equals(PAY_ACTIVITY_TYPE)) {
                intent_activity = (Activity) this.getIntent().getExtras().getSerializable("data");
                activityMsg = (ActivityApplyBean) this.getIntent().getExtras().getSerializable("msg");
                if (intent_activity != null) {
                    tv_name.setText(intent_activity.getActivity_name());
                    tv_address.setText(intent_activity.getAddress());
                    // The price gets a yuan sign prefix, so a money value of 50 shows as "￥50".
                    tv_price.setText("￥" + intent_activity.getMoney());
                }
            } else if (type.equals(PAY_SERVICE_TYPE)) {
                intent_data = (Service) this.getIntent().getExtras().getSerializable("data");
                if (intent_data != null) {
                    // Name and duration are joined by "*", so a duration extra of 2 shows the
                    // service name followed by "*2"; getInt gives 0 when the extra is absent.
                    tv_name.setText(intent_data.getService_name() + "*" + this.getIntent().getExtras().getInt("service_duration"));
                    tv_address.setText(this.getIntent().getExtras().getString("service_address"));
                    // getFloat yields a float, so a price of 30 shows as "￥30.0".
                    tv_price.setText("￥" + this.getIntent().getExtras().getFloat("service_price"));
                }
            }


        // These checks only warn; the pay button stays usable whatever they find.
        if (!isWXAppInstalledAndSupported()) {
            showToast("你的手机没有安装微信~");
        } else {
            checkWxPay();
        }
    }

    private  void  initTitleBar(){
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("商品支付", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void initPresenter() {
        // The pay button is looked up directly rather than injected; checkPayResult later relabels
        // and disables it.
        appayBtn = (Button) findViewById(R.id.appay_btn);
        appayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals(PAY_ACTIVITY_TYPE)) {
                    submit_order_activity();
                } else if (type.equals(PAY_SERVICE_TYPE)) {
                    submit_order();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the WeChat app resumes this screen, and that is where the payment outcome
        // is checked; before any order exists, nothing is asked.
        if (isOrderDoing) {
            checkPayResult();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled()
                && api.isWXAppSupportAPI();
    }

    // 检查微信版本是否支持支付
    private void checkWxPay() {
        // Compares the installed app's API level with a fixed minimum; below it the user is only
        // warned.
        int wxSdkVersion = api.getWXAppSupportAPI();
        boolean paySupported = wxSdkVersion >= 570425345;
        if (!paySupported) {
            showToast("您的微信版本没有支付能力");
        }
    }

    private void payGoods(WxOrderResponse response) {
        // The signing fields are copied unchanged from the server's order reply; packageValue is a
        // fixed string, not a server value.
        PayReq req = new PayReq();
        req.appId = response.getResponse().getAppid();
        req.partnerId = response.getResponse().getPartnerid();
        req.prepayId = response.getResponse().getPrepayid();
        req.nonceStr = response.getResponse().getNoncestr();
        req.timeStamp = response.getResponse().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = response.getResponse().getSign();
        req.extData = "app data";
        // Hands the request to the WeChat app; the outcome is not read here but through
        // checkPayResult when this screen resumes.
        api.sendReq(req);
    }


    private void submit_order_activity() {
        // Sends the activity id, the parent user id and the sign-up form fields from the "msg"
        // extra, so activityMsg must be non-null here.
        MyApplication.getInstance().getMyHttpClient()
                .wxPayActivity(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_WXPAY_OPRATE_COE,String.valueOf(intent_activity.getActivity_id()), getParentUserId(), activityMsg.getUserid(),activityMsg.getLeaveword(),activityMsg.getUsername(),activityMsg.getPhone(),activityMsg.getMail(), new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("正在生成支付订单",false);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        dissLoadingDialog();
                        response = (WxOrderResponse) t;
                        // Only code "1" starts payment; any other code shows the server's message
                        // and leaves isOrderDoing as it was.
                        if (response.getCode().equals("1")) {
                            isOrderDoing = true;
                            payGoods(response);

                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object t) {
                    // Failure only closes the dialog; no message is shown and no order state
                    // changes.
                    dissLoadingDialog();
                    }


                });

    }

    private void submit_order() {
        String user_id = get_UserId();
        String oldmanId = getParentUserId();
        int duration = this.getIntent().getExtras().getInt("service_duration");
        // Service name, price, date, duration, address type and id go as strings; the address is
        // read back from tv_address, which initView filled from the "service_address" extra.
        MyApplication.getInstance().getMyHttpClient()
                .userOrderWx(UrlConsts.REQUEST_SERVER_URL, UrlConsts.WX_PAY_OPRATE_CODE, user_id,oldmanId, intent_data.getService_name(), String.valueOf(this.getIntent().getExtras().getFloat("service_price")),"4", "", tv_address.getText().toString(),this.getIntent().getExtras().getString("service_date"), String.valueOf(duration),String.valueOf(this.getIntent().getExtras().getInt("address_type")), String.valueOf(intent_data.getService_id()), new Callback() {

                    @Override
                    public void onSuccess(Object t) {
                        dissLoadingDialog();
                        response = (WxOrderResponse) t;
                        if (response.getCode().equals("1")) {
                            isOrderDoing = true;
                            payGoods(response);

                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog("正在生成预支付订单",false);
                    }

                    @Override
                    public void onFailure(Object t) {
                        dissLoadingDialog();
                    }
                });

    }

    public void checkPayResult() {
        // Needs response, which is assigned before isOrderDoing first becomes true; the order id
        // is taken from its payload.
        MyApplication.getInstance().getMyHttpClient()
                .checkWxPayResult(UrlConsts.REQUEST_SERVER_URL, "152",response.getResponse().getSorder_id(), new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object t) {
                com.lanlanex.enjoylivehome.http.Response response = (Response) t;
                // On code "1" the order is shown as paid and the button is disabled, so no second
                // order can start; other codes and failures change nothing.
                if(response.getCode().equals("1")){
                    pay_status.setText("已支付");
                    appayBtn.setText("付款成功");
                    appayBtn.setEnabled(false);

                }

            }

            @Override
            public void onFailure(Object t) {

            }
        });

    }
}
