/*
 * Fills a grid of service categories, each cell showing an icon from a local drawable resource id
 * and a name. setData replaces the list and calls notifyDataSetChanged itself.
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
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;

import java.util.List;

/**
 * 服务分类网格：图标（drawable id）和名称
 */
public class GridShowAdapter extends BaseAdapter {

	private Context mContext;
	private List<ServiceItemBean> datas;
	private LayoutInflater mInflater;

	public GridShowAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The callers set the data after setAdapter and do not notify, so this refreshes the grid.
	 */
	public void setData(List<ServiceItemBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero before any list is set, so the grid starts empty.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and are not tied to a particular category.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the grid attaches the cell itself.
			convertView = mInflater.inflate(R.layout.adapter_grid_show, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			// A recycled cell keeps its holder, so the icon and name are both reset below.
			holder = (ViewHolder) convertView.getTag();
		}
		ServiceItemBean data = datas.get(position);
		// The bean holds a drawable resource id, so the icon is set locally with no network load.
		holder.iv_icon.setImageResource(data.getService_bg());
		holder.tv_name.setText(data.getService_name());
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
