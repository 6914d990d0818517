/*
 * Declares a download from a path, delivered as a File, and its cancellation.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.BaseHttpCallback;

import java.io.File;

public interface FileDownloader {
	void download(String path, BaseHttpCallback<File> callback);

	void cancel();
}
