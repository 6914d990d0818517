/*
 * Handler for MainActivity messages. Message 1 runs an update check, message 2 opens
 * ChargingActivity and message 3 decides where the scan action leads.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.app.UpdateChecker;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.UserInfoEntity;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UpdateChecker checker = new UpdateChecker(activity.context, activity);
                checker.checkUpdate();
                break;
            case 2:
                Intent intent = new Intent(activity.context,
                        ChargingActivity.class);
                activity.startActivity(intent);
                break;
            case 3:
                // Case 3: with a blank token the QR scanner opens at once. With a token, a user
                // for whom isWheTherAtElectricize is true is sent through message 2 to
                // ChargingActivity instead of the scanner.
                if (CommonUtils.isBlank(UserInfoEntity.getInstance().getToken())) {
                    Intent qrCodeIntent = new Intent(activity.context, ScanQRCode.class);
                    activity.startActivity(qrCodeIntent);
                    return;
                }
                // 登录成功
                if (UserInfoEntity.getInstance().isWheTherAtElectricize()) {
                    activity.mainHandler.sendEmptyMessage(2);
                } else {
                    Intent qrIntent = new Intent(activity.context, ScanQRCode.class);
                    activity.startActivity(qrIntent);
                }
                break;
        }
    }
}
