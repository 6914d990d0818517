/*
 * Listener for the update image load. When the bitmap arrives, it sizes the ImageView to the
 * bitmap's aspect ratio and broadcasts the hideActivity action. It then creates and shows a
 * non-cancelable dialog whose window content is the view built in UpdateChecker.showUpdateDialog.
 * The new dialog is stored back into the checker so that its buttons and UpdateHandler can dismiss
 * it.
 */
package com.jalrivia.dz.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.a.a.b;
import com.b.a.a.c_2;

class UpdateImageListener extends com.b.a.a.a.a_2<View> {
    private final ImageView imageView;
    private final View contentView;
    final UpdateChecker updateChecker;

    UpdateImageListener(UpdateChecker updateChecker, ImageView imageView,
            View contentView) {
        super();
        this.updateChecker = updateChecker;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    @Override
    public void a(View view, String uri,
            Bitmap bitmap, c_2 config,
            b from) {
        // Height divided by width: a bitmap 300 high and 600 wide in a view 480 pixels wide gives
        // a ratio of 0.5 and a height of 240.
        double ratio = bitmap.getHeight() * 1.0d
                / (1.0d * bitmap.getWidth());
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        // Uses the width declared in the layout params, not the measured width of the view.
        int w = layoutParams.width;
        layoutParams.height = (int) (w * ratio);
        this.imageView.setLayoutParams(layoutParams);
        this.imageView.setMaxHeight((int) (w * ratio));
        this.imageView.setImageDrawable(new BitmapDrawable(bitmap));
        if (bitmap != null) {
            Intent i = new Intent("com.jalrivia.dz.activity.MainActivity.hideActivity");
            this.updateChecker.context.sendBroadcast(i);
            // setContentView on the window comes after show() so the prepared view replaces the
            // default AlertDialog layout; back presses and outside taps cannot close it.
            updateChecker.updateDialog = new AlertDialog.Builder(updateChecker.context)
                    .create();
            updateChecker.updateDialog.setCanceledOnTouchOutside(false);
            updateChecker.updateDialog.setCancelable(false);
            updateChecker.updateDialog.show();
            updateChecker.updateDialog.getWindow().setContentView(this.contentView);
        }
    }

    @Override
    public void a(View view, String uri, Drawable drawable) {
    }

}
