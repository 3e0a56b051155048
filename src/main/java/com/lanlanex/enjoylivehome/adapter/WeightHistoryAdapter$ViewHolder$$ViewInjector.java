/*
 * Binds the three TextView fields of the weight-history row holder to views looked up by id in a
 * source view, and clears them again on reset.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class WeightHistoryAdapter$ViewHolder$$ViewInjector<T extends com.lanlanex.enjoylivehome.adapter.WeightHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // The same local is reused for each lookup; findRequiredView fails with the quoted field
        // name if an id is absent from the row layout.
        View view;

        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");

        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");

        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    }

    @Override
    public void reset(T target) {

        // Nulling the fields releases the row's views so the holder no longer keeps them.
        target.tv_date = null;
        target.tv_one = null;
        target.tv_score = null;
    }
}
