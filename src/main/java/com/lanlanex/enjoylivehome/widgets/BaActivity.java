/*
 * An activity base that makes subclasses supply a view-lookup step and a view-setup step.
 */
package com.lanlanex.enjoylivehome.widgets;

import android.app.Activity;

/**
 * 子类在setContentView之后依次调用findViewById()查找控件, initView()初始化控件.
 */
public abstract class BaActivity extends Activity {

	protected abstract void findViewById();

	protected abstract void initView();
}
