/*
 * Binds the pay-password screen's button and number field for ButterKnife, and routes the button's
 * clicks through a DebouncingOnClickListener to click_step. reset clears both field references.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Pay_Pwd_Activity$$ViewInjector<T extends Pay_Pwd_Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.bt_step, "field 'bt_step' and method 'click_step'");
      target.bt_step = finder.castView(view, R.id.bt_step, "field 'bt_step'");
      // The debouncing listener filters repeated taps in quick succession, so a burst of taps does
      // not send several verification requests.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.click_step();
          }
        });
      view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
      target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    }

    @Override public void reset(T target) {
      target.bt_step = null;
      target.et_number = null;
    }
  }
