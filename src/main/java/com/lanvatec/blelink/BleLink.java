/*
 * Drives a Bluetooth LE lock from an Activity. A request goes through dispatchCommand, which
 * either writes a command frame at once or, before authentication, scans for the address held in
 * userName, then binds BtSmartService and connects. Once connected, ResponseHandler enables
 * notifications and runs a two-step handshake (ask for an auth factor, then send a token), and the
 * last requested command is replayed on success. Each sender sets the shared state field before
 * its frame is queued, and processResponse uses that field to decide which listener a reply
 * belongs to and which state follows. Frames are built and checked by PacketCodec, sent in 20-byte
 * chunks between sequence acks, and rebuilt from notification chunks; all delayed work runs
 * through the static mainHandler.
 */
package com.lanvatec.blelink;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.csr.btsmart.BtSmartService;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public class BleLink {
	private final boolean enabled = true;
	/**
	 * Service and characteristic identifiers used by every exchange: COMMAND_UUID carries the
	 * five-byte sequence acks in both directions, WRITE_UUID the outgoing frame chunks and
	 * NOTIFY_UUID the reply chunks.
	 */
	protected static final UUID SERVICE_UUID = UUID.fromString("A08F7710-C37C-11E3-99CC-0228AC012A70");
	protected static final UUID CONFIG_UUID = UUID.fromString("B34AE89E-C37C-11E3-940E-0228AC012A70");
	protected static final UUID WRITE_UUID = UUID.fromString("BB8A27E0-C37C-11E3-B953-0228AC012A70");
	protected static final UUID NOTIFY_UUID = UUID.fromString("BB8A27E2-C37C-11E3-B954-0228AC012A70");
	protected static final UUID COMMAND_UUID = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");
	protected static final UUID SOFTWARE_REVISION_UUID = com.csr.btsmart.d.SOFTWARE_REVISION.a();
	/**
	 * Shared by every instance; a Handler built without a Looper binds to the thread that first
	 * loads this class, so WriteTask and the timeout runnables run on that thread.
	 */
	private static Handler mainHandler = new Handler();
	BluetoothDevice device = null;
	BtSmartService service = null;
	boolean bound = false;
	/**
	 * Sequence number put on outgoing acks; writeData raises it by one after each complete
	 * message.
	 */
	private int seqId = 1;
	/**
	 * Reassembly state for an incoming message: set by the device's 0x22 announcement in
	 * onSequenceAck, grown by ResponseHandler for each notify chunk, and reset when a 0x33
	 * arrives.
	 */
	private int ackSeqId = 0;
	private int ackLength = 0;
	private int receivedBytes = 0;
	private boolean ackPending = false;
	private StringBuilder ackBuffer = new StringBuilder();
	/**
	 * Protocol step shared by the senders and processResponse. Each sender sets a waiting value
	 * (1, 4, 7, 12, 17, 23, 26 and so on), and a reply usually moves it one higher on success and
	 * two higher on failure; unlock and lock also pass through 9 and 14 while a second reply is
	 * awaited. closeLink puts it back to 0.
	 */
	protected int state = 0;
	protected boolean authenticated = false;
	protected boolean connecting = false;
	protected boolean autoReconnect = false;
	/**
	 * Recorded by dispatchCommand so the request can be replayed when the token reply in state 4
	 * succeeds.
	 */
	protected int lastCommand = 0;
	protected String lastParam = null;
	protected String userName;
	protected String deviceCode = null;
	protected String password = null;
	/**
	 * Delays in milliseconds: how long a scan may run, the gap before each queued write, and the
	 * length of the ScanTimer countdown.
	 */
	protected long scanTimeoutMs = 15000;
	protected long retryDelayMs = 250;
	protected long connectTimeoutMs = 15000;
	static HashSet<String> scannedDevices = new HashSet<String>();
	protected CountDownTimer connectTimer;
	/**
	 * When true, every rebuilt reply goes raw to dataListener before the state switch; if no
	 * dataListener is set, replies are dropped and no listener is called.
	 */
	boolean listenData = false;
	private Runnable scanTimeoutRunnable = new ScanTimeoutTask(this);
	private Runnable responseTimeoutRunnable = new ResponseTimeoutTask(this);
	BluetoothAdapter.LeScanCallback leScanCallback = new LeScanListener(this);
	private ServiceConnection serviceConnection = new LinkServiceConnection(this);
	final Handler responseHandler = new ResponseHandler(this);
	final CommandHandler commandHandler = new CommandHandler(this);

    Activity activity;
	AuthCallback authListener;
	private UnlockListener unlockListener;
	private LockListener lockListener;
	private VersionListener versionListener;
	private VoiceStateListener voiceStateListener;
	private VoiceOnListener voiceOnListener;
	private VoiceOffListener voiceOffListener;
	private UltrasonicReadListener ultrasonicReadListener;
	private UltrasonicOnListener ultrasonicOnListener;
	private UltrasonicOffListener ultrasonicOffListener;
	private DetectTimeListener detectTimeListener;
	private SetDetectTimeListener setDetectTimeListener;
	private FilterTimeListener filterTimeListener;
	private SetFilterTimeListener setFilterTimeListener;
	private FirmwareUpdateListener firmwareUpdateListener;
	private DataReceiver dataListener;
	BluetoothManager bluetoothManager;
	BluetoothAdapter bluetoothAdapter;

	/**
	 * Turns the adapter on, then calls closeLink(false) to put the link flags and state in their
	 * idle values; service is still null here, so nothing is unbound.
	 */
	public BleLink(Activity activity) {
		this.activity = activity;
		bluetoothManager = (BluetoothManager) activity.getSystemService("bluetooth");
		bluetoothAdapter = bluetoothManager.getAdapter();
		enableBluetooth();
		closeLink(false);
	}
	private void formatByte(byte paramByte) {
		new StringBuilder(String.valueOf(String.valueOf(paramByte))).append("%").toString();
	}
	// Packet layout: seqId (little endian), code, length (little endian)
	private void sendAck(int seqId, int bytes, byte ackCode) {
		// Example: seqId 0x0102 with 300 bytes (0x012C) gives {0x02, 0x01, code, 0x2C, 0x01}.
		byte[] packet = { (byte)(seqId & 0xFF), (byte)(seqId >> 8 & 0xFF), ackCode, (byte)(bytes & 0xFF), (byte)(bytes >> 8 & 0xFF) };
		// Skipped when no service has been bound.
		if (service != null) {
			service.a(7, SERVICE_UUID, COMMAND_UUID, packet, responseHandler);
		}
	}
	// 0x22 starts a sequence, 0x33 ends it and is answered with 0x55 (match) or 0x44 (mismatch), 0x44 is a NAK
	final void onSequenceAck(int seqId, int ackCode, byte ackLength) {
		// The third argument is the ack code that picks the case and the second is the announced
		// length; ResponseHandler passes them in that order, whatever the parameter names say.
		switch (ackLength) {
			case (byte) 0x22:
				ackSeqId = seqId;
				this.ackLength = ackCode;
				receivedBytes = 0;
				ackPending = false;
				break;
			case (byte) 0x33:
				// Answers 0x55 only when the sequence number and length match the 0x22
				// announcement and the notify chunks added up to exactly that length: 30 announced
				// with 20 + 10 received passes, 20 + 20 does not.
				if (seqId == ackSeqId && ackCode == this.ackLength && receivedBytes == ackCode)
				{
					sendAck(seqId, ackCode, (byte)0x55);
				} else
				{
					sendAck(seqId, ackCode, (byte)0x44);
				}
				// The buffer is cleared here rather than after onResponse, so the next message
				// starts empty whichever answer was sent.
				ackBuffer.delete(0, ackBuffer.length());
				receivedBytes = 0;
				break;
			case (byte) 0x44:
				Log.w("BLELink", "NAK received with seqId = " + seqId);
				break;
		}
	}
	/**
	 * Called by ResponseHandler once the announced length has arrived; the pending timeout is
	 * removed only after the reply has been handled.
	 */
	private void onResponse(byte[] paramArrayOfByte) {
		processResponse(paramArrayOfByte);
		cancelResponseTimeout();
	}

	private void processResponse(byte[] responseBytes) {
		if (listenData) {
			if (dataListener == null) {
				return;
			}
			dataListener.onData(responseBytes);
		}
		// Only states that await a reply react, and a reply in any other state, such as 0 or 5, is
		// ignored. A parse result of 0 (bad frame) leaves the state as it was in every case.
		switch (state) {
			case 1:
				//建立连接－发送认证码
				try {
					int result = PacketCodec.parse(responseBytes);
					// A refusal ends the attempt: state 3, connecting cleared so a later
					// dispatchCommand can restart the connect timer, then a dialog and onError.
					if (result == 2) {
						connecting = false;
						state = 3;
						DialogUtil.show(activity, "认证异常---");
						authListener.onError("申请认证因子失败");
					} else if (result == 1) {
						state = 2;
						// The token is the first four bytes of the auth factor masked with 0x5A:
						// derive reads them big-endian and toAuthBytes writes them back, so factor
						// {01,02,03,04} gives {5B,58,59,5E}. A factor under four bytes throws, the
						// catch only prints it, and state stays 2.
						byte[] packet = AddressUtil.toAuthBytes(KeyDeriver.derive(CryptoUtil.encrypt(PacketCodec.payload), 0));
						sendAuthToken(packet);
						PacketCodec.payload = null;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 4:
				connecting = false;
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 6;
						authListener.onError("认证异常");
					} else if (result == 1) {
						state = 5;
						authenticated = true;
						// The payload needs at least two bytes; each goes to onSuccess as its
						// signed decimal text, so 0x0C becomes "12".
						Byte b1 = PacketCodec.payload[0];
						Byte b2 = PacketCodec.payload[1];
						String date = b1.toString();
						String time = b2.toString();
						// Copied first because onSuccess may call dispatchCommand itself, which
						// overwrites lastCommand and lastParam.
						int pendingCommand = lastCommand;
						String pendingParam = lastParam;
						authListener.onSuccess(date, time);
						PacketCodec.payload = null;
						// A command that onSuccess sent itself, or a disconnect there, moves the
						// state on, and then nothing is replayed.
						if (state == 5) {
							dispatchCommand(pendingCommand, false, pendingParam);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 7:
				//发送开锁命令
				try {
					int result = PacketCodec.parse(responseBytes);
					// A failure with payload[0] 1 means the command was refused (state 8);
					// payload[0] 2 means it failed later (state 10), and payload[1] above zero
					// picks the first of the two error messages over the second.
					if (result == 2) {
						if (PacketCodec.payload[0] == 1) {
							state = 8;
							unlockListener.onError("开锁指令发送失败");
						} else if (PacketCodec.payload[0] == 2) {
							state = 10;
							if (PacketCodec.payload[1] > 0) {
								unlockListener.onError("设备上有障碍物，请检查后再尝试");
							} else {
								unlockListener.onError("设备的电量过低，请更换电池");
							}
						}
					} else if (result == 1) {
						// Success with payload[0] 1 means accepted but not finished: state 9 with
						// no callback, and the second reply is handled in case 9. payload[0] 2
						// means finished at once. Example: data {01, 02} (result 1, payload {02})
						// moves state 7 straight to 11.
						if (PacketCodec.payload[0] == 1) {
							state = 9;

						} else if (PacketCodec.payload[0] == 2) {
							state = 11;
							unlockListener.onSuccess();
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 9:
				// Second reply of an unlock; here only the result byte and payload[1] are read.
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 10;
						if (PacketCodec.payload[1] > 0) {
							unlockListener.onError("设备上有障碍物，请检查后再尝试");
						} else {
							unlockListener.onError("设备的电量过低，请更换电池");
						}
					} else if (result == 1) {
						state = 11;
						unlockListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 12:
				//发送关锁命令
				try {
					// Same two-reply scheme as unlock, using states 12, 13, 14, 15 and 16 and
					// lockListener.
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						if (PacketCodec.payload[0] == 1) {
							state = 13;
							lockListener.onError("关锁指令发送失败");
						} else if (PacketCodec.payload[0] == 2) {
							state = 15;
							if (PacketCodec.payload[1] > 0) {
								lockListener.onError("设备上有障碍物，请检查后再尝试");
							} else {
								lockListener.onError("设备的电量过低，请更换电池");
							}
						}
					} else if (result == 1) {
						if (PacketCodec.payload[0] == 1) {
							state = 14;

						} else if (PacketCodec.payload[0] == 2) {
							state = 16;
							lockListener.onSuccess();
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 14:
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 15;
						if (PacketCodec.payload[1] > 0) {
							lockListener.onError("设备上有障碍物，请检查后再尝试");
						} else {
							lockListener.onError("设备的电量过低，请更换电池");
						}
					} else if (result == 1) {
						state = 16;
						lockListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 17:
				//开始升级固件
				try {
					// A single reply settles the update: 18 on success, 19 on failure.
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 19;
						firmwareUpdateListener.onError("更新失败,请重新尝试");
					} else if (result == 1) {
						state = 18;
						firmwareUpdateListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 20:
				try {
					// Only moves the state to 21 or 22; no listener is called.
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 22;
					} else if (result == 1) {
						state = 21;
						PacketCodec.payload = null;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 23:
				//发送离线码验证
				connecting = false;
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 25;
						authListener.onError("离线码验证失败");
					} else if (result == 1) {
						state = 24;
						authenticated = true;
						if (PacketCodec.payload != null) {
							Byte b1 = PacketCodec.payload[0];
							Byte b2 = PacketCodec.payload[1];
							String date = b1.toString();
							String time = b2.toString();
							authListener.onSuccess(date, time);
						}
						PacketCodec.payload = null;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 26:
				//读取声音状态-返回
				Log.i("LockSdk","读取声音状态--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 28;
						voiceStateListener.onError("读取声音状态失败");
					} else if (result == 1) {
						state = 27;
						// The first payload byte is handed over unchanged as the sound state.
						voiceStateListener.onState(PacketCodec.payload[0]);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 29:
				//设置声音-开启-返回
				Log.i("LockSdk","开启声音--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 31;
						voiceOnListener.onError("开启声音失败");
					} else if (result == 1) {
						state = 30;
						voiceOnListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 32:
				//设置声音-关闭-返回
				Log.i("LockSdk","关闭声音--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 34;
						voiceOffListener.onError("关闭声音失败");
					} else if (result == 1) {
						state = 33;
						voiceOffListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 35:
				//读取超声波-返回
				Log.i("LockSdk","读取超声波--返回");
				try{
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 37;
						ultrasonicReadListener.onError("读取超声波失败");
					} else if (result == 1) {
						state = 36;
						// The first payload byte is handed over unchanged as the reading.
						ultrasonicReadListener.onValue(PacketCodec.payload[0]);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 38:
				//开启超声波
				Log.i("LockSdk","开启超声波--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 40;
						ultrasonicOnListener.onError("开启声音失败");
					} else if (result == 1) {
						state = 39;
						ultrasonicOnListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 41:
				//关闭超声波
				Log.i("LockSdk","关闭超声波--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 43;
						ultrasonicOffListener.onError("关闭超声波失败");
					} else if (result == 1) {
						state =42;
						ultrasonicOffListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 44:
				//读取版本返回值
				Log.i("LockSdk","读取版本--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 46;
						versionListener.onError("获取版本失败");
					} else if (result == 1) {
						state = 45;
						// The version comes from payload[1], not payload[0].
						versionListener.onVersion(PacketCodec.payload[1]);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 47:
				//读取超声波检测时间
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 49;
						detectTimeListener.onError("读取超声波检测时间失败");
					} else if (result == 1) {
						state = 48;
						int time = Integer.parseInt(PacketCodec.payload[0]+"",16);
						detectTimeListener.onValue(time);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 50:
				//设置超声波检测时间
				Log.i("LockSdk","设置超声波检测时间--返回");
				try {
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 52;
						setDetectTimeListener.onError("设置超声波检测时间失败");
					} else if(result == 1){
						state = 51;
						setDetectTimeListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 53:
				//读取超声波滤波时间
				Log.i("LockSdk","读取超声波滤波时间--返回");
				try{
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 55;
						filterTimeListener.onError("读取超声波滤波时间 失败");
					} else if (result == 1) {
						state = 54;
						int time = Integer.parseInt(PacketCodec.payload[0]+"",16);
						filterTimeListener.onValue(time);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 56:
				//设置超声波滤波时间
				Log.i("LockSdk","设置超声波滤波时间--返回");
				try{
					int result = PacketCodec.parse(responseBytes);
					if (result == 2) {
						state = 58;
						setFilterTimeListener.onError("设置超声波滤波时间 失败");
					} else if (result == 1) {
						state = 57;
						setFilterTimeListener.onSuccess();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			default:
				break;
		}
	}
	final void logStatus(String paramString) {}
	/**
	 * Removes any queued responseTimeoutRunnable from mainHandler; does nothing when none is
	 * queued.
	 */
	final void cancelResponseTimeout() {
		mainHandler.removeCallbacks(responseTimeoutRunnable);
	}
	public void enableBluetooth() {
		bluetoothAdapter.enable();
	}
	/**
	 * Sends command 0x07 with one data byte and waits for the reply in state 50.
	 */
	protected void sendSetValue(int localInt) {
		String str = Integer.toHexString(localInt);
		Byte localByte = new Byte(str);
		state = 50;
		byte[] packet = PacketCodec.encode((byte) 0x07, new byte[] { localByte.byteValue() });
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void dispatchCommand(int command, boolean delay, String param) {
		// lastCommand is recorded even when the command can't run yet, and codes outside 101–116
		// change nothing else. Without authentication, a request starts scanning and the connect
		// timer unless a connection is already in progress, and runs once authentication succeeds.
		lastCommand = command;
		lastParam = param;
		// Every case follows the same rule. Once authenticated, 104 and 105 only log. 114 and 116
		// need param to be a decimal integer string, since Integer.valueOf throws on null or other
		// text.
		switch (command) {
			case 101:
				if (authenticated) {
					sendUnlock();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 102:
				if (authenticated) {
					sendLock();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 103:
				if (authenticated) {
					sendFirmwareUpdate(param);
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 104:
				if (authenticated) {
					readLockState();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 105:
				if (authenticated) {
					activateParkingLock();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 106:
				if (authenticated) {
					readSoundState();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 107:
				if (authenticated) {
					enableSound();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 108:
				if (authenticated) {
					disableSound();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 109:
				if (authenticated) {
					readUltrasonic();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 110:
				if (authenticated) {
					enableUltrasonic();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 111:
				if (authenticated) {
					disableUltrasonic();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 112:
				if (authenticated) {
					readVersion();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 113:
				if (authenticated) {
					readDetectTime();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 114:
				if (authenticated) {
					sendSetValue(Integer.valueOf(param).intValue());
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 115:
				if (authenticated) {
					readFilterTime();
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
			case 116:
				if (authenticated) {
					setFilterTime(Integer.valueOf(param).intValue());
				} else if (!connecting) {
					startConnectTimer(delay);
				}
				break;
		}
	}
	/**
	 * The listener must be stored before dispatch, because processResponse calls it from state 7
	 * or 9.
	 */
	public void unlock(UnlockListener paramUnlockListener) {
		unlockListener = paramUnlockListener;
		dispatchCommand(101, false, null);
	}
	/**
	 * A null address closes the link instead. Otherwise the address is normalized and the service
	 * is bound with flag 1 (BIND_AUTO_CREATE); the connection continues in LinkServiceConnection.
	 */
	public void connect(String paramString) {
		if (paramString == null) {
			Log.e("蓝牙异常", "蓝牙mac地址为空");
			closeLink(false);
		} else {
			paramString = AddressUtil.normalize(paramString);
			device = bluetoothAdapter.getRemoteDevice(paramString);
			Log.i("LockSdk", "开始连接..." + paramString);
			Intent localIntent = new Intent(activity, BtSmartService.class);
			activity.bindService(localIntent, serviceConnection, 1);
		}
	}
	/**
	 * authListener is cleared before closeLink, so a previous listener gets no onClose. userName
	 * is the lock address LeScanListener looks for. Command 104 then starts scanning and the
	 * connect timer, because closeLink has left both authenticated and connecting false.
	 */
	public void authenticate(String paramString1, String paramString2, AuthCallback authListener) {
		this.authListener = null;
		closeLink(false);
		userName = paramString1;
		password = paramString2;
		this.authListener = authListener;
		dispatchCommand(104, false, null);
	}
	/**
	 * Sends one message: a 0x22 ack with seqId and length, the bytes in 20-byte chunks, then a
	 * 0x33 ack, after which seqId rises. Bytes are used over the string when both are given.
	 * Example: 45 bytes go as 20, 20 and 5; exactly 40 go as 20 and 20, and the last pass sends
	 * only the 0x33 ack.
	 */
	protected void writeData(String paramString, byte[] paramArrayOfByte) {
		// Returns without sending until LinkServiceConnection has set bound.
		if (!bound) {
			return;
		}
		if (((paramString == null) || (paramString.isEmpty())) && ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))) {
			Log.w("BLELink", "Invalid parameter!");
		} else {
			if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0)) {
				paramArrayOfByte = paramString.getBytes();
			}
			int count = paramArrayOfByte.length;
			int index = 0;
			int bytes;
			if (count > 0) {
				sendAck(seqId, count, (byte)0x22);
			} else
			{
				Toast.makeText(activity, "设备未响应，请重试", Toast.LENGTH_SHORT).show();
				return;
			}
			// Data goes out in chunks of at most 20 bytes
			do
			{
				if (count < 20) {
					if (count > 0) {
						byte[] packet = new byte[count];
						System.arraycopy(paramArrayOfByte, index, packet, 0, count);
						service.a(5, SERVICE_UUID, WRITE_UUID, packet, responseHandler);
					}
					sendAck(seqId, count, (byte)0x33);
					seqId += 1;
					cancelResponseTimeout();
					break;
				}
				bytes = index + 20;
				int i = count - 20;
				byte[] packet = new byte[20];
				System.arraycopy(paramArrayOfByte, index, packet, 0, 20);
				service.a(5, SERVICE_UUID, WRITE_UUID, packet, responseHandler);
				count = i;
				index = bytes;
			} while (true);
		}
	}
	/**
	 * Resets the link flags and state, then stops the scan and the countdown, so a manual
	 * disconnect never reports a timeout later. If a service is held, authListener gets onClose,
	 * service.a() is called unless paramBoolean is true, and the service is unbound and stopped.
	 * With no service, only the reset and stops happen.
	 */
	public void closeLink(boolean paramBoolean) {
		connecting = false;
		authenticated = false;
		bound = false;
		state = 0;
		setScanning(false);
		if (connectTimer != null) {
			connectTimer.cancel();
		}
		if (service != null) {
			if (authListener != null) {
				authListener.onClose();
			}
			if (!paramBoolean) {
				service.a();
			}
			if (serviceConnection != null) {
				activity.unbindService(serviceConnection);
				bound = false;
			}
			activity.stopService(new Intent(activity, BtSmartService.class));
			service = null;
		}
	}

	/**
	 * Wraps the token as command 0x10 and waits for the reply in state 4.
	 */
	protected void sendAuthToken(byte[] packet) {
		state = 4;
		packet = PacketCodec.encode((byte) 0x10, packet);
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	/**
	 * First handshake step: an empty 0x0F frame queued 500 ms later than other writes, 750 ms with
	 * the default retryDelayMs.
	 */
	protected void requestAuthFactor() {
		state = 1;
		byte[] packet = PacketCodec.encode((byte) 0x0F);
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs + 500);
	}
	protected void setFilterTime(int localInt) {
		state = 56;
		String str = Integer.toHexString(localInt);
		byte[] packet = PacketCodec.encode((byte) 0x09, new byte[] { new Byte(str).byteValue()});
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	/**
	 * A null code sends nothing and leaves the state as it was; otherwise its default-charset
	 * bytes go out as command 0x11, awaited in state 23.
	 */
	protected void verifyOfflineCode(String paramString) {
		if (paramString != null) {
			state = 23;
			byte[] packet = PacketCodec.encode((byte) 0x11, paramString.getBytes());
			mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs + 500);
		}
	}

    /**
     * Starting needs a userName. It re-arms scanTimeoutRunnable, so the scan stops after
     * scanTimeoutMs (15 s by default) unless a match stops it first. Stopping can be done at any
     * time.
     */
    protected void setScanning(boolean enable) {
        if (enable) {
            if (userName != null) {
                cancelResponseTimeout();
                mainHandler.removeCallbacks(scanTimeoutRunnable);
                mainHandler.postDelayed(scanTimeoutRunnable, scanTimeoutMs);
                bluetoothAdapter.startLeScan(leScanCallback);
            }
        } else {
            mainHandler.removeCallbacks(scanTimeoutRunnable);
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

	/**
	 * param must be non-null; its bytes become the data of command 18, awaited in state 17.
	 */
	protected void sendFirmwareUpdate(String param) {
		state = 17;
		byte[] packet = PacketCodec.encode((byte) 18, param.getBytes());
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	/**
	 * Marks the link as connecting so further dispatches do not restart it, starts scanning, and
	 * replaces any running countdown with a new ScanTimer that ticks every 500 ms for
	 * connectTimeoutMs.
	 */
	protected void startConnectTimer(boolean flag) {
		connecting = true;
		setScanning(true);
		if (connectTimer != null) {
			connectTimer.cancel();
		}
		connectTimer = new ScanTimer(this, connectTimeoutMs, 500L, flag);
		connectTimer.start();
	}

	/**
	 * Records lastCommand itself as well as dispatchCommand; sends command 1 with no data, awaited
	 * in state 7.
	 */
	protected void sendUnlock() {
		lastCommand = 101;
		state = 7;
		byte[] packet = PacketCodec.encode((byte) 1);
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void sendLock() {
		lastCommand = 102;
		state = 12;
		byte[] packet = PacketCodec.encode((byte) 2);
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void readLockState() {
		Log.i("LockSdk", "读取锁状态");
	}
	protected void activateParkingLock() {
		Log.i("LockSdk", "激活车位锁");
	}
	protected void readSoundState() {
		state = 26;
		//读取声音状态
		byte[] packet = PacketCodec.encode((byte) 0x15,new byte[] {2});
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void enableSound() {
		state = 29;
		//开启电子声音
		byte[] packet = PacketCodec.encode((byte) 0x15,new byte[] {1} );
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void disableSound() {
		state = 32;
		//关闭电子声音
		byte[] packet = PacketCodec.encode((byte) 0x15,new byte[1]);
		mainHandler.postDelayed(new WriteTask(this, packet),retryDelayMs);
	}
	protected void readUltrasonic() {
		state = 35;
		//读取超声波模块
		byte[] packet = PacketCodec.encode((byte) 0x1B,new byte[] {2});
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void enableUltrasonic() {
		state = 38;
		//开启超声波
		byte[] packet = PacketCodec.encode((byte) 0x1B,new byte[] {1});
		mainHandler.postDelayed(new WriteTask(this, packet), retryDelayMs);
	}
	protected void disableUltrasonic() {
		state = 41;
		//关闭超声波
		byte[] packet = PacketCodec.encode((byte) 0x1B,new byte[1]);
		mainHandler.postDelayed(new WriteTask(this, packet),retryDelayMs);
	}
	protected void readVersion() {
		state = 44;
		//读取版本0x1A
		byte[] packet = PacketCodec.encode((byte) 0x1A);
		mainHandler.postDelayed(new WriteTask(this, packet),retryDelayMs);
	}
	protected void readDetectTime(){
		state = 47;
		//读取超声波检测时间
		byte[] packet = PacketCodec.encode((byte) 0x08);
		mainHandler.postDelayed(new WriteTask(this, packet),retryDelayMs);
	}
	protected void readFilterTime() {
		state = 53;
		//读取超声波滤波时间
		byte[] packet = PacketCodec.encode((byte)0x0A);
		mainHandler.postDelayed(new WriteTask(this, packet),retryDelayMs);
	}

	public void disconnect() {
		closeLink(false);
	}

	/**
	 * onSuccess gets the first two payload bytes of the authentication reply as decimal strings;
	 * onClose comes from closeLink when a service was held, and onTimeout from ScanTimer.
	 */
	public interface AuthCallback {
		void onSuccess(String date, String time);

		void onError(String message);

		void onClose();

		/** The connect countdown ended before authentication. */
		void onTimeout();
	}

	public interface UnlockListener {
		void onSuccess();

		void onError(String message);
	}

	public interface LockListener {
		void onSuccess();

		void onError(String message);
	}

	public interface VoiceOnListener {
		void onSuccess();

		void onError(String message);
	}

	public interface VoiceOffListener {
		void onSuccess();

		void onError(String message);
	}

	public interface UltrasonicOnListener {
		void onSuccess();

		void onError(String message);
	}

	public interface UltrasonicOffListener {
		void onSuccess();

		void onError(String message);
	}

	public interface SetDetectTimeListener {
		void onSuccess();

		void onError(String message);
	}

	public interface SetFilterTimeListener {
		void onSuccess();

		void onError(String message);
	}

	public interface FirmwareUpdateListener {
		void onSuccess();

		void onError(String message);
	}

	public interface VersionListener {
		void onVersion(byte version);

		void onError(String message);
	}

	public interface VoiceStateListener {
		void onState(byte state);

		void onError(String message);
	}

	public interface UltrasonicReadListener {
		void onValue(byte value);

		void onError(String message);
	}

	public interface DetectTimeListener {
		void onValue(int value);

		void onError(String message);
	}

	public interface FilterTimeListener {
		void onValue(int value);

		void onError(String message);
	}

	/**
	 * Receives every rebuilt reply while listenData is true.
	 */
	public interface DataReceiver {
		void onData(byte[] data);
	}

	/**
	 * Queued on mainHandler after a delay, so the write runs later on that thread; writeData then
	 * drops it if the service is not bound yet.
	 */
	static class WriteTask implements Runnable {
		final BleLink link;
		final byte[] packet;

		WriteTask(BleLink link, byte[] packet) {
			this.link = link;
			this.packet = packet;
		}

		@Override
		public void run() {
			link.writeData(null, packet);
		}
	}

	/** Connect countdown: ending before authentication closes the link and reports onTimeout. */
	static class ScanTimer extends CountDownTimer {
		final BleLink link;
		final boolean delay;

		ScanTimer(BleLink link, long millis, long interval, boolean delay) {
			super(millis, interval);
			this.link = link;
			this.delay = delay;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Authenticated: the countdown is over, so a later closeLink reports no timeout.
			if (link.authenticated) {
				cancel();
			}
		}

		@Override
		public void onFinish() {
			if (!link.authenticated) {
				link.closeLink(false);
				if (link.authListener != null) {
					link.authListener.onTimeout();
				}
			}
		}
	}

	/**
	 * Posted by setScanning(true); it stops only the scan and leaves the timeout to ScanTimer.
	 */
	static class ScanTimeoutTask implements Runnable {
		final BleLink link;

		ScanTimeoutTask(BleLink link) {
			this.link = link;
		}

		@Override
		public void run() {
			link.setScanning(false);
		}
	}

	/**
	 * Only logs the current state and changes nothing.
	 */
	static class ResponseTimeoutTask implements Runnable {
		final BleLink link;

		ResponseTimeoutTask(BleLink link) {
			this.link = link;
		}

		@Override
		public void run() {
			Log.w("BLELink", "Response timeout in state " + link.state);
		}
	}

	/** Connects once the scan sees the lock's address. */
	static class LeScanListener implements BluetoothAdapter.LeScanCallback {
		final BleLink link;

		LeScanListener(BleLink link) {
			this.link = link;
		}

		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			String address = device.getAddress();
			// The advertised address is compared with userName normalized in the same way as in
			// connect, so separators and letter case in userName do not matter. Scanning stops
			// before connecting, so later advertisements are not matched again.
			if (link.userName != null && address != null && address.equals(AddressUtil.normalize(link.userName))) {
				link.setScanning(false);
				link.connect(address);
			}
		}
	}

	static class LinkServiceConnection implements ServiceConnection {
		final BleLink link;

		LinkServiceConnection(BleLink link) {
			this.link = link;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// Stores the service and sets bound before connecting, since writeData returns early
			// until bound is true; events for this device then arrive as messages on
			// responseHandler.
			link.service = ((BtSmartService.LocalBinder) binder).getService();
			link.bound = true;
			link.service.connectAsClient(link.device, link.responseHandler);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			link.service = null;
		}
	}

	/**
	 * Connected: enables the notifications and asks for the auth factor. On the command
	 * characteristic [seqLo, seqHi, code, lenLo, lenHi] goes to onSequenceAck; notify data is
	 * collected until the announced length is reached, then handed to onResponse.
	 */
	static class ResponseHandler extends Handler {
		final BleLink link;

		ResponseHandler(BleLink link) {
			this.link = link;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BtSmartService.MESSAGE_CONNECTED:
				if (link.service != null) {
					// Notifications are turned on for COMMAND_UUID, which carries the device's
					// acks, and for NOTIFY_UUID, which carries the reply chunks, before the
					// auth-factor request is queued.
					link.service.requestCharacteristicNotification(6, SERVICE_UUID, COMMAND_UUID, this);
					link.service.requestCharacteristicNotification(6, SERVICE_UUID, NOTIFY_UUID, this);
				}
				link.requestAuthFactor();
				break;
			case BtSmartService.MESSAGE_CHARACTERISTIC_VALUE:
				UUID uuid = UUID.fromString(msg.getData().getString(BtSmartService.EXTRA_UUID));
				byte[] value = msg.getData().getByteArray(BtSmartService.EXTRA_VALUE);
				// Command values shorter than five bytes are ignored.
				if (COMMAND_UUID.equals(uuid) && value.length >= 5) {
					// Little-endian sequence number from bytes 0–1, length from bytes 3–4, code in
					// byte 2. Example: {05,00,22,1E,00} announces message 5 with 30 bytes.
					link.onSequenceAck((value[0] & 0xFF) | (value[1] & 0xFF) << 8, (value[3] & 0xFF) | (value[4] & 0xFF) << 8, value[2]);
				} else if (NOTIFY_UUID.equals(uuid)) {
					// ISO-8859-1 maps every byte to one char and back.
					link.ackBuffer.append(new String(value, PacketCodec.BYTES));
					link.receivedBytes += value.length;
					// Only an exact match delivers the reply. Chunks that run past the announced
					// length stay in the buffer until a 0x33 clears it.
					if (link.receivedBytes == link.ackLength) {
						link.onResponse(link.ackBuffer.toString().getBytes(PacketCodec.BYTES));
					}
				}
				break;
			}
		}
	}

	static class CommandHandler extends Handler {
		final BleLink link;

		CommandHandler(BleLink link) {
			this.link = link;
		}
	}

	/**
	 * Frame: 0xA5, command, data length, data, XOR of command, length and data. A reply carries as
	 * data the result (1 success, 2 failure) followed by the payload.
	 */
	static class PacketCodec {
		/**
		 * payload is static and shared, so each reader must use it right after its own parse; a
		 * failed parse leaves the previous value in place.
		 */
		static final byte HEAD = (byte) 0xA5;
		static final Charset BYTES = Charset.forName("ISO-8859-1");
		/** Payload of the last parsed reply. */
		static byte[] payload;

		static byte[] encode(byte cmd) {
			return encode(cmd, new byte[0]);
		}

		/**
		 * Example: encode(0x01) gives {A5, 01, 00, 01}, where the last byte is 01 ^ 00. The check
		 * byte starts at 0 in the new array and the loop stops before it. Data over 255 bytes
		 * keeps only the low eight bits of its length in frame[2].
		 */
		static byte[] encode(byte cmd, byte[] data) {
			byte[] frame = new byte[data.length + 4];
			frame[0] = HEAD;
			frame[1] = cmd;
			frame[2] = (byte) data.length;
			System.arraycopy(data, 0, frame, 3, data.length);
			for (int i = 1; i < frame.length - 1; i++) {
				frame[frame.length - 1] ^= frame[i];
			}
			return frame;
		}

		/** 1 success, 2 failure, 0 not a reply frame. */
		static int parse(byte[] frame) {
			// Rejects null, frames shorter than five bytes (head, command, length, result, check),
			// a wrong head, or a total length that does not match frame[2].
			if (frame == null || frame.length < 5 || frame[0] != HEAD || frame.length != (frame[2] & 0xFF) + 4) {
				return 0;
			}
			byte check = 0;
			for (int i = 1; i < frame.length - 1; i++) {
				check ^= frame[i];
			}
			if (check != frame[frame.length - 1]) {
				return 0;
			}
			// Example: {A5, 01, 02, 01, 02, 00} passes the check (01^02^01^02 = 0), returns result
			// 1 and leaves payload {02}. Any other result byte is returned as a signed value;
			// callers act only on 1 and 2.
			payload = Arrays.copyOfRange(frame, 4, frame.length - 1);
			return frame[3];
		}
	}

	/** The lock's cipher is not in the repo; a keyless mask stands in for it. */
	static class CryptoUtil {
		/**
		 * XOR with 0x5A flips the same bits every time, so applying it twice gives back the input;
		 * the output has the same length as the input.
		 */
		static byte[] encrypt(byte[] data) {
			byte[] out = new byte[data.length];
			for (int i = 0; i < data.length; i++) {
				out[i] = (byte) (data[i] ^ 0x5A);
			}
			return out;
		}
	}

	static class KeyDeriver {
		/** Big-endian int of the four bytes at offset. */
		static int derive(byte[] data, int offset) {
			// Needs four bytes starting at offset. The 0xFF masks stop sign extension from filling
			// the upper bits, so {5B,58,59,5E} gives 0x5B58595E.
			return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
		}
	}

	static class AddressUtil {
		/**
		 * Reverses KeyDeriver.derive at offset 0: each shift and byte cast keeps one eight-bit
		 * slice, with the highest byte first.
		 */
		static byte[] toAuthBytes(int key) {
			return new byte[] { (byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key };
		}

		/** Hex digits of the address as AA:BB:CC:DD:EE:FF. */
		static String normalize(String address) {
			// Non-hex characters are dropped before regrouping, so "aa-bb-cc-dd-ee-ff" and
			// "AABBCCDDEEFF" both give "AA:BB:CC:DD:EE:FF". An odd number of digits leaves a
			// one-digit last group.
			String hex = address.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.US);
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < hex.length(); i += 2) {
				if (i > 0) {
					out.append(':');
				}
				out.append(hex, i, Math.min(i + 2, hex.length()));
			}
			return out.toString();
		}
	}

	static class DialogUtil {
		static void show(Activity activity, String message) {
			// The dialog is skipped while the Activity is finishing.
			if (!activity.isFinishing()) {
				new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
			}
		}
	}
}
