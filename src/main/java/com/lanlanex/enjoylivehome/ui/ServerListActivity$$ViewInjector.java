/*
 * Binds ServerListActivity's lv_servers field to the lv_servers view of the layout source, failing
 * with the field description if the view is absent; reset sets the field back to null.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class ServerListActivity$$ViewInjector<T extends ServerListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_servers, "field 'lv_servers'");
    target.lv_servers = finder.castView(view, R.id.lv_servers, "field 'lv_servers'");
  }

  @Override public void reset(T target) {
    target.lv_servers = null;
  }
}
