/*
 * Searches goods by keyword, lists the results, and opens the details screen with the tapped goods
 * object. onCreate sets the layout, looks up the views, then calls initView, which must come after
 * the lookups because it uses those fields. The search button sends a non-empty trimmed keyword to
 * getShoppingDatas. Its success callback replaces datas and hands it to the adapter, and the item
 * click reads from that same list.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GoodsItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.PageToolResponse;
import com.lanlanex.enjoylivehome.util.CommonTools;
import com.lanlanex.enjoylivehome.util.MyStringUtils;
import com.lanlanex.enjoylivehome.widgets.AutoClearEditText;
import com.lanlanex.enjoylivehome.widgets.BaActivity;

import java.util.List;

public class SearchActivity extends BaActivity {
	private AutoClearEditText mEditText = null;
	private ImageButton mImageButton = null;
	private ListView search_list;
	private GoodsItemAdapter adapter;
	/**
	 * Null until the first successful search, because it is assigned only in the success callback.
	 */
	private List<Goods> datas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mEditText = (AutoClearEditText) findViewById(R.id.search_edit);
		mImageButton = (ImageButton) findViewById(R.id.search_button);
		search_list = (ListView) findViewById(R.id.search_list);
	}

	@Override
	protected void initView() {
		adapter=new GoodsItemAdapter(SearchActivity.this);
		search_list.setAdapter(adapter);
		mEditText.requestFocus();
		mImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Input of only spaces is empty after trimming, so it shows the prompt instead of
				// sending a request.
				if (MyStringUtils.isNotNull(mEditText.getText().toString().trim())){
					getShoppingDatas(mEditText.getText().toString().trim());
				}else{
					CommonTools.showShortToast(SearchActivity.this,"请输入搜索关键字");
				}
			}
		});

		search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(SearchActivity.this,Goods_Details_Activity.class);
				// position indexes datas, so datas and the adapter data must change together.
				intent.putExtra("data",datas.get(position));
				startActivity(intent);
			}
		});

	}

	/**
	 * 商品列表
	 */
	private void getShoppingDatas(String goodsname) {
		// Only the keyword is sent, and the other five query arguments are null.
		MyApplication.getInstance().getMyHttpClient().getPageTool(UrlConsts.REQUEST_SERVER_URL, UrlConsts.PageTool_Oprate_Code, goodsname, null, null, null, null, null, new Callback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(Object data) {
				PageToolResponse r = (PageToolResponse) data;
				// Any code other than "1" leaves the previous datas and list contents as they
				// were, and so does onFailure.
				if (r.getCode().equals("1")) {
					datas=r.getResponse().getResultList();
					adapter.setData(datas);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Object data) {

			}
		});
	}
}
