/*
 * Opens NewChargingActivity for a tapped notice, passing the Informs object tagged on the view and
 * a type of "2"; a view without that tag starts nothing.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.NewChargingActivity;
import com.jalrivia.dz.entity.MessageEntity.Informs;

class InformClickListener implements View.OnClickListener {
	final InformAdapter owner;
	InformClickListener(InformAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, NewChargingActivity.class);
		Object obj = v.getTag(R.id.market_subject);
		if (obj != null) {
			Informs inform = (Informs) obj;
			intent.putExtra("informs", inform);
			intent.putExtra("type", "2");
			owner.context.startActivity(intent);
		}
	}
}
