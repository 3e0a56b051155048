/*
 * Lets the user choose between a home address and a service centre address for an order, then
 * returns the choice to the caller. The radio group switches which input block is visible and sets
 * order_type. Tapping the address text opens Search_Street_Activity for a street, and
 * onActivityResult fills it in and sets is_selector. The title bar's confirm text checks
 * order_type against the service_type extra before packing the address into the result and
 * finishing.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

public class Order_Address_Activity extends BaseActivity {

    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.et_detail)
    EditText et_detail;
    @InjectView(R.id.rg_layout)
    RadioGroup rg_layout;
    @InjectView(R.id.rb_home)
    RadioButton rb_home;
    @InjectView(R.id.rb_center)
    RadioButton rb_center;
    @InjectView(R.id.center_add_layout)
    LinearLayout center_add_layout;
    @InjectView(R.id.mine_add_layout)
    LinearLayout mine_add_layout;
    @InjectView(R.id.center_address)
    TextView center_address;
    private HeaderLayout mTitleBar;
    private Context mInstance;
    /**
     * Read from the launching intent. "0" allows only the home choice and "1" allows only the
     * centre choice. Any other value, including null, allows both.
     */
    private String service_type;
    /**
     * 0 means home and 1 means centre. It starts at 0, which matches the home button checked in
     * initView.
     */
    private int order_type;
    /**
     * Passed to setResult as the result code, so the caller receives resultCode 3 with the address
     * extras.
     */
    private static final int ADD_REUQEST_CODE = 3;
    /**
     * Becomes true only after a street comes back from the picker. Until then a home order cannot
     * be confirmed.
     */
    private boolean is_selector;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_order_address);
        mInstance = this;
        // The launching intent must carry extras, or getExtras() yields null and this call throws.
        service_type = getIntent().getExtras().getString("service_type");
    }

    @Override
    public void initView() {
        initTitleBar();
        // Checks the home button so the screen opens in home mode, which agrees with order_type's
        // initial 0.
        RadioButton radBtnTemp = (RadioButton) rg_layout
                .findViewById(rb_home.getId());
        radBtnTemp.setChecked(true);

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBarRightText("服务地址", "确定", R.drawable.back_icon_bg);
        mTitleBar.setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A centre order skips this check because the centre address is read from
                // center_address rather than chosen by the user.
                if (order_type == 0 && !is_selector) {
                    showToast("请选择服务地址");
                } else {
                    // Example: with service_type "0" and the centre button checked (order_type 1),
                    // the user gets a toast and the screen stays open.
                    if (service_type != null && service_type.equals("0") && order_type == 1) {
                        showToast("对不起,此服务仅支持上门服务!");
                    } else if (service_type != null && service_type.equals("1") && order_type == 0) {
                        showToast("对不起,此服务仅支持到服务中心!");
                    } else {
                        Intent intent = new Intent(mInstance, Search_Street_Activity.class);
                        switch (order_type) {
                            case 0:
                                // The street and the typed detail are joined with no separator.
                                // For example, "Main Rd" and "No. 5" become "Main RdNo. 5".
                                intent.putExtra("address",tv_address.getText().toString() + et_detail.getText().toString());
                                intent.putExtra("address_type",0);
                                setResult(ADD_REUQEST_CODE,intent);
                                break;
                            case 1:
                                 intent.putExtra("address",center_address.getText().toString());
                                intent.putExtra("address_type",1);
                                setResult(ADD_REUQEST_CODE,intent);
                                break;
                        }
                        // Reached after either case sets a result, so the caller always gets the
                        // address it just validated.
                        finish();
                    }
                }
            }
        });

        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Keeps the visible block and order_type in step with the checked button. Ids other than
        // the two buttons leave both unchanged.
        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        mine_add_layout.setVisibility(View.VISIBLE);
                        center_add_layout.setVisibility(View.GONE);
                        order_type = 0;
                        break;
                    case R.id.rb_center:
                        mine_add_layout.setVisibility(View.GONE);
                        center_add_layout.setVisibility(View.VISIBLE);
                        order_type = 1;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_address)
    public void clickSelect() {
        Intent intent = new Intent(mInstance, Search_Street_Activity.class);
        // Request code 1 is the only code onActivityResult handles, so the picked street lands in
        // tv_address.
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A back-out (RESULT_CANCELED) leaves the address unchanged. Any other result
        // must carry a "result" extra, or this throws.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    tv_address.setText(data.getExtras().getString("result"));
                    is_selector = true;
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
