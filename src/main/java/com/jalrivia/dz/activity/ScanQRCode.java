/*
 * Android screen that reads a code from the live camera preview, a picked gallery image or typed
 * text, and hands that text to a ContentLoader request. Camera results arrive through handleDecode
 * and gallery images through onActivityResult and decodeImageFile; both pass through handleResult,
 * which vibrates and loads only while scanEnabled is true. The activity is passed to
 * ContentLoader.load as the TextCallback, and onTextSubmitted forwards to processScanText, which
 * branches on JsonAnalysis.parseCode. The camera opens in onResume or once the surface exists, and
 * onPause closes it and discards captureHandler so initCamera builds a new one.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.f.a.b_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.TextCallback;
import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.presenter.ContentLoader;
import com.jalrivia.dz.third.zxing.camera.CameraController;
import com.jalrivia.dz.third.zxing.decoding.CaptureHandler;
import com.jalrivia.dz.third.zxing.decoding.ScanInactivityTimer;
import com.jalrivia.dz.third.zxing.image.PixelLuminanceSource;
import com.jalrivia.dz.third.zxing.view.ViewfinderView;
import com.jalrivia.dz.view.LoadingDialog;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

public class ScanQRCode extends BaseActivity implements
		SurfaceHolder.Callback, OnClickListener, TextCallback {

	/**
	 * Created in initCamera only after the camera opens successfully, and set back to null in
	 * onPause; getHandler exposes it.
	 */
	CaptureHandler captureHandler;
	private ViewfinderView viewfinderView;
	private RelativeLayout previewContainer;
	private ImageButton lightButton;
	private ImageButton backButton;
	private ViewGroup inputContainer;
	private ViewGroup scanPanel;
	private ViewGroup inputPanel;
	private LinearLayout scanTabLayout;
	private LinearLayout submitLayout;
	private EditText inputEdit;
	/**
	 * Set by the surface callbacks; onResume uses it to choose between opening the camera at once
	 * and waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	private ScanInactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeepEnabled;
	private boolean vibrateEnabled;
	private SurfaceView surfaceView;
	private boolean flashOn = false;

	/**
	 * Both are reset to null on every resume and passed unchanged to the CaptureHandler
	 * constructor.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;

	// last scanned or entered code
	private String lastResult = "";

	private ContentLoader requestHelper;

	// false while the manual input panel is shown
	private boolean scanEnabled = true;

	Context context;

	/**
	 * Main-thread handler used for the runnable that initViews posts with a delay.
	 */
	private Handler handler = new ScanQRCodeHandler(this);

	/**
	 * Copies every pixel of the sampled bitmap into a flat array with row stride w, so a 640x480
	 * image gives 307200 ints. It then wraps them in a luminance source and a HybridBinarizer so a
	 * zxing reader can decode them.
	 */
	private BinaryBitmap decodeBitmapPixels(String imagePath,Context context) throws IOException {
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] outPixels = new int[w * h];
		bitmap.getPixels(outPixels, 0, w, 0, 0, w, h);
		return new BinaryBitmap(
				new com.google.zxing.common.HybridBinarizer(new PixelLuminanceSource(w, h,
						outPixels)));
	}

	/**
	 * An IOException or RuntimeException from openCamera returns without a capture handler, so
	 * nothing decodes until a later resume or surface creation. An existing handler is reused
	 * rather than replaced.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraController.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats,
					characterSet);
		}
	}

	/**
	 * A blank result only shows the retry toast. A non-blank one is stored in lastResult even in
	 * input mode, but it vibrates and starts a load only while scanEnabled is true.
	 */
	private void handleResult(String result) {

		if (CommonUtils.isBlank(result)) {
			CommonUtils.showToast(context, "二维码无法识别，请重试");
		} else {
			lastResult = result;
			if(scanEnabled){
				vibrate2();	
				requestHelper.load(result,context,this,true);
			}
		}
		// While a capture handler exists, the scan is restarted after every result, blank or not,
		// so the camera keeps decoding after a failed or ignored code.
		if (captureHandler != null) {
			captureHandler.restartScan();
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	private final OnCompletionListener completionListener = new ScanQRCodeCompletionListener(
			this);

	private void initViews() {
		CameraController.init(context);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		previewContainer = (RelativeLayout) findViewById(R.id.ly_preview_container);
		lightButton = (ImageButton) findViewById(R.id.ib_flash_mode);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		inputContainer = (ViewGroup) findViewById(R.id.rl_input_mode);
		scanPanel = (ViewGroup) findViewById(R.id.rl_scan_panel);
		inputPanel = (ViewGroup) findViewById(R.id.rl_input_panel);
		scanTabLayout = (LinearLayout) findViewById(R.id.ll_scan_tab);
		submitLayout = (LinearLayout) findViewById(R.id.ll_input_submit);
		inputEdit = (EditText) findViewById(R.id.et_input_mode);

		lightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		inputContainer.setOnClickListener(this);
		scanTabLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);

		surfaceView = new SurfaceView(context);
		hasSurface = false;
		inactivityTimer = new ScanInactivityTimer(this);
		// A ScanQRCodeBroadcastRunnable runs on the main handler half a second after the views are
		// wired.
		handler.postDelayed(new ScanQRCodeBroadcastRunnable(this), 500L);
	}

	/**
	 * Runs synchronously on the calling thread. Because dismiss sits after the try/catch, the
	 * dialog closes on both success and failure.
	 */
	private void decodeImageFile(String path) {
		final LoadingDialog loadingDialog = new LoadingDialog(context);
		loadingDialog.show();
		try {

			Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
			Collection<BarcodeFormat> resultOrd = EnumSet
					.noneOf(BarcodeFormat.class);
			// Restricting the reader to QR_CODE with a UTF8 charset hint keeps MultiFormatReader
			// from trying other symbologies.
			resultOrd.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
			hints.put(DecodeHintType.POSSIBLE_FORMATS, resultOrd);
			hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
			BinaryBitmap bmp = decodeBitmapPixels(path,context);
			Result result = new MultiFormatReader().decode(bmp, hints);
			handleResult(result.getText());
		} catch (Exception e) {
			CommonUtils.showToast(context, "二维码无法识别，请重试");
		}
		loadingDialog.dismiss();
	}

	/**
	 * The player is built only once and only when beeping is enabled. If loading the raw beep
	 * fails, mediaPlayer stays null and no beep is played.
	 */
	private void initBeepSound() {
		if (playBeepEnabled && mediaPlayer == null) {
			((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.ycb_beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at a tenth of full volume on both channels.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void vibrate2() {
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	/**
	 * Entry point for camera decode results. Resetting the inactivity timer first counts each
	 * decode as user activity.
	 */
	public void handleDecode(Result result) {

		inactivityTimer.onActivity();
		handleResult(result.getText());
	}

	/**
	 * A null response goes straight to ErrorHandler. Code 0 opens an activity, 1 schedules the
	 * stop runnable after 2 s, 3 reports the error and schedules the release runnable after 1 s,
	 * and any other code is ignored.
	 */
	public void processScanText(String result) {
		if (result != null) {
			switch (JsonAnalysis.parseCode(result)) {
			case 0:
				ElectricizeInfoEntity electricizeInfo = JsonAnalysis
						.parseElectricizeInfo(result);
				// Either field alone is enough. For example, a blank mac with key "K1" still opens
				// GroundLockActivity, and only when both are blank does the intro screen open.
				if (!CommonUtils.isBlank(electricizeInfo.getGroudMac())
						|| !CommonUtils.isBlank(electricizeInfo.getGroudKey())) {
					Intent intent = new Intent(context, GroundLockActivity.class);
					intent.putExtra("scanInfoResult", result);
					intent.putExtra("accessPageType", 2);
					intent.putExtra("groudMac", electricizeInfo.getGroudMac());
					intent.putExtra("groudKey", electricizeInfo.getGroudKey());
					startActivity(intent);
				} else if (!CommonUtils.isBlank(result)) {
					Intent intent = new Intent(context,
							ElectricizeIntroActivity.class);
					intent.putExtra("scanInfoResult", result);
					intent.putExtra("accessPageType", 2);
					startActivity(intent);
				}
				// Clears the typed code after a successful parse so the input panel starts empty
				// next time.
				inputEdit.setText("");
				break;
			case 1:
				captureHandler.postDelayed(
						new ScanQRCodeStopRunnable(this),
						2000L);
				break;
			case 3:
				ErrorHandler.handleResponseWithCallback(result, context, null, null);
				captureHandler.postDelayed(
						new ScanQRCodeReleaseRunnable(this),
						1000L);
				break;
			default:
				break;
			}
		} else {
			ErrorHandler.handleResponseWithCallback(result, context, null, null);
		}
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Opens the camera only on the first creation after the flag was cleared, so repeated
	 * callbacks do not reopen it.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	@Override
	public void onTextSubmitted(String result) {
		processScanText(result);
	}

	public void drawViewfinder() {
		if(viewfinderView !=null){
			viewfinderView.a();
		}		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Requests 1 and 3 both show the same login-success toast on RESULT_OK. Request 2 returns
		// a picked image.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				CommonUtils.showToast(context, "登录成功，请重新操作");
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				String path = "";
				String[] proj = { MediaStore.Images.Media.DATA };
				// Resolves the returned content URI to a file path through the DATA column. If
				// there is no row, path stays empty and is still passed to decodeImageFile.
				Cursor cursor = ((Activity) context).managedQuery(
						intent.getData(), proj, null, null, null);
				if (cursor != null && cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						path = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					}
				}
				if (Integer.parseInt(Build.VERSION.SDK) < 14) {
					cursor.close();
				}
				decodeImageFile(path);
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				CommonUtils.showToast(context, "登录成功，请重新操作");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.ib_flash_mode:
			// flashOn mirrors the torch state locally, so each tap switches between on and off and
			// swaps the button icon to match.
			if (!flashOn) {
				CameraController.get().turnOnFlash();
				lightButton.setImageDrawable(getResources().getDrawable(
						R.drawable.scan_flash_on));
				flashOn = true;
			} else {
				CameraController.get().turnOffFlash();
				lightButton.setImageDrawable(getResources().getDrawable(
						R.drawable.scan_flash_off));
				flashOn = false;
			}
			break;
		case R.id.rl_input_mode:
			// Clearing scanEnabled means camera results still update lastResult but no longer
			// trigger a load while typing.
			scanEnabled = false;
			viewfinderView.setViewHide(true);
			scanPanel.setVisibility(View.GONE);
			inputPanel.setVisibility(View.VISIBLE);
			inputEdit.requestFocus();
			CommonUtils.showKeyboard(context, inputEdit);
			break;
		case R.id.ll_scan_tab:
			scanEnabled = true;
			CommonUtils.hideKeyboard(context, inputEdit);
			viewfinderView.setViewHide(false);
			scanPanel.setVisibility(View.VISIBLE);
			inputPanel.setVisibility(View.GONE);
			break;
		case R.id.ll_input_submit:
			// Typed text goes straight to the loader with the flag false, bypassing handleResult,
			// so there is no blank check and no vibration.
			lastResult = inputEdit.getText().toString();
			requestHelper.load(lastResult,context,this,false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_scan);
		requestHelper = new ContentLoader();
		// context must be set before initViews, which uses it for the camera, the SurfaceView and
		// the timer.
		context = this;
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		b_2.b("fragmentScan");
		// Quitting and nulling the handler makes the next initCamera create a fresh one.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		if (CameraController.get() != null){
			CameraController.get().closeCamera();
			// Removing the SurfaceView here lets onResume add it again; adding a view that still
			// has a parent throws.
			previewContainer.removeAllViews();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		b_2.a("fragmentScan");
		// The same SurfaceView is reattached on every resume. If a surface already exists the
		// camera opens directly; otherwise this class waits for surfaceCreated.
		previewContainer.addView(surfaceView);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeepEnabled = true;
		AudioManager audioService = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// The beep stays enabled only in normal ringer mode, so silent and vibrate modes get no
		// sound.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeepEnabled = false;
		}
		initBeepSound();
		vibrateEnabled = true;
	}
	
	@Override
	public void showLoginDialog() {
		new SweetAlertDialog(context, 3)
        .setTitleText("温馨提示！")
        .setContentText(getString(R.string.bind_login_info))
        .setCancelText("取消登录")
        .setConfirmText("进入登录")
        .showCancelButton(true)
        .setCancelClickListener(new ScanQRCodeDismissCallback(this))
        .setConfirmClickListener(new ScanQRCodeLoginCallback(this)).show();
	}

	
}
