/*
 * ResultCallback wrapper for UserApi.queryPair that reports successes to a TerminalCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.util.ErrorHandler;

class NameCallback implements ResultCallback {

    private final TerminalCallback terminalCallback;
    private final Context context;

    NameCallback(TerminalCallback terminalCallback, Context context) {
        this.terminalCallback = terminalCallback;
        this.context = context;
    }

    /**
     * Errors go to ErrorHandler with the stored Context, not to the TerminalCallback. The
     * TerminalCallback hears only of successes, through onItemRemoved with the response message.
     */
    @Override
    public void onError(String errMsg) {
        ErrorHandler.handleResponseWithCallback(errMsg, context, null, null);
    }

    @Override
    public void onSuccess(String msg) {
        terminalCallback.onItemRemoved(msg);
    }
}
