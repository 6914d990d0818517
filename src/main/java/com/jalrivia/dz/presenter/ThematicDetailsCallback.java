/*
 * Parses a thematic details response and reports it to the owner's ItemCallback, together with the
 * id stored when this adapter was created.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.entity.ThematicDetailsEntity;
import com.jalrivia.dz.util.JsonAnalysis;

class ThematicDetailsCallback extends BaseHttpCallback<String> {

    final ThematicApi owner;
    private final int id;

    ThematicDetailsCallback(ThematicApi owner, boolean isDialog, Context context, int itemId) {
        super(isDialog, context);
        this.owner = owner;
        this.id = itemId;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h<String> responseInfo) {
        ThematicDetailsEntity entity = JsonAnalysis.parseThematicDetails(responseInfo.a);
        // A null parse result is dropped and failures do nothing, so the ItemCallback hears only
        // about responses that parsed.
        if (entity != null) {
            owner.callback.onItemChanged(entity, id);
        }
    }

    @Override
    public void onFailureResponse(com.b.a.d.h<String> responseInfo) {
    }
}
