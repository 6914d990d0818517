/*
 * Drives the phone sign-up, phone binding, password reset and agreement screens end to end under
 * Robolectric, against a local test backend that answers each API path with a canned JSON reply.
 * Each test registers the replies it needs, builds every next screen from the intent the previous
 * one started, types into fields, clicks, and then waits with TestBackend.idleUntil for the
 * request or finish it expects. Assertions check both the toasts shown for rejected input and the
 * form fields the backend received. The UserInfoEntity singleton is cleared before and after each
 * test because these screens read and set sign-in state on it.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C3 bind a phone, C4 register, C5 reset the password, and the agreement page they link to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * Successful sign-in reply carrying a token and phone, used both for the login that follows
	 * registration and for the binding call.
	 */
	static final String LOGGED_IN = "{\"code\":0,\"status\":1,\"client\":{\"token\":\"tk2\",\"mobilephone\":\"13900000000\"}}";

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// Drops any signed-in user left over from an earlier test so each screen starts signed
		// out.
		UserInfoEntity.setInstance(null);
		b = TestBackend.start();
	}

	@After
	public void tearDown() {
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	/**
	 * Sets a field's text directly; the screens read it when their buttons are clicked.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void registerWithSmsCodeThenSignedIn() throws Exception {
		// answer returns the backend, so replies chain; login and the record query are needed
		// because a finished registration goes on to sign in.
		b.answer("api/client/sendMsg", "{\"code\":0}").answer("api/client/register", "{\"code\":0}")
				.answer("api/client/login", LOGGED_IN).answer("api/record/bystatus", "{\"code\":0}");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register_button).performClick();
		// Register is started for a result, so the intent is taken from the for-result queue and
		// reused to build the screen and later to answer the login screen.
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

		// A three-digit number fails the format check, so the toast appears and no code request
		// may reach the backend.
		type(reg, R.id.mobilephone, "123");
		reg.findViewById(R.id.getcode).performClick();
		assertEquals("对不起，您输入的号码格式不正确", Shown.toast());
		assertNull(b.server.last("api/client/sendMsg"));

		type(reg, R.id.mobilephone, "13900000000");
		reg.findViewById(R.id.getcode).performClick();
		TestBackend.idleUntil(() -> b.server.last("api/client/sendMsg") != null);
		assertEquals("13900000000", b.server.last("api/client/sendMsg").fields.get("phone"));

		// Register stays disabled here, before a code and password are typed.
		assertFalse(reg.findViewById(R.id.register).isEnabled());
		type(reg, R.id.code, "4321");
		// Three characters are below the 6-16 range, so the password toast appears.
		type(reg, R.id.password, "abc");
		reg.findViewById(R.id.register).performClick();
		assertEquals("请输入6-16位密码", Shown.toast());

		// Seven characters fall inside 6-16; the screen finishes only after registering and then
		// signing in.
		type(reg, R.id.password, "secret1");
		reg.findViewById(R.id.register).performClick();
		TestBackend.idleUntil(reg::isFinishing);
		Map<String, String> sent = b.server.last("api/client/register").fields;
		assertEquals("secret1", sent.get("pwd"));
		assertEquals("4321", sent.get("validcode"));
		// The login request uses the registered phone as its account, which shows registration
		// chains straight into sign-in.
		assertEquals("13900000000", b.server.last("api/client/login").fields.get("account"));
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertTrue(UserInfoEntity.getInstance().isWheTherLoginSucceed());

		// Passing RESULT_OK back to the login screen makes it finish as well.
		shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
		assertTrue(login.isFinishing());
	}

	@Test
	public void agreementOpensAndBackCloses() {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		reg.findViewById(R.id.protocol_view).performClick();
		// The agreement link uses a plain start, not a for-result one.
		Intent toProtocol = shadowOf(reg).getNextStartedActivity();
		ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, toProtocol).setup().get();
		assertTrue(shadowOf((WebView) protocol.findViewById(R.id.webview))
				.getLastLoadedUrl().contains("wx/share/service?com=thdl&customerId="));
		// The back area alone closes the agreement page.
		protocol.findViewById(R.id.back_layout).performClick();
		assertTrue(protocol.isFinishing());
	}

	@Test
	public void bindPhoneAfterThirdPartySignIn() throws Exception {
		// A sign-in type and open id are set first because binding sends the open id along with
		// the phone.
		UserInfoEntity.getInstance().setLoginType(1);
		UserInfoEntity.getInstance().setOpenId("qq-open-id");
		b.answer("api/client/sendbdphone", "{\"code\":0}").answer("api/client/binding", LOGGED_IN);
		BindPhoneNumActivity bind = Robolectric.buildActivity(BindPhoneNumActivity.class).setup().get();
		type(bind, R.id.phoneEdit, "13900000000");
		bind.findViewById(R.id.register_code_get_button).performClick();
		TestBackend.idleUntil(() -> b.server.last("api/client/sendbdphone") != null);

		type(bind, R.id.register_code_edt, "5678");
		// Seventeen characters exceed the 16-character limit, so the toast shows and no binding
		// request goes out.
		type(bind, R.id.passwordEdit, "12345678901234567");
		bind.findViewById(R.id.commit_btn).performClick();
		assertEquals("请输入6-16位密码", Shown.toast());
		assertNull(b.server.last("api/client/binding"));

		type(bind, R.id.passwordEdit, "secret1");
		bind.findViewById(R.id.commit_btn).performClick();
		TestBackend.idleUntil(bind::isFinishing);
		Map<String, String> sent = b.server.last("api/client/binding").fields;
		assertEquals("13900000000", sent.get("phone"));
		assertEquals("5678", sent.get("validcode"));
		// The open id set before the screen opened is sent in the qqnumber field.
		assertEquals("qq-open-id", sent.get("qqnumber"));
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		b.answer("api/client/foundvalid", "{\"code\":0}").answer("api/client/found", "{\"code\":0}");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.button_forgotPwd).performClick();
		ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();

		// Tapping with both fields empty gives the missing-phone toast.
		reset.findViewById(R.id.forgetButton).performClick();
		assertEquals("请输入手机号", Shown.toast());

		// Waits past the 800 ms window in which repeated taps are ignored, so the next tap counts.
		Thread.sleep(850);
		type(reset, R.id.mobilephone, "13900000000");
		type(reset, R.id.code, "2468");
		reset.findViewById(R.id.forgetButton).performClick();
		// The second page opens only once the code check has returned, so the test waits for a
		// started activity before taking it.
		TestBackend.idleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
		Intent toSub = shadowOf(reset).getNextStartedActivity();
		assertEquals("2468", b.server.last("api/client/foundvalid").fields.get("validcode"));

		ResetPasswordSubActivity sub = Robolectric.buildActivity(ResetPasswordSubActivity.class, toSub).setup().get();
		type(sub, R.id.resetpassword, "newpass1");
		sub.findViewById(R.id.resetButton).performClick();
		TestBackend.idleUntil(sub::isFinishing);
		assertEquals("重置成功，请牢记", Shown.toast());
		// Phone and code were typed on the first page yet arrive with the new password, so the
		// second page carries them over.
		Map<String, String> sent = b.server.last("api/client/found").fields;
		assertEquals("13900000000", sent.get("phone"));
		assertEquals("newpass1", sent.get("pwd"));
		assertEquals("2468", sent.get("validcode"));
	}
}
