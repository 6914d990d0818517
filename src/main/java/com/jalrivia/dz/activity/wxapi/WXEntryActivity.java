/*
 * Activity that receives WeChat requests through the ShareSDK handler base class; both request
 * callbacks ignore the incoming message.
 */
package com.jalrivia.dz.activity.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {}

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {}
}
