/*
 * Checks that a charging pile's QR code, read either from a saved image or from a camera preview
 * frame, is sent as the code field of api/record/scan and that the code-0 reply opens the charge
 * intro. Setup silences the ringer, builds the scan screen and raises its preview surface so the
 * camera and capture handler exist before any decode. One test draws the QR into a PNG and invokes
 * the private decodeImageFile by reflection; the other also checks the scan/input tab switching,
 * then writes the QR into an NV21 frame sized to the camera's preview and feeds it through the
 * shadow camera's preview callback. Both then share assertScanSentAndIntroOpened, which waits for
 * the started activity and checks the request and intent.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrivia.dz.R;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.third.zxing.camera.CameraController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * B16: a pile's QR code, read from an image file or from a camera preview frame, becomes the
 * number sent to api/record/scan; the code-0 reply opens the charge intro.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeDecodeTest {
	/**
	 * The number encoded into both QR images and expected back as the request's code field.
	 */
	private static final String PILE = "3201020000123456";

	private TestBackend b;
	private ScanQRCode scan;

	@Before
	public void setUp() throws Exception {
		b = TestBackend.start();
		// Scan reply with code 0 and empty ground fields, which is what lets the screen go on to
		// the charge intro.
		b.answer("api/record/scan", "{\"code\":0,\"charger\":{\"groundMac\":\"\",\"groundKey\":\"\"}}");
		// Silent ringer: no beep player (Robolectric's MediaPlayer knows no media).
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		scan = Robolectric.buildActivity(ScanQRCode.class).setup().get();
		// The preview surface comes up: the camera opens and the capture handler starts.
		scan.surfaceCreated(new SurfaceView(scan).getHolder());
		// Without a handler the preview callback would have nowhere to deliver frames, so the
		// later decode test would hang.
		assertNotNull(scan.getHandler());
	}

	@After
	public void tearDown() {
		b.stop();
	}

	@Test
	public void imageFileDecodesToPileNumber() throws Exception {
		// The encoder returns a 300 by 300 matrix; each set module becomes an opaque black pixel
		// and every other pixel opaque white.
		BitMatrix qr = new QRCodeWriter().encode(PILE, BarcodeFormat.QR_CODE, 300, 300);
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				bitmap.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		// The PNG goes in the backend's data directory; PNG is lossless, so the quality argument
		// of 100 has no effect on the pixels.
		File png = new File(b.data, "qr.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// decodeImageFile is private, so it is reached by reflection with the file path as its one
		// argument.
		Method decode = ScanQRCode.class.getDeclaredMethod("decodeImageFile", String.class);
		decode.setAccessible(true);
		decode.invoke(scan, png.getPath());
		assertScanSentAndIntroOpened();
	}

	@Test
	public void previewFrameDecodesToPileNumber() throws Exception {
		// B17: the screen opens on scanning; the tabs switch to input and back, and stay in view.
		View scanPanel = scan.findViewById(R.id.rl_scan_panel);
		View inputPanel = scan.findViewById(R.id.rl_input_panel);
		assertTrue("opens on scanning", scanPanel.isShown() && !inputPanel.isShown());
		scan.findViewById(R.id.rl_input_mode).performClick();
		assertTrue("input tab", inputPanel.isShown() && !scanPanel.isShown() && scan.findViewById(R.id.ll_scan_tab).isShown());
		scan.findViewById(R.id.ll_scan_tab).performClick();
		assertTrue("back to scanning", scanPanel.isShown() && !inputPanel.isShown() && scan.findViewById(R.id.rl_input_mode).isShown());

		// The camera object lives in a private field of the CameraController singleton and is read
		// by reflection to learn the preview size and reach its shadow.
		Field field = CameraController.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraController.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21: the luminance plane first, then the chroma half.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Every luminance byte starts white; the chroma bytes are filled the same way and are not
		// drawn on.
		Arrays.fill(frame, (byte) 0xFF);
		// The QR square takes the shorter preview side, so for a 640 by 480 preview the frame
		// holds 460800 bytes and the code is 480 by 480 in the top-left corner.
		int side = Math.min(size.width, size.height);
		BitMatrix qr = new QRCodeWriter().encode(PILE, BarcodeFormat.QR_CODE, side, side);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (qr.get(x, y)) {
					// Rows are laid out width bytes apart, so pixel (x, y) sits at y * width + x;
					// dark modules become zero luminance.
					frame[y * size.width + x] = 0;
				}
			}
		}
		((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frame);
		assertScanSentAndIntroOpened();
	}

	private void assertScanSentAndIntroOpened() {
		// A one-element array lets the lambda store the intent; it must be kept at once because
		// getNextStartedActivity removes it from the queue.
		final Intent[] next = new Intent[1];
		TestBackend.idleUntil(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
		assertEquals(PILE, b.server.last("api/record/scan").fields.get("code"));
		assertEquals(ElectricizeIntroActivity.class.getName(), next[0].getComponent().getClassName());
		// The default of 0 means a missing extra fails the check as well as a wrong one.
		assertEquals(2, next[0].getIntExtra("accessPageType", 0));
	}
}
