/*
 * Bottom panel of share targets backed by ShareSDK. showMenu builds the grid and wires item clicks
 * to shareToPlatform and the cancel button to dismiss, but does not display the window itself.
 * setShareContent must have supplied shareParams before an item is tapped, since every share path
 * reads it. Grid positions 2, 3 and 4 get their own parameter sets, and the other positions send
 * shareParams unchanged to the platform named by platformNameOf.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ShareAdapter;
import com.jalrivia.dz.net.ParamHolder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class SharePopup extends PopupWindow {
    private Context context;
    /**
     * Base share content built by setShareContent; null until then, and used as the template for
     * the QQ, QZone and Weibo variants.
     */
    private ShareParams shareParams;
    /**
     * Optional result listener; the general path attaches it only when it is non-null, while the
     * three dedicated paths pass it on as it is.
     */
    private PlatformActionListener actionListener;

    public SharePopup(Context context) {
        this.context = context;
    }

    public void showMenu() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_group, null);
        GridView grid = (GridView) view.findViewById(R.id.gView);
        grid.setAdapter(new ShareAdapter(context));
        Button cancleBtn = (Button) view.findViewById(R.id.btnCancle);
        cancleBtn.setOnClickListener(new SharePopupCancelListener(SharePopup.this));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        // The same object is passed twice: once as the handler that shares and once as the window
        // to close after an item is picked.
        grid.setOnItemClickListener(new SharePopupItemClickListener(SharePopup.this, SharePopup.this));
    }

    /**
     * Maps ParamHolder fields: label to title, value to text, extra to URL and note to image URL.
     * A null argument leaves any earlier shareParams in place.
     */
    public void setShareContent(ParamHolder shareSettings) {
        if (shareSettings != null) {
            ShareParams sp = new ShareParams();
            sp.setShareType(1);
            sp.setShareType(4);
            sp.setTitle(shareSettings.getLabel());
            sp.setText(shareSettings.getValue());
            sp.setUrl(shareSettings.getExtra());
            sp.setImageUrl(shareSettings.getNote());
            shareParams = sp;
        }
    }

    public void setActionListener(PlatformActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * position is the grid index. E.g. index 5 resolves TencentWeibo.NAME and shares shareParams
     * unchanged, while 2, 3 and 4 go to the dedicated QQ, QZone and Weibo builders. A position
     * outside 0 to 6 resolves to an empty name.
     */
    void shareToPlatform(int position) {
        if (position == 2) {
            shareToQQ();
        } else if (position == 3) {
            shareToQZone();
        } else if (position == 4) {
            shareToWeibo();
        } else {
            Platform weChat = ShareSDK.getPlatform(context, platformNameOf(position));
            if (actionListener != null) {
                weChat.setPlatformActionListener(actionListener);
            }
            weChat.share(shareParams);
        }
    }

    /**
     * Cases 2 to 4 are never reached from shareToPlatform, which sends those positions to their
     * own methods first.
     */
    private String platformNameOf(int position) {
        String platformName = "";
        switch (position) {
            case 0:
                platformName = Wechat.NAME;
                break;
            case 1:
                platformName = WechatMoments.NAME;
                break;
            case 2:
                platformName = QQ.NAME;
                break;
            case 3:
                platformName = QZone.NAME;
                break;
            case 4:
                platformName = SinaWeibo.NAME;
                break;
            case 5:
                platformName = TencentWeibo.NAME;
                break;
            case 6:
                platformName = WechatFavorite.NAME;
                break;
            default:
                break;
        }
        return platformName;
    }

    private void shareToQZone() {
        // Copies the base content and sets both the title link and the site link to the same URL,
        // reuses the title as the site name, and adds a fixed comment text meaning "my comment on
        // this shared content".
        ShareParams sp = new ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setComment("我对此分享内容的评论");
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(actionListener);
        qzone.share(sp);
    }

    private void shareToQQ() {
        // Builds the same parameter set as shareToQZone, for the QQ platform.
        ShareParams sp = new ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setComment("我对此分享内容的评论");
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(actionListener);
        qq.share(sp);
    }

    private void shareToWeibo() {
        // Weibo gets no separate URL field; the URL is appended straight to the text, e.g. text
        // "Charge here" and URL "U" give "Charge hereU" with no separator.
        ShareParams wbsp = new ShareParams();
        wbsp.setTitle(shareParams.getTitle());
        wbsp.setText(shareParams.getText() + shareParams.getUrl());
        wbsp.setImageUrl(shareParams.getImageUrl());
        Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
        wb.setPlatformActionListener(actionListener);
        wb.share(wbsp);
    }
}
