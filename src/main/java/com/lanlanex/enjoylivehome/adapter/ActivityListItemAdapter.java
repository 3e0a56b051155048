/*
 * Binds a list of Activity beans to recycled list rows, turns status codes into labels and loads
 * each cover image over the network. setData swaps the list, getCount and getView read it, and a
 * per-row ViewHolder kept as the row's tag saves repeated view lookups. A static helper also
 * downloads and decodes a bitmap from a URL in a blocking call.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.imageloader.ImageLoader;
import com.lanlanex.enjoylivehome.view.SimpleTagImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ActivityListItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<Activity> datas;

    private LayoutInflater mInflater;
    ImageLoader imageloader;

    public ActivityListItemAdapter(Context context) {

        imageloader = new ImageLoader(context);

        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list reference as is and does not call notifyDataSetChanged, so a list on
     * screen refreshes only when the caller asks.
     */
    public void setData(List<Activity> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0 for every row; callers needing
        // the bean must index their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();

            // Passing false applies the parent's layout params without adding the row to the
            // parent, which the list does itself.
            convertView = mInflater.inflate(
                    R.layout.item_activity,
                    parent, false);

            holder.activity_add = (TextView) convertView.findViewById(R.id.activity_add);
            holder.activity_name = (TextView) convertView.findViewById(R.id.activity_name);
            holder.activity_time = (TextView) convertView.findViewById(R.id.activity_time);
            holder.activity_person_count = (TextView) convertView.findViewById(R.id.activity_person_count);
            holder.tv_status =(TextView)convertView.findViewById(R.id.tv_status);
            holder.user_status =(TextView)convertView.findViewById(R.id.user_status);
            holder.iv_tag =(SimpleTagImageView)convertView.findViewById(R.id.iv_tag);
            holder.iv_test =(ImageView)convertView.findViewById(R.id.iv_test);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();
        final Activity data = datas.get(position);
        if (data == null) {
            // A null entry shows as a blank row: the list can't take a null view.
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            holder.activity_name.setText(data.getIntroduce());
            holder.activity_add.setText(data.getAddress());
            holder.activity_time.setText(data.getStarttime());
            holder.activity_person_count.setText("报名人数:"+data.getPeople_sign()+"人");
            holder.iv_tag.setTagText(data.getActivity_name());
            // userstatue is a numeric string: null shows nothing, 0 to 4 map to the sign-up
            // labels, other numbers set no text, and non-numeric text makes parseInt throw.
            if (data.getUserstatue() == null) {
                holder.user_status.setText("");
            } else if (Integer.parseInt(data.getUserstatue()) == 0) {
                holder.user_status.setText("报名中");
            } else if (Integer.parseInt(data.getUserstatue()) == 1) {
                holder.user_status.setText("已报名");
            }else if(Integer.parseInt(data.getUserstatue()) ==2){
                holder.user_status.setText("待签到");
            }else if(Integer.parseInt(data.getUserstatue()) ==3){
                holder.user_status.setText("已签到");
            }else if(Integer.parseInt(data.getUserstatue()) ==4){
                holder.user_status.setText("未参加");
            }

            // process maps the activity phase the same way: 0, 1 or 2 picks a label, other numbers
            // set none, and null or non-numeric text throws NumberFormatException.
            switch (Integer.parseInt(data.getProcess())){
                case 0:
                    holder.tv_status.setText("报名中");break;
                case 1:
                    holder.tv_status.setText("进行中");break;
                case 2:
                    holder.tv_status.setText("已结束");break;
                default:
                    break;
            }

            // The callback reads the holder through this final copy, because holder is assigned in
            // two branches and can't be captured.
            final ViewHolder finalHolder = holder;
            MyApplication.getInstance().getBitmapUtils()
                    .display(holder.iv_tag, UrlConsts.REQUEST_IMG_URL + data.getImage(), new BitmapLoadCallBack<SimpleTagImageView>() {
                        @Override
                        public void onLoadCompleted(SimpleTagImageView simpleTagImageView, String url, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                            // This compares references: the bitmap is set unless the tag is the
                            // very same string object as this item's image, and the tag is then
                            // set to that string.
                            if(simpleTagImageView.getTag()!=data.getImage()){
                                simpleTagImageView.setImageBitmap(bitmap);
                            }
                            finalHolder.iv_tag.setTag(data.getImage());
                        }

                        @Override
                        public void onLoadFailed(SimpleTagImageView simpleTagImageView, String url, Drawable drawable) {

                        }
                    });
        }
        return convertView;
    }

    /**
     * Holds one row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView activity_name;
        TextView activity_add;
        TextView activity_time;
        TextView activity_person_count;
        TextView tv_status;
        TextView user_status;
        SimpleTagImageView iv_tag;
        ImageView iv_test;
    }




    /**
     * Blocks while connecting and reading, so it must run off the main thread, where Android
     * rejects network calls. Returns null on any IOException or when the stream is not a decodable
     * image; an opened connection is disconnected in finally.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
