/*
 * Fills the subscription cancel screen from the response, using only its first entry. The entry's
 * code goes to noticeView. The time between its begin and update stamps goes to cancelView as
 * hours and minutes, and its energy goes to confirmView.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SubscribeCancelCallback implements ResultCallback {

	private final SubscribeCancelActivity activity;

	SubscribeCancelCallback(SubscribeCancelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity, null, null);
	}

	@Override
	public void onSuccess(String result) {
		activity.subscribeInfos = JsonAnalysis.parseSubscribeInfos(result);
		if (activity.subscribeInfos != null) {
			activity.noticeView.setText(activity.subscribeInfos.get(0).getCode());
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// Replacing the T separator makes the stamps fit the pattern.
				Date date1 = format.parse(activity.subscribeInfos.get(0).getBeginTime().replaceAll("T", " "));
				Date date2 = format.parse(activity.subscribeInfos.get(0).getUpdateTime().replaceAll("T", " "));
				long diff = date2.getTime() - date1.getTime();
				// Example: a begin of 10:00:00 and an update the next day at 12:30:45 give
				// 95,445,000 ms, so days is 1, hours 2 and minutes 30; the seconds are dropped and
				// the view shows 26时30分.
				long days = diff / (1000 * 60 * 60 * 24);
				long hours = (diff - (days * (1000 * 60 * 60 * 24)))
						/ (1000 * 60 * 60);
				long minutes = (diff - (days * (1000 * 60 * 60 * 24))
						- (hours * (1000 * 60 * 60)))
						/ (1000 * 60);
				// the hour part includes whole days
				activity.cancelView.setText((days * 24 + hours) + "时" + minutes + "分");
				activity.confirmView.setText(activity.subscribeInfos.get(0).getEnergy());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

}
