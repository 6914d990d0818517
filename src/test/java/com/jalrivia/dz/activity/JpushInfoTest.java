/*
 * Exercises the push-notice centre and its per-category list against a local TestBackend. The
 * centre fetches api/push/noread and shows one row per category, and a tapped row opens the list
 * screen with that category's msgtype. The list fetches api/push/list_1_0_9 and deletes a notice
 * through api/push/hidden after a confirm dialog. setUp seeds the token, phone and device token
 * carried by the requests, and tearDown stops the backend. Category 4 skips the list and loads a
 * versions page in a web view instead.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.view.XListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D4 browse push notices by category; delete one. */
@RunWith(RobolectricTestRunner.class)
public class JpushInfoTest {

    /**
     * Started fresh for each test. answer() registers a canned JSON body for a path, and
     * server.last() returns the latest request to a path along with its form fields.
     */
    private TestBackend b;

    @Before
    public void setUp() throws Exception {
        b = TestBackend.start();
        UserInfoEntity.getInstance().setToken("tok-1");
        UserInfoEntity.getInstance().setMobilephone("13800138000");
        // This device token is expected back as the devicetoken field of the noread request.
        SystemEntity.getinstance().setPhoneToken("reg-1");
    }

    @After
    public void tearDown() {
        b.stop();
    }

    /**
     * No answer is registered for api/push/noread here, so the centre gets no usable reply. It is
     * expected to toast its no-reply message instead of showing categories.
     */
    @Test
    public void aCentreThatGetsNoReplySaysSo() {
        Robolectric.buildActivity(JpushInfoCenterActivity.class).setup();
        TestBackend.idleUntil(() -> "服务器开了会儿小差，请稍后……".equals(Shown.toast()));
    }

    @Test
    public void categoryOpensItsNoticesAndOneIsDeleted() throws Exception {
        // The two notices have msgtypes 1 and 4, which gives two category rows. The first row
        // carries the title for msgtype 1.
        b.answer("api/push/noread", "{\"code\":0,\"list\":["
                + "{\"msgtype\":1,\"content\":\"预约已开始\",\"status\":0,\"time\":\"2026-05-01T10:00:00\"},"
                + "{\"msgtype\":4,\"content\":\"新版本\",\"status\":1,\"time\":\"2026-05-02T10:00:00\"}]}");
        JpushInfoCenterActivity center = Robolectric.buildActivity(JpushInfoCenterActivity.class).setup().get();
        ListView categories = (ListView) center.findViewById(R.id.lv_message_center);
        TestBackend.idleUntil(() -> categories.getChildCount() == 2);
        assertEquals("reg-1", b.server.last("api/push/noread").fields.get("devicetoken"));
        assertEquals("服务提醒", text(categories.getChildAt(0), R.id.jpush_info_item_title));

        // Tapping the first category starts the list screen with pushMsgType 1. That intent is
        // reused below, and the list screen sends it as the msgtype field.
        categories.getChildAt(0).findViewById(R.id.jpush_info_item_container).performClick();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("pushMsgType", -1));

        // contentJson is itself JSON stored as a string field, which is why its quotes are escaped
        // twice.
        b.answer("api/push/list_1_0_9", "{\"code\":0,\"list\":[{\"id\":\"31\",\"msgtype\":1,\"status\":0,"
                + "\"time\":\"2026-05-01T10:00:00\",\"title\":\"预约\",\"content\":\"预约已开始\",\"jsonType\":2,"
                + "\"contentJson\":\"{\\\"chName\\\":\\\"南山站\\\",\\\"chid\\\":\\\"9\\\",\\\"begin\\\":\\\"10:00\\\",\\\"end\\\":\\\"10:30\\\"}\"}]}");
        JpushInfoListActivity notices = Robolectric.buildActivity(JpushInfoListActivity.class, open).setup().get();
        XListView list = (XListView) notices.findViewById(R.id.lv_message_list);
        TestBackend.idleUntil(() -> notices.items.size() == 1);
        assertEquals("1", b.server.last("api/push/list_1_0_9").fields.get("msgtype"));
        // For msgtype 1 the web view stays hidden and the list is used. Category 4, tested below,
        // does the reverse.
        assertEquals(View.GONE, notices.findViewById(R.id.wv_message_contents).getVisibility());

        b.answer("api/push/hidden", "{\"code\":0,\"message\":\"删除成功\"}");
        // Position 1 and child 1 are used for the only notice because child 0 of this list is not
        // a notice row. Calling the listener directly skips touch handling.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertNotNull(Shown.inDialog("删除消息?"));
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> notices.items.isEmpty());
        assertEquals("31", b.server.last("api/push/hidden").fields.get("id"));
        assertEquals("删除成功", Shown.toast());
    }

    /**
     * Unlike the direct listener call above, this goes through real touch events so the list's own
     * long-press detection runs. It checks that only the delete dialog appears and that no notice
     * screen is started.
     */
    @Test
    public void longPressOnANewStationNoticeOnlyAsksToDeleteIt() throws Exception {
        b.answer("api/push/list_1_0_9", "{\"code\":0,\"list\":[{\"id\":\"41\",\"msgtype\":1,\"status\":0,"
                + "\"time\":\"2026-05-01T10:00:00\",\"title\":\"新增充电点\",\"content\":\"南山站已上线\",\"jsonType\":12,"
                + "\"contentJson\":\"{\\\"id\\\":\\\"9\\\"}\"}]}");
        JpushInfoListActivity notices = Robolectric.buildActivity(JpushInfoListActivity.class,
                new Intent().putExtra("pushMsgType", 2)).setup().get();
        XListView list = (XListView) notices.findViewById(R.id.lv_message_list);
        // Waiting for more than one child ensures the notice row itself has been laid out, not
        // just the leading child.
        TestBackend.idleUntil(() -> notices.items.size() == 1 && list.getChildCount() > 1);

        // press the notice row past the long-press timeout, then lift
        View row = list.getChildAt(1);
        // The touch point is the centre of the row in list coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idles past the tap timeout plus the long-press timeout, with 100 ms spare, so the long
        // press fires before ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Shown.inDialog("删除消息?"));
        assertNull(shadowOf(notices).getNextStartedActivity());
    }

    @Test
    public void systemNoticesShowTheVersionsPage() throws Exception {
        Intent open = new Intent().putExtra("pushMsgType", 4);
        JpushInfoListActivity notices = Robolectric.buildActivity(JpushInfoListActivity.class, open).setup().get();
        WebView page = (WebView) notices.findViewById(R.id.wv_message_contents);
        // Category 4 loads wx/user/versions?type=1 from the backend's base URL and hides the
        // list's root layout.
        assertEquals(b.server.baseUrl() + "wx/user/versions?type=1", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, notices.findViewById(R.id.rootLayout).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
