/*
 * Binds the six list-screen views from a layout source into the target's package-visible fields,
 * and clears them again. inject looks up each id with findRequiredView, then casts the view to the
 * field's widget type. The quoted field description goes into the error ButterKnife raises when an
 * id is missing or the view has another type. reset nulls the same six fields so the views can be
 * released.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Activity_List_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Activity_List_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is paired with a cast on the same id, so a layout that reuses an id for a
    // different widget type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.layout_sort_time, "field 'layout_sort_time'");
    target.layout_sort_time = (LinearLayout) finder.castView(view, R.id.layout_sort_time, "field 'layout_sort_time'");
    view = finder.findRequiredView(source, R.id.layout_sort_default, "field 'layout_sort_default'");
    target.layout_sort_default = (LinearLayout) finder.castView(view, R.id.layout_sort_default, "field 'layout_sort_default'");
    view = finder.findRequiredView(source, R.id.sort_time_title, "field 'sort_time_title'");
    target.sort_time_title = (TextView) finder.castView(view, R.id.sort_time_title, "field 'sort_time_title'");
    view = finder.findRequiredView(source, R.id.sort_default_title, "field 'sort_default_title'");
    target.sort_default_title = (TextView) finder.castView(view, R.id.sort_default_title, "field 'sort_default_title'");
    view = finder.findRequiredView(source, R.id.activity_listview, "field 'activity_listview'");
    target.activity_listview = (ListView) finder.castView(view, R.id.activity_listview, "field 'activity_listview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (TextView) finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  @Override public void reset(T target) {
    target.layout_sort_time = null;
    target.layout_sort_default = null;
    target.sort_time_title = null;
    target.sort_default_title = null;
    target.activity_listview = null;
    target.empty_view = null;
  }
}
