/*
 * Wraps the charging requests behind one RecordRequests instance. Most methods start a request and
 * hand it a listener object that parses or forwards the reply to the caller's callback;
 * findElectricize only parses locally. The two login-gated methods check the user singleton first
 * and call onInit instead of sending anything when the user is not logged in.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.activity.callback.ElectricizeInfoCallback;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.RecordRequests;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * 充电相关请求的封装
 */
public class ElectricizeService {

	private RecordRequests recordRequests; // 充电相关的后台请求

	public ElectricizeService() {
		recordRequests = new RecordRequests();
	}

	/**
	 * 请求用户的充电状态
	 * 
	 * @param context
	 * @param userId
	 * @param listener
	 */
	public void fetchElectricizeList(Context context, String userId, ChargeListCallback listener) {
		// ElectricizeStatusListener parses the reply into a summary list. From the list's first
		// element and the stored mode, it also decides which countdown updates to send.
		recordRequests.fetchOrderDetail(context, new ElectricizeStatusListener(this, listener), userId);
	}


	/**
	 * 解析充电桩属性, 解析成功时回调
	 * 
	 * @param jsonContent
	 */
	public void findElectricize(String jsonContent, final ElectricizeInfoCallback listener) {

		// Parsing happens locally with no request. If it succeeds, onInfoLoaded runs synchronously
		// on the calling thread.
		final ElectricizeInfoEntity entity = JsonAnalysis.parseElectricizeDetail(jsonContent);

		if (entity != null) {
			listener.onInfoLoaded(entity);
		}

	}

	/**
	 * 向服务器提交充电桩信息
	 *
	 * @param context
	 * @param code
	 * @param listener
	 * @param entity
	 */
	public void submitElectricize(Context context, String code, final ElectricizeInfoCallback listener,
			final ElectricizeInfoEntity entity) {
		// The entity is handed to the listener so that a code 0 reply can store its id and code on
		// the user singleton.
		recordRequests.fetchChargerInfo(context, new ElectricizeResultListener(this, entity, listener), code);
	}

	/**
	 * 已登录时发起请求, 未登录时回调 onInit
	 * 
	 * @param context
	 * @param listener
	 */
	public void requestIfLoggedIn(Context context, String udid, AccountCallback listener) {
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			// Success text reaches onTextLoaded and errors reach onTextDeleted, both unparsed.
			recordRequests.fetchChargeStatus(context, new ResultRouter(this, listener), udid);

		} else {
			listener.onInit();
		}
	}


	/**
	 * 已登录时发起请求, 未登录时回调 onInit
	 * 
	 * @param context
	 * @param udid
	 * @param listener
	 */
	public void queryIfLoggedIn(Context context, String udid, AccountCallback listener) {
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			// Uses the same login gate as requestIfLoggedIn. Success goes to onTextUpdated
			// instead, while errors still reach onTextDeleted.
			recordRequests.fetchParkingInfo(context, new ResultRouterAlt(this, listener), udid);
		} else {
			listener.onInit();
		}
	}

	/**
	 * 请求服务器并解析返回的 CommonJson
	 * 
	 * @param jsonContent
	 * @param listener
	 */
	public void fetchCommonJson(Context context, String jsonContent, ChargeListCallback listener) {
		// Both outcomes are parsed as records, and a parsed error arrives through onJsonSaved.
		recordRequests.fetchNavigation(context, new CommonJsonListener(this, listener), jsonContent);
	}

	/**
	 * 上报一条充电记录
	 * 
	 * @param jsonContent
	 * @param listener
	 */
	public void loadCommonJson(Context context, String jsonContent, ChargeListCallback listener) {
		// This request takes no context argument. The context goes to the callback instead, which
		// is created with loading set to true.
		recordRequests.recordGathering(jsonContent, new CommonJsonCallback(this, true, context, listener));
	}

	/**
	 * 强制关闭充电桩
	 * 
	 * @param jsonContent
	 * @param listener
	 */
	public void loadCommonJsonAlt(Context context, String jsonContent, ChargeListCallback listener) {
		// Same shape as loadCommonJson, but sends a closeForce request with its own callback
		// instance.
		recordRequests.closeForce(jsonContent, new CommonJsonCallbackAlt(this, true, context, listener));
	}

}
