/*
 * Starts a BindingTask. resultCode holds the code that a task last parsed, and is -1 before any
 * run.
 */
package com.jalrivia.dz.third.login;

import android.content.Context;
import android.os.Handler;

public class BindingLauncher {

	static int resultCode = -1;

	/**
	 * 启动绑定任务
	 *
	 * @param context
	 * @param callback
	 */
	public static void start(Context context, Handler callback) {
		BindingTask task = new BindingTask(context, callback);
		task.execute();
	}
}
