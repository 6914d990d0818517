/*
 * Static helpers used across the app for unit conversion, date and duration formatting, a custom
 * centred toast and input validation by regular expression. They also cover keyboard, network and
 * display queries, a login prompt dialog, click throttling, process exit and a reflective lookup
 * of the running activity. The toast and click-throttle helpers keep state in static fields shared
 * by all callers. As a result, showToast replaces whatever toast was last shown from anywhere in
 * the process, and isFastClick measures from the last click accepted anywhere. Helpers that cast
 * their Context to Activity need an Activity argument.
 */
package com.jalrivia.dz.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.third.jpush.ExampleApplication;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	private static SweetAlertDialog alertDialog = null;
	/**
	 * Last toast built by showToast, kept so that the next call can cancel it.
	 */
	private static Toast toast;
	/**
	 * Time of the last click isFastClick let through; it starts at 0, so the first call is
	 * accepted.
	 */
	private static long lastClickTime;
	private static Context appContext;

	/** 将｛dip dp｝转为｛px｝ **/
	public static float dipToPixels(float dip, Context context) {
		// Scales by the display density: 10dp at density 2.0 gives 20.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}

	/** get format current datetime **/
	public static String getCurrentDateTime() {
		Date date = new Date();
		String pattern = "yyyy/MM/dd HH:mm:ss";
		// Formats in the default locale and time zone with a 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	/** get format screen duration **/
	public static String formatDuration(int duration) {
		// duration is in minutes: 125 gives hour 2 and minute 5, formatted as "02 H 05 Min", and
		// 600 gives "10 H 00 Min". Hours are not wrapped at 24.
		int hour = duration / 60;
		int minute = duration - hour * 60;
		String result = "";
		if (minute < 10) {
			if (hour >= 10) {
				result = hour + " H " + "0" + minute + " Min";
			} else {
				result = "0" + hour + " H " + "0" + minute + " Min";
			}
		} else {
			if (hour >= 10) {
				result = hour + " H " + minute + " Min";
			} else {
				result = "0" + hour + " H " + minute + " Min";
			}
		}
		return result;
	}

	public static String getScreenWidthLevel(Activity activity) {
		String screenWidthLevel = "720";
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// Only the pixel width is compared: a width of 1200 maps to "1080", and anything under
		// 1080 maps to "720".
		if (width >= 1440.0) { // 2k
			screenWidthLevel = "1440";
		} else if (width >= 1080.0) { // 1080p
			screenWidthLevel = "1080";
		} else { // 720p
			screenWidthLevel = "720";
		}
		return screenWidthLevel;
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Compresses to JPEG at quality 60 before encoding, so the Base64 text carries the
		// compressed bytes, not the raw pixels.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		byte[] bitmapBytes = baos.toByteArray();
		String result = new String(Base64Encoder.encode(bitmapBytes));
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 顯示鍵盤
	 * 
	 * @param context
	 * @param view
	 */
	public static void showKeyboard(Context context, View view) {
		if (context == null || view == null) {
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(view, 0);
	}

	/**
	 * show toase msg
	 * 
	 * @param context
	 * @param msg
	 */
	@SuppressLint("NewApi")
	public static void showToast(final Context context, String msg) {
		// The static toast is cancelled before a new one is built, so only the latest message is
		// visible. The static field keeps the application context of the last context passed in.
		appContext = context.getApplicationContext();
		if (toast != null) {
			toast.cancel();
		}
		toast = new Toast(appContext);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// 自定义布局
		LayoutInflater inflater = LayoutInflater.from(appContext);
		View view = inflater.inflate(R.layout.view_toast, null);
		TextView toastMsg = (TextView) view.findViewById(R.id.tv_toast_msg);
		Button toastBtn = (Button) view.findViewById(R.id.tb_toast_btn);
		LinearLayout parentLayout = (LinearLayout) view
				.findViewById(R.id.ll_toast_parent);
		// The toast layout also holds a button and a container; both are hidden so only the
		// message text shows.
		toastBtn.setVisibility(View.GONE);
		parentLayout.setVisibility(View.GONE);
		toastMsg.setVisibility(View.VISIBLE);
		toastMsg.setText(msg);

		toast.setView(view);
		toast.show();
	}

	public static boolean isValidXmlChar(char c) {
		// Accepts tab, LF, CR and the BMP ranges listed. Surrogate code units 0xD800 to
		// 0xDFFF, and 0xFFFE and 0xFFFF, return false, so a string holding any supplementary
		// character counts as invalid.
		return c == 0x9 || c == 0xA || c == 0xD
				|| (c >= 0x20 && c <= 0xD7FF)
				|| (c >= 0xE000 && c <= 0xFFFD)
				|| (c >= 0x10000 && c <= 0x10FFFF);

	}

	/**
	 * 检查网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as unavailable.
		if (cm == null) {
			return false;
		} else {
			if (cm.getActiveNetworkInfo() == null) {
				return false;
			} else {
				return cm.getActiveNetworkInfo().isAvailable();
			}
		}
	}

	/**
	 * 判断是否是手机号
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
		// Requires exactly 11 digits: 1, then 3, 5, 7 or 8, then nine more. "13800000000" matches,
		// while a number whose second digit is 4 or 6 does not.
		String str = "^[1][3578][0-9]{9}$"; // 匹配字符的正则表达式
		Pattern p = Pattern.compile(str); // 编译正则表达式
		Matcher m = p.matcher(phoneNumber); // 指定要匹配的字符串
		return m.matches(); // 此处m.find()与m.matches()结果一样
	}

	/** 将｛dip dp｝转为｛px｝（4舍5入法） **/
	public static float dipToPixelsRounded(float dip, Context context) {
		final float SCALE = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 so that truncating the result to int rounds to nearest: 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.0, which casts to 5.
		return (dip * SCALE + 0.5f);
	}

	/**
	 * 取得屏幕尺寸
	 * 
	 * @return
	 */
	@SuppressWarnings({ "deprecation" })
	@SuppressLint("NewApi")
	public static int getScreenWidth() {
		// Uses the application instance, so no Context argument is needed; returns the default
		// display width in pixels.
		WindowManager wm = (WindowManager) ExampleApplication.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	/** exit app **/
	public static void exitApp(Context context) {
		// context must be an Activity, because it is cast to one further down.
		BaseApplication.getInstance().finishAllActivities();
		b_2.d(context);
		// 完全退出应用，关闭所有进程
		// 释放内存
		android.os.Process.killProcess(android.os.Process.myPid());
		((Activity) context).finish();
		ChargeInfoEntity.stakeList.clear();
	}

	// 隐藏输入法
	public static void hideKeyboard(Context context, View v) {
		InputMethodManager imm = ((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		// The context must be an Activity with a focused view, because the window token is taken
		// from getCurrentFocus().
		if (imm.isActive(v)) {
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static boolean isPackageInstalled(Context context,
			final String packageName) {
		PackageManager pm = context.getPackageManager();
		// Collects every installed package name and then checks membership, so the cost grows with
		// the number of installed packages.
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		List<String> temps = new ArrayList<String>();
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				temps.add(packages.get(i).packageName);
			}
		}
		if (temps.contains(packageName)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * if email
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		String str = "^[a-z0-9A-Z](?:[-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * 取得屏幕高度
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static int getScreenHeight() {
		WindowManager wm = (WindowManager) ExampleApplication.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getHeight();
	}

	public static void showLoginDialog(final Context context) {
		// Each call builds a new dialog instance; the cancel and confirm buttons get separate
		// listeners, and the confirm listener is bound to the same context.
		SweetAlertDialog alertDialog = new SweetAlertDialog(context, 3);
		alertDialog.setTitleText("温馨提示！");
		alertDialog.setContentText(context.getString(R.string.prompt_login));
		alertDialog.setCancelText("取消登录");
		alertDialog.setConfirmText("进入登录");
		alertDialog.showCancelButton(true);
		alertDialog.setCancelClickListener(new DismissOnConfirmListener());
		alertDialog.setConfirmClickListener(new LoginRedirectListener(context));
		alertDialog.show();
	}

	public static boolean isBlank(String str) {
		// True for null, the empty string, exactly one space or the literal text "null"; two
		// spaces or " a" return false.
		return null == str || " ".equals(str) || str.length() <= 0 || "null".equals(str);
	}

	/**
	 * 获取本机的mac地址
	 *
	 * @param context
	 *            上下文
	 * @return mac 地址
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = null;
		if (wifiManager == null) {
			wifiInfo = null;
		} else {
			wifiInfo = wifiManager.getConnectionInfo();
		}
		// Stays null when there is no Wi-Fi service or no connection info; the value is logged
		// either way.
		String macAddr = null;
		if (wifiInfo != null) {
			macAddr = wifiInfo.getMacAddress();
		}
		LogUtil.logDebug("获取到的mac地址是：" + macAddr);
		return macAddr;
	}

	/**
	 * 防止快速点击
	 * 
	 * @return
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// A click within 800 ms of the last accepted one returns true and leaves lastClickTime
		// unchanged, so the window is measured from the accepted click. With one accepted at t, a
		// click at t+500 is rejected and one at t+900 is accepted.
		if (time - lastClickTime < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static boolean containsInvalidChar(String str) {

		boolean result = false;
		int len = str.length();
		// Stops at the first character isValidXmlChar rejects; an empty string returns false.
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (!isValidXmlChar(c)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 取当前正在显示的Activity
	 * 
	 * @return 当前正在显示的Activity
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws NoSuchFieldException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 */
	public static Activity getCurrentActivity() throws ClassNotFoundException,
			IllegalAccessException, NoSuchFieldException,
			NoSuchMethodException, InvocationTargetException {
		// Reads ActivityThread's record map by reflection and returns the activity of the first
		// record, in map iteration order, whose paused flag is false. It returns null when every
		// record is paused. A missing class, method or field surfaces as one of the declared
		// exceptions.
		Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
		Object activityThread = activityThreadClass.getMethod(
				"currentActivityThread").invoke(null);
		Field activitiesField = activityThreadClass
				.getDeclaredField("mActivities");
		activitiesField.setAccessible(true);
		Map<Object, Object> activities = (Map<Object, Object>) activitiesField
				.get(activityThread);
		for (Object activityRecord : activities.values()) {
			Class<?> activityRecordClass = activityRecord.getClass();
			Field pausedField = activityRecordClass.getDeclaredField("paused");
			pausedField.setAccessible(true);
			if (!pausedField.getBoolean(activityRecord)) {
				Field activityField = activityRecordClass
						.getDeclaredField("activity");
				activityField.setAccessible(true);
				return (Activity) activityField.get(activityRecord);
			}
		}
		return null;
	}

}
