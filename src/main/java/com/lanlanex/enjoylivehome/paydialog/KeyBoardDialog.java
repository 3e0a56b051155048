package com.lanlanex.enjoylivehome.paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanlanex.enjoylivehome.R;

/**
 * 支付键盘对话框: shows the given view (the password keyboard) across the bottom of the screen.
 */
public class KeyBoardDialog extends Dialog {

	public KeyBoardDialog(Activity activity, View view) {
		super(activity, R.style.util_dialog);
		setContentView(view);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
