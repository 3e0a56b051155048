/*
 * Shows address search results as a title over a detailed address, reusing row views through a
 * holder kept in the row's tag. setData only swaps the list reference, so the caller must call
 * notifyDataSetChanged for the list to redraw.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.AddressSelectBean;

import java.util.List;

/**
 * 地址搜索结果：标题和详细地址
 */
public class AddressSelectAdapter extends BaseAdapter {

	private Context mContext;
	private List<AddressSelectBean> datas;
	private LayoutInflater mInflater;

	public AddressSelectAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<AddressSelectBean> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Returns zero while no list is set, so rows are only requested once data exists.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the row to the list itself.
			convertView = mInflater.inflate(R.layout.adapter_address_select, parent, false);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses its holder; both texts are rewritten below so that no stale
			// address remains.
			holder = (ViewHolder) convertView.getTag();
		}
		AddressSelectBean data = datas.get(position);
		holder.tv_title.setText(data.getAddress_title());
		holder.tv_address.setText(data.getAddress_detail());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_title;
		TextView tv_address;
	}
}
