/*
 * Lighten toggle for stations in status 3: onJsonSuccess puts it on the parking button, and a tap
 * sends the station's detail and the popup to chargeLoader.updateClickStatus.
 */
package com.jalrivia.dz.view;

import android.view.View;

class ChargeActionClickListener implements View.OnClickListener {
    final ChargeInfoPopup popup;

    ChargeActionClickListener(ChargeInfoPopup chargeinfopopup) {
        popup = chargeinfopopup;
    }

    @Override
    public void onClick(View v) {
        popup.chargeLoader.updateClickStatus(popup.chargeInfo, popup.context, popup);
    }

}
