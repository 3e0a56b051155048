/*
 * Shows one goods item taken from the launching intent and lets the user collect it, add it to the
 * cart, open the cart or dial a number. initContentView reads the Goods from the "data" extra, and
 * every later step reads intent_data, so it must run before initView and initPresenter. initView
 * fills the header views from that object. initPresenter attaches the comment adapter and then
 * requests the details; the reply's comment list fills the ListView and the count. The collect and
 * cart requests follow one pattern: show a loading dialog on start, dismiss it on either outcome,
 * and toast the server's message on success.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.CommentAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.GoodsDetaiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Goods_Details_Activity extends BaseActivity {

	private Context mInstance;
	private HeaderLayout mTitleBar;
	@InjectView(R.id.goods_bg)
	ImageView goods_bg;
	@InjectView(R.id.goods_price)
	TextView goods_price;
	@InjectView(R.id.goods_intrduce)
	TextView goods_intrduce;
	@InjectView(R.id.goods_address)
	TextView goods_address;
	@InjectView(R.id.my_lv)
	ListView my_lv;
	@InjectView(R.id.tv_count)
	TextView tv_count;
	@InjectView(R.id.tv_add)
	TextView tv_add;
	@InjectView(R.id.iv_cart)
	ImageView iv_cart;
	@InjectView(R.id.iv_phone)
	ImageView iv_phone;
	@InjectView(R.id.tv_number)
	TextView tv_number;
	private Goods intent_data;
	private List<Map<String, String>> list = new ArrayList<>();
	private CommentAdapter adapter;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_goods_detail);
		// getExtras() is null when the intent carries no extras, so callers must always put a
		// Serializable Goods under "data".
		intent_data = (Goods) getIntent().getExtras().getSerializable("data");
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
		// The image address is the server prefix followed by the goods' relative image path.
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + intent_data.getGoodsimage(),
				goods_bg);
		// The embedded newline puts the label and the price on separate lines.
		goods_price.setText("售价\n￥" + intent_data.getPrice());
		goods_intrduce.setText(intent_data.getGoodsname() + "\n销量:"
				+ intent_data.getSalesvolume());
		goods_address.setText("发货地:" + intent_data.getShopaddress());
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBarRightText("商品详情", "收藏", R.drawable.back_icon_bg);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setRightTvListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addColect();
			}
		});
	}

	@Override
	public void initPresenter() {
		// The adapter is set before getDatas so that the request callback always has one to fill.
		adapter = new CommentAdapter(mInstance);
		my_lv.setAdapter(adapter);
		getDatas();
	}

	@OnClick(R.id.tv_add)
	public void clickAdd() {
		addCart();
	}

	@OnClick(R.id.iv_cart)
	public void clickToCart() {
		Intent intent = new Intent(mInstance, Goods_Cart_Activity.class);
		startActivity(intent);
	}

	@OnClick(R.id.iv_phone)
	public void clickPhone() {
		// ACTION_DIAL opens the dialer with the number filled in rather than placing the call; the
		// number is whatever text tv_number shows at tap time.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ tv_number.getText().toString()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 添加商品收藏
	 */
	private void addColect() {
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.getCollects(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_ADD_COLECT_CODE, get_UserId(),
						String.valueOf(intent_data.getGoods_id()),
						new Callback() {

							@Override
							public void onSuccess(Object t) {
								// The dialog opened in onStart is closed on both success and
								// failure; only success shows the server's message.
								dissLoadingDialog();
								Response response = (Response) t;
								showToast(response.getMsg());
							}

							@Override
							public void onStart() {
								showLoadingDialog("操作中", false);
							}

							@Override
							public void onFailure(Object t) {
								dissLoadingDialog();
							}
						});
	}

	/**
	 * 添加到购物车
	 */
	private void addCart() {
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.addToCart(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_ADD_CARTS_CODE, get_UserId(),
						String.valueOf(intent_data.getGoods_id()), "1",
						new Callback() {

							@Override
							public void onSuccess(Object t) {
								dissLoadingDialog();
								Response response = (Response) t;
								showToast(response.getMsg());
							}

							@Override
							public void onStart() {
								showLoadingDialog("操作中", false);
							}

							@Override
							public void onFailure(Object t) {
								dissLoadingDialog();
							}
						});
	}

	/**
	 * 获取商品详情数据
	 */
	private void getDatas() {
		MyApplication
				.getInstance()
				.getMyHttpClient()
				.getGoodsDetails(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_DETAILS_CODE,
						String.valueOf(intent_data.getGoods_id()),
						new Callback() {

							@Override
							public void onSuccess(Object t) {
								GoodsDetaiResponse response = (GoodsDetaiResponse) t;
								// Only code "1" counts as success; any other code, like a failure,
								// leaves the list, the adapter and the count as they were.
								if (response.getCode().equals("1")) {
									list = (List<Map<String, String>>) response
											.getResponse().get("comment");
									// 显示评论
									adapter.setData(list);
									adapter.notifyDataSetChanged();
									// A missing comment entry gives a null list, which is shown as
									// zero; with three comments the label reads "(共3条)".
									int count = list == null ? 0 : list.size();
									tv_count.setText("(共" + count + "条)");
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
