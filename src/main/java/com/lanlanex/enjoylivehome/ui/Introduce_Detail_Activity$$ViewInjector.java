/*
 * Binds the view with id tv_introduce from the source into the target's tv_introduce field, and
 * sets that field back to null in reset.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlanex.enjoylivehome.R;

public class Introduce_Detail_Activity$$ViewInjector<T extends com.lanlanex.enjoylivehome.ui.Introduce_Detail_Activity>
		implements
			ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		// Throws if the source lacks this id; the quoted text names the field in that error.
		view = finder.findRequiredView(source, R.id.tv_introduce,
				"field 'tv_introduce'");
		target.tv_introduce = finder.castView(view, R.id.tv_introduce,
				"field 'tv_introduce'");
	}

	@Override
	public void reset(T target) {
		target.tv_introduce = null;
	}
}
