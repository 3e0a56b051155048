/*
 * Binds the date-selection screen's views to its fields. inject looks up each id in the source,
 * casts the view to the field's type and stores it, and reset clears the same nine fields. inject
 * must run after the layout is set. Every lookup is required, so a missing id makes the finder
 * throw, naming the field in its message.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class OrderDate_Select_Activity$$ViewInjector<T extends OrderDate_Select_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears only in the error raised when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rg_layout'");
    target.rg_layout = finder.castView(view, R.id.rg_layout, "field 'rg_layout'");
    view = finder.findRequiredView(source, R.id.rb_date_1, "field 'rb_date_1'");
    target.rb_date_1 = finder.castView(view, R.id.rb_date_1, "field 'rb_date_1'");
    view = finder.findRequiredView(source, R.id.rb_date_2, "field 'rb_date_2'");
    target.rb_date_2 = finder.castView(view, R.id.rb_date_2, "field 'rb_date_2'");
    view = finder.findRequiredView(source, R.id.rb_date_3, "field 'rb_date_3'");
    target.rb_date_3 = finder.castView(view, R.id.rb_date_3, "field 'rb_date_3'");
    view = finder.findRequiredView(source, R.id.rb_date_4, "field 'rb_date_4'");
    target.rb_date_4 = finder.castView(view, R.id.rb_date_4, "field 'rb_date_4'");
    view = finder.findRequiredView(source, R.id.rb_date_5, "field 'rb_date_5'");
    target.rb_date_5 = finder.castView(view, R.id.rb_date_5, "field 'rb_date_5'");
    view = finder.findRequiredView(source, R.id.rb_date_6, "field 'rb_date_6'");
    target.rb_date_6 = finder.castView(view, R.id.rb_date_6, "field 'rb_date_6'");
    view = finder.findRequiredView(source, R.id.rb_date_7, "field 'rb_date_7'");
    target.rb_date_7 = finder.castView(view, R.id.rb_date_7, "field 'rb_date_7'");
    view = finder.findRequiredView(source, R.id.grid_time, "field 'grid_time'");
    target.grid_time = finder.castView(view, R.id.grid_time, "field 'grid_time'");
  }

  /**
   * After this the target's view fields are null and must not be read until inject runs again.
   */
  @Override public void reset(T target) {
    target.rg_layout = null;
    target.rb_date_1 = null;
    target.rb_date_2 = null;
    target.rb_date_3 = null;
    target.rb_date_4 = null;
    target.rb_date_5 = null;
    target.rb_date_6 = null;
    target.rb_date_7 = null;
    target.grid_time = null;
  }
}
