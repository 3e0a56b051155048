/*
 * Binds the second registration screen's phone label, code field and two buttons onto the
 * activity. The send button's debounced clicks go to clickSend and the OK button's go to
 * clickFinish. The fields are set only here, so inject must run before those methods use them, and
 * reset sets all four back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Register_Step_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Register_Step_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = (EditText) finder.castView(view, R.id.et_verify, "field 'et_verify'");
    // The description names both the field and the method, so an error about a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.send_verify, "field 'send_verify' and method 'clickSend'");
    target.send_verify = (Button) finder.castView(view, R.id.send_verify, "field 'send_verify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSend();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'clickFinish'");
    target.bt_ok = (Button) finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickFinish();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_phone = null;
    target.et_verify = null;
    target.send_verify = null;
    target.bt_ok = null;
  }
}
