/*
 * Lists goods orders. Each row is inflated from item_goods_ticket once, its views are kept in a
 * ViewHolder tag, and the row is filled from its Gorder on every getView. The state string fixed
 * at construction decides for all rows at once whether the comment button shows; only "3" shows
 * it. Tapping the button builds a Bundle with the goods and order ids and hands it to the callback
 * set through setCommentCallback.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Gorder;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.ui.To_Comment_Activity;

import java.util.ArrayList;
import java.util.List;

public class GoodsTicketAdapter extends BaseAdapter {
	private Context mContext;

	private List<Gorder> datas;

	private LayoutInflater mInflater;

	/**
	 * This may be left null; the comment button then does nothing when tapped.
	 */
	private OnclickComment_callback callback;

	/**
	 * This must not be null, because getView calls equals on it for every row.
	 */
	private String state;

	// 点击评价的回调
	public interface OnclickComment_callback {
		public void onClickComment_callback(Bundle bundle);
	}

	public void setCommentCallback(OnclickComment_callback callback) {
		this.callback = callback;
	}

	/**
	 * The list is stored directly; a null list gives zero rows through getCount.
	 */
	public GoodsTicketAdapter(Context context, String State, ArrayList<Gorder> goods_tickets) {
		this.datas = goods_tickets;
		this.state = State;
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

		// Returns the order at that position; the item id below is simply the position.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, /** item布局的索引 */
	View convertView,
	ViewGroup parent) {

		ViewHolder holder;
		/** 判断view对象是否创建 */
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_goods_ticket, parent,
					false);
			holder = new ViewHolder(convertView);
			/** 保存holder */
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The order is final because the button's click listener reads its ids.
		final Gorder data = datas.get(position);
		if (data == null) {
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
			return convertView;
		}
		convertView.setVisibility(View.VISIBLE);

		holder.tv_title.setText(data.getGoodsname());
		holder.tv_price.setText("￥" + data.getAllprice());
		holder.tv_time.setText("下单时间:" + data.getOrdertime());
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getGoodsimage(), holder.iv_icon);

		// The state is the same for every row, so all rows either show the button or hide it; GONE
		// also frees the button's space in the row.
		if (state.equals("3")) {
			holder.bt_order_commmet.setVisibility(View.VISIBLE);
		} else {
			holder.bt_order_commmet.setVisibility(View.GONE);
		}

		holder.bt_order_commmet.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						To_Comment_Activity.class);
				// isService is set to false here. Both ids are turned into text by concatenating
				// with "", so an id of 42 is sent as "42".
				Bundle bundle = new Bundle();
				bundle.putBoolean("isService", false);
				bundle.putString("goods_id",""+data.getGoods_id());
				bundle.putString("gorderlist_id",""+data.getGorder_id());

				// Without a callback, the bundle is built and then dropped.
				if (callback != null) {
					callback.onClickComment_callback(bundle);
				}

			}
		});

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_price)
		TextView tv_price;

		@InjectView(R.id.tv_title)
		TextView tv_title;

		@InjectView(R.id.tv_time)
		TextView tv_time;

		@InjectView(R.id.iv_icon)
		ImageView iv_icon;

		@InjectView(R.id.bt_order_commmet)
		Button bt_order_commmet;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
