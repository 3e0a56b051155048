/*
 * Looks up the list view and the located-city label in the source and assigns them to the target
 * activity's fields. reset nulls both fields, releasing the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class City_Choose_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.City_Choose_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view: the lookup fails with the quoted field name if the id is absent, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.city_listview, "field 'city_listview'");
    target.city_listview = finder.castView(view, R.id.city_listview, "field 'city_listview'");
    view = finder.findRequiredView(source, R.id.tv_mycity, "field 'tv_mycity'");
    target.tv_mycity = finder.castView(view, R.id.tv_mycity, "field 'tv_mycity'");
  }

  @Override public void reset(T target) {
    target.city_listview = null;
    target.tv_mycity = null;
  }
}
