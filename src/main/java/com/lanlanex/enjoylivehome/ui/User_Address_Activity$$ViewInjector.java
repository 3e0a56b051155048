/*
 * Binds the two views that User_Address_Activity needs: inject looks up the empty-state text view
 * and the swipe list by resource id in the given source and casts them into the activity's fields,
 * and reset sets both fields back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

public class User_Address_Activity$$ViewInjector<T extends User_Address_Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView and castView raise an error naming the field if an id is missing or has
   * another widget type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (TextView) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.address_listview, "field 'address_listview'");
    target.address_listview = (SwipeMenuListView) finder.castView(view, R.id.address_listview, "field 'address_listview'");
  }

  @Override public void reset(T target) {
    target.empty_view = null;
    target.address_listview = null;
  }
}
