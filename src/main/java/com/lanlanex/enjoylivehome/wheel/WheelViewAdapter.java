/*
 * Supplies a wheel's item count, its item views and an empty filler view, reusing convertView, and
 * lets observers register for data-set changes.
 */
package com.lanlanex.enjoylivehome.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);

	View getEmptyItem(View convertView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);
}
