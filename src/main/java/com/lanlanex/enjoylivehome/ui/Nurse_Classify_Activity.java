/*
 * Shows a grid of services for one fixed category under a title bar, loaded from the server when
 * the presenter is set up. initPresenter attaches an empty adapter and starts the request. On
 * success code "1", the response list replaces both the adapter's data and the list field. Tapping
 * a grid item opens First_Order_Activity with that item's Service. mInstance is set in
 * initContentView and used by the adapter and the click intent, so initContentView must run before
 * them.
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
 * @Title:康复保健
 */
public class Nurse_Classify_Activity extends BaseActivity {
	@InjectView(R.id.gv_service_classify)
	GridView gv_service_classify;
	private HeaderLayout mTitleBar;
	private Context mInstance;
	private ServiceClassityItemAdapter adapter;
	private List<Service> list;
	/**
	 * Category id sent with every request. The operation code beside it is also fixed.
	 */
	private static final String ITEM_ID = "5";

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
		mTitleBar.setTitleBar("康复保健", R.drawable.back_icon_bg, 0);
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
		list = new ArrayList<Service>();
		// gv_service_classify must already be bound here, or setAdapter fails.
		gv_service_classify.setAdapter(adapter);
		initData();
	}

	@Override
	public void initListener() {
		gv_service_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mInstance, First_Order_Activity.class);
				// position indexes the list field, which is the same list given to the adapter
				// after a successful load.
				intent.putExtra("service", list.get(position));
				startActivity(intent);
			}
		});
		super.initListener();
	}

	private void initData() {
		
		MyApplication.getInstance().getMyHttpClient()
				.service_info(UrlConsts.REQUEST_SERVER_URL, UrlConsts.SERVICE_INFO_OPRATE_CODE, ITEM_ID, get_Age(), new Callback() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(Object result) {
						ServiceInfoResponse response = (ServiceInfoResponse) result;
						// Any other code leaves the grid as it was. onFailure does nothing, so a
						// failed request leaves the grid empty.
						if (response.getCode().equals("1")) {
							// The field is reassigned before setData so item clicks index into the
							// list now shown.
							list = response.getResponse();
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
