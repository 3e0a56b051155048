/*
 * Shows one activity's details and its list of applicants. initContentView reads activity_id from
 * the launching Intent. initPresenter attaches the applicant adapter and requests the activity
 * item. When that request succeeds, it fills the text views, stores money, the Activity bean and
 * the process state, labels the join button, and then chains a second request for the sign-up
 * list. clickJoin routes by login state, by whether a parent user id is bound, and by the process
 * value.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ActivityApplyUserAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.bean.Competitor;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ActivityPeopleResponse;
import com.lanlanex.enjoylivehome.response.ItemActivityResponse;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

import java.util.List;

/**
 * 活动详情
 */
public class Activity_Detail_Activity extends BaseActivity {

	@InjectView(R.id.apply_user_listview)
	ListView apply_user_listview;// 报名人员列表
	@InjectView(R.id.bt_join)
	Button bt_join;// 报名
	@InjectView(R.id.activity_name)
	TextView activity_name;// 活动标题
	@InjectView(R.id.activity_type)
	TextView activity_type;// 活动类型
	@InjectView(R.id.activity_date)
	TextView activity_date;// 活动日期
	@InjectView(R.id.activity_add)
	TextView activity_add;// 地址
	@InjectView(R.id.tv_sign_count)
	TextView tv_sign_count;// 报名人数
	@InjectView(R.id.tv_introduce)
	TextView tv_introduce;// 组织简介
	@InjectView(R.id.tv_organization)
	TextView tv_organization;// 主办方
	@InjectView(R.id.tv_count)
	TextView tv_count;// 服务人数
	private Context mInstance;
	private HeaderLayout mTitleBar;
	private String activity_id;
	private String activity_process;// 活动状态
	private ActivityApplyUserAdapter adapter;
	private float money;
	private Activity activity;
	/**
	 * Values of the server's process field. Any other value leaves the button label at its layout
	 * default and makes clickJoin do nothing for a bound user.
	 */
	private final String ACTVITIY_NOT_BEGIN = "0";
	private final String ACTVITIY_IS_BEGIN = "1";
	private final String ACTVITIY_IS_OVER = "2";
	private List<Competitor> data;
	Context context = this;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_detail_apply);
		mInstance = this;
		// getExtras() is used directly, so the caller must supply activity_id as an extra.
		activity_id = getIntent().getExtras().getString("activity_id");
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("活动报名", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity_Detail_Activity.this.finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// The adapter is attached before loading so that initCompetitor can fill it later.
		adapter = new ActivityApplyUserAdapter(mInstance);
		apply_user_listview.setAdapter(adapter);
		initData();
	}

	@OnClick(R.id.bt_join)
	public void clickJoin() {

		// Users who are not logged in go to login. Logged-in users whose parent id fails
		// MyStringUtils.isNotNull or equals "0" get the not-bound toast.
		if (!isLogin()) {
			Intent intent = new Intent(mInstance, Login_Activity.class);
			startActivity(intent);
		} else if (MyStringUtils.isNotNull(getParentUserId())
				&& !getParentUserId().equals("0")) {
			// 判断活动状态，在进行跳转
			if (ACTVITIY_NOT_BEGIN.equals(activity_process)) {
				// This branch is reached only after initData has succeeded, because
				// activity_process stays null until then, so money and activity are already
				// populated here.
				Intent intent = new Intent(mInstance,
						Activity_Msg_Activity.class);
				intent.putExtra("activity_id", activity_id);
				intent.putExtra("money", money);
				// activity is the app's bean class, not android.app.Activity.
				intent.putExtra("data", activity);
				startActivity(intent);
			} else if (ACTVITIY_IS_BEGIN.equals(activity_process)) {
				Intent intent = new Intent(mInstance, Activity_Sign_Activity.class);
				intent.putExtra("data", activity);
				intent.putExtra("activity_id", activity_id);
				startActivity(intent);
			} else if (ACTVITIY_IS_OVER.equals(activity_process)) {
				showToast("活动已结束");
			}
		} else {
			showToast("你尚未绑定老人会员");
		}
	}
	private void initData() {
		// The request sends getParentUserId() with activity_id. onStart shows a loading dialog,
		// and both onSuccess and onFailure dismiss it.
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.get_activity_item(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_ITEM_OPRATE_CODE,
						getParentUserId(), activity_id,
						new Callback() {

							@Override
							public void onSuccess(Object o) {
								dissLoadingDialog();
								ItemActivityResponse response = (ItemActivityResponse) o;
								if (response.getCode().equals("1")) {
									activity = response.getResponse();
									// The title view shows getIntroduce(), and the type view shows
									// getActivity_name().
									activity_name.setText(response.getResponse()
											.getIntroduce());
									activity_type.setText(response.getResponse()
											.getActivity_name());
									activity_date.setText(response.getResponse()
											.getStarttime());
									activity_add.setText(response.getResponse()
											.getAddress());
									tv_sign_count.setText(response.getResponse()
											.getPeople_sign() + "人已报名");
									// 组织简介
									tv_introduce.setText(response.getResponse()
											.getOrg_introduce());
									// 主办方
									tv_organization.setText(response.getResponse()
											.getOrganization());

									money = response.getResponse().getMoney();
									// The process value must be non-null, since equals is called
									// on it directly below.
									activity_process = response.getResponse()
											.getProcess();
									if (activity_process
											.equals(ACTVITIY_NOT_BEGIN)) {
										bt_join.setText("预约报名");
									} else if (activity_process
											.equals(ACTVITIY_IS_BEGIN)) {
										bt_join.setText("进行中");
									} else if (activity_process
											.equals(ACTVITIY_IS_OVER)) {
										bt_join.setText("已结束");
									}
									// The applicant list loads only after the item request
									// succeeds, so a failed item request leaves the list empty.
									initCompetitor();
								} else {
									showToast(response.getMsg());
								}

							}

							@Override
							public void onStart() {
								showLoadingDialog("加载中", false);
							}

							@Override
							public void onFailure(Object o) {
								dissLoadingDialog();
							}
						});
	}

	// 查看活动报名人员
	private void initCompetitor() {
		MyApplication.getInstance().getMyHttpClient()
				.get_activity_sign_people(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_SIGN_PEOPLE_OPRATE_CODE, activity_id, new Callback() {
					// This second request shows no loading dialog; the first dialog was already
					// dismissed.
					@Override
					public void onStart() {
					}
					@Override
					public void onSuccess(Object o) {
						ActivityPeopleResponse response = (ActivityPeopleResponse) o;
						if (response.getCode().equals("1")) {
							data = response.getResponse();
							adapter.setData(data);
							adapter.notifyDataSetChanged();
							// 报名人数
							if (data != null && data.size() > 0) {
								tv_count.setText(data.size() + "人");
							}
						} else {
							showToast(response.getMsg());
						}
					}
					@Override
					public void onFailure(Object o) {
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

}
