/*
 * Butter Knife injector for Activity_Detail_Activity. It binds the applicant ListView, the join
 * button and eight TextViews by id, and routes the join button's clicks to target.clickJoin
 * through a DebouncingOnClickListener. reset nulls all ten fields but leaves the click listener on
 * the view.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Activity_Detail_Activity$$ViewInjector<T extends Activity_Detail_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_user_listview, "field 'apply_user_listview'");
    target.apply_user_listview = finder.castView(view, R.id.apply_user_listview, "field 'apply_user_listview'");
    // The description names both the field and the method because this single view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join' and method 'clickJoin'");
    target.bt_join = finder.castView(view, R.id.bt_join, "field 'bt_join'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls clickJoin
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is declared final so this anonymous listener can capture it.
          target.clickJoin();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_name, "field 'activity_name'");
    target.activity_name = finder.castView(view, R.id.activity_name, "field 'activity_name'");
    view = finder.findRequiredView(source, R.id.activity_type, "field 'activity_type'");
    target.activity_type = finder.castView(view, R.id.activity_type, "field 'activity_type'");
    view = finder.findRequiredView(source, R.id.activity_date, "field 'activity_date'");
    target.activity_date = finder.castView(view, R.id.activity_date, "field 'activity_date'");
    view = finder.findRequiredView(source, R.id.activity_add, "field 'activity_add'");
    target.activity_add = finder.castView(view, R.id.activity_add, "field 'activity_add'");
    view = finder.findRequiredView(source, R.id.tv_sign_count, "field 'tv_sign_count'");
    target.tv_sign_count = finder.castView(view, R.id.tv_sign_count, "field 'tv_sign_count'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
    view = finder.findRequiredView(source, R.id.tv_organization, "field 'tv_organization'");
    target.tv_organization = finder.castView(view, R.id.tv_organization, "field 'tv_organization'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override public void reset(T target) {
    target.apply_user_listview = null;
    target.bt_join = null;
    target.activity_name = null;
    target.activity_type = null;
    target.activity_date = null;
    target.activity_add = null;
    target.tv_sign_count = null;
    target.tv_introduce = null;
    target.tv_organization = null;
    target.tv_count = null;
  }
}
