/*
 * Finds the view with id gv_service_classify in the source and assigns it to the target's grid
 * field. reset sets that field back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Daycare_Classify_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Daycare_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field label when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
