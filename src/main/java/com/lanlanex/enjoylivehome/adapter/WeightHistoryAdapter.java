/*
 * Feeds a list of Weight records to a list view, one row per record showing its upload time,
 * weight value and a text risk level. setData stores the list, and getCount reports zero while it
 * is null, so no rows are drawn before data arrives. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, whose TextViews ButterKnife fills from the row layout.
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
import com.lanlanex.enjoylivehome.bean.Weight;

import java.util.List;

public class WeightHistoryAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<Weight> datas;

    public WeightHistoryAdapter(Context context){
        this.mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Only stores the reference; nothing here refreshes the list, so the caller must trigger that
     * after changing data.
     */
    public  void setData(List<Weight> datas){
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
		ViewHolder holder = null;
		// A new row is inflated only when none is recycled; inflating with the parent but without
		// attaching gives it the parent's layout params.
		if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_heart_health, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
		}else{
            // Recycled rows already carry their holder in the tag, so no view lookups repeat.
            holder = (ViewHolder) convertView.getTag();
		}
        Weight data = datas.get(position);
		// Because rows are recycled, visibility is set in both branches, or a row once hidden
		// would stay hidden.
		if (data == null){
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
		}else{
            convertView.setVisibility(View.VISIBLE);
            String scoreLevel = null;
            // The status text must parse as an integer; a non-numeric value throws
            // NumberFormatException. Codes 0 to 4 map to high-to-low wording: low risk, somewhat
            // low, normal, somewhat high, high risk.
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
                // An unknown code such as 7 leaves scoreLevel null, so the score view shows empty
                // text.
                default:
                    break;
            }
            holder.tv_date.setText(data.getUptime());
            holder.tv_one.setText(String.valueOf(data.getWeight()));
            holder.tv_score.setText(scoreLevel);
		}
		return convertView;
	}
    /**
     * Its fields are filled by the generated injector when ButterKnife.inject runs in the
     * constructor.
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
