/*
 * Declares account notifications: setup, JSON loaded or updated, and text loaded, updated, deleted
 * or failed.
 */
package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.CommonJson;

public interface AccountCallback {

	void onInit();

	void onJsonSuccess(CommonJson result);

	void onTextLoaded(String text);

	void onJsonUpdated(CommonJson result);

	void onTextUpdated(String text);

	void onTextDeleted(String text);

	void onTextError(String text);
}
