/*
 * Looks up the reset-password screen's phone, code and new-password inputs and its send and done
 * buttons, and assigns them to Find_Pwd_Activity's fields; reset nulls all five. Unlike the
 * feedback binder it attaches no click handlers, because Find_Pwd_Activity wires both buttons
 * itself in initPresenter.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Find_Pwd_Activity$$ViewInjector<T extends Find_Pwd_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id missing from the layout throws with that field's name
    // instead of leaving a null.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'bt_send'");
    target.bt_send = finder.castView(view, R.id.bt_send, "field 'bt_send'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.bt_done, "field 'bt_done'");
    target.bt_done = finder.castView(view, R.id.bt_done, "field 'bt_done'");
  }

  @Override public void reset(T target) {
    target.et_phone = null;
    target.et_number = null;
    target.bt_send = null;
    target.et_new_pwd = null;
    target.bt_done = null;
  }
}
