/*
 * Fills a grid with time-slot strings, one TextView per cell. setData calls notifyDataSetChanged
 * itself, so the grid redraws as soon as the list is replaced. A null or empty list shows no
 * cells.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

import java.util.List;

/**
 * 预约时间网格（"08:00" 等时间段）
 */
public class TiemShowGridAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference; the strings are shown exactly as given, with no parsing or formatting.
	 */
	private List<String> datas;
	private LayoutInflater mInflater;

	public TiemShowGridAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The caller sets the data after setAdapter and does not notify, so this refreshes the grid.
	 */
	public void setData(List<String> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each cell's TextView is found once and cached in the tag, so recycled cells only receive
		// new text.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_tiem_show_grid, parent, false);
			holder = new ViewHolder();
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_time.setText(datas.get(position));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_time;
	}
}
