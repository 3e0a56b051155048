/*
 * Fills the view fields of a Three_Tab_Activity from a source that ButterKnife's Finder searches,
 * and empties them again. inject handles ten fields, each in two steps: findRequiredView looks the
 * view up by resource id, and castView converts it to the field's declared type. Both steps use
 * the quoted field description in the error they raise when the view is absent or has the wrong
 * type. reset sets the same ten fields to null, so the views are not held after teardown.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.view.AutoListView;

public class Three_Tab_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Three_Tab_Activity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup. In each pair of lines the id and the target
   * field must stay in step, because a mismatched id would bind the wrong widget or fail the cast.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_sort_time, "field 'layout_sort_time'");
    target.layout_sort_time = finder.castView(view, R.id.layout_sort_time, "field 'layout_sort_time'");
    view = finder.findRequiredView(source, R.id.layout_sort_default, "field 'layout_sort_default'");
    target.layout_sort_default = finder.castView(view, R.id.layout_sort_default, "field 'layout_sort_default'");
    view = finder.findRequiredView(source, R.id.sort_time_title, "field 'sort_time_title'");
    target.sort_time_title = finder.castView(view, R.id.sort_time_title, "field 'sort_time_title'");
    view = finder.findRequiredView(source, R.id.sort_default_title, "field 'sort_default_title'");
    target.sort_default_title = finder.castView(view, R.id.sort_default_title, "field 'sort_default_title'");
    view = finder.findRequiredView(source, R.id.activity_listview, "field 'activity_listview'");
    target.activity_listview = finder.castView(view, R.id.activity_listview, "field 'activity_listview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.auto_listview, "field 'auto_listview'");
    target.auto_listview = finder.castView(view, R.id.auto_listview, "field 'auto_listview'");
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = finder.castView(view, R.id.rg_group, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.rb_doing, "field 'rb_doing'");
    target.rb_doing = finder.castView(view, R.id.rb_doing, "field 'rb_doing'");
    view = finder.findRequiredView(source, R.id.rb_push, "field 'rb_push'");
    target.rb_push = finder.castView(view, R.id.rb_push, "field 'rb_push'");
  }

  /**
   * Must null every field that inject assigns; a field left out here keeps its view referenced.
   */
  @Override public void reset(T target) {
    target.layout_sort_time = null;
    target.layout_sort_default = null;
    target.sort_time_title = null;
    target.sort_default_title = null;
    target.activity_listview = null;
    target.empty_view = null;
    target.auto_listview = null;
    target.rg_group = null;
    target.rb_doing = null;
    target.rb_push = null;
  }
}
