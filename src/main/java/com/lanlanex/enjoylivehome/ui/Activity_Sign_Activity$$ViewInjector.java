/*
 * Connects the sign-in screen's layout views to the matching fields of Activity_Sign_Activity by
 * resource id, and sends taps on bt_sign to its click_sign method. inject must run after the
 * layout is set, because each lookup requires its view to be present. reset clears the same five
 * fields again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Activity_Sign_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Activity_Sign_Activity> implements ButterKnife.Injector<T> {

  /**
   * Each field is looked up with findRequiredView and then cast to its declared widget type, so a
   * missing id or a wrong widget type stops injection with the quoted description.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_address, "field 'my_address'");
    target.my_address = (TextView) finder.castView(view, R.id.my_address, "field 'my_address'");
    view = finder.findRequiredView(source, R.id.bt_sign, "field 'bt_sign' and method 'click_sign'");
    target.bt_sign = (Button) finder.castView(view, R.id.bt_sign, "field 'bt_sign'");
    // The debouncing listener drops quick repeat taps, so one burst of presses calls click_sign
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click_sign();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = (TextView) finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tv_statu'");
    target.tv_statu = (TextView) finder.castView(view, R.id.tv_statu, "field 'tv_statu'");
  }

  /**
   * Nulls every injected field so the activity keeps no references to the views after unbinding.
   */
  @Override public void reset(T target) {
    target.my_address = null;
    target.bt_sign = null;
    target.tv_name = null;
    target.tv_add = null;
    target.tv_statu = null;
  }
}
