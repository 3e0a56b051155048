/*
 * Finds the required service grid by id and assigns it to Foods_Classify_Activity's
 * gv_service_classify, throwing with the field name if the layout lacks it; reset nulls that
 * field.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Foods_Classify_Activity$$ViewInjector<T extends Foods_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
