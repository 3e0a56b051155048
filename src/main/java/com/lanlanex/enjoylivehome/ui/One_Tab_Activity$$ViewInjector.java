/*
 * Wires a One_Tab_Activity's views to its fields and click handlers through ButterKnife's Injector
 * contract. inject finds each id in the source, casts it into the matching field on the target,
 * and for three ids attaches a listener that calls a target method. reset clears the view fields
 * again. Every field must be declared on the target with a type compatible with the view for the
 * casts to succeed.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.pulldown.PullDownScrollView;

public class One_Tab_Activity$$ViewInjector<T extends One_Tab_Activity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent,
        // and the description text names the field and method in that error.
        view = finder.findRequiredView(source, R.id.user_city, "field 'user_city' and method 'clickCity'");
        target.user_city = finder.castView(view, R.id.user_city, "field 'user_city'");
        // The debouncing listener swallows repeat clicks that arrive before the current click has
        // finished dispatching, then forwards to the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.clickCity();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_msg, "field 'iv_msg'");
        target.iv_msg = finder.castView(view, R.id.iv_msg, "field 'iv_msg'");
        view = finder.findRequiredView(source, R.id.ly_msg, "field 'ly_msg'");
        target.ly_msg = finder.castView(view, R.id.ly_msg, "field 'ly_msg'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.refresh_root, "field 'refresh_root'");
        target.refresh_root = finder.castView(view, R.id.refresh_root, "field 'refresh_root'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty' and method 'clickReLoad'");
        target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.clickReLoad();
            }
        });
        view = finder.findRequiredView(source, R.id.go_top, "field 'go_top'");
        target.go_top = finder.castView(view, R.id.go_top, "field 'go_top'");
        // tv_msg has no field on the target, only a click binding, so it is looked up but never
        // stored.
        view = finder.findRequiredView(source, R.id.tv_msg, "method 'clickMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.clickMsg();
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay attached to their
     * views.
     */
    @Override public void reset(T target) {
        target.user_city = null;
        target.title = null;
        target.iv_msg = null;
        target.ly_msg = null;
        target.lv_list = null;
        target.refresh_root = null;
        target.tv_empty = null;
        target.go_top = null;
    }
}
