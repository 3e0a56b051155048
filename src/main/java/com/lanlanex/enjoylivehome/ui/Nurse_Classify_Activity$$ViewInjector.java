/*
 * Binds the GridView gv_service_classify of Nurse_Classify_Activity by id, failing with an error
 * naming the field if the layout lacks it, and sets it back to null on reset.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Nurse_Classify_Activity$$ViewInjector<T extends Nurse_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
