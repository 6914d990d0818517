/*
 * Opens ChargingRuleActivity for the popup's station, passing its id as the string extra "ID";
 * onJsonSuccess attaches it to the price text only when free is 1.
 */
package com.jalrivia.dz.view;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.activity.ChargingRuleActivity;

class ChargingRuleClickListener implements View.OnClickListener {
    final ChargeInfoPopup popup;

    ChargingRuleClickListener(ChargeInfoPopup chargeinfopopup) {
        popup = chargeinfopopup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.context, ChargingRuleActivity.class);
        intent.putExtra("ID", popup.entity.getId() + "");
        popup.context.startActivity(intent);
    }
}
