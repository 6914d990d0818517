/*
 * Parses the subscription info response. When at least one subscription exists, it shows the first
 * one's fields in the detail layout, marks the activity as subscribed and starts its countdown
 * timer.
 */
package com.jalrivia.dz.activity;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class SubscribeInfoCallback implements ResultCallback {

	private final SubscribeInfoActivity activity;

	SubscribeInfoCallback(SubscribeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		activity.subscribeInfos = JsonAnalysis.parseSubscribeInfos(result);	
		// An empty list leaves the layout's visibility and the subscribed flag unchanged and does
		// not start the timer.
		if (activity.subscribeInfos.size() > 0) {
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.timeView.setText(activity.subscribeInfos.get(0).getName());
			String code = activity.subscribeInfos.get(0).getCode();
			// Only the last six characters of the code are shown, so the code must have at least
			// six characters or substring throws.
			activity.addressView
					.setText(code.substring(code.length() - 6));
			activity.statusView
					.setText(activity.subscribeInfos.get(0).getAddress());
			String beginTime = activity.subscribeInfos.get(0).getBeginTime();
			activity.nameView.setText(beginTime.replaceAll("T", " "));
			activity.subscribed = true;
			activity.startTimer();
		}
	}
}
