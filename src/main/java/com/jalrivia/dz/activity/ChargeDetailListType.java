package com.jalrivia.dz.activity;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

/**
 * FavsRefreshCallback creates this and passes its getType() result to JsonAnalysis.fromJsonField for the
 * "lists" field.
 */
class ChargeDetailListType extends com.google.gson.reflect.TypeToken<List<ChargeDetailEntity>> {
	final FavsRefreshCallback owner;

	ChargeDetailListType(FavsRefreshCallback owner) {
		this.owner = owner;
	}
}
