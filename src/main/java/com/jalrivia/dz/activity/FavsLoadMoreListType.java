package com.jalrivia.dz.activity;

import com.jalrivia.dz.entity.ChargeDetailEntity;

import java.util.List;

/**
 * FavsLoadMoreCallback creates this and passes its b() result to JsonAnalysis.fromJsonField for
 * the "lists" field.
 */
class FavsLoadMoreListType extends com.a.a.c.a_2<List<ChargeDetailEntity>>{
	final FavsLoadMoreCallback owner;

	FavsLoadMoreListType(FavsLoadMoreCallback owner) {
		this.owner = owner;
	}
}
