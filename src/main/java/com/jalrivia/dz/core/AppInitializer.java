/*
 * Keeps one lazily made instance whose init method has an empty body, so calling it does nothing.
 */
package com.jalrivia.dz.core;

/**
 * 应用启动时的初始化入口（ExampleApplication.onCreate 调用）
 */
public class AppInitializer {
	private static AppInitializer instance;

	public static AppInitializer getInstance() {
		if (instance == null) {
			instance = new AppInitializer();
		}
		return instance;
	}

	public void init() {
	}
}
