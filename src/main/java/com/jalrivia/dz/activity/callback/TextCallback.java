package com.jalrivia.dz.activity.callback;

/**
 * Passes submitted text to the implementer through one method.
 */
public interface TextCallback {

	void onTextSubmitted(String text);
}
