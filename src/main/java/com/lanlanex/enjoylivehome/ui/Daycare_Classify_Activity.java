/*
 * Shows a grid of services that the server returns for a fixed item id, and opens an order screen
 * for the tapped one. initContentView stores the layout and mInstance, which initPresenter uses to
 * create the adapter. initPresenter binds the empty adapter and starts the request. A successful
 * reply replaces both list and the adapter's data, and the tap handler in initListener reads from
 * that list.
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
 * 日托服务
 * 
 */
public class Daycare_Classify_Activity extends BaseActivity {
	/**
	 * Item id passed to service_info. It decides which services the server sends back for this
	 * grid.
	 */
	private static final String ITEM_ID = "3";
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
		mTitleBar.setTitleBar("日托服务", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		adapter = new ServiceClassityItemAdapter(mInstance);
		// Empty until a successful reply replaces it. The adapter gets no data at this point, so
		// no rows appear before that.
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
            	// Position indexes list, which is the same object given to the adapter, so rows
            	// and taps match. Service goes in as a Serializable extra.
            	intent.putExtra("service", list.get(position));
            	startActivity(intent);
            }
        });
		// Runs the base class's listener setup after the grid's tap handler is in place.
		super.initListener();
	}
	
	private void initData() {
		// Sends the server URL, the operation code, ITEM_ID and get_Age() from BaseActivity. The
		// reply arrives in the callback as an Object.
		MyApplication.getInstance().getMyHttpClient().service_info(UrlConsts.REQUEST_SERVER_URL, 
				 UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID, get_Age(), new Callback() {

					 @Override
					 public void onStart() {

					 }

					 @Override
					 public void onSuccess(Object result) {
						 ServiceInfoResponse rs = (ServiceInfoResponse) result;
						 // Only a reply code of "1" refreshes the grid. Other codes and onFailure
						 // do nothing, so the previous contents stay on screen.
						 if(rs.getCode().equals("1")) {
							 list = rs.getResponse();
							 // Gives the adapter the new list before notifyDataSetChanged, so the
							 // redraw uses the fresh rows.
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
