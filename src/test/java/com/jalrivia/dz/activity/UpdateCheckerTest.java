/*
 * Robolectric tests of the update check the main screen makes when it opens, and of downloading
 * the offered package. setUp serves an empty station search, writes a 60 by 30 PNG and a 4096-byte
 * package into the backend's data folder, and answers the version request with version 999, force
 * 0, and links to both files. startAndWaitForOffer opens the main screen and waits until the
 * update dialog is shown, which offer finds by its update button; tests then press that button
 * with and without a network.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** D11 check for an app update when the main screen opens; download the new version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private TestBackend b;

    @Before
    public void setUp() throws Exception {
        UserInfoEntity.setInstance(null);
        b = TestBackend.start().answer("api/charger/find", "{\"code\":0,\"lists\":[]}");
        // The offer dialog shows only once this picture loads, so it must exist before the main
        // screen opens.
        try (FileOutputStream out = new FileOutputStream(new File(b.data, "update.png"))) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(b.data, "app.apk").toPath(), new byte[4096]);
        // The image and package links point back at the same backend, so the download can be seen
        // in its requests.
        b.answer("api/version", "{\"code\":0,\"v\":{\"name\":\"dz.apk\",\"number\":\"999\",\"force\":0,"
                + "\"image\":\"" + b.server.baseUrl() + "update.png\",\"url\":\"" + b.server.baseUrl() + "app.apk\"}}");
    }

    @After
    public void tearDown() {
        b.stop();
    }

    private MainActivity startAndWaitForOffer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> offer() != null);
        // The version check is sent with type 1 and the app's name.
        assertEquals("1", b.server.last("api/version").fields.get("type"));
        assertEquals("jalrivia", b.server.last("api/version").fields.get("name"));
        return main;
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        MainActivity main = startAndWaitForOffer();
        Dialog offer = offer();
        // With force 0 the exit button is hidden until a download starts.
        assertEquals(View.GONE, offer.findViewById(R.id.button_exit).getVisibility());
        offer.findViewById(R.id.button_register).performClick();
        assertEquals(View.VISIBLE, offer.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.button_exit).getVisibility());
        // The dialog closes once the package has been fetched.
        TestBackend.idleUntil(() -> b.server.last("app.apk") != null && !offer.isShowing());
        // the stand-in's file is not signed like the app: it is not installed
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void updateWithoutNetworkSaysSo() {
        startAndWaitForOffer();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the update button show a message instead of downloading.
        shadowOf(cm).setActiveNetworkInfo(null);
        offer().findViewById(R.id.button_register).performClick();
        assertEquals("更新失败,请检查网络!", Shown.toast());
        assertNull(b.server.last("app.apk"));
    }

    /** The update dialog: shown only once its picture has loaded. */
    private static Dialog offer() {
        // The update dialog is the one shown that holds the update button; null if none is shown
        // yet.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.button_register) != null) {
                return d;
            }
        }
        return null;
    }
}
