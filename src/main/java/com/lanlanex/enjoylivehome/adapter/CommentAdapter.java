/*
 * Shows comments held as plain string maps, copying three keyed values into three text views per
 * row. setData only stores the list, so the caller must call notifyDataSetChanged afterwards.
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
import java.util.Map;

/**
 * 商品评论：每条评论是一个字符串map，键同 bean.Comments（username、content、uptime）
 */
public class CommentAdapter extends BaseAdapter {

	private Context mContext;
	private List<Map<String, String>> datas;
	private LayoutInflater mInflater;

	public CommentAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<Map<String, String>> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Zero while no list is set, so no row is built before data arrives.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and shift as comments are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the row to the list.
			convertView = mInflater.inflate(R.layout.adapter_comment, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			// Recycled rows keep their holder, so all three texts are rewritten below.
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, String> data = datas.get(position);
		// A map missing one of these keys returns null, and the text view then shows nothing.
		holder.tv_name.setText(data.get("username"));
		holder.tv_content.setText(data.get("content"));
		holder.tv_time.setText(data.get("uptime"));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_content;
		TextView tv_time;
	}
}
