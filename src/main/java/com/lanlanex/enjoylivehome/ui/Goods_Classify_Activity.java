/*
 * Lists goods in a grid that can be narrowed by a two-level category picker and ordered by price
 * and by sales. On start it loads the category map, whose keys become the popup's first-level rows
 * after an added 全部 row, and it fetches the unfiltered goods list. The popup rows and the two sort
 * tabs all end in getShoppingDatas, which sends the current parent and child names together with
 * both sort orders. It replaces the grid's data with the result. parent_name and child_name hold
 * the active filter between these calls.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.CategoryListAdapter;
import com.lanlanex.enjoylivehome.adapter.GoodsItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.PageToolResponse;
import com.lanlanex.enjoylivehome.response.ProuctResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 类别(商品分类)
 */
public class Goods_Classify_Activity extends BaseActivity {

	@InjectView(R.id.tab_classify)
	LinearLayout tab_classify;
	@InjectView(R.id.ly_parent)
	LinearLayout ly_parent;
	@InjectView(R.id.text_category)
	TextView text_category;
	@InjectView(R.id.gv_goods)
	GridView gv_goods;
	@InjectView(R.id.tab_price)
	LinearLayout tab_price;
	@InjectView(R.id.tv_price)
	TextView tv_price;
	@InjectView(R.id.tab_sales)
	LinearLayout tab_sales;
	@InjectView(R.id.tv_sale)
	TextView tv_sale;
	private Context mInstance;
	private HeaderLayout mTitleBar;
	private PopupWindow mPopWin;
	/**
	 * Label text that message 0 writes into text_category.
	 */
	private String selectplace = "全部分类";
	private CategoryListAdapter superAdapter;
	/**
	 * Maps each first-level category name to its second-level names, filled from the category
	 * response.
	 */
	private HashMap<String, ArrayList<String>> prouct;
	private Drawable price_desc, price_asc;
	/**
	 * Both sort orders start as desc and go out on every goods request, so changing one keeps the
	 * other in effect.
	 */
	private String price_paixu = "desc";
	private String sale_paixu = "desc";
	LinearLayout layout;
	ListView rootList, childList;
	FrameLayout flChild;
	private GoodsItemAdapter adapter;
	/**
	 * The list most recently shown in the grid; item clicks index into it by grid position.
	 */
	private List<Goods> datas;
	/**
	 * firstItem holds 全部 at index 0 followed by the category keys, so popup row positions line up
	 * with it. secondItem is the child list for the first-level row last tapped.
	 */
	private List<String> firstItem, secondItem;
	private String parent_name, child_name;
	// The first-level entry tapped last in the popup; it becomes parent_name once a child is chosen.
	private String popup_parent;

	@SuppressLint("HandlerLeak")
	private Handler hander = new Handler() {
		// Message 1 dismisses the popup if one has been created; message 0 copies selectplace into
		// the category label.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				text_category.setText(selectplace);
			} else if (msg.what == 1) {
				if (mPopWin != null) {
					mPopWin.dismiss();
				}
			}
		};
	};

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_goods_classify);
		mInstance = this;
	}

	@Override
	public void initView() {
		price_desc = getResources().getDrawable(
				R.drawable.groupon_detial_up_arrow);
		// Each arrow gets bounds equal to its own size, because setCompoundDrawables draws the
		// drawables with the bounds they already carry.
		price_desc.setBounds(0, 0, price_desc.getIntrinsicWidth(),
				price_desc.getIntrinsicHeight());
		price_asc = getResources().getDrawable(
				R.drawable.groupon_detial_down_arrow);
		price_asc.setBounds(0, 0, price_asc.getIntrinsicWidth(),
				price_asc.getIntrinsicHeight());
		initTitleBar();
		// Fetches the category map once; the popup's first-level rows depend on it having arrived.
		MyApplication.getInstance().getMyHttpClient()
				.getProuctArray(UrlConsts.REQUEST_SERVER_URL, UrlConsts.Prouct_Oprate_Code,
						new Callback() {

							@Override
							public void onStart() {

								showLoadingDialog("加载中", false);
							}

							@Override
							public void onSuccess(Object result) {

								dissLoadingDialog();
								ProuctResponse response = (ProuctResponse) result;
								if (response.getCode().equals("1")) {
									showToast(response.getMsg());
									prouct = response.getResponse();
									firstItem = new ArrayList<String>();
									// Keys are copied in the map's iteration order, which HashMap
									// leaves undefined, and 全部 is then inserted at index 0 ahead
									// of them.
									Set<String> keys = prouct.keySet();
									Iterator<String> kIterator = keys
											.iterator();
									while (kIterator.hasNext()) {
										firstItem.add(kIterator.next());
									}
									firstItem.add(0, "全部");
								}
							}

							@Override
							public void onFailure(Object result) {

								// On failure only the dialog is closed; prouct and firstItem keep
								// whatever they held.
								dissLoadingDialog();
							}
						});
	}

	private void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("商品分类", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		adapter = new GoodsItemAdapter(mInstance);
		gv_goods.setAdapter(adapter);
		// A null parent and child is the same pair the 全部 row sends, giving the unfiltered list.
		getShoppingDatas(null, null);
	}

	@Override
	public void initListener() {
		gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(mInstance,
						Goods_Details_Activity.class);
				// The grid was filled from datas, so a grid position picks the tapped goods item
				// passed as the data extra.
				intent.putExtra("data", datas.get(position));
				startActivity(intent);

			}
		});

		super.initListener();
	}

	/**
	 * 按分类和排序获取商品列表
	 */
	private void getShoppingDatas(String parent, String child) {

		// Nulls go in the remaining parameters. On code 1 the result list replaces datas and the
		// grid contents, otherwise the server message is shown. A failure changes nothing on
		// screen.
		MyApplication.getInstance().getMyHttpClient()
				.getPageTool(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PageTool_Oprate_Code, null, parent, child,sale_paixu, price_paixu,null, new Callback() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(Object result) {
						PageToolResponse response = (PageToolResponse) result;
						if (response.getCode().equals("1")) {
							datas = response.getResponse().getResultList();
							adapter.setData(datas);
							adapter.notifyDataSetChanged();
						} else {
							showToast(response.getMsg());
						}
					}

					@Override
					public void onFailure(Object result) {
					}
				});
	}

	@OnClick(R.id.tab_classify)
	public void clickClassify() {

		// The popup is sized from ly_parent's current width and height, so it depends on the
		// layout having already been measured.
		showPopupWindow(ly_parent.getWidth(), ly_parent.getHeight());
	}

	@OnClick(R.id.tab_price)
	public void clickPrice() {

		// For example, the first tap turns desc into asc and tv_price shows price_asc. The list
		// then reloads under the current category filter with the sales order unchanged.
		if (price_paixu.equals("desc")) {
			price_paixu = "asc";
			tv_price.setCompoundDrawables(null, null, price_asc, null);
		} else {
			price_paixu = "desc";
			tv_price.setCompoundDrawables(null, null, price_desc, null);
		}
		getShoppingDatas(parent_name,child_name);
	}

	@OnClick(R.id.tab_sales)
	public void clickSale() {

		// Mirrors clickPrice for the sales order, using the same two arrow drawables.
		if (sale_paixu.equals("desc")) {
			sale_paixu = "asc";
			tv_sale.setCompoundDrawables(null, null, price_asc, null);
		} else {
			sale_paixu = "desc";
			tv_sale.setCompoundDrawables(null, null, price_desc, null);
		}
		getShoppingDatas(parent_name,child_name);
	}

	private void showPopupWindow(int width, int height) {
		// A fresh layout, adapter set and popup are built on every open. The child list starts
		// invisible until a first-level row is chosen.
		layout = (LinearLayout) LayoutInflater.from(mInstance).inflate(
				R.layout.popup_category, null);
		rootList = (ListView) layout.findViewById(R.id.rootcategory);
		superAdapter = new CategoryListAdapter(mInstance, firstItem);
		rootList.setAdapter(superAdapter);
		superAdapter.notifyDataSetChanged();
		flChild = (FrameLayout) layout.findViewById(R.id.child_lay);
		childList = (ListView) layout.findViewById(R.id.childcategory);
		flChild.setVisibility(View.INVISIBLE);

		// The height is two thirds of ly_parent's, multiplied before dividing: a height of 100
		// gives 200 / 3 = 66 pixels. The last argument makes the popup focusable.
		mPopWin = new PopupWindow(layout, width, 2 * height / 3, true);
		// A background drawable is set so the focusable popup can be closed by touches outside it.
		mPopWin.setBackgroundDrawable(new BitmapDrawable());
		// Shown below tab_classify, shifted 5 pixels right and 1 pixel down.
		mPopWin.showAsDropDown(tab_classify, 5, 1);
		mPopWin.update();
		// 第一层listview条目的点击
		rootList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Row 0 is the 全部 entry added in initView, and any other row names a key in
				// prouct.
				if (position != 0) {
					flChild.setVisibility(View.VISIBLE);
					// 第一层category的点击条目
					secondItem = prouct.get(superAdapter.getItem(position)
							.toString());
					// 二层分类
					CategoryListAdapter childcla = new CategoryListAdapter(
							mInstance, secondItem);
					childList.setAdapter(childcla);
					childcla.notifyDataSetChanged();
					// No reload happens here. The goods list is refetched only once a second-level
					// entry is chosen, and only then does this entry become the filter's parent.
					popup_parent = firstItem.get(position);
				} else {
					// 选全部分类时的处理
					if (mPopWin != null) {
						mPopWin.dismiss();
					}
					// Clearing both names removes the filter before the reload. The label is set
					// here directly rather than through the handler.
					text_category.setText("全部");
					parent_name = null;
					child_name = null;
					getShoppingDatas(parent_name, child_name);
					hander.sendEmptyMessage(1);
					
				}
			}
		});
		// 第二层listview条目的点击
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The label shows only the child name, while parent_name comes from the
				// first-level row tapped earlier, held in popup_parent.
				text_category.setText(secondItem.get(position));
				parent_name = popup_parent;
				child_name = secondItem.get(position);
				getShoppingDatas(parent_name, child_name);
				// Dismissal goes through the handler's message 1.
				hander.sendEmptyMessage(1);
			}
		});

	}
}
