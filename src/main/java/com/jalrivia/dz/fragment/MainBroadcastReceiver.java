/*
 * Reacts to app broadcasts by updating the host StakeMapFragment. It picks a branch by the intent
 * action, then reopens the filter popup, clears or applies a search, or recolours the selected
 * marker. Every branch reads or writes the host's fields directly, so it works on the fragment's
 * live views and search state.
 */
package com.jalrivia.dz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.view.OptionPopupWindow;

class MainBroadcastReceiver extends BroadcastReceiver {
	final StakeMapFragment host;

	MainBroadcastReceiver(StakeMapFragment host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		switch (action) {
		case "com.jalrivia.dz.activity.TerminalListActivity":
			if (action.equals("com.jalrivia.dz.activity.TerminalListActivity")) {
				// The popup is shown only when OptionPopupWindow's two static states differ and
				// the popup has been created.
				if (OptionPopupWindow.typeOneState != OptionPopupWindow.typeOtherState && host.filterPopup != null) {
					host.filterPopup.showAt(host.mapContainer, 0, 0);
				}
			}
			break;
		case "com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish":
			if (action.equals("com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish")) {
				// Restores fixed text and hides the clear button before resetting, so both the
				// search bar and the keyword return to the empty state.
				host.searchText.setText("\u8f93\u5165\u7701\u5e02\u3001\u5145\u7535\u70b9");
				host.clearSearchButton.setVisibility(View.GONE);
				host.resetSearch();
				host.searchKeyword = "";
				host.fitBounds = false;
			}
			break;
		case "com.jalrivia.dz.activity.MainActivity.showSearchStakeList":
			if (action.equals("com.jalrivia.dz.activity.MainActivity.showSearchStakeList")) {
				host.searchKeyword = intent.getStringExtra("searchWord");
				// A blank keyword leaves the text and the button untouched, but fitBounds and
				// refresh still run.
				if (!CommonUtils.isBlank(host.searchKeyword)) {
					host.searchText.setText(host.searchKeyword);
					host.clearSearchButton.setVisibility(View.VISIBLE);
				}
				host.fitBounds = true;
				host.refresh();
			}
			break;
		case "com.jalrivia.dz.activity.FragmentGpsLocation.updateMarkerIcon":
			if (action.equals("com.jalrivia.dz.activity.FragmentGpsLocation.updateMarkerIcon")) {
				if (host.selectedMarker != null && host.selectedMarker.isVisible()) {
					String themeId = intent.getStringExtra("ThemeID");
					// A ThemeID with no entry in themeIconMap falls back to the host's blueIcon.
					if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
						host.selectedMarker.setIcon(host.blueIcon);
					} else {
						host.selectedMarker.setIcon(ChargeInfoEntity.themeIconMap.get(themeId).get("blue"));
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
