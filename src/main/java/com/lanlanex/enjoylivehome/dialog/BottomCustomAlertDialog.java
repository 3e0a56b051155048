/*
 * Builds a dialog from a fixed layout with the util_dialog style and pins its window to the bottom
 * at full width. Setters fill in the title, the message and the button text.
 */
package com.lanlanex.enjoylivehome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 底部提示框: a title, a message and one button, shown across the bottom of the screen. The
 * button runs its listener and closes the dialog.
 */
public class BottomCustomAlertDialog extends Dialog {

	private TextView tv_title;
	private TextView tv_message;
	private Button bt_positive;

	public BottomCustomAlertDialog(Context context) {
		super(context, R.style.util_dialog);
		setContentView(R.layout.bottom_custom_alert_dialog);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tv_title = (TextView) findViewById(R.id.bottom_dialog_title);
		tv_message = (TextView) findViewById(R.id.bottom_dialog_message);
		bt_positive = (Button) findViewById(R.id.bottom_dialog_positive);
	}

	/**
	 * This method takes a String, so a call with a String argument picks this overload over
	 * Dialog's setTitle(CharSequence) and writes into the layout's own title view.
	 */
	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setMessage(String message) {
		tv_message.setText(message);
	}

	public void setOnPositiveButton(String text, final View.OnClickListener listener) {
		bt_positive.setText(text);
		bt_positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's listener runs before dismiss. It must not be null, because it is
				// called without a check.
				listener.onClick(v);
				dismiss();
			}
		});
	}
}
