/*
 * Binds the fence screen's seven view fields from the inflated layout and clears them again.
 * inject looks up each id with findRequiredView, which fails with the quoted field text when the
 * view is absent, then casts the view to the field's type. reset sets the same seven fields to
 * null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.lanlanex.enjoylivehome.R;

public class ElectronicFenceNewActivity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.ElectronicFenceNewActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The one local view is reused for every lookup; only the cast result is stored on the
        // target.
        View view;
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.show_bottom, "field 'show_bottom'");
        target.show_bottom = finder.castView(view, R.id.show_bottom, "field 'show_bottom'");
        view = finder.findRequiredView(source, R.id.yc_view, "field 'yc_view'");
        target.yc_view = finder.castView(view, R.id.yc_view, "field 'yc_view'");
        view = finder.findRequiredView(source, R.id.show_img, "field 'show_img'");
        target.show_img = finder.castView(view, R.id.show_img, "field 'show_img'");
        view = finder.findRequiredView(source, R.id.type_view, "field 'type_view'");
        target.type_view = finder.castView(view, R.id.type_view, "field 'type_view'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.cb_open, "field 'cb_open'");
        target.cb_open = finder.castView(view, R.id.cb_open, "field 'cb_open'");
    }

    /**
     * Must name the same fields inject fills; a field added to inject but not here keeps its view
     * after reset.
     */
    @Override
    public void reset(T target) {
        target.bmapView = null;
        target.show_bottom = null;
        target.yc_view = null;
        target.show_img = null;
        target.type_view = null;
        target.et_name = null;
        target.cb_open = null;
    }
}
