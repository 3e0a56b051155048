/*
 * Binds five views of Health_Item_History_Activity by id and casts each onto its field, failing
 * with the quoted text if a view is missing. The start, end and search views also get debouncing
 * click listeners that call clickStart, clickEnd and clickSearch on the target. reset nulls every
 * field but leaves the listeners attached to the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Health_Item_History_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Health_Item_History_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_chart, "field 'ly_chart'");
    target.ly_chart = finder.castView(view, R.id.ly_chart, "field 'ly_chart'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'clickStart'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // The listener goes on the same view object that was just stored in tv_start, so taps on that
    // field reach clickStart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickStart();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'clickEnd'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickEnd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'clickSearch'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSearch();
      }
    });
    // tv_name has no click handler; it is bound only as a field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override public void reset(T target) {
    target.ly_chart = null;
    target.tv_start = null;
    target.tv_end = null;
    target.iv_search = null;
    target.tv_name = null;
  }
}
