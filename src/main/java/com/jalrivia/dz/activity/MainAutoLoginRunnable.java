/*
 * Runnable that reads the saved login params from MainActivity and logs in again through
 * loginByType with the saved token when loginType is 1, 2 or 3. A blank type becomes -1, and any
 * value other than 1, 2 or 3 does nothing.
 */
package com.jalrivia.dz.activity;

import java.util.Map;

import com.jalrivia.dz.util.CommonUtils;

class MainAutoLoginRunnable implements Runnable {
    final MainActivity activity;

    MainAutoLoginRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, String> loginParams = activity.buildLoginParams();

        String token = loginParams.get("token");
        int loginType = -1;
        if (!CommonUtils.isBlank(loginParams.get("loginType"))) {
            // parseInt throws NumberFormatException for a non-blank value that is not a number.
            loginType = Integer.parseInt(loginParams.get("loginType"));
        }

        switch (loginType) {
            case 1:
                activity.loginByType(loginType, token);
                break;
            case 2:
                activity.loginByType(loginType, token);
                break;
            case 3:
                activity.loginByType(loginType, token);
                break;
        }
    }
}
