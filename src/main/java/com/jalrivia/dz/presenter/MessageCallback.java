/*
 * Parses a type-one push news response into a MessageEntity for a NoticeCallback. A null parse
 * result and a failed request both reach onNoticeFailed with the raw response string, so each
 * handled response gives exactly one of the two callbacks.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.NoticeCallback;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.HttpClientEntity;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.util.JsonAnalysis;

class MessageCallback extends BaseHttpCallback<String> {

    final UserApi owner;
    private final NoticeCallback callback;

    MessageCallback(UserApi owner, boolean isDialog, Context context, NoticeCallback noticeCallback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = noticeCallback;
    }

    @Override
    public void onSuccessEntity(HttpClientEntity<String> entity) {
        // fromJson maps the whole body onto MessageEntity. No single field is picked out, unlike
        // the "lists" and "share" parsers in this package.
        MessageEntity hdNewsEntity = JsonAnalysis.fromJson((String) entity.getResponseInfo().a, MessageEntity.class);
        if (hdNewsEntity != null){
            callback.onNoticeLoaded(hdNewsEntity);
        } else {
            callback.onNoticeFailed((String) entity.getResponseInfo().a);
        }
    }

    @Override
    public void onFailureEntity(HttpClientEntity<String> entity) {
        callback.onNoticeFailed((String) entity.getResponseInfo().a);
    }

}
