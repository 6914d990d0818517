/*
 * Click listener that opens ChargingRuleActivity for the terminal shown. It passes the chargeInfo
 * id as a string under the ID extra and builds the intent from the static appContext.
 */
package com.jalrivia.dz.activity;

import android.content.Intent;
import android.view.View;

class TerminalDetailsChargingRuleListener implements View.OnClickListener {
	private final TerminalDetailsActivity activity;

	TerminalDetailsChargingRuleListener(TerminalDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(TerminalDetailsActivity.appContext, ChargingRuleActivity.class);
		intent.putExtra("ID", this.activity.chargeInfo.getId() + "");
		activity.startActivity(intent);
	}
}
