/*
 * Lists the services for one fixed item id and a value from get_Age in a grid, and opens an order
 * screen for the tapped one. initPresenter attaches an empty adapter and starts the request. A
 * successful reply replaces list and gives that same list to the adapter. The click listener then
 * indexes list by position to pick the Service passed as the "service" extra.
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

public class Health_Classify_Activity extends BaseActivity {

	private Context mInstance;
	private HeaderLayout mTitleBar;
	@InjectView(R.id.gv_service_classify)
	GridView gv_service_classify;
	private ServiceClassityItemAdapter adapter;
	/**
	 * A fixed item id sent with the service info request.
	 */
	private static final String ITEM_ID = "4";
	private List<Service> list;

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
		/* 设置标题  */
		mTitleBar = getTitleBar();
		/* 设置标题栏  */
		mTitleBar.setTitleBar("健康管理", R.drawable.back_icon_bg, 0);
		/* 设置标题栏左标监听  */
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		adapter = new ServiceClassityItemAdapter(mInstance);
		// Starting with an empty list keeps list non-null before the reply arrives.
		list = new ArrayList<Service>();
		gv_service_classify.setAdapter(adapter);
		initData();
	}

	@Override
	public void initListener() {
		gv_service_classify
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(mInstance,
								First_Order_Activity.class);
						// position indexes the same list given to the adapter, so the two stay
						// aligned. Service must be Serializable.
						intent.putExtra("service",
								list.get(position));
						startActivity(intent);
					}
				});
		super.initListener();
	}

	private void initData() {
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.service_info(UrlConsts.REQUEST_SERVER_URL, UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID,
						get_Age(), new Callback() {

							@Override
							public void onSuccess(Object t) {
								ServiceInfoResponse response = (ServiceInfoResponse) t;
								// Only code "1" replaces the data; other codes and failures leave
								// the grid as it was, which is empty before the first success.
								if (response.getCode().equals("1")) {
									// The field itself is reassigned rather than filled in place,
									// and that reassignment is what lets the click listener read
									// the new items.
									list = response.getResponse();
									adapter.setData(list);
									adapter.notifyDataSetChanged();
								}
							}

							@Override
							public void onStart() {
							}

							@Override
							public void onFailure(Object t) {
							}
						});
	}
}
