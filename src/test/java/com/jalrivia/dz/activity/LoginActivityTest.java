/*
 * Checks sign-in end to end against a TestBackend. It covers reaching LoginActivity from the My
 * tab, enabling the button only once both fields have text, and sending the login request. It then
 * checks that the token is stored and the My tab refreshes. Further tests cover a server
 * rejection, a cancelled third-party sign-in, and keeping the typed account across recreation. The
 * UserInfoEntity singleton is reset before and after each test, so one test's signed-in state does
 * not reach the next.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

/**
 * C1: from the My tab a signed-out user reaches LoginActivity; the typed phone and password go
 * signed to api/client/login; the account is stored and the My tab shows the signed-in state.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// Reset before starting, so nothing from an earlier test's sign-in carries into this one.
		UserInfoEntity.setInstance(null);
		b = TestBackend.start();
	}

	@After
	public void tearDown() {
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	@Test
	public void myTabToLoginAndBack() throws Exception {
		ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mc.get();
		// All four endpoints are answered up front, so any of them called after the sign-in gets a
		// valid reply. The login reply's client object carries token tk1, which is checked later
		// in SharedPreferences.
		b.answer("api/client/login", "{\"code\":0,\"status\":1,\"client\":{\"token\":\"tk1\",\"mobilephone\":\"13800000000\",\"nickname\":\"Li\",\"energy\":\"5\"}}")
				.answer("api/record/bystatus", "{\"code\":0}")
				.answer("api/push/uptoken", "{\"code\":0}")
				.answer("api/client/detail", "{\"code\":0,\"audit\":1,\"status\":1,\"client\":{\"energy\":5,\"age\":\"\",\"birthday\":\"\",\"description\":\"\",\"createTime\":\"\",\"email\":\"\",\"mobilephone\":\"13800000000\",\"name\":\"\",\"nickname\":\"Li\",\"sex\":\"\",\"uId\":\"1\",\"url\":\"\",\"versions\":\"\"}}");
		// second_radio is the My tab. The row is looked up through the activity, so the wait lasts
		// until the fragment's view is attached.
		main.findViewById(R.id.second_radio).performClick();
		TestBackend.idleUntil(() -> main.findViewById(R.id.user_setting_layout) != null);
		assertTrue(main.findViewById(R.id.user_setting_layout).isShown());
		main.findViewById(R.id.user_setting_layout).performClick();
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		View button = login.findViewById(R.id.login_button);
		((EditText) login.findViewById(R.id.accountnumber_text)).setText("13800000000");
		// With only the account filled, the button stays disabled. It becomes enabled once the
		// password has text too.
		assertFalse(button.isEnabled());
		((EditText) login.findViewById(R.id.password_text)).setText("secret1");
		assertTrue(button.isEnabled());
		button.performClick();
		// Waits until the login screen finishes itself after the successful reply.
		TestBackend.idleUntil(login::isFinishing);

		// The request carries account, pwd and a sign field. Only the sign field's presence is
		// checked, not its value.
		assertEquals("13800000000", b.server.last("api/client/login").fields.get("account"));
		assertEquals("secret1", b.server.last("api/client/login").fields.get("pwd"));
		assertNotNull(b.server.last("api/client/login").fields.get("sign"));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The token from the login reply must be persisted under token in the userinfo
		// preferences.
		assertEquals("tk1", RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", null));

		// Pause and resume give the main screen the lifecycle it sees on returning from login.
		// After that, the My tab is expected to show the stored phone number and its content
		// layout.
		mc.pause().resume();
		TestBackend.idleUntil(() -> "13800000000".equals(((TextView) main.findViewById(R.id.mobile_text)).getText().toString()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.content_layout).getVisibility());
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() throws Exception {
		// code 2 with a message: the message is toasted, the screen stays open, and the user
		// remains signed out.
		b.answer("api/client/login", "{\"code\":2,\"message\":\"密码错误\"}");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.accountnumber_text)).setText("13800000000");
		((EditText) login.findViewById(R.id.password_text)).setText("wrong1");
		login.findViewById(R.id.login_button).performClick();
		TestBackend.idleUntil(() -> "密码错误".equals(Shown.toast()));
		assertFalse(login.isFinishing());
		assertFalse(UserInfoEntity.getInstance().isWheTherLoginSucceed());
	}

	/** C2: the sign-in stand-in answers cancelled; the screen says so and stays. */
	@Test
	public void thirdPartySignInCancelled() {
		// No backend answer is registered. One looper idle lets the first third-party icon's
		// sign-in report cancellation, and api/client/loginelse must never be requested.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.first_login_icon).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("授权已取消", Shown.toast());
		assertFalse(login.isFinishing());
		assertNull(b.server.last("api/client/loginelse"));
	}

	@Test
	public void aTypedAccountSurvivesTurningTheScreenSignedOut() {
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		((EditText) c.get().findViewById(R.id.accountnumber_text)).setText("13800000000");
		// recreate() runs a full destroy and create cycle, so the typed account has to come back
		// through saved state.
		c.recreate();
		assertEquals("13800000000", ((EditText) c.get().findViewById(R.id.accountnumber_text)).getText().toString());
	}
}
