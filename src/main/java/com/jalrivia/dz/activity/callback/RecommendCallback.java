package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.RecommendEntity;

/**
 * Delivers a loaded recommendation entity through its single method.
 */
public interface RecommendCallback {

	void onRecommendLoaded(RecommendEntity recommend);
}
