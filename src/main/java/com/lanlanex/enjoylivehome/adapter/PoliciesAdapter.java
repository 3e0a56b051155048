/*
 * Lists policy titles, one text view per row, taken from Policy beans. setData replaces the list
 * and redraws at once, and rows are recycled through a holder tag.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Policy;

import java.util.List;

/**
 * 政策资讯标题
 */
public class PoliciesAdapter extends BaseAdapter {

	private Context mContext;
	private List<Policy> datas;
	private LayoutInflater mInflater;

	public PoliciesAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The caller sets the data after setAdapter and does not notify, so this refreshes the list.
	 */
	public void setData(List<Policy> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero before any list is set, so the list shows empty.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and change if titles are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the row to the list.
			convertView = mInflater.inflate(R.layout.adapter_policies, parent, false);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The title is rewritten on every call, so a recycled row never shows an old policy.
		holder.tv_title.setText(datas.get(position).getTitle());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_title;
	}
}
