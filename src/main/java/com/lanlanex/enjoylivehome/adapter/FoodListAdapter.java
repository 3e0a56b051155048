/*
 * Lists meal items from ShoppingBean, one row each with name, description and price. setData swaps
 * the list and calls notifyDataSetChanged itself, so the list redraws at once.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ShoppingBean;

import java.util.List;

/**
 * 膳食列表：名称、说明和价格
 */
public class FoodListAdapter extends BaseAdapter {

	private Context mContext;
	private List<ShoppingBean> datas;
	private LayoutInflater mInflater;

	public FoodListAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The caller sets the data after setAdapter and does not notify, so this refreshes the list.
	 */
	public void setData(List<ShoppingBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero before any list is set, so the list starts empty.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the list attaches the row on its own.
			convertView = mInflater.inflate(R.layout.adapter_food_list, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder, and every field is rewritten below.
			holder = (ViewHolder) convertView.getTag();
		}
		ShoppingBean data = datas.get(position);
		holder.tv_name.setText(data.getShopping_name());
		holder.tv_content.setText(data.getShopping_declare());
		// The currency sign is prepended to whatever the bean holds, so a price of 12.5 shows as
		// ￥12.5.
		holder.tv_price.setText("￥" + data.getShopping_price());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_content;
		TextView tv_price;
	}
}
