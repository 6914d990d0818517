/*
 * Robolectric tests of the reservation screens, run against a local TestBackend whose canned JSON
 * answers are set per path with answer and whose received requests are read back with server.last.
 * Each test resets the shared user, starts a fresh backend, and drives the activities by clicks,
 * then waits with idleUntil for replies to land. The reserve test follows one reservation through
 * three screens in order: apply posts it and starts the info screen, the info screen lists and
 * cancels it, and the cancel screen shows its summary. Others cover being signed out, too little
 * energy, paging, deleting and an empty list.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** B12 reserve, B13 see the reservation, B14 cancel it, B15 my reservations. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Builds one reservation row as JSON for charger 7 with status 1, an empty end time, a begin
     * time, and an update time five minutes after it; the cancel summary derives its duration from
     * that gap.
     */
    static String record(String id) {
        return "{\"id\":\"" + id + "\",\"beginTime\":\"2026-12-16T10:00:00\",\"chargerId\":\"7\",\"endTime\":\"\","
                + "\"remark\":\"\",\"status\":1,\"useLength\":\"0\",\"energy\":\"2\",\"duration\":1800000,"
                + "\"updateTime\":\"2026-12-16T10:05:00\",\"charger\":{\"address\":\"1 Road\",\"code\":\"PILE000123456\","
                + "\"eleOutput\":\"32\",\"electricityType\":1,\"intellect\":1,\"name\":\"East Gate\",\"power\":\"7\","
                + "\"standardType\":1,\"useState\":1,\"latitude\":30.5,\"longitude\":114.3}}";
    }

    TestBackend b;

    @Before
    public void setUp() throws Exception {
        // Clears the shared user so each test starts signed out with no energy, whatever an
        // earlier test left behind.
        UserInfoEntity.setInstance(null);
        b = TestBackend.start();
    }

    @After
    public void tearDown() {
        b.stop();
    }

    /** As the details page's reserve button opens it. */
    static Intent fromDetails() {
        ChargeInfoEntity station = new ChargeInfoEntity();
        station.setId(7);
        // The station id 7 set here is what the apply screen later sends as the station field.
        return new Intent().putExtra("DETAILS_ENTITY", station);
    }

    @Test
    public void reservesSeesAndCancels() throws Exception {
        TerminalDetailsTest.signIn();
        // The apply screen reads the energy from the signed-in user, so it must be set before the
        // activity is built.
        UserInfoEntity.getInstance().setEnergy("5");
        SubscribeApplyActivity apply = Robolectric.buildActivity(SubscribeApplyActivity.class, fromDetails()).setup().get();
        assertEquals("5", ((TextView) apply.findViewById(R.id.subscribe_energy_textview)).getText().toString());
        b.answer("api/reserve/start_2_1_9", "{\"code\":0,\"message\":\"\"}");
        apply.findViewById(R.id.subscribe_confirm_seat_button).performClick();
        // The reply arrives off the main thread, so the test idles until the apply screen has
        // started its next activity.
        TestBackend.idleUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals("7", b.server.last("api/reserve/start_2_1_9").fields.get("station"));
        Intent info = shadowOf(apply).getNextStartedActivity();
        assertEquals(SubscribeInfoActivity.class.getName(), info.getComponent().getClassName());

        b.answer("api/reserve/list", "{\"code\":0,\"list\":[" + record("31") + "]}");
        SubscribeInfoActivity s = Robolectric.buildActivity(SubscribeInfoActivity.class, info).setup().get();
        // The info screen requests the reservation list with status 1 and sets subscribed once a
        // reservation is shown.
        TestBackend.idleUntil(() -> s.subscribed);
        assertEquals("1", b.server.last("api/reserve/list").fields.get("status"));
        assertEquals("East Gate", s.timeView.getText().toString());
        // The screen shows 123456 from the charger code PILE000123456, not the street address.
        assertEquals("123456", s.addressView.getText().toString());

        // title -> confirm dialog -> cancel the reservation -> its summary
        b.answer("api/reserve/cancel", "{\"code\":0,\"message\":\"\"}");
        s.findViewById(R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_affirm_layout).performClick();
        TestBackend.idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        // The cancel request carries the id of the reservation the list returned.
        assertEquals("31", b.server.last("api/reserve/cancel").fields.get("id"));
        Intent cancel = shadowOf(s).getNextStartedActivity();
        assertEquals(SubscribeCancelActivity.class.getName(), cancel.getComponent().getClassName());
        SubscribeCancelActivity c = Robolectric.buildActivity(SubscribeCancelActivity.class, cancel).setup().get();
        TestBackend.idleUntil(() -> c.subscribeInfos != null);
        // The cancel screen loads its reservation with status -1, not the status 1 the info screen
        // used.
        assertEquals("-1", b.server.last("api/reserve/list").fields.get("status"));
        assertEquals("PILE000123456", c.noticeView.getText().toString());
        // Begin time to update time is five minutes, so the summary reads zero hours and five
        // minutes.
        assertEquals("0时5分", c.cancelView.getText().toString());
    }

    @Test
    public void tooLittleEnergyOffersARechargeAndSignedOutGoesToLogin() throws Exception {
        SubscribeApplyActivity apply = Robolectric.buildActivity(SubscribeApplyActivity.class, fromDetails()).setup().get();
        assertEquals("0", ((TextView) apply.findViewById(R.id.subscribe_energy_textview)).getText().toString());
        // Still signed out here, so the click opens the login screen before any request is sent.
        apply.findViewById(R.id.subscribe_confirm_seat_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());

        TerminalDetailsTest.signIn();
        // A reply with a non-zero code and a message shows that message in the energy dialog.
        b.answer("api/reserve/start_2_1_9", "{\"code\":4,\"message\":\"能量不足\"}");
        apply.findViewById(R.id.subscribe_confirm_seat_button).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_energy_descrip);
        assertEquals("能量不足", text.getText().toString());
    }

    /** Signed in, my reservations open on a full first page of ten. */
    MySubscribeAcitivity openTenReservations() throws Exception {
        TerminalDetailsTest.signIn();
        StringBuilder page = new StringBuilder();
        // Ids run 30 to 39, so the first row is reservation 30.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append(record("3" + i));
        }
        b.answer("api/reserve/list", "{\"code\":0,\"list\":[" + page + "]}");
        MySubscribeAcitivity a = Robolectric.buildActivity(MySubscribeAcitivity.class).setup().get();
        // Waits until both the adapter field and the list's adapter exist, so rows can be clicked.
        TestBackend.idleUntil(() -> a.adapter != null && a.listView.getAdapter() != null);
        return a;
    }

    @Test
    public void aLoadMoreThatGetsNoReplySaysSo() throws Exception {
        MySubscribeAcitivity a = openTenReservations();
        // Removing the stored list answer leaves the next list request unanswered.
        new File(b.data, "api/reserve/list.json").delete();
        a.onLoadMore();
        TestBackend.idleUntil(() -> "服务器开了会儿小差，请稍后……".equals(Shown.toast()));
    }

    @Test
    public void listsLoadsMoreAndDeletesMyReservations() throws Exception {
        MySubscribeAcitivity a = openTenReservations();
        assertEquals(10, a.subscribeList.size());

        // a short next page ends loading more
        b.answer("api/reserve/list", "{\"code\":0,\"list\":[" + record("40") + "]}");
        a.onLoadMore();
        TestBackend.idleUntil(() -> a.subscribeList.size() == 11);
        // Ten rows filled page one, so loading more asks for page 2.
        assertEquals("2", b.server.last("api/reserve/list").fields.get("page"));
        // Only one row came back, fewer than a page, so the footer collapses to zero height and no
        // further pages are loaded.
        assertEquals(0, a.listView.findViewById(R.id.listview_body).getLayoutParams().height);

        // long-press the first row: "取消" closes the dialog, "删除" deletes the row
        b.answer("api/reserve/delete", "{\"code\":0,\"message\":\"\"}");
        // Position 1 is the first reservation (id 30), which sits behind the list's header at
        // position 0.
        a.onItemLongClick(a.listView, a.listView.getChildAt(1), 1, 0);
        ((View) Shown.inDialog("取消").getParent()).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing with the first choice must send no delete request at all.
        assertNull(b.server.last("api/reserve/delete"));
        a.onItemLongClick(a.listView, a.listView.getChildAt(1), 1, 0);
        ((View) Shown.inDialog("删除").getParent()).performClick();
        TestBackend.idleUntil(() -> a.subscribeList.size() == 10);
        assertEquals("30", b.server.last("api/reserve/delete").fields.get("id"));
    }

    @Test
    public void withNoReservationCancelAndMapDoNothing() throws Exception {
        TerminalDetailsTest.signIn();
        b.answer("api/reserve/list", "{\"code\":0,\"list\":[]}");
        // Built with no intent, the info screen finds no reservation in the empty list.
        SubscribeInfoActivity s = Robolectric.buildActivity(SubscribeInfoActivity.class).setup().get();
        TestBackend.idleUntil(() -> s.subscribeInfos != null);
        s.findViewById(R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_affirm_layout).performClick();
        // One idle pass lets any work queued by the click run before checking that nothing was
        // sent.
        TestBackend.idleUntil(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(b.server.last("api/reserve/cancel"));
        s.findViewById(R.id.ib_map).performClick();
        // Without a reservation the map button starts no activity.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void cancelSummaryCountsWholeDaysAndHours() throws Exception {
        TerminalDetailsTest.signIn();
        // Moving the update time a day and five minutes past the begin hour gives 25 hours 5
        // minutes: the whole day is counted as 24 hours, not shown as days.
        String later = record("31").replace("2026-12-16T10:05:00", "2026-12-17T11:05:00");
        b.answer("api/reserve/list", "{\"code\":0,\"list\":[" + later + "]}");
        SubscribeCancelActivity c = Robolectric.buildActivity(SubscribeCancelActivity.class).setup().get();
        TestBackend.idleUntil(() -> c.subscribeInfos != null);
        assertEquals("25时5分", c.cancelView.getText().toString());
    }
}
