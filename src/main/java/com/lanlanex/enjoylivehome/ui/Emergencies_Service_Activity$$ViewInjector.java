/*
 * Binds the service grid and the close image of the emergencies screen, and routes a close click
 * to clickFinish. The click goes through DebouncingOnClickListener, so taps in quick succession
 * are not each passed on. reset nulls both fields; the click listener set in inject stays on the
 * view.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Emergencies_Service_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Emergencies_Service_Activity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_service_classify, "field 'gv_service_classify'");
        target.gv_service_classify = finder.castView(view, R.id.gv_service_classify, "field 'gv_service_classify'");
        // The lookup text names both the field and the method, since this one view serves both.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickFinish'");
        target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickFinish();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.gv_service_classify = null;
        target.iv_close = null;
    }
}
