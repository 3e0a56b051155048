/*
 * Fills a grid of recharge amounts, marking the chosen amount with a blue background and white
 * text and leaving the others white with dark grey text. setData only stores the list, so the
 * caller must change the select flags and call notifyDataSetChanged to move the highlight.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.RechargeBean;

import java.util.List;

/**
 * 充值金额网格，选中的金额高亮
 */
public class RechargeItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<RechargeBean> datas;
	private LayoutInflater mInflater;

	public RechargeItemAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<RechargeBean> datas) {
		this.datas = datas;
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
		// Ids are positions and do not follow an amount if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the grid attaches the cell itself.
			convertView = mInflater.inflate(R.layout.adapter_recharge_item, parent, false);
			holder = new ViewHolder();
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RechargeBean data = datas.get(position);
		// The amount is followed by 元, so 50 shows as 50元.
		holder.tv_count.setText(data.getCount() + "元");
		// Both looks are set every time, so a recycled cell drops its earlier highlight.
		if (data.isSelect()) {
			holder.tv_count.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue));
			holder.tv_count.setTextColor(mContext.getResources().getColor(R.color.white));
		} else {
			holder.tv_count.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.tv_count.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
		}
		// The selected state is also set on the view, so any state-based drawable in the layout
		// follows the same flag.
		holder.tv_count.setSelected(data.isSelect());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_count;
	}
}
