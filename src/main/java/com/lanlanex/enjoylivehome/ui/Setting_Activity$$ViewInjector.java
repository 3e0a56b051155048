/*
 * Binds the eight views of the settings layout into the activity's fields on inject and clears
 * them on reset. Seven of the views, all but the cache-size text, also get a click listener that
 * calls the matching activity method. Each of those methods must therefore stay callable from this
 * package with no arguments. Each listener is ButterKnife's DebouncingOnClickListener, which
 * forwards to doClick and drops repeat taps until the current click has been dispatched.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Setting_Activity$$ViewInjector<T extends Setting_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.layout_exit, "field 'layout_exit' and method 'clickExit'");
    // The explicit cast matches the field type; castView reports a wrong view type using the same
    // id and field description.
    target.layout_exit = (RelativeLayout) finder.castView(view, R.id.layout_exit, "field 'layout_exit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is final so the listener can reach the activity later, when the tap happens.
          target.clickExit();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layout_area' and method 'clickArea'");
    target.layout_area = (RelativeLayout) finder.castView(view, R.id.layout_area, "field 'layout_area'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickArea();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_about, "field 'layout_about' and method 'clickAbout'");
    target.layout_about = (RelativeLayout) finder.castView(view, R.id.layout_about, "field 'layout_about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.ry_version, "field 'ry_version' and method 'clickVersion'");
    target.ry_version = (RelativeLayout) finder.castView(view, R.id.ry_version, "field 'ry_version'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickVersion();
        }
      });
    view = finder.findRequiredView(source, R.id.ry_feetback, "field 'ry_feetback' and method 'click_feetback'");
    target.ry_feetback = (RelativeLayout) finder.castView(view, R.id.ry_feetback, "field 'ry_feetback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click_feetback();
        }
      });
    // The cache-size text is bound without a listener; only the activity writes to it.
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'");
    target.tv_cache_size = (TextView) finder.castView(view, R.id.tv_cache_size, "field 'tv_cache_size'");
    view = finder.findRequiredView(source, R.id.layout_clear, "field 'layout_clear' and method 'click_clear'");
    target.layout_clear = (RelativeLayout) finder.castView(view, R.id.layout_clear, "field 'layout_clear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click_clear();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'click_pwd'");
    target.layout_pwd = (RelativeLayout) finder.castView(view, R.id.layout_pwd, "field 'layout_pwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click_pwd();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners already attached to the views stay on them.
   */
  @Override public void reset(T target) {
    target.layout_exit = null;
    target.layout_area = null;
    target.layout_about = null;
    target.ry_version = null;
    target.ry_feetback = null;
    target.tv_cache_size = null;
    target.layout_clear = null;
    target.layout_pwd = null;
  }
}
