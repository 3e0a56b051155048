/*
 * Binds the order-confirmation screen's views into the activity's fields and wires three click
 * handlers, the way the Butter Knife library does for @InjectView and @OnClick. inject looks up
 * each view by id in source, casts it to the field's widget type and stores it on the target. For
 * the pay button, the ry_jifen row and the person-info row, it also attaches a debouncing listener
 * that calls the matching target method. reset clears the same eleven fields, so the target holds
 * no view references after unbinding.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class Order_Affirm_Activity$$ViewInjector<T extends Order_Affirm_Activity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description when the id is absent from source, so a
		// layout without bt_pay stops injection here instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.bt_pay,
				"field 'bt_pay' and method 'clickPay'");
		// castView checks that the found view really is a Button, and names the field in the error
		// if the layout uses another widget type.
		target.bt_pay = (Button) finder.castView(view, R.id.bt_pay, "field 'bt_pay'");
		// The debouncing listener ignores further clicks until the first one has been handled, so
		// a quick double tap on pay runs clickPay once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickPay();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_order_pro,
				"field 'tv_order_pro'");
		target.tv_order_pro = (TextView) finder.castView(view, R.id.tv_order_pro,
				"field 'tv_order_pro'");
		view = finder.findRequiredView(source, R.id.tv_order_info,
				"field 'tv_order_info'");
		target.tv_order_info = (TextView) finder.castView(view, R.id.tv_order_info,
				"field 'tv_order_info'");
		view = finder.findRequiredView(source, R.id.tv_acount,
				"field 'tv_acount'");
		target.tv_acount = (TextView) finder.castView(view, R.id.tv_acount,
				"field 'tv_acount'");
		view = finder.findRequiredView(source, R.id.rg_layout,
				"field 'rg_layout'");
		target.rg_layout = (RadioGroup) finder
				.castView(view, R.id.rg_layout, "field 'rg_layout'");
		view = finder.findRequiredView(source, R.id.rb_weixin,
				"field 'rb_weixin'");
		target.rb_weixin = (RadioButton) finder.castView(view, R.id.rb_weixin,
				"field 'rb_weixin'");
		view = finder.findRequiredView(source, R.id.rb_alipay,
				"field 'rb_alipay'");
		target.rb_alipay = (RadioButton) finder.castView(view, R.id.rb_alipay,
				"field 'rb_alipay'");
		view = finder.findRequiredView(source, R.id.rb_compon,
				"field 'rb_compon'");
		target.rb_compon = (RadioButton) finder.castView(view, R.id.rb_compon,
				"field 'rb_compon'");
		view = finder.findRequiredView(source, R.id.tv_cash,
				"field 'tv_cash'");
		target.tv_cash = (TextView) finder.castView(view, R.id.tv_cash, "field 'tv_cash'");
		// The listener below is attached to this same view before view is reassigned, so the
		// lookup, cast and listener must stay in this order.
		view = finder.findRequiredView(source, R.id.ry_jifen,
				"field 'ry_jifen' and method 'clickDuihuan'");
		target.ry_jifen = (RelativeLayout) finder.castView(view, R.id.ry_jifen,
				"field 'ry_jifen'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickDuihuan();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_person_info,
				"field 'layout_person_info' and method 'clickAcount'");
		target.layout_person_info = (RelativeLayout) finder.castView(view,
				R.id.layout_person_info, "field 'layout_person_info'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAcount();
			}
		});
	}
	@Override
	public void reset(T target) {
		// Only the fields are cleared; listeners already set on the views stay attached and still
		// reference target.
		target.bt_pay = null;
		target.tv_order_pro = null;
		target.tv_order_info = null;
		target.tv_acount = null;
		target.rg_layout = null;
		target.rb_weixin = null;
		target.rb_alipay = null;
		target.rb_compon = null;
		target.tv_cash = null;
		target.ry_jifen = null;
		target.layout_person_info = null;
	}
}
