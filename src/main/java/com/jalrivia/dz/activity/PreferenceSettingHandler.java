/*
 * Main-thread handler for the two load steps of the preference screen. Message 1 installs a
 * CarTypeAdapter over brands. Message 2 copies the loaded preference into the form fields and into
 * the activity's brand and model state.
 */
package com.jalrivia.dz.activity;

import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;

class PreferenceSettingHandler extends Handler {
	final MyPreferenceSettingActivity activity;

	PreferenceSettingHandler(MyPreferenceSettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Overriding dispatchMessage routes each message straight into this switch, bypassing
	 * handleMessage and any Runnable posted with the message.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
        case 1:
			if (activity.brands != null) {
				activity.brandAdapter = new CarTypeAdapter(activity,
						activity.brands);
				activity.brandList.setAdapter(activity.brandAdapter);
			}
			break;

        case 2:
			if (activity.preference != null) {
				activity.modelText.setText(activity.preference
						.getCarModelName());
				activity.imageLoader.a(activity.carImage, ApiClient.fullBaseUrl
						+ "web_v2/" + activity.preference.getCarBrandUrl());
				activity.addressText
						.setText(activity.preference.getHomeAddress());
				activity.companyText.setText(activity.preference
						.getCompanyAddress());
				// The names are set before the adapter is notified, so its TitleProvider getters
				// return the new values on redraw.
				activity.brandName = activity.preference.getCarBrandName();
				activity.modelName = activity.preference.getCarModelName();
				activity.modelId = activity.preference.getCarModelId();
				// Relies on message 1 having built brandAdapter; PreferenceLoadCallback sends 1
				// before it starts the request that leads to 2.
				activity.brandAdapter.notifyDataSetChanged();
				// Saving is enabled only when the preference carried a model id.
				if (!CommonUtils.isBlank(activity.modelId)) {
					activity.saveButton.setEnabled(true);
				}
			}
			break;
		}
	}
}
