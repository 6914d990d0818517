/*
 * Receives the result of a lighten toggle sent by LightenClickListener and writes it back to the
 * terminal detail screen. On success it updates the fragment's button label, the lighten count
 * kept in its ChargeInfoEntity, and the count shown by the host TerminalDetailsActivity. On init
 * it opens the login screen, and on error it passes the text to ErrorHandler. The other callbacks
 * do nothing.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;

import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.util.ErrorHandler;

class LightenCallback implements AccountCallback {
    /**
     * Every update goes through clickListener.fragment, so that fragment's chargeInfo, lightenText
     * and detailsActivity must already be set when a response arrives.
     */
    final LightenClickListener clickListener;

    LightenCallback(LightenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTextLoaded(String json) {

    }

    @Override
    public void onJsonSuccess(CommonJson response) {

    }

    @Override
    public void onInit() {
        Intent intent = new Intent(clickListener.fragment.context, LoginActivity.class);
        clickListener.fragment.context.startActivity(intent);
    }

    @Override
    public void onJsonUpdated(CommonJson response) {
        // The response object must be a ChargeInfoEntity. Its click flag, the new state, chooses
        // the label, and the local lighten count moves by one. For example, 5 becomes 4 when click
        // is 0 (just un-lit), or 6 otherwise.
        ChargeInfoEntity entity = (ChargeInfoEntity) response.getObject();
        if (entity.getClick() == 0) {
            clickListener.fragment.lightenText.setText("点亮");
            clickListener.fragment.chargeInfo.setLighten(clickListener.fragment.chargeInfo.getLighten() - 1);
            // The activity's label is set from the updated entity count, so the label and the
            // entity stay in step.
            clickListener.fragment.detailsActivity.lightenText.setText(clickListener.fragment.chargeInfo.getLighten() + "");
        } else {
            clickListener.fragment.lightenText.setText("取消点亮");
            clickListener.fragment.chargeInfo.setLighten(clickListener.fragment.chargeInfo.getLighten() + 1);
            clickListener.fragment.detailsActivity.lightenText.setText(clickListener.fragment.chargeInfo.getLighten() + "");
        }
    }

    @Override
    public void onTextError(String text) {
        ErrorHandler.handleResponseWithCallback(text, clickListener.fragment.context, null, null);
    }

    @Override
    public void onTextUpdated(String arg0) {

    }

    @Override
    public void onTextDeleted(String message) {

    }
}
