/*
 * Lists cities by name and shows a tick icon beside each city whose selection flag is true.
 * setData replaces the list and redraws at once, so the icons follow whatever flags the caller has
 * set in the beans.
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
import com.lanlanex.enjoylivehome.bean.CityBean;

import java.util.List;

/**
 * 城市列表，选中的城市显示勾选图标
 */
public class CityItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<CityBean> datas;
	private LayoutInflater mInflater;

	public CityItemAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The first call comes right after setAdapter without a notify, so this refreshes the list.
	 */
	public void setData(List<CityBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until a list is set, so the list shows empty rather than failing.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and do not follow a city when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the row to the list.
			convertView = mInflater.inflate(R.layout.adapter_city_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder, so the name and icon are both reset below.
			holder = (ViewHolder) convertView.getTag();
		}
		CityBean data = datas.get(position);
		holder.tv_name.setText(data.getCity_name());
		// Visibility is set in both cases, so a recycled row never keeps the tick of an earlier
		// selected city. GONE also frees the icon's space.
		holder.iv_select.setVisibility(data.isIs_select() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		ImageView iv_select;
	}
}
