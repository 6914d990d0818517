/*
 * Exercises the settings area: sign-out, the message and reminder settings, feedback, the hidden
 * version details and about page, and confirming a web sign-in from a scanned code. Setup marks a
 * user as signed in with token tk5 both on the UserInfoEntity singleton and in the userinfo shared
 * preferences, then starts the canned-reply backend. Tests open child screens from the intents the
 * settings screen started, click through them, wait for the expected request or finish, and check
 * the form fields sent with the stored token. Tests about signed-out behaviour clear the singleton
 * again before building their screens.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C6 sign out, C18 reminders, C19 clear messages, C20 feedback, C21 version and about, C22 web sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// Starts from a fresh user object before marking it signed in, so state from other tests
		// does not leak in.
		UserInfoEntity.setInstance(null);
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		UserInfoEntity.getInstance().setToken("tk5");
		// The same token is also written to preferences, since sign-out is expected to blank the
		// stored value.
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putString("token", "tk5").putString("pwd", "secret1").commit();
		b = TestBackend.start();
		Thread.sleep(850); // the message row ignores taps within 800 ms of the last one (CommonUtils.isFastClick)
	}

	@After
	public void tearDown() {
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	@Test
	public void signOut() throws Exception {
		// Sign-out first sends the token to the push-token path, so that reply must exist for the
		// screen to finish.
		b.answer("api/push/uptoken", "{\"code\":0}");
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		View logout = settings.findViewById(R.id.my_setting_log_out_button);
		assertEquals(View.VISIBLE, logout.getVisibility());
		logout.performClick();
		assertTrue(Shown.inDialog("确定要退出登录吗？") != null);
		// Confirming the dialog is what starts the sign-out; the dialog text alone triggers
		// nothing.
		Shown.inDialog("确定").performClick();
		TestBackend.idleUntil(settings::isFinishing);

		assertEquals("tk5", b.server.last("api/push/uptoken").fields.get("token"));
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertFalse(UserInfoEntity.getInstance().isWheTherLoginSucceed());
		// The stored token becomes an empty string rather than being removed, so the default of
		// null is not returned.
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", null));
		// A broadcast with action login_out is expected as the first one sent during the test.
		assertEquals("login_out", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void signedOutSettingsHideLogoutAndSendMessagesRowToLogin() {
		// Clearing the singleton leaves no signed-in user, so the log-out button is hidden.
		UserInfoEntity.setInstance(null);
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.my_setting_log_out_button).getVisibility());
		settings.findViewById(R.id.my_setting_message_layout).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void messageSettingsClearAndReminders() throws Exception {
		// The settings reply has movement at 1 and the other switches at 0, which decides the
		// checkbox states checked below.
		b.answer("api/push/empty", "{\"code\":0}")
				.answer("api/push/findsetting", "{\"code\":0,\"movement\":\"1\",\"newcharger\":\"0\",\"serveremind\":\"0\",\"systeminform\":\"0\"}")
				.answer("api/push/setting", "{\"code\":0}");
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		settings.findViewById(R.id.my_setting_message_layout).performClick();
		MessageSettingActivity messages = Robolectric.buildActivity(MessageSettingActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();

		// The first child of the option row is its label, read to confirm it is the clear-messages
		// row.
		assertEquals("清空消息", ((TextView) ((ViewGroup) messages.findViewById(R.id.layout_option)).getChildAt(0)).getText().toString());
		messages.findViewById(R.id.layout_option).performClick();
		TestBackend.idleUntil(() -> b.server.last("api/push/empty") != null);
		// Clearing messages sends the stored token.
		assertEquals("tk5", b.server.last("api/push/empty").fields.get("token"));

		messages.findViewById(R.id.layout_remind).performClick();
		MessageRemindActivity remind = Robolectric.buildActivity(MessageRemindActivity.class,
				shadowOf(messages).getNextStartedActivity()).setup().get();
		CheckBox move = (CheckBox) remind.findViewById(R.id.checkbox_move);
		// The reminder switches fill in only after the settings reply arrives, so the test waits
		// for the movement box to become checked.
		TestBackend.idleUntil(move::isChecked);
		assertEquals("活动提醒", move.getText().toString());
		assertFalse(((CheckBox) remind.findViewById(R.id.checkbox_new)).isChecked());
		assertEquals("新桩提醒", ((CheckBox) remind.findViewById(R.id.checkbox_new)).getText().toString());

		// Ticking the new-pile box sends newcharger 1 and saves the choice under addEleRemind in
		// the config preferences.
		remind.findViewById(R.id.checkbox_new).performClick();
		// Waits for a setting request whose newcharger field is 1, not merely for any setting
		// request.
		TestBackend.idleUntil(() -> b.server.last("api/push/setting") != null
				&& "1".equals(b.server.last("api/push/setting").fields.get("newcharger")));
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("addEleRemind", null));
	}

	@Test
	public void remindersAskSignedOutUserToLogIn() {
		// With no signed-in user the reminder screen asks for login and must not fetch the
		// settings.
		UserInfoEntity.setInstance(null);
		Robolectric.buildActivity(MessageRemindActivity.class).setup();
		assertTrue(Shown.inDialog("请先登录") != null);
		assertNull(b.server.last("api/push/findsetting"));
	}

	@Test
	public void feedback() throws Exception {
		b.answer("api/feedback/add", "{\"code\":0,\"message\":\"感谢您的反馈\"}");
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		settings.findViewById(R.id.my_setting_feed_back_layout).performClick();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();

		// An empty submit shows the prompt toast and sends nothing.
		feedback.findViewById(R.id.activity_feedback_submitbutton).performClick();
		assertEquals("请输入您的宝贵意见", Shown.toast());
		assertNull(b.server.last("api/feedback/add"));

		((EditText) feedback.findViewById(R.id.activity_feedback_contentedit)).setText("充电桩很好用");
		feedback.findViewById(R.id.activity_feedback_submitbutton).performClick();
		TestBackend.idleUntil(feedback::isFinishing);
		assertEquals("充电桩很好用", b.server.last("api/feedback/add").fields.get("content"));
		// The toast repeats the message text from the server's reply.
		assertEquals("感谢您的反馈", Shown.toast());
	}

	@Test
	public void versionTapsAndAboutPage() {
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		// The debug row stays hidden until the title has been tapped four times.
		assertEquals(View.GONE, settings.findViewById(R.id.my_setting_debug_layout).getVisibility());
		for (int i = 0; i < 4; i++) {
			settings.findViewById(R.id.mytitle).performClick();
		}
		assertEquals(View.VISIBLE, settings.findViewById(R.id.my_setting_debug_layout).getVisibility());
		String label = ((TextView) settings.findViewById(R.id.my_setting_version_text)).getText().toString();
		assertTrue(label, label.startsWith("Build Ver_"));
		View version = settings.findViewById(R.id.my_setting_version_layout);
		// Three taps on the version row show no toast; the fourth shows a V-prefixed string built
		// from the label's version plus a fixed suffix.
		for (int i = 0; i < 3; i++) {
			version.performClick();
		}
		assertNull(Shown.toast());
		version.performClick();
		// The expected text strips the Build Ver_ prefix from the label and appends the suffix.
		assertEquals("V" + label.substring("Build Ver_".length()) + "-20261216", Shown.toast());

		settings.findViewById(R.id.my_setting_about_layout).performClick();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf((WebView) about.findViewById(R.id.webview_about_us)).getLastLoadedUrl().contains("wx/user/about?customerId="));
	}

	@Test
	public void confirmWebSignIn() throws Exception {
		b.answer("api/client/affirm", "{\"code\":0}");
		// The scanned web code arrives as the webScanCode extra and is sent as the code field with
		// the token.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebScanWXLoginActivity.class).putExtra("webScanCode", "qr-77");
		WebScanWXLoginActivity scan = Robolectric.buildActivity(WebScanWXLoginActivity.class, intent).setup().get();
		scan.findViewById(R.id.yes).performClick();
		TestBackend.idleUntil(() -> "登录成功，即将返回。。".equals(Shown.toast()));
		assertEquals("qr-77", b.server.last("api/client/affirm").fields.get("code"));
		assertEquals("tk5", b.server.last("api/client/affirm").fields.get("token"));
		// The screen closes after a delay, so the main looper is advanced 2.5 seconds before
		// checking that it finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertTrue(scan.isFinishing());
	}
}
