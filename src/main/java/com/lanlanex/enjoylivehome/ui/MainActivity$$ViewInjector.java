/*
 * Binds the four tab TextViews of MainActivity from the given source by id, and clears them on
 * reset. Each lookup uses ButterKnife's required-view check, so a layout missing any of these ids
 * fails here with an error naming the field.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_1, "field 'tab_1'");
    target.tab_1 = finder.castView(view, R.id.tab_1, "field 'tab_1'");
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab_2'");
    target.tab_2 = finder.castView(view, R.id.tab_2, "field 'tab_2'");
    view = finder.findRequiredView(source, R.id.tab_3, "field 'tab_3'");
    target.tab_3 = finder.castView(view, R.id.tab_3, "field 'tab_3'");
    view = finder.findRequiredView(source, R.id.tab_4, "field 'tab_4'");
    target.tab_4 = finder.castView(view, R.id.tab_4, "field 'tab_4'");
  }

  /**
   * Drops the view references so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.tab_1 = null;
    target.tab_2 = null;
    target.tab_3 = null;
    target.tab_4 = null;
  }
}
