/*
 * Butter Knife injector that binds About_Activity's tv_version field to the layout view with that
 * id and clears it again on reset.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class About_Activity$$ViewInjector<T extends About_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is absent, rather than
    // returning null.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
  }

  @Override public void reset(T target) {
    target.tv_version = null;
  }
}
