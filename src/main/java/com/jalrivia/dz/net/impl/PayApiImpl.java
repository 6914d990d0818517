package com.jalrivia.dz.net.impl;

import android.content.Context;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.AddressResolver;
import com.jalrivia.dz.util.JsonAnalysis;

/**
 * Recharge orders: Alipay (api/recharge/order) and WeChat Pay (api/recharge/wxpayReq).
 */
public class PayApiImpl implements AddressResolver {

	private String orderInfo = "";

	@Override
	public void fetchTerminal(BaseHttpCallback<String> callback, String amount) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "money" };
		String[] values = { UserInfoEntity.getInstance().getToken(), amount };
		signedRequest.postForm(ApiUrls.rechargeOrder, keys, values, callback);
	}

	@Override
	public void fetchTerminalByCode(BaseHttpCallback<String> callback, String amount) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "money" };
		String[] values = { UserInfoEntity.getInstance().getToken(), amount };
		signedRequest.postForm(ApiUrls.rechargeWxPay, keys, values, callback);
	}

	/** The order string of the order reply; kept for formatCoordinate. */
	@Override
	public String formatAddress(String reply) {
		orderInfo = JsonAnalysis.parseStringField(reply, "order");
		return orderInfo;
	}

	/** The pay-info PayTask.pay gets: the last order string; the amount AlipayPayer passes is not used. */
	@Override
	public String formatCoordinate(Double amount) {
		return orderInfo;
	}

	/** The WeChat pay request of the reply, or null when it has none. */
	@Override
	public com.tencent.c.b.e.a_2 geocode(String reply) {
		if (JsonAnalysis.parseStringField(reply, "prepayid").length() == 0) {
			return null;
		}
		return new com.tencent.c.b.e.a_2();
	}

	/** WeChat is not installed: nothing is sent. */
	@Override
	public com.tencent.c.b.e.a_2 resolveAddress(Context context, Double rate, com.tencent.c.b.e.a_2 req) {
		return null;
	}
}
