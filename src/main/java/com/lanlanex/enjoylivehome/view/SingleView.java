/*
 * A list row that inflates its own layout and passes every Checkable call to its inner radio
 * button, so a single-choice list can mark the chosen row. setTitle shows the bind's relation as
 * the name and makes the watch button hand that bind to the callback.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.ui.Bind_List_Activity;

/**
 * 绑定列表的一行: 单选标记, 会员昵称(tv_name), 绑定手表按钮, 删除图标(iv_del). 列表单选时显示选中.
 */
public class SingleView extends LinearLayout implements Checkable {

	private RadioButton mCheck;

	public SingleView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.single_view, this, true);
		mCheck = (RadioButton) findViewById(R.id.single_check);
	}

	/**
	 * The listener captures this bind and callback, so a reused row must get setTitle again for
	 * its new item, or its button reports the old bind.
	 */
	public void setTitle(final Bind bind, final Bind_List_Activity.CallBack callBack) {
		((TextView) findViewById(R.id.tv_name)).setText(bind.getRelation());
		findViewById(R.id.single_watch).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.callBack(bind);
			}
		});
	}

	@Override
	public void setChecked(boolean checked) {
		mCheck.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return mCheck.isChecked();
	}

	@Override
	public void toggle() {
		mCheck.toggle();
	}
}
