/*
 * Logs in with a third-party open id on a background thread. It posts the open id, the push token,
 * a fixed type "2" and the IMEI to the login endpoint, records the result code, lets JsonAnalysis
 * store the user and calls UserApi.refreshRecordStatus. onPreExecute shows a loading dialog;
 * onPostExecute dismisses it and turns the code into a message for the caller's handler.
 */
package com.jalrivia.dz.third.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * 同步异步任务
 *
 *
 */
class LoginTask extends AsyncTask<String, Integer, Object> {
	private final Context context;
	private final Handler handler;

	LoadingDialog progressDialog = null;

	LoginTask(Context context, Handler callback) {
		this.context = context;
		this.handler = callback;
	}

	protected Object login(String... params) {
		String openid = "";
		switch (UserInfoEntity.getInstance().getLoginType()) {
		case 1:
			openid = "qqnumber";
			break;
		case 2:
			openid = "wxnumber";
			break;
		case 3:
			openid = "wbnumber";
			break;
		}
		// The IMEI is read from the "userinfo" preferences only when it isn't set yet; a missing
		// entry becomes an empty string.
		if (UserInfoEntity.getInstance().getImei() == null) {
			SharedPreferences sPreferences = context.getSharedPreferences(
					"userinfo", Context.MODE_PRIVATE);
			String imei = sPreferences.getString("IMEI", "");
			UserInfoEntity.getInstance().setImei(imei);
		}
		String loginResult = ApiClient.sendPost("api/client/loginelse",
				new String[] { openid, "dtoken", "type", "imei" },
				UserInfoEntity.getInstance().getOpenId(),
				SystemEntity.getinstance().getPhoneToken(), "2", UserInfoEntity
						.getInstance().getImei());
		// Stored statically so that onPostExecute can switch on it.
		LoginHelper.resultCode = JsonAnalysis.parseResultCode(loginResult);
		JsonAnalysis.loginUser(loginResult);

		UserApi userApi = new UserApi();
		userApi.refreshRecordStatus(context);

		return loginResult;
	}

	@Override
	protected Object doInBackground(String... params) {
		return login(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		progressDialog = null;
		// Code 0 saves the open id, marks the user as logged in and sends message 1. Codes 1 and
		// 11 both send message 2. Any other code passes the raw response to ErrorHandler.
		switch (LoginHelper.resultCode) {
		case 0:
			LoginHelper.reportLogout();
			UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
			handler.sendEmptyMessage(1);
			break;
		case 1:
			handler.sendEmptyMessage(2);
			break;
		case 11:
			handler.sendEmptyMessage(2);
			break;
		default:
			// result + "" turns a null response into the string "null".
			ErrorHandler.handleResponseWithCallback(result + "", context, null,
					null);
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialog(context);
		progressDialog.show();
	}
}
