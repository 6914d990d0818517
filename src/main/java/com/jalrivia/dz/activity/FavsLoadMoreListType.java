package com.jalrivia.dz.activity;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

/**
 * FavsLoadMoreCallback creates this and passes its getType() result to JsonAnalysis.fromJsonField for
 * the "lists" field.
 */
class FavsLoadMoreListType extends com.google.gson.reflect.TypeToken<List<ChargeDetailEntity>>{
	final FavsLoadMoreCallback owner;

	FavsLoadMoreListType(FavsLoadMoreCallback owner) {
		this.owner = owner;
	}
}
