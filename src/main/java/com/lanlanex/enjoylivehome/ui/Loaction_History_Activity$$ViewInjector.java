/*
 * Binds the history screen's views for ButterKnife. inject looks up each required view by id in
 * the source and casts it into the matching field of the target. It attaches debounced click
 * listeners that forward to clickSearch and clickStart, and reset nulls the same five fields so
 * the activity no longer holds the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.lanlanex.enjoylivehome.R;

public class Loaction_History_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Loaction_History_Activity>
        implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the given description, when the id is absent, so all five
        // views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'clickSearch'");
        target.bt_search = (Button) finder.castView(view, R.id.bt_search, "field 'bt_search'");
        // ButterKnife's debouncing listener ignores further clicks until the current one is
        // handled, so a quick double tap runs clickSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'clickStart'");
        target.tv_start = (TextView) finder.castView(view, R.id.tv_start, "field 'tv_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickStart();
            }
        });
        // tv_stop and tv_nick get no listener; they are only bound to fields.
        view = finder.findRequiredView(source, R.id.tv_stop, "field 'tv_stop'");
        target.tv_stop = (TextView) finder.castView(view, R.id.tv_stop, "field 'tv_stop'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
        target.tv_nick = (TextView) finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    }

    public void reset(T target) {
        target.bmapView = null;
        target.bt_search = null;
        target.tv_start = null;
        target.tv_stop = null;
        target.tv_nick = null;
    }
}
