/*
 * Binds the grid view with id gv_service_classify into the activity's gv_service_classify field on
 * inject, and sets that field back to null on reset.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Service_Classify_Activity$$ViewInjector<T extends Service_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
