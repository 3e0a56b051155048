/*
 * Lists ActivityChild entries in item_hot_activity rows showing the name, how often the activity
 * was held, how many people follow it, a star for collected state and a picture fetched from a
 * URL. getView fills a reused ViewHolder from the list set by setData. A click on the star reports
 * the row position to the callBack registered through setCallBackLisenter.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.imageloader.ImageLoader;

import java.util.List;

public class PushActivityItemAdapter extends BaseAdapter {
	private Context mContext;
	private int[] pics;
	private List<ActivityChild> datas;
	private LayoutInflater mInflater;
    private callBack  callBackLisenter;
    ImageLoader imageLoader;
	BitmapDisplayConfig bigPicDisplayConfig;
	/**
	 * Besides the inflater, builds a display config that keeps the original image, decodes it as
	 * RGB_565, caps it at the screen size and fades it in from 0.1 to full opacity over 500 ms.
	 */
	public PushActivityItemAdapter(Context context, int[] pics) {
		mContext = context;
		this.pics = pics;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context);
		bigPicDisplayConfig = new BitmapDisplayConfig();
		bigPicDisplayConfig.setShowOriginal(true);
		bigPicDisplayConfig.setBitmapConfig(Bitmap.Config.RGB_565);
		bigPicDisplayConfig
				.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(context));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		bigPicDisplayConfig.setAnimation(animation);
	}
	
	
	public void setData(List<ActivityChild> datas) {
		this.datas = datas;
		
	}

	@Override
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

	/**
	 * Every row field is set on each bind, so a recycled view keeps no text or star state from an
	 * earlier entry.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_hot_activity, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ActivityChild data = datas.get(position);
		holder.tv_count.setText("已举办"+data.getHoldcount()+"次");
		holder.tv_name.setText(data.getChildname());
		holder.tv_coloct.setText(data.getCollectcount()+"人已关注");
		// Collectstatue "0" shows the empty star; any other value, such as "1", shows the full
		// one.
		if(data.getCollectstatue().equals("0")){
			holder.iv_star.setBackgroundResource(R.drawable.icon_btn_star_empty_normal);
		}else{
			holder.iv_star.setBackgroundResource(R.drawable.icon_btn_star_full_normal);
		}
		// The entry's image path is appended to REQUEST_IMG_URL, and the drawee view loads the
		// image from the resulting Uri.
		Uri uri = Uri.parse(UrlConsts.REQUEST_IMG_URL+data.getImage());
		holder.my_image_view.setImageURI(uri);
		// The listener is replaced on each bind so the captured position matches the entry now
		// shown. The listener field is read at click time, so it may be set after rows are drawn.
		holder.iv_star.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if (callBackLisenter!=null) {
					callBackLisenter.mColectItem(position);
				}
				
			}});
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_introduce)
		TextView tv_introduce;
		@InjectView(R.id.tv_name)
		TextView tv_name;
		@InjectView(R.id.tv_count)
		TextView tv_count;
		@InjectView(R.id.tv_coloct)
		TextView tv_coloct;
		@InjectView(R.id.iv_star)
		ImageView iv_star;
		@InjectView(R.id.my_image_view)
		SimpleDraweeView my_image_view;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);

		}
	}
    /**
     * Lets the host react to a star click; it receives only the list position, not the entry.
     */
    public interface callBack{
    	void mColectItem(int mposition);
    }
    
	/**
	 * Can be called at any time, since each click reads the current listener; null makes star
	 * clicks do nothing.
	 */
	public void setCallBackLisenter(callBack callBackLisenter) {
		this.callBackLisenter = callBackLisenter;
	}
	
	

}
