/*
 * Attach, ready-check and detach hooks; isReady answers with a boolean.
 */
package com.jalrivia.dz.activity.callback;

public interface LifecycleCallback {

	void onAttach();

	boolean isReady();

	void onDetach();
}
