package com.jalrivia.dz.third.jpush;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.jalrivia.dz.core.AppInitializer;

public class ExampleApplication extends Application {
	private String registrationId;
	private int notificationNumber;
	private static ExampleApplication instance;

	public static ExampleApplication getInstance() {
		return instance;
	}

	public int getNotificationNumber() {
		return notificationNumber;
	}

	public void setNotificationNumber(int notificationNumber) {
		this.notificationNumber = notificationNumber;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public String getRegistrationId() {
		return this.registrationId;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This is assigned first so that code run from the init calls below can already use
		// getInstance(); before onCreate it returns null.
		instance = this;
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		// 设置最大通知条数
		JPushInterface.setLatestNotifactionNumber(this, 5);
		AppInitializer.getInstance().init();
	}
}
