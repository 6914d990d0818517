/*
 * Gson type token that keeps the List<ChargeDetailEntity> element type after erasure, so charge
 * detail lists can be parsed.
 */
package com.jalrivia.dz.presenter;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

class ChargeDetailTypeToken extends com.google.gson.reflect.TypeToken<List<ChargeDetailEntity>> {

    final ChargeListCallback owner;

    ChargeDetailTypeToken(ChargeListCallback owner) {
        this.owner = owner;
    }
}
