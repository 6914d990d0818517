/*
 * Pulls the memo text out of an Alipay result string; null input or no memo={...} part leaves it
 * null.
 */
package com.jalrivia.dz.third.alipay;

/**
 * 支付宝返回文本 resultStatus={..};memo={..};result={..} 中的 memo（提示信息）
 */
public class PayResult {
	private String message;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("memo={") && resultParam.endsWith("}")) {
				// memo={Paid} gives Paid; a later memo part overwrites an earlier one.
				message = resultParam.substring("memo={".length(), resultParam.length() - 1);
			}
		}
	}

	public String getMessage() {
		return message;
	}
}
