/*
 * MyFragment.initViews posts this task with a 500 ms delay. It reads fragment.context, which
 * onCreateView sets before initViews runs.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;

/**
 * 菜单广播任务，用于在“我的”延迟发送菜单广播。
 */
class MenuDialogTask implements Runnable {
	private final MyFragment fragment;

	MenuDialogTask(MyFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public void run() {
		Intent intent = new Intent("com.jalrivia.dz.home.menu.dialog");
		fragment.context.sendBroadcast(intent);
	}
}
