/*
 * Forwards a click to the activity's handler as message code 1, so the work runs there.
 */
package com.jalrivia.dz.activity;

import android.view.View;

class EleEndInfoClickListener implements View.OnClickListener {
	final EleEndInfoOperActivity activity;

	EleEndInfoClickListener(EleEndInfoOperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(1);
	}
}
