/*
 * Binds the signature input and the remaining-characters counter into the activity's fields, and
 * reset nulls both. initPresenter and initListener read these fields, so inject has to run first.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class User_Sign_Activity$$ViewInjector<T extends User_Sign_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_sign, "field 'et_sign'");
    target.et_sign = (EditText) finder.castView(view, R.id.et_sign, "field 'et_sign'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override public void reset(T target) {
    target.et_sign = null;
    target.tv_count = null;
  }
}
