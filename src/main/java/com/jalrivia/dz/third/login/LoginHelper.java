/*
 * Starts the third-party login task. resultCode keeps the code that LoginTask last parsed, and is
 * -1 before any run.
 */
package com.jalrivia.dz.third.login;

import android.content.Context;
import android.os.Handler;

import com.jalrivia.dz.util.PrefsUtil;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

	static int resultCode = -1;

	/**
	 * 启动登录任务
	 *
	 * @param context
	 * @param callback
	 */
	public static void start(Context context, Handler callback) {
		LoginTask task = new LoginTask(context, callback);
		task.execute();
	}

	/**
	 * Saves the current open id under the key "token" in the user-info preferences; LoginTask
	 * calls this when the result code is 0.
	 */
	public static void reportLogout() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", UserInfoEntity.getInstance().getOpenId());
		PrefsUtil.putPrefStrings(params, PrefsUtil.userInfoPref);
	}
}
