/*
 * Fetches share details for the current user and opens the share dialog. A loading dialog shows
 * first, and the worker posts the token and parses the reply into a ShareEntity. On the main
 * thread the dialog closes and the result decides the next step. The view passed in supplies the
 * root view that the share dialog is shown on.
 */
package com.jalrivia.dz.activity;

import android.os.AsyncTask;
import android.view.View;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.ShareEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;

class ShareInfoTask extends AsyncTask<String, Void, ShareEntity> {
    final WeOrDirectionActivity activity;
    LoadingDialog dialog = null;
    private final View view;

    ShareInfoTask(WeOrDirectionActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    protected ShareEntity fetchShareInfo(String... params) {
        String requestPath = "api/share/giftUrl";
        String responseText = ApiClient.sendPost(requestPath, new String[]{"token"}, UserInfoEntity.getInstance().getToken());
        // A null reply becomes a null entity, which the result step reports as no network
        // connection.
        if (responseText == null) {
            return null;
        }
        return JsonAnalysis.parseShare(responseText);
    }

    protected void showShareResult(ShareEntity share) {
        this.dialog.dismiss();
        this.dialog = null;
        if (share != null) {
            // Status 0 opens the dialog with a full image URL made by prefixing
            // ApiClient.fullBaseUrl; any other status shows a not-yet-open toast.
            if (share.getStatus() == 0) {
                String imgUrl = ApiClient.fullBaseUrl + share.getImgUrl();
                this.activity.dialogHelper.show(this.view.getRootView(), share.getName(), imgUrl, share.getUrl(), share.getContent());
                return;
            }
            CommonUtils.showToast(this.activity, "暂未开放");
            return;
        }
        CommonUtils.showToast(this.activity, "没有网络连接，请稍候再试");
    }

    @Override
    protected ShareEntity doInBackground(String... params) {
        return fetchShareInfo(params);
    }

    @Override
    protected void onPostExecute(ShareEntity share) {
        showShareResult(share);
    }

    @Override
    protected void onPreExecute() {
        this.dialog = new LoadingDialog(this.activity);
        this.dialog.show();
    }
}
