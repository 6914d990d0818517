package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.MessageEntity;

/**
 * Reports a loaded message entity, or a failure message.
 */
public interface MessageCallback {

	void onMessageLoaded(MessageEntity messageEntities);

	void onMessageFailed(String message);
}
