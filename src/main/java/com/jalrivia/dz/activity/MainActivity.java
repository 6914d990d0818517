/*
 * Runs the app's main tabbed screen. A radio group picks one of four fragments kept in a static
 * list, and onCheckedChanged adds that fragment to main_content on first use before showPage shows
 * it and hides the rest. onCreate loads the token and phone number from the "userinfo"
 * preferences, gives mainHandler to the application, disables the keyguard, registers
 * actionReceiver and queues message 1, and only then runs initViews, which needs presenter already
 * set and ends by building the fragment list. Activity results go to the fragment at index 3, and
 * onNewIntent passes search requests to the map fragment at index 0.
 */
package com.jalrivia.dz.activity;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.LifecycleCallback;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.DrawableCache;
import com.jalrivia.dz.util.PrefsUtil;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.ThematicEntitty;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.DiscoverFragment;
import com.jalrivia.dz.fragment.MyFragment;
import com.jalrivia.dz.fragment.StakeMapFragment;
import com.jalrivia.dz.net.FileDownloader;
import com.jalrivia.dz.net.impl.PushApiImpl;
import com.jalrivia.dz.third.imageloader.ImageLoader;
import com.jalrivia.dz.third.login.LoginHelper;
import com.jalrivia.dz.third.login.ThirdPartyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main screen with a tab group over a static fragment list, page callbacks onPageSelected, onPageScrolled
 * and onPageScrollStateChanged, clicks and LifecycleCallback.
 */
public class MainActivity extends android.support.v4.app.FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, LifecycleCallback {

	private RadioGroup tabGroup;
	public RadioButton firstRadio;
	Button actionButton;
	public RadioButton secondRadio;
	Context context;
	private ImageButton closeButton;
	ViewPager viewPager;
	public LinearLayout overlayLayout;
	LinearLayout menuLayout;
	private final int firstIndex = 1;
	private final int secondIndex = 2;
	private final int thirdIndex = 3;
	boolean ready = true;
	/**
	 * Static, so every instance of this screen shares it. Other code reads fixed positions: 0 is
	 * the StakeMapFragment and 3 is the MyFragment, so the order set in initFragments must be
	 * kept.
	 */
	public static List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
	/**
	 * Shared by handleBackPress and onClick. A tap on a handled view therefore also starts the 1.5
	 * s exit window, and a back press blocks taps for the next 800 ms.
	 */
	private long lastBackPressTime = 0;
	List<ImageView> dotImages = new ArrayList<ImageView>();
	private FileDownloader presenter;
	List<ThematicEntitty> thematicList;

	private IntentFilter intentFilter;

	private android.support.v4.app.FragmentTransaction transaction;
	private ImageView statusImage;

	/**
	 * Only the fragment at index gets the show(fragment) call. Every other fragment gets hide(fragment)
	 * and has onPause() invoked directly.
	 */
	private void showPage(int index) {
		// Each show or hide is its own transaction. For example, showPage(2) shows the
		// DiscoverFragment and hides indexes 0, 1 and 3. An index outside the list hides every
		// fragment.
		for (int i = 0; i < fragments.size(); i++) {

			android.support.v4.app.Fragment fragment = fragments.get(i);

			if (index == i) {
				getSupportFragmentManager().beginTransaction().show(fragment)
						.commitAllowingStateLoss();
			} else {

				getSupportFragmentManager().beginTransaction().hide(fragment)
						.commitAllowingStateLoss();

				fragment.onPause();
			}
		}
	}

	private void initViews() {

		tabGroup = (RadioGroup) findViewById(R.id.main_radio_group);
		firstRadio = (RadioButton) findViewById(R.id.first_radio);
		actionButton = (Button) findViewById(R.id.action_bt);
		secondRadio = (RadioButton) findViewById(R.id.second_radio);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		closeButton = (ImageButton) findViewById(R.id.close_button);
		overlayLayout = (LinearLayout) findViewById(R.id.layout_overlay);
		statusImage = (ImageView) findViewById(R.id.image_status);
		menuLayout = (LinearLayout) findViewById(R.id.layout_menu);
		RadioButton discoverRadio = (RadioButton) findViewById(R.id.discover_radio);
		// Only the radio is set to GONE. It stays a child of the group, and its fragment stays in
		// the list, so child positions still line up with fragment indexes in onCheckedChanged.
		if (OemSetting.getInstance().getHideDiscover() == 1) {
			discoverRadio.setVisibility(View.GONE);
		}
		closeButton.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
		actionButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		
		// The default of 0 means no guide runnable is queued.
		int guideType=this.getSharedPreferences("userinfo", MODE_PRIVATE).getInt("guideType", 0);
		if(guideType!=0){
			showGuideDelayed();
		}
		// presenter is assigned in onCreate before initViews is called, so that order must not
		// change.
		presenter.cancel();
		initFragments();
	}

	private void showGuideDelayed() {
		// Even with a zero delay the runnable goes onto mainHandler's queue, so it runs after the
		// current call returns, never inline.
		mainHandler.postDelayed(new MainAutoLoginRunnable(this), 0);
	}

	final Map<String, String> buildLoginParams() {

		// Builds the key list for PrefsUtil, which returns the stored token and loginType values
		// from the user-info preferences.
		List<String> keys = new ArrayList<String>();
		keys.add("token");
		keys.add("loginType");
		return PrefsUtil.getPrefStrings(keys,
				PrefsUtil.userInfoPref);
	}

	private void handleBackPress() {

		// a second press within 1.5 s exits the app
		if ((System.currentTimeMillis() - lastBackPressTime) > 1500) {

			lastBackPressTime = System.currentTimeMillis();
			CommonUtils.showToast(MainActivity.this, "再按一次返回键退出");
		} else {

			// The second press inside the window finishes every activity the application tracks
			// before the process is killed.
			BaseApplication.getInstance().finishAllActivities();
			com.f.a.b_2.d(this);
			Process.killProcess(Process.myPid());
			finish();
			ChargeInfoEntity.stakeList.clear();
		}

	}

	@Override
	public void onPageSelected(int position) {

		// Fires when the last thematic page is selected while the user's activityRed flag is 1.
		// With three thematic items, that is position 2.
		if (thematicList != null) {
			if (position == thematicList.size() - 1
					&& UserInfoEntity.getInstance().getActivityRed() == 1) {

				StakeMapFragment fragment = (StakeMapFragment) fragments.get(0);
				fragment.gpsHelper.refreshThematic(context);
			}
		}

		// Gives the selected position the current-dot drawable and every other dot the plain one.
		// With four dots and position 1, only the second dot is highlighted.
		if (dotImages != null && dotImages.size() > 0) {
			for (int i = 0; i < dotImages.size(); i++) {
				ImageView imageView = dotImages.get(i);
				if (i == position) {
					imageView.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_guide_dot_current));
				} else {
					imageView.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_guide_dot));
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * With a non-blank openId, the id and type are stored on the user singleton and LoginHelper
	 * starts. Otherwise a third-party login flow is started for the type. Each new Handler() binds
	 * to the calling thread's looper, so this must run on a thread that has one.
	 */
	public void loginByType(int type, String openId) {

		if (!CommonUtils.isBlank(openId)) {
			UserInfoEntity.getInstance().setOpenId(openId);
			UserInfoEntity.getInstance().setLoginType(type);
			LoginHelper.start(MainActivity.this, new Handler());

		} else {

			new ThirdPartyLogin(MainActivity.this, new Handler(), type,
					1);
		}
	}

	public void registerActionReceiver() {

		// Every action listed here is delivered to actionReceiver, which is created in its field
		// initializer before onCreate runs. The receiver is unregistered in onDestroy.
		intentFilter = new IntentFilter();
		intentFilter.addAction("login_out");
		intentFilter.addAction("com.jalrivia.dz.cut_scan_imgc");
		intentFilter.addAction("com.jalrivia.dz.cut_scan_imgw");
		intentFilter.addAction("com.jalrivia.dz.home.menu.dialog");
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		intentFilter.addAction("com.jalrivia.dz.activity.MainActivity.setActivityData");
		intentFilter.addAction("com.jalrivia.dz.activity.MainActivity.showActivity");
		intentFilter.addAction("com.jalrivia.dz.activity.MainActivity.hideActivity");
		intentFilter.addAction("com.jalrivia.dz.activity.MainActivity.updateApp");

		intentFilter.addAction("com.jalrivia.dz.activity.FragmentGpsLocation.showActivity");
		
		registerReceiver(actionReceiver, intentFilter);


	}

	/**
	 * Index 1 is a plain android.support.v4.app.Fragment. Only index 0 goes into main_content here,
	 * in place of any that a saved state brought back; the others are added on their first tab check.
	 */
	public void initFragments() {
		// The list is static, so it is cleared first. Without that, a second instance would append
		// four more fragments and shift the fixed indexes.
		fragments.clear();
		fragments.add(new StakeMapFragment());

		fragments.add(new android.support.v4.app.Fragment());

		fragments.add(new DiscoverFragment());

		fragments.add(new MyFragment());

		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_content, fragments.get(0)).commit();

		
	}

	@Override
	public void onAttach() {

		// statusImage is null until initViews runs. Once set, it is shown only for a logged-in
		// user whose status is 1.
		if (statusImage != null) {
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
				statusImage
						.setVisibility(1 == UserInfoEntity.getInstance().getStatus() ? View.VISIBLE
								: View.GONE);
			} else {
				statusImage.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public boolean isReady() {
		// 0 is View.VISIBLE. The result is true only while the overlay is shown, and the close
		// button makes it false.
		return (overlayLayout != null && overlayLayout.getVisibility() == 0);
	}

	@Override
	public void onDetach() {

		finish();
	}



	/**
	 * Every result goes to the fragment at index 3 with the request code the fragment used (the
	 * low 16 bits), and super is not called.
	 */
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		MyFragment fragment = (MyFragment) fragments.get(3);
		// For example, a request code of 0x00010005 arrives here and is passed on as 5.
		fragment.onActivityResult(arg0 & 0xffff, arg1, arg2);
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// A check on action_bt does nothing. Any other id is looked up by its child position in
		// the group.
		if (checkedId == R.id.action_bt) {

		} else {

			int radioNum = tabGroup.getChildCount();

			// Child i maps to fragments.get(i), so the radio order in the layout must match the
			// list order. An id that matches no child, such as -1 after a cleared check, changes
			// nothing.
			for (int i = 0; i < radioNum; i++) {

				View radio = tabGroup.getChildAt(i);

				if (radio.getId() == checkedId) {

					android.support.v4.app.Fragment fragment = fragments.get(i);

					// A fragment that is already added only gets onResume called directly. On its
					// first selection it is added to main_content, and then showPage makes it the
					// only visible fragment.
					if (fragment.isAdded()) {
						fragment.onResume();
					} else {

						transaction = getSupportFragmentManager().beginTransaction();
						transaction.add(R.id.main_content, fragment).commit();
					}

					showPage(i);

					return;
				}
			}
		}
	}

	public void onClick(View view) {

		// ignore taps that follow within 800 ms
		if (System.currentTimeMillis() - lastBackPressTime < 800) {
			return;
		}
		lastBackPressTime = System.currentTimeMillis();

		switch (view.getId()) {

		case R.id.action_bt:

			// What the action button does is decided by how mainHandler handles message 3.
			mainHandler.sendEmptyMessage(3);
			break;

		case R.id.close_button:

			overlayLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}


	/**
	 * Created when the activity instance is constructed, so it already exists when onCreate passes
	 * it to the application.
	 */
	Handler mainHandler = new MainActivityHandler(this);


	@Override
	protected void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		setContentView(R.layout.ycb_main_page);

		context = MainActivity.this;

		this.presenter = new PushApiImpl<>();

		SharedPreferences preferences = MainActivity.this
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// A missing token is stored as null and a missing phone number as an empty string.
		UserInfoEntity.getInstance().setToken(
				preferences.getString("token", null));

		UserInfoEntity.getInstance().setMobilephone(
				preferences.getString("mobilephone", ""));

		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			SystemEntity.getUserLogin(MainActivity.this);
		}

		BaseApplication.getInstance().setHandler(mainHandler);

		// "keyguard" is the value of Context.KEYGUARD_SERVICE. The lock is created and disabled on
		// every onCreate.
		KeyguardManager localKeyguardManager = (KeyguardManager) getSystemService("keyguard");

		KeyguardManager.KeyguardLock kl = localKeyguardManager.newKeyguardLock("keyguard");

		kl.disableKeyguard();

		registerActionReceiver();

		// The message is queued, so it is handled after onCreate returns, when initViews has
		// already built the fragments.
		mainHandler.sendEmptyMessage(1);

		initViews();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		ImageLoader.getInstance(MainActivity.this).clearCache();

		DrawableCache.clearCache();

		unregisterReceiver(actionReceiver);

		// Runs after the receiver is unregistered and the caches are cleared, and only when the
		// screen is closed, not when it is recreated.
		if (isFinishing())
			Process.killProcess(Process.myPid());
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count makes a held back key count as one press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			handleBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		StakeMapFragment fragment = (StakeMapFragment) fragments.get(0);
		
		// A true "search" extra refreshes the map fragment. A "stake" bundle holding a
		// TERMINAL_ENTITY passes that entity and the searchWord extra, which may be null, to
		// searchStake.
		if (intent.getBooleanExtra("search", false) && fragments.size() > 0) {
			fragment.refresh();
		}
		
		Bundle bundle = new Bundle();
		bundle = intent.getBundleExtra("stake");
		String searchWord = intent.getStringExtra("searchWord");
		if (bundle != null) {
			ChargeInfoEntity entity = (ChargeInfoEntity) bundle
					.get("TERMINAL_ENTITY");
			if (entity != null) {
				fragment.searchStake(entity, searchWord);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.f.a.b_2.a(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// Replaces the user singleton with the saved one. If the state was saved while logged
			// out, the key is absent and getSerializable returns null.
			UserInfoEntity.setInstance((UserInfoEntity) savedInstanceState
					.getSerializable("userinfo"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.f.a.b_2.b(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// The user object is written only while logged in.
		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			outState.putSerializable("userinfo",
					UserInfoEntity.getInstance());
		}
		super.onSaveInstanceState(outState);
	}

	public void onStart() {
		super.onStart();

	}

	/**
	 * Built when the activity instance is constructed, so registerActionReceiver in onCreate
	 * always has an instance to register.
	 */
	private BroadcastReceiver actionReceiver = new MainActivityReceiver(this);

}
