/*
 * Binds three views from the comment layout into the activity's list, refresh-layout and
 * empty-text fields on inject, and clears all three fields on reset.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Service_Comment_Activity$$ViewInjector<T extends Service_Comment_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'");
    target.lv_comment = finder.castView(view, R.id.lv_comment, "field 'lv_comment'");
    // The view with id swipe_container lands in the field named refreshlayout; castView casts it
    // to that field's RefreshLayout type and reports a mismatch with this description.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.swipe_container, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_empty_good_comment, "field 'tv_empty_good_comment'");
    target.tv_empty_good_comment = finder.castView(view, R.id.tv_empty_good_comment, "field 'tv_empty_good_comment'");
  }

  @Override public void reset(T target) {
    target.lv_comment = null;
    target.refreshlayout = null;
    target.tv_empty_good_comment = null;
  }
}
