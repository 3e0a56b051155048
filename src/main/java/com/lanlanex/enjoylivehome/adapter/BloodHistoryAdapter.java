/*
 * Shows a list of Blood entries as rows of date, the minimal value, the diastolic value and a
 * status label. setData keeps the caller's list, and getCount and getView read it. Each row view
 * is inflated once from item_blood_health, and its ViewHolder rides in the view's tag so a
 * recycled row skips the view lookups.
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
import com.lanlanex.enjoylivehome.bean.Blood;

import java.util.List;

public class BloodHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Blood> datas;

    public BloodHistoryAdapter(Context context) {
        mContext=context;
        mInflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * The list is kept by reference and no observer is notified, so the list view shows the new
     * rows only after notifyDataSetChanged is called.
     */
    public void setData(List<Blood> datas){
        this.datas=datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no position is asked for until setData supplies a
        // list.
        return datas==null?0:datas.size();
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
        ViewHolder holder;
        // Only a fresh inflation builds a ViewHolder; a recycled row already holds one as its tag.
        // With attachToRoot false the row gets the parent's layout params without being added to
        // it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_blood_health, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Blood data=datas.get(position);
        if (data==null){
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
            return convertView;
        }
        // A recycled row may have been hidden for an earlier null entry, so every bound row is
        // made visible again.
        convertView.setVisibility(View.VISIBLE);
        String scoreLevel=null;
        // The status must be a decimal integer string, or parseInt throws. Codes 0 to 4 run from
        // the lowest to the highest risk label. Any other code leaves scoreLevel null, and
        // TextView shows null as empty.
        switch (Integer.parseInt(datas.get(position).getNormalstatue())){
            case 0:scoreLevel="低危险";break;
            case 1:scoreLevel="偏低";break;
            case 2:scoreLevel="正常";break;
            case 3:scoreLevel="偏高";break;
            case 4:scoreLevel="高危险";break;
        }
        // Keeps characters 5 through 9 of uptime; an uptime shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        holder.tv_date.setText(data.getUptime().substring(5,10));
        // Appending "" always hands setText a String, never a bare int that it would take as a
        // resource id.
        holder.tv_one.setText(data.getMinimal()+"");
        holder.tv_two.setText(data.getDiastolic()+"");
        holder.tv_score.setText(scoreLevel);

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tv_date;
        @InjectView(R.id.tv_one)
        TextView tv_one;
        @InjectView(R.id.tv_two)
        TextView tv_two;
        @InjectView(R.id.tv_score)
        TextView tv_score;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
