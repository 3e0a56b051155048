/*
 * Binds the join and collect buttons of a PushActivityDetailFragment's layout to its fields and
 * sends their clicks to click_join and click_colect. Each view is looked up as required, cast,
 * stored on the target, and given a DebouncingOnClickListener so a quick repeat tap is ignored.
 * reset nulls both fields.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class PushActivityDetailFragment$$ViewInjector<T extends com.lanlanex.enjoylivehome.fragment.PushActivityDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join' and method 'click_join'");
    target.bt_join = finder.castView(view, R.id.bt_join, "field 'bt_join'");
    // The listener is attached to the view just stored in bt_join.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_join();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_colect, "field 'bt_colect' and method 'click_colect'");
    target.bt_colect = finder.castView(view, R.id.bt_colect, "field 'bt_colect'");
    // The same pattern binds bt_colect to click_colect.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_colect();
        }
      });
  }

  @Override public void reset(T target) {
    target.bt_join = null;
    target.bt_colect = null;
  }
}
