/*
 * Binds the six views of User_Compon_Activity. inject looks up each id in the given source, casts
 * the view to the declared widget type and stores it in the matching activity field: the radio
 * group, its three status buttons, the list and the empty-state text. reset nulls the same six
 * fields so the activity no longer refers to those views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class User_Compon_Activity$$ViewInjector<T extends User_Compon_Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView raises an error naming the field if an id is missing, and castView does the
   * same on a type mismatch, so the layout must contain all six ids with these widget types.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rg_layout'");
    target.rg_layout = (RadioGroup) finder.castView(view, R.id.rg_layout, "field 'rg_layout'");
    view = finder.findRequiredView(source, R.id.rb_compon_nouse, "field 'rb_compon_nouse'");
    target.rb_compon_nouse = (RadioButton) finder.castView(view, R.id.rb_compon_nouse, "field 'rb_compon_nouse'");
    view = finder.findRequiredView(source, R.id.compon_listview, "field 'compon_listview'");
    target.compon_listview = (ListView) finder.castView(view, R.id.compon_listview, "field 'compon_listview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (TextView) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.rb_compon_used, "field 'rb_compon_used'");
    target.rb_compon_used = (RadioButton) finder.castView(view, R.id.rb_compon_used, "field 'rb_compon_used'");
    view = finder.findRequiredView(source, R.id.rb_compon_pass, "field 'rb_compon_pass'");
    target.rb_compon_pass = (RadioButton) finder.castView(view, R.id.rb_compon_pass, "field 'rb_compon_pass'");
  }

  /**
   * Sets every field injected above to null, one for one with inject.
   */
  @Override public void reset(T target) {
    target.rg_layout = null;
    target.rb_compon_nouse = null;
    target.compon_listview = null;
    target.empty_view = null;
    target.rb_compon_used = null;
    target.rb_compon_pass = null;
  }
}
