/*
 * Shows details of a charging pile identified by a scanned QR code and lets a signed-in user start
 * charging there. initViews reads the scan result and entry type from the intent and asks
 * ElectricizeService to look the pile up. This activity is the callback: onInfoLoaded stores info
 * and fills the labels, while onInfoFailed forwards to ChargingActivity and closes this screen.
 * The charge button requires login first (request code 2, which reloads the info on return) and
 * then a positive energy balance before it submits. A LocationHelper locates only between onResume
 * and onPause.
 */
package com.jalrivia.dz.activity;

import static com.jalrivia.dz.util.CommonUtils.isBlank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ElectricizeInfoCallback;
import com.jalrivia.dz.map.LocationHelper;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.ElectricizeService;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

@SuppressLint({ "ShowToast", "HandlerLeak" })
public class ElectricizeIntroActivity extends BaseActivity implements
		OnClickListener,  OnSeekBarChangeListener,
		ElectricizeInfoCallback {

	Context context;
	private Button ruleButton;
	private TextView nameText;
	private TextView typeText;
	private TextView powerText;
	private TextView energyText;
	private TextView outputText;
	private TextView codeText;

	private ImageButton backButton;
	private LocationHelper presenter;
	private ImageButton chargeButton;

	// Created in onCreate before initViews, because initViews calls loadInfo, which uses it.
	private ElectricizeService infoLoader;
	// Balance parsed from the user's energy string; it stays 0 when that string is blank, which
	// the charge button treats as insufficient.
	private double energy;

	// Null until onInfoLoaded runs; the rule button ignores clicks while it is null.
	private ElectricizeInfoEntity info = null;
	
	private String electricizeId = ""; // 电桩ID

	// Overwritten in initViews by the intent value, which falls back to 2 when the extra is
	// absent.
	private int accessPageType = 1; //入口类型
	private String scanResult = ""; //二维码内容
	
	private long lastClickTime = 0; //上次点击时间,短时间连续点击,只让响应第一次点击

	private void initViews() {

		Intent intent = getIntent();
		scanResult = intent.getStringExtra("scanInfoResult");
		electricizeId = intent.getStringExtra("");
		accessPageType = intent.getIntExtra("accessPageType", 2);

		backButton = (ImageButton) findViewById(R.id.activity_electricizeintro_backbutton);
		nameText = (TextView) findViewById(R.id.activity_electricizeintro_nametextview);
		codeText = (TextView) findViewById(R.id.activity_electricizeintro_codetextview);
		powerText = (TextView) findViewById(R.id.activity_electricizeintro_powertextview);
		energyText = (TextView) findViewById(R.id.activity_electricizeintro_storetextview);
		typeText = (TextView) findViewById(R.id.activity_electricizeintro_chargingtypetextview);
		chargeButton = (ImageButton) findViewById(R.id.activity_electricizeintro_storebutton);
		ruleButton = (Button) findViewById(R.id.activity_electricizeintro_chargingrulebutton);
		ruleButton.setOnClickListener(this);
		outputText = (TextView) findViewById(R.id.activity_electricizeintro_outputtextview);
		
		chargeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		loadInfo();
	}

	public void loadInfo() {
		// The result arrives through this activity's ElectricizeInfoCallback methods, not as a
		// return value.
		infoLoader.findElectricize(scanResult, this);
	}

	@Override
	public void onError(String error) {
		ErrorHandler.handleResponseWithCallback(error, context, null, null);		
	}

	@Override
	public void onSuccess(String succeedCode) {
		
	}

	@Override
	public void onInfoLoaded(ElectricizeInfoEntity result) {
		info = result;
		// 获取并保存电桩信息
		electricizeId = info.getId();
		if (!isBlank(UserInfoEntity.getInstance().getEnergy())){
			// Non-blank text that is not a number would make parseDouble throw here.
			energy = Double.parseDouble((UserInfoEntity.getInstance().getEnergy()));		
		}
		nameText.setText(info.getName());
		// Only the last six characters are shown, e.g. "1234567890" shows "567890"; codes of six
		// characters or fewer leave the label unchanged.
		if (!isBlank(info.getCode()) && info.getCode().length() > 6){
			codeText.setText(info.getCode().substring(info.getCode().length() - 6));
		}
		if (!isBlank(info.getEleType()))
			typeText.setText((Integer.parseInt(info.getEleType()) == 1) ? "" : "");
		if (!isBlank(info.getPower()))
			powerText.setText((Integer.parseInt(info.getPower()) / 1000) + "");

		outputText.setText(info.getEleOutput() + "");	

		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			energyText.setText(""
					+ UserInfoEntity.getInstance().getEnergy());
		} else {
			energyText.setText("");
		}

	}

	@Override
	public void onInfoFailed(String code) {
		// The failure code is passed as "mode" along with the entry type, and finish() removes
		// this screen so back does not return to it.
		Intent intent = new Intent(ElectricizeIntroActivity.this,
				ChargingActivity.class);
		intent.putExtra("accessPageType", accessPageType);
		intent.putExtra("mode", code);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onInfoRejected(String code) {
		ErrorHandler.handleResponseWithCallback(code, context, null, null);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 comes from the login launched by the charge button; after it succeeds the
		// pile info is loaded again. Request code 1 re-reads and shows the balance.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			energy = Double.parseDouble((UserInfoEntity.getInstance().getEnergy()));
			energyText
					.setText("" + UserInfoEntity.getInstance().getEnergy());
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			CommonUtils.showToast(ElectricizeIntroActivity.this, "已登录，请您再次操作");
			loadInfo();
		}

	}

	@Override
	public void onClick(View view) {

		long currentTime = System.currentTimeMillis();
		// Clicks less than 800 ms after the last accepted click are dropped; e.g. clicks at 0 ms,
		// 500 ms and 900 ms: the second is ignored, the third is accepted.
		if (currentTime - lastClickTime >= 800L) {
			
			// Updated only for accepted clicks, so the 800 ms window is measured from the last
			// click that was handled.
			lastClickTime = currentTime;
			
			switch (view.getId()) {
			case R.id.activity_electricizeintro_backbutton:
				finish();
				break;
			case R.id.activity_electricizeintro_chargingrulebutton:
				if (info == null)
					break;
				Intent intent = new Intent(ElectricizeIntroActivity.this, ChargingRuleActivity.class);
				intent.putExtra("ID", info.getId());
				intent.putExtra("type", "OPEN_ELE");
				startActivity(intent);
				break;
			case R.id.activity_electricizeintro_storebutton:
				if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
					startActivityForResult(new Intent(context,
							LoginActivity.class), 2);
				} else {
					// Also true when the balance was never parsed and is still 0; the dialog's
					// listener decides what happens next.
					if (energy <= 0) {
						ElectricizeChargeClickListener clickListener = new ElectricizeChargeClickListener(
								this);
						AlertDialogHelper.getInstance().showDialog(
								clickListener, context, "能量块不足，请先充值！");
					} else {
						// Submits the id taken from the loaded info, or the intent value if
						// onInfoLoaded has not run.
						infoLoader.submitElectricize(context, 
								electricizeId, this, info);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_electricizeintro);
		// Registered with BaseApplication here and removed again in onDestroy.
		com.jalrivia.dz.app.BaseApplication.getInstance().addActivity(this);
		context = this;
		infoLoader = new ElectricizeService();
		// The location listener wraps this activity; locating itself starts in onResume.
		presenter = new LocationHelper(context,
				new ElectricizeLocationListener(this));
		initViews();
	}

	@Override
	protected void onDestroy() {
		com.jalrivia.dz.app.BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// The first back press finishes the screen directly; a repeated key event falls
			// through to super.
			ElectricizeIntroActivity.this.finish();
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		com.f.a.b_2.b("activityele");
		com.f.a.b_2.a(this);
		presenter.deactivate();
	}

	protected void onResume() {
		super.onResume();
		com.f.a.b_2.a("activityele");
		com.f.a.b_2.b(this);
		// Pairs with deactivate in onPause, so locating runs only while the screen is in the
		// foreground.
		presenter.startLocating();
	}

	// The seek bar callbacks do nothing.
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {

	}

}
