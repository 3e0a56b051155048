/*
 * Shows ECG history rows. Each row is inflated from item_heart_health once, its views are kept in
 * a ViewHolder tag, and the row is filled from its Ecg entry with the upload time, the pulse and a
 * label taken from the status code. getCount returns zero until setData supplies a list.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Ecg;

import java.util.List;

public class HeartHistoryAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * setData replaces this reference without copying, so the caller should call
	 * notifyDataSetChanged afterwards.
	 */
	private List<Ecg> datas;

	private LayoutInflater mInflater;

	public void setData(List<Ecg> dataList) {
		datas = dataList;
	}

	public HeartHistoryAdapter(Context context) {

		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, /** item布局的索引 */
	View convertView,
	ViewGroup parent) {

		ViewHolder holder;
		/** 判断view对象是否创建 */
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_heart_health, parent,
					false);
			holder = new ViewHolder(convertView);
			/** 保存holder */
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Ecg data = datas.get(position);
		if (data == null) {
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
			return convertView;
		}
		convertView.setVisibility(View.VISIBLE);
		// The score stays null for any status code outside 0 to 4, and setText(null) then leaves
		// the score cell empty.
		String score = null;
		// The status must be numeric text, because parseInt throws on anything else. Codes 0 to 4
		// map from high risk on the low side up to high risk on the high side; for example, "2"
		// gives 正常 (normal).
		switch (Integer.parseInt(datas.get(position).getNormalstatue())) {
		case 0:
			score = "低危险";
			break;
		case 1:
			score = "偏低";
			break;
		case 2:
			score = "正常";
			break;
		case 3:
			score = "偏高";
			break;
		case 4:
			score = "高危险";
			break;

		}

		holder.tv_date.setText(data.getUptime());
		// The pulse is shown through String.valueOf, so the number is displayed as its plain text.
		holder.tv_one.setText(String.valueOf(data.getPulse()));
		holder.tv_score.setText(score);

		return convertView;
	}

	/**
	 * The fields are filled by the view injector when the holder is built in getView.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_date)
		TextView tv_date;

		@InjectView(R.id.tv_one)
		TextView tv_one;

		@InjectView(R.id.tv_score)
		TextView tv_score;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
