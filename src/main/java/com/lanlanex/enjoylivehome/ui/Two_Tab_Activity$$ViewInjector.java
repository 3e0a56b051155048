/*
 * Binds the activity's annotated view fields and click handlers to views in the inflated source,
 * and clears those fields again on reset. inject looks up each id with findRequiredView and casts
 * the view to the field's type. The quoted description names the field or method that needed the
 * view and is passed along for the finder's error message. Four views also get a
 * DebouncingOnClickListener that forwards to the matching click_ method on the target. reset nulls
 * every field that inject assigned but leaves the click listeners on the views.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

/**
 * The type parameter lets one injector serve Two_Tab_Activity or any subclass of it, and the
 * fields stay typed.
 */
public class Two_Tab_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Two_Tab_Activity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only long enough to
    // cast it or attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.index_miaosha_hour, "field 'mIndexHour'");
    target.mIndexHour = finder.castView(view, R.id.index_miaosha_hour, "field 'mIndexHour'");
    view = finder.findRequiredView(source, R.id.index_miaosha_min, "field 'mIndexMin'");
    target.mIndexMin = finder.castView(view, R.id.index_miaosha_min, "field 'mIndexMin'");
    view = finder.findRequiredView(source, R.id.index_miaosha_seconds, "field 'mIndexSeconds'");
    target.mIndexSeconds = finder.castView(view, R.id.index_miaosha_seconds, "field 'mIndexSeconds'");
    view = finder.findRequiredView(source, R.id.index_miaosha_price, "field 'mIndexPrice'");
    target.mIndexPrice = finder.castView(view, R.id.index_miaosha_price, "field 'mIndexPrice'");
    view = finder.findRequiredView(source, R.id.index_miaosha_raw_price, "field 'mIndexRawPrice'");
    target.mIndexRawPrice = finder.castView(view, R.id.index_miaosha_raw_price, "field 'mIndexRawPrice'");
    view = finder.findRequiredView(source, R.id.index_miaosha_image, "field 'mMiaoShaImage'");
    target.mMiaoShaImage = finder.castView(view, R.id.index_miaosha_image, "field 'mMiaoShaImage'");
    view = finder.findRequiredView(source, R.id.index_product_images_container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.index_product_images_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.index_product_images_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.index_product_images_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.index_search_edit, "field 'mSearchBox'");
    target.mSearchBox = finder.castView(view, R.id.index_search_edit, "field 'mSearchBox'");
    // This description names both the field and the click method, since a missing tv_classify view
    // would break both bindings.
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'click_classify'");
    target.tv_classify = finder.castView(view, R.id.tv_classify, "field 'tv_classify'");
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap does not start
    // the target activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {

        @Override
        public void doClick(
          android.view.View p0
        ) {
          // target is captured by the anonymous listener, which is why the parameter is declared
          // final.
          target.click_classify();                }
          }
    );
    view = finder.findRequiredView(source, R.id.tv_colect, "field 'tv_colect' and method 'click_colect'");
    target.tv_colect = finder.castView(view, R.id.tv_colect, "field 'tv_colect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {

        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click_colect();                }
          }
    );
    view = finder.findRequiredView(source, R.id.tv_carts, "field 'tv_carts' and method 'click_carts'");
    target.tv_carts = finder.castView(view, R.id.tv_carts, "field 'tv_carts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {

        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click_carts();                }
          }
    );
    view = finder.findRequiredView(source, R.id.listView_tao, "field 'listView_tao'");
    target.listView_tao = finder.castView(view, R.id.listView_tao, "field 'listView_tao'");
    // tv_recharge has no field on the activity, so this view is looked up only to attach its click
    // handler.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'click_recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {

        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click_recharge();                }
          }
    );
  }

  @Override
  public void reset(T target) {
    // Every field assigned in inject is cleared here, so the activity stops holding its views.
    target.mIndexHour = null;
    target.mIndexMin = null;
    target.mIndexSeconds = null;
    target.mIndexPrice = null;
    target.mIndexRawPrice = null;
    target.mMiaoShaImage = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mSearchBox = null;
    target.tv_classify = null;
    target.tv_colect = null;
    target.tv_carts = null;
    target.listView_tao = null;
  }
}
