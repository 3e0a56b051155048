/*
 * Fills the six view fields of a ComponItemAdapter row holder, five TextViews and the icon_past
 * image, from a row view, and sets them back to null in reset. ButterKnife.inject in the holder's
 * constructor runs inject on each freshly inflated row.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class ComponItemAdapter$ViewHolder$$ViewInjector<T extends ComponItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView fails with a message naming the field when the id is absent. castView
    // converts the found view to the field's type, so icon_past must be an ImageView in the row
    // layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tv_validity'");
    target.tv_validity = finder.castView(view, R.id.tv_validity, "field 'tv_validity'");
    view = finder.findRequiredView(source, R.id.compon_number, "field 'compon_number'");
    target.compon_number = finder.castView(view, R.id.compon_number, "field 'compon_number'");
    view = finder.findRequiredView(source, R.id.compon_price, "field 'compon_price'");
    target.compon_price = finder.castView(view, R.id.compon_price, "field 'compon_price'");
    view = finder.findRequiredView(source, R.id.tv_use_date, "field 'tv_use_date'");
    target.tv_use_date = finder.castView(view, R.id.tv_use_date, "field 'tv_use_date'");
    view = finder.findRequiredView(source, R.id.icon_past, "field 'icon_past'");
    target.icon_past = finder.castView(view, R.id.icon_past, "field 'icon_past'");
  }

  public void reset(T target) {
    target.title = null;
    target.tv_validity = null;
    target.compon_number = null;
    target.compon_price = null;
    target.tv_use_date = null;
    target.icon_past = null;
  }
}
