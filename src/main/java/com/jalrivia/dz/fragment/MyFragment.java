/*
 * Drives the "my" tab. onCreateView inflates the layout, builds the share popup and image loader,
 * then calls initViews, which binds the views, hides entries per OemSetting flags, routes every
 * entry to onClick and posts the delayed menu broadcast. On each onResume, a logged-in user's
 * profile is requested with this fragment as the callback, and onSuccess parses it and redraws.
 * Otherwise the logged-out view is shown. Results from the settings and user-info screens come
 * back through onActivityResult, which re-requests the profile via UserInfoCallback. A broadcast
 * receiver is registered on the application context in onStart and removed in onDestroy.
 */
package com.jalrivia.dz.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.EmergencyPhoneActivity;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.MessageCenterActivity;
import com.jalrivia.dz.activity.MyAccountManageActivity;
import com.jalrivia.dz.activity.MyElectricizeRecordActivity;
import com.jalrivia.dz.activity.MyFavsActivity;
import com.jalrivia.dz.activity.MyPreferenceSettingActivity;
import com.jalrivia.dz.activity.MySettingActivity;
import com.jalrivia.dz.activity.MySubscribeAcitivity;
import com.jalrivia.dz.activity.MyUserSettingActivity;
import com.jalrivia.dz.activity.OwnerAuthenticationActivity;
import com.jalrivia.dz.activity.RecommendedPrizeActivity;
import com.jalrivia.dz.activity.UploadElectricActivity;
import com.jalrivia.dz.activity.WeOrDirectionActivity;
import com.jalrivia.dz.activity.callback.LifecycleCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.util.ResponseCallback;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ShareEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;

import java.util.Observable;
import java.util.Observer;

@SuppressLint("ValidFragment")
public class MyFragment extends Fragment implements View.OnClickListener,
		ResultCallback, ResponseCallback, Observer {	
	// 页面显示视图
	private ImageView avatarImage;//头像视图
	private TextView loginPromptText;//显示“登录”提示信息的文本
	private TextView nicknameText;//显示用户呢称的文本
	private TextView mobileText;//显示手机号的文本
	public TextView energyText; //剩余电量
	private LinearLayout userSettingLayout;//“个人信息”栏目
	private LinearLayout contentLayout;//登录后的用户栏目列表（不包括顶部的个人信息栏目）
	private LinearLayout favoritesLayout;//“我的收藏”栏目
	public LinearLayout messageLayout;//“消息中心”栏目
	private LinearLayout subscribeLayout;//“我的预定”栏目
	private LinearLayout recordLayout;//“充电记录”栏目
	private RelativeLayout uploadLayout;//“发现充电桩”栏目
	private RelativeLayout prizeLayout;//“推荐有奖栏目”
	private RelativeLayout preferenceLayout;//“偏好设置”栏目
	private RelativeLayout emergencyPhoneLayout;//“应急电话”
	private LinearLayout authLayout;//“我要报装”栏目
	private TextView auditText;//我要报装状态描述
	public TextView contentText;//充电桩数量描述
	private RelativeLayout accountLayout;//“我的账户”栏目
	public ImageView authIcon;//我要报装的审核状态图示
	private RelativeLayout guideLayout;//“操作指引”栏目
	private ImageButton settingButton;//设置按钮
	public TextView hintText;

	private a_2 imageLoader;//网络图片加载类
	
	boolean infoUpdated=false;

	private LifecycleCallback mainCallback;//生命周期回调对象，用于初始化底部栏

	private CharSequence placeholder = "";//菜单下面的站位文本
	
	/**
	 * Its handleMessage ignores all messages, so this handler only runs posted Runnables such as
	 * MenuDialogTask.
	 */
	private Handler handler = new MyFragmentHandler(this);
	SharePopup shareHelper;
	View rootView;
	Context context;
	/**
	 * Updated only when a click is accepted, so the 800 ms window is measured from the last
	 * accepted click.
	 */
	private long lastClickTime=0;//上一次按键的时间，用于连续点击过滤

	/**
	 * A null value means nothing is registered; onStart and onDestroy keep this field in step with
	 * the registration.
	 */
	private JpushInfoReceiver receiver = null;
	
	/**
	 * ReloadHandler reruns initViews when it receives a message whose what is 1.
	 */
	private Handler refreshHandler = new ReloadHandler(this);
	
	/**
	 * Filled by ShareGiftCallback from the share-gift response.
	 */
	ShareEntity shareInfo;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_tab_my, container, false);
		// onClick casts this context to Activity and FragmentActivity, so it must be an activity
		// instance or those casts throw.
		context=rootView.getContext();
		shareHelper = new SharePopup(context);
		
		// Kept across view recreation, since the fragment instance outlives its view.
		if(imageLoader == null){
			imageLoader = new a_2(context);
		}

		initViews();
		
		return rootView;
	}

	//从服务器加载额外的信息：1为用户信息，2为分享信息
	private void requestData(int requestType){
		// Request type 1 fetches the profile and chains InfoUpdateCallback through
		// UserInfoCallback. Type 2 fetches share-gift data for ShareGiftCallback. Any other value
		// does nothing.
		switch(requestType){
		case 1:{
			UserInfoCallback callback=new UserInfoCallback(this);
			UserApi api=new UserApi();
			api.getProfile(context, callback);
		}
			break;
		case 2:{
			ShareGiftCallback callback=new ShareGiftCallback(this);
			RequestTask<Void, Void, String> task=new RequestTask<>(callback,ApiUrls.shareGiftUrlParams(),context,false);
			task.execute();
		}
			break;
		
		}
	}

	//初始化程序视图
	private void initViews() {
		nicknameText = (TextView) rootView.findViewById(R.id.nickname_text);
		mobileText = (TextView) rootView.findViewById(R.id.mobile_text);
		loginPromptText = (TextView) rootView.findViewById(R.id.nickname_prompt_text);
		avatarImage = (ImageView) rootView.findViewById(R.id.avatar_image);
		userSettingLayout = (LinearLayout) rootView.findViewById(R.id.user_setting_layout);
		guideLayout = (RelativeLayout) rootView.findViewById(R.id.guide_layout);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
		settingButton = (ImageButton) rootView.findViewById(R.id.setting_button);

		//栏目列表初始化
		favoritesLayout = (LinearLayout) rootView.findViewById(R.id.favorites_layout);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.message_layout);
		subscribeLayout = (LinearLayout) rootView.findViewById(R.id.subscribe_layout);
		accountLayout = (RelativeLayout) rootView.findViewById(R.id.account_layout);
		contentText=(TextView) rootView.findViewById(R.id.content_tv);
		recordLayout = (LinearLayout) rootView.findViewById(R.id.record_layout); 		
		uploadLayout = (RelativeLayout) rootView.findViewById(R.id.layout_upload);
		// An OemSetting flag of 1 hides both the entry and its divider line; any other value
		// leaves both visible.
		if(OemSetting.getInstance().getHideDiscoverStake() == 1){
			uploadLayout.setVisibility(View.GONE);
			rootView.findViewById(R.id.line_upload).setVisibility(View.GONE);
		}
		prizeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_shares);
		if(OemSetting.getInstance().getHideRecommendedPrize() == 1){
			prizeLayout.setVisibility(View.GONE);
			rootView.findViewById(R.id.line_shares).setVisibility(View.GONE);
		}
		preferenceLayout = (RelativeLayout) rootView.findViewById(R.id.preference_layout);
		authLayout = (LinearLayout) rootView.findViewById(R.id.requirement_layout);
		auditText = (TextView) rootView.findViewById(R.id.audit_text);
		energyText=(TextView)rootView.findViewById(R.id.energy_id);
		hintText=(TextView)rootView.findViewById(R.id.record_tv);
		authIcon=(ImageView) rootView.findViewById(R.id.auth_icon);
		
		emergencyPhoneLayout = (RelativeLayout) rootView.findViewById(R.id.layout_emergency_phone);
		//隐藏应急电话
        if(OemSetting.getInstance().getHideEmergencyPhone() == 1){
            emergencyPhoneLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.line_emergency_phone).setVisibility(View.GONE);
        }
		// Every entry sends its clicks to this fragment's onClick, which dispatches by view id.
		authLayout.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		emergencyPhoneLayout.setOnClickListener(this);
		uploadLayout.setOnClickListener(this);
		prizeLayout.setOnClickListener(this);
		preferenceLayout.setOnClickListener(this);
		favoritesLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		subscribeLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		userSettingLayout.setOnClickListener(this);
		guideLayout.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		
		// Each call, including every reloadViews, posts another MenuDialogTask, so the menu
		// broadcast is sent again 500 ms later.
		handler.postDelayed(new MenuDialogTask(this), 500);
		
		updateAuditStatus();
	}
	
	//更新审核状态描述
	private void updateAuditStatus(){
		// Audit codes map as -1 unverified, 0 under review, 1 verified and 2 failed. Any other
		// code leaves the previous text, and a logged-out user gets empty text.
		if(UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			switch(UserInfoEntity.getInstance().getAudit()){
			case -1:
				auditText.setText("未认证");
				break;
			case 0:
			    auditText.setText("审核中");
				break;
			case 1:
		       auditText.setText("已认证");
			    break;
			case 2:
			    auditText.setText("审核失败");
			    break;
			}
		}else{
			auditText.setText("");
		}
	}

	//刷新用户信息视图
	public void refreshUserInfo(){
		// A blank nickname is shown as an empty string.
		nicknameText.setText(CommonUtils.isBlank(UserInfoEntity.getInstance().getNickName())?"":UserInfoEntity.getInstance().getNickName());
		String mobile=UserInfoEntity.getInstance().getMobilephone();
		mobileText.setText(UserInfoEntity.getInstance().getMobilephone());
		// The avatar URL is fullBaseUrl, then "web_v2/", then the relative path from the profile.
		imageLoader.a(avatarImage,ApiClient.fullBaseUrl+"web_v2/" + UserInfoEntity
				.getInstance().getUrl());
		// The certification icon shows only when the profile status is 1.
		authIcon.setVisibility(1==UserInfoEntity.getInstance().getStatus()?View.VISIBLE:View.GONE);
		// Uses the host activity stored in onAttach, so this must not run before the fragment is
		// attached.
		mainCallback.onAttach();
		// Energy is shown only when a mobile number is present.
		if(UserInfoEntity.getInstance().getMobilephone()==null){
			energyText.setText("");
			}else{
				energyText.setText(UserInfoEntity.getInstance().getEnergy()) ;}
		// Any profile refresh ends in the logged-in layout.
		showLoggedIn();
	}
	//显示退出登录视图
	public void showLoggedOut(){
		// The nickname and mobile texts keep their previous values; only the list, content text,
		// avatar, energy and icon are cleared or hidden.
		contentLayout.setVisibility(View.GONE);
		loginPromptText.setVisibility(View.VISIBLE);

		avatarImage.setImageBitmap(null);
		energyText.setText("");
		
		contentText.setVisibility(View.GONE);
		
		this.authIcon.setVisibility(View.GONE);
	}
	
	//显示登录后视图
	public void showLoggedIn(){
		contentLayout.setVisibility(View.VISIBLE);
		loginPromptText.setVisibility(View.GONE);
		
		contentText.setVisibility(View.VISIBLE);
	}
	
	//跳转至登录界面
	public void goToLogin() {
		Intent intent = new Intent(context,LoginActivity.class);
		// Started from the fragment, so the result arrives in this fragment's onActivityResult
		// with code 1.
		startActivityForResult(intent, 1);
	}
   
	public void reloadViews(){
		initViews();
	}
	//结果返回回调，请求码：1登录，2设置，3、4修改用户信息，5消息中心
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful login is not handled here, because onResume fetches the profile when the
		// tab returns to the foreground.
		if (requestCode == 1) {
			if (resultCode == getActivity().RESULT_OK) {
				return;
			}
		}
		// After settings or user info (code 2), a logged-out user sees the logged-out view and a
		// logged-in user triggers a profile re-fetch.
		if (requestCode == 2) {
			if (resultCode == getActivity().RESULT_OK) {
				if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
					showLoggedOut();
				}else{
					requestData(1);
				}
				return;
			}
		}
		if (requestCode == 3 || requestCode == 4) {
			if (resultCode == getActivity().RESULT_OK) {
				requestData(1);
				return;
			}
		}
		if(requestCode==5){
			if (resultCode == getActivity().RESULT_OK) {
				requestData(1);
			}
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement LifecycleCallback, or this cast throws
		// ClassCastException.
		mainCallback=(LifecycleCallback) activity;
	}

	/**
	 * 个人中心栏目点击事件处理
	 */
	@Override
	public void onClick(View v) {
		// Debounce example: a tap at 1000 ms is accepted, a tap at 1500 ms is ignored, and a tap
		// at 1900 ms is accepted because 900 ms have passed since 1000.
		if((System.currentTimeMillis()-lastClickTime)<800L) {
			return;
		}else{
			lastClickTime=System.currentTimeMillis();
		}
		switch(v.getId()){
		case R.id.setting_button:
			// The settings button must also pass CommonUtils.isFastClick on top of the 800 ms
			// filter.
			if(CommonUtils.isFastClick()){
				return;
			}
			// Request code 2 lets onActivityResult switch to the logged-out view after a logout in
			// settings.
			startActivityForResult(new Intent(context,MySettingActivity.class), 2);
			break;
		case R.id.guide_layout:
			Intent intent4 = new Intent(context,WeOrDirectionActivity.class);
			intent4.putExtra("title", "操作指引");
			intent4.putExtra("operType", 2);
			startActivity(intent4);
			break;
		case R.id.user_setting_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				// goToLogin starts the login screen from this fragment, while some other entries
				// start it from the host activity, whose own onActivityResult then gets code 1.
				goToLogin();
				return;
			}
			startActivityForResult(new Intent(context,MyUserSettingActivity.class),2);
			 }
			break;	
		case R.id.favorites_layout:{	
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				goToLogin();
				return;
			}
			Intent intent =new Intent(context,MyFavsActivity.class);
			// REORDER_TO_FRONT brings an existing instance of the screen forward instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			};
			break;
		case R.id.message_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent loginIntent = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(loginIntent,1);
				return;
			}
			Intent intent =new Intent(context,MessageCenterActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			((FragmentActivity) context).startActivityForResult(intent, 5);

			break;
		}
		case R.id.record_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent loginIntent = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(loginIntent,1);
				return;
			}
			Intent intent = new Intent(context,MyElectricizeRecordActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;
		}
		case R.id.layout_upload:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent loginIntent = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(loginIntent,1);
				return;
			}
			Intent intent = new Intent(context,UploadElectricActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;
		}
		case R.id.layout_shares:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent loginIntent = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(loginIntent,1);
				return;
			}
			Intent intent = new Intent(context,RecommendedPrizeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;
		}
		case R.id.preference_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent loginIntent = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(loginIntent,1);
				return;
			}
			Intent intent = new Intent(context,MyPreferenceSettingActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;
		}
		case R.id.subscribe_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				goToLogin();
				return;
			}
			Intent intent =new Intent(context,MySubscribeAcitivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;	
		}
		case R.id.account_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				goToLogin();
				return;
			}
			Intent intent = new Intent(context,MyAccountManageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
			break;	
		}
		case R.id.requirement_layout:{
			if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
				Intent intent2 = new Intent(context,LoginActivity.class);
				((Activity) context).startActivityForResult(intent2,1);
			}else{
				Intent intent3 = new Intent(context,OwnerAuthenticationActivity.class);
				intent3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// The certification screen receives type 1 and the current audit code.
				intent3.putExtra("type", 1);
				intent3.putExtra("audit", UserInfoEntity.getInstance().getAudit());
				context.startActivity(intent3);
			}
			
			break;	
		}
		case R.id.layout_emergency_phone:{
			// Emergency phone is the only entry here that opens without a login check.
			Intent intent=new Intent(context, EmergencyPhoneActivity.class);
			context.startActivity(intent);
			break;
		}
		default:;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		if(receiver != null){
			// Unregisters on the same application context used in onStart.
			context.getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onError(String content) {
		// Handles failures of the profile request made in onResume, passing no message text.
		ErrorHandler.handleResponseWithCallback(content, context, null, this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with b_2.a in onResume under the same "fragmentMy" key.
		b_2.b("fragmentMy");
		if(shareHelper != null){
			// Closes any share popup opened by ShareGiftCallback when the tab pauses.
			shareHelper.dismissAll();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			UserApi api=new UserApi();
			// This fragment's own onSuccess handles the result, which does not chain the
			// InfoUpdateCallback request that UserInfoCallback sends.
			api.getProfile(context, this);
		}else{
			mainCallback.onAttach();
			showLoggedOut();
		}
		// Runs at once with the cached audit code, and runs again in onSuccess after fresh data
		// arrives.
		updateAuditStatus();
		b_2.a("fragmentMy");
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(receiver == null){
			receiver = new JpushInfoReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.jalrivia.dz.third.jpush.my.jpush.info.hint");
			context.getApplicationContext().registerReceiver(receiver, filter);
		}
	}
	
	@Override
	public void onSuccess(String content) {
		// Parses the response into the UserInfoEntity singleton, which refreshUserInfo then reads.
		JsonAnalysis.parseUserInfo(content);
		refreshUserInfo();
		updateAuditStatus();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void update(Observable observable, Object data) {
	}
	
}
