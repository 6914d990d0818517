/*
 * Shows charging stakes as markers on an AMap map and lets the user search, filter, open a stake's
 * details and watch reservation and charging banners. ChargeMarkerManager loads stations and calls
 * back into addMarker, updateMarker or moveMarker, which put each marker on the map and into the
 * static ChargeInfoEntity.markerList; other static lists on ChargeInfoEntity hold the full and
 * current result sets and are shared with the rest of the app. Tapping a marker recolours it and
 * opens a ChargeInfoPopup, and dismissing that popup restores the icon. Call order matters:
 * onAttach stores the host activity, onCreateView builds the views and map, onActivityCreated
 * creates chargeHandler, and onDestroy clears the shared lists and unregisters the receiver.
 */
package com.jalrivia.dz.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.ChargingActivity;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.MainActivity;
import com.jalrivia.dz.activity.NewChargingActivity;
import com.jalrivia.dz.activity.StakeSearchOperActivity;
import com.jalrivia.dz.activity.SubscribeInfoActivity;
import com.jalrivia.dz.activity.WebViewAcitivity;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.activity.callback.FilterChangeListener;
import com.jalrivia.dz.activity.callback.ItemCallback;
import com.jalrivia.dz.activity.callback.LifecycleCallback;
import com.jalrivia.dz.map.LocationCallback;
import com.jalrivia.dz.map.LocationHelper;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.MapLauncher;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SubscribeChargeEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.ThematicDetailsEntity;
import com.jalrivia.dz.entity.ThematicEntitty;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.ChargeMarkerManager;
import com.jalrivia.dz.presenter.ThematicApi;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.ChargeInfoPopup;
import com.jalrivia.dz.view.OptionPopupWindow;
import com.jalrivia.dz.view.PopupDismissListener;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.List;

/**
 * Implements several callback interfaces so the marker manager, the thematic and user APIs, the
 * filter popup, the location helper and the stake popup can all report back to this one fragment.
 */
public class StakeMapFragment extends Fragment implements View.OnClickListener,AMap.OnMarkerClickListener, FilterChangeListener, ChargeMapCallback, ItemCallback<ThematicDetailsEntity>, LocationCallback, PopupDismissListener {

	private MapView mapView;
	private AMap aMap;
	private LocationHelper locationSource;
	private LifecycleCallback parentCallback;
	OptionPopupWindow filterPopup;

	private ImageButton locateButton;
	public ImageButton filterButton;
	private ImageButton popupButton;
	private ImageView mapSearchButton;
	private ImageButton navigateButton;
	private ImageButton certifyButton;

	LinearLayout subscribeLayout;
	private LinearLayout subscribeChargeLayout;

	private TextView remindText;
	private Button confirmButton;
	private View remindLayout;
	private FrameLayout activityBannerLayout;

	public View redDotView;

	TextView durationText;
	TextView thematicText;
	TextView chargeText;
	TextView stakeNameText;
	protected TextView priceText;
	private TextView energyText;
	ImageView clearSearchButton;

	/**
	 * Set together with selectedMarker, markerStatus and themeId in onMarkerClick, and read by
	 * showStakeDialog and updateSelectedMarkerIcon.
	 */
	private ChargeInfoEntity chargeInfo = null;
	Marker selectedMarker;  //当前选中的Marker
	private Marker infoMarker = null;

	private int markerStatus;   //当前选中Marker的状态,有红蓝白
	private String themeId;   //当前选中桩的themeId

	/**
	 * These values match the message codes sent to chargeHandler: 0 from onSubscribed and 1 from
	 * onUnsubscribed.
	 */
	private final int stateSubscribe = 0, stateCharging = 1;
	private long lastClickTime = 0;

	/**
	 * Both durations are loaded from the SubscribeChargeEntity in onSubscribed or onUnsubscribed,
	 * and onLocate sets them back to 0.
	 */
	long subscribeDuration = 0;     //预约倒计时
	long chargingDuration = 0;      //充电倒计时

	public ChargeInfoPopup stakeDialog;

	private SubscribeChargeEntity subscribeEntity;
	public static int currentMode = -1;

	BitmapDescriptor blueIcon;
	private BitmapDescriptor redIcon;
	private BitmapDescriptor whiteIcon;

	/**
	 * An empty or blank keyword means no search is active; onNoOptionSelected uses that to choose
	 * between a full reload and a repeat search.
	 */
	String searchKeyword = "";
	ChargeMarkerManager stakePresenter;
	private UserApi userPresenter;
	public ThematicApi gpsHelper;
	private View rootView;
	private int[] locationOnScreen = new int[2];
	TextView searchText;
	private List<ThematicEntitty> activityList;
	private MainActivity mainActivity;
	Context context;
	/**
	 * Lets onMapClear fit the camera around the results; it only takes effect when there are at
	 * least two results, and searches and clearing the search set it back to false.
	 */
	boolean fitBounds = false;

	/**
	 * Stays null until onActivityCreated runs, which is why onLocate checks it before use.
	 */
	Handler chargeHandler;

	Handler refreshHandler = new PeriodicRefreshHandler(this);

	/**
	 * Registered in onCreateView and unregistered in onDestroy, so the receiver lives exactly as
	 * long as the view setup.
	 */
	private BroadcastReceiver actionReceiver = new MainBroadcastReceiver(this);

	@Override
	public void onItemChanged(ThematicDetailsEntity item, final int postion) {
		if (item == null) {
			return;
		}

		updateActivityBanner(item);

		Intent intent = new Intent("com.jalrivia.dz.activity.MainActivity.setActivityData");
		Bundle args = new Bundle();
		args.putSerializable("activityData", item);
		intent.putExtras(args);
		context.sendBroadcast(intent);

		activityList = item.getActivity();

		if (postion == 1) {
			if (stakeDialog != null) {
				stakeDialog.dismiss();
			}
			sendShowActivityBroadcast();
			// The thematic data is refreshed only when exactly one activity is listed; a null or
			// longer list skips the refresh.
			if (activityList != null && activityList.size() == 1) {
				gpsHelper.refreshThematic(context);
			}
		} else if (item.getFirst() == 1) {
			if (stakeDialog != null) {
				stakeDialog.dismiss();
			}
			sendShowActivityBroadcast();
			if (activityList != null && activityList.size() == 1) {
				gpsHelper.refreshThematic(context);
			}
		} else {
			sendHideActivityBroadcast();
		}
	}

	private void sendHideActivityBroadcast() {
		Intent intent = new Intent("com.jalrivia.dz.activity.MainActivity.hideActivity");
		context.sendBroadcast(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_stake_map, container, false);

		stakePresenter = new ChargeMarkerManager();
		userPresenter = new UserApi();
		gpsHelper = new ThematicApi(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalrivia.dz.activity.TerminalListActivity");
		filter.addAction("com.jalrivia.dz.activity.FragmentGpsLocation.updateMarkerIcon");
		filter.addAction("com.jalrivia.dz.activity.MainActivity.showSearchStake");
		filter.addAction("com.jalrivia.dz.activity.MainActivity.showSearchStakeList");
		filter.addAction("com.jalrivia.dz.activity.MainActivity.showSearchStakeFinish");

		getActivity().registerReceiver(actionReceiver, filter);

		context = rootView.getContext();

		filterPopup = new OptionPopupWindow(context, this);
		filterPopup.setupLayout(1);

		mapView = (MapView) rootView.findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);

		locationSource = new LocationHelper(context, this);

		initViews();

		return rootView;
	}

	/**
	 * Finds every view, wires click handling to this fragment, hides both banners at start, loads
	 * the three default marker icons and finally sets up the map, which needs redIcon, blueIcon
	 * and whiteIcon already loaded before markers come back.
	 */
	private void initViews() {
		mapContainer = (FrameLayout) rootView.findViewById(R.id.map_container);
		popupButton = (ImageButton) rootView.findViewById(R.id.map_popup_button);
		mapSearchButton = (ImageView) rootView.findViewById(R.id.map_search_button);
		locateButton = (ImageButton) rootView.findViewById(R.id.map_locate_button);
		searchText = (TextView) rootView.findViewById(R.id.map_search_text);
		durationText = (TextView) rootView.findViewById(R.id.subscribe_charge_duration);
		thematicText = (TextView) rootView.findViewById(R.id.subscribe_charge_thematic);
		chargeText = (TextView) rootView.findViewById(R.id.subscribe_charge_charge);
		stakeNameText = (TextView)rootView.findViewById(R.id.subscribe_stake_name);
		priceText = (TextView)rootView.findViewById(R.id.subscribe_stake_price);
		subscribeLayout = (LinearLayout) rootView.findViewById(R.id.subscribe_info_layout);
		navigateButton = (ImageButton) rootView.findViewById(R.id.subscribe_navigate);
		subscribeChargeLayout = (LinearLayout) rootView.findViewById(R.id.subscribe_charge_info_layout);
		energyText = (TextView) rootView.findViewById(R.id.subscribe_stake_energy);
		filterButton = (ImageButton) rootView.findViewById(R.id.map_filter_button);
		redDotView = rootView.findViewById(R.id.map_filter_red_circle);
		activityBannerLayout = (FrameLayout) rootView.findViewById(R.id.map_activity_layout);
		clearSearchButton = (ImageView) rootView.findViewById(R.id.map_search_clear_button);
		certifyButton = (ImageButton)rootView.findViewById(R.id.map_certify_button);

		// An OEM setting of 1 removes this button from the layout; any other value leaves it
		// visible.
		if (OemSetting.getInstance().getHideAkeyMoveCar() == 1) {
			certifyButton.setVisibility(View.GONE);		//隐藏一键挪车
		}

		clearSearchButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		navigateButton.setOnClickListener(this);

		subscribeChargeLayout.setVisibility(View.GONE);
		subscribeLayout.setVisibility(View.GONE);
		subscribeLayout.setOnClickListener(this);
		subscribeChargeLayout.setOnClickListener(this);
		mapSearchButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		popupButton.setOnClickListener(this);
		certifyButton.setOnClickListener(this);
		searchText.setOnClickListener(this);

		// 加载插点的图片
		redIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_point_large);
		blueIcon = BitmapDescriptorFactory.fromResource(R.drawable.blue_point_large);
		whiteIcon = BitmapDescriptorFactory.fromResource(R.drawable.white_point_large);

		remindLayout = rootView.findViewById(R.id.map_remind_layout);
		remindLayout.setOnClickListener(this);
		remindText = (TextView)rootView.findViewById(R.id.map_remind_text);
		confirmButton = (Button) rootView.findViewById(R.id.map_remind_confirm_button);
		confirmButton.setOnClickListener(this);

		initMap();
	}


	FrameLayout mapContainer;


	public StakeMapFragment() {

	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		if (isHidden()) {
			return false;
		}

		if (System.currentTimeMillis() - lastClickTime < 1000) {
			return false;
		}

		// Stored before the isReady check, so a tap rejected there still starts a new 1000 ms
		// window.
		lastClickTime = System.currentTimeMillis();

		if (parentCallback.isReady()) {
			return false;
		}

		// The object was attached by addMarker, updateMarker or moveMarker, so every marker drawn
		// through those methods carries its ChargeInfoEntity.
		chargeInfo = (ChargeInfoEntity) marker.getObject();
		selectedMarker = marker;
		markerStatus = chargeInfo.getStatus();
		themeId = chargeInfo.getThemeID();

		// 将选中的标记切换为选中状态的图标
		updateSelectedMarkerIcon(true);
		marker.setPeriod(2);
		aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));

		showStakeDialog();
		return true;
	}

	/**
	 * Sets the custom location icon with a fully transparent accuracy circle and zero stroke
	 * width; onLocationReceived calls it again on every location update.
	 */
	private void setLocationStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();

		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.sel));
		myLocationStyle.strokeColor(Color.WHITE);
		myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
		myLocationStyle.strokeWidth(0);

		aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
	}

	/**
	 * 将地图移动到系统记录的经纬度,没有记录时使用0
	 */
	private void moveToDefaultCamera() {
		// The stored coordinates are strings; a null one becomes 0, and a non-numeric one makes
		// Double.parseDouble throw NumberFormatException. The camera is centred first and then
		// zoomed to level 16 in a second move.
		CameraUpdate cameraUpdate;
		cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(SystemEntity.getinstance().getLatitude() == null ? 0 : Double.parseDouble(SystemEntity.getinstance().getLatitude()), SystemEntity.getinstance().getLongitude() == null ? 0 : Double.parseDouble(SystemEntity.getinstance().getLongitude())));

		aMap.moveCamera(cameraUpdate);
		aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
	}

	/**
	 * The location source is set before my-location is turned on, so location updates go to
	 * LocationHelper. The click listener is in place before loadStationsWithoutFilter starts
	 * sending markers back through the add methods.
	 */
	private void initMap() {
		aMap = mapView.getMap();
		aMap.setLocationSource(locationSource);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setLogoPosition(2);// 设置log位置

		aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
		aMap.setMyLocationType(1);

		moveToDefaultCamera();

		aMap.setOnMarkerClickListener(this);
		stakePresenter.loadStationsWithoutFilter(context, this);
	}

	/**
	 * Called from onResume; the manager reports the result through onSubscribed or onUnsubscribed.
	 */
	private void loadStakeData() {
		stakePresenter.loadSubscribeInfo(this, context);  //加载充电数据
	}

	@Override
	public void onError(final String result) {
		ErrorHandler.handleResponseWithCallback(result, context, null, null);
	}

	@Override
	public void onSuccess(final String result) {
	}

	/**
	 * Redraws the markers and moves the camera as described in onMapClear.
	 */
	public void refresh() {
		onMapClear();
	}

	@Override
	public void onChange() {
	}

	@Override
	public void onNotify() {
		redDotView.setVisibility(View.GONE);
		UserInfoEntity.getInstance().setActivityRed(0);
	}

	@Override
	public void onMapStop() {
		updateRemindBanner();
	}

	/**
	 * Only acts when the OEM GPS-activity setting is 0. The reminder then shows only when the user
	 * is logged in, both banners are hidden and the reminder text is not blank; in every other
	 * case it is hidden. With any other setting its visibility is left as it is.
	 */
	private void updateRemindBanner() {
		if (OemSetting.getInstance().getHideGpsActivity() == 0) {
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed() && subscribeChargeLayout.getVisibility() == View.GONE && subscribeLayout.getVisibility() == View.GONE
					&& !CommonUtils.isBlank(UserInfoEntity.getInstance().getDynamicRemind())) {
				remindLayout.setVisibility(View.VISIBLE);
				remindText.setText(UserInfoEntity.getInstance().getDynamicRemind());
			} else {
				remindLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCarBrandMissing() {
		SettingsClickListener onClickListener = new SettingsClickListener(StakeMapFragment.this);

		AlertDialogHelper.getInstance().showConfirmDialog(onClickListener, null, context, "需要设置车型，才可选择此项筛选！", null, "设置");
	}

	@Override
	public void onLoginRequired() {
		startActivity(new Intent(context, LoginActivity.class));
	}

	@Override
	public void onFirstOptionSelected() {
		stakePresenter.searchStations(context, this, searchKeyword);
	}

	@Override
	public void onSecondOptionSelected() {
		stakePresenter.filterFreeStakeStations(context, this, searchKeyword);
	}

	@Override
	public void onBothOptionsSelected() {
		stakePresenter.filterMyCarFreeStations(context, this, searchKeyword);
	}

	@Override
	public void onNoOptionSelected() {
		if (CommonUtils.isBlank(searchKeyword)) {
			resetSearch();
			return;
		}
		searchText.setText(searchKeyword);
		stakePresenter.loadNearbyStations(context, null, null, this, searchKeyword); // 重新搜索桩
	}

	@Override
	public void onResume2() {
		subscribeLayout.setVisibility(View.GONE);
	}

	@Override
	public void onPause2() {
		subscribeChargeLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLocate() {
		subscribeLayout.setVisibility(View.GONE);
		subscribeChargeLayout.setVisibility(View.GONE);
		subscribeDuration = 0;
		chargingDuration = 0;
		if (chargeHandler != null) {
			chargeHandler.removeCallbacksAndMessages(null);
		}
	}
	/**
	 * Clears the search text and keyword, wipes the map, resets and closes the filter popup, then
	 * redraws every stake from the full list and moves back to the stored position.
	 */
	public void resetSearch(){
		searchText.setText("输入省市、充电点");
		searchKeyword = "";
		clearSearchButton.setVisibility(View.GONE);
		aMap.clear();
		if (filterPopup != null) {
			filterPopup.reset();
			filterPopup.dismiss();
		}
		reloadAllStakes();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here rather than in onCreateView; onPause uses it without a null check, so this
		// must run first.
		chargeHandler = new CountdownHandler(this);
	}

	@Override
	public void onClick(final View v) {
		if (infoMarker != null) {
			if (infoMarker.isVisible()) {
				infoMarker.hideInfoWindow();
			}

		}

		switch (v.getId()) {
		case R.id.map_clear_filter_button:
			filterPopup.dismiss();
			break;
		case R.id.map_filter_button:
			// Passes 1 here, while showGuideIfNeeded passes 0.
			gpsHelper.fetchThematicDetails(1, context);
			break;
		case R.id.map_locate_button:
			aMap.setMyLocationEnabled(true);
			moveToDefaultCamera();
			break;
		case R.id.subscribe_info_layout:
			startActivity(new Intent(context, SubscribeInfoActivity.class));
			break;
		case R.id.subscribe_charge_info_layout:
			startActivity(new Intent(context, ChargingActivity.class));
			break;
		case R.id.subscribe_navigate:
			// subscribeEntity is filled in by onSubscribed or onUnsubscribed.
			MapLauncher.startMap(getActivity(), Double.valueOf(subscribeEntity.getLatitude()), Double.valueOf(subscribeEntity.getLongitude()));
			break;
		case R.id.map_search_button:
			Intent intent1 = new Intent(context,StakeSearchOperActivity.class);
			// searchType 2 marks the search button and 1 the search text; REORDER_TO_FRONT brings
			// an existing search screen forward instead of starting a new one.
			intent1.putExtra("searchType", 2);
			intent1.putExtra("searchContent", searchKeyword);
			intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent1);
			break;
		case R.id.map_certify_button:
			// Users who are not logged in go to login; logged-in users with audit 1 open the web
			// view, and everyone else gets the certify prompt.
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
				if (UserInfoEntity.getInstance().getAudit() == 1) {
					Intent intent = new Intent(context, WebViewAcitivity.class);
					startActivity(intent);
				} else {
					OwnerAuthClickListener onClickListener = new OwnerAuthClickListener(this);
					AlertDialogHelper.getInstance().showActionDialog(onClickListener, context, "立即认证");
				}
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
			break;
		case R.id.map_remind_layout:
			// The reminder is cleared before the charging screen opens, so updateRemindBanner
			// hides it later.
			UserInfoEntity.getInstance().setDynamicRemind("");
			Intent intent = new Intent(context,NewChargingActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.map_remind_confirm_button:
			stakePresenter.clearDynamicRemind(context,this);
			break;
		case R.id.map_popup_button:
			rootView.getLocationInWindow(locationOnScreen);
			filterPopup.showAt(rootView, 0, 0);
			break;
		case R.id.map_search_clear_button:
			// Clears the search box and then runs the full reset, which reloads every stake.
			searchText.setText("输入省市、充电点");
			clearSearchButton.setVisibility(View.GONE);
			resetSearch();
			searchKeyword = "";
			fitBounds = false;
			break;
		case R.id.map_search_text:
			Intent intent2 = new Intent(context,StakeSearchOperActivity.class);
			intent2.putExtra("searchType", 1);
			intent2.putExtra("searchContent", searchKeyword);
			intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent2);
			break;
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		parentCallback = (LifecycleCallback) activity;
		mainActivity = (MainActivity) activity;
	}

	private void showGuideIfNeeded() {
		// Runs only while the first tab is selected and MainActivity's overlay is not visible.
		if (mainActivity.firstRadio.isChecked() && mainActivity.overlayLayout.getVisibility() != View.VISIBLE) {
			gpsHelper.fetchThematicDetails(0, context);
		}
	}

	@Override
	public void onMapReady() {
		CommonUtils.showLoginDialog(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mainActivity.firstRadio.isChecked()) {
			loadStakeData();
			showGuideIfNeeded();
			mapView.onResume();
			b_2.a("fragmentGps");

			refreshHandler.sendEmptyMessage(0);
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
				userPresenter.getProfile(context, this);
			}
			updateRemindBanner();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
		if (locationSource != null) {
			locationSource.deactivate();
		}
		chargeHandler.removeCallbacksAndMessages(null);
		refreshHandler.removeCallbacksAndMessages(null);
		if (filterPopup != null) {
			filterPopup.dismiss();
		}
		if (stakeDialog != null) {
			stakeDialog.dismiss();
		}
		b_2.b("fragmentGps");
	}

	@Override
	public void onDestroy() {
		ChargeInfoEntity.markerList.clear();
		ChargeInfoEntity.commonListResult.clear();
		ChargeInfoEntity.tempSearchStakeList.clear();
		ChargeInfoEntity.tempFilterSubCarStakeList.clear();
		ChargeInfoEntity.tempFilterFreeStakeList.clear();
		ChargeInfoEntity.tempFilterMyCarAndFreeStakeList.clear();
		ChargeInfoEntity.stakeList.clear();

		refreshHandler.removeCallbacksAndMessages(null);

		aMap.clear();
		locationSource.deactivate();
		getActivity().unregisterReceiver(actionReceiver);

		mapView.destroyDrawingCache();
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * 添加标记,未指定图标时使用红色图标
	 */
	@Override
	public void addMarker(final MarkerOptions markerOptions, final ChargeInfoEntity chargeInfo, final BitmapDescriptor bfd) {
		Marker marker;
		markerOptions.zIndex(2);
		if (bfd != null) {
			markerOptions.icon(bfd);
		} else {
			markerOptions.icon(redIcon);
		}
		marker = aMap.addMarker(markerOptions);
		marker.setObject(chargeInfo);
		ChargeInfoEntity.markerList.add(marker);
	}

	/**
	 * 添加标记,未指定图标时使用蓝色图标
	 */
	@Override
	public void updateMarker(final MarkerOptions markerOptions, final ChargeInfoEntity chargeInfo, final BitmapDescriptor bfd) {
		Marker marker;
		markerOptions.zIndex(1);
		if (bfd != null) {
			markerOptions.icon(bfd);
		} else {
			markerOptions.icon(blueIcon);
		}
		marker = aMap.addMarker(markerOptions);
		marker.setObject(chargeInfo);
		ChargeInfoEntity.markerList.add(marker);
	}

	/**
	 * 添加标记,未指定图标时使用白色图标
	 */
	@Override
	public void moveMarker(final MarkerOptions markerOptions, final ChargeInfoEntity chargeInfo, final BitmapDescriptor bfd) {
		Marker marker;
		markerOptions.zIndex(1);
		if (bfd != null) {
			markerOptions.icon(bfd);
		} else {
			markerOptions.icon(whiteIcon);
		}
		marker = aMap.addMarker(markerOptions);
		marker.setObject(chargeInfo);
		ChargeInfoEntity.markerList.add(marker);
	}

	/**
	 * 更改地图的图标
	 */
	public void updateSelectedMarkerIcon(boolean remote) {
		switch (markerStatus) {
		case 1:
			if (remote) {
				stakePresenter.applyMarkerIcon(selectedMarker, "red_", themeId, context, "red");
			} else {
				if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
					selectedMarker.setIcon(redIcon);
				} else {
					selectedMarker.setIcon(ChargeInfoEntity.themeIconMap.get(themeId).get("red"));
				}
			}
			break;
		case 2:
			if (remote) {
				stakePresenter.applyMarkerIcon(selectedMarker, "blue_", themeId, context, "blue");
			} else {
				if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
					selectedMarker.setIcon(blueIcon);
				} else {
					selectedMarker.setIcon(ChargeInfoEntity.themeIconMap.get(themeId).get("blue"));
				}
			}
			break;
		case 3:
			if (remote) {
				stakePresenter.applyMarkerIcon(selectedMarker, "white_", themeId, context, "white");
			} else {
				if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
					selectedMarker.setIcon(whiteIcon);
				} else {
					selectedMarker.setIcon(ChargeInfoEntity.themeIconMap.get(themeId).get("white"));
				}
			}
			break;
		}
	}

	private void sendShowActivityBroadcast() {
		Intent intent = new Intent("com.jalrivia.dz.activity.MainActivity.showActivity");
		context.sendBroadcast(intent);
	}

	/**
	 * Does nothing without a MainActivity, when the OEM GPS-activity setting is not 0, or when
	 * activities is null. A non-empty activity list shows the banner, and getRed() == 1 decides
	 * the red dot.
	 */
	private void updateActivityBanner(ThematicDetailsEntity activities) {
		if (mainActivity != null && OemSetting.getInstance().getHideGpsActivity() == 0) {
			if (activities != null) {
				if (activities.getActivity() != null && activities.getActivity().size() > 0) {
					activityBannerLayout.setVisibility(View.VISIBLE);
					if (activities.getRed() == 1) {
						redDotView.setVisibility(View.VISIBLE);
					} else {
						redDotView.setVisibility(View.GONE);
					}
				} else {
					activityBannerLayout.setVisibility(View.GONE);
				}
			}
		}
	}


	@Override
	public void onMapClear() {
		aMap.clear();
		stakePresenter.addMarkersToMap(this, mainActivity);
		aMap.setOnMarkerClickListener(this);
		if (ChargeInfoEntity.commonListResult != null && ChargeInfoEntity.commonListResult.size() >= 2 && fitBounds) {
			LatLngBounds bounds = buildBounds();
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		} else if (ChargeInfoEntity.commonListResult != null && ChargeInfoEntity.commonListResult.size() > 0) {
			CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(ChargeInfoEntity.commonListResult.get(0).getLatitude(), ChargeInfoEntity.commonListResult.get(0).getLongitude()));
			aMap.moveCamera(cameraUpdate);
			aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
		}
	}

	/**
	 * Covers at most the first three results. A size of 0 leaves bounds null, but onMapClear calls
	 * it only with two or more results.
	 */
	private LatLngBounds buildBounds() {
		LatLngBounds bounds = null;
		if (ChargeInfoEntity.commonListResult.size() >= 3) {
			bounds = new LatLngBounds.Builder()
					.include(new LatLng(ChargeInfoEntity.commonListResult.get(0).getLatitude(), ChargeInfoEntity.commonListResult.get(0).getLongitude()))
					.include(new LatLng(ChargeInfoEntity.commonListResult.get(1).getLatitude(), ChargeInfoEntity.commonListResult.get(1).getLongitude()))
					.include(new LatLng(ChargeInfoEntity.commonListResult.get(2).getLatitude(), ChargeInfoEntity.commonListResult.get(2).getLongitude())).build();
		} else {
			switch (ChargeInfoEntity.commonListResult.size()) {
			case 1:
				bounds = new LatLngBounds.Builder()
						.include(new LatLng(ChargeInfoEntity.commonListResult.get(0).getLatitude(), ChargeInfoEntity.commonListResult.get(0).getLongitude())).build();
				break;
			case 2:
				bounds = new LatLngBounds.Builder()
						.include(new LatLng(ChargeInfoEntity.commonListResult.get(0).getLatitude(), ChargeInfoEntity.commonListResult.get(0).getLongitude()))
						.include(new LatLng(ChargeInfoEntity.commonListResult.get(1).getLatitude(), ChargeInfoEntity.commonListResult.get(1).getLongitude())).build();
				break;
			}
		}
		return bounds;
	}

	@Override
	public void showMessage(final String result) {
		aMap.clear();
		stakePresenter.addMarkersToMap(this, mainActivity);
	}

	/**
	 * Restores the current results from the full stake list. markerList is cleared before the
	 * redraw so its indexes point only at the new markers. The map itself is not cleared here;
	 * resetSearch does that first.
	 */
	public void reloadAllStakes() {
		ChargeInfoEntity.commonListResult.clear();
		ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.stakeList);
		ChargeInfoEntity.markerList.clear();
		stakePresenter.addMarkersToMap(this, mainActivity);
		moveToDefaultCamera();
	}

	public void showStakeDialog() {
		// Any popup already showing is closed, so at most one stays open.
		if (stakeDialog != null && stakeDialog.isShowing()) {
			stakeDialog.dismiss();
		}
		stakeDialog = new ChargeInfoPopup(this, context, chargeInfo);
		stakeDialog.showPopup();
	}

	@Override
	public void onZoomChanged(final int pos) {
		Marker m = ChargeInfoEntity.markerList.get(pos);
		if (m.isVisible()) {
			m.hideInfoWindow();
		}
		m.setVisible(false);
		if (stakeDialog != null && stakeDialog.isShowing()) {
			stakeDialog.dismiss();
		}
	}

	@Override
	public void onSubscribed(final SubscribeChargeEntity chargeInfo) {
		subscribeEntity = chargeInfo;  //保存预约信息
		subscribeDuration = chargeInfo.getDuration();
		subscribeLayout.setVisibility(View.VISIBLE);
		chargeHandler.sendEmptyMessage(0);
	}

	@Override
	public void onUnsubscribed(final SubscribeChargeEntity chargeInfo) {
		subscribeEntity = chargeInfo;  //保存预约的信息
		chargingDuration = chargeInfo.getDuration();  //充电时长
		subscribeChargeLayout.setVisibility(View.VISIBLE);
		energyText.setText(chargeInfo.getEnergy());
		chargeHandler.sendEmptyMessage(1);
	}

	/**
	 * 监听位置移动
	 */
	@Override
	public void onLocationReceived(final AMapLocation loc) {
		setLocationStyle();
	}

	/**
	 * 关闭弹窗事件
	 */
	@Override
	public void onPopupDismissed() {
		updateSelectedMarkerIcon(false);
		stakePresenter.release();
	}
	/**
	 * 搜索特定的桩信息
	 */
	public void searchStake(ChargeInfoEntity bean,String searchText){
		searchKeyword = searchText;
		if(!CommonUtils.isBlank(searchKeyword)){
			this.searchText.setText(searchKeyword);
			clearSearchButton.setVisibility(View.VISIBLE);
		}
		aMap.clear();
		ChargeInfoEntity.markerList.clear();
		stakePresenter.addMarkersToMap(this, mainActivity);
		LatLng latLng = new LatLng(bean.getLatitude(),bean.getLongitude());
		CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
		aMap.moveCamera(update);
		aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
		fitBounds = false;
		onMarkerClick(stakePresenter.findMarker(bean));
	}

}
