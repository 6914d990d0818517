/*
 * Sends the push SDK's broadcast intents to the app with the package name as category and drains
 * the main looper, so the receiver declared in the manifest handles them before push() returns.
 * The tests then check the receiver's effects: the registration id saved in the "userinfo"
 * preferences and uploaded to api/push/uptoken on the test server, and the activities started,
 * read back one at a time from the shadow application's queue of started activities. Whether the
 * user counts as signed in comes from the "token" and "mobilephone" preferences.
 */
package com.jalrivia.dz.third.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.MainActivity;
import com.jalrivia.dz.activity.MessageCenterActivity;
import com.jalrivia.dz.activity.NewChargingActivity;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** D5 receive push notices: the push SDK's broadcasts reach the receiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * A new server for each test; TestBackend points ApiClient at its base URL.
     */
    private TestBackend b;
    private Application app;

    @Before
    public void setUp() throws Exception {
        b = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        b.stop();
    }

    @Test
    public void firstRegistrationIdIsKeptAndUploaded() throws Exception {
        push(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
        // The upload runs asynchronously, so the test polls until the server has recorded it.
        TestBackend.idleUntil(() -> b.server.last("api/push/uptoken") != null);
        assertEquals("reg-1", b.server.last("api/push/uptoken").fields.get("dtoken"));
        assertEquals("reg-1", prefs().getString("dtoken", null));

        push(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-2"));
        // A second registration id does not replace the stored first one.
        assertEquals("reg-1", prefs().getString("dtoken", null));
    }

    @Test
    public void openedNoticeLeadsToTheMessageCentre() {
        // commit() writes synchronously, so the receiver reads the signed-in values.
        prefs().edit().putString("token", "tok-1").putString("mobilephone", "13800138000").commit();
        open("{\"type\":1,\"show\":0}");
        // the most recent start comes first: the centre over the main screen
        assertEquals(MessageCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With show 2 the receiver opens NewChargingActivity, passing ids on unchanged and a
        // "type" extra of "3".
        open("{\"type\":1,\"show\":2,\"ids\":\"5,6\"}");
        Intent list = nextStarted();
        assertEquals(NewChargingActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("5,6", list.getStringExtra("ids"));
        assertEquals("3", list.getStringExtra("type"));
    }

    @Test
    public void openedNoticeWhileSignedOutAsksToSignIn() {
        // No token is stored, so the receiver starts LoginActivity with MessageCenterActivity as
        // its "ActivityName" extra, on top of MainActivity.
        open("{\"type\":1,\"show\":0}");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MessageCenterActivity.class, login.getSerializableExtra("ActivityName"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An empty queue returns null, which proves no further activity was started.
        assertNull(nextStarted());
    }

    private void open(String msg) {
        // JSONObject.quote escapes the message so that it sits as a JSON string value under
        // msg_json.
        String extra = "{\"msg_json\":" + org.json.JSONObject.quote(msg) + "}";
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3));
    }

    private void push(Intent intent) {
        // The package name is added as the intent's category so that the intent matches the
        // receiver's manifest entry.
        app.sendBroadcast(intent.addCategory(app.getPackageName()));
        // Idling the main looper runs the queued delivery, so its effects can be seen as soon as
        // push() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Each call removes one intent from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }
}
