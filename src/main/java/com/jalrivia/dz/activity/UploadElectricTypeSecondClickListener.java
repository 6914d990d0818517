/*
 * Item click listener for the second popup list. The clicked position picks the label from
 * freeNames for freeText and the value from freeValues for selectedFree.
 */
package com.jalrivia.dz.activity;

import android.view.View;
import android.widget.AdapterView;

class UploadElectricTypeSecondClickListener implements AdapterView.OnItemClickListener {

	private final UploadElectricType type;

	UploadElectricTypeSecondClickListener(UploadElectricType type) {
		this.type = type;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		type.freePopup.dismiss();
		String item = (String) this.type.freeNames.get(position);
		this.type.freeText.setText(item);
		// Concatenating with an empty string stores the value as text; a null entry becomes
		// "null", and freeValues must be at least as long as freeNames.
		this.type.selectedFree = "" + this.type.freeValues.get(position);
	}

}
