/*
 * Binds the location screen's views for ButterKnife. inject finds each required view by its
 * resource id in source, casts it and stores it in the matching field of target. reset sets those
 * same nine fields back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.lanlanex.enjoylivehome.R;

/**
 * The type bound is Parent_Loaction_Activity or a subclass, and this class writes the fields
 * directly, so each bound field must stay non-private in that class and in this package.
 */
public class Parent_Loaction_Activity$$ViewInjector<T extends Parent_Loaction_Activity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails and names the quoted field when the layout has no view with
     * that id, so a renamed id shows up at inject time rather than as a null view later.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.watch_nick, "field 'watch_nick'");
        target.watch_nick = finder.castView(view, R.id.watch_nick, "field 'watch_nick'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_style, "field 'tv_style'");
        target.tv_style = finder.castView(view, R.id.tv_style, "field 'tv_style'");
        view = finder.findRequiredView(source, R.id.tv_electricity, "field 'tv_electricity'");
        target.tv_electricity = finder.castView(view, R.id.tv_electricity, "field 'tv_electricity'");
        view = finder.findRequiredView(source, R.id.watch_address, "field 'watch_address'");
        target.watch_address = finder.castView(view, R.id.watch_address, "field 'watch_address'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view = finder.findRequiredView(source, R.id.iv_call, "field 'iv_call'");
        target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
        view = finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'");
        target.tv_online = finder.castView(view, R.id.tv_online, "field 'tv_online'");
    }

    /**
     * Drops the references to the nine views. The fields stay null until inject runs again.
     */
    @Override public void reset(T target) {
        target.bmapView = null;
        target.watch_nick = null;
        target.tv_time = null;
        target.tv_style = null;
        target.tv_electricity = null;
        target.watch_address = null;
        target.iv_location = null;
        target.iv_call = null;
        target.tv_online = null;
    }
}
