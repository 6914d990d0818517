/*
 * Runnable that shows a fixed toast on the account activity asking the user to bind a phone, for
 * quicker logins later.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.util.CommonUtils;

class BindPhoneTipRunnable implements Runnable {
    final UserAccountFindOrRegActivity activity;

    BindPhoneTipRunnable(UserAccountFindOrRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.showToast(this.activity, "请绑定您的手机，以便日后登录更加方便快捷");
    }
}
