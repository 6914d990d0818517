/*
 * Callback for cancelling one subscription. On success it posts a what=0 message with the list
 * position to the activity's handler, which removes that entry, and errors go to ErrorHandler.
 */
package com.jalrivia.dz.activity;

import android.os.Message;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class SubscribeDeleteCallback implements ResultCallback {
	final MySubscribeAcitivity activity;
	private final int position;

	SubscribeDeleteCallback(MySubscribeAcitivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
	}

	@Override
	public void onSuccess(String msg) {
		Message m = Message.obtain();
		// The position is autoboxed to an Integer, which SubscribeHandler casts back.
		m.obj = position;
		m.what = 0;
		activity.handler.sendMessage(m);
	}
}
