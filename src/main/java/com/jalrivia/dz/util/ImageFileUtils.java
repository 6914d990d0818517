/*
 * Holds the external-storage folder for saved images and creates it when the class loads.
 * saveBitmap writes bitmaps there as quality-100 JPEG files.
 */
package com.jalrivia.dz.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片文件：下载与拍照图片保存的目录（以"/"结尾，缺失时创建）
 */
public class ImageFileUtils {

	public static String imageDir = Environment.getExternalStorageDirectory().getPath() + "/dz/image/";

	static {
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * 以 JPEG 保存到 imageDir + name + ".jpg"；失败只打印
	 */
	public static void saveBitmap(Bitmap bm, String name) {
		try {
			// Checked again on each save in case the folder is gone after class loading.
			File dir = new File(imageDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// An existing file with the same name is overwritten.
			FileOutputStream out = new FileOutputStream(new File(imageDir + name + ".jpg"));
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
