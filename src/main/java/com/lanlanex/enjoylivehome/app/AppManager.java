/*
 * Keeps a process-wide static stack of activities behind an eagerly created singleton. addActivity
 * puts an activity on top, and removeActivity drops the most recent one.
 */
package com.lanlanex.enjoylivehome.app;

import android.app.Activity;

import java.util.Stack;

/**
 * activity堆栈管理
 */
public class AppManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance = new AppManager();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		return instance;
	}

	/** 添加Activity到堆栈 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 移除堆栈中最后压入的Activity */
	public void removeActivity() {
		// On an empty stack this does nothing instead of throwing EmptyStackException.
		if (!activityStack.isEmpty()) {
			activityStack.pop();
		}
	}
}
