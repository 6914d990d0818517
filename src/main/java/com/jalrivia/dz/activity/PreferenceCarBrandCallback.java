/*
 * Second step of loading the preference screen. It parses the user's saved preference into the
 * activity, and when that preference has a car brand id it sends message 2 so the handler fills
 * the form.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class PreferenceCarBrandCallback implements ResultCallback {
	final PreferenceLoadCallback owner;

	PreferenceCarBrandCallback(PreferenceLoadCallback superClass) {
		owner = superClass;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, owner.activity, null, null);
	}

	@Override
	public void onSuccess(String msg) {
		if (msg != null) {
			owner.activity.preference = JsonAnalysis.parseUserPreference(msg);
			// A blank brand id is taken to mean that nothing was saved, so the form is left as it
			// is.
			if (!CommonUtils.isBlank(owner.activity.preference.getCarBrandId())) {
				owner.activity.handler.sendEmptyMessage(2);
			}
		}

	}

}
