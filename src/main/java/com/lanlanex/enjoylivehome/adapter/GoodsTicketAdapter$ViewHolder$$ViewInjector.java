/*
 * Binds the five view fields of an order-ticket row holder by looking up each id in the source
 * view and casting it to the field's type; reset sets them back to null.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class GoodsTicketAdapter$ViewHolder$$ViewInjector<T extends GoodsTicketAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row layout, because findRequiredView throws, naming the quoted
    // field, if it is missing.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    // The id and the field are both spelled bt_order_commmet, and castView requires that view to
    // be a Button.
    view = finder.findRequiredView(source, R.id.bt_order_commmet, "field 'bt_order_commmet'");
    target.bt_order_commmet = finder.castView(view, R.id.bt_order_commmet, "field 'bt_order_commmet'");
  }

  /**
   * Clears all five fields so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.tv_price = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_icon = null;
    target.bt_order_commmet = null;
  }
}
