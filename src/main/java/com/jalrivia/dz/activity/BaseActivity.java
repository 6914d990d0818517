/*
 * Base activity that other screens extend. It keeps one static list of started AsyncTasks so
 * clearAsyncTask can cancel them all at once. It also checks password length, hides the soft
 * keyboard on touch-down and shows a login prompt. The logged-in user singleton is kept across
 * recreation under the bundle key "userinfo": onSaveInstanceState writes it, and onCreate and
 * onRestoreInstanceState read it back.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

	/**
	 * Static, so every BaseActivity instance shares this one list; tasks stay in it until
	 * clearAsyncTask runs.
	 */
	protected static List<AsyncTask<? extends Object, ? extends Object, ? extends Object>> mAsyncTasks = new ArrayList<>();

	/**
	 * Cancels each task that is not already cancelled, with interruption allowed, then empties the
	 * list, so the next caller starts from an empty list.
	 */
	public static void clearAsyncTask() {
		for (AsyncTask<? extends Object, ? extends Object, ? extends Object> task : mAsyncTasks) {
			if ((task != null) && (!task.isCancelled())) {
				task.cancel(true);
			}
		}
		mAsyncTasks.clear();
	}

	/**
	 * Returns true only for a non-blank password of 6 to 16 characters. For example "abc12" (5
	 * characters) fails and shows the error, while "abc123" passes; both failure branches show the
	 * same message.
	 */
	public boolean checkPassword(String psw) {
		boolean ret = false;
		if (CommonUtils.isBlank(psw)) {
			ErrorHandler.showMessage(getResources().getString(R.string.password_validate_error), this);
		} else if (psw.length() < 6 || psw.length() > 16) {
			ErrorHandler.showMessage(getResources().getString(R.string.password_validate_error), this);
		} else {
			ret = true;
		}
		return ret;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null on a fresh launch. When the last save happened while logged out, there is no
		// "userinfo" entry, getSerializable returns null and setInstance receives that null.
		if (savedInstanceState != null) {
			UserInfoEntity.setInstance((UserInfoEntity) savedInstanceState.getSerializable("userinfo"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// 读取存储的数据，恢复新的状态值
		if (savedInstanceState != null) {
			UserInfoEntity.setInstance((UserInfoEntity) savedInstanceState.getSerializable("userinfo"));
		}
	}
	/* 
	 *  Activity被系统回收之前调用，已登录时保存用户信息
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only a logged-in user is saved, so a later restore after a logged-out session finds no
		// entry.
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			outState.putSerializable("userinfo",
					UserInfoEntity.getInstance());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden only on ACTION_DOWN, and only when a focused view with a window
		// token exists; the event is always passed on to super.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null){
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	public <PARAM>  void putAsynctask(AsyncTask<PARAM, ? extends Object, ? extends Object> task,
									  PARAM... params) {
		// execute starts the task at once with params; the returned task is kept so clearAsyncTask
		// can cancel it later.
		mAsyncTasks.add((AsyncTask<? extends Object, ? extends Object, ? extends Object>) task.execute(params));
	}

	public void requestServer() {

	}

	public void showLoginDialog() {
		// Cancel only dismisses the dialog; confirm dismisses it and opens LoginActivity, through
		// the two listener classes.
		SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
		pDialog.setCancelable(true);
		pDialog.setTitleText("").setContentText(getString(R.string.need_to_login))
				.setCancelText("").setConfirmText("")
				.setCancelClickListener(new LoginDialogCancelListener(this))
				.setConfirmClickListener(new LoginDialogConfirmListener(this))
				.show();
	}
}
