/*
 * Binds the service grid of a Health_Classify_Activity into its gv_service_classify field, failing
 * on a missing or mistyped view; reset sets the field back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Health_Classify_Activity$$ViewInjector<T extends Health_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
