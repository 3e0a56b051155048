/*
 * Binds each of the twelve view fields of an OrderMsgAdapter row holder to the view with the same
 * id inside a row, and clears them again. ButterKnife.inject, called from the holder's
 * constructor, reaches this injector with a finder, the holder as target and the row view as
 * source. reset nulls the same fields, so a field added to inject needs a matching line in reset.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class OrderMsgAdapter$ViewHolder$$ViewInjector<T extends OrderMsgAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls first looks the id up under source, where findRequiredView fails with the
     * quoted description if the layout lacks it. castView then converts the view to the field's
     * declared type and reports the same description on a mismatch. The lookups run in order, so a
     * missing id stops binding at that field.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
        view = finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
        target.begin_time = finder.castView(view, R.id.begin_time, "field 'begin_time'");
        view = finder.findRequiredView(source, R.id.order_address, "field 'order_address'");
        target.order_address = finder.castView(view, R.id.order_address, "field 'order_address'");
        view = finder.findRequiredView(source, R.id.order_project, "field 'order_project'");
        target.order_project = finder.castView(view, R.id.order_project, "field 'order_project'");
        view = finder.findRequiredView(source, R.id.pay_style, "field 'pay_style'");
        target.pay_style = finder.castView(view, R.id.pay_style, "field 'pay_style'");
        view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
        target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'");
        target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.tv_flow, "field 'tv_flow'");
        target.tv_flow = finder.castView(view, R.id.tv_flow, "field 'tv_flow'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
        target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
    }

    /**
     * Nulls the same twelve fields as inject, so the holder no longer refers to the row's views.
     */
    public void reset(T target) {
        target.order_num = null;
        target.begin_time = null;
        target.order_address = null;
        target.order_project = null;
        target.pay_style = null;
        target.order_status = null;
        target.title = null;
        target.tv_cancle = null;
        target.tv_comment = null;
        target.tv_flow = null;
        target.tv_delete = null;
        target.order_time = null;
    }
}
