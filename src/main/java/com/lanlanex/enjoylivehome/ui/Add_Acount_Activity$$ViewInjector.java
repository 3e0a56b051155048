/*
 * Binds the add-member screen's button, three text inputs and join link to the fields of
 * Add_Acount_Activity by resource id. Taps on bt_bind go to click_bind, and taps on tv_join go to
 * clickJoin. reset clears the five fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Add_Acount_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Add_Acount_Activity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup uses findRequiredView followed by a cast to the field's widget type, so the layout
   * must contain every id with the expected widget.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'bt_bind' and method 'click_bind'");
    target.bt_bind = (Button) finder.castView(view, R.id.bt_bind, "field 'bt_bind'");
    // The debouncing listener sends only one call to click_bind for a burst of taps, which keeps
    // rapid presses from starting overlapping bind requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click_bind();
        }
      });
    view = finder.findRequiredView(source, R.id.et_nick, "field 'et_nick'");
    target.et_nick = (EditText) finder.castView(view, R.id.et_nick, "field 'et_nick'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = (EditText) finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'et_id'");
    target.et_id = (EditText) finder.castView(view, R.id.et_id, "field 'et_id'");
    // The join link is wired the same way, and its click opens a separate screen through
    // clickJoin.
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'clickJoin'");
    target.tv_join = (TextView) finder.castView(view, R.id.tv_join, "field 'tv_join'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickJoin();
        }
      });
  }

  /**
   * Clears all injected references, including both click-bound views.
   */
  @Override public void reset(T target) {
    target.bt_bind = null;
    target.et_nick = null;
    target.et_number = null;
    target.et_id = null;
    target.tv_join = null;
  }
}
