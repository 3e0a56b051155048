/*
 * Inflates the pull-to-refresh header and exposes setters for its two text lines.
 * PullDownScrollView adds the layout and sets the texts as a pull goes on.
 */
package com.lanlanex.enjoylivehome.pulldown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * PullDownScrollView的下拉头: 一行提示, 一行上次刷新时间.
 */
public class PullDownElasticImp {

	private View mElasticLayout;
	private TextView mTips;
	private TextView mLastUpdate;

	public PullDownElasticImp(Context context) {
		// Inflated with no parent; PullDownScrollView supplies its layout params when it adds this
		// view.
		mElasticLayout = LayoutInflater.from(context).inflate(R.layout.pull_down_elastic_imp, null);
		mTips = (TextView) mElasticLayout.findViewById(R.id.pull_down_tips);
		mLastUpdate = (TextView) mElasticLayout.findViewById(R.id.pull_down_time);
	}

	public View getElasticLayout() {
		return mElasticLayout;
	}

	public void setTips(String tips) {
		mTips.setText(tips);
	}

	public void setLastUpdateText(String text) {
		mLastUpdate.setText(text);
	}
}
