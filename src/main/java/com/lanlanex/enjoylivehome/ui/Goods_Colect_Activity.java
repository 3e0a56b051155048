/*
 * Shows the collected goods for the user id from get_UserId in a swipe list whose single swipe
 * action deletes an entry. initPresenter sets the empty view and adapter, then getColect fetches
 * the collection and stores it in datas. Row taps and deletes both use datas by list position. A
 * delete first asks the server to remove the entry by its collect id and drops the row locally
 * only after a success code.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GoodsColectAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Collect_goods;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.UserGoodsColect;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenu;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuCreator;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuItem;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

import java.util.List;

/**
 * 收藏(商品)
 * @ClassName: Goods_Colect_Activity 
 */
public class Goods_Colect_Activity extends BaseActivity {

	@InjectView(R.id.colect_listview)
	SwipeMenuListView colect_listview;
	@InjectView(R.id.tv_empty)
	TextView tv_empty;
	private Context mInstance;
	private HeaderLayout mTitleBar;
	private GoodsColectAdapter adapter;
	private List<Collect_goods> datas;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_colect_goods);
		mInstance = this;
	}

	@Override
	public void initView() {
		initTitleBar();
		initRightView();
	}

	private void initRightView() {
		// Every row gets the same menu with one delete item, so menu index 0 is the delete action.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {

				SwipeMenuItem deleteItem = new SwipeMenuItem(mInstance);
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// The width is given in dp and converted, so the button keeps its physical size
				// across screen densities.
				deleteItem.setWidth(dp2px(90));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);

			}
		};
		colect_listview.setMenuCreator(creator);
		colect_listview
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
							int index) {
						switch (index) {
						case 0:
							// 点击了删除
							delete_add(position);
							break;

						default:
							break;
						}
					}
				});
		colect_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 跳转到商品详情页面
				Intent intent = new Intent(mInstance,
						Goods_Details_Activity.class);
				// Rows come from datas, so the position picks the collected item passed to the
				// details screen as the data extra.
				intent.putExtra("data", datas.get(position));
				startActivity(intent);

			}
		});
	}

	protected void delete_add(int index) {

		// The collect id is converted to text by string concatenation before it is sent.
		MyApplication.getInstance().getMyHttpClient()
				.delete_collect_good_byId(UrlConsts.REQUEST_SERVER_URL, UrlConsts.DELETE_COLLECT_GOOD_CODE,
						datas.get(index).getCollect_id()+"", new Callback() {

							public void onStart() {

								showLoadingDialog("正在删除收藏商品", true);

							}

							public void onSuccess(Object result) {

								dissLoadingDialog();
								Response response = (Response) result;
								// The row is removed only after the server reports code 1. The
								// size check skips the removal when the list holds nothing.
								if (response.getCode().equals("1")) {
									if (datas != null && datas.size() > 0) {
										datas.remove(index);
										adapter.notifyDataSetChanged();
									}
								}
								else {
									showToast(response.getMsg());
								}
							}

							public void onFailure(Object result) {

								dissLoadingDialog();
								// A failed request leaves the list and datas unchanged.
								showToast("商品删除失败");

							}
						});

	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("收藏", R.drawable.back_icon_bg);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	@Override
	public void initPresenter() {
		// With the empty view set, tv_empty appears in place of the list whenever the adapter has
		// no rows, including before the fetch returns.
		colect_listview.setEmptyView(tv_empty);
		adapter = new GoodsColectAdapter(mInstance);
		colect_listview.setAdapter(adapter);
		getColect();

	}

	@Override
	public void initListener() {

		super.initListener();
	}

	private void getColect() {
		// The user id is passed straight to the collection request.
		String user_id = get_UserId();

		MyApplication.getInstance().getMyHttpClient()
				.getUserColect(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_COLECT_CODE, user_id,
						new Callback() {

							@Override
							public void onStart() {

								showLoadingDialog("加载中", false);

							}

							@Override
							public void onSuccess(Object result) {
								dissLoadingDialog();
								UserGoodsColect response = (UserGoodsColect) result;
								if (response.getCode().equals("1")) {
									// datas becomes the list later indexed by row taps and
									// deletes.
									datas = response.getResponse();
									adapter.setData(datas);
									adapter.notifyDataSetChanged();
								} else {
									showToast(response.getMsg());
								}

							}

							@Override
							public void onFailure(Object result) {
								dissLoadingDialog();
								// On failure the dialog closes and showNetError reports it, while
								// datas keeps its previous value.
								showNetError();
							}
						});
	}

	/**
	 * dp转px
	 */
	private int dp2px(int dp) {
		// applyDimension scales by the display density and the cast truncates: 90 dp is 180 px at
		// density 2.0 and 135 px at density 1.5.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
