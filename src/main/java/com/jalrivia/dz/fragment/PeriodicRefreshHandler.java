/*
 * Drives a repeating refresh: each message 0 loads the station summary into the host and posts the
 * next message 0 thirty seconds later, so the loop runs until those messages are removed.
 */
package com.jalrivia.dz.fragment;

import android.os.Handler;
import android.os.Message;

class PeriodicRefreshHandler extends Handler {
	final StakeMapFragment host;

	PeriodicRefreshHandler(StakeMapFragment host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Reload and schedule the next refresh in 30 seconds
			host.stakePresenter.loadStationSummary(host.context, host);
			host.refreshHandler.sendEmptyMessageDelayed(0, 30000L);
			break;
		}
	}
}
