/*
 * Binds the recharge screen's amount grid and amount label onto the activity. inject looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. reset
 * sets both fields back to null so the activity no longer holds the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Recharge_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Recharge_Activity> implements ButterKnife.Injector<T> {
  /**
   * Both lookups must succeed before initPresenter runs, because initPresenter calls
   * gv_count.setAdapter directly.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_count, "field 'gv_count'");
    target.gv_count = (GridView) finder.castView(view, R.id.gv_count, "field 'gv_count'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override public void reset(T target) {
    target.gv_count = null;
    target.tv_count = null;
  }
}
