/*
 * Binds the iv_logo ImageView of a Welcome_Activity: inject finds R.id.iv_logo in the source
 * through the finder, failing if it is absent, then casts it and assigns the field; reset sets it
 * back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Welcome_Activity$$ViewInjector<T extends Welcome_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  @Override public void reset(T target) {
    target.iv_logo = null;
  }
}
