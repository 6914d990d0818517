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
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.third.zxing.camera.CameraController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import server.BackendServer;

/**
 * B16: a pile's QR code, read from an image file or from a camera preview frame, becomes the
 * number sent to api/record/scan; the code-0 reply opens the charge intro.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeDecodeTest {
	private static final String PILE = "3201020000123456";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private BackendServer server;
	private String oldMain, oldFull;
	private ScanQRCode scan;

	@Before
	public void setUp() throws Exception {
		File data = tmp.newFolder("data");
		new File(data, "api/record").mkdirs();
		Files.write(new File(data, "api/record/scan.json").toPath(),
				"{\"code\":0,\"charger\":{\"groundMac\":\"\",\"groundKey\":\"\"}}".getBytes("UTF-8"));
		server = new BackendServer(data).start();
		oldMain = ApiClient.mainUrl;
		oldFull = ApiClient.fullBaseUrl;
		ApiClient.mainUrl = ApiClient.fullBaseUrl = server.baseUrl();
		// Silent ringer: no beep player (Robolectric's MediaPlayer knows no media).
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		scan = Robolectric.buildActivity(ScanQRCode.class).setup().get();
		// The preview surface comes up: the camera opens and the capture handler starts.
		scan.surfaceCreated(new SurfaceView(scan).getHolder());
		assertNotNull(scan.getHandler());
	}

	@After
	public void tearDown() {
		server.stop();
		ApiClient.mainUrl = oldMain;
		ApiClient.fullBaseUrl = oldFull;
	}

	@Test
	public void imageFileDecodesToPileNumber() throws Exception {
		BitMatrix qr = new QRCodeWriter().encode(PILE, BarcodeFormat.QR_CODE, 300, 300);
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				bitmap.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		File png = tmp.newFile("qr.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Method decode = ScanQRCode.class.getDeclaredMethod("decodeImageFile", String.class);
		decode.setAccessible(true);
		decode.invoke(scan, png.getPath());
		assertScanSentAndIntroOpened();
	}

	@Test
	public void previewFrameDecodesToPileNumber() throws Exception {
		Field field = CameraController.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraController.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21: the luminance plane first, then the chroma half.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 0xFF);
		int side = Math.min(size.width, size.height);
		BitMatrix qr = new QRCodeWriter().encode(PILE, BarcodeFormat.QR_CODE, side, side);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (qr.get(x, y)) {
					frame[y * size.width + x] = 0;
				}
			}
		}
		((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frame);
		assertScanSentAndIntroOpened();
	}

	private void assertScanSentAndIntroOpened() throws InterruptedException {
		Intent next = null;
		long end = System.currentTimeMillis() + 10000;
		while (next == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(scan).getNextStartedActivity();
			Thread.sleep(10);
		}
		BackendServer.Request request = server.last("api/record/scan");
		assertNotNull(request);
		assertTrue(request.fields.toString(), request.fields.containsValue(PILE));
		assertEquals(ElectricizeIntroActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("accessPageType", 0));
	}
}
