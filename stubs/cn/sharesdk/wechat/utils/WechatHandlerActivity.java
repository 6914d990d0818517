// A stand-in for the share/sign-in SDK's WeChat callback activity: WeChat is not installed, so no
// request ever reaches it; the two hooks are left for subclasses.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
