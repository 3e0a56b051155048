/*
 * Shows home service categories in a grid, loads them from the server once and opens the order
 * screen for the tapped category. initContentView sets the layout and the context used later.
 * initPresenter attaches an empty adapter to the injected grid and starts the request. The
 * request's success callback then swaps in the server list. The same list object feeds both the
 * adapter and the click handler, so grid positions map straight to list indexes.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ServiceClassityItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ServiceInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 居家服务页面
 */
public class Service_Classify_Activity extends BaseActivity {

    /**
     * Sent as the item id argument of the service_info request.
     */
    private static final String ITEM_ID = "1";
    @InjectView(R.id.gv_service_classify)
    GridView gv_service_classify;
    /**
     * Set in initContentView; the adapter and the order intent need it, so that must run before
     * initPresenter and any click.
     */
    private Context mInstance;
    private ServiceClassityItemAdapter adapter;
    /**
     * Starts empty and is replaced, not filled, by the server's list; the click handler reads it
     * by grid position.
     */
    private List<Service> list;
    private HeaderLayout mTitleBar;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_service_classify);
        mInstance = this;

    }

    @Override
    public void initView() {
        initTitleBar();

    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("居家服务", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initPresenter() {
        adapter=new ServiceClassityItemAdapter(mInstance);
        list=new ArrayList<Service>();
        gv_service_classify.setAdapter(adapter);
        initData();

    }

    @Override
    public void initListener() {
        gv_service_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mInstance, First_Order_Activity.class);
                // Passes the tapped Service under "service"; Service goes in as a
                // Serializable extra.
                intent.putExtra("service", list.get(position));
                startActivity(intent);
            }
        });
        super.initListener();
    }

    private void initData() {
        MyApplication.getInstance().getMyHttpClient().service_info(UrlConsts.REQUEST_SERVER_URL, UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID, get_Age(), new Callback() {
            @Override
            public void onSuccess(Object o) {
                ServiceInfoResponse response = (ServiceInfoResponse) o;
                // Only a response code of "1" updates the grid; any other code, like a failed
                // request, leaves the current contents shown.
                if (response.getCode().equals("1")) {
                    list = response.getResponse();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Object o) {

            }
        });
    }
}
