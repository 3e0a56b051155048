/*
 * Binds the classify screen's views into the activity's fields and wires its three tab rows to
 * click handlers. inject must run before the activity touches any of these fields, and reset
 * clears them again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Goods_Classify_Activity$$ViewInjector<T extends Goods_Classify_Activity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * is absent from source. castView then checks the view's type. target is final so the anonymous
   * click listeners can capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_classify, "field 'tab_classify' and method 'clickClassify'");
    target.tab_classify = (LinearLayout) finder.castView(view, R.id.tab_classify, "field 'tab_classify'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending. It
    // then calls the activity's handler with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClassify();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_parent, "field 'ly_parent'");
    target.ly_parent = (LinearLayout) finder.castView(view, R.id.ly_parent, "field 'ly_parent'");
    view = finder.findRequiredView(source, R.id.text_category, "field 'text_category'");
    target.text_category = (TextView) finder.castView(view, R.id.text_category, "field 'text_category'");
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gv_goods'");
    target.gv_goods = (GridView) finder.castView(view, R.id.gv_goods, "field 'gv_goods'");
            // Same pattern as the classify tab: the view is bound to the field and the same view
            // object gets the listener that forwards to clickPrice.
            view = finder.findRequiredView(source, R.id.tab_price, "field 'tab_price' and method 'clickPrice'");
            target.tab_price = (LinearLayout) finder.castView(view, R.id.tab_price, "field 'tab_price'");
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.clickPrice();
              }
            });        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
            view = finder.findRequiredView(source, R.id.tab_sales, "field 'tab_sales' and method 'clickSale'");
            target.tab_sales = (LinearLayout) finder.castView(view, R.id.tab_sales, "field 'tab_sales'");
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.clickSale();
              }
            });        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = (TextView) finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
  }

  /**
   * Only the field references are cleared here; the click listeners set during inject stay
   * attached to the views.
   */
  @Override public void reset(T target) {
    target.tab_classify = null;
    target.ly_parent = null;
    target.text_category = null;
    target.gv_goods = null;
    target.tab_price = null;
    target.tv_price = null;
    target.tab_sales = null;
    target.tv_sale = null;
  }
}
