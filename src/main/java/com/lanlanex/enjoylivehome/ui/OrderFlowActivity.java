/*
 * Shows the processing history of one order as a list whose groups stay expanded. The order id and
 * display name come from the launching Intent. initPresenter sets the title and the empty view,
 * then starts the request. Its success callback turns each process record into a group and fills
 * the list. A server error code appears as a toast, while a network failure only closes the
 * loading dialog.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.StatusExpandAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.ChildStatusEntity;
import com.lanlanex.enjoylivehome.bean.GroupStatusEntity;
import com.lanlanex.enjoylivehome.bean.SoProcess;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.OrderProcessResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderFlowActivity extends BaseActivity {

	@InjectView(R.id.expandlist)
	ExpandableListView expandlistView;
	@InjectView(R.id.courses_title)
	TextView courses_title;
	@InjectView(R.id.tv_empty)
	TextView tv_empty;

	private List<SoProcess> datas;
	private HeaderLayout mTitleBar;

	private StatusExpandAdapter statusAdapter;

	private Context mContext;
	private long sordId;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_order_flow);
		mContext = this;
		// getExtras() must be non-null here; getLong yields 0 when there is no "id" extra.
		sordId = getIntent().getExtras().getLong("id");
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("订单流程", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	public void initPresenter() {
		courses_title.setText(getIntent().getExtras().getString("name"));
		// The list shows this whenever the adapter has no groups, for example when the server
		// returns an empty record list.
		expandlistView.setEmptyView(tv_empty); // 设置空提示
		getOrderProcess();
	}

	private void initExpandListView(List<SoProcess> datas) {
		statusAdapter = new StatusExpandAdapter(mContext, getListData(datas));
		expandlistView.setAdapter(statusAdapter);
		expandlistView.setGroupIndicator(null); // 去前面箭头
		expandlistView.setSelection(0);

		// Read right after setAdapter, while every group is still collapsed, so the flat item
		// count equals the group count.
		int groupCount = expandlistView.getCount();
		for (int i = 0; i < groupCount; i++) {
			expandlistView.expandGroup(i);
		}

		expandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the click, so tapping a group never collapses it.
				return true;
			}
		});
	}

	private void getOrderProcess() {
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.loadOrderProcess(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ORDER_PROCESS_CODE,
						String.valueOf(sordId), new Callback() {

							@Override
							public void onStart() {
								showLoadingDialog("加载中", false);
							}

							@Override
							public void onSuccess(Object o) {
								dissLoadingDialog();
								OrderProcessResponse response = (OrderProcessResponse) o;
								// Only code "1" counts as success. Any other code shows the
								// server's message and leaves the list as it was.
								if (response.getCode().equals("1")) {

									datas = response.getResponse();

									initExpandListView(datas);
								} else {
									showToast(response.getMsg());
								}

							}

							@Override
							public void onFailure(Object o) {
								dissLoadingDialog();
							}
						});
	}

	/**
	 * Every child is marked finished. Three records give three groups of one child each, and an
	 * empty list gives no groups. The two arrays are filled in step, so group i and its child come
	 * from the same record.
	 */
	private List<GroupStatusEntity> getListData(List<SoProcess> datas) {
		// 每条流程记录为一组，组名为操作时间，子项为备注
		String[] dateArray = new String[datas.size()];
		for (int i = 0; i < dateArray.length; i++) {
			dateArray[i] = datas.get(i).getOptiontime();
		}
		String[][] conentDatas = new String[datas.size()][];
		for (int i = 0; i < conentDatas.length; i++) {
			conentDatas[i] = new String[] { datas.get(i).getRemark() };
		}

		List<GroupStatusEntity> groupList = new ArrayList<GroupStatusEntity>();

		for (int i = 0; i < dateArray.length; i++) {
			GroupStatusEntity group = new GroupStatusEntity();
			group.setGroupName(dateArray[i]);
			List<ChildStatusEntity> childList = new ArrayList<ChildStatusEntity>();
			for (int j = 0; j < conentDatas[i].length; j++) {
				ChildStatusEntity child = new ChildStatusEntity();
				child.setCompleteTime(conentDatas[i][j]);
				child.setIsfinished(true);
				childList.add(child);
			}

			group.setChildList(childList);
			groupList.add(group);
		}
		return groupList;
	}
}
