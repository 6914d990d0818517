/*
 * Turns a server reply into user feedback: it reads the reply's code and message through
 * JsonAnalysis and shows a toast, a re-login dialog or a login dialog. Each public method first
 * stores its Context in the static field, and the login click listeners later read that field, so
 * they use whichever context was passed most recently.
 */
package com.jalrivia.dz.util;

import android.content.Context;

import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

/**
 * abnor handler
 */
public class ErrorHandler {
	/**
	 * Shared with LoginClickListener and ReLoginClickListener and overwritten on every call; it
	 * keeps a Context reference until the next call replaces it.
	 */
	static Context context;
	
	public static void showMessage(final String msg, Context ctx) {
		context = ctx;
		CommonUtils.showToast(context, msg);
	}

    public static void handleResponse(String response, final Context context, String toastMsg) {
        ErrorHandler.context=context;
        if (response != null) {
            int code = JsonAnalysis.parseCode(response);
            String message = JsonAnalysis.parseMessage(response);
            // Codes 0 and default act alike: a non-null toastMsg wins, otherwise the server
            // message shows only if not blank; 10 opens the login dialog and 12 shows nothing.
            switch (code) {

                case 0:
                    if (toastMsg != null) {
                        showMessage(toastMsg, ErrorHandler.context);
                    } else {
                        if (!CommonUtils.isBlank(message)) {
                            showMessage(message, ErrorHandler.context);
                        }
                    }
                    break;
                case 1:
                    // The dialog tells the user the account was logged in on another device; its
                    // button opens LoginActivity with the stored context.
                    ReLoginClickListener listener = new ReLoginClickListener();
                    AlertDialogHelper.getInstance().show(listener,context,"你的账号在另一台设备登录，请重新登录！");
                    break;
                case 10:
                    showLoginPrompt(false, context);
                    break;
                case 12: // do nothing here
                    break;
                default:
                    if (toastMsg != null) {
                        showMessage(toastMsg, ErrorHandler.context);
                    } else {
                        if (!CommonUtils.isBlank(message)) {
                            showMessage(message, ErrorHandler.context);
                        }
                    }
                    break;
            }
        } else {
            // A null reply, such as from a failed request, shows a generic try-again-later toast.
            showMessage("服务器开了会儿小差，请稍后……",ErrorHandler.context);
        }
    }

    public static void handleResponseWithCallback(String response, final Context context, String toastMsg, ResponseCallback callback) {
		ErrorHandler.context=context;
		if (response != null) {
			int code = JsonAnalysis.parseCode(response);
            String message = JsonAnalysis.parseMessage(response);
			switch (code) {

                case 0:
                    if (toastMsg != null) {
                        showMessage(toastMsg, ErrorHandler.context);
                    } else {
                        // Unlike handleResponse, code 0 here shows the server message even when it
                        // is blank, and code 1 uses LoginClickListener.
                        showMessage(message, ErrorHandler.context);
                    }
                    break;
                case 1:
                    LoginClickListener listener = new LoginClickListener();
                    AlertDialogHelper.getInstance().show(listener,context,"你的账号在另一台设备登录，请重新登录！");
                    break;
                case 10:
                    showLoginPrompt(false, context);
                    break;
                case 12: // do nothing here
                    break;
                default:
                    if (toastMsg != null) {
                        showMessage(toastMsg, ErrorHandler.context);
                    } else {
                        if (!CommonUtils.isBlank(message)) {
                            showMessage(message, ErrorHandler.context);
                        }
                    }
                    break;
			}
		} else {
			showMessage("服务器开了会儿小差，请稍后……",ErrorHandler.context);
		}
	}
	
	/**
	 * With showToast true nothing is shown; only the stored context changes.
	 */
	public static void showLoginPrompt(boolean showToast, Context ctx) {
		context = ctx;
		if(!showToast){
            CommonUtils.showLoginDialog(context);
		}
	}
}
