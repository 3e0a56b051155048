/*
 * Fills a grid of services, each cell showing a logo loaded from the server through ImageLoader
 * and the service name. setData only stores the list reference, so the caller must call
 * notifyDataSetChanged for the grid to redraw.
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
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 服务分类网格：服务图片和名称
 */
public class ServiceClassityItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<Service> datas;
	private LayoutInflater mInflater;

	public ServiceClassityItemAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<Service> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Zero while no list is set, so no cell is built before data arrives.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and change with the list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false leaves attaching the cell to the grid.
			convertView = mInflater.inflate(R.layout.adapter_service_classity_item, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			// A recycled cell keeps its holder, so the name and logo are both set again below.
			holder = (ViewHolder) convertView.getTag();
		}
		Service data = datas.get(position);
		holder.tv_name.setText(data.getService_name());
		// The logo address is the server prefix followed by the service's stored logo path.
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getLogo(), holder.iv_icon);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
