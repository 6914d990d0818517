/*
 * Closes the push message screen, first unregistering its push receiver when one is set.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class JpushCloseClickListener implements View.OnClickListener {
	final JpushInfoCenterActivity activity;

	JpushCloseClickListener(JpushInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pushReceiver != null)
			activity.unregisterReceiver(activity.pushReceiver);
		activity.finish();
	}
}
