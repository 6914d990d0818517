/*
 * Exercises profile editing against TestBackend, which answers the profile detail request with
 * DETAIL in every test. profile() opens the settings screen and waits until the loaded name is
 * shown, so each test starts from a filled screen. The picture tests walk through pick, crop and
 * upload by handing activity results back to the screen. The other tests open the email, password
 * and linked-account screens from it, check local validation before any request is sent, and read
 * what the backend received.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** C7 profile picture, C8 name/nickname/email, C9 password, C10 linked accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * The email, phone, name and nickname here are the values that later checks read back; url is
	 * a relative picture path.
	 */
	static final String DETAIL = "{\"code\":0,\"audit\":-1,\"status\":0,\"client\":{\"energy\":3,\"age\":\"1\",\"birthday\":\"\",\"description\":\"\",\"createTime\":\"\","
			+ "\"email\":\"old@example.com\",\"mobilephone\":\"13600000000\",\"name\":\"李雷\",\"nickname\":\"雷\",\"sex\":\"\",\"uId\":\"8\",\"url\":\"head/8.jpg\",\"versions\":\"\"}}";

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// Each test starts from a fresh signed-in singleton with token "tk7", which the password
		// request sends back.
		UserInfoEntity.setInstance(null);
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		UserInfoEntity.getInstance().setToken("tk7");
		b = TestBackend.start();
		b.answer("api/client/detail", DETAIL);
		new UserApi(); // the signed-in My tab has made one (MyFragment.onResume) before this row is reachable
		Thread.sleep(850); // rows ignore taps within 800 ms of the last one (CommonUtils.isFastClick)
	}

	@After
	public void tearDown() {
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	MyUserSettingActivity profile() {
		MyUserSettingActivity profile = Robolectric.buildActivity(MyUserSettingActivity.class).setup().get();
		// The name text is filled from the detail reply, so a match means the load has finished.
		TestBackend.idleUntil(() -> "李雷".equals(((TextView) profile.findViewById(R.id.my_user_setting_name_text)).getText().toString()));
		return profile;
	}

	@Test
	public void newProfilePicture() throws Exception {
		b.answer("api/client/upload", "{\"code\":0,\"message\":\"头像已更新\"}");
		MyUserSettingActivity profile = profile();
		assertEquals("13600000000", ((TextView) profile.findViewById(R.id.my_user_setting_mobile_text)).getText().toString());
		profile.findViewById(R.id.my_user_setting_head_layout).performClick();
		IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

		// -1 is Activity.RESULT_OK, and the returned file URI is passed on to the crop step.
		shadowOf(profile).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/me.jpg"))));
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		// The crop is started with request code 3 on the same file path and asks for an output 150
		// pixels wide.
		assertEquals(3, crop.requestCode);
		assertEquals("/sdcard/DCIM/me.jpg", crop.intent.getData().getPath());
		assertEquals(150, crop.intent.getIntExtra("outputX", 0));

		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// The cropped bitmap comes back in the "data" extra and triggers the upload.
		shadowOf(profile).receiveResult(crop.intent, -1, new Intent().putExtra("data", cropped));
		TestBackend.idleUntil(() -> "头像已更新".equals(Shown.toast()));
		Map<String, String> sent = b.server.last("api/client/upload").fields;
		// The upload sends the current name along with the encoded picture.
		assertEquals("李雷", sent.get("name"));
		assertFalse(sent.get("head").isEmpty());
	}

	@Test
	public void tappingThePictureItselfOpensThePicker() {
		MyUserSettingActivity profile = profile();
		profile.findViewById(R.id.my_user_setting_head_image).performClick();
		IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The picker uses request code 2 and the crop uses 3, which lets the screen tell the two
		// results apart.
		assertEquals(2, pick.requestCode);
	}

	@Test
	public void aCropThatReturnsNoPictureUploadsNothing() {
		MyUserSettingActivity profile = profile();
		profile.findViewById(R.id.my_user_setting_head_layout).performClick();
		IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		shadowOf(profile).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/me.jpg"))));
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();

		// This crop result carries only a "crop" string and no "data" bitmap, so there is nothing
		// to upload.
		shadowOf(profile).receiveResult(crop.intent, -1, new Intent().putExtra("crop", "true"));
		// Draining the main looper runs anything the result posted before the test checks that no
		// upload was recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(profile.isFinishing());
		assertNull(b.server.last("api/client/upload"));
	}

	@Test
	public void editEmail() throws Exception {
		b.answer("api/client/upload", "{\"code\":0,\"message\":\"修改成功\"}");
		MyUserSettingActivity profile = profile();
		profile.findViewById(R.id.my_user_setting_email_layout).performClick();
		UpdateUserInfoActivity edit = Robolectric.buildActivity(UpdateUserInfoActivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		EditText input = (EditText) edit.findViewById(R.id.input_edit_txt);
		// The edit screen is prefilled with the current email from the loaded profile.
		assertEquals("old@example.com", input.getText().toString());

		// "li@" has no domain and is rejected locally with a toast, so no upload request is made.
		input.setText("li@");
		edit.findViewById(R.id.save_btn).performClick();
		assertEquals("邮箱格式不正确", Shown.toast());
		assertNull(b.server.last("api/client/upload"));

		input.setText("li@example.com");
		edit.findViewById(R.id.save_btn).performClick();
		TestBackend.idleUntil(edit::isFinishing);
		assertEquals("li@example.com", b.server.last("api/client/upload").fields.get("email"));
		// The unchanged nickname is sent along with the new email.
		assertEquals("雷", b.server.last("api/client/upload").fields.get("nickname"));
		// A successful save writes the new email into the singleton.
		assertEquals("li@example.com", UserInfoEntity.getInstance().getEmail());
	}

	@Test
	public void changePassword() throws Exception {
		b.answer("api/client/uppwd", "{\"code\":0,\"message\":\"密码修改成功\"}");
		MyUserSettingActivity profile = profile();
		profile.findViewById(R.id.my_user_setting_update_password_layout).performClick();
		MyUserPwdUpdateActivity pwd = Robolectric.buildActivity(MyUserPwdUpdateActivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		// Submit starts disabled while both fields are empty.
		assertFalse(pwd.findViewById(R.id.my_user_setting_submit_button).isEnabled());
		assertEquals("原密码", ((EditText) pwd.findViewById(R.id.my_user_setting_psw_edit)).getHint().toString());
		assertEquals("新密码", ((EditText) pwd.findViewById(R.id.my_user_setting_confirm_password_edit)).getHint().toString());
		((EditText) pwd.findViewById(R.id.my_user_setting_psw_edit)).setText("12345");
		((EditText) pwd.findViewById(R.id.my_user_setting_confirm_password_edit)).setText("newpass1");
		// "12345" has five characters, below the six-to-sixteen range the toast names, so it fails
		// locally.
		pwd.findViewById(R.id.my_user_setting_submit_button).performClick();
		assertEquals("请输入6-16位密码", Shown.toast());

		((EditText) pwd.findViewById(R.id.my_user_setting_psw_edit)).setText("oldpass1");
		pwd.findViewById(R.id.my_user_setting_submit_button).performClick();
		TestBackend.idleUntil(pwd::isFinishing);
		Map<String, String> sent = b.server.last("api/client/uppwd").fields;
		// The old password is sent as pwd and the new one as newpwd.
		assertEquals("oldpass1", sent.get("pwd"));
		assertEquals("newpass1", sent.get("newpwd"));
		assertEquals("tk7", sent.get("token"));
		assertEquals("密码修改成功", Shown.toast());
	}

	@Test
	public void linkedAccounts() throws Exception {
		// qqStatus 1 should show as bound and wbStatus 0 as unbound.
		b.answer("api/client/elsenum", "{\"code\":0,\"qqStatus\":1,\"wbStatus\":0,\"wxStatus\":0}");
		MyUserSettingActivity profile = profile();
		profile.findViewById(R.id.my_user_setting_binding_layout).performClick();
		BindingThirdPartyAccActivity binding = Robolectric.buildActivity(BindingThirdPartyAccActivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		TextView qq = (TextView) binding.findViewById(R.id.qq_status_TextView);
		TestBackend.idleUntil(() -> "已绑定".equals(qq.getText().toString()));
		assertEquals("未绑定", ((TextView) binding.findViewById(R.id.weibo_status_TextView)).getText().toString());

		// The test expects a tap on binding_sina_LinearLayout to end in the cancelled toast
		// without a binding request.
		binding.findViewById(R.id.binding_sina_LinearLayout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("授权已取消", Shown.toast());
		assertNull(b.server.last("api/client/bindingnumbre"));
	}

	@Test
	public void linkedAccountsFailToLoad() {
		// No answer is registered for "api/client/elsenum". The test expects the load-failure
		// toast, while the request is still recorded.
		BindingThirdPartyAccActivity binding = Robolectric.buildActivity(BindingThirdPartyAccActivity.class).setup().get();
		TestBackend.idleUntil(() -> "获取账号信息失败，请重试".equals(Shown.toast()));
		assertTrue(b.server.last("api/client/elsenum") != null);
	}
}
