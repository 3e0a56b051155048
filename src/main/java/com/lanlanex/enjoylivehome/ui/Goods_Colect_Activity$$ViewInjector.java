/*
 * Binds the favourites screen's swipe list and empty-state label into the activity's fields. It
 * fails with the quoted description if either id is missing from source.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

public class Goods_Colect_Activity$$ViewInjector<T extends Goods_Colect_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.colect_listview, "field 'colect_listview'");
    target.colect_listview = (SwipeMenuListView) finder.castView(view, R.id.colect_listview, "field 'colect_listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  /**
   * Clears both field references so the activity no longer holds these views.
   */
  @Override public void reset(T target) {
    target.colect_listview = null;
    target.tv_empty = null;
  }
}
