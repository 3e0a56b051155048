/*
 * Copies two views out of an inflated service row into a ServiceHomeAdapter.ViewHolder's fields.
 * Each view is looked up by id with findRequiredView and cast to the field's type. reset clears
 * both fields back to null.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.view.SquareLayout;

public class ServiceHomeAdapter$ViewHolder$$ViewInjector<T extends ServiceHomeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layout_item'");
    target.layout_item = finder.castView(view, R.id.layout_item, "field 'layout_item'");
  }

  /**
   * Nulls the same two fields that inject filled, so the holder no longer points at the row's
   * views.
   */
  @Override public void reset(T target) {
    target.tv_service_name = null;
    target.layout_item = null;
  }
}
