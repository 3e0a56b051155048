/*
 * Binds a list of Discuss comments to rows that show an avatar, the comment text, the upload time
 * and a three-part score line. setData stores the list, and getCount reports its size, or zero
 * when it is null. getView inflates a row once, caches its views in a ViewHolder tag and refills
 * them for each position.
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
import com.lanlanex.enjoylivehome.bean.Discuss;
import com.lanlanex.enjoylivehome.http.UrlConsts;

import java.util.List;

/**
 * 服务评价：头像、文字、时间和三项评分
 */
public class ServiceCommentAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference and null until setData. setData does not notify, so new data appears only
	 * after notifyDataSetChanged or a relayout.
	 */
	private List<Discuss> datas;
	private LayoutInflater mInflater;

	public ServiceCommentAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<Discuss> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available; otherwise the holder stored in
		// its tag is reused, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_service_comment, parent, false);
			holder = new ViewHolder();
			holder.iv_header = (ImageView) convertView.findViewById(R.id.iv_header);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Discuss data = datas.get(position);
		holder.tv_content.setText(data.getWord());
		holder.tv_time.setText(data.getUptime());
		// Example: ontime 5, attitude 4 and profession 3 give "按时:5 态度:4 专业:3".
		holder.tv_score.setText("按时:" + data.getOntime() + " 态度:" + data.getAttitude()
				+ " 专业:" + data.getProfession());
		// The avatar URL is REQUEST_IMG_URL followed by the header path. The ImageLoader singleton
		// must be initialized before the first row is drawn.
		ImageLoader.getInstance().displayImage(
				UrlConsts.REQUEST_IMG_URL + data.getImg_header(), holder.iv_header);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_header;
		TextView tv_content;
		TextView tv_time;
		TextView tv_score;
	}
}
