/*
 * Binds the tracking checkbox to cb_check and nulls it in reset. The activity reads it when it
 * adds the listener and when server replies come in.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class WatchSettingActivity$$ViewInjector<T extends WatchSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
    target.cb_check = (CheckBox) finder.castView(view, R.id.cb_check, "field 'cb_check'");
  }

  @Override public void reset(T target) {
    target.cb_check = null;
  }
}
