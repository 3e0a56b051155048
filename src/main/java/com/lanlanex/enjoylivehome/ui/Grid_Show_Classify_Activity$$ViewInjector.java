/*
 * Binds the service grid and the close icon of a Grid_Show_Classify_Activity and makes a tap on
 * the close icon call clickFinish; reset clears both fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Grid_Show_Classify_Activity$$ViewInjector<T extends Grid_Show_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickFinish'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
    target.iv_close = null;
  }
}
