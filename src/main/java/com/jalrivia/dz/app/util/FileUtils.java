/*
 * Holds one static helper, and no state is kept between calls.
 */
package com.jalrivia.dz.app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * 由 Uri 取文件路径：先查 MediaStore.Images.Media.DATA，file: Uri 取其路径；都没有时为 null
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// A null Uri returns null before any provider is asked.
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, proj, null, null, null);
			// The query can return a null cursor, and moveToFirst is false for an empty result;
			// both leave path null.
			if (cursor != null && cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			// A provider error, such as a Uri with no DATA column making getColumnIndexOrThrow
			// throw, is printed and yields null.
			e.printStackTrace();
		} finally {
			// Runs on every path, so the cursor is closed even after an exception.
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}
}
