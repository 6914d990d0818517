/*
 * Handles JPush broadcasts by branching on the intent action. It saves the first registration id,
 * rebroadcasts custom messages, shows a payment prompt for type-4 notifications during charging,
 * and routes opened notifications to screens by their show value. When the payment is confirmed,
 * PayConfirmListener asks ElectricizeService for the charge record with this receiver as callback.
 * onJsonLoaded then opens the end-of-charge screen from the activity stored in currentActivity.
 */
package com.jalrivia.dz.third.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.jalrivia.dz.activity.ChargingActivity;
import com.jalrivia.dz.activity.EleEndInfoOperActivity;
import com.jalrivia.dz.activity.MainActivity;
import com.jalrivia.dz.activity.MessageCenterActivity;
import com.jalrivia.dz.activity.NewChargingActivity;
import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.app.ActivityLauncher;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.LogUtil;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.net.impl.PushApiImpl;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 接收器
 */
public class MyReceiver extends BroadcastReceiver implements ChargeListCallback {

	/**
	 * Set when the payment dialog is shown; onJsonLoaded and onError start screens and report
	 * errors through it, so it must be set before they run.
	 */
	Activity currentActivity;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The JSON extras string, which only the notification-received branch parses.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regid = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", regid);
			// Blank ids are ignored. A non-blank id is saved only when no dtoken is stored yet, so
			// the first id received is kept and later ones don't overwrite it.
			if (!CommonUtils.isBlank(regid)) {
				// 将极光SDK分配的regid保存
				SharedPreferences sPreferences = context.getSharedPreferences(
						"userinfo", Context.MODE_PRIVATE);

				// 当本地dtoken为空的时候，保存首次获得的dtoken
				String token = sPreferences.getString("dtoken", null);
				if (CommonUtils.isBlank(token)) {
					// commit writes synchronously. The same id goes into SystemEntity, and
					// LoginTask later sends it as the dtoken parameter.
					sPreferences.edit().putString("dtoken", regid).commit();
					SystemEntity.getinstance().setPhoneToken(regid);

					new PushApiImpl<>().cancel();
				}
			}
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			Bundle bundle1 = intent.getExtras();
			String extra = bundle1.getString(JPushInterface.EXTRA_EXTRA);
			
			Log.d("JPush", "标题：" + title
					+ "message:" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			 // Custom messages aren't turned into notifications here; forwardMessage rebroadcasts
			 // them inside the app.
			 forwardMessage(context,bundle);
		
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {

			JsonAnalysis json = new JsonAnalysis();
			JpushInfoEntity entity = json.parseJpushMessage(extras);
			if (entity == null) {
				return;
			}
			// Only msgType 4 goes on. The dialog also needs a current activity and an active
			// charging session, or the notification is ignored.
			if (entity.getMsgType() != 4) { // 只处理类型为4的消息
				return;
			}
			try {
				currentActivity = CommonUtils.getCurrentActivity();
				if (currentActivity == null
						|| !UserInfoEntity.getInstance().isWheTherAtElectricize()) {
					return;
				}
				// The listener carries this receiver and the entity, so tapping "确认支付" can load
				// the charge record and call back into onJsonLoaded.
				View.OnClickListener listener = new PayConfirmListener(this,entity);
				AlertDialogHelper.getInstance().showConfirm(listener, currentActivity,
						entity.getContent(), "取消", "确认支付");
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Bundle bundle2 = intent.getExtras();

			int notifactionId = bundle2
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String data = bundle2.getString(JPushInterface.EXTRA_EXTRA);

			LogUtil.logDebug("plush----------" + data);

			Intent intent5 = null;

			JsonAnalysis json = new JsonAnalysis();
			JpushInfoEntity entity = json.parseJpushMessage(data);
			if (entity != null) {
				// MainActivity is opened with CLEAR_TOP and SINGLE_TOP, which reuse an existing
				// instance and remove activities above it. NEW_TASK is required because a
				// receiver's context is not an activity.
				intent5 = new Intent(context, MainActivity.class);
				intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent5.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				// show picks the target: 0 the message center, 1 an app update broadcast, 2 the
				// charging list for the pushed ids, 3 the map screen, 4 the charging detail; other
				// values open nothing.
				switch (entity.getShow()) {
				case 0:
					context.startActivity(intent5); //跳转到首页
					ActivityLauncher activityLauncher = new ActivityLauncher();
					// MainActivity is started first, then the message center on top of it.
					activityLauncher.startActivityIfLoggedIn(context,	MessageCenterActivity.class); //调至到消息中心
					
					break;
				case 1:
					Intent intent1 = new Intent(context, MainActivity.class);
					intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1);
					// After MainActivity is brought up, a broadcast with this action is sent for
					// whichever receiver handles the app update.
					intent1 = new Intent("com.jalrivia.dz.activity.MainActivity.updateApp");
					context.sendBroadcast(intent1);
					break;
				case 2:
					context.startActivity(intent5); //跳转到首页
					ActivityLauncher ela = new ActivityLauncher();
					ela.addExtra("ids", entity.getIds());//充值编号过来
					// type "3" marks the launch as coming from a push.
					ela.addExtra("type", "3");//从jpush推送过来过来
					ela.startActivityIfLoggedIn(context,NewChargingActivity.class); //调至到充电桩列表
					break;
				case 3:
					intent1 = new Intent(context, MainActivity.class);
					intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1);
					intent1 = new Intent("com.jalrivia.dz.activity.FragmentGpsLocation.showActivity");//跳转到地图界面
					// Sent through the application instance rather than the receiver's context.
					ExampleApplication.getInstance().sendBroadcast(intent1);
					break;
				case 4:
					String id = entity.getId();
					// The charging screen opens only when the id is non-blank and equals the
					// current session's electricize id. For example, id "57" with electricizeId 57
					// opens it, while any other session opens nothing. Integer.parseInt throws
					// NumberFormatException for a non-numeric id.
					if (!CommonUtils.isBlank(id) && UserInfoEntity.getInstance().isWheTherAtElectricize()
							&& UserInfoEntity.getInstance().getElectricizeId() == Integer
									.parseInt(id)) {
						intent5 = new Intent(context, ChargingActivity.class);
						intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent5.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle entityBundle = new Bundle();
						entityBundle.putSerializable("jpushInfoEntity", entity);
						intent5.putExtras(entityBundle);
						context.startActivity(intent5);
					}
					break;
				default:
					break;
				}
				
			}
			// The notification is cleared whether or not its extras parsed.
			JPushInterface.clearNotificationById(context.getApplicationContext(), notifactionId);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			CommonUtils.showToast(context, "用户收到到RICH PUSH CALLBACK: " + extra);
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}

	}

	/**
	 * Rebroadcasts a custom message under an app-specific action with its text. The raw extras are
	 * added only when they parse as a non-empty JSON object; malformed JSON is dropped silently
	 * and the message is still sent.
	 */
	private void forwardMessage(Context context,Bundle bundle){
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent msgIntent = new Intent("com.jalrivia.dz.third.jpush.my.jpush.info.hint");
			msgIntent.putExtra("message", message);
			if (!CommonUtils.isBlank(extras) ) {
				try {
				   JSONObject extraJson = new JSONObject(extras);
					if (null != extraJson && extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			context.sendBroadcast(msgIntent);
	}

	@Override
	public void onJsonLoaded(CommonJson json) {
		// The callback object must be an ElectricizeRecordEntity or the cast fails. It is passed
		// whole to EleEndInfoOperActivity under the key "commonjson".
		ElectricizeRecordEntity entity = (ElectricizeRecordEntity) json.getObject();
		String time = entity.getTimeStr();
		String energy = entity.getEnergy() + " 能量块";
		String battery = entity.getBattery() + " kw.h";
		String totalAmount = entity.getMil();

		String data = time + "&" + energy + "&" + battery + "&" + totalAmount;

		Intent intent5 = new Intent(currentActivity, EleEndInfoOperActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("commonjson", entity);
		intent5.putExtras(bundle);
		intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		currentActivity.startActivity(intent5);
	}

	/**
	 * The remaining callbacks except onError do nothing for this receiver.
	 */
	@Override
	public void onJsonSaved(CommonJson json) {

	}

	@Override
	public void onListLoaded(List<Object> objectList) {

	}

	@Override
	public void onCountUpdated(int type, long count) {

	}

	@Override
	public void onSuccess(String successMessage) {

	}

	@Override
	public void onError(String errorMessage) {
		// Errors are reported against the activity captured when the dialog was shown.
		ErrorHandler.handleResponseWithCallback(errorMessage, currentActivity, null, null);
	}


}
