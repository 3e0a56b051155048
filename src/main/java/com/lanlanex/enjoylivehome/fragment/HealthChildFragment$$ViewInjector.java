/*
 * Binds the views of a HealthChildFragment's inflated layout into its package-visible fields and
 * wires the more button to the fragment's click handler. inject looks each id up through the
 * Finder, which fails when a required view is missing. It then casts the view to the field's type
 * and stores it on the target. reset nulls the same fields so the fragment no longer holds views
 * after they are torn down.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class HealthChildFragment$$ViewInjector<T extends com.lanlanex.enjoylivehome.fragment.HealthChildFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_one, "field 'circle_one'");
    target.circle_one = finder.castView(view, R.id.circle_one, "field 'circle_one'");
    view = finder.findRequiredView(source, R.id.circle_two, "field 'circle_two'");
    target.circle_two = finder.castView(view, R.id.circle_two, "field 'circle_two'");
    // The description names both the field and the method because the failure message for a
    // missing view covers both bindings.
    view = finder.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'click_more'");
    target.bt_more = finder.castView(view, R.id.bt_more, "field 'bt_more'");
    // The listener goes on the same view object just stored in bt_more. DebouncingOnClickListener
    // ignores a click that comes too soon after the previous one, so a double tap opens the
    // history screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click_more();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_advise, "field 'tv_advise'");
    target.tv_advise = finder.castView(view, R.id.tv_advise, "field 'tv_advise'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.ly_content, "field 'ly_content'");
    target.ly_content = finder.castView(view, R.id.ly_content, "field 'ly_content'");
  }

  /**
   * The field list must match inject's, or a view would outlive the layout it came from.
   */
  @Override public void reset(T target) {
    target.circle_one = null;
    target.circle_two = null;
    target.bt_more = null;
    target.tv_time = null;
    target.tv_advise = null;
    target.tv_score = null;
    target.ly_content = null;
  }
}
