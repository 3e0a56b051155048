/*
 * Connects a Bind_Sos_Activity to its layout views: the swipe list, the contact label and the
 * checkbox are looked up and assigned when inject runs, and those references are cleared when
 * reset runs.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.swipemenulistview.SwipeMenuListView;

public class Bind_Sos_Activity$$ViewInjector<T extends Bind_Sos_Activity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, so a missing id makes inject fail instead of
   * leaving the field null. castView then casts it to the field's type, and the description string
   * names the field in any error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.cb_open, "field 'cb_open'");
    target.cb_open = finder.castView(view, R.id.cb_open, "field 'cb_open'");
  }

  /**
   * Drops the view references so the activity no longer holds views after it is unbound.
   */
  @Override public void reset(T target) {
    target.lv_list = null;
    target.tv_person = null;
    target.cb_open = null;
  }
}
