/*
 * Diet service screen: initPresenter attaches an adapter to the grid and requests the service
 * list, and a code "1" reply stores the list and shows it. Tapping a cell opens
 * First_Order_Activity with the tapped Service. The list field is state shared by the network
 * reply, which fills it, and the click handler, which reads from it.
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
 * 膳食分类
 *
 */
public class Foods_Classify_Activity extends BaseActivity {

    @InjectView(R.id.gv_service_classify)
    GridView gv_service_classify;

    private HeaderLayout mTitleBar;
    private Context mInstance;

    private ServiceClassityItemAdapter adapter;
    /**
     * Starts as an empty list in initPresenter and is later replaced wholesale by the server
     * reply, never appended to.
     */
    private List<Service> list;
    /**
     * Sent unchanged as the item id argument of the service_info request.
     */
    private static final String ITEM_ID = "2";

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
        mTitleBar.setTitleBar("膳食服务",
                R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

        adapter = new ServiceClassityItemAdapter(mInstance);
        list = new ArrayList<>();
        // The grid gets its adapter before any data, so it stays empty until a reply arrives;
        // after a non-"1" code or a failure it remains empty.
        gv_service_classify.setAdapter(adapter);

        initData();

    }

    @Override
    public void initListener() {
        gv_service_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mInstance, First_Order_Activity.class);
                // The position indexes the same list given to the adapter, so they line up. The
                // Service object goes in as a Serializable extra.
                intent.putExtra("service", list.get(position));
                startActivity(intent);
            }
        });
        // The base implementation is called after the grid listener is set, so whatever
        // BaseActivity.initListener does still runs.
        super.initListener();

    }

    /**
     *  加载膳食
     */
    private void initData() {
        MyApplication.getInstance().getMyHttpClient()
                .service_info(UrlConsts.REQUEST_SERVER_URL,
                        UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID, get_Age(), new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        ServiceInfoResponse response = (ServiceInfoResponse) object;
                        if (response.getCode().equals("1")) {
                            // The field is reassigned before setData, so clicks read from the same
                            // reply the grid is drawing.
                            list = response.getResponse();
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(Object object) {

                    }
                });

    }
}
