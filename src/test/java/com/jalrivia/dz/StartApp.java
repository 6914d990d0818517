/*
 * Runs the app's start-up under Robolectric against a local BackendServer. The API base URLs are
 * pointed at that server, the launcher activity is set up, and waitForStart polls for the intent
 * it starts, which is then used to build the next activity. The test idles until the map has
 * stations, then prints the visible texts, each station marker, the paths the server received and
 * the saved screenshot. The finally block stops the server whatever happens before it.
 */
package com.jalrivia.dz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.jalrivia.dz.activity.LogoActivity;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.entity.ChargeInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * Starts the app as Android would: the backend stand-in answers from stubs/server/data, the launcher
 * LogoActivity runs until it starts the next screen, that screen is launched, and what it shows is
 * printed and saved to target/start-screenshot.png (native graphics: the default legacy mode draws
 * nothing). Run:
 * mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer server = new BackendServer(new File("stubs/server/data")).start();
		// Both static URLs are set before any activity is built, so even the first request goes to
		// the local server.
		ApiClient.mainUrl = server.baseUrl();
		ApiClient.fullBaseUrl = server.baseUrl();
		try {
			Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
			Intent next = waitForStart();
			System.out.println("Splash closed: " + logo.isFinishing());
			// The next screen's class is read from the started intent, so the test follows
			// whatever the launcher chose. The same intent is passed on so its extras reach that
			// screen.
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			// Let the first screen's own requests come back.
			for (int i = 0; i < 100 && ChargeInfoEntity.markerList.isEmpty(); i++) {
				// Each round runs queued main-looper work and then sleeps 10 ms, so at most 100
				// rounds, about a second of sleeping, are spent waiting for markers.
				idle();
			}
			// One more round after the markers appear lets work posted by the last reply run
			// before the screen is read.
			idle();

			System.out.println("Reached: " + screen.getClass().getSimpleName());
			List<String> texts = new ArrayList<String>();
			collectTexts(screen.getWindow().getDecorView(), texts);
			System.out.println("Screen texts: " + texts);
			System.out.println("Stations on the map: " + ChargeInfoEntity.markerList.size());
			for (Marker marker : ChargeInfoEntity.markerList) {
				// Each marker carries its ChargeInfoEntity as its object; the cast throws if a
				// marker holds anything else.
				ChargeInfoEntity station = (ChargeInfoEntity) marker.getObject();
				System.out.println("  " + station.getName() + " (" + station.getAddress() + ") at "
						+ marker.getPosition().latitude + "," + marker.getPosition().longitude
						+ ", status " + station.getStatus());
			}
			System.out.println("Requests: " + paths(server));
			System.out.println("Screenshot: " + screenshot(screen.getWindow().getDecorView()));
		} finally {
			server.stop();
		}
	}

	private static Intent waitForStart() throws InterruptedException {
		// Allows up to 1000 rounds of idle(), at least 10 s of sleeping, before giving up with an
		// AssertionError.
		for (int i = 0; i < 1000; i++) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			idle();
		}
		throw new AssertionError("the splash started no screen");
	}

	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		// The sleep gives background threads, such as network replies, time to post their results
		// back to the main looper.
		Thread.sleep(10);
	}

	private static void collectTexts(View view, List<String> texts) {
		// A view that is INVISIBLE or GONE is skipped together with its whole subtree, so only
		// texts a user could see are collected, in depth-first order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	private static List<String> paths(BackendServer server) {
		List<String> paths = new ArrayList<String>();
		for (BackendServer.Request request : server.requests()) {
			paths.add(request.path);
		}
		return paths;
	}

	private static File screenshot(View root) throws Exception {
		int width = 720;
		int height = 1280;
		// EXACTLY specs force the root to 720x1280 pixels, so the layout matches the bitmap it is
		// drawn into below.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start-screenshot.png");
		// Creates target/ when it is absent, because FileOutputStream fails if the folder does not
		// exist.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}
}
