package com.jalrivia.dz.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {
	final StakeMapFragment host;

	CountdownHandler(StakeMapFragment host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Counts down 30 minutes as minutes and seconds
			if (host.subscribeDuration <= 1800) {
				long minutes = (1800 - host.subscribeDuration) / 60;
				long seconds = 1800 - host.subscribeDuration - minutes * 60;
				host.stakeNameText.setText(String.valueOf(minutes));
				host.priceText.setText(String.valueOf(seconds));
			} else {
				// Past 1800 s the counter resets, the layout hides and the countdown stops
				// without re-posting.
				host.subscribeDuration = 0;
				host.chargeHandler.removeMessages(0);
				host.subscribeLayout.setVisibility(View.GONE);
				break;
			}

			host.subscribeDuration++;
			host.chargeHandler.sendEmptyMessageDelayed(0, 1000L);
			break;
		case 1:
			// Shows the elapsed time as hours, minutes and seconds
			long total = host.chargingDuration;
			// Example: 90061 s gives day 1, hour 1, minute 1, second 1.
			long day = total / 86400;
			long hour = (total - day * 86400) / 3600;
			// Days fold back into hours, so 90061 s shows 25 and this field can exceed 24.
			host.thematicText.setText(String.valueOf(24 * day + hour));
			long minute = (total - day * 86400 - hour * 3600) / 60;
			host.durationText.setText(String.valueOf(minute));
			host.chargeText.setText(String.valueOf(total - day * 86400 - hour * 3600 - minute * 60));

			host.chargingDuration++;
			host.chargeHandler.sendEmptyMessageDelayed(1, 1000L);
			break;
		}
	}
}
