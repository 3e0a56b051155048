/*
 * Shows a plain list of strings, one text view per row, in a popup. setData stores the list and
 * redraws it at once.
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
 * 弹窗里的文字列表（绑定老人的关系名）
 */
public class PopwindowAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> datas;
	private LayoutInflater mInflater;

	public PopwindowAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The callers set the data after setAdapter and do not notify, so this refreshes the list.
	 */
	public void setData(List<String> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until a list is set, so the popup list starts empty.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they follow the order of the string list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the list attaches the row itself.
			convertView = mInflater.inflate(R.layout.adapter_popwindow, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder, and its text is replaced below.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(datas.get(position));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
	}
}
