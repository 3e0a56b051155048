/*
 * Binds the two views of Health_Data_FActivity: inject looks up rg_group and fm_layout by id in
 * the source, casts each and stores it on the target, failing with the quoted field text if a view
 * is absent; reset clears both fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Health_Data_FActivity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Health_Data_FActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = finder.castView(view, R.id.rg_group, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.fm_layout, "field 'fm_layout'");
    target.fm_layout = finder.castView(view, R.id.fm_layout, "field 'fm_layout'");
  }

  @Override public void reset(T target) {
    target.rg_group = null;
    target.fm_layout = null;
  }
}
