/*
 * Declares loading and clearing of pending records through string callbacks.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;

public interface ReservationApi {
	void loadPendingRecords(BaseHttpCallback<String> callback);

	void clearPendingRecords(BaseHttpCallback<String> callback);
}
