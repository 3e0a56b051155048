/*
 * Holds a row's menu items in insertion order. SwipeMenuListView builds one view per item in this
 * order and reports that index on click.
 */
package com.lanlanex.enjoylivehome.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单, 按加入顺序排列菜单项(index从0开始).
 */
public class SwipeMenu {

	private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
