/*
 * Gson TypeToken subclass that captures the generic type List of ExamineElectricPileEntity, so
 * that Gson can deserialize a JSON array into it.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.entity.ExamineElectricPileEntity;

import java.util.List;

class UploadElectricHistoryTypeToken extends com.google.gson.reflect.TypeToken<List<ExamineElectricPileEntity>> {

	private final UploadElectricHistoryActivity activity;

	UploadElectricHistoryTypeToken(UploadElectricHistoryActivity activity) {
		this.activity = activity;
	}
}
