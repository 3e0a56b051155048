/*
 * A confirm dialog whose two buttons close it by default. The setters swap in a caller's listener,
 * which runs before the dialog dismisses. The text setters only change labels.
 */
package com.lanlanex.enjoylivehome.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 提示框: title, message, an OK and a cancel button. Each button runs its listener and then
 * closes the dialog.
 */
public class NotiDialog extends Dialog {

	private TextView tv_title;
	private Button bt_ok;
	private Button bt_cancel;

	public NotiDialog(Context context, String message) {
		super(context, R.style.util_dialog);
		setContentView(R.layout.noti_dialog);
		tv_title = (TextView) findViewById(R.id.noti_title);
		((TextView) findViewById(R.id.noti_message)).setText(message);
		bt_ok = (Button) findViewById(R.id.noti_ok);
		bt_cancel = (Button) findViewById(R.id.noti_cancel);
		// These defaults make both buttons close the dialog even if no listener is ever set.
		bt_ok.setOnClickListener(dismissListener(null));
		bt_cancel.setOnClickListener(dismissListener(null));
	}

	public void setTitleStr(String title) {
		tv_title.setText(title);
	}

	public void setOkButtonText(String text) {
		bt_ok.setText(text);
	}

	public void setCancelButtonText(String text) {
		bt_cancel.setText(text);
	}

	/**
	 * Replaces the default handler; returns this so setNegativeListener can be chained after it.
	 */
	public NotiDialog setPositiveListener(View.OnClickListener listener) {
		bt_ok.setOnClickListener(dismissListener(listener));
		return this;
	}

	public NotiDialog setNegativeListener(View.OnClickListener listener) {
		bt_cancel.setOnClickListener(dismissListener(listener));
		return this;
	}

	/**
	 * Wraps a listener so it runs first and dismiss always follows. A null listener just
	 * dismisses.
	 */
	private View.OnClickListener dismissListener(final View.OnClickListener listener) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dismiss();
			}
		};
	}
}
