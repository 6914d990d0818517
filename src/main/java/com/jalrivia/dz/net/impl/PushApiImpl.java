/*
 * Implements FileDownloader. download hands the URL and a File callback to a new SignedRequest.
 * cancel fires UserRequests.logout with a callback that overrides none of BaseHttpCallback's
 * handlers.
 */
package com.jalrivia.dz.net.impl;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.net.FileDownloader;
import com.jalrivia.dz.net.UserRequests;
import com.jalrivia.dz.third.jpush.ExampleApplication;

import java.io.File;

/**
 * T only types the SignedRequest built in download.
 */
public class PushApiImpl<T> implements FileDownloader {

	@Override
	public void download(String url, BaseHttpCallback<File> callback) {
		new SignedRequest<T>().downloadFile(url, callback);
	}

	/** Uploads the push token (api/push/uptoken); the reply is not read. */
	@Override
	public void cancel() {
		UserRequests.logout(new BaseHttpCallback<String>(false, ExampleApplication.getInstance()) {
		});
	}
}
