/*
 * Receives plain, long and child-view clicks on an item, each with the view and its position.
 */
package com.lanlanex.enjoylivehome.impl;

import android.view.View;

//子条目点击接口
public interface ItemClickListener {

	 void onItemClick(View view, int position);
	 void onItemLongClick(View view, int position);
	 void onItemSubViewClick(View view, int position);
}
