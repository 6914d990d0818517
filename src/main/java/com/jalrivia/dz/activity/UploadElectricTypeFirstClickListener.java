/*
 * Item click listener for the first popup list. The clicked position indexes two parallel lists:
 * openNames gives the text shown in openText, and openValues gives the value kept in selectedOpen.
 */
package com.jalrivia.dz.activity;

import android.view.View;
import android.widget.AdapterView;

class UploadElectricTypeFirstClickListener implements AdapterView.OnItemClickListener {

	private final UploadElectricType type;
	
	UploadElectricTypeFirstClickListener(UploadElectricType type) {
		this.type = type;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		type.openPopup.dismiss();
		String item = (String) this.type.openNames.get(position);
		this.type.openText.setText(item);
		// String concatenation stores the value as text, so a null entry becomes "null"; both
		// lists must share order and length.
		this.type.selectedOpen = "" + this.type.openValues.get(position);
	}

}
