/*
 * Drives the startup screen. onCreate configures b_2, creates UserApi and ChargeMarkerManager,
 * binds the views, calls loadFavoriteStations with this activity as callback and stores the IMEI.
 * The callbacks then chain the steps. onMapListLoaded stores a list of pages and starts run() on a
 * new thread for each one in turn, and onEmptyState advances guideIndex until the list is
 * exhausted, after which loadChargeStations is called. onParamsReady opens MainActivity. Both
 * dialog callbacks run initUserInfo, which restores the saved session, picks a login path from the
 * saved loginType and caches the theme icon ids and resolution before loadStationDetail.
 * guidePages and guideIndex are shared between these callbacks and the worker threads.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.DialogCallback;
import com.jalrivia.dz.activity.callback.MapListCallback;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.activity.callback.ParamsCallback;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.ChargeMarkerManager;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.DialogListener;

import java.util.List;
import java.util.Map;

public class LogoActivity extends BaseActivity implements View.OnClickListener, ParamsCallback
, PageCallback, DialogCallback, MapListCallback, DialogListener, Runnable {

	//- Loading
	private FrameLayout frameLayout;

	//- Guide
	private RelativeLayout guideLayout;
	private ImageView adImage;
	private LinearLayout skipLayout;
	private TextView skipText;
	private String adUrl;
	private RelativeLayout webContainer;
	private WebView adWebView;
	private ImageButton closeButton;
	private FrameLayout splashContainer;

	//- Tools
	private UserApi userLoginManager;
	/**
	 * Every loading step on this screen goes through themeManager, with this activity passed as
	 * the callback.
	 */
	private ChargeMarkerManager themeManager;

	//- Data
	private Context context;
	private Activity activity;

	//- Handler
	private ParamsCallback callbackListener;
	/**
	 * This field, callbackListener and themeIconListener all refer to this activity.
	 * themeIconListener is the one handed to loadStationDetail.
	 */
	private DialogListener dialogListener;
	private MapListCallback themeIconListener;

	/**
	 * A GuideType of 0, which is also the default when the key is absent, reads the device id from
	 * TelephonyManager and saves it. Any other value reuses the saved "IMEI", or "" if none was
	 * saved. getDeviceId needs the phone-state permission.
	 */
	private void initImei() {
		//获取IMEI
		int isFirstInStation = getSharedPreferences("userinfo", Context.MODE_PRIVATE)
				.getInt("GuideType", 0);
		if (isFirstInStation==0) {
			TelephonyManager tm=(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
			String imei=tm.getDeviceId();
			getSharedPreferences("userinfo",  Context.MODE_PRIVATE)
			.edit().putString("IMEI", imei).commit();
			UserInfoEntity.getInstance().setImei(imei);
		}else{

			String imei=getSharedPreferences("userinfo",  Context.MODE_PRIVATE)
			.getString("IMEI", "");
			UserInfoEntity.getInstance().setImei(imei);
		}
	}
	
	private void initViews() {
		frameLayout = (FrameLayout) findViewById(R.id.viewLoading);
		guideLayout = (RelativeLayout) findViewById(R.id.layoutMainPage);
		adImage = (ImageView) findViewById(R.id.imgViewMainPage);
		skipLayout = (LinearLayout) findViewById(R.id.linearSkip);
		skipText = (TextView) findViewById(R.id.textViewSkip);
		webContainer = (RelativeLayout) findViewById(R.id.linearAd);
		adWebView = (WebView) findViewById(R.id.webViewAd);
		closeButton = (ImageButton) findViewById(R.id.btnBack);
		splashContainer= (FrameLayout) findViewById(R.id.splash_container);
		adImage.setOnClickListener(this);
		skipLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	private void initUserInfo() {
		//自动登录
		SharedPreferences shareUserInfo=getSharedPreferences("userinfo",
				Context.MODE_PRIVATE);
			UserInfoEntity.getInstance().setCarBrandId(shareUserInfo.getString("carBrandId", ""));
			// The token defaults to null when absent, while the other restored strings default to
			// "".
			UserInfoEntity.getInstance().setToken(shareUserInfo.getString("token", null));
			UserInfoEntity.getInstance().setMobilephone(shareUserInfo.getString("mobilephone", ""));
			String dToken= shareUserInfo.getString("dtoken","");
			SystemEntity.getinstance().setPhoneToken(dToken);
			String lastLoginType = getSharedPreferences("userinfo",  Context.MODE_PRIVATE).getString("loginType", "-1");
			// The saved type is parsed as an integer, so a non-numeric value would throw
			// NumberFormatException. "4", which LoginActivity writes, takes the
			// SystemEntity.getUserLogin path, and the default "-1" or any other number fetches
			// user info with this activity as callback.
			if (Integer.parseInt(lastLoginType) == 4) {
				SystemEntity.getUserLogin(this);
			} else {
				UserApi.getUserInfo(this, this);
			}
			// 加载主题图标
			if(CommonUtils.isBlank(getSharedPreferences("userinfo",
					Context.MODE_PRIVATE).getString("ThemeIconIds", ""))){
				// The icon ids are scanned only while the cached value is blank, so later launches
				// reuse the stored string. The resolution below follows the same rule.
				String themeIds = themeManager.scanThemeIcons(context);
				getSharedPreferences("userinfo", Context.MODE_PRIVATE)
				.edit().putString("ThemeIconIds", themeIds).commit();
			}
			if(CommonUtils.isBlank(getSharedPreferences("userinfo",
					Context.MODE_PRIVATE).getString("ThemeIconResolution", ""))){
				String resolution = CommonUtils.getScreenWidthLevel(activity);
				getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("ThemeIconResolution", resolution).commit();
			}
			// The ids are read back from preferences, so the value just cached on a first run is
			// the one sent.
			themeManager.loadStationDetail(context, themeIconListener, getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("ThemeIconIds", ""));
	}

	private int guideIndex = 0;

	/**
	 * Finishing after starting MainActivity keeps the back button from returning to this screen.
	 */
	private void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}
	//- Override Methods

	@Override
	public void onPageStart() {

	}

	@Override
	public void onParamsReady(Map<String, String> params) {
		goToMain();
	}

	@Override
	public void onPageEnd() {
		// This sets the login flag that LoginActivity.onPause checks before fetching user info.
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
	}

	@Override
	public void onEmptyState() {
		// Each step moves to the next page and starts run() again. For example, with 3 pages,
		// indexes 1 and 2 start new threads, and at index 3 loadChargeStations is called only if
		// splashContainer is GONE.
		guideIndex++;
		if(guideIndex<guidePages.size()){
			Thread thread = new Thread(this);
			thread.start();
		}else{
			if(splashContainer.getVisibility()==View.GONE){
				themeManager.loadChargeStations(context, this);
			}
		}
	}

	@Override
	public void onLoadComplete() {
		themeManager.loadChargeStations(context, this);
	}

	@Override
	public void onMapListLoaded(List<Map<String, String>> data) {
		// A null or empty list skips the downloads and goes straight to loadChargeStations.
		guidePages = data;
		guideIndex = 0;
		if (guidePages != null && guidePages.size() > 0) {
			new Thread(this).start();
			return;
		}
		themeManager.loadChargeStations(context, this);
	}

	@Override
	public void onDialogShow() {
		initUserInfo();
	}

	@Override
	public void onDialogHide() {
		initUserInfo();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgViewMainPage://- 广告图
				 // The ad page opens only when adUrl is set. LOAD_CACHE_ELSE_NETWORK uses a cached
				 // copy of the page when one is available.
				 if(!CommonUtils.isBlank(adUrl)){
	                 WebSettings ws = adWebView.getSettings();
	                 ws.setLoadWithOverviewMode(true);
	                 ws.setJavaScriptEnabled(true);
	                 ws.setUseWideViewPort(false);
	                 ws.setLoadsImagesAutomatically(true);
	                 ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					 adWebView.loadUrl(adUrl);
					 adWebView.setWebViewClient(new LogoWebViewClient(this));
					 webContainer.setVisibility(View.VISIBLE);
					 guideLayout.setVisibility(View.GONE);
				 }
				break;
			case R.id.linearSkip://- 跳过按钮
				this.goToMain();
				break;
			case R.id.btnBack://- 关闭广告页
				this.goToMain();
				break;
			default:break;
		}
	}

	//- 程序入口
	List<Map<String,String>> guidePages;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		BaseApplication.getInstance().addActivity(this);
		b_2.b(false);
		b_2.a(false);
		b_2.a(30 * 60 * 1000L);//30分钟
		b_2.c(this);

		userLoginManager = new UserApi();
		themeManager = new ChargeMarkerManager();
		context = this;
		callbackListener = this;
		dialogListener = this;
		activity = this;
		themeIconListener = this;
		this.initViews();
		themeManager.loadFavoriteStations(context, this);
		initImei();
	}

	@Override
	protected void onDestroy() {
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onError(String result) {

	}

	@Override
	public void onPause() {
		super.onPause();
		b_2.b("activityLogo");
		b_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		b_2.a("activityLogo");
		b_2.b(this);
	}

	@Override
	public void onSuccess(String result) {

	}


	@Override
	public void run() {
		// This runs on a worker thread and reads the current page entry. For an entry with id "7",
		// the download goes to files/7.zip with files/ThemeIcon/7/ as its root path, and the URL
		// is fullBaseUrl plus "web_v2/" plus the entry's "url".
		String url=ApiClient.fullBaseUrl+"web_v2/"+guidePages.get(guideIndex).get("url");
		String path = getFilesDir().toString()+"/"+guidePages.get(guideIndex).get("id")+".zip";
		String rootPath = getFilesDir().toString()+"/ThemeIcon/"+guidePages.get(guideIndex).get("id")+"/";
		if(!CommonUtils.isBlank(url)&&!CommonUtils.isBlank(path)){ 
			//有下载地址时下载主题图标包
			themeManager.requestNearbyStations(context, this, url, path, rootPath, guidePages.get(guideIndex).get("id"));
		}
	}
}
