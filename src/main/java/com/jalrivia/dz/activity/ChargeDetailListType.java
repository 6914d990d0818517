package com.jalrivia.dz.activity;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

/**
 * FavsRefreshCallback creates this and passes its b() result to JsonAnalysis.fromJsonField for the
 * "lists" field.
 */
class ChargeDetailListType extends com.a.a.c.a_2<List<ChargeDetailEntity>> {
	final FavsRefreshCallback owner;

	ChargeDetailListType(FavsRefreshCallback owner) {
		this.owner = owner;
	}
}
