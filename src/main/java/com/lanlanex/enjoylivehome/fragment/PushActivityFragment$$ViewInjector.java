/*
 * Binds the list and its empty-state text view from a PushActivityFragment's layout into the
 * fragment's fields, failing if either is missing. reset nulls both so the views are released.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class PushActivityFragment$$ViewInjector<T extends com.lanlanex.enjoylivehome.fragment.PushActivityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  @Override public void reset(T target) {
    target.empty_view = null;
    target.lv_list = null;
  }
}
