/*
 * Binds the feedback screen's text box and submit button onto Feet_Back_Activity's fields and
 * routes submit taps to its click_ok method; reset clears both fields again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Feet_Back_Activity$$ViewInjector<T extends Feet_Back_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // a missing view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'click_ok'");
    target.bt_ok = finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
    // The debouncing listener drops taps that arrive before it re-arms, so a quick double tap
    // calls click_ok once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click_ok();
        }
      });
  }

  @Override public void reset(T target) {
    target.et_content = null;
    target.bt_ok = null;
  }
}
