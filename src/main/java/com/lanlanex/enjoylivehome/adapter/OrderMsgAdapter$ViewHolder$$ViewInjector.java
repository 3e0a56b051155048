package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

/**
 * ButterKnife.inject finds this class from the ViewHolder's name plus the $$ViewInjector suffix.
 * Renaming or moving ViewHolder needs this class to follow.
 */
public class OrderMsgAdapter$ViewHolder$$ViewInjector<T extends OrderMsgAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * Binds each field to the view with the same id in source. findRequiredView throws if the
     * layout lacks the id, and castView throws if the view is not a TextView. Every id here must
     * therefore exist in item_order_finish as a TextView. The string argument only names the field
     * in that error.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = (TextView) finder.castView(view, R.id.order_num, "field 'order_num'");
        view = (View) finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
        target.begin_time = (TextView) finder.castView(view, R.id.begin_time, "field 'begin_time'");
        view = (View) finder.findRequiredView(source, R.id.order_address, "field 'order_address'");
        target.order_address = (TextView) finder.castView(view, R.id.order_address, "field 'order_address'");
        view = (View) finder.findRequiredView(source, R.id.order_project, "field 'order_project'");
        target.order_project = (TextView) finder.castView(view, R.id.order_project, "field 'order_project'");
        view = (View) finder.findRequiredView(source, R.id.pay_style, "field 'pay_style'");
        target.pay_style = (TextView) finder.castView(view, R.id.pay_style, "field 'pay_style'");
        view = (View) finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
        target.order_status = (TextView) finder.castView(view, R.id.order_status, "field 'order_status'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle'");
        target.tv_cancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = (View) finder.findRequiredView(source, R.id.tv_flow, "field 'tv_flow'");
        target.tv_flow = (TextView) finder.castView(view, R.id.tv_flow, "field 'tv_flow'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
        target.tv_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        view = (View) finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
        target.order_time = (TextView) finder.castView(view, R.id.order_time, "field 'order_time'");
    }

    /**
     * Nulls every field so the holder stops holding the row's views. The fields are unusable until
     * inject runs again.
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
