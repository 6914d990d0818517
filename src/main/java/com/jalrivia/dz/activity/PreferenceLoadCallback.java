/*
 * First step of loading the preference screen. It parses the car type response, stores its list as
 * brands and posts message 1 so the handler builds the brand adapter. It then starts the
 * saved-preference request, which PreferenceCarBrandCallback handles.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class PreferenceLoadCallback implements ResultCallback {
	final MyPreferenceSettingActivity activity;

	PreferenceLoadCallback(MyPreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		// On error, the saved-preference request is not started.
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
	}

	@Override
	public void onSuccess(String msg) {
		if (msg != null) {
			activity.carTypes = JsonAnalysis.parseCarTypes(msg);
			// Only code 0 fills brands; any other code leaves brands at its previous value.
			if (activity.carTypes.code == 0) {
				activity.brands = activity.carTypes.list;
				activity.handler.sendEmptyMessage(1);
			}
		}

		// after the brands, load the user's saved preference
		activity.saveCallback = new PreferenceCarBrandCallback(this);
		// This request runs even when the response was null or its code was nonzero, and its
		// callback is kept in saveCallback.
		RequestTask<Void, Void, String> task = new RequestTask<>(
				activity.saveCallback, ApiUrls.clientPfcDetailParams(),
				activity, false);
		task.execute();
	}

}
