package com.jalrivia.dz.activity.callback;

/**
 * Filter popup (view.OptionPopupWindow) events. The option methods report the new
 * OptionPopupWindow.filterState: first 1 (my car brand), second 2 (free piles), both 3, none -1.
 */
public interface FilterChangeListener {

	void onCarBrandMissing();

	void onLoginRequired();

	void onFirstOptionSelected();

	void onSecondOptionSelected();

	void onBothOptionsSelected();

	void onNoOptionSelected();

	/** The popup was dismissed. */
	void onChange();
}
