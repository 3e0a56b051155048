/*
 * Binds the cart activity's five annotated fields by looking each id up in the source and casting
 * it to the field's type. It also gives the delete icon and the pay button click listeners that
 * call clickDelete and clickPay on the activity. reset clears the same fields again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Goods_Cart_Activity$$ViewInjector<T extends Goods_Cart_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.shopping_listview, "field 'shopping_listview'");
    target.shopping_listview = finder.castView(view, R.id.shopping_listview, "field 'shopping_listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickDelete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run the action twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'clickPay'");
    target.bt_pay = finder.castView(view, R.id.bt_pay, "field 'bt_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickPay();
        }
      });
  }

  /**
   * Nulls the same five fields inject set; the click listeners already attached to the views stay
   * in place.
   */
  @Override public void reset(T target) {
    target.shopping_listview = null;
    target.tv_empty = null;
    target.tv_price = null;
    target.iv_delete = null;
    target.bt_pay = null;
  }
}
