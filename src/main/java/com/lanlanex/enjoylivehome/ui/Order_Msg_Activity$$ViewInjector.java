/*
 * Binds Order_Msg_Activity's order list, its filter radio group, three of its buttons and the
 * empty-state text to their fields using ButterKnife's Finder. reset clears the same six fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Order_Msg_Activity$$ViewInjector<T extends Order_Msg_Activity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so if an id is missing from source the finder throws with the quoted
   * field description.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listview, "field 'order_listview'");
    target.order_listview = finder.castView(view, R.id.order_listview, "field 'order_listview'");
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rg_layout'");
    target.rg_layout = finder.castView(view, R.id.rg_layout, "field 'rg_layout'");
    view = finder.findRequiredView(source, R.id.rb_order_all, "field 'rb_order_all'");
    target.rb_order_all = finder.castView(view, R.id.rb_order_all, "field 'rb_order_all'");
    view = finder.findRequiredView(source, R.id.rb_order_ing, "field 'rb_order_ing'");
    target.rb_order_ing = finder.castView(view, R.id.rb_order_ing, "field 'rb_order_ing'");
    view = finder.findRequiredView(source, R.id.rb_order_comment, "field 'rb_order_comment'");
    target.rb_order_comment = finder.castView(view, R.id.rb_order_comment, "field 'rb_order_comment'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  /**
   * Drops the view references assigned in inject.
   */
  @Override public void reset(T target) {
    target.order_listview = null;
    target.rg_layout = null;
    target.rb_order_all = null;
    target.rb_order_ing = null;
    target.rb_order_comment = null;
    target.empty_view = null;
  }
}
