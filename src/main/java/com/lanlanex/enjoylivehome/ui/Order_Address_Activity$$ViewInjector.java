/*
 * Binds the views of Order_Address_Activity's layout to its fields through ButterKnife's Finder,
 * and routes taps on the address text to clickSelect. inject looks up each view by id in the given
 * source and casts it to the field's type. reset clears the same eight fields again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Order_Address_Activity$$ViewInjector<T extends Order_Address_Activity> implements ButterKnife.Injector<T> {
  /**
   * Every view here is required, so if an id is absent from source the finder throws with the
   * quoted description. The local view is reused for each lookup, so the listener must be attached
   * to tv_address before view is reassigned to the next id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'clickSelect'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The debouncing listener filters out rapid repeated taps, so a double tap opens the street
    // picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.clickSelect();
        }
      });
    view = finder.findRequiredView(source, R.id.et_detail, "field 'et_detail'");
    target.et_detail = finder.castView(view, R.id.et_detail, "field 'et_detail'");
    view = finder.findRequiredView(source, R.id.rg_layout, "field 'rg_layout'");
    target.rg_layout = finder.castView(view, R.id.rg_layout, "field 'rg_layout'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rb_home'");
    target.rb_home = finder.castView(view, R.id.rb_home, "field 'rb_home'");
    view = finder.findRequiredView(source, R.id.rb_center, "field 'rb_center'");
    target.rb_center = finder.castView(view, R.id.rb_center, "field 'rb_center'");
    view = finder.findRequiredView(source, R.id.center_add_layout, "field 'center_add_layout'");
    target.center_add_layout = finder.castView(view, R.id.center_add_layout, "field 'center_add_layout'");
    view = finder.findRequiredView(source, R.id.mine_add_layout, "field 'mine_add_layout'");
    target.mine_add_layout = finder.castView(view, R.id.mine_add_layout, "field 'mine_add_layout'");
    view = finder.findRequiredView(source, R.id.center_address, "field 'center_address'");
    target.center_address = finder.castView(view, R.id.center_address, "field 'center_address'");
  }

  /**
   * Drops the references held by every field inject assigned. The click listener installed on
   * tv_address's view is left in place.
   */
  @Override public void reset(T target) {
    target.tv_address = null;
    target.et_detail = null;
    target.rg_layout = null;
    target.rb_home = null;
    target.rb_center = null;
    target.center_add_layout = null;
    target.mine_add_layout = null;
    target.center_address = null;
  }
}
