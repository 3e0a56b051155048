/*
 * Binds the views of Four_Tab_Activity's layout to its package-private fields and attaches its row
 * click handlers, as a ButterKnife.Injector. inject looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on target. For six of the rows it also installs
 * a debounced listener that calls the matching click method on the activity. reset nulls the same
 * fifteen fields so the activity no longer holds its views, and inject needs the layout to be set
 * first, since every lookup is required.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Four_Tab_Activity$$ViewInjector<T extends Four_Tab_Activity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call its methods
   * long after inject has returned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the description string when the id is
    // absent from source, so a layout missing any of these ids stops injection at that point;
    // castView does the same when the view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'");
    target.nick_name = finder.castView(view, R.id.nick_name, "field 'nick_name'");
    view = finder.findRequiredView(source, R.id.user_jifen, "field 'user_jifen'");
    target.user_jifen = finder.castView(view, R.id.user_jifen, "field 'user_jifen'");
    view = finder.findRequiredView(source, R.id.user_sign, "field 'user_sign'");
    target.user_sign = finder.castView(view, R.id.user_sign, "field 'user_sign'");
    // The description names both the field and the handler because this one view serves both; the
    // same view reference is reused for setOnClickListener before view is reassigned to the next
    // lookup.
    view = finder.findRequiredView(source, R.id.layout_person_info, "field 'layout_person_info' and method 'clickPersonInfo'");
    target.layout_person_info = finder.castView(view, R.id.layout_person_info, "field 'layout_person_info'");
    // DebouncingOnClickListener forwards to doClick only when no other debounced click is pending,
    // which keeps a quick double tap from opening the target screen twice; the clicked View p0 is
    // dropped because clickPersonInfo takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPersonInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine_order, "field 'layout_mine_order' and method 'clickPersonOrder'");
    target.layout_mine_order = finder.castView(view, R.id.layout_mine_order, "field 'layout_mine_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPersonOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine_compon, "field 'layout_mine_compon' and method 'clickPersonCompon'");
    target.layout_mine_compon = finder.castView(view, R.id.layout_mine_compon, "field 'layout_mine_compon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPersonCompon();
      }
    });
    view = finder.findRequiredView(source, R.id.pic_header, "field 'pic_header'");
    target.pic_header = finder.castView(view, R.id.pic_header, "field 'pic_header'");
    view = finder.findRequiredView(source, R.id.layout_jifen, "field 'layout_jifen' and method 'clickJifen'");
    target.layout_jifen = finder.castView(view, R.id.layout_jifen, "field 'layout_jifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickJifen();
      }
    });
    view = finder.findRequiredView(source, R.id.ry_bind, "field 'ry_bind' and method 'clickBind'");
    target.ry_bind = finder.castView(view, R.id.ry_bind, "field 'ry_bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBind();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'bt_register'");
    target.bt_register = finder.castView(view, R.id.bt_register, "field 'bt_register'");
    view = finder.findRequiredView(source, R.id.layout_not_login, "field 'layout_not_login'");
    target.layout_not_login = finder.castView(view, R.id.layout_not_login, "field 'layout_not_login'");
    view = finder.findRequiredView(source, R.id.layout_islogin, "field 'layout_islogin'");
    target.layout_islogin = finder.castView(view, R.id.layout_islogin, "field 'layout_islogin'");
    view = finder.findRequiredView(source, R.id.layout_policies, "field 'layout_policies' and method 'clickPolicies'");
    target.layout_policies = finder.castView(view, R.id.layout_policies, "field 'layout_policies'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPolicies();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
  }

  /**
   * Clears every field set in inject, bt_login and bt_register included; the listeners stay
   * attached to the views themselves, so reset does not stop clicks from reaching target.
   */
  @Override public void reset(T target) {
    target.nick_name = null;
    target.user_jifen = null;
    target.user_sign = null;
    target.layout_person_info = null;
    target.layout_mine_order = null;
    target.layout_mine_compon = null;
    target.pic_header = null;
    target.layout_jifen = null;
    target.ry_bind = null;
    target.bt_login = null;
    target.bt_register = null;
    target.layout_not_login = null;
    target.layout_islogin = null;
    target.layout_policies = null;
    target.tv_nick = null;
  }
}
