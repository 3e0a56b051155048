/*
 * Lists goods with image, name, price and sales volume from Goods beans, recycling rows through a
 * holder tag. setData only stores the list reference, so the caller must call notifyDataSetChanged
 * to redraw.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 商品列表（分类网格和搜索结果）：图片、名称、价格和销量
 */
public class GoodsItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<Goods> datas;
	private LayoutInflater mInflater;

	public GoodsItemAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<Goods> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Zero until a list is set, so no rows are built before data arrives.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when results change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the row to the list.
			convertView = mInflater.inflate(R.layout.adapter_goods_item, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_sale = (TextView) convertView.findViewById(R.id.tv_sale);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder; every field is reset below so that no earlier
			// product shows through.
			holder = (ViewHolder) convertView.getTag();
		}
		Goods data = datas.get(position);
		holder.tv_title.setText(data.getGoodsname());
		// The currency sign is prefixed to the stored price, so 15 reads ￥15.
		holder.tv_price.setText("￥" + data.getPrice());
		// The sales volume is followed by a fixed suffix, so 25 shows as 25人已付款.
		holder.tv_sale.setText(data.getSalesvolume() + "人已付款");
		// The image address is the server prefix joined with the goods image path.
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getGoodsimage(), holder.iv_icon);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_icon;
		TextView tv_title;
		TextView tv_price;
		TextView tv_sale;
	}
}
