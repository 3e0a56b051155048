/*
 * Fills the four TextView fields of a BloodHistoryAdapter row holder from a row view and sets them
 * back to null in reset; ButterKnife.inject in the holder's constructor runs inject with the
 * freshly inflated row as the source.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class BloodHistoryAdapter$ViewHolder$$ViewInjector<T extends BloodHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the row lacks a view with this
    // id, so every id here must be present in the row layout.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
  }

  public void reset(T target) {
    target.tv_date = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_score = null;
  }
}
