/*
 * Butter Knife injector for ActivityJoinMember. inject looks up six required views by id and casts
 * each into the matching field, and reset nulls the same six fields so the activity keeps no view
 * references afterwards.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class ActivityJoinMember$$ViewInjector<T extends ActivityJoinMember> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string appears in the error if the view is missing, and castView takes its
    // target type from the field being assigned (EditText, Button, TextView or LinearLayout).
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'bt_bind'");
    target.bt_bind = finder.castView(view, R.id.bt_bind, "field 'bt_bind'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.ly_layout, "field 'ly_layout'");
    target.ly_layout = finder.castView(view, R.id.ly_layout, "field 'ly_layout'");
  }

  /**
   * Must null exactly the fields that inject sets, so a new binding has to be added to both
   * methods.
   */
  @Override public void reset(T target) {
    target.et_name = null;
    target.et_phone = null;
    target.et_number = null;
    target.bt_bind = null;
    target.tv_code = null;
    target.ly_layout = null;
  }
}
