/*
 * Sends signed form POST requests, builds signed GET URLs and downloads files for the endpoints
 * listed in ApiUrls. Each request adds the common fields tphone, tsign, source and customerId,
 * then a sign field. The sign is Md5Util.signParams applied to "key=value" pairs joined by "&",
 * with image fields left out. There are two paths. In the first, the caller uses addParam and then
 * post or buildUrl; these sign the fields of paramMap in sorted key order. In the second, postForm
 * takes parallel arrays and signs them in array order, followed by the common fields. An instance
 * keeps adding to its paramMap, and addParam replaces a value whose key is already present.
 */
package com.jalrivia.dz.config;

import com.b.a.c_2;
import com.b.a.d.f;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.DateUtils;
import com.jalrivia.dz.util.ImageFileUtils;
import com.jalrivia.dz.util.LogUtil;
import com.jalrivia.dz.util.Md5Util;
import com.jalrivia.dz.util.PrefsUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignedRequest<T>
{

	/********** 一些静态的方法 **********/

	/** 用校正时间差后的当前时间、手机号和token生成tsign */
	public static String buildTimeSign(String mobilephone) {

		// Used only when DateUtils.formatMillis throws ParseException. It then formats the device
		// time without the stored offset.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");

		long currentTime = DateUtils.getMillis(new Date(System.currentTimeMillis()));

		// 读取保存的时间差
		PrefsUtil pref = new PrefsUtil();
		// The stored offset is text in milliseconds, and blank means zero. Long.parseLong throws
		// NumberFormatException for non-numeric text, and nothing here catches it.
		String time = pref.getPrefString( "timeDifference", PrefsUtil.configPref);
		// 取出来要计算的时间差
		Long timeDifference = 0L;
		if( !CommonUtils.isBlank( time)){
			timeDifference = Long.parseLong( time);  // 取出来要计算的时间差
		}
		// For example, an offset of "3600000" moves a device time of 09:30 to 10:30, so the hour
		// field formats as 10.
		currentTime = currentTime + timeDifference;

		String formatDate;
		try {
			//对当前时间加上时间差
			formatDate = DateUtils.formatMillis(currentTime, "yyyyMMddHH");
		} catch (ParseException e) {
			formatDate = format.format(new Date());
		}

		String appToken = "";
		if (!CommonUtils.isBlank(UserInfoEntity.getInstance().getToken())) {
			appToken = UserInfoEntity.getInstance().getToken();
		}
		// With no token the braces stay, so the hashed text is formatDate + phone + "{}". A blank
		// phone simply drops out.
		String tsign = formatDate + mobilephone + "{" + appToken + "}";
		try {
			tsign = Md5Util.md5(tsign);
		} catch (Exception e) {
			tsign = "";
			e.printStackTrace();
		}
		return tsign;
	}

	/** 构造签名串 */
	public static String buildSignedParams( Map params, String[] key, String... value) {

		String sign = "";
		try {
			// 理论上如果长度不一样该方法会报错
				int j = 0;
				// Key and value are matched by position j. An exception here, such as a key array
				// shorter than value, skips to the catch and leaves sign unhashed.
				for (String val : value) {

					// 筛选掉一些参数不加入签名
					if (!"picture".equals(key[j]) && !"imgbase".equals(key[j])
							&& !"head".equals(key[j]) && !"image".equals(key[j])
							&& !"imgbase1".equals(key[j]) && !"imgbase2".equals(key[j])
							&& !"imgbase3".equals(key[j]) && !"imgbase4".equals(key[j])) {

						// Each kept pair is prefixed with "&". For example, keys {id, token} with
						// values {5, t} build "&id=5&token=t".
						sign += "&" + key[j] + "=" + val;
					}
					j++;
				}

			// 增加全参数的签名串
			if(params != null) {
				// These entries are added after the array pairs, in the map's iteration order. For
				// a HashMap that order follows hashing, not insertion.
				for (Map.Entry e : (Set<Map.Entry>) params.entrySet()) {

					sign = sign + "&" + (String) e.getKey() + "=" + (String) e.getValue();
				}
			}

			// Removes the leading "&". If nothing was added, substring throws on the empty string,
			// the catch swallows it, and "" is returned.
			sign = sign.substring(1);
			sign = Md5Util.signParams(sign);
		} catch (Exception e) {
		}
		LogUtil.logDebug("sign===" + sign);
		return sign;
	}

	private f formParams = new f();
	/**
	 * A TreeMap keeps the keys sorted, so buildSign and buildUrl read them alphabetically. Putting
	 * a key again replaces its value.
	 */
	public Map<String,String> paramMap = new TreeMap<String, String>();

	public SignedRequest addParam( String key, String param)
	{
		if(formParams != null) {
			// A blank value is stored as "", so every added key still appears in the signature and
			// in the request.
			if (CommonUtils.isBlank(param) == false) {
				paramMap.put(key, param);
				this.formParams.b(key, param);
			}else{
				paramMap.put(key, "");
				this.formParams.b(key, "");
			}
		}

		return this;
	}

	/************** 基于全参数构造签名 **************/
	public String buildSign() {

		String sign = "";
		try {
			if(paramMap != null) {
				// Walks the keys in sorted order, with case-sensitive comparison. The common
				// fields sort as customerId, source, tphone, tsign wherever they fall among the
				// caller's keys.
				for (String key : paramMap.keySet()) {
					// 筛选掉一些参数不加入签名
					if (!"picture".equals(key) && !"imgbase".equals(key)
							&& !"head".equals(key) && !"image".equals(key)
							&& !"imgbase1".equals(key) && !"imgbase2".equals(key)
							&& !"imgbase3".equals(key) && !"imgbase4".equals(key)) {

						String param = paramMap.get(key);
						sign += "&" + key + "=" + param;
					}
				}
				sign = sign.substring(1);
				LogUtil.logDebug("准备转换的sign===" + sign);
				sign = Md5Util.signParams(sign);
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return sign;

	}


	// postForm 请求返回的 handler
	private com.b.a.d.c<T> call;

	public String url;
	/** 封装后的post请求，只需要先添加原传参数，会自动加上tsign,source,tphone,customerId和sign参数，
	 * 生成签名时会过滤掉所有的上传文件字段，请注意
	 * @param url
	 * @param callback
	 * @param <T>
	 */
	public <T> void post(final String url,final BaseHttpCallback<T> callback) {

		// Each guard returns without calling the callback. Only the no-network case tells the
		// user, through showErrorToast.
		if(callback == null) return ;
		if(formParams == null) return ;
		if(CommonUtils.isBlank(url)) return ;
		if(callback.context == null) return ;
		if(CommonUtils.isNetworkAvailable(callback.context) == false){
			callback.showErrorToast();
			return ;
		}


		callback.setRequestParams(this);
		// If the last path segment is exactly "android", "web_v2/" is removed from the base URL
		// before the path is appended.
		if("android".equals(url.substring(url.lastIndexOf("/") + 1 ))){
			this.url = ApiClient.fullBaseUrl.replace( "web_v2/", "") + url;
		}else{
			this.url = ApiClient.fullBaseUrl + url;
		}

		c_2 httpClient = new c_2();

		// 处理一些必传的参数
		String mPhone = "";
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()
				|| !CommonUtils.isBlank(UserInfoEntity.getInstance().getToken())) {
			mPhone = UserInfoEntity.getInstance().getMobilephone();
		}
		// mPhone stays "" unless the user is logged in or a token exists. The same mPhone goes
		// into both tsign and tphone.
		String mTsign = buildTimeSign(mPhone);
		//处理来源参数
		addParam( "tsign", mTsign);
		addParam( "source", "3");
		addParam( "tphone", mPhone);
		//处理客户参数
		addParam("customerId", OemSetting.getInstance().getVersion());

		// 在添加必传的基本参数后,整理所有参数的签名
		String sign = buildSign();
		// The sign must be computed after the four common fields are added and before sign itself
		// is added. Otherwise the signature would miss fields or cover its own value.
		addParam("sign", sign);

		LogUtil.logDebug("request_url:" + this.url);
		LogUtil.logDebug("request_params:"+paramMap+"sign:"+sign+"  source:"+"3"+" tphone:"+mPhone+" tsign:"+mTsign);

		httpClient.a(com.b.a.d.b.d.POST, this.url, formParams, callback);

	}

	/**
	 * 封装后的post请求，可以传参签名KEY，必须与收集的参数顺序一致，please see {@link ApiUrls ApiUrls.java文件},
	 * 根据传参自动生成tsign,source,tphone,customerId和sign参数
	 * @param url
	 * @param key		签名的参数 顺序
	 * @param value		签名的参数 加入到参数表中的value
	 * @param callback
	 * @param <T>
	 */
	public <T> void postForm(final String url, final String[] key,
			 		final String[] value, final BaseHttpCallback<T> callback) {
		try {

			if (callback == null) return;
			if (callback.context == null) return;
			if (CommonUtils.isNetworkAvailable(callback.context) == false) {
				callback.showErrorToast();
				return;
			}

			// 如果url最后一段是android，就去掉host中的web_v2/
			String signUrl = "";
			if("android".equals(url.substring(url.lastIndexOf("/") + 1 ))){
				signUrl = ApiClient.fullBaseUrl.replace( "web_v2/", "") + url;
			}else{
				signUrl = ApiClient.fullBaseUrl + url;
			}

			// This local object hides the field, and postForm never touches paramMap. Anything
			// added through addParam on this instance is not sent by this method.
			f formParams = new f();

			/* 设置post的参数 */
			c_2 httpClient = new c_2();

			// 传入的参数
			if (key != null && key.length > 0) {
				for (int i = 0; i < key.length; i++) {

					// value is indexed by the length of key. A shorter value array throws, the
					// outer catch takes it, and nothing is sent.
					if (CommonUtils.isBlank(value[i]) == false) {
						formParams.a(key[i], value[i]);

					} else {

						// 如果某个值为空串也加上
						formParams.a(key[i], "");
					}
				}
			}

			// 处理一些必传的参数
			String mPhone = "";
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed()
					|| !CommonUtils.isBlank(UserInfoEntity.getInstance().getToken())) {
				mPhone = UserInfoEntity.getInstance().getMobilephone();
			}
			String mTsign = buildTimeSign(mPhone);
			// 待加密的字段
			formParams.a("tphone", mPhone);
			formParams.a("tsign", mTsign);
			formParams.a("source", "3");
			//处理客户参数
			formParams.a("customerId", OemSetting.getInstance().getVersion());

			// The common fields are passed to buildSignedParams in a HashMap, so they are signed
			// after the caller's pairs.
			Map<String,String> paramsMap = new HashMap<String, String>();
			paramsMap.put("tsign", mTsign);
			paramsMap.put("source", "3");
			paramsMap.put("customerId", OemSetting.getInstance().getVersion());
			paramsMap.put("tphone", mPhone);

			String sign = buildSignedParams( paramsMap, key, value);
			formParams.a("sign", sign);

			LogUtil.logDebug("request_url:" + url);
			LogUtil.logDebug("request_params:"+formParams.d().toString());

			// Keeps the handle returned by the client in the call field.
			call = httpClient.a(com.b.a.d.b.d.POST, signUrl, formParams, callback);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/***
	 * get方式的请求，也基于签名构造,传入url参数, 最后完成的url是 ApiClient.fullBaseUrl +url+有签名的get参数串
	 * @param url
	 * @param <T>
	 */
	public <T> String buildUrl( String url) {
		StringBuffer sb =new StringBuffer();
		sb.append(ApiClient.fullBaseUrl + url + "?");

		UserInfoEntity.getInstance().getToken();
		// Unlike post and postForm, the phone is read whether or not the user is logged in.
		String mPhone = UserInfoEntity.getInstance().getMobilephone();

		String mTsign = buildTimeSign(mPhone);
		addParam( "tsign", mTsign);
		addParam("source", "3");
		addParam("tphone", mPhone);

		String sign = buildSign();
		addParam("sign", sign);
		// customerId 在签名之后加入，不参与签名
		addParam("customerId", OemSetting.getInstance().getVersion());

		// 构造一个get请求串
		String paramsStr = "";
		String paramValue = "";
		// paramMap is sorted, so sign and customerId appear in key order in the URL, not in the
		// order they were added.
		for( String key : paramMap.keySet()){
			paramValue = paramMap.get(key);
			try {
				// Values are URL-encoded as UTF-8, but keys are not. The signature was built from
				// the raw values before encoding.
				paramValue = URLEncoder.encode(paramValue, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			paramsStr += "&" + key + "=" + paramValue;
		}
		sb.append( paramsStr.substring(1));

		return sb.toString();
	}

	/**
	 * 下载图片文件
	 * @param url
	 * @param callback
	 * @param <T>
	 */
	public <T> void downloadFile( final String url,final BaseHttpCallback<File> callback) {
		try {

			if (callback == null) return;
			if (callback.context == null) return;
			if (CommonUtils.isNetworkAvailable(callback.context) == false) {
				callback.showErrorToast();
				return;
			}

			c_2 httpClient = new c_2();
			// Saves to ImageFileUtils.imageDir under the current time in milliseconds with a
			// ".jpg" suffix, whatever the downloaded content is.
			httpClient.a( url, ImageFileUtils.imageDir + System.currentTimeMillis() + ".jpg" , callback);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
