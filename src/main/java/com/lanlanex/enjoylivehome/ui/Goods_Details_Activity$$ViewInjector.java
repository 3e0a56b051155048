/*
 * Binds the detail screen's views into the fields of a Goods_Details_Activity and wires three of
 * them to its click methods. inject looks up each id in source, casts the view to the field's
 * declared type and stores it. tv_add, iv_cart and iv_phone also get listeners that call clickAdd,
 * clickToCart and clickPhone. reset clears every field that inject set.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Goods_Details_Activity$$ViewInjector<T extends Goods_Details_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the message names the field,
    // so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.goods_bg, "field 'goods_bg'");
    // castView fits the found view to the field's type; a view of another type fails here with the
    // same field description.
    target.goods_bg = finder.castView(view, R.id.goods_bg, "field 'goods_bg'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.goods_intrduce, "field 'goods_intrduce'");
    target.goods_intrduce = finder.castView(view, R.id.goods_intrduce, "field 'goods_intrduce'");
    view = finder.findRequiredView(source, R.id.goods_address, "field 'goods_address'");
    target.goods_address = finder.castView(view, R.id.goods_address, "field 'goods_address'");
    view = finder.findRequiredView(source, R.id.my_lv, "field 'my_lv'");
    target.my_lv = finder.castView(view, R.id.my_lv, "field 'my_lv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'clickAdd'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls clickAdd once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'clickToCart'");
    target.iv_cart = finder.castView(view, R.id.iv_cart, "field 'iv_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToCart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'clickPhone'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  /**
   * Nulls each bound field so the activity stops holding views after unbinding; the listeners set
   * on those views are left in place.
   */
  @Override public void reset(T target) {
    target.goods_bg = null;
    target.goods_price = null;
    target.goods_intrduce = null;
    target.goods_address = null;
    target.my_lv = null;
    target.tv_count = null;
    target.tv_add = null;
    target.iv_cart = null;
    target.iv_phone = null;
    target.tv_number = null;
  }
}
