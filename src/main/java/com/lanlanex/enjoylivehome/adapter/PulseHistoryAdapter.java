/*
 * Shows a list of Pulse readings, one item_heart_health row each, with upload time, pulse value
 * and a rating text chosen from the reading's normalstatue code. Rows are inflated once and reused
 * through a ViewHolder kept on the view's tag. setData swaps in the list that getCount and getView
 * read.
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
import com.lanlanex.enjoylivehome.bean.Pulse;

import java.util.List;

public class PulseHistoryAdapter extends BaseAdapter {
	private Context mContext;
	private List<Pulse>   datas;
	private LayoutInflater mInflater;

	public PulseHistoryAdapter(Context context) {
		mContext = context;
		
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setData(List<Pulse> datas) {
		this.datas = datas;
		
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_heart_health, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Pulse data = datas.get(position);
		if(data==null){
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
		}else{
			convertView.setVisibility(View.VISIBLE);
			String score=null;
			// Codes 0 to 4 each pick one of five rating texts; any other code leaves score null,
			// and TextView.setText treats null as empty text, so tv_score shows blank.
			switch (Integer.parseInt(datas.get(position).getNormalstatue())) {
			case 0:
				score="低危险";
				break;
			case 1:
				score="偏低";
				break;
			case 2:
				score="正常";
				break;
			case 3:
				score="偏高";
				break;
			case 4:
				score="高危险";
				break;

			}
			
			holder.tv_date.setText(data.getUptime());
			// String.valueOf turns the value into text, so setText receives a CharSequence and not
			// a number it could take for a resource id.
			holder.tv_one.setText(String.valueOf(data.getPulse()));
			
			holder.tv_score.setText(score);
		}

		return convertView;
	}
	static class ViewHolder {
		@InjectView(R.id.tv_one)
		TextView tv_one; 
		@InjectView(R.id.tv_date)
		TextView tv_date; 
		@InjectView(R.id.tv_score)
		TextView tv_score; 

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);

		}
	}

}
