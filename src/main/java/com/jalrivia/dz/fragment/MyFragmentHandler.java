/*
 * Handler held by MyFragment that ignores every message; MyFragment only uses it to post
 * MenuDialogTask.
 */
package com.jalrivia.dz.fragment;

import android.os.Handler;
import android.os.Message;

class MyFragmentHandler extends Handler {

	final MyFragment fragment;

	MyFragmentHandler(MyFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void handleMessage(final Message msg) {
	}

}
