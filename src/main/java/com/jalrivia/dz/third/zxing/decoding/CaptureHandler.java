/*
 * Runs a frame-decode loop between the camera and a background thread. requestFrame has
 * CameraController post one preview frame to decodeHandler. decodeHandler decodes the frame and
 * posts DECODE_SUCCEEDED or DECODE_FAILED back to this handler. The scanning flag stops
 * restartScan from starting a second loop while one is running, and quit stops further frames and
 * results.
 */
package com.jalrivia.dz.third.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalrivia.dz.activity.ScanQRCode;
import com.jalrivia.dz.third.zxing.camera.CameraController;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes camera preview frames one at a time on a decode thread. A decoded frame goes to
 * ScanQRCode.handleDecode on this (main) thread, which stops asking for frames until restartScan;
 * an undecodable frame asks for the next one. quit ends scanning for good.
 */
public final class CaptureHandler extends Handler {

	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;

	private final ScanQRCode activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private boolean scanning;
	private boolean quit;

	public CaptureHandler(ScanQRCode activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// With no formats given, only QR codes are tried.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
				? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		// The reader is built and used only inside this handler, so every decode runs on the
		// decode thread.
		decodeHandler = new Handler(decodeThread.getLooper()) {
			private final MultiFormatReader reader = new MultiFormatReader();
			{
				reader.setHints(hints);
			}

			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					// arg1 and arg2 carry the preview width and height set by
					// CameraController.requestPreviewFrame.
					Result result = decode((byte[]) message.obj, message.arg1, message.arg2);
					if (result != null) {
						CaptureHandler.this.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
					} else {
						CaptureHandler.this.sendEmptyMessage(DECODE_FAILED);
					}
				}
			}

			private Result decode(byte[] data, int width, int height) {
				try {
					// The crop is the whole frame, unreversed; only the first width*height bytes
					// (the Y plane of NV21) are read as luminance.
					return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
							new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
				} catch (ReaderException e) {
					return null;
				} catch (RuntimeException e) {
					return null;
				} finally {
					// Resets after every attempt, success or failure, so no state from one frame
					// carries into the next.
					reader.reset();
				}
			}
		};
		// scanning is still false, so this requests the first frame and draws the viewfinder.
		restartScan();
	}

	@Override
	public void handleMessage(Message message) {
		// A result posted by a decode still running when quit was called is ignored here.
		if (quit) {
			return;
		}
		switch (message.what) {
		case DECODE_SUCCEEDED:
			// Cleared before handleDecode so the activity can call restartScan from inside it.
			scanning = false;
			activity.handleDecode((Result) message.obj);
			break;
		case DECODE_FAILED:
			// scanning stays true, so the loop goes on with a fresh frame.
			requestFrame();
			break;
		default:
			break;
		}
	}

	/**
	 * Asks for the next frame after a result has been handled.
	 */
	public void restartScan() {
		if (!quit && !scanning) {
			scanning = true;
			requestFrame();
			activity.drawViewfinder();
		}
	}

	private void requestFrame() {
		// Before CameraController.init, get() is null and no frame is requested.
		if (CameraController.get() != null) {
			CameraController.get().requestPreviewFrame(decodeHandler, DECODE);
		}
	}

	public void quit() {
		quit = true;
		// Quitting the looper drops DECODE messages not yet handled; the removeMessages calls
		// clear results already queued on this handler.
		decodeThread.quit();
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
