/*
 * Handles the lighten button for terminals in status 3. Each click builds a ChargeMarkerManager
 * and sends the current chargeInfo for a toggle, with a LightenCallback that applies the result.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.presenter.ChargeMarkerManager;

/**
 * 点亮事件监听器
 */
class LightenClickListener implements View.OnClickListener {
    final TerminalDetailFragment fragment;

    LightenClickListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChargeMarkerManager markerManager = new ChargeMarkerManager();
        markerManager.updateClickStatus(fragment.chargeInfo, fragment.context, new LightenCallback(this));
    }
}
