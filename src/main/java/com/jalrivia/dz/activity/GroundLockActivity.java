/*
 * Drives a Bluetooth ground lock, identified by the MAC and key from the intent, through
 * BluetoothConnector, with this activity receiving its ActionCallback events. A signed-in user
 * connects at once and message 2 is posted to GroundLockHandler with a 10 s delay; otherwise the
 * login screen opens, and a successful login (request 1) starts the connection. onResultPair
 * stores the device id and status and, for status 2 or lower, asks the connector to resolve the
 * scanned code. onUnlockStart marks an unlock as pending, and onUnlockFinish then moves to
 * ElectricizeIntroActivity with the scan result.
 */
package com.jalrivia.dz.activity;

import static com.jalrivia.dz.util.CommonUtils.isBlank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ActionCallback;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.BluetoothConnector;

public class GroundLockActivity extends BaseActivity implements OnClickListener,ActionCallback {

	private ImageButton backButton;
	private Button actionButton;

	private TextView hintText;
	
	private Context context;
	
	private BluetoothConnector lockController;
	
	private long timeout = 12 * 1000;// 超时时间,单位为毫秒
	
	private int accessPageType = 1; //入口类型
	private String scanResult = ""; //二维码内容
	
	private String deviceId = "";
	private String statusCode = "";
	
	/**
	 * Set by onUnlockStart and cleared at the end of onUnlockFinish; it decides whether refresh
	 * resets the screen and whether the finish event moves on.
	 */
	private boolean unlockPending = false;
	
	private Handler handler = new GroundLockHandler(this);
	
	private String mac;
	private String key;
	
	private void initViews() {

		Intent intent = getIntent();
		scanResult = intent.getStringExtra("scanInfoResult");
		accessPageType = intent.getIntExtra("accessPageType", 2);
		mac = intent.getStringExtra("groudMac");
		key = intent.getStringExtra("groudKey");
		
		backButton = (ImageButton) findViewById(R.id.activity_groundlock_backbutton);
		backButton.setOnClickListener(this);
		actionButton = (Button) findViewById(R.id.activity_grondlock_actionbutton);
		actionButton.setOnClickListener(this);
		hintText = (TextView) findViewById(R.id.activity_grondlock_hint);
		// Stays unclickable while a connection attempt runs; it becomes clickable again only on
		// the login path or in onReset.
		actionButton.setClickable(false);
		
		// Configured before any connect call, with this activity as the callback.
		lockController.configure(mac, key, this);

		if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			
			lockController.connectWhenReady();
			// Message 2 is delivered 10,000 ms later as the follow-up check for this attempt.
			handler.sendEmptyMessageDelayed(2, 10000L);
			
		} else {

			actionButton.setText(getResources().getString(R.string.open_lock));
			actionButton.setClickable(true);
			
			openLogin();
		}
	}
	
	private void openLogin(){		
		startActivityForResult(new Intent(context, LoginActivity.class),
				1);
	}
	
	// 标记开锁已开始并释放连接
	@Override
	public void onUnlockStart(){
		unlockPending = true;
		// The connection is released once the unlock has started; the pending flag remembers that
		// it did.
		lockController.release();
	}
	
	@Override
	public void onWarning(String code) {		
		// Forwards the warning code together with the last status from onResultPair, which is
		// still empty if no pair result has arrived.
		lockController.sendCommand(context, code, statusCode);
	}

	@Override
	public void onResultPair(String deviceId, String code) {
		actionButton.setText(getResources().getString(
				R.string.open_lock_openning));
		this.deviceId = deviceId;
		this.statusCode = code;
		if (!isBlank(statusCode)){			
			// A non-numeric status would make parseInt throw. Values such as "1" or "2" trigger
			// resolveCode, and "3" does not.
			int state = Integer.parseInt(statusCode);
			if (state <= 2)
				lockController.resolveCode(scanResult, this);
		}		
		// This activity is registered as the connection listener again after each pair result.
		lockController.setConnectionListener(this);
	}

	@Override
	public void onUnlockFinish() {
		// Moves on only when a scan result exists and an unlock actually started; the flag is
		// cleared in every case, so a later finish event does not navigate again.
		if (!isBlank(scanResult) && unlockPending) {
			Intent intent = new Intent(context, ElectricizeIntroActivity.class);
			intent.putExtra("scanInfoResult", scanResult);
			intent.putExtra("accessPageType", accessPageType);
			startActivity(intent);
			finish();
		}
		unlockPending = false;
	}
	
	// 连接超时后未开锁则复位
	void refresh() {
		// With an unlock pending, the screen is left as it is.
		if (!unlockPending) onReset();
	}
	
	@Override
	public void onReset() {
		// Releases the connection, shows the hint again and turns the button into a retry.
		lockController.release();
		hintText.setVisibility(View.VISIBLE);
		actionButton.setClickable(true);
		actionButton.setText(getResources().getString(R.string.open_lock_retry));	
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the login started by openLogin reconnects and locks the button
		// again.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			lockController.connectWhenReady();
			actionButton.setText(getResources().getString(R.string.open_lock_openning));
			actionButton.setClickable(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_groundlock_backbutton:
			finish();
			break;
		case R.id.activity_grondlock_actionbutton:
			// Login is checked again at click time; a signed-in retry repeats the
			// connect-plus-delayed-message sequence from initViews.
			if (UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
				hintText.setVisibility(View.INVISIBLE);
				actionButton.setText(getResources().getString(
						R.string.open_lock_openning));
				actionButton.setClickable(false);
				lockController.connectWhenReady();
				handler.sendEmptyMessageDelayed(2, 10000L);
			} else {
				
				openLogin();
				
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groundlock);

		context = this;
		
		// Must exist before initViews, which configures it and may connect at once.
		lockController = new BluetoothConnector(this);
		
		initViews();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The connection is released first, then the adapter is disabled.
		lockController.release();
		lockController.disableAdapter();
	}
}
