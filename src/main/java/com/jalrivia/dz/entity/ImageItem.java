/*
 * Pairs an upload image's decoded Bitmap with its file path; either one stays null until set.
 */
package com.jalrivia.dz.entity;

import android.graphics.Bitmap;

/**
 * 上传图片项
 */
public class ImageItem {
	/**
	 * Held by reference, so the Bitmap stays in memory for as long as this item does.
	 */
	private Bitmap bitmap;
	private String imagePath;

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getImagePath() {
		return this.imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
