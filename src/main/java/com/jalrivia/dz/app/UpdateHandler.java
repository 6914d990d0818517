/*
 * Handles UpdateChecker's download messages on the main thread. It updates the progress bar,
 * dismisses the dialog and starts the install, or shows errors and exits the app. It reads the
 * checker's package-visible fields directly.
 */
package com.jalrivia.dz.app;

import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;

class UpdateHandler extends Handler {
    final UpdateChecker updateChecker;

    UpdateHandler(UpdateChecker checker) {
        super();
        this.updateChecker = checker;
    }

    // 1 进度, 2 下载完成, 3 强制更新失败, 4 退出, 5 更新失败
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateChecker.progressBar.setProgress(updateChecker.progress);
                break;
            case 2:
                updateChecker.updateDialog.dismiss();
                updateChecker.installApk();
                break;
            case 3:
            {
                ErrorHandler.showMessage("更新失败", this.updateChecker.context);
                // A forced-update failure schedules message 4 on this same handler after 500 ms,
                // so the app exits after the error message has been posted.
                updateChecker.handler.sendEmptyMessageDelayed(4, 500);
                break;
            }
            case 4:
               CommonUtils.exitApp(this.updateChecker.context);
               break;
            case 5:
                ErrorHandler.showMessage("更新失败", this.updateChecker.context);
                break;
        }
    }
}
