/*
 * Feeds a RecyclerView of goods from a list shared with the caller. Each row shows a product image
 * loaded through Universal Image Loader, plus its price. Insert and remove helpers edit that list,
 * then notify the RecyclerView. Row clicks, long presses and taps on the image go to the single
 * ItemClickListener, with the row's position read at click time.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.impl.ItemClickListener;

import java.util.ArrayList;

public class Shopping_Home_Adapter extends RecyclerView.Adapter<Shopping_Home_Adapter.MViewHolder>
{
    /**
     * The same ArrayList object the constructor received, so edits made here and by the caller
     * land in one list.
     */
    private ArrayList<Goods> listData;

    private ItemClickListener mItemClickListener;

    public Shopping_Home_Adapter(Context context, ArrayList<Goods> mList)
    {
        listData = mList;
    }

    public void addData(Goods info, int position)
    {
        listData.add(position, info);
        notifyItemInserted(position);
    }

    public void addData(Goods info)
    {
        listData.add(info);
        // A full data-change notification, so every visible row rebinds after an append.
        notifyDataSetChanged();
    }

    public void daleteData(int position)
    {
        listData.remove(position);
        notifyItemRemoved(position);
    }

    public void itemRangeRemoved(int positionStart, int itemCount)
    {
        // Index positionStart is removed itemCount times, since each removal pulls the next item
        // into it. With start 0 and count 2, the first two goods are dropped.
        for (int i = 0; i < itemCount; i++)
        {
            listData.remove(positionStart);
        }
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void itemRangeInserted(Goods info, int positionStart, int itemCount)
    {
        // The one Goods instance is added at each of itemCount consecutive indices, so those rows
        // share it.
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
        View view = View.inflate(viewGroup.getContext(), R.layout.activity_index_gallery_item, null);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion)
    {
        //加载图片和价格
        ImageLoader.getInstance().displayImage(UrlConsts.REQUEST_IMG_URL + listData.get(postion).getGoodsimage(), mViewHolder.iv_photo);
        // Concatenating with an empty string turns the price into text, whatever type getPrice
        // returns.
        mViewHolder.tv_price.setText("" + listData.get(postion).getPrice());

        // Like the row click, this reads the holder's position when tapped, so it stays correct
        // after list edits.
        mViewHolder.iv_photo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mItemClickListener != null)
                    mItemClickListener.onItemSubViewClick(mViewHolder.iv_photo, mViewHolder.getPosition());
            }
        });
    }

    public class MViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView iv_photo;
        public TextView tv_price;

        public MViewHolder(View view)
        {
            super(view);
            //实例化ImageView
            iv_photo = (ImageView) view.findViewById(R.id.index_gallery_item_image);
            tv_price = (TextView) view.findViewById(R.id.index_gallery_item_text);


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
                    // Returning true consumes the long press, so no ordinary click follows.
                    return true;
                }
            });

        }

    }
}
