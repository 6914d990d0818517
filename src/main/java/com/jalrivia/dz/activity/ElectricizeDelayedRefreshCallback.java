/*
 * Result callback for a request tied to one record position. On success it posts a what=0 message
 * carrying that position to the activity's handler after 300 ms, and on error it passes the
 * message to ErrorHandler.
 */
package com.jalrivia.dz.activity;

import android.os.Message;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ElectricizeDelayedRefreshCallback implements ResultCallback {
	final MyElectricizeRecordActivity activity;
	private final int position;

	ElectricizeDelayedRefreshCallback(MyElectricizeRecordActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
	}

	@Override
	public void onSuccess(String msg) {
		// Message.obtain takes a message from the shared pool, and the position is autoboxed into
		// obj, so the receiver must read it back as an Integer.
		Message m = Message.obtain();
		m.obj = position;
		m.what = 0;
		activity.handler.sendMessageDelayed(m, 300);
	}
}
