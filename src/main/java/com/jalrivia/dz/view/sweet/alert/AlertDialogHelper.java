/*
 * Keeps at most one dialog per helper in the dialog field. Every show path first calls dismiss(),
 * then stores and shows either a LoadingDialog or a SweetAlertDialog whose cancel button is
 * visible and whose two buttons are wired through ButtonForwardListener. The many show*,
 * showConfirm* and showDialog* overloads differ only in which listeners, message and labels they
 * pass on. Anything they leave out is passed as null, so a null cancel listener makes the cancel
 * button just close the alert.
 */
package com.jalrivia.dz.view.sweet.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalrivia.dz.view.LoadingDialog;

/**
 * Shows one dialog at a time per instance: a message alert (SweetAlertDialog) or a loading
 * dialog. getInstance() is the shared instance; web clients make their own for loading.
 * Confirm calls ok.onClick(button), cancel calls cancel.onClick(button) or just closes the alert;
 * the listeners close the alert themselves through dismiss()/dismissDialog(). A null or empty
 * label shows "确定"/"取消".
 */
public class AlertDialogHelper {

	/**
	 * Created lazily by getInstance(). The public constructor still lets a caller keep its own
	 * helper, whose dialogs never replace the shared one's.
	 */
	private static AlertDialogHelper instance;

	private Dialog dialog;

	public AlertDialogHelper() {
	}

	/**
	 * Synchronized so that two threads calling at once cannot each create an instance.
	 */
	public static synchronized AlertDialogHelper getInstance() {
		if (instance == null) {
			instance = new AlertDialogHelper();
		}
		return instance;
	}

	/** Closes what this instance shows, alert or loading. */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the field makes a second dismiss() do nothing and lets the next show start
			// from an empty slot.
			dialog = null;
		}
	}

	public void dismissDialog() {
		dismiss();
	}

	public void dismissLoading() {
		dismiss();
	}

	public void showLoading(Context context) {
		// Closes any alert or loading dialog this helper already shows before the reference is
		// overwritten, so no dialog is left open without a handle.
		dismiss();
		dialog = new LoadingDialog(context);
		dialog.show();
	}

	public void show(Context context) {
		showLoading(context);
	}

	public void showLoadingDialog(Context context) {
		showLoading(context);
	}

	public void show(View.OnClickListener ok, View.OnClickListener cancel, Context context, String msg,
			String cancelLabel, String okLabel) {
		dismiss();
		// Type 3 is passed through. showCancelButton(true) shows the cancel button even when
		// cancel is null, and pressing it then only closes the alert.
		SweetAlertDialog alert = new SweetAlertDialog(context, 3);
		alert.setContentText(msg).setCancelText(cancelLabel).setConfirmText(okLabel).showCancelButton(true)
				.setConfirmClickListener(new ButtonForwardListener(ok, alert.confirmButton))
				.setCancelClickListener(new ButtonForwardListener(cancel, alert.cancelButton));
		// Stored before show(), so a button listener can reach it through dismiss().
		dialog = alert;
		alert.show();
	}

	public void show(View.OnClickListener ok, Context context, String msg) {
		show(ok, null, context, msg, null, null);
	}

	public void show(View.OnClickListener ok, Context context, String msg, String okLabel) {
		show(ok, null, context, msg, null, okLabel);
	}

	public void showConfirmDialog(View.OnClickListener ok, View.OnClickListener cancel, Context context, String msg,
			String cancelLabel, String okLabel) {
		show(ok, cancel, context, msg, cancelLabel, okLabel);
	}

	public void showConfirmDialog(View.OnClickListener ok, Context context, String msg) {
		show(ok, context, msg);
	}

	public void showConfirm(View.OnClickListener ok, Context context, String msg) {
		show(ok, context, msg);
	}

	public void showConfirm(View.OnClickListener ok, Context context, String msg, String cancelLabel, String okLabel) {
		show(ok, null, context, msg, cancelLabel, okLabel);
	}

	public void showDialog(View.OnClickListener ok, Context context, String msg) {
		show(ok, context, msg);
	}

	/**
	 * Labels arrive here as okLabel then cancelLabel, the reverse of the six-argument show(), and
	 * are swapped back when passed on.
	 */
	public void showDialog(View.OnClickListener ok, Context context, String msg, String okLabel, String cancelLabel) {
		show(ok, null, context, msg, cancelLabel, okLabel);
	}

	public void showDialogWithCancel(View.OnClickListener ok, View.OnClickListener cancel, Context context, String msg,
			String okLabel, String cancelLabel) {
		show(ok, cancel, context, msg, cancelLabel, okLabel);
	}

	/**
	 * The phone string becomes the alert's message text; no call is placed here.
	 */
	public void showCallDialog(View.OnClickListener ok, Context context, String phone, String okLabel) {
		show(ok, context, phone, okLabel);
	}

	public void showActionDialog(View.OnClickListener ok, Context context, String okLabel) {
		show(ok, null, context, "车主认证后才可使用此功能", null, okLabel);
	}
}
