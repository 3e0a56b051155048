/*
 * Binds Goods_Buy_Activity's list and total-price views to its fields as a ButterKnife.Injector;
 * each lookup is required and fails on a missing id or a wrong type, and reset nulls both fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Goods_Buy_Activity$$ViewInjector<T extends Goods_Buy_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_listview, "field 'shopping_listview'");
    target.shopping_listview = finder.castView(view, R.id.shopping_listview, "field 'shopping_listview'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override public void reset(T target) {
    target.shopping_listview = null;
    target.tv_price = null;
  }
}
