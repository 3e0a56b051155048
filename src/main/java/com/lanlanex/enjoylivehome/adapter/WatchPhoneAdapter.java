/*
 * Shows a watch's contact entries as rows with a name, a number and an SOS label. The label is
 * visible only for entries whose isWatchSos is true. setData stores the list without notifying, so
 * the caller refreshes the list view after replacing it.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.WatchBean;

import java.util.List;

/**
 * 手表通讯录：名称、号码，SOS号码标出 SOS
 */
public class WatchPhoneAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Null until setData; in that case the list has no rows.
	 */
	private List<WatchBean> datas;
	private LayoutInflater mInflater;

	public WatchPhoneAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<WatchBean> datas) {
		this.datas = datas;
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
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_watch_phone, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.tv_sos = (TextView) convertView.findViewById(R.id.tv_sos);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WatchBean data = datas.get(position);
		holder.tv_name.setText(data.getWatchName());
		holder.tv_phone.setText(data.getWatchPhone());
		// Visibility is set in both cases because a recycled row may still show the SOS label of
		// an earlier entry. GONE also frees the label's space.
		holder.tv_sos.setVisibility(data.isWatchSos() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_phone;
		TextView tv_sos;
	}
}
