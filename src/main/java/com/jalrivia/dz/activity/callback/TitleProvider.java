package com.jalrivia.dz.activity.callback;

/**
 * Supplies a title string and a subtitle string on request.
 */
public interface TitleProvider {

	String getTitle();

	String getSubtitle();
}
