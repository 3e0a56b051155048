/*
 * Looks up the grid with id gv_service_classify in the source view and stores it in the target
 * activity's field. reset nulls that field again, so the target stops holding the view.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Blood_Detection_Classify_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Blood_Detection_Classify_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels ButterKnife's error when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
    target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
  }

  @Override public void reset(T target) {
    target.gv_service_classify = null;
  }
}
