/*
 * Shows a list of Oldticket entries as coupon rows: the address as title, the ticket number, an
 * expiry line, and a price area whose text and visible lines depend on the coupon style. setData
 * keeps the caller's list, and getCount and getView read it. Each row view is inflated once from
 * item_compon, and its ViewHolder is stored in the tag for reuse.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Oldticket;

import java.util.List;

public class ComponItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Oldticket> datas;

    public ComponItemAdapter(Context context) {
        mContext=context;
        mInflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setData(List<Oldticket> datas){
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_compon, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Oldticket data=datas.get(position);
        if (data==null){
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
            return convertView;
        }
        // A recycled row may have been hidden for an earlier null entry, so every bound row is
        // made visible again.
        convertView.setVisibility(View.VISIBLE);
        holder.title.setText(data.getAddress());
        holder.compon_number.setText("服务券编号:" + data.getOldticket_id());

        holder.tv_validity.setText("有效期至:" + data.getOvertime());
        // compon_style must parse as a decimal integer or parseInt throws NumberFormatException.
        // Each case sets tv_use_date, tv_validity and icon_past together because recycled rows
        // keep whatever the previous row set. A style other than 0, 1 or 2 leaves those views and
        // the price text as the last row bound to this view left them.
        switch (Integer.parseInt(data.getCompon_style())){
            // Style 0 shows the expiry line and the remaining balance under its balance label,
            // with no use time and no icon_past image.
            case 0:
                holder.tv_use_date.setVisibility(View.GONE);
                holder.tv_validity.setVisibility(View.VISIBLE);
                holder.icon_past.setVisibility(View.GONE);
                holder.compon_price.setText("余额\n￥"+data.getSurplus());
                break;
            // Style 1 replaces the expiry line with the time of use and shows the price under the
            // used label instead of the balance.
            case 1:
                holder.tv_use_date.setVisibility(View.VISIBLE);
                holder.tv_validity.setVisibility(View.GONE);
                holder.icon_past.setVisibility(View.GONE);
                holder.tv_use_date.setText("使用时间:" + data.getPaytime());
                holder.compon_price.setText("已使用\n￥"+data.getPrice());
                break;
            // Style 2 shows the expiry line together with the icon_past image, and the balance
            // without a label.
            case 2:
                holder.tv_use_date.setVisibility(View.GONE);
                holder.tv_validity.setVisibility(View.VISIBLE);
                holder.icon_past.setVisibility(View.VISIBLE);
                holder.compon_price.setText("￥"+data.getSurplus());
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.tv_validity)
        TextView tv_validity;
        @InjectView(R.id.compon_number)
        TextView compon_number;
        @InjectView(R.id.compon_price)
        TextView compon_price;
        @InjectView(R.id.tv_use_date)
        TextView tv_use_date;
        @InjectView(R.id.icon_past)
        ImageView icon_past;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
