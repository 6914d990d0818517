/*
 * On a message whose what is 1, reruns MyFragment.initViews through reloadViews, then sets
 * BaseApplication's handler to null. Other values are ignored.
 */
package com.jalrivia.dz.fragment;

import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.app.BaseApplication;

class ReloadHandler extends Handler {
	final MyFragment fragment;

	ReloadHandler(MyFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			fragment.reloadViews();
			BaseApplication.getInstance().setHandler(null);
			break;
		}
	}
}
