/*
 * Application subclass that stores itself in a static field on creation so other code can reach it
 * through getInstance. It then starts the JPush SDK with debug off and a limit of five recent
 * notifications, and runs the app initializer. It also holds shared mutable values: the push
 * registration id, a notification count, the last server date and the charging mode.
 */
package com.jalrivia.dz.third.jpush;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.jalrivia.dz.core.AppInitializer;

public class ExampleApplication extends Application {
	private String registrationId;
	private int notificationNumber;
	/** 服务器时间（最近一次应答的 nowdate） */
	private String nowDate;
	/** 充电模式，0 为默认 */
	private int mode;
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

	public String getNowDate() {
		return nowDate;
	}

	public void setNowDate(String nowDate) {
		this.nowDate = nowDate;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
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
		// getInstance returns null until this assignment has run.
		instance = this;
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		// 设置最大通知条数
		JPushInterface.setLatestNotifactionNumber(this, 5);
		AppInitializer.getInstance().init();
	}
}
