/*
 * Binds the nickname editor's one EditText: inject finds et_nick in the source and casts it into
 * the target's field, and reset sets that field back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class User_Nick_Activity$$ViewInjector<T extends User_Nick_Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nick, "field 'et_nick'");
    target.et_nick = finder.castView(view, R.id.et_nick, "field 'et_nick'");
  }

  @Override public void reset(T target) {
    target.et_nick = null;
  }
}
