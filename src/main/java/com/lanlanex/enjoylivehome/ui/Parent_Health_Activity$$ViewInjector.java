/*
 * Binds the twelve annotated view fields of Parent_Health_Activity and wires their click handlers
 * through ButterKnife's Injector contract. inject looks up each view by id in the source through
 * the finder and casts it into the target's field. For seven of those views it also attaches a
 * DebouncingOnClickListener that calls the matching target method. reset clears the same twelve
 * fields so the activity no longer holds the views, and inject must run before any of those fields
 * or handlers are used.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Parent_Health_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Parent_Health_Activity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from the source, so
   * every one of these ids must exist in the inflated layout; each description names both the
   * field and the handler so that a failure message says what was being bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after that view's
    // cast, so each handler lands on its own view and never on the next one looked up.
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'clickAcount'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    // DebouncingOnClickListener swallows rapid repeated clicks, so a quick double tap calls the
    // target method once rather than opening the same screen twice; the clicked view passed in is
    // ignored and only the target method runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAcount();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fence, "field 'tv_fence' and method 'click_fence'");
    target.tv_fence = finder.castView(view, R.id.tv_fence, "field 'tv_fence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_fence();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'click_loaction'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_loaction();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'click_history'");
    target.tv_history = finder.castView(view, R.id.tv_history, "field 'tv_history'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_history();
        }
      });
    // These five views are only bound to fields and get no click handler, so tapping them does
    // nothing here.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_sos, "field 'tv_sos'");
    target.tv_sos = finder.castView(view, R.id.tv_sos, "field 'tv_sos'");
    view = finder.findRequiredView(source, R.id.iv_alarm, "field 'iv_alarm'");
    target.iv_alarm = finder.castView(view, R.id.iv_alarm, "field 'iv_alarm'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
    view = finder.findRequiredView(source, R.id.tv_onecall, "field 'tv_onecall' and method 'clickCallSetting'");
    target.tv_onecall = finder.castView(view, R.id.tv_onecall, "field 'tv_onecall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCallSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_health, "field 'tv_health' and method 'clickHealth'");
    target.tv_health = finder.castView(view, R.id.tv_health, "field 'tv_health'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHealth();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'tv_warning' and method 'clickWarning'");
    target.tv_warning = finder.castView(view, R.id.tv_warning, "field 'tv_warning'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickWarning();
        }
      });
  }

  /**
   * Nulls exactly the twelve fields that inject set; no listeners are removed here, so they stay
   * attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.iv_header = null;
    target.tv_fence = null;
    target.tv_location = null;
    target.tv_history = null;
    target.tv_nick = null;
    target.tv_id = null;
    target.tv_sos = null;
    target.iv_alarm = null;
    target.iv_setting = null;
    target.tv_onecall = null;
    target.tv_health = null;
    target.tv_warning = null;
  }
}
