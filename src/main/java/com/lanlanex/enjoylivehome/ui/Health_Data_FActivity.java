/*
 * Shows health categories fetched from the server as radio buttons and swaps a child fragment into
 * fm_layout for whichever one is checked. onCreate binds the views, wires the back button and the
 * checked-change listener, then starts the request; on a success code the reply's items are stored
 * and initView builds one button per item. Checking the first button fires the listener, so
 * selectButton runs and the first category's fragment appears with no user action. The items list
 * is shared by the reply handler, initView and selectButton.
 */
package com.lanlanex.enjoylivehome.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.HealthItem;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.fragment.HealthChildFragment;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.HealthItemResponse;

import java.util.List;

/**
 * 健康数据类
 */
public class Health_Data_FActivity extends FragmentActivity {

    @InjectView(R.id.rg_group)
    RadioGroup rg_group;

    @InjectView(R.id.fm_layout)
    FrameLayout fm_layout;

    private List<HealthItem> items;


    /**
     * 自定义标题栏
     */
    private HeaderLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_health_data);
        ButterKnife.inject(this);
        ininTitleBar();
        // The listener must be in place before the reply arrives, because the default check made
        // in initView is what shows the first fragment.
        setListener();
        initHealthItem();
    }

    /**
     * 初始化标题栏
     */
    private void ininTitleBar() {
        titleBar = (HeaderLayout) findViewById(R.id.titleBar);
        titleBar.setTitleBar("健康数据", R.drawable.back_icon_bg);
        titleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {

        if (items != null && !items.isEmpty()) {
            //创建RadioButton 设置布局参数，和文字。
            for (int i = 0; i < items.size(); i++) {
                // Inflated with no parent, so the layout params are set by hand: full width,
                // wrapped height.
                RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.my_radio_button, null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                rb.setLayoutParams(params);
                rb.setText(items.get(i).getItemname());
                // Ids are list indexes, so button 0 is the first item and the findViewById(0)
                // below finds it.
                rb.setId(i);
                rg_group.addView(rb);
            }
            //默认选择0
            RadioButton childAt = (RadioButton) rg_group.findViewById(0);
            childAt.setChecked(true);

        }
    }

    //拉取健康数据父类项目
    private void initHealthItem() {
        MyApplication.getInstance().getMyHttpClient().load_parent_health_item(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PARENT_HEALTH_ITEM_OPRATE_CODE, new Callback() {
            @Override
            public void onFailure(Object msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object msg) {
                HealthItemResponse response = (HealthItemResponse) msg;
                // Only a reply code of "1" fills the list; any other code, and any failure, leaves
                // the screen with no buttons.
                if (response.getCode().equals("1")) {
                        items = response.getResponse();
                        initView();
                }
            }
        });
    }

    private void setListener() {
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectButton();
            }
        });
    }

    private void selectButton() {
        RadioButton rb = (RadioButton) findViewById(rg_group.getCheckedRadioButtonId());
        String name = rb.getText().toString();
        HealthItem item=null;
        // Matches by displayed name; with duplicate names the last matching item wins, and with no
        // match item stays null.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemname().equals(name)) {
                item=items.get(i);
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HealthChildFragment fragment = HealthChildFragment.newInstance(item);

        // replace drops whatever fragment was shown for the previous choice.
        ft.replace(R.id.fm_layout, fragment);
        // The reply may arrive after the screen was left; the transaction must not throw then.
        ft.commitAllowingStateLoss();
    }
}
