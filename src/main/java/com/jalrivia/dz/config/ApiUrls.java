/*
 * Builds request descriptions for the app's server endpoints. The public string fields hold
 * relative endpoint paths. Each ...Params method fills one shared static map with the path under
 * "url", an array of parameter names under "key" and a matching array of values under "value".
 * Several builders read the session token, IMEI, device push token or location from UserInfoEntity
 * and SystemEntity at call time. Names and values must stay the same length and in the same order,
 * because SignedRequest.postForm pairs them by index and signs them in array order. Every builder
 * writes into the same map and returns it, so use one result before calling another builder.
 */
package com.jalrivia.dz.config;

import android.content.Context;

import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ApiUrls {
	/**
	 * Only "url", "key" and "value" are ever put here. Each builder replaces all three and returns
	 * this same instance, so an earlier returned map changes too.
	 */
	private static Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * Hold the arrays from the latest builder call, and are the same arrays stored in params. The
	 * next builder call replaces them.
	 */
	private static String[] keys ,values;

	public static String clientPfcDetail = "api/clientPfc/detail";

	/**
	 * The token is read from UserInfoEntity when this runs, not when the class loads, so the
	 * request carries whatever session is current at that moment.
	 */
	public static Map<String, Object> clientPfcDetailParams() {

		keys = new String[] { "token" };
		values = new String[] { UserInfoEntity.getInstance().getToken() };

        params.put("url", clientPfcDetail);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String carBrandModel = "api/carBrand/model";
	public static String carBrandAddMyModel = "api/carBrand/addMyModel";
	public static String clientPfcUpdate = "api/clientPfc/update";

	public static Map<String, Object> clientPfcUpdateParams(String carModel,
			String home, String company) {

		keys = new String[] { "token", "carmodel", "home", "company" };
		// String.valueOf turns a null carModel into the text "null". home and company pass through
		// unchanged, so a null there stays null and is later sent as an empty value.
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				String.valueOf(carModel), home,
				company };

		params.put("url", clientPfcUpdate);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String reserveFreeTime = "api/reserve/freetime_v1_6";

	public static String chargerSearch = "api/charger/search";
	public static String chargerDetail = "api/charger/detail";
	public static String commentList = "api/comment/list_1_0_9";

	public static Map<String, Object> commentListParams(String id, String type,
			String page, String pageSize) {

		// No token is included, so the comment list is requested only by id and type plus paging;
		// the page values are passed through as text.
		keys = new String[] { "id", "type", "page", "pagesize" };
		values = new String[] { id, type, page, pageSize };

		params.put("url", commentList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String commentAdd = "api/comment/add";

	// 参数名和参数值由调用方传入
	public static Map<String, Object> commentAddParams(String[] keyArray,
			String[] valueArray) {

		// The caller's arrays are stored directly, not copied. They must be of equal length and in
		// matching order, and must not be changed before the request is sent.
		keys = keyArray;
		values = valueArray;

		params.put("url", commentAdd);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String reserveStart = "api/reserve/start_2_1_9";

	public static Map<String, Object> reserveStartParams(int station) {

		keys = new String[] { "station" };
		// The int station is turned into text, so for example 42 becomes "42".
		values = new String[] { String.valueOf(station) };

        params.put("url", reserveStart);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String chargerPoint = "api/charger/point";
	public static String subBugAdd = "api/subbug/add";

	public static Map<String, Object> subBugAddParams(String refId,
			String type, String bugType, String content) {

		// The key order does not follow the argument order: type is the fifth key although it is
		// the second argument. The values array follows the key order, and signing uses this order
		// too.
		keys = new String[] { "token", "refid", "bugtype", "content", "type" };
		values = new String[] { UserInfoEntity.getInstance().getToken(), refId,
				bugType, content, type };

		params.put("url", subBugAdd);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String recordToElectricize = "api/record/toelectricize";
	public static String recordElectricize = "api/record/electricize";
	public static String recordElectricingNotify = "api/record/eleingNotify";
	public static String recordClose = "api/record/close";
	public static String recordMyElectricResult = "api/record/myeleres";
	public static String chargerShareUrl= "api/charger/shareurl";
	public static String recordChargeStatus = "api/record/chstatus";
	public static String chargerList= "api/charger/list";
	//扫码上传码接口
	public static String recordScan = "api/record/scan";
	//地图上搜索
	public static String recordSearch = "api/record/search";
	public static String recordMapTime = "api/record/maptime";

	public static String coordCharger = "api/coord/charger";
	public static String reserveCancel = "api/reserve/cancel";

	public static Map<String, Object> reserveCancelParams(String id) {
		keys = new String[]{"id", "remark"};
		// The remark is a fixed text that the caller cannot change; only the reservation id
		// varies.
		values = new String[]{id, "取消预约"};

		params.put("url", reserveCancel);
		params.put("key", keys);
		params.put("value", values);
		return params;
	}

	public static String carBrandAll = "api/carBrand/all";

	public static Map<String, Object> carBrandAllParams() {



		keys = new String[] { "token" };
		values = new String[] { UserInfoEntity.getInstance().getToken() };

		params.put("url", carBrandAll);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String recordDelete = "api/record/delete";

	public static Map<String, Object> recordDeleteParams(String id) {

		keys = new String[] { "token", "id" };
		values = new String[] { UserInfoEntity.getInstance().getToken(), id };

		params.put("url", recordDelete);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}


	public static String recordByStatus = "api/record/bystatus";

	public static Map<String, Object> recordByStatusParams() {

		// Empty arrays mean the request carries no endpoint fields. Only the common fields that
		// SignedRequest.postForm adds (tphone, tsign, source, customerId and sign) are sent.
		keys = new String[] {};
		values = new String[] {};

		params.put("url", recordByStatus);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> recordCloseParams(String id) {

		// Here id comes before token, the reverse of recordDeleteParams. The order matters because
		// postForm signs the pairs in array order.
		keys = new String[] { "id", "token" };
		values = new String[] { id, UserInfoEntity.getInstance().getToken() };

		params.put("url", recordClose);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String recordList = "api/record/list";

	public static Map<String, Object> recordListParams(String page,
			String pageszie) {

		keys = new String[] { "page", "pagesize" };
		values = new String[] { page, pageszie };

		params.put("url", recordList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> recordElectricingNotifyParams(String id) {

		keys = new String[] { "id", "token" };
		values = new String[] { id, UserInfoEntity.getInstance().getToken() };

		params.put("url", recordElectricingNotify);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> recordElectricizeParams(String id) {

		// Latitude is placed before longitude here, while favoriteChargersParams uses the opposite
		// order. Keep each value at the same index as its key when editing.
		keys = new String[] { "id", "token", "latitude", "longitude" };
		values = new String[] { id, UserInfoEntity.getInstance().getToken(),
				SystemEntity.getinstance().getLatitude(),
				SystemEntity.getinstance().getLongitude() };

        params.put("url", recordElectricize);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	// 收藏相关
	public static String favoriteChargers = "api/favorite/chargers";

	public static Map<String, Object> favoriteChargersParams(String page,
			String pageSize) {

		keys = new String[] { "type", "token", "page", "pagesize",
				"longitude", "latitude" };
		// type is always sent as "2". Location comes from SystemEntity at call time, with
		// longitude before latitude to match the keys.
		values = new String[] { "2", UserInfoEntity.getInstance().getToken(),
				page, pageSize, SystemEntity.getinstance().getLongitude(),
				SystemEntity.getinstance().getLatitude() };

        params.put("url", favoriteChargers);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String favoriteAdd = "api/favorite/add";

	public static Map<String, Object> favoriteAddParams(String refId) {

		keys = new String[] { "token", "status", "genre", "refid", "type" };
		// This builder and favoriteAddWithStatusParams differ only in the status value, "0" here
		// and "1" there. genre "1" and type "6" are the same in both.
		values = new String[] { UserInfoEntity.getInstance().getToken(), "0",
				"1", refId, "6"};

        params.put("url", favoriteAdd);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> favoriteAddWithStatusParams( String refId) {

		keys = new String[] { "token", "status", "genre", "refid", "type" };
		values = new String[] { UserInfoEntity.getInstance().getToken(), "1",
				"1", refId,  "6"};

        params.put("url", favoriteAdd);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}


	public static String feedbackAdd = "api/feedback/add";

	// 推送设置

	public static String pushSetting = "api/push/setting";


	/**
	 * The four pushSetting builders share one endpoint. Each sends the token plus exactly one
	 * setting field, so each call changes a single setting.
	 */
	public static Map<String, Object> pushSettingServerRemindParams(
			String serverRemind) {

		keys = new String[] { "token", "serveremind" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				serverRemind };

        params.put("url", pushSetting);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> pushSettingNewChargerParams(
			String newCharger) {

		keys = new String[] { "token", "newcharger" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				newCharger };

        params.put("url", pushSetting);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> pushSettingMovementParams(
			String movement) {

		keys = new String[] { "token", "movement" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				movement };

        params.put("url", pushSetting);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> pushSettingSystemInformParams(
			String systemInform) {

		keys = new String[] { "token", "systeminform" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				systemInform };

        params.put("url", pushSetting);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String pushFindSetting = "api/push/findsetting";

	public static Map<String, Object> pushFindSettingParams() {

		keys = new String[] { "token" };
		values = new String[] { UserInfoEntity.getInstance().getToken() };

        params.put("url", pushFindSetting);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	// 充值相关
	public static String rechargeOrder = "api/recharge/order";
	// 充值微信支付相关
	public static String rechargeWxPay = "api/recharge/wxpayReq";

	// 预约相关

	public static String reserveList = "api/reserve/list";

	public static Map<String, Object> reserveListParams(String status,
			String page, String pageSize) {

		keys = new String[] { "token", "status", "page", "pagesize" };
		// All four values are positional. status, page and pageSize are passed through as given,
		// so a null argument is later sent as an empty value.
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				status, page, pageSize };

		params.put("url", reserveList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	// 只取第一页的一条
	public static Map<String, Object> reserveListFirstParams(String status) {

		keys = new String[] { "token", "status", "page", "pagesize" };
		// Uses the same keys as reserveListParams, with page and pagesize both fixed to "1".
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				status, "1", "1" };

		params.put("url", reserveList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static Map<String, Object> reserveListByStatusParams(String status) {

		// Leaves out page and pagesize entirely rather than sending them blank.
		keys = new String[] { "token", "status" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),
				status };

		params.put("url", reserveList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String reserveDelete = "api/reserve/delete";

	public static Map<String, Object> reserveDeleteParams(String id) {

		keys = new String[] { "token", "id" };
		values = new String[] { UserInfoEntity.getInstance().getToken(), id };

		params.put("url", reserveDelete);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}


	public static String pushEmpty = "api/push/empty";

	public static Map<String, Object> pushEmptyParams() {

		keys = new String[] { "token" };
		values = new String[] { UserInfoEntity.getInstance().getToken() };

		params.put("url", pushEmpty);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientRegister = "api/client/register";

	public static Map<String, Object> clientRegisterParams(Context context,
			String phone, String pwd, String validCode, String mac) {

		// If the cached IMEI is blank, it is loaded from the "userinfo" preferences under "IMEI",
		// defaulting to "" when absent. This must happen before the values array is built, because
		// the array reads the IMEI twice.
		if (CommonUtils.isBlank(UserInfoEntity.getInstance().getImei())) {
			UserInfoEntity.getInstance().setImei(
					context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString(
							"IMEI", ""));
		}

		keys = new String[] { "phone", "pwd", "validcode", "address", "dtoken",
				"type", "imei", "mac", "identifying" };
		// The same IMEI fills both "imei" and "identifying", and type is fixed at "2". The address
		// and push token come from SystemEntity at call time.
		values = new String[] { phone, pwd, validCode,
				SystemEntity.getinstance().getAddress(),
				SystemEntity.getinstance().getPhoneToken(), "2",
				UserInfoEntity.getInstance().getImei(), mac,
				UserInfoEntity.getInstance().getImei() };

        params.put("url", clientRegister);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientLogin = "api/client/login";

	public static Map<String, Object> clientLoginParams(String phone,
			String pwd) {

		// The phone argument is sent under the key "account", not "phone". The IMEI is read as it
		// stands, without the preference fallback used by clientRegisterParams.
		keys = new String[] { "account", "pwd", "dtoken", "type", "imei" };
		values = new String[] { phone, pwd,
				SystemEntity.getinstance().getPhoneToken(), "2",
				UserInfoEntity.getInstance().getImei() };

        params.put("url", clientLogin);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientSendLogin = "api/client/sendlogin";

	public static String clientLoginValid = "api/client/loginvalid";

	public static String clientSendMsg = "api/client/sendMsg";

	public static Map<String, Object> clientSendMsgParams(String phone) {

		keys = new String[] { "phone" };
		values = new String[] { phone };

		params.put("url", clientSendMsg);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientSendFound = "api/client/sendfound";

	public static Map<String, Object> clientSendFoundParams(String phone) {

		keys = new String[] { "phone" };
		values = new String[] { phone };

		params.put("url", clientSendFound);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	/**
	 * clientFoundValid is declared further down, but static field initializers all run during
	 * class initialization, before any static method here can run. So the path is already set when
	 * this is called.
	 */
	public static Map<String, Object> clientFoundValidParams(String phone,
			String validcode) {
		keys = new String[] { "phone", "validcode" };
		values = new String[] { phone, validcode };

		params.put("url", clientFoundValid);
		params.put("key", keys);
		params.put("value", values);
		return params;
	}

	public static String clientFoundValid = "api/client/foundvalid";
	public static String clientFound = "api/client/found";

	public static Map<String, Object> clientFoundParams(String phone,
			String pwd, String valid) {
		keys = new String[] { "phone", "pwd", "validcode" };
		values = new String[] { phone, pwd, valid };

		params.put("url", clientFound);
		params.put("key", keys);
		params.put("value", values);

		return params;

	}

	public static String clientSendBindPhone = "api/client/sendbdphone";

	public static Map<String, Object> clientSendBindPhoneParams(String phone) {

		keys = new String[] { "phone" };
		values = new String[] { phone };

		params.put("url", clientSendBindPhone);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientBinding = "api/client/binding";

	public static Map<String, Object> clientBindingParams(String phone,
			String tp, String valid) {

		// The third key is the tp argument itself, not a fixed name. The open id is sent under
		// whatever field name the caller supplies, for example tp "x" sends x=<openId>.
		keys = new String[] { "phone", "validcode", tp, "nickname" };
		values = new String[] { phone, valid,
				UserInfoEntity.getInstance().getOpenId(),
				UserInfoEntity.getInstance().getThirdPartyNickName() };

		params.put("url", clientBinding);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientDetail = "api/client/detail";

	public static String clientUpload = "api/client/upload";

	public static Map<String, Object> clientUploadParams(String name,
			String nickname, String email, String img) {

		// "head" carries the image value but is skipped when the signature is built, because
		// SignedRequest.buildSignedParams leaves that key out.
		keys = new String[] { "name", "nickname", "email", "age", "head" };
		values = new String[] { name, nickname, email, "1", img // age 固定传 1
		};

		params.put("url", clientUpload);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String clientUpdatePassword = "api/client/uppwd";

	public static String sysSettingActivity = "api/syssetting/activity";

	public static String sysSettingRead = "api/syssetting/read";

	// 获取分享礼品链接
	public static String shareGiftUrl = "api/share/giftUrl";

	public static Map<String, Object> shareGiftUrlParams() {
		keys = new String[] {};
		values = new String[] {};

		params.put("url", shareGiftUrl);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String shareUpload = "api/share/upload";

	public static String clientHead = "api/client/head";

	public static String clientMyEnergy = "api/client/myenergy";

	public static String pushNoRead = "api/push/noread";

	public static Map<String, Object> pushNoReadParams() {

		// Identifies the device only by its push token from SystemEntity; no session token is
		// sent.
		keys = new String[] { "devicetoken" };
		values = new String[] { SystemEntity.getinstance().getPhoneToken() };

		params.put("url", pushNoRead);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}
	public static String pushHidden = "api/push/hidden";
	
	public static Map<String, Object> pushHiddenParams( String id){

		// Sends both the session token and the device push token alongside the message id.
		keys = new String[] { "token","id","devicetoken" };
		values = new String[] { UserInfoEntity.getInstance().getToken(),id,SystemEntity.getinstance().getPhoneToken()};

		params.put("url", pushHidden);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	public static String pushList = "api/push/list_1_0_9";

	public static Map<String, Object> pushListParams(String msgType,
			String page, String pageSize) {

		LogUtil.logDebug("获取消息列表");

		// type is always "2"; msgType, page and pageSize are passed through positionally.
		keys = new String[] { "devicetoken", "msgtype", "type", "page",
				"pagesize" };
		values = new String[] { SystemEntity.getinstance().getPhoneToken(),
				msgType, "2", page, pageSize };

		params.put("url", pushList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}
	
	//获取新增充电桩消息请求
	public static Map<String, Object> pushNewChargerListParams(String msgType,
			String page, String pageSize) {

		LogUtil.logDebug("获取新增充电桩列表");

		keys = new String[] { "devicetoken", "msgtype", "type", "jsontype", "page",
				"pagesize" };
		values = new String[] { SystemEntity.getinstance().getPhoneToken(),
				"1", "2", "12", page, pageSize };

		params.put("url", pushList);
		params.put("key", keys);
		params.put("value", values);

		return params;
	}

	// 添加预约时间提醒
	public static String reserveAddRemind = "api/reserve/addRemind";
    // 上传推送的 token
	public static String pushUpToken = "api/push/uptoken";

	// 更新用户PFC信息
	public static String clientPfcUpdate201 = "api/clientPfc/update_2_0_1";

}
