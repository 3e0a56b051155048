/*
 * Lists temperature readings, one row each with its upload time, temperature and status label.
 * setData stores the list without notifying. getView reuses rows through a ButterKnife-filled
 * ViewHolder and turns each reading's numeric status string into a label.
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
import com.lanlanex.enjoylivehome.bean.Temperature;

import java.util.List;

public class TemperatureHistoryAdapter extends BaseAdapter{

	private Context mContext;

	private LayoutInflater mInflater;
	
	private List<Temperature> datas;

	public TemperatureHistoryAdapter(Context context) {
		this.mContext = context;

		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    public void setData(List<Temperature> datas) {
        this.datas = datas;
    }
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter is usable before setData.
		return (datas == null) ? 0 : datas.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
	        // Inflates the same item_heart_health layout as SugarHistoryAdapter, so both holders
	        // bind the ids tv_date, tv_one and tv_score.
	        convertView = mInflater.inflate(R.layout.item_heart_health, parent, false);
	        holder = new ViewHolder(convertView);
	        convertView.setTag(holder);
		} else {
	        holder = (ViewHolder) convertView.getTag();
		}
		Temperature data = datas.get(position);
		if (data == null) {
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
			String scoreLevel = null;
			// The status string is parsed as an int: "0" gives the first label and "4" the last. A
			// non-numeric or null string throws NumberFormatException. Any other number leaves
			// scoreLevel null, so tv_score shows empty text.
			switch (Integer.parseInt(datas.get(position).getNormalstatue())) {
			case 0:
				scoreLevel = "低危险";
				break;
			case 1:
				scoreLevel = "偏低";
				break;
			case 2:
				scoreLevel = "正常";
				break;
			case 3:
				scoreLevel = "偏高";
				break;
			case 4:
				scoreLevel = "高危险";
				break;

			}
			holder.tv_date.setText(data.getUptime());
			// String.valueOf turns the temperature into text whatever its numeric type.
			holder.tv_one.setText(String.valueOf(data.getTemperature()));
			holder.tv_score.setText(scoreLevel);
		}

		return convertView;
	}

	static class ViewHolder {
	    @InjectView(R.id.tv_date) TextView tv_date;
	    @InjectView(R.id.tv_one) TextView tv_one;
	    @InjectView(R.id.tv_score) TextView tv_score;

	    public ViewHolder(View view) {
	      ButterKnife.inject(this, view);
	    }
	}
	
	
}
