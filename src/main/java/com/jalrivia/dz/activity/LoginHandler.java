/*
 * Message handler for LoginActivity that runs the steps after a login attempt, chosen by msg.what.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.UserInfoEntity;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Case 1 shows the success toast and stores the login type as a string in the private
            // "userinfo" preferences. It then posts message 4, so finishing happens on a later
            // handler pass; commit writes synchronously before that.
            case 1:
                CommonUtils.showToast(activity, activity.getResources().getString(R.string.login_success));
                SharedPreferences sp_Token = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                sp_Token.edit().putString("loginType", UserInfoEntity.getInstance().getLoginType() + "").commit();
                activity.handler.sendEmptyMessage(4);
                break;
            case 4:
                // Case 4 returns RESULT_OK to the caller that started LoginActivity for a result,
                // then closes it.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 2:
                Intent intent = new Intent(activity,
                        BindPhoneNumActivity.class);
                // Case 2 opens BindPhoneNumActivity with request code 3, so its result comes back
                // to LoginActivity.
                activity.startActivityForResult(intent, 3);
                break;
            case 3:
                CommonUtils.showToast(activity, "");
                break;
        }
    }
}
