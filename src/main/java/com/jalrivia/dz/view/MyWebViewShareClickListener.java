/*
 * Share button handler: passes the web view's shareContent and context to its shareHandler, with
 * the web view itself as the third argument.
 */
package com.jalrivia.dz.view;

import android.view.View;

class MyWebViewShareClickListener implements View.OnClickListener {

    final MyWebView view;

    MyWebViewShareClickListener(MyWebView mywebview) {
        view = mywebview;
    }

    @Override
    public void onClick(View v) {
        view.shareHandler.load(view.shareContent, view.context, view);
    }

}
