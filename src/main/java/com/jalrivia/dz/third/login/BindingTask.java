/*
 * Binds the third-party account to the logged-in user. The background step posts the token and
 * open id to the binding endpoint and stores the parsed result code in BindingLauncher.resultCode,
 * while the UI steps show and dismiss a loading dialog. The caller's handler then gets a message
 * whose what is that code and whose obj is the raw response string.
 */
package com.jalrivia.dz.third.login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.LoadingDialog;

/**
 * 同步异步任务
 *
 */
class BindingTask extends AsyncTask<String, Integer, Object> {
	private final Context context;
	private final Handler handler;

	LoadingDialog progressDialog = null;

	BindingTask(Context context, Handler callback) {
		this.context = context;
		this.handler = callback;
	}

	protected Object bindAccount(String... params) {
		String openid = "";
		// The login type picks the parameter name that carries the open id: 1 qqnumber, 2
		// wxnumber, 3 wbnumber. Any other type leaves the name empty.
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
		String loginResult = ApiClient
				.sendPost(
						"api/client/bindingnumbre",
						new String[] { "token", openid }, UserInfoEntity
								.getInstance().getToken(), UserInfoEntity.getInstance().getOpenId());
		// Written on the background thread and read in onPostExecute; AsyncTask runs onPostExecute
		// after doInBackground returns, so the read sees this value.
		BindingLauncher.resultCode = JsonAnalysis.parseResultCode(loginResult);
		return loginResult;
	}

	@Override
	protected Object doInBackground(String... params) {
		return bindAccount(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		progressDialog = null;
		Message msg = Message.obtain();
		msg.what = BindingLauncher.resultCode;
		msg.obj = result;
		handler.sendMessage(msg);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new LoadingDialog(context);
		progressDialog.show();
	}
}
