/*
 * Main-thread handler for the third-party binding screen that acts on the message code. Codes 0 to
 * 3 pass the server text in msg.obj to the shared error handler, and code 0 then reloads the
 * binding status. Code 4 repaints the QQ, Weibo and WeChat labels from the activity's status
 * array, code 5 closes the screen, and any other code shows a generic server-busy toast.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;

class BindStatusHandler extends Handler {
    final BindingThirdPartyAccActivity activity;

    BindStatusHandler(BindingThirdPartyAccActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void handleMessage(Message msg) {
        // The status task sends code 4 as an empty message, so obj is null there; casting null
        // succeeds and the value is not read for that code.
        String responseText = (String) msg.obj;
        switch (msg.what) {
            case 0:
                ErrorHandler.handleResponseWithCallback(responseText, this.activity, null, null);
                // Refetching after the response is handled keeps the labels current, because the
                // refetch finishes by posting code 4.
                this.activity.loadBindStatus();
                return;
            case 1:
                ErrorHandler.handleResponseWithCallback(responseText, this.activity, null, null);
                return;
            case 2:
                ErrorHandler.handleResponseWithCallback(responseText, this.activity, null, null);
                return;
            case 3:
                ErrorHandler.handleResponseWithCallback(responseText, this.activity, null, null);
                return;
            case 4:
                // Index 0 is QQ, 1 Weibo and 2 WeChat; zero means not bound and any other value
                // means bound, so {0,1,0} marks only Weibo as bound.
                this.activity.qqStatus.setText(this.activity.bindStatus[0] == 0 ? "未绑定" : "已绑定");
                this.activity.weiboStatus.setText(this.activity.bindStatus[1] == 0 ? "未绑定" : "已绑定");
                this.activity.wechatStatus.setText(this.activity.bindStatus[2] == 0 ? "未绑定" : "已绑定");
                this.activity.qqStatus.setTextColor(this.activity.bindStatus[0] == 0 ? this.activity.getResources().getColor(R.color.not_binded) : this.activity.getResources().getColor(R.color.binded));
                this.activity.weiboStatus.setTextColor(this.activity.bindStatus[1] == 0 ? this.activity.getResources().getColor(R.color.not_binded) : this.activity.getResources().getColor(R.color.binded));
                this.activity.wechatStatus.setTextColor(this.activity.bindStatus[2] == 0 ? this.activity.getResources().getColor(R.color.not_binded) : this.activity.getResources().getColor(R.color.binded));
                return;
            case 5:
                this.activity.finish();
                return;
            default:
                CommonUtils.showToast(this.activity, "服务器开了会儿小差，请稍后……");
                return;
        }
    }
}
