/*
 * Builds and sends form-encoded POST requests to the service and returns the response body as a
 * string, or null. sendPost resolves the URL from the shared fullBaseUrl and pairs caller keys
 * with values by position. It then appends the caller's phone, a time signature, a source, a
 * customer id and a sign computed over all of these, and hands the request to executePost.
 * executePost sends it with a new client and 30-second timeouts and returns the body only for
 * status 200. Each call is synchronous and blocks the calling thread until the server answers or a
 * timeout fires.
 */
package com.jalrivia.dz.config;

import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.LogUtil;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ApiClient {

  public static String mainUrl = "http://api.service.example/";
  public static String testUrl = "http://192.168.65.101:12306/";
  public static String localUrl = "http://10.0.0.142/";
  public static String devUrl = "http://10.0.0.220/";
  /**
   * Base for every request; it is public and non-final, so reassigning it redirects all later
   * calls.
   */
  public static String fullBaseUrl = mainUrl + ""; // 访问Url

  public static String sendPost(String apiServiceMethod, String[] paramsKey, String... paramsValue) {
    HttpPost httpPost = null;
    List<NameValuePair> nameValuePairs = new ArrayList<>();
    try {
      String url = "";
      // The last path segment picks the base: for a method such as "order/android" any "web_v2/"
      // piece is removed from the base URL before appending, otherwise the method is appended as
      // is.
      String android = apiServiceMethod.substring(apiServiceMethod.lastIndexOf("/") + 1);
      if ("android".equals(android)) {
        url = fullBaseUrl.replace("web_v2/", "") + apiServiceMethod;
      } else {
        url = fullBaseUrl + apiServiceMethod;
      }

      LogUtil.logDebugWithTag("请求结果:", "URL:" + url);
      httpPost = new HttpPost(url.trim());
      int i = 0;
      // Keys and values are paired by position, so paramsKey needs at least as many entries as
      // paramsValue; blank values are sent as empty strings.
      for (String s : paramsValue) {
        if (CommonUtils.isBlank(s)) {
          nameValuePairs.add(new BasicNameValuePair(paramsKey[i], ""));
        } else {
          nameValuePairs.add(new BasicNameValuePair(paramsKey[i], s));
        }
        LogUtil.logDebugWithTag("请求结果", "key：" + paramsKey[i] + ";paramsValue:" + s);
        i++;
      }
      String phone = "";
      // The phone is sent only when the user is logged in or holds a token; otherwise tphone is
      // empty and tsign is built from the empty string.
      if (UserInfoEntity.getInstance().isWheTherLoginSucceed() || !CommonUtils.isBlank(UserInfoEntity.getInstance()
        .getToken())) {
        phone = UserInfoEntity.getInstance().getMobilephone();
      }
      String tsign = SignedRequest.buildTimeSign(phone);
      nameValuePairs.add(new BasicNameValuePair("tphone", phone));
      nameValuePairs.add(new BasicNameValuePair("tsign", tsign));
      nameValuePairs.add(new BasicNameValuePair("source", "3"));
      nameValuePairs.add(new BasicNameValuePair("customerId", OemSetting.getInstance().getVersion()));

      Map<String, String> baseParams = new HashMap<>();
      baseParams.put("tsign", tsign);
      baseParams.put("source", "3");
      baseParams.put("customerId", OemSetting.getInstance().getVersion());
      baseParams.put("tphone", phone);

      // The sign is computed from the same fixed fields that were added to the form, together with
      // the caller's keys and values.
      String sign = SignedRequest.buildSignedParams(baseParams, paramsKey, paramsValue);

      nameValuePairs.add(new BasicNameValuePair("sign", sign));

    } catch (Exception ex) {
    }

    // If anything above threw, httpPost may still be null; executePost then fails inside its own
    // try and returns null.
    return executePost(httpPost, nameValuePairs);
  }

  private static String executePost(HttpPost httpPost, List<NameValuePair> nameValuePairs) {
    HttpClient httpClient = null;
    try {
      httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "utf-8"));
      httpClient = new DefaultHttpClient();
      HttpParams params = httpClient.getParams();
      params.setParameter(CoreProtocolPNames.USER_AGENT, "Custom user agent");
      // Connect and socket-read timeouts are both 30000 ms, so a server that stalls longer than
      // about 30 seconds makes the call return null.
      params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
      params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
      HttpResponse response = httpClient.execute(httpPost);
      // Any status other than 200 counts as failure and yields null, with the body left unread.
      if (response.getStatusLine().getStatusCode() == 200) {
        String result = EntityUtils.toString(response.getEntity());
        LogUtil.logDebugWithTag("请求结果：", result);

        // closeExpiredConnections() after shutdown() threw into the catch below, so even a 200
        // returned null; shutdown() alone closes the connections.
        httpClient.getConnectionManager().shutdown();
        return result;
      } else {
        httpClient.getConnectionManager().shutdown();
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.logDebugWithTag("result", "异常：" + e.toString());
      if (httpClient != null) {
        httpClient.getConnectionManager().shutdown();
      }
    } finally {
      com.b.a.f.c.a(null);
    }
    return null;
  }
}
