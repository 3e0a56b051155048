/*
 * Lists SOS alarm records, one row each with the address and time taken from SosAlarmBean. Row
 * views are recycled through a holder tag, and the caller must call notifyDataSetChanged after
 * setData.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.SosAlarmBean;

import java.util.List;

/**
 * SOS报警记录：地址和时间
 */
public class AlarmListAdapter extends BaseAdapter {

	private Context mContext;
	private List<SosAlarmBean> datas;
	private LayoutInflater mInflater;

	public AlarmListAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<SosAlarmBean> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Zero when no list is set, so the list stays empty until setData.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so ids change when records are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the list attaches the row on its own.
			convertView = mInflater.inflate(R.layout.adapter_alarm_list, parent, false);
			holder = new ViewHolder();
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			// Recycled rows keep their holder, and both fields are overwritten for the new record.
			holder = (ViewHolder) convertView.getTag();
		}
		SosAlarmBean data = datas.get(position);
		holder.tv_address.setText(data.getAddress());
		holder.tv_time.setText(data.getTime());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_address;
		TextView tv_time;
	}
}
