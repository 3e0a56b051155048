/*
 * Overlays a tag on the image once a non-empty tag text is set. The tag is a translucent dark box
 * in the top-left corner with the text in white. setTagText stores the text and invalidates, so
 * onDraw repaints the label.
 */
package com.lanlanex.enjoylivehome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 左上角带一条文字标签的ImageView.
 */
public class SimpleTagImageView extends ImageView {

	private String mTagText;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SimpleTagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTagText(String tagText) {
		mTagText = tagText;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTagText == null || mTagText.length() == 0) {
			return;
		}
		// Padding is half the text size. At 28 px text the padding is 14, so the box is 56 px tall
		// and as wide as the measured text plus 28.
		float padding = mPaint.getTextSize() / 2;
		float height = mPaint.getTextSize() + padding * 2;
		mPaint.setColor(0x99000000);
		canvas.drawRect(0, 0, mPaint.measureText(mTagText) + padding * 2, height, mPaint);
		mPaint.setColor(Color.WHITE);
		canvas.drawText(mTagText, padding, height - padding - mPaint.descent(), mPaint);
	}
}
