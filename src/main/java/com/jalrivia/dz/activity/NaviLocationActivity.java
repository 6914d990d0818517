/*
 * Hosts a full-screen AMap turn-by-turn guidance view in GPS mode. onCreate inflates the layout,
 * registers the screen with BaseApplication and starts guidance. The lifecycle callbacks forward
 * to naviView; they stop guidance on pause, restart it on resume, and on destroy release both the
 * navigation engine and the view. The back key and the view's cancel action both close the screen.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;

/**
 * 系统导航页面
 *
 */
@SuppressLint("ValidFragment")
public class NaviLocationActivity extends Activity implements AMapNaviViewListener {

	private AMapNaviView naviView;

	/**
	 * Set in onPause and cleared in onResume, so guidance restarts only after a pause. The first
	 * onResume after onCreate sees false and does not start guidance a second time.
	 */
	private boolean naviStopped = false;

	// 初始化地图
	private void initNavi(Bundle savedInstanceState) {
		naviView = (AMapNaviView) findViewById(R.id.navi_view);
		naviView.onCreate(savedInstanceState);
		naviView.setAMapNaviViewListener(this);
		// Guidance starts here. onPause stops it and onResume restarts it, so coming
		// back to this screen shows the map with active guidance.
		AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navilocation);
		BaseApplication.getInstance().addActivity(NaviLocationActivity.this);
		initNavi(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Order matters here: GPS and guidance are stopped before destroy() releases the engine.
		// Only after that is the view torn down and the field dropped.
		AMapNavi.getInstance(this).stopGPS();
		AMapNavi.getInstance(this).stopNavi();
		AMapNavi.getInstance(this).destroy();

		naviView.removeAllViews();
		naviView.destroyDrawingCache();
		naviView.onDestroy();
		naviView = null;
		BaseApplication.getInstance().removeActivity(NaviLocationActivity.this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and closes the screen instead of taking the default handling. Shutdown
		// then follows through onPause and onDestroy.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNaviCancel() {
		this.finish();
	}

	@Override
	public void onNaviMapMode(int arg0) {

	}

	@Override
	public void onNaviSetting() {

	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	@Override
	public void onPause() {
		super.onPause();
		naviView.onPause();
		// 退出时终止导航
		AMapNavi.getInstance(this).stopNavi();
		naviStopped = true;

		b_2.b("activityeleEnd");
		b_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		naviView.onResume();
		if (naviStopped) {
			AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
			naviStopped = false;
		}

		b_2.a("activityeleEnd");
		b_2.b(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

}
