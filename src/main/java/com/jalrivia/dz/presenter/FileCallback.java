/*
 * Adapts a file-transfer callback to ResultCallback, reporting completion or error without a
 * message.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.BaseHttpCallback;

import java.io.File;

class FileCallback extends BaseHttpCallback<File> {

    final DataLoader owner;
    private final ResultCallback callback;

    FileCallback(DataLoader owner, boolean isDialog, Context context, ResultCallback callback) {
        super(isDialog, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(com.b.a.c.b e, String s) {
        // Each override first runs the superclass method of the same name and then notifies the
        // ResultCallback with a null argument, so listeners must accept null on both onError and
        // onSuccess.
        super.a(e, s);
        callback.onError(null);
    }

    @Override
    public void a(com.b.a.d.h<File> fileRequestEntity) {
        super.a((com.b.a.d.h) null);
        callback.onSuccess(null);
    }
}
