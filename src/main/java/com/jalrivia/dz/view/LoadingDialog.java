package com.jalrivia.dz.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalrivia.dz.R;

/**
 * Non-cancelable loading dialog. Its frame animation starts at construction rather than on show,
 * and stops on dismiss.
 */
public class LoadingDialog extends Dialog {
    public Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ImageView img = (ImageView) view.findViewById(R.id.loading_img);
        img.setBackgroundResource(2130838126);
        frameAnimation = (AnimationDrawable) img.getBackground(); // 获得动画
        frameAnimation.start();// 启动动画
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * stopAnimation drops the drawable, so if this dialog is shown again after dismiss it no
     * longer animates. Once its activity is going away the window goes with it, and a dismiss
     * would throw.
     */
    @Override
    public void dismiss() {
        if (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isChangingConfigurations())) {
            return;
        }
        super.dismiss();
        stopAnimation();
    }

    private AnimationDrawable frameAnimation;

    private void stopAnimation() {
        if (frameAnimation != null) {
            frameAnimation.stop();
            frameAnimation = null;
        }
    }

}
