/*
 * Shows a shopping-cart list in an AdapterView. Each row is inflated from item_shopping_cart only
 * once, its views are kept in a ViewHolder stored as the row's tag, and the row is refilled from
 * its Shoppingcart entry on every getView. Checkbox changes and plus/minus taps go back to the
 * host through CallBack. The plus/minus handlers also write the new count into the list entry and
 * call notifyDataSetChanged, so the next redraw shows the count from the data. getCount reports
 * zero rows until setData is given a list.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Shoppingcart;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 购物车
 */
public class GoodsCartAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * setData stores the caller's list reference as is, so later changes the caller makes to that
	 * list show up after the next notifyDataSetChanged.
	 */
	private List<Shoppingcart> datas;

	private LayoutInflater mInflater;
	private CallBack callBack;

	/**
	 * setCheck and setNullCheck receive the row position when that row's checkbox is turned on or
	 * off; setPrice is called after each count change so the host can recompute totals.
	 */
	public interface CallBack {
		public void setPrice();

		public void setCheck(int position);

		public void setNullCheck(int position);
	}

	public void setData(List<Shoppingcart> list) {
		datas = list;
	}

	public GoodsCartAdapter(Context context, CallBack cb) {
		mContext = context;
		this.callBack = cb;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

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

	public View getView(final int position, /** item布局的索引 */
	View convertView,
	ViewGroup parent) {

		ViewHolder holder;
		/** 判断view对象是否创建 */
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_shopping_cart,
					parent, false);
			holder = new ViewHolder(convertView);
			/** 保存holder */
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The entry is final so the checkbox listener below can use it.
		final Shoppingcart data = datas.get(position);
		if (data == null) {
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
			return convertView;
		}
		convertView.setVisibility(View.VISIBLE);

		holder.tv_title.setText(data.getGoodsname());
		holder.tv_price.setText("￥" + data.getPrice());
		holder.tv_sale.setText(data.getSalesvolume() + "人已付款");

		// The count is written as plain digits because MyOnclickListener parses this text back
		// into an int.
		holder.tv_count.setText(data.getGetcount() + "");

		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getGoodsimage(), holder.iv_icon);
		/** 禁止回调 */
		holder.ck_del.setOnCheckedChangeListener(null);
		// The checked state comes from the data, not from the recycled view, so a reused row does
		// not keep the previous row's tick.
		if (data.isChecked()) {
			holder.ck_del.setChecked(true);
		} else {
			holder.ck_del.setChecked(false);
		}
		holder.ck_del
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (callBack != null) {
							if (isChecked) {
								callBack.setCheck(position);
							} else {
								callBack.setNullCheck(position);
							}
						}
					}
				});

		// New listeners are made on each bind so they hold this row's position and holder, not
		// those of the row the view last showed.
		holder.iv_plus.setOnClickListener(new MyOnclickListener(R.id.iv_plus, position, holder));
		holder.iv_minus.setOnClickListener(new MyOnclickListener(
						R.id.iv_minus, position, holder));

		return convertView;
	}

	/**
	 * Handles taps on the plus and minus icons; the id given at construction selects which action
	 * runs, and the holder is the row the icon belongs to.
	 */
	class MyOnclickListener implements View.OnClickListener {

		private int id;
		private int position;
		private ViewHolder holder;

		public MyOnclickListener(int id, int position, ViewHolder holder) {
			this.id = id;
			this.position = position;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {

			// The current count is read from the row's text. For example, "3" gives 3: plus shows
			// and stores 4, and minus shows and stores 2.
			int count = Integer.parseInt(holder.tv_count.getText().toString());
			switch (id) {
			case R.id.iv_plus:
				holder.tv_count.setText(String.valueOf(count + 1));
				datas.get(position).setGetcount(
						Integer.parseInt(holder.tv_count.getText().toString()));

				// The redraw rebinds every visible row from the data, so the stored count and the
				// shown count match.
				notifyDataSetChanged();

				if (callBack != null) {
					callBack.setPrice();
				}

				break;
			case R.id.iv_minus:
				// Minus stops at 1. At a count of 1 nothing changes and setPrice is not called; at
				// 2 the count becomes 1 and the price is refreshed.
				if (count != 1) {
					holder.tv_count.setText(String.valueOf(count - 1));
					datas.get(position).setGetcount(
							Integer.parseInt(holder.tv_count.getText()
									.toString()));
					notifyDataSetChanged();
					if (callBack != null) {
						callBack.setPrice();
					}
				}
				break;

			}
		}
	}

	/**
	 * The fields are filled by the view injector when the holder is built and are read on each
	 * getView.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_price)
		TextView tv_price;

		@InjectView(R.id.tv_title)
		TextView tv_title;

		@InjectView(R.id.tv_sale)
		TextView tv_sale;

		@InjectView(R.id.iv_icon)
		ImageView iv_icon;

		@InjectView(R.id.ck_del)
		CheckBox ck_del;

		@InjectView(R.id.tv_count)
		TextView tv_count;

		@InjectView(R.id.iv_plus)
		ImageView iv_plus;

		@InjectView(R.id.iv_minus)
		ImageView iv_minus;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
