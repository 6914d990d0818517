/*
 * Keeps drawables by string key behind soft references, so the garbage collector may reclaim them
 * under memory pressure, and releases them all at once on clearCache.
 */
package com.jalrivia.dz.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawableCache {

    /**
     * A value's get() returns null once its drawable has been reclaimed, so readers must check for
     * null.
     */
    public static Map<String, SoftReference<Drawable>> drawableCache = new HashMap<>();

    private static ExecutorService executor =Executors.newFixedThreadPool(20);

    private static final Handler handler = new Handler();


    public static void clearCache() {
        if (drawableCache == null || drawableCache.size() <= 0) {
            return;
        }
        for (String key : drawableCache.keySet()) {
            if (drawableCache.containsKey(key)) {
                SoftReference<Drawable> softRef = drawableCache.get(key);
                Drawable drawable = softRef.get();
                // Clearing the callback unhooks the drawable from what it was attached to, usually
                // a view, before the map entries are dropped.
                if (drawable != null) {
                    drawable.setCallback(null);
                }
            }
        }
        drawableCache.clear();
    }
}
