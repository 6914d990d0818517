/*
 * Splits an Alipay result string on ; and keeps the braced values of its resultStatus and result
 * parts. A getter returns null when its part never appears or the input is null.
 */
package com.jalrivia.dz.util;

/**
 * 解析支付宝返回文本 resultStatus={..};memo={..};result={..} 中的 resultStatus 与 result
 */
public class AlipayResultParser {
	private String resultStatus;
	private String result;

	public AlipayResultParser(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			}
			// The = in result= keeps resultStatus parts from matching here.
			if (resultParam.startsWith("result=")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// Examples: result={ok} gives ok, and result={} gives an empty string. A part with no }
		// gives an empty string, because end is -1.
		int end = content.lastIndexOf("}");
		if (!content.startsWith(prefix) || end < prefix.length()) {
			return "";
		}
		return content.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
