/*
 * Binds the two @InjectView fields of ContentFragment. inject looks up wb_view and myProgressBar
 * in the given source and casts each into the target's field, failing with the field's name if an
 * id is missing.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class ContentFragment$$ViewInjector<T extends ContentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_view, "field 'wb_view'");
    target.wb_view = finder.castView(view, R.id.wb_view, "field 'wb_view'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * Nulls both fields, so the fragment keeps no stale view references.
   */
  @Override public void reset(T target) {
    target.wb_view = null;
    target.myProgressBar = null;
  }
}
