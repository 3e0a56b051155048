/*
 * Binds the lv_acount ListView of a Bind_List_Activity: inject looks the view up by its id, fails
 * if it is absent, casts it and stores it on the target, and reset clears that field again.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

/**
 * Finds and fills {@link Bind_List_Activity} views.
 */
public class Bind_List_Activity$$ViewInjector<T extends Bind_List_Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_acount, "field 'lv_acount'");
        target.lv_acount = finder.castView(view, R.id.lv_acount, "field 'lv_acount'");
    }

    @Override
    public void reset(T target) {
        target.lv_acount = null;
    }
}
