/*
 * Food list screen filled from a one-item list built in code, with no server request. Tapping any
 * row opens Order_Apply_Activity. The injected list view must be set before initPresenter and
 * initListener use it.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.FoodListAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.ShoppingBean;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 膳食列表
 */
public class Foods_List_Activity extends BaseActivity {
    @InjectView(R.id.food_listview)
    ListView food_listview;

    private HeaderLayout mTitleBar;
    private Context mInstance;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_foods_list);
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("养生汤水",
                R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }

    @Override
    public void initListener() {
        food_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent carries no extras, so every row opens the same order screen whatever
                // its position.
                Intent intent = new Intent(mInstance, Order_Apply_Activity.class);
                startActivity(intent);
            }
        });
        // The base implementation is called after the row listener is set, so whatever
        // BaseActivity.initListener does still runs.
        super.initListener();

    }

    @Override
    public void initPresenter() {
        // The adapter is attached first and given its data afterwards; no notifyDataSetChanged
        // call follows setData here, unlike on the classify screen.
        FoodListAdapter adapter = new FoodListAdapter(mInstance);
        food_listview.setAdapter(adapter);
        List<ShoppingBean> datas = new ArrayList<>();
        ShoppingBean shoppingBean = new ShoppingBean();
        shoppingBean.setShopping_name("养生水鸭汤");
        shoppingBean.setShopping_declare("补肺益肾、止血化痰、老年人滋补必须品");
        // The price is stored as the text "12.00", not as a number.
        shoppingBean.setShopping_price("12.00");
        datas.add(shoppingBean);
        adapter.setData(datas);
    }
}
