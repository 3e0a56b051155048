/*
 * Connects the home screen's layout views to fields on the target and routes their clicks to the
 * target's handler methods, through ButterKnife's Finder. inject looks up each id in source and
 * casts it into the matching field. For five ids it also attaches a DebouncingOnClickListener that
 * calls one handler on the target. tv_msg gets only a listener, because the target has no field
 * for it. reset sets back to null the eight fields that inject filled, and leaves the listeners in
 * place.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class One_Tab_ActivityCopy$$ViewInjector<T extends One_Tab_ActivityCopy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method; ButterKnife puts it in the error it
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.user_health, "field 'user_health' and method 'clickHealthData'");
    target.user_health = finder.castView(view, R.id.user_health, "field 'user_health'");
    // The listener goes on the view that was just cast, so a tap on user_health reaches
    // clickHealthData, and rapid repeat taps are collapsed by the debouncing base class.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickHealthData();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'iv_msg'");
    target.iv_msg = finder.castView(view, R.id.iv_msg, "field 'iv_msg'");
    view = finder.findRequiredView(source, R.id.ly_msg, "field 'ly_msg'");
    target.ly_msg = finder.castView(view, R.id.ly_msg, "field 'ly_msg'");
    view = finder.findRequiredView(source, R.id.lv_infomation, "field 'lv_infomation'");
    target.lv_infomation = finder.castView(view, R.id.lv_infomation, "field 'lv_infomation'");
    view = finder.findRequiredView(source, R.id.ly_parent_health, "field 'ly_parent_health' and method 'clickHealth'");
    target.ly_parent_health = finder.castView(view, R.id.ly_parent_health, "field 'ly_parent_health'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickHealth();
        }
      });
    view = finder.findRequiredView(source, R.id.ly_parent_emergency, "field 'ly_parent_emergency' and method 'clickEmergency'");
    target.ly_parent_emergency = finder.castView(view, R.id.ly_parent_emergency, "field 'ly_parent_emergency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickEmergency();
        }
      });
    view = finder.findRequiredView(source, R.id.ly_parent_living, "field 'ly_parent_living' and method 'clickLiving'");
    target.ly_parent_living = finder.castView(view, R.id.ly_parent_living, "field 'ly_parent_living'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickLiving();
        }
      });
    // Only the click handler is bound here, because the target keeps no reference to tv_msg.
    view = finder.findRequiredView(source, R.id.tv_msg, "method 'clickMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickMsg();
        }
      });
  }

  /**
   * Only the field references are cleared; the views keep the click listeners that inject
   * attached.
   */
  @Override public void reset(T target) {
    target.user_health = null;
    target.title = null;
    target.iv_msg = null;
    target.ly_msg = null;
    target.lv_infomation = null;
    target.ly_parent_health = null;
    target.ly_parent_emergency = null;
    target.ly_parent_living = null;
  }
}
