/*
 * After each page load, injects a script that turns off every link's click and wires each image's
 * touch start, end and move to methods on a JavaScript object named WeixinGroupActivity. Touch
 * start also passes the image's src.
 */
package com.jalrivia.dz.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageTouchScriptClient extends WebViewClient {
    final WeixinGroupActivity activity;

    ImageTouchScriptClient(WeixinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        StringBuilder script = new StringBuilder();
        script.append("javascript:(").append("function(){").append("var aObjs = document.getElementsByTagName(\"a\");").append("for(var i=0;i<aObjs.length;i++){").append(
                "aObjs[i].onclick = function(){return false}").append("}").append("var objs = document.getElementsByTagName(\"img\");").append(
                "for(var i=0;i<objs.length;i++){").append("objs[i].ontouchstart=function(){").append("window.WeixinGroupActivity.onclickDown(this.src)};").append(
                "objs[i].ontouchend=function(){window.WeixinGroupActivity.onclickUp()};").append(
                "objs[i].ontouchmove=function(){window.WeixinGroupActivity.onTouchMove()};").append("}").append("})()");
        // The script loads through webViewContent rather than the view argument, and a javascript:
        // URL runs inside the current page instead of navigating away.
        this.activity.webViewContent.loadUrl(script.toString());
    }
}
