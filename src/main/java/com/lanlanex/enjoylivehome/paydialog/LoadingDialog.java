package com.lanlanex.enjoylivehome.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 加载对话框: a spinner with a line of text, in the given theme.
 */
public class LoadingDialog extends Dialog {

	private TextView tv_text;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.loading_dialog);
		tv_text = (TextView) findViewById(R.id.loading_dialog_text);
	}

	public void setText(String text) {
		tv_text.setText(text);
	}
}
