package com.jalrivia.dz.activity.callback;

import java.util.Map;

/**
 * Hands a ready map of string parameters to the implementer.
 */
public interface ParamsCallback {

	void onParamsReady(Map<String, String> params);
}
