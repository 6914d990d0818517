package com.jalrivia.dz.activity.callback;

import com.jalrivia.dz.entity.CarTypeEntity;
import com.jalrivia.dz.entity.UserPreferenceEntity;

/**
 * Reports a loaded car type, loaded user preferences, or a failure message.
 */
public interface PreferenceCallback {

	void onCarTypeLoaded(CarTypeEntity entity);

	void onPreferenceLoaded(UserPreferenceEntity entities);

	void onPreferenceFailed(String errorMsg);
}
