/*
 * On message code 1 it opens MainActivity with a closeStake extra of 1; other codes are ignored.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class EleEndInfoHandler extends Handler {
	final EleEndInfoOperActivity activity;

	EleEndInfoHandler(EleEndInfoOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent in1 = new Intent(activity.context,
					MainActivity.class);
			in1.putExtra("closeStake", 1);
			// CLEAR_TOP with SINGLE_TOP finishes activities above a running MainActivity and hands
			// it this intent instead of creating another.
			in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			in1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(in1);
			break;
		}
	}
}
