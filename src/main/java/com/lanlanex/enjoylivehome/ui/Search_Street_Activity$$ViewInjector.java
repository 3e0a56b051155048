/*
 * Binds three view fields of Search_Street_Activity to the views with matching ids in a layout
 * source. inject looks up each id with findRequiredView, which fails with the given field
 * description when the view is absent, then casts the view to the field's type.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Search_Street_Activity$$ViewInjector<T extends Search_Street_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_listview, "field 'address_listview'");
    target.address_listview = finder.castView(view, R.id.address_listview, "field 'address_listview'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
  }

  /**
   * Sets the same three fields back to null so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.address_listview = null;
    target.et_address = null;
    target.iv_location = null;
  }
}
