/*
 * Binds the three TextViews of a sugar history row (date, value and score) into
 * SugarHistoryAdapter.ViewHolder by id. Each view is found with findRequiredView and cast to the
 * field's type. reset sets all three back to null.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class SugarHistoryAdapter$ViewHolder$$ViewInjector<T extends SugarHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
  }

  /**
   * Undoes inject so the holder stops pointing at the row's views.
   */
  @Override public void reset(T target) {
    target.tv_date = null;
    target.tv_one = null;
    target.tv_score = null;
  }
}
