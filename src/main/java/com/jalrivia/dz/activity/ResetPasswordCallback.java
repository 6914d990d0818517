/*
 * Receives the reset-password request results through TerminalCallback. Tips and both kinds of
 * error are shown as messages through ErrorHandler. onItemRemoved moves on to
 * ResetPasswordSubActivity. The list-style callbacks and onSuccess do nothing.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;

import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.util.ErrorHandler;

class ResetPasswordCallback implements TerminalCallback {

	private final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTipShown(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity.context, null, null);
	}

	@Override
	public void onClearAll() {
	}

	@Override
	public void onItemSelected(String compId) {
	}

	@Override
	public void onRefreshList() {
	}

	@Override
	public void onItemRemoved(String password) {
		// Reads phone and checkingCode from the activity at call time, so both must be set before
		// the request that leads here.
		Intent intent = new Intent(activity.context, ResetPasswordSubActivity.class);
		intent.putExtra("phone", activity.phone);
		intent.putExtra("checkingCode", activity.checkingCode);
		// REORDER_TO_FRONT brings an existing ResetPasswordSubActivity forward instead of stacking
		// a second one; its result returns under request code 1.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void onItemError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity.context, null, null);
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponseWithCallback(message, activity.context, null, null);
	}

	@Override
	public void onSuccess(String result) {
	}
}
