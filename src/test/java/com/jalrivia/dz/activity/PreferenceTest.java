/*
 * Drives the car and address preference screens and the owner verification screen against
 * TestBackend, with the brand list from BRANDS registered for every test. setUp resets the
 * UserInfoEntity singleton and signs it in with a token and phone; tearDown clears it again. The
 * first test picks a model, fills the home address through a child screen whose result is
 * forwarded by hand, and saves. The second saves a company address. The third loads the
 * verification profile, picks a model, province and picture, and submits. tapRow builds a row from
 * the adapter and clicks it without any layout.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.TestBackend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** C11 car and address preferences, C12 owner verification. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

	/**
	 * BRANDS holds one brand, id 4, with one model whose id "m-41" later shows up as carmodel in
	 * the sent forms.
	 */
	static final String BRANDS = "{\"code\":0,\"list\":[{\"id\":4,\"imageUrl\":\"brand/4.png\",\"name\":\"比亚迪\","
			+ "\"cmList\":[{\"name\":\"秦EV\",\"style\":\"轿车\",\"id\":\"m-41\",\"normType\":1,\"status\":1}]}]}";

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// After setInstance(null), getInstance returns a fresh singleton, so values left by other
		// tests are gone.
		UserInfoEntity.setInstance(null);
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		UserInfoEntity.getInstance().setToken("tk3");
		UserInfoEntity.getInstance().setMobilephone("13500000000");
		b = TestBackend.start();
		b.answer("api/carBrand/all", BRANDS);
	}

	@After
	public void tearDown() {
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	/**
	 * The row view comes from getView with no convertView, so it need not be on screen; position
	 * is also passed as the id argument.
	 */
	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void carModelAndHomeAddress() throws Exception {
		// answer returns the backend, so replies can be chained. The detail reply carries no saved
		// model or address.
		b.answer("api/clientPfc/detail", "{\"code\":0}").answer("api/clientPfc/update", "{\"code\":0,\"message\":\"保存成功\"}");
		MyPreferenceSettingActivity pref = Robolectric.buildActivity(MyPreferenceSettingActivity.class).setup().get();
		// Waiting for brandAdapter means the brand reply has been handled before the drawer is
		// opened.
		TestBackend.idleUntil(() -> pref.brandAdapter != null);
		assertEquals("请选择车型", ((TextView) pref.findViewById(R.id.top_opt_bar_title)).getText().toString());
		// Save stays disabled until a model has been chosen.
		assertFalse(pref.findViewById(R.id.save).isEnabled());
		pref.findViewById(R.id.drawer_open).performClick();
		// The first tap fills car_model_list with that brand's models, so the second tap picks
		// model m-41.
		tapRow((ListView) pref.findViewById(R.id.car_brand_list), 0);
		tapRow((ListView) pref.findViewById(R.id.car_model_list), 0);
		assertEquals("秦EV", ((TextView) pref.findViewById(R.id.car_type)).getText().toString());
		assertTrue(pref.findViewById(R.id.save).isEnabled());

		pref.findViewById(R.id.car_address_item).performClick();
		// The address screen is started for a result, and that same intent is used to build it.
		IntentForResult toAddress = shadowOf(pref).getNextStartedActivityForResult();
		PreferenceAddressActivity address = Robolectric.buildActivity(PreferenceAddressActivity.class, toAddress.intent).setup().get();
		assertTrue(address.findViewById(R.id.subtitleText).isShown());
		assertEquals("保存", ((TextView) address.findViewById(R.id.subtitleText)).getText().toString());
		EditText input = (EditText) address.findViewById(R.id.address_input);
		// Input made only of spaces counts as empty and keeps the title-bar save disabled.
		input.setText("   ");
		assertFalse(address.findViewById(R.id.titlebar_RelativeLayout).isEnabled());
		input.setText("朝阳区建国路1号");
		address.findViewById(R.id.titlebar_RelativeLayout).performClick();
		assertTrue(address.isFinishing());
		// Activities built separately here do not pass results to each other, so the address
		// screen's result code and intent are handed to the preference screen by hand.
		shadowOf(pref).receiveResult(toAddress.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		assertEquals("朝阳区建国路1号", ((TextView) pref.findViewById(R.id.car_address)).getText().toString());

		pref.findViewById(R.id.save).performClick();
		// The screen finishes only after the update reply has been handled, so the test waits for
		// it.
		TestBackend.idleUntil(pref::isFinishing);
		Map<String, String> sent = b.server.last("api/clientPfc/update").fields;
		assertEquals("m-41", sent.get("carmodel"));
		assertEquals("朝阳区建国路1号", sent.get("home"));
		assertEquals(Activity.RESULT_OK, shadowOf(pref).getResultCode());
		// The chosen model id is stored on the singleton as the car brand id.
		assertEquals("m-41", UserInfoEntity.getInstance().getCarBrandId());
	}

	@Test
	public void companyAddressSubmitsFromTheTitleBar() {
		// The company value arrives as an extra and is expected back unchanged in the result.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferenceCompanyActivity.class).putExtra("company", "望京SOHO");
		PreferenceCompanyActivity company = Robolectric.buildActivity(PreferenceCompanyActivity.class, intent).setup().get();
		assertTrue(company.findViewById(R.id.subtitleText).isShown());
		assertEquals("保存", ((TextView) company.findViewById(R.id.subtitleText)).getText().toString());
		company.findViewById(R.id.titlebar_RelativeLayout).performClick();
		assertTrue(company.isFinishing());
		// This screen returns result code 1, unlike the RESULT_OK (-1) from the preference screen
		// above.
		assertEquals(1, shadowOf(company).getResultCode());
		assertEquals("望京SOHO", shadowOf(company).getResultIntent().getStringExtra("company"));
	}

	@Test
	public void ownerVerification() throws Exception {
		UserInfoEntity.getInstance().setAudit(-1);
		// The detail reply's button field sets the submit button's label, and submit starts
		// disabled.
		b.answer("api/clientPfc/detail", "{\"code\":0,\"intro\":\"请填写车辆信息\",\"button\":\"提交认证\"}")
				.answer("api/clientPfc/update_2_0_1", "{\"code\":0,\"message\":\"已提交\",\"intro\":\"审核中，请耐心等待\"}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerAuthenticationActivity.class).putExtra("type", 1);
		ActivityController<OwnerAuthenticationActivity> controller = Robolectric.buildActivity(OwnerAuthenticationActivity.class, intent).setup();
		OwnerAuthenticationActivity owner = controller.get();
		// The button label shows the test that the detail reply has been applied.
		TestBackend.idleUntil(() -> "提交认证".equals(((TextView) owner.findViewById(R.id.submit_button)).getText().toString()));
		assertFalse(owner.findViewById(R.id.submit_button).isEnabled());
		// A second detail reply with a different label lets the test see the reload that follows.
		b.answer("api/clientPfc/detail", "{\"code\":0,\"intro\":\"请填写车辆信息\",\"button\":\"提交\"}");
		controller.pause().resume(); // the profile reloads on every resume
		TestBackend.idleUntil(() -> "提交".equals(((TextView) owner.findViewById(R.id.submit_button)).getText().toString()));

		owner.findViewById(R.id.attestation_layout).performClick();
		// The brand list loads after the tap, so the test waits for its adapter before tapping
		// rows.
		TestBackend.idleUntil(() -> ((ListView) owner.findViewById(R.id.car_type_list)).getAdapter() != null);
		tapRow((ListView) owner.findViewById(R.id.car_type_list), 0);
		tapRow((ListView) owner.findViewById(R.id.car_model_list), 0);

		owner.findViewById(R.id.plate_proviance_text).performClick();
		// The province picker is a PopupWindow, and the latest one shown holds the grid.
		GridView provinces = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.plate_provine_list);
		// The grid offers 31 provinces, and position 1 puts "津" into the plate field.
		assertEquals(31, provinces.getAdapter().getCount());
		provinces.performItemClick(null, 1, 1);
		assertEquals("津", ((TextView) owner.findViewById(R.id.plate_proviance_text)).getText().toString());

		((EditText) owner.findViewById(R.id.plate_number_input)).setText("A12345");
		((EditText) owner.findViewById(R.id.frame_number_input)).setText("LFV123");
		((EditText) owner.findViewById(R.id.engine_number_input)).setText("EN987");
		// Plate, frame and engine numbers alone still leave submit disabled, because the licence
		// picture is also required.
		assertFalse(owner.findViewById(R.id.submit_button).isEnabled());

		owner.findViewById(R.id.license_layout).performClick();
		IntentForResult pick = shadowOf(owner).getNextStartedActivityForResult();
		// A PNG of a 40 by 30 bitmap is registered as the stream behind this content URI, so the
		// screen can read the picked picture.
		Uri photo = Uri.parse("content://media/external/images/media/5");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(owner.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
		// The URI is delivered as if the picker had returned it with RESULT_OK.
		shadowOf(owner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertTrue(owner.findViewById(R.id.submit_button).isEnabled());

		owner.findViewById(R.id.submit_button).performClick();
		TestBackend.idleUntil(owner::isFinishing);
		Map<String, String> sent = b.server.last("api/clientPfc/update_2_0_1").fields;
		assertEquals("m-41", sent.get("carmodel"));
		assertEquals("津", sent.get("plateProvince"));
		assertEquals("A12345", sent.get("plateNumber"));
		assertEquals("13500000000", sent.get("phone"));
		// The picture field carries the image data and is checked only for being non-empty.
		assertFalse(sent.get("picture").isEmpty());
		// After submitting, the result page is started with the intro from the update reply, not
		// the one from the detail reply.
		Intent result = shadowOf(owner).getNextStartedActivity();
		assertEquals(AttestationResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("审核中，请耐心等待", result.getStringExtra("intro"));
	}
}
