/*
 * Lists service groups, each row showing a group name above a horizontal strip of that group's
 * services. getView rebuilds the strip on every call: it clears the row's container, inflates one
 * child view per service, loads its logo through ImageLoader and wires a click that passes that
 * service to the CallBack. setData only stores the list reference, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.bean.ServiceGroup;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 首页服务分组：每行是一个分组的名称和它的服务，点击服务回调 CallBack
 */
public class ListItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<ServiceGroup> datas;
	private LayoutInflater mInflater;
	/**
	 * Receives the Service of a tapped child view; it may be null, and taps are then ignored.
	 */
	private CallBack callBack;

	public interface CallBack {
		void callBack(Service data);
	}

	public ListItemAdapter(Context context, CallBack callBack) {
		mContext = context;
		this.callBack = callBack;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<ServiceGroup> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Zero before setData, so no group row is built without data.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and shift when groups change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// false because the list attaches the row itself.
			convertView = mInflater.inflate(R.layout.adapter_list_item, parent, false);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ly_content = (LinearLayout) convertView.findViewById(R.id.ly_content);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder, so both the title and the service strip are reset
			// below.
			holder = (ViewHolder) convertView.getTag();
		}
		ServiceGroup data = datas.get(position);
		holder.tv_title.setText(data.getGroup_name());
		// A recycled row still holds the services of its earlier group.
		holder.ly_content.removeAllViews();
		// Each service gets a fresh child view, so a group with 4 services adds 4 views on every
		// getView call.
		for (final Service service : data.getServices()) {
			// Inflating against ly_content gives the child that container's layout params, and
			// false defers attaching until the addView below.
			View item = mInflater.inflate(R.layout.adapter_list_item_service,
					holder.ly_content, false);
			((TextView) item.findViewById(R.id.tv_name)).setText(service.getService_name());
			ImageLoader.getInstance().displayImage(
					UrlConsts.REQUEST_IMG_URL + service.getLogo(),
					(ImageView) item.findViewById(R.id.iv_icon));
			// The listener captures the final loop variable, so each child reports its own service
			// rather than the last one in the loop.
			item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.callBack(service);
					}
				}
			});
			holder.ly_content.addView(item);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_title;
		LinearLayout ly_content;
	}
}
