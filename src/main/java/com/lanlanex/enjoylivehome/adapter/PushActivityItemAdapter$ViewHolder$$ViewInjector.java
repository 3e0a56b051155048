/*
 * Binds the six views of a PushActivityItemAdapter row holder to their ids when ButterKnife.inject
 * runs in the holder's constructor: four text views, an ImageView and a SimpleDraweeView. reset
 * nulls the same six fields.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class PushActivityItemAdapter$ViewHolder$$ViewInjector<T extends PushActivityItemAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * castView converts each found view to the holder field's declared type, so iv_star must be an
     * ImageView and my_image_view a SimpleDraweeView in the layout. Otherwise binding fails with
     * the quoted description.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
        target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.tv_coloct, "field 'tv_coloct'");
        target.tv_coloct = finder.castView(view, R.id.tv_coloct, "field 'tv_coloct'");
        view = finder.findRequiredView(source, R.id.iv_star, "field 'iv_star'");
        target.iv_star = finder.castView(view, R.id.iv_star, "field 'iv_star'");
        view = finder.findRequiredView(source, R.id.my_image_view, "field 'my_image_view'");
        target.my_image_view = finder.castView(view, R.id.my_image_view, "field 'my_image_view'");
    }

    public void reset(T target) {
        target.tv_introduce = null;
        target.tv_name = null;
        target.tv_count = null;
        target.tv_coloct = null;
        target.iv_star = null;
        target.my_image_view = null;
    }
}
