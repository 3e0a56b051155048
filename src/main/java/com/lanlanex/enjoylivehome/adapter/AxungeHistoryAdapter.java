/*
 * Binds a list of Fat records to recycled rows that show a date, three measurements and a level
 * label. Rows reuse a ViewHolder whose fields ButterKnife fills through the injector class, and
 * setData only swaps the list reference.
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
import com.lanlanex.enjoylivehome.bean.Fat;

import java.util.List;

public class AxungeHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<Fat> datas;
    private LayoutInflater mInflater;

    public AxungeHistoryAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<Fat> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null and id 0 for every row; callers must index their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null) {
            convertView = mInflater.inflate(
                    R.layout.item_axunge_health,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        final Fat data = datas.get(position);
        if (data == null) {
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            String scoreLevel = null;
            // normalstatue is a numeric string mapped to five levels, from 0, the lowest, to 4,
            // the highest, with 2 as normal. Other numbers leave scoreLevel null, so the score
            // text is cleared, and null or non-numeric text throws.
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
                default:
                    break;
            }
            // Takes characters 5 to 9 of uptime, which for a yyyy-MM-dd string is the MM-dd part;
            // a string shorter than 10 characters throws StringIndexOutOfBoundsException.
            holder.tv_date.setText(data.getUptime().substring(5, 10));
            holder.tv_one.setText(String.valueOf(data.getFat()));
            holder.tv_two.setText(String.valueOf(data.getBmi()));
            holder.tv_three.setText(String.valueOf(data.getMetabolize()));
            holder.tv_score.setText(scoreLevel);
        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tv_date;
        @InjectView(R.id.tv_one)
        TextView tv_one;
        @InjectView(R.id.tv_two)
        TextView tv_two;
        @InjectView(R.id.tv_three)
        TextView tv_three;
        @InjectView(R.id.tv_score)
        TextView tv_score;

        /**
         * Binds the annotated fields from the given row view through the injector class; a missing
         * id fails here, when the row is first inflated.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
