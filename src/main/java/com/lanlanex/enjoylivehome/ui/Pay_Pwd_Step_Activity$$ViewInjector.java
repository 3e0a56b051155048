/*
 * Binds the two password fields and the confirm button of Pay_Pwd_Step_Activity to their views in
 * the given source, and sends clicks on that button to click_setting; reset sets the three fields
 * back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Pay_Pwd_Step_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Pay_Pwd_Step_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_one, "field 'pwd_one'");
    target.pwd_one = finder.castView(view, R.id.pwd_one, "field 'pwd_one'");
    view = finder.findRequiredView(source, R.id.pwd_two, "field 'pwd_two'");
    target.pwd_two = finder.castView(view, R.id.pwd_two, "field 'pwd_two'");
    // findRequiredView fails with this description text if bt_setting is missing from the layout;
    // the same view is stored in the field and also gets the click listener.
    view = finder.findRequiredView(source, R.id.bt_setting, "field 'bt_setting' and method 'click_setting'");
    target.bt_setting = finder.castView(view, R.id.bt_setting, "field 'bt_setting'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs click_setting once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_setting();
        }
      });
  }

  @Override public void reset(T target) {
    target.pwd_one = null;
    target.pwd_two = null;
    target.bt_setting = null;
  }
}
