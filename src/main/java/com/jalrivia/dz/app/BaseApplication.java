/*
 * Application subclass that exposes a lazily created shared instance. It tracks open activities in
 * insertion order so they can all be finished together, and it holds a Handler that other code can
 * set and read.
 */
package com.jalrivia.dz.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

	private List<Activity> activities = new LinkedList<Activity>();
	public Handler handler;

	public static BaseApplication getInstance() {
		if (instance == null) {
			instance = new BaseApplication();
		}
		return instance;
	}

	private static BaseApplication instance;

	private BaseApplication() {

	}

	/**
	 * Adding an activity that is already tracked moves it to the end instead of duplicating it;
	 * the break right after remove stops the iteration over the list that was just modified.
	 */
	public void addActivity(Activity activity) {
		for (Activity m : activities) {
			if (m == activity) {
				activities.remove(m);
				break;
			}
		}
		activities.add(activity);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Calls finish on every tracked activity but leaves the list itself unchanged.
	 */
	public void finishAllActivities() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	public void removeActivity(Activity activity) {
		if (activity != null)
			activities.remove(activity);
	}
}
