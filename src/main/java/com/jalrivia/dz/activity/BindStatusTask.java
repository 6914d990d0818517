/*
 * Fetches the user's third-party binding statuses in the background. A loading dialog shows first,
 * and the worker posts the token and parses the reply into the activity's bindStatus array. On the
 * main thread the dialog then closes, and the handler's code 4 repaints the labels or a failure
 * toast appears.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;

class BindStatusTask extends AsyncTask<String, Integer, Object> {
    final BindingThirdPartyAccActivity activity;
    LoadingDialog dialog = null;

    BindStatusTask(BindingThirdPartyAccActivity activity) {
        this.activity = activity;
    }

    protected Object requestBindStatus(String... arg) {
        String url = "api/client/elsenum";
        String responseText = ApiClient.sendPost(url, new String[]{"token"}, UserInfoEntity.getInstance().getToken());
        // A null reply leaves bindStatus as it was, so onPostExecute sees the earlier value, or
        // null on a first load.
        if (responseText != null) {
            this.activity.bindStatus = JsonAnalysis.parseLoginStatuses(responseText);
        }
        return null;
    }

    @Override
    protected Object doInBackground(String... arg) {
        return requestBindStatus(arg);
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
        if (this.activity.bindStatus != null) {
            this.activity.handler.sendEmptyMessage(4);
        } else {
            CommonUtils.showToast(this.activity, "获取账号信息失败，请重试");
        }
    }
}
