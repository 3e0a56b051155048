/*
 * Fills the five TextView fields of an AxungeHistoryAdapter row holder by looking up each required
 * id in the source view and casting it; ButterKnife.inject in the holder's constructor runs it. A
 * missing id fails with the quoted field description.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class AxungeHistoryAdapter$ViewHolder$$ViewInjector<T extends AxungeHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
  }

  /**
   * Nulls the same five fields that inject sets, so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.tv_date = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_score = null;
  }
}
