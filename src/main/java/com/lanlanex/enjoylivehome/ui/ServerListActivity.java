/*
 * Lists the services of one group, identified by the id extra of the starting intent, and routes a
 * tap on a service. init_service_list fetches the groups over HTTP and hands them to
 * ListItemAdapter. The adapter reports a chosen Service through callBack, which sends the user to
 * login, to First_Order_Activity, or to a dialog that leads to Bind_List_Activity.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ListItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.bean.ServiceGroup;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.response.HomeServiceResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

import java.util.List;

public class ServerListActivity extends BaseActivity {

	@InjectView(R.id.lv_servers)
	ListView lv_servers;

	private Context mContext;
	private ListItemAdapter adapter;
	private HeaderLayout mTitleBar;
	private List<ServiceGroup> serviceList;
	public static final String tips = "预约需要选择绑定老人,去绑定?";
	private NotiDialog notiDialog;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_server_list);
		mContext = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	/**
	 * 设置顶部标题的相关信息
	 */
	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("服务列表", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Login is checked first; a logged-in user whose parent user id is empty or "0" gets the
	 * dialog instead of First_Order_Activity, which receives the Service as the service extra.
	 */
	ListItemAdapter.CallBack callBack = new ListItemAdapter.CallBack() {

		@Override
		public void callBack(Service data) {
			if (!isLogin()) {
				Intent intent = new Intent(mContext, Login_Activity.class);
				startActivity(intent);
			} else {
				if (MyStringUtils.isNotNull(getParentUserId()) && !getParentUserId().equals("0")) {
					Intent intent = new Intent(mContext, First_Order_Activity.class);
					intent.putExtra("service", data);
					startActivity(intent);
				} else {
					showDialog();
				}
			}
		}
	};

	@Override
	public void initPresenter() {
		adapter = new ListItemAdapter(mContext, callBack);
		lv_servers.setAdapter(adapter);
		init_service_list();
	}

	private void init_service_list() {
		MyApplication.getInstance().getMyHttpClient()
				.home_service_list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.SERVICE_INFO_OPRATE_CODE, getIntent().getExtras().getString("id"), new Callback() {

					@Override
					public void onSuccess(Object object) {
						HomeServiceResponse response = (HomeServiceResponse) object;
						// Code "1" marks success; any other code shows the server message and
						// leaves the list unchanged.
						if (response.getCode().equals("1")) {
							serviceList = response.getResponse();
							adapter.setData(serviceList);
							adapter.notifyDataSetChanged();
						} else {
							showToast(response.getMsg());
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

	/**
	 * The dialog is created once and reused; its title, button texts and listeners are set after
	 * each show() and only when it was not already showing.
	 */
	private void showDialog() {
		if (notiDialog == null) {
			notiDialog = new NotiDialog(mContext, tips);
		}
		if (!notiDialog.isShowing()) {
			notiDialog.show();
			notiDialog.setTitleStr("提示");
			notiDialog.setOkButtonText("去选择");
			notiDialog.setCancelButtonText("不了");
			notiDialog.setPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, 
							Bind_List_Activity.class);
					startActivity(intent);
				}
			}).setNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}
}
