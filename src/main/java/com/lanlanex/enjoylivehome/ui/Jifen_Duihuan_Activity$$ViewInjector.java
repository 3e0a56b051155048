/*
 * Binds the exchange screen's views by id into the target's fields: tv_more, tv_jifen, rg_group,
 * the four radio buttons and bt_ok. Clicks on tv_more and bt_ok go to the target's clickMore and
 * clickPost through DebouncingOnClickListener, which ignores clicks that arrive before it has
 * re-enabled itself after the previous one. reset nulls every field that inject binds.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Jifen_Duihuan_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Jifen_Duihuan_Activity>
		implements
			ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		// The description names both the field and the click method, since a missing tv_more
		// breaks both.
		view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'clickMore'");
		target.tv_more = finder.castView(view, R.id.tv_more,
				"field 'tv_more'");
		// The listener goes on the view just found, before view is reassigned for the next id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickMore();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
		target.tv_jifen = finder.castView(view, R.id.tv_jifen,
				"field 'tv_jifen'");
		view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
		target.rg_group = finder.castView(view, R.id.rg_group,
				"field 'rg_group'");
		view = finder.findRequiredView(source, R.id.rb_100, "field 'rb_100'");
		target.rb_100 = finder.castView(view, R.id.rb_100,
				"field 'rb_100'");
		view = finder.findRequiredView(source, R.id.rb_150, "field 'rb_150'");
		target.rb_150 = finder.castView(view, R.id.rb_150,
				"field 'rb_150'");
		view = finder.findRequiredView(source, R.id.rb_200, "field 'rb_200'");
		target.rb_200 = finder.castView(view, R.id.rb_200,
				"field 'rb_200'");
		view = finder.findRequiredView(source, R.id.rb_500, "field 'rb_500'");
		target.rb_500 = finder.castView(view, R.id.rb_500,
				"field 'rb_500'");

		view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'clickPost'");
		target.bt_ok = finder.castView(view, R.id.bt_ok,
				"field 'bt_ok'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickPost();
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the field references are cleared; the click listeners stay attached to the views.
		target.tv_more = null;
		target.tv_jifen = null;
		target.rg_group = null;
		target.rb_100 = null;
		target.rb_150 = null;
		target.rb_200 = null;
		target.rb_500 = null;
		target.bt_ok=null;
	}
}
