/*
 * Finds the four required views by id in the source and casts each into the matching PayActivity
 * field; a missing view fails with the quoted field description. reset nulls the same fields so
 * the activity stops holding those views.
 */
package com.lanlanex.enjoylivehome;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PayActivity$$ViewInjector<T extends PayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = (View) finder.findRequiredView(source, R.id.pay_status, "field 'pay_status'");
    target.pay_status = finder.castView(view, R.id.pay_status, "field 'pay_status'");
  }

  /**
   * Must clear exactly the fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_address = null;
    target.tv_price = null;
    target.pay_status = null;
  }
}
