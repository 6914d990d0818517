/*
 * Fills the upload screen's header from the server. On success the intro field replaces the header
 * text unless that field is blank. Errors are ignored, so the header keeps its previous text.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;

class UploadElectricCallback implements ResultCallback {
	
	private final UploadElectricActivity activity;
	
	UploadElectricCallback(UploadElectricActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String message) {		
	}

	@Override
	public void onSuccess(String result) {
		String intro = JsonAnalysis.parseStringField(result, "intro");
		if (!CommonUtils.isBlank(intro)) {
			activity.headerText.setText(intro);
		}
	}

}
