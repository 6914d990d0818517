package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.UploadElectricPileEntity;

/**
 * Reports an uploaded pile entity or an error, declaring its own onError without extending
 * ResultCallback.
 */
public interface UploadCallback {

	void onUploaded(UploadElectricPileEntity data);

	void onError(String message);
}
