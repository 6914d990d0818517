/*
 * Declares unlock and lock calls that each send one data string and report through a string
 * callback.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;

public interface ChargerLockApi {
	void unlockCharger(BaseHttpCallback<String> callback, String dataString);

	void lockCharger(BaseHttpCallback<String> callback, String dataString);
}
