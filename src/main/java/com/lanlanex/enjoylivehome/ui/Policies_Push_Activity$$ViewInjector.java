/*
 * Binds the sliding tab strip and the ViewPager of Policies_Push_Activity to their views in the
 * given source, failing with the description text if either id is missing; reset sets both fields
 * back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.view.SlidingTabLayout;

public class Policies_Push_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Policies_Push_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_sliding_view, "field 'id_sliding_view'");
    target.id_sliding_view = finder.castView(view, R.id.id_sliding_view, "field 'id_sliding_view'");
    // Both views must be in the same layout, because the activity later links the tab strip to
    // this pager.
    view = finder.findRequiredView(source, R.id.id_view_pager, "field 'id_view_pager'");
    target.id_view_pager = finder.castView(view, R.id.id_view_pager, "field 'id_view_pager'");
  }

  @Override public void reset(T target) {
    target.id_sliding_view = null;
    target.id_view_pager = null;
  }
}
