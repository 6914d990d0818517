/*
 * Runs the message centre screens under Robolectric against a local TestBackend that answers each
 * API path with canned JSON and records every request. setUp starts the backend and registers the
 * push-list reply. It also stores the same token and phone both in the "userinfo" preferences and
 * in the UserInfoEntity singleton; tearDown stops the backend. The first test follows a notice to
 * the new charging points, then to a station's details and back, checks that the notice is then
 * marked read, and opens an activity row's web page. The second test pages past the last page of
 * notices. The list and rows helpers find a fragment's XListView and count its data rows.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.ActivityMessageFragment;
import com.jalrivia.dz.fragment.InformMessageFragment;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.view.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D1 read my messages, D2 open an activity message, D3 see the newly added charging points. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /**
     * String.format fills both %1$s placeholders with the backend's base URL, so "web_v2/a.png"
     * and "wx/activity/1" become absolute addresses on the test server. inform and activity are
     * each 1, and the one notice has id 7, type 2 and status 0.
     */
    private static final String PAGE = "{\"code\":0,\"message\":\"\",\"inform\":1,\"activity\":1,"
            + "\"informs\":[{\"id\":7,\"type\":2,\"status\":0,\"content\":\"新增充电点3个\"}],"
            + "\"activitys\":[{\"time\":\"2026-05-01T10:00:00\",\"image\":\"%1$sweb_v2/a.png\",\"title\":\"春季活动\","
            + "\"publish\":1,\"status\":0,\"url\":\"%1$swx/activity/1\"}]}";

    private TestBackend b;

    @Before
    public void setUp() throws Exception {
        // The backend is started first, since every answer and every server lookup below goes
        // through this instance.
        b = TestBackend.start();
        b.answer("api/push/list_1_0_9", String.format(PAGE, b.server.baseUrl()));
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before any activity is built in a
        // test.
        app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("token", "tok-1").putString("mobilephone", "13800138000").commit();
        UserInfoEntity.getInstance().setToken("tok-1");
        UserInfoEntity.getInstance().setMobilephone("13800138000");
    }

    @After
    public void tearDown() {
        b.stop();
    }

    @Test
    public void noticesAndActivitiesListedAndOpened() throws Exception {
        // setup() drives the activity through create, start and resume, so its fragments exist and
        // their first list requests have gone out when it returns.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ViewPager pager = (ViewPager) center.findViewById(R.id.category_pager);
        // There are two pages: notices at index 0 and activities at index 1, which is how the
        // later checks use them.
        assertEquals(2, pager.getAdapter().getCount());

        XListView informs = list(center, InformMessageFragment.class);
        // Replies arrive asynchronously, so the test idles until the notice adapter holds the one
        // row from PAGE.
        TestBackend.idleUntil(() -> rows(informs) == 1);
        // the first tab holds the notices: its word says so and the notice badge sits in it
        ViewGroup firstTab = (ViewGroup) center.findViewById(R.id.first_layout);
        assertTrue(center.fragments.get(0) instanceof InformMessageFragment);
        assertEquals("通知", ((TextView) firstTab.getChildAt(0)).getText().toString());
        // The unread badge's parent is the first tab, tying the badge to notices.
        assertEquals(firstTab, center.statusImage.getParent());
        assertEquals(View.VISIBLE, center.statusImage.getVisibility());
        // Child 0 of the list is its header, so the first notice row is child 1.
        TextView content = (TextView) informs.getChildAt(1).findViewById(R.id.market_subject);
        assertEquals("新增充电点3个", content.getText().toString());
        // The first load asks for page 1.
        assertEquals("1", b.server.last("api/push/list_1_0_9").fields.get("page"));

        // notice type 2 opens the new charging points (D3)
        content.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after this one.
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(NewChargingActivity.class.getName(), next.getComponent().getClassName());
        // The notice's type 2 travels as the string extra "type".
        assertEquals("2", next.getStringExtra("type"));

        // D3: the new points, one tapped, then back marks the notice read in the centre
        b.answer("api/charger/list", "{\"code\":0,\"lists\":[{\"id\":55,\"name\":\"南山新站\","
                + "\"address\":\"科技园\",\"number\":6,\"freeNumber\":2,\"status\":1}]}");
        // The notice's intent is reused so the new screen gets its extras. The controller is kept
        // so the screen can be paused, stopped and destroyed later.
        ActivityController<NewChargingActivity> added = Robolectric.buildActivity(NewChargingActivity.class, next).setup();
        XListView points = (XListView) added.get().findViewById(R.id.charge_detail_listview);
        // Row views exist only after layout, hence the wait on both the adapter count and the
        // child count.
        TestBackend.idleUntil(() -> rows(points) == 1 && points.getChildCount() > 1);
        // The charger request carries the notice's id 7 from PAGE.
        assertEquals("7", b.server.last("api/charger/list").fields.get("id"));
        assertEquals("南山新站", ((TextView) points.getChildAt(1).findViewById(R.id.station_address)).getText().toString());
        points.getChildAt(1).findViewById(R.id.details_item).performClick();
        Intent details = shadowOf(added.get()).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Station id 55 from the charger reply becomes the stakeId extra.
        assertEquals("55", details.getStringExtra("stakeId"));
        View unread = informs.getChildAt(1).findViewById(R.id.read_mark);
        // While the new-points screen is still open, the notice still shows as unread.
        assertEquals(View.VISIBLE, unread.getVisibility());
        added.get().findViewById(R.id.msg_back_button).performClick();
        // The test relies on this back click and teardown to make the centre refresh the notice's
        // read state.
        added.pause().stop().destroy();
        TestBackend.idleUntil(() -> informs.getChildAt(1).findViewById(R.id.read_mark).getVisibility() == View.GONE);
        // With its only notice read, the first tab's badge is hidden too.
        assertEquals(View.GONE, center.statusImage.getVisibility());

        // an activity row opens its page (D2)
        pager.setCurrentItem(1);
        // Switching to page 1 creates the activity fragment, whose list is then looked up.
        XListView activities = list(center, ActivityMessageFragment.class);
        TestBackend.idleUntil(() -> rows(activities) == 1);
        // Position 1 is the first activity row after the header.
        activities.performItemClick(activities.getChildAt(1), 1, 0);
        next = shadowOf(center).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, next).setup().get();
        WebView page = (WebView) detail.findViewById(R.id.webView_content);
        // The expected URL is the base URL plus "wx/activity/1", as formatted into PAGE.
        assertEquals(b.server.baseUrl() + "wx/activity/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void loadingMorePastTheLastPageSaysSo() throws Exception {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        XListView informs = list(center, InformMessageFragment.class);
        TestBackend.idleUntil(() -> rows(informs) == 1);

        // The push-list answer is replaced by an empty page with inform 0 for the next request.
        b.answer("api/push/list_1_0_9", "{\"code\":0,\"message\":\"\",\"inform\":0,\"informs\":[]}");
        // Reporting an idle scroll state makes the XListView ask for the next page here.
        informs.onScrollStateChanged(informs, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.idleUntil(() -> "暂无更多数据".equals(Shown.toast()));
        // The load-more request asks for page 2, one past the first.
        assertEquals("2", b.server.last("api/push/list_1_0_9").fields.get("page"));
        // The empty page adds nothing, so the single row from page 1 stays.
        assertEquals(1, rows(informs));
    }

    /**
     * Searches the fragments the support FragmentManager currently holds. A page with no created
     * fragment fails the test with an AssertionError naming that page.
     */
    private static XListView list(MessageCenterActivity center, Class<? extends Fragment> page) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (XListView) f.getView().findViewById(R.id.lv_message_list);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /**
     * Counts the wrapped adapter's rows, leaving out the header and footer views that
     * HeaderViewListAdapter adds. The cast fails if the list's adapter is not wrapped that way.
     */
    private static int rows(XListView list) {
        assertNotNull(list.getAdapter());
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
