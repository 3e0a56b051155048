/*
 * Builds the password keyboard view and tracks the digits typed so far. Each digit key appends its
 * label and fills the next box with a dot. Delete removes the last digit and clears its box. The
 * sixth digit hands the password to the listener. The view from getView is meant to be shown by a
 * dialog such as KeyBoardDialog.
 */
package com.lanlanex.enjoylivehome.paydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;

/**
 * 6位支付密码键盘: shows the amount and six boxes; the sixth digit hands the password to
 * onSurePay, "取消" calls onCancelPay.
 */
public class PayPasswordView implements View.OnClickListener {

	public interface OnPayListener {
		void onSurePay(String password);

		void onCancelPay();
	}

	/**
	 * Boxes fill in array order: the n-th digit typed lands in BOX_IDS[n-1].
	 */
	private static final int[] BOX_IDS = {R.id.pay_box_1, R.id.pay_box_2, R.id.pay_box_3,
			R.id.pay_box_4, R.id.pay_box_5, R.id.pay_box_6};
	/**
	 * Only these keys plus delete and cancel get this listener. A key's visible text is what gets
	 * appended, so each label must be its digit.
	 */
	private static final int[] KEY_IDS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2,
			R.id.pay_key_3, R.id.pay_key_4, R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7,
			R.id.pay_key_8, R.id.pay_key_9};

	private View mView;
	private OnPayListener listener;
	/**
	 * Never cleared after onSurePay, so once six digits are in, further digits are ignored until
	 * delete is used.
	 */
	private StringBuilder password = new StringBuilder();
	private TextView[] boxes = new TextView[6];

	/**
	 * Private; callers go through getInstance, which wires every key on construction.
	 */
	private PayPasswordView(String monney, Context context, OnPayListener listener) {
		this.listener = listener;
		mView = LayoutInflater.from(context).inflate(R.layout.pay_password_view, null);
		((TextView) mView.findViewById(R.id.pay_amount)).setText("￥" + monney);
		for (int i = 0; i < 6; i++) {
			boxes[i] = (TextView) mView.findViewById(BOX_IDS[i]);
		}
		for (int id : KEY_IDS) {
			mView.findViewById(id).setOnClickListener(this);
		}
		mView.findViewById(R.id.pay_key_del).setOnClickListener(this);
		mView.findViewById(R.id.pay_cancel).setOnClickListener(this);
	}

	public static PayPasswordView getInstance(String monney, Context context, OnPayListener listener) {
		return new PayPasswordView(monney, context, listener);
	}

	public View getView() {
		return mView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.pay_cancel) {
			listener.onCancelPay();
		} else if (id == R.id.pay_key_del) {
			if (password.length() > 0) {
				password.deleteCharAt(password.length() - 1);
				// After deleting, the length equals the index of the box just emptied: with three
				// digits typed, delete leaves length 2 and clears boxes[2].
				boxes[password.length()].setText("");
			}
		} else if (password.length() < 6) {
			// The box index is the length before appending, so the first digit fills boxes[0].
			boxes[password.length()].setText("●");
			password.append(((TextView) v).getText());
			if (password.length() == 6) {
				listener.onSurePay(password.toString());
			}
		}
	}
}
