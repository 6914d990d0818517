/*
 * Handles the save-preference response. It shows the response through ErrorHandler, copies the
 * chosen model id into the shared UserInfoEntity and finishes the screen with RESULT_OK.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.UserInfoEntity;

class PreferenceSaveCallback implements ResultCallback {
	final MyPreferenceSettingActivity activity;

	PreferenceSaveCallback(MyPreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
	}

	@Override
	public void onSuccess(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, activity, null, null);
		// The value stored through setCarBrandId is the activity's modelId, not a brand id.
		UserInfoEntity.getInstance().setCarBrandId(
				activity.modelId);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
