/*
 * Binds the order-flow screen's list, title and empty-state text to their fields with an explicit
 * cast for each, and reset sets all three back to null. Every id is required, so inject fails with
 * the quoted field name if the layout lacks one.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class OrderFlowActivity$$ViewInjector<T extends OrderFlowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandlist, "field 'expandlistView'");
    target.expandlistView = (ExpandableListView) finder.castView(view, R.id.expandlist, "field 'expandlistView'");
    view = finder.findRequiredView(source, R.id.courses_title, "field 'courses_title'");
    target.courses_title = (TextView) finder.castView(view, R.id.courses_title, "field 'courses_title'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override public void reset(T target) {
    target.expandlistView = null;
    target.courses_title = null;
    target.tv_empty = null;
  }
}
