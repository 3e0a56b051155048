/*
 * Binds the login layout's views to a Login_Activity's fields and routes their clicks to its
 * handler methods, using ButterKnife's Finder to look up each view by resource id in the given
 * source. inject has to run after the layout is set, because findRequiredView fails on a missing
 * id. reset nulls the same six fields afterwards.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Login_Activity$$ViewInjector<T extends Login_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the method where one is bound, and ends up in
    // the error message if the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.bt_show, "field 'bt_show' and method 'clickShow'");
    target.bt_show = (Button) finder.castView(view, R.id.bt_show, "field 'bt_show'");
    // The listener goes on the view found above, not on the cast field. The debouncing base
    // ignores a click that arrives while an earlier one is still pending, so a double tap calls
    // clickShow once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickShow();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'clickLogin'");
    target.bt_login = (Button) finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_regist, "field 'login_regist' and method 'clickRegist'");
    target.login_regist = (TextView) finder.castView(view, R.id.login_regist, "field 'login_regist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.clickRegist();
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget_pwd, "field 'login_forget_pwd' and method 'login_forget_pwd'");
    target.login_forget_pwd = (TextView) finder.castView(view, R.id.login_forget_pwd, "field 'login_forget_pwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.login_forget_pwd();
        }
      });
  }

  /**
   * Clears the fields in the same order inject set them; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.et_phone = null;
    target.et_pwd = null;
    target.bt_show = null;
    target.bt_login = null;
    target.login_regist = null;
    target.login_forget_pwd = null;
  }
}
