package com.lanlanex.enjoylivehome.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * FragmentActivity的基类; like BaseActivity it shows no title bar. Subclasses set their own
 * content view and inject their views.
 */
public abstract class BaseFragmentActiviy extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
