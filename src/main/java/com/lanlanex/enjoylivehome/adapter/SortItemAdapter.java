/*
 * Renders sort options from a string array. The row whose index equals select is drawn blue with
 * its check icon shown; the others are gray with the icon hidden. setData and setSelect only store
 * values, so the list redraws after the caller notifies.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 排序弹窗：排序项文字，当前选中的一项高亮并打勾
 */
public class SortItemAdapter extends BaseAdapter {

	private Context mContext;
	private String[] datas;
	private LayoutInflater mInflater;
	/**
	 * Index of the highlighted row. It defaults to 0, so the first option is marked until
	 * setSelect runs, and an out-of-range value such as -1 marks none.
	 */
	private int select;

	public SortItemAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(String[] datas) {
		this.datas = datas;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_sort_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(datas[position]);
		// Both branches set color and visibility because a recycled row still carries the look of
		// the position it showed last.
		if (position == select) {
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
			holder.iv_select.setVisibility(View.VISIBLE);
		} else {
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
			holder.iv_select.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		ImageView iv_select;
	}
}
