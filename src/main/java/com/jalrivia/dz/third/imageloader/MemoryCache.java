/*
 * Keeps bitmaps in memory under string keys, in access order, with a byte limit that the
 * constructor sets to a quarter of the maximum heap; clear empties the map.
 */
package com.jalrivia.dz.third.imageloader;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	/**
	 * With access order, each get moves its entry to the end, so iteration starts at the least
	 * recently used entry.
	 */
	private Map<String, Bitmap> cache = Collections
			.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));// last argument true: access order
	private long limitSize = 1000000; // 1MB
	private long currentSize = 0;

	public MemoryCache() {
		// use 25% of available heap size
		setLimit(Runtime.getRuntime().maxMemory() / 4);
	}

	public void setLimit(long new_limit) {
		limitSize = new_limit;
		// Logs the limit in megabytes, e.g. a limit of 268435456 bytes prints as 256.0MB.
		Log.i("MemoryCache", "MemoryCache will use up to " + limitSize / 1024.
				/ 1024. + "MB");
	}

	public void clear() {
		cache.clear();
	}

}
