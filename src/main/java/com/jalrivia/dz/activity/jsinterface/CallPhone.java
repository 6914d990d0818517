/*
 * Contract for handing a phone number string to an implementer that acts on it.
 */
package com.jalrivia.dz.activity.jsinterface;

public interface CallPhone {
	 void callPhone(String phoneNum);
}
