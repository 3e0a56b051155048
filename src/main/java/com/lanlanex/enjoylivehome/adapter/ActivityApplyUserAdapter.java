/*
 * Lists people from Competitor objects, with each person's name, a check-in label and a header
 * image loaded through ImageLoader. setData only stores the list reference, so the caller must
 * call notifyDataSetChanged afterwards to redraw.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Competitor;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 活动报名人员
 */
public class ActivityApplyUserAdapter extends BaseAdapter {

	private Context mContext;
	private List<Competitor> datas;
	private LayoutInflater mInflater;

	public ActivityApplyUserAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<Competitor> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Returns zero before setData. The list then shows empty and never asks getItem or getView
		// for a row.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing false keeps the new row unattached, because the list adds the row itself.
			convertView = mInflater.inflate(R.layout.adapter_activity_apply_user, parent, false);
			holder = new ViewHolder();
			holder.iv_header = (ImageView) convertView.findViewById(R.id.iv_header);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder. Every field below must be set again, or the row
			// would show the previous person.
			holder = (ViewHolder) convertView.getTag();
		}
		Competitor data = datas.get(position);
		holder.tv_name.setText(data.getPersonname());
		// 签到状态 ，0表未签到，1表以签到
		holder.tv_status.setText("1".equals(data.getSignstatue()) ? "已签到" : "未签到");
		// The image address is the server prefix followed by the stored header path.
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getImg_header(), holder.iv_header);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_header;
		TextView tv_name;
		TextView tv_status;
	}
}
