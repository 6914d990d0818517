/*
 * Opens the app's web-page screens under Robolectric and checks the URL each loads relative to the
 * local TestBackend base URL, together with how they handle links, scripts and the back key. The
 * guide test calls the page's registered JavaScript interface directly, then confirms the dialog
 * it opens and checks the call intent. The emergency test drives the WebViewClient's
 * shouldOverrideUrlLoading with one web URL and one tel: URL. The Discover test forces the
 * WebView's back state and sends a back key pair.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.jsinterface.CallPhone;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D6 help pages, D7 emergency phone, D8 service agreement; the station's WeChat group page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The screens build their URLs from the backend's base URL, so it must be started before any
     * activity is built.
     */
    private TestBackend b;

    @Before
    public void setUp() throws Exception {
        b = TestBackend.start();
    }

    @After
    public void tearDown() {
        b.stop();
    }

    @Test
    public void operatingGuideLoadsAndItsPhoneLinkDials() {
        // operType 2 selects the operating-guide page. The title extra is what back_title shows.
        Intent intent = new Intent().putExtra("operType", 2).putExtra("title", "操作指引");
        WeOrDirectionActivity guide = Robolectric.buildActivity(WeOrDirectionActivity.class, intent).setup().get();
        WebView page = (WebView) guide.findViewById(R.id.about_web);
        assertEquals(b.server.baseUrl() + "wx/user/explain?com=custom", shadowOf(page).getLastLoadedUrl());
        assertEquals("操作指引", ((TextView) guide.findViewById(R.id.back_title)).getText().toString());

        // the page's script calls call.callPhone(); the app asks first
        ((CallPhone) shadowOf(page).getJavascriptInterface("call")).callPhone("");
        // The dialog shows the service number in dashed form, but the call intent carries it as
        // digits only.
        assertNotNull(Shown.inDialog("400-000-0000"));
        Shown.inDialog("呼叫").performClick();
        Intent call = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    /**
     * Only tel: links leave the WebView. The http URL starts no activity, while the tel: link
     * opens the dialer.
     */
    @Test
    public void emergencyNumbersOpenTheDiallerOnlyForPhoneLinks() {
        EmergencyPhoneActivity numbers = Robolectric.buildActivity(EmergencyPhoneActivity.class).setup().get();
        WebView page = (WebView) numbers.findViewById(R.id.activity_base_webview);
        assertEquals(b.server.baseUrl() + "api/syssetting/emergency", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.invalid/x");
        assertNull(shadowOf(numbers).getNextStartedActivity());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:110");
        Intent dial = shadowOf(numbers).getNextStartedActivity();
        // This screen uses ACTION_VIEW, which opens the dialer. The guide page's confirmed call
        // uses ACTION_CALL instead.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }

    @Test
    public void serviceAgreementLoadsAndBackCloses() {
        ProtocolActivity agreement = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView page = (WebView) agreement.findViewById(R.id.webview);
        assertEquals(b.server.baseUrl() + "wx/share/service?com=thdl&customerId=2", shadowOf(page).getLastLoadedUrl());
        // Tapping back_layout finishes the agreement screen.
        agreement.findViewById(R.id.back_layout).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void weixinGroupPageAsksForTheStation() {
        Intent intent = new Intent().putExtra("id", "42");
        Activity group = Robolectric.buildActivity(WeixinGroupActivity.class, intent).setup().get();
        String url = shadowOf((WebView) group.findViewById(R.id.webViewContent)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(b.server.baseUrl() + "wx/group/code?"));
        // The station id from the extra must appear as a query value followed by another
        // parameter. The check does not depend on the parameter's name.
        assertTrue(url, url.contains("=42&"));
    }

    /**
     * When the page can go back, a back key down and up must step back in the WebView exactly once
     * and leave the activity running.
     */
    @Test
    public void backInTheDiscoverScreenGoesBackOnceInItsPage() {
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        // Forces the shadow WebView to report history, so the back key takes the in-page path.
        shadowOf(discover.webView).setCanGoBack(true);
        discover.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        discover.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(discover.webView).getGoBackInvocations());
        assertFalse(discover.isFinishing());
    }
}
