/*
 * Binds the eight view fields of a shopping-cart row holder by finding each id in the source view
 * and casting it to the field's declared type, and clears them all again on reset.
 * ButterKnife.inject in the holder's constructor leads here, so the fields are set before getView
 * reads any of them.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class GoodsCartAdapter$ViewHolder$$ViewInjector<T extends GoodsCartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the source has no view with this id.
    // Every id listed here must therefore exist in the row layout, or building the holder fails.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    // castView checks the found view against the field's type, so ck_del must be a CheckBox and
    // the three image ids must be ImageViews in the layout.
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.ck_del, "field 'ck_del'");
    target.ck_del = finder.castView(view, R.id.ck_del, "field 'ck_del'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'iv_plus'");
    target.iv_plus = finder.castView(view, R.id.iv_plus, "field 'iv_plus'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'iv_minus'");
    target.iv_minus = finder.castView(view, R.id.iv_minus, "field 'iv_minus'");
  }

  /**
   * Sets every bound field to null so the holder drops its references to the row's views; the
   * fields must not be read again until inject runs.
   */
  @Override public void reset(T target) {
    target.tv_price = null;
    target.tv_title = null;
    target.tv_sale = null;
    target.iv_icon = null;
    target.ck_del = null;
    target.tv_count = null;
    target.iv_plus = null;
    target.iv_minus = null;
  }
}
