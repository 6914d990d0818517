/*
 * Signals when a dialog is shown and when it is hidden.
 */
package com.jalrivia.dz.activity.callback;

public interface DialogCallback {

	void onDialogShow();

	void onDialogHide();
}
