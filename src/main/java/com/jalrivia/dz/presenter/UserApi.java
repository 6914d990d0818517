/*
 * Entry point for user-domain requests. Each method wraps the caller's UI callback in one response
 * adapter and hands it to ApiRequests, either through the shared api instance or through its
 * static loaders. The input-checking methods share one order: a blank value calls onClearAll, a
 * value failing isPhoneNumber calls onRefreshList, and only a value that passes both is sent. The
 * api field is static but set only in the constructor, so getUserInfo and getProfile need a
 * UserApi to have been created first.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ChargeDetailCallback;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.activity.callback.MessageCallback;
import com.jalrivia.dz.activity.callback.NoticeCallback;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.activity.callback.UploadCallback;
import com.jalrivia.dz.net.ApiRequests;
import com.jalrivia.dz.util.CommonUtils;

import java.util.List;

/**
 * Domain: User
 */
public class UserApi {

    /**
     * Domain and API
     */
    private static ApiRequests api;

    /**
     * Every construction replaces the static api for all callers, including the static methods.
     */
    public UserApi() {
        api = new ApiRequests();
    }

    /**
     * The listener is built with the dialog flag false, unlike most adapters here; the request
     * sent is checkVersion.
     */
    public static void getUserInfo(Context context, PageCallback pageCallback){
        ListenerRequestCallback listenerRequestCallback = new ListenerRequestCallback(false, context, pageCallback);
        api.checkVersion(listenerRequestCallback);
    }

    public static void loginUser(Context context, PageCallback loginCallback,
                 final String userName, final String nickName, final String email, final String platformCode) {

        // A blank email is allowed and skips the format check. Only a non-blank email that isEmail
        // rejects stops the request, and the page is then told through onPageStart rather than
        // onError.
        if (CommonUtils.isBlank(email) || CommonUtils.isEmail(email)) {
            LoginCallback callback = new LoginCallback(userName, email, nickName, loginCallback);
            ApiRequests.loadByFourParams(context, callback, userName, nickName, email, platformCode);
        } else {
            loginCallback.onPageStart();
        }
    }

    /**
     * Sends the same checkVersion request as getUserInfo, but answers a ResultCallback through
     * SuccessRequestCallback.
     */
    public static void getProfile(Context context, ResultCallback resultCallback){
        SuccessRequestCallback successRequestCallback = new SuccessRequestCallback(false, context, resultCallback);
        api.checkVersion(successRequestCallback);
    }

    /**
     * A blank code calls onClearAll, a code failing isPhoneNumber calls onRefreshList, and only a
     * code that passes is sent through loadBySingleParam.
     */
    public static void checkNonEmpty(TerminalCallback terminalCallback, Context context, String code) {
     if (CommonUtils.isBlank(code)) {
            terminalCallback.onClearAll();
        } else {
            if (!CommonUtils.isPhoneNumber(code)) {
                terminalCallback.onRefreshList();
            } else {
                CallbackForwarder callback = new CallbackForwarder(terminalCallback);
                ApiRequests.loadBySingleParam(context, callback, code);
            }
        }
    }

    /**
     * No input checks here. Both codes go straight to loadByTwoParams, and NameCallback sends
     * errors to ErrorHandler.
     */
    public static void queryPair(TerminalCallback terminalCallback, Context context, String methodCode, String platformCode) {
       NameCallback nameCallback = new NameCallback(terminalCallback, context);
        ApiRequests.loadByTwoParams(context, nameCallback, methodCode, platformCode);
    }

    /**
     * Errors never reach resultCallback, because ForwardCallback routes them to ErrorHandler; the
     * caller learns only of success.
     */
    public static void queryByKey(ResultCallback resultCallback, Context context, String tradeCode) {

        ForwardCallback callback = new ForwardCallback(resultCallback, context);
        ApiRequests.loadWithKeyD(context, callback, tradeCode);

    }

    /**
     * The four strings go to loadByFourParams in this order, the same loader loginUser uses.
     * ForwardingCallback relays both outcomes to the PageCallback unchanged.
     */
    public static void loadWithFlags(Context context, PageCallback pageCallback, String expiredTimePos, String param1, String param2, String param3) {
        ApiRequests.loadByFourParams(context, new ForwardingCallback(pageCallback), expiredTimePos, param1, param2, param3);
    }

    /**
     * Uses the same blank-then-phone-number gate as checkNonEmpty, but a passing number goes to
     * loadWithTypeKey through CallbackForwarderTwo.
     */
    public static void validateAndQuery(TerminalCallback terminalCallback, Context context, String phoneNumber) {

        if (CommonUtils.isBlank(phoneNumber)) {
            terminalCallback.onClearAll();
        } else {
            if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                terminalCallback.onRefreshList();
            } else {
                CallbackForwarderTwo callback = new CallbackForwarderTwo(terminalCallback);
                ApiRequests.loadWithTypeKey(context, callback, phoneNumber);
            }
        }
    }

   /**
    * Only pageSize is checked. A blank pageSize calls onClearAll, while param and requestTime are
    * sent as given.
    */
   public static void queryTriple(TerminalCallback terminalCallback, Context context, String param, String requestTime, String pageSize) {
        if (CommonUtils.isBlank(pageSize)) {
            terminalCallback.onClearAll();
        } else {
            PassThroughCallback callback = new PassThroughCallback(terminalCallback);
            ApiRequests.loadByThreeParams(context, callback, param, requestTime, pageSize);
        }
    }

    /**
     * Blank input calls onClearAll and input failing isPhoneNumber calls onRefreshList. Otherwise
     * loadWithKeyC sends it with a PostCallback, whose errors go to ErrorHandler.
     */
    public static void validateAndPost(TerminalCallback terminalCallback, Context context, String email) {
      if (CommonUtils.isBlank(email)) {
            terminalCallback.onClearAll();
        } else {
            if (!CommonUtils.isPhoneNumber(email)) {
                terminalCallback.onRefreshList();
            } else {
                PostCallback callback = new PostCallback(terminalCallback, context);
                ApiRequests.loadWithKeyC(context, callback, email);
            }
        }
    }


    /**
     * This issues the same getRecordByStatus request as syncRecordStatus. RecordStatusCallback stores
     * the state and reports nothing back.
     */
    public void refreshRecordStatus(Context context){
        RecordStatusCallback statusCallback = new RecordStatusCallback(this, true, context);
        api.getRecordByStatus(statusCallback);
    }

    /**
     * The ChargeMapCallback is called only on failure; a successful response just updates stored
     * state.
     */
    public void syncRecordStatus(Context context, ChargeMapCallback chargeMapCallback) {
        ElectricizeStateCallback stateCallback = new ElectricizeStateCallback(this, true, context, chargeMapCallback);
        api.getRecordByStatus(stateCallback);
    }

    /**
     * The electricizeId is sent through submitContent, and ShareCallback returns the raw payload
     * to resultCallback for either outcome.
     */
    public void sendRequest(Context context, ResultCallback resultCallback, String electricizeId) {
        ShareCallback shareCallback = new ShareCallback(this, true, context, resultCallback);
        api.submitContent(shareCallback, electricizeId);
    }

    public void fetchPushNewsTypeTwo(MessageCallback messageCallback, Context context, int type){
        MessageListCallback messageListCallback = new MessageListCallback(this, true, context, messageCallback);
        api.getPushNewsTypeTwo(messageListCallback, type);
    }

    /**
     * The presenter UploadCallback is written out in full because the parameter type, imported
     * from the activity package, has the same simple name.
     */
    public void fetchShareDetail(UploadCallback uploadCallback, Context context, int shareId) {
        com.jalrivia.dz.presenter.UploadCallback callback = new com.jalrivia.dz.presenter.UploadCallback(this, true, context, uploadCallback);
        api.getShareDetail(callback, shareId);
    }

    /**
     * The same name clash applies here: the presenter MessageCallback wraps a NoticeCallback for
     * type-one news.
     */
    public void fetchPushNewsTypeOne(NoticeCallback noticeCallback, Context context, int type) {
        com.jalrivia.dz.presenter.MessageCallback messageCallback = new com.jalrivia.dz.presenter.MessageCallback(this, true, context, noticeCallback);
        api.getPushNewsTypeOne(messageCallback, type);
    }

    /**
     * type, pageNo and pageSize are passed to getNewestCharger unchanged as strings; results
     * return through ChargeListCallback as detail lists.
     */
    public void fetchChargeDetails(ChargeDetailCallback chargeDetailCallback, Context context,
                                    String type, String pageNo, String pageSize) {
        ChargeListCallback chargeListCallback = new ChargeListCallback(this, true, context, chargeDetailCallback);
        api.getNewestCharger(chargeListCallback, type, pageNo, pageSize);
    }

    /**
     * All three values must be non-blank, or onClearAll is called; num must then pass
     * isPhoneNumber, or onRefreshList is called. api.bindAccount takes codeVerify before the
     * callback and authToken last.
     */
    public void bindAccount(TerminalCallback terminalCallback, Context context, String num,
                                        String authToken, String codeVerify) {
        if (CommonUtils.isBlank(num) || CommonUtils.isBlank(authToken) || CommonUtils.isBlank(codeVerify)) {
            terminalCallback.onClearAll();
        } else {
            if (!CommonUtils.isPhoneNumber(num)) {
                terminalCallback.onRefreshList();
            } else {
               LoginTypeCallback loginTypeCallback = new LoginTypeCallback(this, false, context, terminalCallback);
                api.bindAccount(num, codeVerify, loginTypeCallback, authToken);
            }
        }
    }

    /**
     * phoneNumber, nickName and picUrl must be non-blank, but authToken is not checked before
     * sending. LoginFlowListener also receives this instance, phoneNumber and nickName.
     */
    public void loginFlow(TerminalCallback terminalCallback, Context context, String phoneNumber,
                                      String nickName, String picUrl, String authToken) {
        if (CommonUtils.isBlank(phoneNumber) || CommonUtils.isBlank(nickName) || CommonUtils.isBlank(picUrl)) {
            terminalCallback.onClearAll();
        } else {
            if (!CommonUtils.isPhoneNumber(phoneNumber)) {
                terminalCallback.onRefreshList();
            } else {
                ApiRequests.loadWithFourKeys(context, new LoginFlowListener(this, context, phoneNumber, nickName, terminalCallback), phoneNumber, nickName, picUrl, authToken);
            }
        }
    }

   /**
    * Local account data is cleared by LogoutSessionCallback only after the server reports success.
    */
   public void logoutSession(ResultCallback resultCallback, Context context) {
        LogoutSessionCallback logoutSessionCallback = new LogoutSessionCallback(this, true, context, resultCallback);
        api.logout(logoutSessionCallback);
    }

    /**
     * desc and imgs are passed to submitChargerInfo as given, and ListCallback returns the raw
     * response string to resultCallback.
     */
    public void submitChargers(ResultCallback resultCallback, Context context,
                                    String[] desc, List<String> imgs) {
        ListCallback listCallback = new ListCallback(this, true, context, resultCallback);
        api.submitChargerInfo(listCallback, desc, imgs);
    }

    public void loadSysParameters(ResultCallback resultCallback, Context context) {
        SimpleCallback simpleCallback = new SimpleCallback(this, true, context, resultCallback);
        api.getSysParameters(simpleCallback);
    }
}
