/*
 * Handles type-two push news for the activity-level MessageCallback. That interface has the same
 * simple name as the presenter class in this package; the import resolves it to the activity
 * interface.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.MessageCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.HttpClientEntity;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.util.JsonAnalysis;

class MessageListCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final MessageCallback callback;

    MessageListCallback(UserApi owner, boolean isDialog, Context context, MessageCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccessEntity(HttpClientEntity<String> entity) {
        // A null parse result falls back to onMessageFailed with the raw body, the same call a
        // failed request makes, so the receiver gets exactly one answer either way.
        MessageEntity msgEntity = JsonAnalysis.fromJson((String) entity.getResponseInfo().a, MessageEntity.class);
        if (msgEntity != null){
            callback.onMessageLoaded(msgEntity);
        } else {
            callback.onMessageFailed((String) entity.getResponseInfo().a);
        }
    }

    @Override
    public void onFailureEntity(HttpClientEntity<String> entity) {
        callback.onMessageFailed((String) entity.getResponseInfo().a);
    }
}
