/*
 * Shows a list of strings as rows of the category_item layout, each with the name text and the
 * haschild image made visible. getView inflates a fresh row on every call and reads the name from
 * the list passed to the constructor. The Datalist fields hold the looked-up views only for the
 * length of that call.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

	private Context context;
	private List<String> itemList;

	public CategoryListAdapter(Context context, List<String> item) {
		this.context = context;
		this.itemList = item;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Datalist data = new Datalist();
		View view = LayoutInflater.from(context).inflate(R.layout.category_item,
				null);
		data.mNameTextView = (TextView) view.findViewById(R.id.name);
		data.mImage = (ImageView) view.findViewById(R.id.haschild);
		data.iv_my= (ImageView) view.findViewById(R.id.iv_my);

		if (itemList == null) {
			return null;
		}else{
			// toString throws NullPointerException if the list holds a null entry at this
			// position.
			String name = itemList.get(position).toString();
			data.mNameTextView.setText(name);
			data.mImage.setVisibility(View.VISIBLE);
		}
		return view;
	}


	private class Datalist {
		public TextView mNameTextView;
		public ImageView mImage;
		public ImageView iv_my;
	}
}
