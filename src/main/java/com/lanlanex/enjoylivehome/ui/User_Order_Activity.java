/*
 * Lists the user's orders, filtered by one of four states picked with radio buttons. Each change
 * of the checked button sets the state field to "0" through "3" and calls initData. initData sends
 * the user id and the state to the server, then puts a new GoodsTicketAdapter on the list. Each
 * new adapter gets a comment callback that opens To_Comment_Activity with request code 1. When
 * that screen returns result code 2, the orders for state "3" are loaded again. The state field is
 * shared by the listener, the first load and the adapters built in the request callback.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GoodsTicketAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Gorder;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.GoodsTicketResponse;

import java.util.ArrayList;

/**
 * 我的订单
 * 
 */
public class User_Order_Activity extends BaseActivity {

	@InjectView(R.id.rg_layout)
	RadioGroup rg_layout;

	@InjectView(R.id.rb_order_fahuo)
	RadioButton rb_order_fahuo;

	@InjectView(R.id.rb_order_paisong)
	RadioButton rb_order_paisong;

	@InjectView(R.id.rb_order_finish)
	RadioButton rb_order_finish;

	@InjectView(R.id.rb_order_comment)
	RadioButton rb_order_comment;

	@InjectView(R.id.order_listview)
	ListView order_listview;

	@InjectView(R.id.empty_view)
	TextView empty_view;

	private HeaderLayout mTitleBar;
	private GoodsTicketAdapter adapter;
	/**
	 * Current filter code. It starts at "0", which matches the rb_order_fahuo button that
	 * initPresenter checks.
	 */
	private String state = "0";
	private Context mInstance;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_mine_order);
		// Kept as the Context for adapters that are built inside the request callback.
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
	}

	@Override
	public void initListener() {
		rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the buttons to codes: fahuo is "0", paisong "1", finish "2" and comment
				// "3". Any other id changes nothing and loads nothing.
				switch (checkedId) {
				case R.id.rb_order_fahuo:
					state = "0";
					initData(state);
					break;
				case R.id.rb_order_paisong:
					state = "1";
					initData(state);
					break;
				case R.id.rb_order_finish:
					state = "2";
					initData(state);
					break;
				case R.id.rb_order_comment:
					state = "3";
					initData(state);
					break;
				default:
					break;
				}
			}
		});

	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("我的订单", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		// The empty view appears whenever the adapter has no rows, including the adapter built
		// with null data after a failed response.
		order_listview.setEmptyView(empty_view);
		// Checks the first button so the group matches the initial state "0" before the first
		// load.
		rg_layout.check(rb_order_fahuo.getId());
		initData(state);
	}

	/**
	 * The server filters by proid. The adapter built on success is given the state field, not
	 * proid.
	 */
	private void initData(String proid) {
		MyApplication.getInstance().getMyHttpClient()
				.check_goods_status(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_CHECK_STATU_OPRATE_CODE, get_UserId(), proid, new Callback() {

					@Override
					public void onSuccess(Object object) {
						dissLoadingDialog();
						GoodsTicketResponse response = (GoodsTicketResponse) object;
						// Code "1" means success. Any other code gets an adapter with null data
						// and shows the server's message as a toast.
						if (response.getCode().equals("1")) {
							ArrayList<Gorder> datas = (ArrayList<Gorder>) response.getResponse();
							adapter = new GoodsTicketAdapter(mInstance, state, datas);
							order_listview.setAdapter(adapter);
						} else {
							adapter = new GoodsTicketAdapter(mInstance, state, null);
							order_listview.setAdapter(adapter);
							showToast(response.getMsg());
						}
						// Set on both branches, after the adapter is replaced, so the adapter from
						// each reload gets its own comment callback.
						adapter.setCommentCallback(new GoodsTicketAdapter.OnclickComment_callback() {

							@SuppressLint("NewApi")
							@Override
							public void onClickComment_callback(Bundle bundle) {
								Intent intent = new Intent(User_Order_Activity.this, To_Comment_Activity.class);
								intent.putExtras(bundle);
								// Request code 1 is the value onActivityResult checks for.
								startActivityForResult(intent, 1);
							}
						});
					}

					@Override
					public void onStart() {
						// The loading dialog cannot be cancelled. onSuccess and onFailure both
						// dismiss it.
						showLoadingDialog("加载中", false);
					}

					@Override
					public void onFailure(Object object) {
						dissLoadingDialog();
					}

				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Example: the comment screen finishes with result code 2 for request 1, and the list
		// reloads with "3". Any other pair of codes leaves the list as it is.
		if (requestCode == 1 && resultCode == 2) {
			initData("3");
		}
	}
}
