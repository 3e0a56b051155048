/*
 * Binds the three text views of a PulseHistoryAdapter row holder by id when ButterKnife.inject
 * runs in the holder's constructor, and reset clears them. Each lookup fails with its quoted field
 * description if the row layout lacks that id or the view's type does not match.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class PulseHistoryAdapter$ViewHolder$$ViewInjector<T extends PulseHistoryAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    }

    public void reset(T target) {
        target.tv_date = null;
        target.tv_one = null;
        target.tv_score = null;
    }
}
