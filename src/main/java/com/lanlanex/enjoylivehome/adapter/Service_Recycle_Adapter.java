/*
 * Feeds a RecyclerView of service names from a list shared with its caller. Its insert and remove
 * helpers change that list, then tell the RecyclerView what changed. Each row sends a whole-row
 * click, a long press, or a tap on its name text to the one ItemClickListener set by
 * setItemClickListener. The row's position is read at the moment of the click.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ServiceItemBean;
import com.lanlanex.enjoylivehome.impl.ItemClickListener;

import java.util.List;

public class Service_Recycle_Adapter extends RecyclerView.Adapter<Service_Recycle_Adapter.MViewHolder>
{
    /**
     * The list passed to the constructor, not a copy, so the helpers here and the caller change
     * the same object.
     */
    private List<ServiceItemBean> listData;

    private ItemClickListener mItemClickListener;

    public Service_Recycle_Adapter(Context context, List<ServiceItemBean> mList)
    {
        listData = mList;
    }

    public void addData(ServiceItemBean info, int position)
    {
        listData.add(position, info);
        notifyItemInserted(position);
    }

    /**
     * Appending notifies a full data change rather than a single insert, so every visible row is
     * rebound.
     */
    public void addData(ServiceItemBean info)
    {
        listData.add(info);
        notifyDataSetChanged();
    }

    public void daleteData(int position)
    {
        listData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes at positionStart every time, because each removal shifts the next item down into
     * that index. With start 2 and count 3, this removes the items first at 2, 3 and 4.
     */
    public void itemRangeRemoved(int positionStart, int itemCount)
    {
        for (int i = 0; i < itemCount; i++)
        {
            listData.remove(positionStart);
        }
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Inserts the same info object itemCount times, so the new rows share one instance. With start
     * 1 and count 2, indices 1 and 2 both hold it.
     */
    public void itemRangeInserted(ServiceItemBean info, int positionStart, int itemCount)
    {
        for (int i = positionStart; i < positionStart + itemCount; i++)
        {
            listData.add(i, info);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener lis)
    {
        mItemClickListener = lis;
    }

    @Override
    public int getItemCount()
    {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = View.inflate(viewGroup.getContext(), R.layout.service_layout_item, null);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion)
    {
        //修改TextView
        mViewHolder.mTextView.setText(listData.get(postion).getService_name());



        // A new listener is set on every bind. It asks the holder for its position when tapped
        // instead of using the bound postion, so later inserts and removals are taken into
        // account.
        mViewHolder.mTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mItemClickListener != null)
                    mItemClickListener.onItemSubViewClick(mViewHolder.mTextView, mViewHolder.getPosition());
            }
        });
    }

    public class MViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mTextView;

        public MViewHolder(View view)
        {
            super(view);
            //实例化TextView
            mTextView = (TextView) view.findViewById(R.id.service_name);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(view, getPosition());
                }

            });
            view.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemLongClick(view, getPosition());
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

        }

    }
}
