/*
 * Declares loading and clearing of the notice list through string callbacks.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;

public interface NoticeApi {
	void loadNoticeList(BaseHttpCallback<String> callback);

	void clearNoticeList(BaseHttpCallback<String> callback);
}
