/*
 * Checks the favourite stations screen against TestBackend. A two-station list can be opened and
 * have a row removed after a dialog confirms. A reply with no list shows the empty view, and
 * loading more with nothing left shows a toast. setUp clears the UserInfoEntity singleton and
 * signs in through TerminalDetailsTest.signIn before the backend starts; tearDown stops the
 * backend.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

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

/** B5: my favourite stations, open one, remove one. */
@RunWith(RobolectricTestRunner.class)
public class MyFavsTest {

    TestBackend b;

    @Before
    public void setUp() throws Exception {
        // Dropping the shared singleton keeps values from other tests out of this sign-in.
        UserInfoEntity.setInstance(null);
        TerminalDetailsTest.signIn();
        b = TestBackend.start();
    }

    @After
    public void tearDown() {
        b.stop();
    }

    @Test
    public void listsOpensAndRemovesAFavourite() throws Exception {
        b.answer("api/favorite/chargers", "{\"code\":0,\"lists\":[{\"id\":11,\"name\":\"North\",\"status\":1},"
                + "{\"id\":12,\"name\":\"South\",\"status\":2}]}");
        MyFavsActivity a = Robolectric.buildActivity(MyFavsActivity.class).setup().get();
        TestBackend.idleUntil(() -> a.items.size() == 2);
        // Favourites are requested with type "2". The token "tok" is not set in this class, so it
        // comes from the sign-in.
        assertEquals("2", b.server.last("api/favorite/chargers").fields.get("type"));
        assertEquals("tok", b.server.last("api/favorite/chargers").fields.get("token"));

        // tap a row -> its details
        ListView list = (ListView) a.findViewById(R.id.listview);
        // Adapter positions include the header: 0 is the header, 1 is North (id 11) and 2 is South
        // (id 12), so this builds South's row.
        View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.details_item).performClick();
        assertEquals("12", shadowOf(a).getNextStartedActivity().getStringExtra("stakeId"));

        // long-press the first row, confirm -> removed
        b.answer("api/favorite/add", "{\"code\":0,\"message\":\"\"}");
        // The long-click listener is called directly with position 1, North, instead of through a
        // touch event.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertNotNull(Shown.inDialog("确定是否删除？"));
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> a.items.size() == 1);
        // Removal goes through "api/favorite/add" with status "0" and refid 11, North's id.
        assertEquals("11", b.server.last("api/favorite/add").fields.get("refid"));
        assertEquals("0", b.server.last("api/favorite/add").fields.get("status"));
        // South, once at index 1, is now the only item.
        assertEquals("South", a.items.get(0).getName());
    }

    @Test
    public void aReplyWithoutAListShowsTheEmptyView() throws Exception {
        b.answer("api/favorite/chargers", "{\"code\":0,\"message\":\"\"}");
        MyFavsActivity a = Robolectric.buildActivity(MyFavsActivity.class).setup().get();
        // A reply with code 0 but no "lists" key hides the list and shows emptyLayout.
        TestBackend.idleUntil(() -> a.listView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
    }

    @Test
    public void loadingMoreAfterTheEndSaysSo() throws Exception {
        b.answer("api/favorite/chargers", "{\"code\":0,\"lists\":[{\"id\":11,\"name\":\"North\",\"status\":1}]}");
        MyFavsActivity a = Robolectric.buildActivity(MyFavsActivity.class).setup().get();
        TestBackend.idleUntil(() -> a.items.size() == 1);
        b.answer("api/favorite/chargers", "{\"code\":0,\"lists\":[]}");
        // onLoadMore is called directly instead of scrolling the list.
        a.onLoadMore();
        TestBackend.idleUntil(() -> b.server.requests().size() == 2);
        // The load-more request asked for page 2, but pageIndex is expected to settle at 1 after
        // the empty page.
        TestBackend.idleUntil(() -> a.pageIndex == 1);
        assertEquals("2", b.server.last("api/favorite/chargers").fields.get("page"));
        assertEquals("暂无更多数据", Shown.toast());
    }
}
