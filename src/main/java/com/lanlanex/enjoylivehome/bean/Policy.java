/*
 * A policy news item with a title and a page URL. createFragment wraps a given item in a
 * ContentFragment for display.
 */
package com.lanlanex.enjoylivehome.bean;

import android.support.v4.app.Fragment;
import com.lanlanex.enjoylivehome.fragment.ContentFragment;

/**
 * 政策资讯
 */
public class Policy {
	String title;// 标题
	String htmlurl;// 页面地址

	public String getTitle() {
		return title;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public Fragment createFragment(Policy policy) {
		return ContentFragment.newInstance(policy);
	}
}
