/*
 * Shows service tiles, each a text label with one icon and a background color chosen by the tile's
 * position. The constructor loads and sizes six icons once, and setData hands over the list.
 * getView inflates or reuses a row and fills its ViewHolder through ButterKnife. It then sets the
 * row's text, icon and background from the item at that position.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;
import com.lanlanex.enjoylivehome.view.SquareLayout;

import java.util.List;

public class ServiceHomeAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<ServiceItemBean> datas;
    /**
     * Background resource ids indexed by row position. getView reads colors[position], so the
     * array needs at least as many entries as the data list.
     */
    private int[] colors;

    /**
     * Each drawable gets bounds of its own minimum width and height in the constructor.
     * setCompoundDrawables draws a drawable with the bounds already set on it, so they must be set
     * first.
     */
    private Drawable mDrawable_1, mDrawable_2, mDrawable_3, mDrawable_4, mDrawable_5, mDrawable_6;// 图标

    public ServiceHomeAdapter(Context context, int[] colors) {
        this.mContext = context;
        this.colors = colors;

        mDrawable_1 = mContext.getResources().getDrawable(
                R.drawable.health_data_icon_steps_highlighted);
        mDrawable_1.setBounds(0, 0, mDrawable_1.getMinimumWidth(),
                mDrawable_1.getMinimumHeight());
        mDrawable_2 = mContext.getResources().getDrawable(
                R.drawable.health_data_icon_stand_highlighted);
        mDrawable_2.setBounds(0, 0, mDrawable_2.getMinimumWidth(),
                mDrawable_2.getMinimumHeight());
        mDrawable_3 = mContext.getResources().getDrawable(
                R.drawable.health_data_icon_calorie_highlighted);
        mDrawable_3.setBounds(0, 0, mDrawable_3.getMinimumWidth(),
                mDrawable_3.getMinimumHeight());
        mDrawable_4 = mContext.getResources().getDrawable(
                R.drawable.health_data_icon_weight_highlighted);
        mDrawable_4.setBounds(0, 0, mDrawable_4.getMinimumWidth(),
                mDrawable_4.getMinimumHeight());
        mDrawable_5 = mContext.getResources().getDrawable(
                R.drawable.icon_1_new_n);
        mDrawable_5.setBounds(0, 0, mDrawable_5.getMinimumWidth(),
                mDrawable_5.getMinimumHeight());
        mDrawable_6 = mContext.getResources().getDrawable(
                R.drawable.icon_3_new_n);
        mDrawable_6.setBounds(0, 0, mDrawable_6.getMinimumWidth(),
                mDrawable_6.getMinimumHeight());


        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps a reference to the caller's list and does not notify observers. Rows already on screen
     * change only after notifyDataSetChanged or a new layout pass.
     */
    public void setData(List<ServiceItemBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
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
        // A fresh view is inflated and its holder is stored as the tag. A recycled view hands that
        // holder back, so the id lookups happen once per inflated view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_home_service, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceItemBean data = datas.get(position);
        if (data == null) {
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            // Position picks both the icon and the side it sits on. For example, position 2 puts
            // mDrawable_3 on the left and position 3 puts mDrawable_4 on the right. Positions from
            // 6 up match no case and keep whatever compound drawables the view already had.
            switch (position) {
                case 0:
                    holder.tv_service_name.setCompoundDrawables(null, mDrawable_1, null, null);
                    break;
                case 1:
                    holder.tv_service_name.setCompoundDrawables(null, null, null, mDrawable_2);
                    break;
                case 2:
                    holder.tv_service_name.setCompoundDrawables(mDrawable_3, null, null, null);
                    break;
                case 3:
                    holder.tv_service_name.setCompoundDrawables(null, null, mDrawable_4, null);
                    break;
                case 4:
                    holder.tv_service_name.setCompoundDrawables(null, null, null, mDrawable_5);
                    break;
                case 5:
                    holder.tv_service_name.setCompoundDrawables(null, mDrawable_6, null, null);
                    break;
            }
            holder.tv_service_name.setText(data.getService_name());
            // Throws ArrayIndexOutOfBoundsException once position reaches colors.length, for
            // example on a seventh row with a six-entry array.
            holder.layout_item.setBackgroundResource(colors[position]);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_service_name) TextView tv_service_name;
        @InjectView(R.id.layout_item) SquareLayout layout_item;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
