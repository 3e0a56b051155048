/*
 * Binds the name and phone fields, the SOS checkbox and the save button of PhoneSettingActivity to
 * their views in the given source; reset sets the four fields back to null. No click listener is
 * set here, because the activity wires the save button itself in initPresenter.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class PhoneSettingActivity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.PhoneSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description text if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.cb_sos, "field 'cb_sos'");
    target.cb_sos = finder.castView(view, R.id.cb_sos, "field 'cb_sos'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bt_save'");
    target.bt_save = finder.castView(view, R.id.bt_save, "field 'bt_save'");
  }

  @Override public void reset(T target) {
    target.et_name = null;
    target.et_phone = null;
    target.cb_sos = null;
    target.bt_save = null;
  }
}
