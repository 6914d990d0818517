/*
 * Receives a download outcome for ChargeMarkerManager. The overload taking an h<File> runs the
 * unzip step and then saveThemeIconIfComplete. The overload taking a com.b.a.c.b and a message
 * calls onLoadComplete. The progress overload and b() do nothing.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.activity.callback.MapListCallback;
import com.jalrivia.dz.util.ZipUtils;

import java.io.File;

class ApkDownloadCallback extends com.b.a.d.a.d<File> {
    final ChargeMarkerManager owner;
    private final Context context;
    private final MapListCallback listener;
    private final String fileName;
    private final String savePath;
    private final String url;

    ApkDownloadCallback(ChargeMarkerManager chargeMarkerManager, String url, String saveDirectory, Context context, String fileName, MapListCallback listener) {
        this.owner = chargeMarkerManager;
        this.url = url;
        this.savePath = saveDirectory;
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void a(long total, long current, boolean isUploading) {
    }

    public void a(com.b.a.c.b error, String msg) {
        listener.onLoadComplete();
    }

    public void a(h<File> responseInfo) {
        ZipUtils zipUtils=new ZipUtils();
        try {
            zipUtils.unzip(url, savePath);
            // Inside the same try block as unzip, so it is skipped whenever unzip throws.
            owner.saveThemeIconIfComplete(context,fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called whether or not unzipping succeeded, because exceptions are only printed.
        listener.onEmptyState();
    }

    public void b() {
    }
}
