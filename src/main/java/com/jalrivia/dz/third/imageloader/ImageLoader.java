/*
 * Holds a process-wide image loader made of an in-memory bitmap cache, a file cache, a weakly
 * keyed map from views to URLs and a pool of five threads. getInstance builds it on first use, and
 * clearCache empties the memory and file caches together.
 */
package com.jalrivia.dz.third.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.jalrivia.dz.R;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	private static ImageLoader instance = null;

	MemoryCache memoryCache = new MemoryCache();
	FileCache fileCache;
	/**
	 * WeakHashMap keys let an entry drop out once its ImageView is garbage-collected, and
	 * synchronizedMap makes each single call on the map synchronized.
	 */
	private Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	ExecutorService executorService;

	final int stubImageRes = R.drawable.picture_01;
	final int errorImageRes = R.drawable.pictures_no;
	int mode = 0;

	public ImageLoader(Context context) {
		fileCache = new FileCache(context);
		executorService = Executors.newFixedThreadPool(5);
	}

	/**
	 * Only the first call's context is used to build the loader; later calls return that same
	 * object whatever context they pass.
	 */
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	/**
	 * 清空图片缓存
	 */
	public void clearCache() {
		memoryCache.clear();
		fileCache.clear();
	}

}
