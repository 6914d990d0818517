/*
 * Caches the single image view of one attach_item grid cell for ImageGridAdapter.
 */
package com.jalrivia.dz.activity.adapter;

import android.widget.ImageView;

/**
 * 图片显示适配器内ViewHolder 
 */
public class ImageGridViewHolder {
	public ImageView imageView;
	
	final ImageGridAdapter owner;
	public ImageGridViewHolder(ImageGridAdapter owner) {
		this.owner = owner;
	}
}
