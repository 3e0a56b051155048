/*
 * Shows the community activity list fetched from the server and opens a detail screen for a tapped
 * row. initPresenter loads the arrow icons and sort label arrays, attaches the adapter and starts
 * the request. The callback stores the returned list in datas and hands that same list to the
 * adapter, so a row position indexes both. Each of the two sort headers builds a fresh dropdown
 * PopupWindow into the shared paixu_pop field, highlights the index remembered for that header,
 * and on selection writes the chosen label and index back. The header arrow turns up when a popup
 * opens and back down when it is dismissed.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ActivityListItemAdapter;
import com.lanlanex.enjoylivehome.adapter.SortItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ActvitityResponse;

import java.util.List;

/**
 * 社区活动
 * 
 */
public class Activity_List_Activity extends BaseActivity {
	@InjectView(R.id.layout_sort_time)
	LinearLayout layout_sort_time;// 排序
	@InjectView(R.id.layout_sort_default)
	LinearLayout layout_sort_default;
	@InjectView(R.id.sort_time_title)
	TextView sort_time_title;
	@InjectView(R.id.sort_default_title)
	TextView sort_default_title;
	@InjectView(R.id.activity_listview)
	ListView activity_listview;
	@InjectView(R.id.empty_view)
	TextView empty_view;
	private ActivityListItemAdapter adapter;
	private Activity_List_Activity mInstance;
	private PopupWindow paixu_pop;
	private List<Activity> datas;
	private String[] sort_time_list;
	private String[] sort_default_list;
	/**
	 * Index of the chosen time sort label, passed to setSelect so a reopened popup marks the
	 * current choice; it starts at the first entry.
	 */
	private int sort_time_position = 0;
	/**
	 * Selected index for the default sort dropdown, read by initDefauultSortPopwindow and updated
	 * on item click.
	 */
	private int sort_default_time = 0;
	private HeaderLayout mTitleBar;
	/**
	 * Arrows drawn at the right of the sort titles; initData gives them bounds because
	 * setCompoundDrawables uses a drawable's existing bounds and draws nothing when they are
	 * empty.
	 */
	private Drawable icon_arrow_up, icon_arrow_down;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_classify_list);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
		// The ListView shows empty_view whenever the adapter reports no rows, which covers the
		// time before the request returns and a response with a non-success code.
		activity_listview.setEmptyView(empty_view);
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("文体活动",
				R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// initData has to run before a header is tapped, because the header click listeners and
		// popups use the drawables and label arrays it fills.
		initData();
		adapter = new ActivityListItemAdapter(mInstance);
		activity_listview.setAdapter(adapter);
		get_activity_list();
	}

	@Override
	public void initListener() {
		activity_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mInstance, Activity_Detail_Activity.class);
				// datas is assigned only in the success callback, and the adapter holds the same
				// list, so position lines up with the tapped row; the id is sent as a String
				// extra.
				intent.putExtra("activity_id", String.valueOf(datas.get(position).getActivity_id()));
				startActivity(intent);
			}
		});
		layout_sort_time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new popup is built on every tap and replaces paixu_pop, so the field always
				// refers to the most recently opened dropdown.
				initTimeSortPopwindow(sort_time_list);
				paixu_pop.showAsDropDown(v);
				sort_time_title.setCompoundDrawables(null, null, icon_arrow_up, null);
			}
		});
		layout_sort_default.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initDefauultSortPopwindow(sort_default_list);
				paixu_pop.showAsDropDown(v);
				sort_default_title.setCompoundDrawables(null, null, icon_arrow_up, null);
			}
		});
		super.initListener();
	}

	private void get_activity_list() {
		MyApplication
		.getInstance()
		.getMyHttpClient()
		.get_activity_list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_LIST_OPRATE_CODE,
				get_UserId(), null,null,null,null,getParentUserId(),
				new Callback() {

					@Override
					public void onSuccess(Object result) {
						ActvitityResponse response = (ActvitityResponse) result;
						// A code of "1" counts as success; any other code shows the server message
						// and leaves the current list unchanged.
						if (response.getCode().equals("1")) {
							datas = response.getResponse();
							adapter.setData(datas);
							adapter.notifyDataSetChanged();
						}else {
							showToast(response.getMsg());
						}
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(Object error) {
					}
				});
	}

	private void initData() {
		Resources resouce = getResources();
		icon_arrow_up = resouce
				.getDrawable(R.drawable.groupon_detial_up_arrow);
		// Bounds are set to the minimum size, so a drawable with a 24 by 24 minimum gets bounds
		// (0, 0, 24, 24).
		icon_arrow_up.setBounds(0, 0, icon_arrow_up.getMinimumWidth(),
				icon_arrow_up.getMinimumHeight());
		icon_arrow_down = resouce
		.getDrawable(R.drawable.groupon_detial_down_arrow);
		icon_arrow_down.setBounds(0, 0, icon_arrow_down.getMinimumWidth(),
				icon_arrow_down.getMinimumHeight());
		sort_time_list = resouce.getStringArray(R.array.sort_time_list);
		sort_default_list = resouce.getStringArray(R.array.sort_default_list);
	}

	/**
	 * 按时间排序显示
	 */
	private void initTimeSortPopwindow(final String[] datas) {
		View pop_view = getLayoutInflater().inflate(
				R.layout.paixu_pop_layout, null);
		ListView data_view = (ListView) pop_view
				.findViewById(R.id.listView_paixu);
		final SortItemAdapter paixuAdapter = new SortItemAdapter(this);
		data_view.setAdapter(paixuAdapter);
		paixuAdapter.setData(datas);
		// Highlights the previously chosen entry: after picking the third label sort_time_position
		// is 2, and that row is marked when the popup reopens.
		paixuAdapter.setSelect(sort_time_position);
		paixuAdapter.notifyDataSetChanged();
		paixu_pop = new PopupWindow(pop_view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// A transparent background together with setFocusable and setOutsideTouchable lets a tap
		// outside the popup or the back key dismiss it.
		paixu_pop.setBackgroundDrawable(new ColorDrawable(0));
		paixu_pop.setFocusable(true);
		paixu_pop.setOutsideTouchable(true);
		paixu_pop.update();

		data_view.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The label is read from sort_time_list, the same array passed in as datas, so
				// position maps to the shown text.
				sort_time_title.setText(sort_time_list[position]);
				sort_time_position=position;
				paixu_pop.dismiss();

			}
		});
		// Dismissal by any route, whether selection, an outside tap or back, restores the down
		// arrow.
		paixu_pop.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				sort_time_title.setCompoundDrawables(null, null, icon_arrow_down, null);
			}
		});
	}
	/**
	 * 默认排序
	 */
	private void initDefauultSortPopwindow(final String[] datas) {
		View pop_view = getLayoutInflater().inflate(
				R.layout.paixu_pop_layout, null);
		ListView data_view = (ListView) pop_view
				.findViewById(R.id.listView_paixu);
		final SortItemAdapter paixuAdapter = new SortItemAdapter(this);
		data_view.setAdapter(paixuAdapter);
		paixuAdapter.setData(datas);
		// Uses sort_default_time, so this dropdown keeps its own selection apart from the time
		// dropdown.
		paixuAdapter.setSelect(sort_default_time);
		paixuAdapter.notifyDataSetChanged();
		paixu_pop = new PopupWindow(pop_view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		paixu_pop.setBackgroundDrawable(new ColorDrawable(0));
		paixu_pop.setFocusable(true);
		paixu_pop.setOutsideTouchable(true);
		paixu_pop.update();

		data_view.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				sort_default_title.setText(sort_default_list[position]);
				sort_default_time=position;
				paixu_pop.dismiss();

			}
		});
		paixu_pop.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				sort_default_title.setCompoundDrawables(null, null, icon_arrow_down, null);

			}
		});
	}
}
