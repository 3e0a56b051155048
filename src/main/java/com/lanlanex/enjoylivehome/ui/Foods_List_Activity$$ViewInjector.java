/*
 * Finds the required food list view by id and assigns it to Foods_List_Activity's food_listview,
 * throwing with the field name if the layout lacks it; reset sets it back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Foods_List_Activity$$ViewInjector<T extends Foods_List_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.food_listview, "field 'food_listview'");
    target.food_listview = finder.castView(view, R.id.food_listview, "field 'food_listview'");
  }

  @Override public void reset(T target) {
    target.food_listview = null;
  }
}
