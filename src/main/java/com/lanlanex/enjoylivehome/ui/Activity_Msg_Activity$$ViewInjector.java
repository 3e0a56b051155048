/*
 * Binds the join-form views into the target's fields and wires the confirm button to clickOk.
 * inject looks up each required id, casts it to the field's widget type, and attaches one click
 * listener to the bt_ok view. reset nulls the eight fields but leaves that listener in place.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Activity_Msg_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Activity_Msg_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing bt_ok reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'clickOk'");
    target.bt_ok = (Button) finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // frame, so a fast double tap reaches clickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it; the call goes to
        // whichever target was passed to this inject.
        target.clickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (EditText) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (EditText) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (EditText) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tv_cash'");
    target.tv_cash = (TextView) finder.castView(view, R.id.tv_cash, "field 'tv_cash'");
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = (RadioGroup) finder.castView(view, R.id.rg_group, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'rb_balance'");
    target.rb_balance = (RadioButton) finder.castView(view, R.id.rb_balance, "field 'rb_balance'");
    view = finder.findRequiredView(source, R.id.rb_weixin, "field 'rb_weixin'");
    target.rb_weixin = (RadioButton) finder.castView(view, R.id.rb_weixin, "field 'rb_weixin'");
  }

  @Override public void reset(T target) {
    target.bt_ok = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_content = null;
    target.tv_cash = null;
    target.rg_group = null;
    target.rb_balance = null;
    target.rb_weixin = null;
  }
}
