/*
 * Declares a status lookup for one charger id, reported through a string callback.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;

public interface ChargerStateApi {
	void fetchStatus(int chargerId, BaseHttpCallback<String> callback);
}
