/*
 * Starts a download of loadUrl through a PushApiImpl and routes the outcome to the given
 * ResultCallback via FileCallback.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.net.FileDownloader;
import com.jalrivia.dz.net.impl.PushApiImpl;

public class DataLoader {
    private FileDownloader downloader;

    public DataLoader() {
        // One downloader is created per DataLoader and reused for every load call.
        this.downloader = new PushApiImpl();
    }
    public void load(String loadUrl, Context context, ResultCallback listener) {
        FileCallback callback = new FileCallback(this, true, context, listener);
        downloader.download(loadUrl, callback);
    }

}
