/*
 * Binds the radio group, its two buttons and the fragment container of a Three_Tab_FActivity by
 * resource id, and clears them again. inject pairs findRequiredView, which fails with the quoted
 * description when an id is absent, with castView to the field's type. reset nulls the same four
 * fields.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Three_Tab_FActivity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Three_Tab_FActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = finder.castView(view, R.id.rg_group, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.rb_doing, "field 'rb_doing'");
    target.rb_doing = finder.castView(view, R.id.rb_doing, "field 'rb_doing'");
    view = finder.findRequiredView(source, R.id.rb_push, "field 'rb_push'");
    target.rb_push = finder.castView(view, R.id.rb_push, "field 'rb_push'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'id_content'");
    target.id_content = finder.castView(view, R.id.id_content, "field 'id_content'");
  }

  @Override public void reset(T target) {
    target.rg_group = null;
    target.rb_doing = null;
    target.rb_push = null;
    target.id_content = null;
  }
}
