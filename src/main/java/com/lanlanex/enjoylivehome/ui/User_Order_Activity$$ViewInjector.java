/*
 * Binds the seven views of the order screen into the activity's fields, and clears them again.
 * inject finds each id with findRequiredView and casts the view to the field's type with castView.
 * reset sets the same fields back to null. The activity's listener and presenter code read these
 * fields, so inject has to run before them.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class User_Order_Activity$$ViewInjector<T extends User_Order_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rg_layout'");
    target.rg_layout = (RadioGroup) finder.castView(view, R.id.rg_layout, "field 'rg_layout'");
    view = finder.findRequiredView(source, R.id.rb_order_fahuo, "field 'rb_order_fahuo'");
    target.rb_order_fahuo = (RadioButton) finder.castView(view, R.id.rb_order_fahuo, "field 'rb_order_fahuo'");
    view = finder.findRequiredView(source, R.id.rb_order_paisong, "field 'rb_order_paisong'");
    target.rb_order_paisong = (RadioButton) finder.castView(view, R.id.rb_order_paisong, "field 'rb_order_paisong'");
    view = finder.findRequiredView(source, R.id.rb_order_finish, "field 'rb_order_finish'");
    target.rb_order_finish = (RadioButton) finder.castView(view, R.id.rb_order_finish, "field 'rb_order_finish'");
    view = finder.findRequiredView(source, R.id.rb_order_comment, "field 'rb_order_comment'");
    target.rb_order_comment = (RadioButton) finder.castView(view, R.id.rb_order_comment, "field 'rb_order_comment'");
    view = finder.findRequiredView(source, R.id.order_listview, "field 'order_listview'");
    target.order_listview = (ListView) finder.castView(view, R.id.order_listview, "field 'order_listview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (TextView) finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  /**
   * Nulls all seven fields that inject set, so the activity keeps no view references after a
   * reset.
   */
  @Override public void reset(T target) {
    target.rg_layout = null;
    target.rb_order_fahuo = null;
    target.rb_order_paisong = null;
    target.rb_order_finish = null;
    target.rb_order_comment = null;
    target.order_listview = null;
    target.empty_view = null;
  }
}
