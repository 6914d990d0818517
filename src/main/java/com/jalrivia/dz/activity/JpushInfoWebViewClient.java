/*
 * When a page finishes loading, dismisses the activity's loadingDialog if one exists and sets the
 * field to null, so later page loads skip the dismiss.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class JpushInfoWebViewClient extends WebViewClient {
    final JpushInfoListActivity activity;

    JpushInfoWebViewClient(JpushInfoListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url){
        if( activity.loadingDialog != null ){
            activity. loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }
}
