/*
 * Static helpers for account requests and the locally saved login. Login and logout send
 * SignedRequest form posts with device and session tokens, fetchSettings posts with no fields, and
 * saveUserInfo writes account details to preferences without any network call.
 */
package com.jalrivia.dz.net;

import android.content.Context;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.util.PrefsUtil;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class UserRequests {
	public static void fetchSettings(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = {};
		String[] values = {};
		signedRequest.postForm(ApiUrls.recordByStatus, keys, values, callback);
	}

	public static void saveUserInfo(String userTel) {
		Map<String, String> userInfoMap = new HashMap<String, String>();
		userInfoMap.put("account", userTel);
		// Stores loginType as 2, and the token current in UserInfoEntity at call time, under the
		// userinfo preference set.
		userInfoMap.put("loginType", "2");
		userInfoMap.put("token", UserInfoEntity.getInstance().getToken());
		PrefsUtil.putPrefStrings(userInfoMap, "userinfo");
	}
	
  public static void  login(String tel, String psw, Context context, BaseHttpCallback<String> callback) {
      SignedRequest<String> signedRequest = new SignedRequest<String>();
      String[] keys = {"account", "pwd", "dtoken", "type", "imei"};
      // The dtoken field carries SystemEntity's phone token and type is fixed at 2, as in logout.
      String[] values = {tel, psw, SystemEntity.getinstance().getPhoneToken(), "2", UserInfoEntity.getInstance().getImei()};
      signedRequest.postForm(ApiUrls.clientLogin, keys, values, callback);
  }
  
  public static void logout(BaseHttpCallback<String> callback) {
      SignedRequest<String> signedRequest = new SignedRequest<String>();
      String[] keys = { "type", "dtoken", "token", "dvstoken"};
      // Logout posts to ApiUrls.pushUpToken with the session token plus fixed type 2 and dvstoken
      // 1.
      String[] values = {"2", SystemEntity.getinstance().getPhoneToken(), UserInfoEntity.getInstance().getToken(), "1"};
      signedRequest.postForm(ApiUrls.pushUpToken, keys, values, callback);
  }

}
