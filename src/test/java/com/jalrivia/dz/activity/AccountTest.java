/*
 * Drives the account screens under Robolectric with a TestBackend whose replies are set per path
 * through answer(...) and whose received requests are read through b.server. Each test signs in a
 * fresh UserInfoEntity with token tk9 and energy 12, builds an activity and follows the intents it
 * starts into the next one. It waits with TestBackend.idleUntil until a reply shows on screen,
 * then checks views, toasts, dialogs and the fields that were sent.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** C13 energy, C14 recharge, C15 transactions, C16 charge records, C17 referral. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	TestBackend b;

	@Before
	public void setUp() throws Exception {
		// Dropping the singleton first makes each test start from an empty user rather than from
		// values left by another test.
		UserInfoEntity.setInstance(null);
		UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
		UserInfoEntity.getInstance().setToken("tk9");
		UserInfoEntity.getInstance().setMobilephone("13700000000");
		UserInfoEntity.getInstance().setEnergy("12");
		b = TestBackend.start();
		// CommonUtils.isFastClick drops a click within 800 ms of the last one, app-wide
		Thread.sleep(850);
	}

	@After
	public void tearDown() {
		// The user is reset again after the backend stops, so later test classes do not inherit
		// this signed-in state.
		b.stop();
		UserInfoEntity.setInstance(null);
	}

	/**
	 * Counts every request whose path matches exactly, repeats included, which shows whether a
	 * screen asked the server again.
	 */
	int count(String path) {
		int n = 0;
		for (server.BackendServer.Request r : b.server.requests()) {
			if (r.path.equals(path)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void energyThenUnpaidRecharge() throws Exception {
		b.answer("api/client/myenergy", "{\"code\":0,\"energy\":\"12\",\"quiz\":\"什么是能量块？\",\"referral\":\"充电用的点数\"}")
				.answer("api/recharge/order", "{\"code\":0,\"order\":\"order-1\"}");
		MyAccountManageActivity account = Robolectric.buildActivity(MyAccountManageActivity.class).setup().get();
		// The balance is shown from the local user, 12, before any reply has arrived.
		assertEquals("12", ((TextView) account.findViewById(R.id.ammeter)).getText().toString());
		// The answer text appears only once the energy reply has been handled, so the request
		// checked below has already been sent.
		TestBackend.idleUntil(() -> "充电用的点数".equals(((TextView) account.findViewById(R.id.answer)).getText().toString()));
		assertEquals("什么是能量块？", ((TextView) account.findViewById(R.id.question)).getText().toString());
		assertEquals("tk9", b.server.last("api/client/myenergy").fields.get("token"));

		account.findViewById(R.id.recharge).performClick();
		IntentForResult toCharge = shadowOf(account).getNextStartedActivityForResult();
		// The recharge screen is started for a result with request code 0, which the receiveResult
		// calls below answer.
		assertEquals(0, toCharge.requestCode);
		AlipayChargeActivity charge = Robolectric.buildActivity(AlipayChargeActivity.class, toCharge.intent).setup().get();
		charge.findViewById(R.id.bt_alipay_submit).performClick();
		TestBackend.idleUntil(() -> "请输入充值金额".equals(Shown.toast()));
		// With no amount typed, only a toast appears and no order is requested.
		assertNull(b.server.last("api/recharge/order"));

		((EditText) charge.findViewById(R.id.et_charge_money)).setText("50");
		charge.findViewById(R.id.bt_alipay_submit).performClick();
		TestBackend.idleUntil(() -> "用户取消".equals(Shown.toast()));
		// The typed "50" is sent as "50.0", so the amount passes through a number before it goes
		// into the order request.
		assertEquals("50.0", b.server.last("api/recharge/order").fields.get("money"));
		// A payment the user cancels leaves the recharge screen open.
		assertFalse(charge.isFinishing());

		shadowOf(account).receiveResult(toCharge.intent, Activity.RESULT_CANCELED, null);
		shadowOf(account).receiveResult(toCharge.intent, Activity.RESULT_OK, null);
		// After both results arrive, the energy is fetched a second time, counting the first load,
		// so the balance gets refreshed.
		TestBackend.idleUntil(() -> count("api/client/myenergy") == 2);
	}

	@Test
	public void energyShowsTheBalanceTheServerReports() throws Exception {
		b.answer("api/client/myenergy", "{\"code\":0,\"energy\":\"62\",\"quiz\":\"什么是能量块？\",\"referral\":\"充电用的点数\"}");
		MyAccountManageActivity account = Robolectric.buildActivity(MyAccountManageActivity.class).setup().get();
		TestBackend.idleUntil(() -> "充电用的点数".equals(((TextView) account.findViewById(R.id.answer)).getText().toString()));
		// The server's 62 replaces the signed-in user's 12 on screen.
		assertEquals("62", ((TextView) account.findViewById(R.id.ammeter)).getText().toString());
	}

	@Test
	public void transactionsListed() throws Exception {
		b.answer("api/order/list", "{\"code\":0,\"lists\":[{\"name\":\"充值\",\"details\":\"支付宝\",\"order\":{\"createTime\":\"2026-01-01\",\"id\":\"7\",\"money\":\"50\",\"status\":1}}]}");
		MyAccountManageActivity account = Robolectric.buildActivity(MyAccountManageActivity.class).setup().get();
		account.findViewById(R.id.manage_detail).performClick();
		DealDetailsActivity deals = Robolectric.buildActivity(DealDetailsActivity.class,
				shadowOf(account).getNextStartedActivity()).setup().get();
		TestBackend.idleUntil(() -> deals.dealList.size() == 1);
		assertEquals("tk9", b.server.last("api/order/list").fields.get("token"));
		// The row is built straight from the adapter, with no recycled view, so its details text
		// can be read.
		View row = deals.adapter.getView(0, null, deals.listView);
		assertEquals("支付宝", ((TextView) row.findViewById(R.id.deal_item_details)).getText().toString());
		assertEquals(View.GONE, deals.emptyLayout.getVisibility());
	}

	@Test
	public void chargeRecordsDeleteOne() throws Exception {
		// One record template: %d and %s take the id and the charger name, giving records 31 and
		// 32.
		String row = "{\"apartHour\":1,\"apartMinute\":5,\"id\":%d,\"chargerId\":3,\"beginTime\":\"2026-01-01 10:00\",\"chargerCode\":\"A1\",\"chargerName\":\"%s\",\"share\":1}";
		b.answer("api/record/list", "{\"code\":0,\"list\":[" + String.format(row, 31, "国贸站") + "," + String.format(row, 32, "望京站") + "]}")
				.answer("api/record/delete", "{\"code\":0}");
		MyElectricizeRecordActivity records = Robolectric.buildActivity(MyElectricizeRecordActivity.class).setup().get();
		TestBackend.idleUntil(() -> records.adapter != null);
		assertEquals(2, records.adapter.getCount());
		TestBackend.idleUntil(() -> records.recordList.getChildCount() > 1);
		View first = records.recordList.getChildAt(1); // row 0 is the list header
		// apartHour 1 and apartMinute 5 are rendered as "1 时 5 分".
		assertEquals("1 时 5 分", ((TextView) first.findViewById(R.id.nameValue)).getText().toString());
		assertTrue(first.findViewById(R.id.nameValue).isShown());
		assertTrue(first.findViewById(R.id.share_bt).isShown());

		// long-press the second row (row 0 is the list header)
		records.recordList.getOnItemLongClickListener().onItemLongClick(records.recordList, null, 2, 0);
		// The long press above opens a confirmation dialog whose prompt view holds the question.
		assertEquals("确定删除此记录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		TestBackend.idleUntil(() -> {
			// Each round also advances the main-looper clock by 100 ms, so delayed posts get a
			// chance to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return records.adapter.getCount() == 1;
		});
		// Position 2 minus the header row gives record index 1, which is id 32.
		assertEquals("32", b.server.last("api/record/delete").fields.get("id"));
	}

	@Test
	public void aReusedRecordRowShowsItsOwnChargerCode() throws Exception {
		String row = "{\"apartHour\":1,\"apartMinute\":5,\"id\":%d,\"chargerId\":3,\"beginTime\":\"2026-01-01 10:00\",\"chargerCode\":\"%s\",\"chargerName\":\"国贸站\",\"share\":1}";
		b.answer("api/record/list", "{\"code\":0,\"list\":[" + String.format(row, 31, "ABCDEF123456") + "," + String.format(row, 32, "A1") + "]}");
		MyElectricizeRecordActivity records = Robolectric.buildActivity(MyElectricizeRecordActivity.class).setup().get();
		TestBackend.idleUntil(() -> records.adapter != null && records.adapter.getCount() == 2);
		View first = records.adapter.getView(0, null, records.recordList);
		TextView code = (TextView) first.findViewById(R.id.row_three).findViewById(R.id.pointValue);
		// A long code shows only its last six characters, so "ABCDEF123456" becomes "123456".
		assertEquals("123456", code.getText().toString());
		// Passing the first row as convertView must return that same view, refilled for the second
		// record.
		assertSame(first, records.adapter.getView(1, first, records.recordList));
		// The same TextView now shows "A1" whole: a short code is not cut, and nothing from the
		// first record is left behind.
		assertEquals("A1", code.getText().toString());
	}

	@Test
	public void noChargeRecordsShowsTheEmptyView() throws Exception {
		b.answer("api/record/list", "{\"code\":0,\"list\":[]}");
		MyElectricizeRecordActivity records = Robolectric.buildActivity(MyElectricizeRecordActivity.class).setup().get();
		TestBackend.idleUntil(() -> records.recordList.getVisibility() == View.GONE);
		// With an empty list, the list itself is hidden and the footer layout takes its place.
		assertEquals(View.VISIBLE, records.footerLayout.getVisibility());
	}

	@Test
	public void referralFiguresAndShare() throws Exception {
		b.answer("api/share/giftUrl", "{\"code\":0,\"money\":\"10元\",\"intro\":\"邀请好友得奖励\",\"energy\":3,\"sharetitle\":\"来充电\",\"shareurl\":\"http://x/s\"}");
		MyAccountManageActivity account = Robolectric.buildActivity(MyAccountManageActivity.class).setup().get();
		account.findViewById(R.id.manage_recomm).performClick();
		RecommendedPrizeActivity prize = Robolectric.buildActivity(RecommendedPrizeActivity.class,
				shadowOf(account).getNextStartedActivity()).setup().get();
		// "10元" comes straight from the money field of the giftUrl reply.
		TestBackend.idleUntil(() -> "10元".equals(((TextView) prize.findViewById(R.id.recommed_money)).getText().toString()));
		assertEquals("邀请好友得奖励", ((TextView) prize.findViewById(R.id.recommed_money_desc)).getText().toString());
		prize.findViewById(R.id.recommed_share_btn).performClick();
		// The share button opens a popup window rather than starting an activity.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}
}
