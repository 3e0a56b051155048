/*
 * Binds the registration form's eight views onto the activity and connects four of them to its
 * click methods. inject finds each required view by id and casts it into the matching field. For
 * the step, show-password, agreement and send views it also installs a debouncing listener that
 * calls clickStep, clickShow, click_readAgreement or clickSend on the target. reset sets all eight
 * fields to null, but the listeners stay attached to the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Register_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Register_Activity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners below can capture it and call back into the
   * activity later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_read, "field 'cb_read'");
    target.cb_read = (CheckBox) finder.castView(view, R.id.cb_read, "field 'cb_read'");
    // The same looked-up view fills bt_step and receives the listener, so clicks on whatever view
    // has the bt_step id reach clickStep.
    view = finder.findRequiredView(source, R.id.bt_step, "field 'bt_step' and method 'clickStep'");
    target.bt_step = (Button) finder.castView(view, R.id.bt_step, "field 'bt_step'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // re-enable posted to the view's queue runs, so a fast double tap triggers clickStep once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickStep();
        }
      });
    view = finder.findRequiredView(source, R.id.show_pwd, "field 'show_pwd' and method 'clickShow'");
    target.show_pwd = (Button) finder.castView(view, R.id.show_pwd, "field 'show_pwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickShow();
        }
      });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'click_readAgreement'");
    target.tv_agreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click_readAgreement();
        }
      });
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = (EditText) finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send' and method 'clickSend'");
    target.bt_send = (Button) finder.castView(view, R.id.bt_send, "field 'bt_send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSend();
        }
      });
  }

  @Override public void reset(T target) {
    target.cb_read = null;
    target.bt_step = null;
    target.show_pwd = null;
    target.et_pwd = null;
    target.et_phone = null;
    target.tv_agreement = null;
    target.et_number = null;
    target.bt_send = null;
  }
}
