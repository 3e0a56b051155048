package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

/**
 * Binds five views and the click handlers of tv_start, tv_end and iv_search. Each id is required,
 * so inject throws if the layout lacks one.
 */
public class Health_Item_History_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Health_Item_History_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ly_chart, "field 'ly_chart'");
    target.ly_chart = (LinearLayout) finder.castView(view, R.id.ly_chart, "field 'ly_chart'");
    view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'clickStart'");
    target.tv_start = (TextView) finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickStart();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'clickEnd'");
    target.tv_end = (TextView) finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickEnd();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'clickSearch'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSearch();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.ly_chart = null;
    target.tv_start = null;
    target.tv_end = null;
    target.iv_search = null;
    target.tv_name = null;
  }
}
