/*
 * Holds shared broadcast action constants, one lazily created instance carrying the device
 * location and push token, and a login-restore routine. getUserLogin reads the saved account,
 * password and token from the "userinfo" preferences and asks the server for client details. If
 * that check fails, it logs in again with the stored credentials; otherwise it restores the saved
 * token and car brand into UserInfoEntity. Both success paths write back through saveLocal, and
 * every path ends by refreshing record status. Both requests return their responses as strings, so
 * the method waits for them on the calling thread.
 */
package com.jalrivia.dz.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统实体
 */
public class SystemEntity {

	public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";// 网络状态改变

	public static final String CUTSCANIMGC = "com.jalrivia.dz.cut_scan_imgc";

	public static final String CUTSCANIMGW = "com.jalrivia.dz.cut_scan_imgw";

	public static final String SMSCODE = "com.jalrivia.dz.sms_code";// 短信验证码

	public static final String HOMEMENUDIALOG = "com.jalrivia.dz.home.menu.dialog";// 首页菜单广播

	private static final String TAG = "SystemEntity";

	private static SystemEntity mSystemEntity = null;

	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	public static final String MYPUSHUIREG = "com.jalrivia.dz.push.my.ui.reg";// 推送广播

	public static final String MYJPUSHINFOHINT = "com.jalrivia.dz.third.jpush.my.jpush.info.hint";// 自定义jpush广播

	public static final String ElectricizeHint = "com.jalrivia.dz.electricize.hint";// 充电提示

	public static void getUserLogin(Activity activity) {
		SharedPreferences sharedPreferences = activity
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String account = sharedPreferences.getString("account", "");
		String pwd = sharedPreferences.getString("pwd", "");
		String token = sharedPreferences.getString("token", "");
		String detailResult = ApiClient.sendPost(ApiUrls.clientDetail,
				new String[] { "versions" }, new String[] { "2.2.2" });
		// A result code other than 0 counts as failure. The in-memory and saved tokens are cleared
		// before the login attempt, so if that login also fails the user is left with no token and
		// the login flag is not set here.
		if (JsonAnalysis.parseResultCode(detailResult) != 0) {
			// 令牌失效时用保存的账号密码重新登录
			UserInfoEntity.getInstance().setToken(null);
			sharedPreferences.edit().remove("token").apply();
			String loginResult = ApiClient.sendPost("api/client/login", new String[] {
					"account", "pwd", "dtoken", "type" }, new String[] { account,
					pwd, getinstance().getPhoneToken(), "2" });
			if (JsonAnalysis.parseResultCode(loginResult) == 0) {
				JsonAnalysis.loginUser(loginResult);
				UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
				saveLocal(account, pwd);
			}
		} else {
			UserInfoEntity.getInstance().setToken(token);
			UserInfoEntity.getInstance().setCarBrandId(
					sharedPreferences.getString("carBrandId", null));
			JsonAnalysis.parseUserInfo(detailResult);
			UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
			saveLocal(account, pwd);
		}
		new UserApi().refreshRecordStatus(activity);
	}

	public static SystemEntity getinstance() {
		if (mSystemEntity == null)
			mSystemEntity = new SystemEntity();
		return mSystemEntity;
	}

	private static void saveLocal(String account, String pwd) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("account", account);
		map.put("loginType", "4");
		map.put("pwd", pwd);
		// Reads the token back from UserInfoEntity, so saveLocal must run after loginUser or
		// setToken has stored it; run earlier, it would save a stale or null token.
		map.put("token", UserInfoEntity.getInstance().getToken());
		PrefsUtil.putPrefStrings(map, "userinfo");
	}

	/**
	 * Default coordinates, returned until setLatitude and setLongitude replace them; both are kept
	 * as strings.
	 */
	private String latitude = "22.52322";
	private String address;
	private String longitude = "113.936775";
	private String phoneToken = "";

	public String getAddress() {
		return this.address;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getPhoneToken() {
		return this.phoneToken;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPhoneToken(String phoneToken) {
		this.phoneToken = phoneToken;
	}
}
