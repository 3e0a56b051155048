/*
 * Binds the two sex rows into the activity's fields and sends each row's click to clickMan or
 * clickWoman. The clicks go through DebouncingOnClickListener, which ignores repeated taps in
 * quick succession. reset nulls both fields but leaves the listeners on the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class User_Sex_Activity$$ViewInjector<T extends User_Sex_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_man, "field 'sex_man' and method 'clickMan'");
    target.sex_man = (TextView) finder.castView(view, R.id.sex_man, "field 'sex_man'");
    // The listener keeps the final target and calls its click method, so the row's click handler
    // lives here rather than in the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMan();
        }
      });
    view = finder.findRequiredView(source, R.id.sex_woman, "field 'sex_woman' and method 'clickWoman'");
    target.sex_woman = (TextView) finder.castView(view, R.id.sex_woman, "field 'sex_woman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickWoman();
        }
      });
  }

  @Override public void reset(T target) {
    target.sex_man = null;
    target.sex_woman = null;
  }
}
