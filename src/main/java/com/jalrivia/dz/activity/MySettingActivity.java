/*
 * Settings screen: each row is wired to a click handler that opens a sub-screen, shows a logout
 * confirmation, or counts rapid taps on the title or version row to reveal a debug row or show
 * version and build info. The logout button's visibility follows the login state held by the
 * UserInfoEntity singleton, and it is re-checked whenever a started screen returns a result. As
 * the ResultCallback, onSuccess broadcasts "login_out" and ends the screen with RESULT_OK, while
 * onError hands the message to ErrorHandler. onCreate must set context before initViews, because
 * initViews reads the package manager through it.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MySettingActivity extends BaseActivity implements
		OnClickListener, ResultCallback {

	private ImageButton backButton;
	private LinearLayout messageSettingLayout;
	private LinearLayout versionLayout;
	private LinearLayout aboutLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout debugLayout;
	private Button logoutButton;

	/**
	 * Tap time and count for the title row; the count restarts whenever more than 500 ms pass
	 * between taps.
	 */
	private long lastTitleTapTime = 0;
	private int titleTapCount = 0;

	private TextView titleText;
	private TextView versionText;

	/**
	 * Same pair for the version row, but timed with System.currentTimeMillis and an 800 ms gap.
	 */
	private long lastVersionTapTime;
	private int versionTapCount;

	private long lastClickTime = 0;

	private List<String> urlList;

	public static String apiUrl = "http://api.example/";
	public static String testUrl = "http://10.0.0.200:8080/";
	public static String backupUrl = "http://203.0.113.5/";
	public static String devUrl = "http://10.0.0.140:8888/";

	Context context;

	UserApi presenter;
	ResultCallback callback;

	/**
	 * Must run after setContentView, since every lookup below needs the inflated layout, and after
	 * context is assigned.
	 */
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_back);
		titleText = (TextView) findViewById(R.id.mytitle);
		messageSettingLayout = (LinearLayout) findViewById(R.id.my_setting_message_layout);
		versionLayout = (LinearLayout) findViewById(R.id.my_setting_version_layout);
		versionText = (TextView) findViewById(R.id.my_setting_version_text);
		aboutLayout = (LinearLayout) findViewById(R.id.my_setting_about_layout);
		feedbackLayout = (LinearLayout) findViewById(R.id.my_setting_feed_back_layout);
		debugLayout = (LinearLayout) findViewById(R.id.my_setting_debug_layout);
		logoutButton = (Button) findViewById(R.id.my_setting_log_out_button);

		// The button is hidden when no login has succeeded, so logout is only offered during a
		// session.
		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}

		backButton.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		debugLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		messageSettingLayout.setOnClickListener(this);

		urlList = getUrlList();

		titleText.setText("设置");

		// Stays "" if the package can't be found, so the label then reads "Build Ver_" with
		// nothing after it.
		String verName = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			verName = packageManager.getPackageInfo(context.getPackageName(),
					0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		versionText.setText("Build Ver_" + verName);
	}

	/**
	 * Builds a new list on each call with the main, local and dev base URLs from ApiClient, in
	 * that order.
	 */
	public List<String> getUrlList() {
		List<String> urlList = new ArrayList<String>();
		urlList.add(ApiClient.mainUrl);
		urlList.add(ApiClient.localUrl);
		urlList.add(ApiClient.devUrl);
		return urlList;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the login screen started from the message-setting row; a successful
		// login result is passed on to whoever started this screen.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			setResult(RESULT_OK, data);
		}

		// Checked on every result, not only request 1, because the login state may have changed
		// while another screen was in front.
		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		lastClickTime = System.currentTimeMillis();

		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		case R.id.my_setting_log_out_button:
			// Shows the confirmation dialog with the userName_submit text, and gives this activity
			// to SettingSubmitClickListener.
			SettingSubmitClickListener listener = new SettingSubmitClickListener(
					this);
			AlertDialogHelper.getInstance().showDialog(listener, context,
					getResources().getString(R.string.userName_submit));
			break;

		case R.id.my_setting_message_layout:
			// isFastClick drops repeated taps, so only one message-settings or login screen is
			// started per burst.
			if (!CommonUtils.isFastClick()) {
				// Message settings need a session; without one, login is opened for result with
				// request code 1, which onActivityResult handles.
				if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
					Intent intent = new Intent(context,
							MessageSettingActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					this.startActivityForResult(intent, 1);
				}
			}
			break;
		case R.id.my_setting_feed_back_layout:
			Intent intent = new Intent(context, FeedBackActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			break;
		case R.id.my_setting_about_layout:
			Intent intent2 = new Intent(context, AboutUsActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent2);
			break;
		case R.id.mytitle:
			// Trace: the first tap of a burst sees a large gap and resets the count to 0, and the
			// next taps within 500 ms raise it to 1, 2 and 3. The debug row therefore appears on
			// the fourth quick tap, and the count restarts.
			titleTapCount++;
			if (SystemClock.uptimeMillis() - lastTitleTapTime < 500) {
				if (titleTapCount == 3) {
					debugLayout.setVisibility(View.VISIBLE);
					titleTapCount = 0;
				}
			} else {
				titleTapCount = 0;
			}
			// Updated after the check, so each gap is measured from the previous tap.
			lastTitleTapTime = SystemClock.uptimeMillis();
			break;
		case R.id.my_setting_version_layout:
			long currentTime = System.currentTimeMillis();
			int buildTime = 0;
			// Counts like the title row. For taps at 0, 300, 600 and 900 ms, the first resets the
			// count to 0 and the rest raise it to 1, 2 and 3, so the message shows on the tap at
			// 900 ms.
			if (800 > currentTime - lastVersionTapTime) {
				versionTapCount++;
				if (versionTapCount == 3) {
					versionTapCount = 0;

					try {
						ApplicationInfo info = getPackageManager()
								.getApplicationInfo(getPackageName(),
										PackageManager.GET_META_DATA);
						// Read from the manifest meta-data; any failure, including absent
						// meta-data, leaves buildTime at 0.
						buildTime = info.metaData.getInt("BUILD_TIME");
					} catch (Exception e) {
						e.printStackTrace();
					}

					String verName = "";
					PackageManager packageManager = context
							.getPackageManager();
					try {
						verName = packageManager.getPackageInfo(
								context.getPackageName(), 0).versionName;
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}

					// Shown as "V", then the version name, "-" and the build time, so a failed
					// meta-data read still shows the version followed by "-0".
					ErrorHandler.showMessage("V" + verName + "-" + buildTime, context);
				}
			} else {
				versionTapCount = 0;
			}
			lastVersionTapTime = currentTime;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_setting_layout);
		// Assigned before initViews, which reaches the package manager through context.
		context = MySettingActivity.this;
		presenter = new UserApi();
		callback = this;

		initViews();
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponse(message, context, null);
	}

	@Override
	public void onSuccess(String info) {
		// The caller gets RESULT_OK, and a "login_out" broadcast is sent before this screen
		// finishes.
		setResult(Activity.RESULT_OK);
		Intent intent = new Intent();
		intent.setAction("login_out");
		sendBroadcast(intent);
		finish();
	}

}
