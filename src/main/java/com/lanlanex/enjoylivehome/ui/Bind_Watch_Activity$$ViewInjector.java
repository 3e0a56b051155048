/*
 * Connects a Bind_Watch_Activity to its layout: the IMEI field, the bind button, the name label
 * and the scan icon are looked up and assigned, and both clickable views get listeners that call
 * the activity's handlers.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Bind_Watch_Activity$$ViewInjector<T extends Bind_Watch_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_imei, "field 'et_imei'");
    target.et_imei = finder.castView(view, R.id.et_imei, "field 'et_imei'");
    // bt_bind is both assigned to a field and wired to click_bind, which the description string
    // reflects.
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'bt_bind' and method 'click_bind'");
    target.bt_bind = finder.castView(view, R.id.bt_bind, "field 'bt_bind'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been posted back, so a quick double tap calls click_bind once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_bind();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'toScannin'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
    // The scan icon is debounced the same way, so a double tap starts the scanner once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toScannin();
        }
      });
  }

  /**
   * Clears all four view references; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.et_imei = null;
    target.bt_bind = null;
    target.tv_nick = null;
    target.iv_scan = null;
  }
}
