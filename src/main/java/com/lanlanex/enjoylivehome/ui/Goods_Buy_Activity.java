/*
 * Shows a checkout summary for a list of cart items passed in the launching Intent: the items fill
 * a GoodsHejiAdapter list and their total is shown as 合计.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GoodsHejiAdapter;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Shoppingcart;

import java.util.List;

public class Goods_Buy_Activity extends BaseActivity {

	@InjectView(R.id.shopping_listview)
	ListView shopping_listview;

	@InjectView(R.id.tv_price)
	TextView tv_price;

	private List<Shoppingcart> datas;

	private Context mInstance;

	@Override
	public void initContentView() {
		setContentView(R.layout.buy_now_a);
		mInstance = this;
		// The extras must hold "datas", since initView uses it without a null check.
		datas = (List<Shoppingcart>) getIntent().getExtras()
				.getSerializable("datas");
	}

	@Override
	public void initView() {

		float price = 0.0f;
		for (int i = 0; i < datas.size(); i++) {
			float unitPrice = datas.get(i).getPrice();
			price += datas.get(i).getGetcount()
					* unitPrice;
		}

		// Rounds to two decimals: 3 × 1.25 + 1 × 0.999 = 4.749, times 100 is 474.9, Math.round
		// gives 475, and dividing by 100f gives 4.75.
		tv_price.setText("合计:" + String.valueOf(Math.round(price * 100) / 100f));
	}

	@Override
	public void initPresenter() {
		GoodsHejiAdapter adapter = new GoodsHejiAdapter(mInstance);
		shopping_listview.setAdapter(adapter);
		if (datas != null) {
			LogUtils.e("~~~~~~~~~" + datas.size());
			adapter.setData(datas);
		}
	}
}
