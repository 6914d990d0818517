/*
 * Confirms a scanned login. A loading dialog shows, then the worker posts the scan code and token
 * and stores the parsed code in the activity's status. On the main thread a toast chosen by that
 * status appears, and the handler gets code 1 after 2.5 seconds.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;

class ScanLoginAffirmTask extends AsyncTask<String, Integer, Object> {
    final WebScanWXLoginActivity activity;
    LoadingDialog dialog = null;

    ScanLoginAffirmTask(WebScanWXLoginActivity activity) {
        this.activity = activity;
    }

    protected Object requestAffirm(String... args) {
        String url = "api/client/affirm";
        String responseText = ApiClient.sendPost(url, new String[]{"code", "token"}, this.activity.scanCode, UserInfoEntity.getInstance().getToken());
        // Null or empty replies leave status unchanged, so the toast reflects whatever it held
        // before.
        if (!(responseText == null || "".equals(responseText))) {
            this.activity.status = JsonAnalysis.parseCode(responseText);
        }
        return null;
    }

    @Override
    protected Object doInBackground(String... args) {
        return requestAffirm(args);
    }

    @Override
    protected void onPreExecute() {
        this.dialog = new LoadingDialog(this.activity);
        this.dialog.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.dialog.dismiss();
        this.dialog = null;
        String s;
        // Status -1 reports a network failure, 0 a successful login, 1 an expired client login,
        // and any other value a request error or a stale QR code.
        switch (this.activity.status) {
            case -1:
                s = "请求失败，请检查网络连接";
                break;
            case 0:
                s = "登录成功，即将返回。。";
                break;
            case 1:
                s = "客户端用户密码已失效，请重新登录";
                break;
            default:
                s = "请求异常或刷新二维码后再尝试";
                break;
        }
        CommonUtils.showToast(this.activity, s);
        this.activity.handler.sendEmptyMessageDelayed(1, 2500);
    }
}
