/*
 * Binds the alarm list's ListView to the activity's lv_list field and fails with the quoted
 * description if the layout has no view with that id; reset clears the field again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

/** 报警记录
 ButterKnife injector for com.lanlanex.enjoylivehome.ui.AlarmListActivity */
public class AlarmListActivity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.AlarmListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  @Override public void reset(T target) {
    target.lv_list = null;
  }
}
