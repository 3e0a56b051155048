/*
 * Lets the user enter a new delivery address, or edit an existing one, and sends it to the server.
 * initPresenter reads the "action" extra and the optional "bean" extra, and pre-fills the fields
 * when a bean is given. The title bar's save button checks the fields and then calls add_address
 * or update_address, depending on the action. Tapping the area field opens a reused city dialog,
 * whose selectEnd callback writes the chosen region back. When the server returns code "1", the
 * activity sets result 1 with an intent naming the action and finishes.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.UserAddress;
import com.lanlanex.enjoylivehome.cityutil.CityPicker;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.dialog.CitySelectDialog;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.AddAddressReponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

public class Add_Address_Activity extends BaseActivity {

    private HeaderLayout mTitleBar;
    /**
     * Holds this activity so the anonymous listeners can use it as the Context for the dialog and
     * the result intents.
     */
    private Add_Address_Activity mInstance;

    @InjectView(R.id.et_area)
    EditText et_area;
    @InjectView(R.id.et_post_code)
    EditText et_post_code;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_add_detail)
    EditText et_add_detail;
    @InjectView(R.id.et_phone)
    EditText et_phone;

    /**
     * Holds "add" or "update", read from the launching intent; it decides which request the save
     * button sends.
     */
    private String intent_action;
    private UserAddress intent_bean;
    private CitySelectDialog cityDialog;
    private CityPicker cPicker;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_add_address);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("新增地址", "保存", R.drawable.back_icon_bg);
        //添加/更新地址
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            // Checks the fields in a fixed order: name, street detail, phone, post code, area. A
            // toast appears only for the first field that MyStringUtils.isNotNull rejects, and no
            // request is sent until all five pass.
            @Override
            public void onClick(View v) {
                if (!MyStringUtils.isNotNull(et_name.getText().toString().trim())) {
                    showToast("請輸入收貨人姓名");
                } else if (!MyStringUtils.isNotNull(et_add_detail.getText().toString().trim())) {
                    showToast("請輸入詳細街道地址");
                } else if (!MyStringUtils.isNotNull(et_phone.getText().toString().trim())) {
                    showToast("請輸入手機號碼");
                } else if (!MyStringUtils.isNotNull(et_post_code.getText().toString().trim())) {
                    showToast("請輸入邮编");
                } else if (!MyStringUtils.isNotNull(et_area.getText().toString().trim())) {
                    showToast("請选择地区");
                } else {
                    // The two branches are separate ifs, so an action other than "add" or "update"
                    // passes the checks but sends nothing.
                    if (intent_action.equals("update")) {
                        // Drops every dash from the area text before sending: "A-B-C" splits into
                        // three parts and is sent as "ABC". Text without a dash is sent unchanged.
                        String[] str = et_area.getText().toString().trim().split("-");
                        StringBuffer str_tem = new StringBuffer();
                        for (int i = 0; i < str.length; i++) {
                            str_tem.append(str[i]);
                        }

                        //更新地址
                        update_address(intent_bean.getUseraddress_id(), et_name.getText().toString().trim(),
                                et_phone.getText().toString().trim(), str_tem.toString(), et_add_detail.getText().toString().trim(),
                                et_post_code.getText().toString().trim());
                    }

                    if (intent_action.equals("add")) {
                        String[] str = et_area.getText().toString().trim().split("-");
                        StringBuffer str_tem = new StringBuffer();
                        for (int i = 0; i < str.length; i++) {
                            str_tem.append(str[i]);
                        }
                        //添加地址
                        add_address(et_name.getText().toString().trim(),
                                et_phone.getText().toString().trim(), str_tem.toString(), et_add_detail.getText().toString().trim(),
                                et_post_code.getText().toString().trim());
                    }
                }
            }
        });
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same result code 1 as a successful save but attaches no intent, so a
                // caller can tell the two apart only by the missing data.
                setResult(1, null);
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        //传来的bean可能是null(新增),否则是要修改的地址
        intent_bean = (UserAddress) getIntent().getExtras().getSerializable("bean");
        intent_action = getIntent().getExtras().getString("action");
        // Each field is filled from the existing address; the area field shows the bean's zone
        // text.
        if (intent_bean != null) {
            //填入已有地址
            et_name.setText(intent_bean.getReceiver());
            et_phone.setText(intent_bean.getPhone());
            et_area.setText(intent_bean.getZone());
            et_add_detail.setText(intent_bean.getAddress());
            et_post_code.setText(intent_bean.getZipcode());
        }
    }

    //添加地址
    private void add_address(String name, String phone, String zone, String address, String postcode) {
        // Sends the new address for the current user through the app-wide HTTP client. onStart
        // shows a loading dialog, which both onSuccess and onFailure dismiss.
        MyApplication.getInstance().getMyHttpClient().add_user_address(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.ADD_ADDRESS, get_UserId(), name, phone, zone, address,
                postcode, new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("正在添加", false);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dissLoadingDialog();
                        AddAddressReponse response = (AddAddressReponse) data;
                        // Only code "1" counts as success: the server message is shown, result 1
                        // is set with action "add", and the screen closes. Any other code shows
                        // the message and keeps the form open for another try.
                        if (response.getCode().equals("1")) {
                            showToast(response.getMsg());
                            Intent intent = new Intent(mInstance, User_Address_Activity.class);
                            intent.putExtra("action", "add");
                            setResult(1, intent);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object data) {
                        // A failed request only hides the dialog; no message is shown and the form
                        // keeps its contents.
                        dissLoadingDialog();
                    }
                });
    }


    //调用更新地址
    private void update_address(long useraddress_id, String name, String phone, String zone, String address, String postcode) {
        // Follows the same flow as add_address, but names the record by its id, sent as a decimal
        // string, and reads the reply as a plain Response.
        MyApplication.getInstance().getMyHttpClient().uptate_user_address(UrlConsts.REQUEST_SERVER_URL,
                UrlConsts.UPDATE_ADDRESS, String.valueOf(useraddress_id), name, phone, zone, address,
                postcode, new Callback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("修改中", false);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dissLoadingDialog();
                        Response response = (Response) data;
                        if (response.getCode().equals("1")) {
                            showToast(response.getMsg());
                            Intent intent = new Intent(mInstance, User_Address_Activity.class);
                            intent.putExtra("action", "update");
                            setResult(1, intent);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Object data) {
                        dissLoadingDialog();
                    }
                });
    }

    //选择地区
    @OnClick(R.id.et_area)
    public void clickCitySelect() {
        // The dialog is created once and reused. The picker inside it is looked up, and the
        // listener set, on every tap.
        if (cityDialog == null) {
            cityDialog = new CitySelectDialog(mInstance, R.style.MyDialog);
        }
        cPicker = (CityPicker) cityDialog.findViewById(R.id.city_selector);
        cPicker.setOnSelectingListener(cityCallBack);
        cityDialog.show();
    }

    private CityPicker.OnSelectingListener cityCallBack = new CityPicker.OnSelectingListener() {

        @Override
        public void selected(boolean selected) {
        }

        @Override
        public void selectEnd(String result) {
            // The result is applied only while the dialog is still showing, so a selectEnd after
            // dismissal is ignored. A null result closes the dialog but keeps the old area text.
            if (cityDialog != null && cityDialog.isShowing()) {
                cityDialog.dismiss();
                if (result != null) {
                    et_area.setText(result);
                }
            }
        }
    };
}
