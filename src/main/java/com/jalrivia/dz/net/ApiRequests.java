package com.jalrivia.dz.net;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.RequestTask;

import java.util.List;

/**
 * The static members run a RequestTask over ApiUrls params (ResultCallback); the instance members
 * post through SignedRequest (BaseHttpCallback). Callbacks that read onSuccessEntity need post,
 * because only post hands the request to the callback.
 */
public class ApiRequests {

	public static void loadBySingleParam(Context context, ResultCallback callBack, String phone) {
		new RequestTask<>(callBack, ApiUrls.clientSendMsgParams(phone), context, true).execute();
	}

	public static void loadWithTypeKey(Context context, ResultCallback callBack, String phone) {
		new RequestTask<>(callBack, ApiUrls.clientSendBindPhoneParams(phone), context, true).execute();
	}

	public static void loadWithKeyC(Context context, ResultCallback callBack, String phone) {
		new RequestTask<>(callBack, ApiUrls.clientSendFoundParams(phone), context, true).execute();
	}

	public static void loadByTwoParams(Context context, ResultCallback callBack, String phone, String code) {
		new RequestTask<>(callBack, ApiUrls.clientFoundValidParams(phone, code), context, true).execute();
	}

	public static void loadByThreeParams(Context context, ResultCallback callBack, String phone, String pwd,
			String code) {
		new RequestTask<>(callBack, ApiUrls.clientFoundParams(phone, pwd, code), context, true).execute();
	}

	public static void loadWithFourKeys(Context context, ResultCallback callBack, String phone, String pwd,
			String code, String mac) {
		new RequestTask<>(callBack, ApiUrls.clientRegisterParams(context, phone, pwd, code, mac), context, true)
				.execute();
	}

	// head is the base64 image, sent but not signed
	public static void loadByFourParams(Context context, ResultCallback callBack, String name, String nickname,
			String email, String head) {
		new RequestTask<>(callBack, ApiUrls.clientUploadParams(name, nickname, email, head), context, true).execute();
	}

	public static void loadWithKeyD(Context context, ResultCallback callBack, String id) {
		new RequestTask<>(callBack, ApiUrls.pushHiddenParams(id), context, true).execute();
	}

	/** No request: stores the login reply, as LoginInfoSaveTask does. */
	public static void runPrefetch(String reply) {
		JsonAnalysis.loginUser(reply);
	}

	public void checkVersion(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "versions" };
		String[] values = { "2.2.2" };
		signedRequest.postForm(ApiUrls.clientDetail, keys, values, callback);
	}

	public void getRecordByStatus(BaseHttpCallback<String> callback) {
		UserRequests.fetchSettings(callback);
	}

	// Sends the text as content with the user's token
	public void submitContent(BaseHttpCallback<String> callback, String content) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "content" };
		String[] values = { UserInfoEntity.getInstance().getToken(), content };
		signedRequest.postForm(ApiUrls.feedbackAdd, keys, values, callback);
	}

	// Keys as clientBindingParams with the login-type key; the password goes as "pwd"
	public void bindAccount(String phone, String code, BaseHttpCallback<String> callback, String pwd) {
		String loginType = "";
		switch (UserInfoEntity.getInstance().getLoginType()) {
		case 1:
			loginType = "qqnumber";
			break;
		case 2:
			loginType = "wxnumber";
			break;
		case 3:
			loginType = "wbnumber";
			break;
		}
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "phone", "validcode", loginType, "nickname", "pwd" };
		String[] values = { phone, code, UserInfoEntity.getInstance().getOpenId(),
				UserInfoEntity.getInstance().getThirdPartyNickName(), pwd };
		signedRequest.postForm(ApiUrls.clientBinding, keys, values, callback);
	}

	// ApiUrls has no logout path: logging out sends api/push/uptoken (UserRequests.logout)
	public void logout(BaseHttpCallback<String> callback) {
		UserRequests.logout(callback);
	}

	// ApiUrls has no path of their own for these lists: api/push/list_1_0_9 serves them, keys as
	// pushListParams, msgtype 1 = notices
	public void getPushNewsTypeOne(BaseHttpCallback<String> callback, int page) {
		postPushList(callback, "1", page);
	}

	// As getPushNewsTypeOne, msgtype 2 = activities
	public void getPushNewsTypeTwo(BaseHttpCallback<String> callback, int page) {
		postPushList(callback, "2", page);
	}

	private void postPushList(BaseHttpCallback<String> callback, String msgType, int page) {
		new SignedRequest<String>().addParam("devicetoken", SystemEntity.getinstance().getPhoneToken())
				.addParam("msgtype", msgType).addParam("type", "2").addParam("page", page + "")
				.addParam("pagesize", "10").post(ApiUrls.pushList, callback);
	}

	// The newest chargers have no path of their own: api/charger/list serves them. Callers pass (informsId, ids, type)
	public void getNewestCharger(BaseHttpCallback<String> callback, String informsId, String ids, String type) {
		new SignedRequest<String>().addParam("id", informsId).addParam("ids", ids).addParam("type", type)
				.addParam("longitude", SystemEntity.getinstance().getLongitude())
				.addParam("latitude", SystemEntity.getinstance().getLatitude()).post(ApiUrls.chargerList, callback);
	}

	// ApiUrls has no share-detail path: the upload history list api/share/list is asked for one id
	public void getShareDetail(BaseHttpCallback<String> callback, int id) {
		new SignedRequest<String>().addParam("token", UserInfoEntity.getInstance().getToken())
				.addParam("id", id + "").post("api/share/list", callback);
	}

	// Value order as UploadElectricActivity builds it; key names from UploadElectricPileEntity
	public void submitChargerInfo(BaseHttpCallback<String> callback, String[] values, List<String> images) {
		String[] keys = { "token", "phone", "number", "eletype", "free", "power", "chargertype", "open",
				"longitude", "latitude", "parkingtype", "usable", "usableremark", "freeremark", "eletyperemark",
				"province", "city", "road", "id", "parking" };
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		for (int i = 0; i < keys.length; i++) {
			signedRequest.addParam(keys[i], values[i]);
		}
		// imgbase1..4 are sent but not signed
		for (int i = 0; i < images.size(); i++) {
			signedRequest.addParam("imgbase" + (i + 1), images.get(i));
		}
		signedRequest.post(ApiUrls.shareUpload, callback);
	}

	// System parameters have no path of their own: api/syssetting/read answers them, and the reply's intro is read
	public void getSysParameters(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		String[] values = { UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm(ApiUrls.sysSettingRead, keys, values, callback);
	}
}
