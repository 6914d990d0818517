package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.MessageEntity;

/**
 * Reports a loaded notice as a message entity, or a failure message.
 */
public interface NoticeCallback {

	void onNoticeLoaded(MessageEntity message);

	void onNoticeFailed(String message);
}
