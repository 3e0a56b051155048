/*
 * Fetches a list of services from the server for one fixed item id, shows them in a grid, and
 * opens an order screen for the tapped service. initContentView sets the layout and mInstance, and
 * initPresenter needs that context to build the adapter. initPresenter attaches the still-empty
 * adapter and sends the request. Its success callback then swaps in the returned list, which
 * initListener's tap handler indexes into.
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
 * 
 * 专业护理
 * 
 */
public class Blood_Detection_Classify_Activity extends BaseActivity {
	/**
	 * Item id sent with the service_info request. The server's reply for this id is what fills the
	 * grid.
	 */
	private static final String ITEM_ID = "6";
	private HeaderLayout mTitleBar;
	private Context mInstance;
	
	@InjectView(R.id.gv_service_classify)
	GridView gv_service_classify;
	
	private List<Service> list;
	private ServiceClassityItemAdapter adapter;
	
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
		mTitleBar.setTitleBar("专业护理", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		adapter = new ServiceClassityItemAdapter(mInstance);
		// An empty list until onSuccess replaces it. The adapter is given no data here, so the
		// grid shows no rows before the reply arrives.
		list = new ArrayList<Service>();
		gv_service_classify.setAdapter(adapter);
		initData();
	}
	
	public void initListener() {
		gv_service_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
            	Intent intent = new Intent(mInstance,First_Order_Activity.class);
            	// Position indexes list, which onSuccess replaces with the same object handed to
            	// the adapter, keeping taps and rows aligned. Service goes in as a Serializable
            	// extra.
            	intent.putExtra("service", list.get(position));
            	startActivity(intent);
            }
        });
		// The grid's own tap handler is set first, then the base class's listener setup runs.
		super.initListener();
	}
	
	private void initData() {
		// The arguments are the server URL, the operation code, ITEM_ID and get_Age() from
		// BaseActivity. The callback receives the parsed reply as a plain Object.
		MyApplication.getInstance().getMyHttpClient().service_info(UrlConsts.REQUEST_SERVER_URL, 
				 UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID, get_Age(), new Callback() {

					 @Override
					 public void onStart() {

					 }

					 @Override
					 public void onSuccess(Object result) {
						 ServiceInfoResponse rs = (ServiceInfoResponse) result;
						 // Only code "1" changes anything. Any other code, or a call to onFailure,
						 // leaves the old list and an unchanged grid, and no message is shown.
						 if(rs.getCode().equals("1")) {
							 list = rs.getResponse();
							 // The adapter must hold the new list before notifyDataSetChanged, or
							 // the grid would redraw the old rows.
							 adapter.setData(list);
							 adapter.notifyDataSetChanged();
						 }
					 }

					 @Override
					 public void onFailure(Object error) {

					 }
				 });
	}

}
