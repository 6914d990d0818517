/*
 * Hides ActivityMessageFragment's message-centre tab icon when the red-dot update broadcast
 * arrives and the owner's redHotCount is zero. Any other action, or a non-zero count, leaves the
 * icon as it is.
 */
package com.jalrivia.dz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class MessageRedHotReceiver extends BroadcastReceiver {

	final ActivityMessageFragment owner;

	MessageRedHotReceiver(ActivityMessageFragment activityMessageFragment) {
		owner = activityMessageFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A switch on a String throws NullPointerException if the intent carries no action.
		switch (action) {
		case "com.jalrivia.dz.fragment.FragmentMessage.updateActivityRedHot":
			if (owner.redHotCount == 0) {
				owner.messageCenter.tabIcon.setVisibility(View
						.GONE);
			}
			break;
		}
	}

}
