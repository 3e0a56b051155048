/*
 * Binds the five address EditText views of the add-address screen onto the activity's fields and
 * connects a tap on the area field to clickCitySelect. inject looks up each view by id, fails with
 * the quoted description if the layout lacks it, and casts it to the field's type. reset clears
 * the same five fields so the activity no longer holds the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

/** 新增地址界面
 ButterKnife injector for com.lanlanex.enjoylivehome.ui.Add_Address_Activity */
public class Add_Address_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Add_Address_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_area, "field 'et_area' and method 'clickCitySelect'");
    target.et_area = finder.castView(view, R.id.et_area, "field 'et_area'");
    // DebouncingOnClickListener ignores a tap that arrives right after another one, so rapid
    // repeated taps on the area field call clickCitySelect once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCitySelect();
        }
      });
    view = finder.findRequiredView(source, R.id.et_post_code, "field 'et_post_code'");
    target.et_post_code = finder.castView(view, R.id.et_post_code, "field 'et_post_code'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_add_detail, "field 'et_add_detail'");
    target.et_add_detail = finder.castView(view, R.id.et_add_detail, "field 'et_add_detail'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
  }

  /**
   * Only the fields are nulled; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.et_area = null;
    target.et_post_code = null;
    target.et_name = null;
    target.et_add_detail = null;
    target.et_phone = null;
  }
}
