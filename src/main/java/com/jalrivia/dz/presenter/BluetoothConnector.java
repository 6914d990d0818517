/*
 * Drives a Bluetooth lock link. configure stores the address, key and callback; connectWhenReady
 * makes sure the adapter is on and then authenticates; the link's results come back through
 * BluetoothConnectionListener to the stored callback. Delayed connect attempts run on the
 * activity's main looper through BluetoothHandler, which reads this class's adapter and handler
 * fields. sendCommand and setConnectionListener do not use the stored state and go straight to the
 * request client and the link.
 */
package com.jalrivia.dz.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.jalrivia.dz.activity.callback.ActionCallback;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.net.LockRequests;
import com.jalrivia.dz.util.JsonAnalysis;

public class BluetoothConnector {

	private LockRequests client; 
	private com.lanvatec.blelink.BleLink connector; 
	ActionCallback callback; 

	Handler handler;

	private Activity activity;
	private String deviceAddress;
	private String deviceKey; 
	/**
	 * What codes for BluetoothHandler, which switches on the literals 100 and 101, so these values
	 * must match.
	 */
	private final int connectMessage = 100;
	private final int discoveryMessage = 101;
	private long timeoutMs = 2000l;
	BluetoothAdapter adapter;

	public BluetoothConnector(Activity activity) {
		this.activity = activity;
		client = new LockRequests();
		connector = new com.lanvatec.blelink.BleLink(activity);
		adapter = BluetoothAdapter.getDefaultAdapter();
		handler = new BluetoothHandler(this, activity.getMainLooper());
	}

	public void connectWhenReady() {
		if (adapter.getState() == BluetoothAdapter.STATE_ON) {
			connectDevice();
		} else if (adapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
			// The adapter is already coming up, so this only schedules a connect attempt after
			// timeoutMs (2000 ms) and does not enable it again.
			handler.sendEmptyMessageDelayed(connectMessage, timeoutMs);
		} else {
			// For any other state, the adapter is asked to enable, then a connect runs after 2000
			// ms. The handler does not recheck the state before connecting.
			adapter.enable();
			handler.sendEmptyMessageDelayed(connectMessage, timeoutMs);
		}
	}

	public void sendCommand(Context context, String key, String command) {
		// The reply is discarded, because NoOpRequestCallback does nothing on success or failure.
		client.issueLock(key, command, new NoOpRequestCallback(this, true, context)); 
	}

	public void setConnectionListener(ActionCallback listener) {
		// Starts an unlock on the link right away. Its success reaches the given listener as
		// onUnlockStart and its error as onReset.
		connector.unlock(new BluetoothStateListener(this, listener));
	}

	public void resolveCode(String json, ActionCallback listener) {
		ElectricizeInfoEntity entity = JsonAnalysis.parseElectricizeDetail(json);
		// If the JSON does not parse to an entity, the listener gets no call.
		if (entity != null) {
			listener.onWarning(entity.getCode());
		}
	}

	public void configure(String key, String id, ActionCallback listener) {
		// The id argument becomes the second value passed to authenticate and key the first.
		// configure must run before connectDevice, because both connectDevice and
		// BluetoothConnectionListener call the stored callback.
		deviceKey = id;
		deviceAddress = key;
		callback = listener;
	}

	public void connectDevice() {
		try {
			// An exception while starting authentication becomes onReset. Later outcomes arrive
			// asynchronously through BluetoothConnectionListener.
			connector.authenticate(deviceAddress, deviceKey, new BluetoothConnectionListener(this)); 
		} catch (Exception e) {
			callback.onReset();
		}
	}

	public void release() {
		connector.disconnect();
	}

	public void disableAdapter() {
		if (adapter != null) {
			adapter.disable();
		}
	}
}
