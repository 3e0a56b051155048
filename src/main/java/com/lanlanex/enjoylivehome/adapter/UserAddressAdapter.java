/*
 * Lists UserAddress entries as rows showing the receiver, the phone and a single address line.
 * getView reuses recycled rows through a ViewHolder and rebuilds the three texts for each
 * position. getCount returns zero until a list is set.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.UserAddress;

import java.util.List;

/**
 * 用户地址：收货人、电话、地区和详细地址
 */
public class UserAddressAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Null until setData. getItem and getView assume it is set, which holds whenever getCount is
	 * above zero.
	 */
	private List<UserAddress> datas;
	private LayoutInflater mInflater;

	public UserAddressAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the caller's list, so a row the caller removes from it disappears on notify.
	 */
	public void setData(List<UserAddress> datas) {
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
			convertView = mInflater.inflate(R.layout.adapter_user_address, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserAddress data = datas.get(position);
		holder.tv_name.setText(data.getReceiver());
		holder.tv_phone.setText(data.getPhone());
		// Zone and detailed address are joined with no separator; for example, zone "A区" and
		// address "B路1号" give "A区B路1号". Under Java string concatenation, a null part appears as
		// the text "null".
		holder.tv_address.setText(data.getZone() + data.getAddress());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_phone;
		TextView tv_address;
	}
}
