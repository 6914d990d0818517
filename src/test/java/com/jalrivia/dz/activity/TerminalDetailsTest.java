/*
 * Robolectric tests of a charging station's details screen and the screens it opens, driven
 * against a local TestBackend. Each test clears the shared user, starts a backend that already
 * answers the photo and comment list requests, and opens the details screen through open, which
 * sets the station's details answer and waits until its comments load. Tests then click views,
 * wait with idleUntil for replies, and check both what is displayed and the fields of the requests
 * the backend recorded. Photos, comment paging and replies, favourites, lighting up, sharing,
 * charging rules, error reports and recreating the screen are covered.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.CommentFragment;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** B2 details and photos, B3 comments, B4 favourite, B6 light up, B7 share, B9 rules, B10 error report. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsTest {

    /**
     * Details reply template; the favourite flag (%s) and the station status (%d) are filled in
     * per test, and lighten starts at 5.
     */
    static final String DETAIL = "{\"code\":0,\"message\":\"\",\"cs\":{\"name\":\"East Gate\",\"address\":\"1 Road\","
            + "\"favorite\":\"%s\",\"free\":1,\"status\":%d,\"click\":0,\"lighten\":5,\"reserve\":1,\"freeNumber\":2,"
            + "\"eleType\":\"1\",\"power\":2,\"phone\":\"\",\"chargerType\":1,\"open\":1,\"cycleCount\":4}}";

    TestBackend b;

    @Before
    public void setUp() throws Exception {
        UserInfoEntity.setInstance(null);
        b = TestBackend.start();
        // Two photos, so the photo grid is expected to hold two items.
        b.answer("api/charger/image", "{\"code\":0,\"images\":[{\"url\":\"a.png\"},{\"url\":\"b.png\"}]}");
        // One comment, with id 3 and author Li, which the reply test answers.
        b.answer("api/comment/list_1_0_9", "{\"code\":0,\"comments\":[{\"id\":\"3\",\"content\":\"fast\","
                + "\"createName\":\"Li\",\"createTime\":\"2026-12-01 10:00:00\",\"list\":[]}]}");
    }

    @After
    public void tearDown() {
        b.stop();
    }

    /**
     * Marks the shared user as logged in with a token; the subscribe tests reuse it.
     */
    static void signIn() {
        UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
        UserInfoEntity.getInstance().setToken("tok");
    }

    long fetches(String path) {
        // Counts every recorded request to the path, so a test can wait for exactly one more
        // fetch.
        return b.server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Opened as the map popup's detail button opens it. */
    TerminalDetailsActivity open(String favorite, int status) throws Exception {
        // Must be set before the activity is built, because the screen requests its details while
        // starting up.
        b.answer("api/charger/particulars", String.format(DETAIL, favorite, status));
        Intent intent = new Intent().putExtra("stakeId", "7");
        TerminalDetailsActivity a = Robolectric.buildActivity(TerminalDetailsActivity.class, intent).setup().get();
        // The comments field is set once the comment list has loaded, which comes after the
        // details request.
        TestBackend.idleUntil(() -> a.comments != null);
        return a;
    }

    @Test
    public void showsDetailsPhotosAndComments() throws Exception {
        TerminalDetailsActivity a = open("0", 1);
        // The stakeId extra from the intent is sent as the id field.
        assertEquals("7", b.server.last("api/charger/particulars").fields.get("id"));
        assertEquals("East Gate", ((TextView) a.findViewById(R.id.name_txt)).getText().toString());
        assertEquals("4", ((TextView) a.findViewById(R.id.cycle_text)).getText().toString());
        assertEquals("对外开放", ((TextView) a.findViewById(R.id.open_text)).getText().toString());
        GridView photos = (GridView) a.findViewById(R.id.phot_grid);
        TestBackend.idleUntil(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getCount());
        ListView comments = (ListView) a.findViewById(R.id.activy_terminal_comment_list);
        // Header and footer views are subtracted so only comment rows are counted.
        assertEquals(1, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());

        // a photo opens full screen
        photos.performItemClick(photos, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TerminalPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b.png", next.getStringExtra("url"));
        // the grid's own loads of b.png may still be arriving, so the big picture itself is checked
        new File(b.data, "web_v2").mkdirs();
        // A 40 by 30 PNG written under the data folder at web_v2/b.png gives the photo screen a
        // real image to load.
        try (FileOutputStream png = new FileOutputStream(new File(b.data, "web_v2/b.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        ImageView big = (ImageView) Robolectric.buildActivity(TerminalPhotoActivity.class, next).setup().get()
                .findViewById(R.id.photo_view);
        TestBackend.idleUntil(() -> big.getDrawable() != null);
    }

    @Test
    public void loadingMoreAfterARefreshAsksForThePageAfterTheRowsShown() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++)
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"" + i + "\",\"content\":\"ok\",\"createName\":\"Li\","
                    + "\"createTime\":\"2026-12-01 10:00:00\",\"list\":[]}");
        // A full page of ten comments keeps loading more enabled.
        b.answer("api/comment/list_1_0_9", "{\"code\":0,\"comments\":[" + rows + "]}");
        TerminalDetailsActivity a = open("0", 1);
        // The comments page is the third of the screen's fragments.
        CommentFragment comments = (CommentFragment) a.fragments.get(2);
        comments.onLoadMore();
        // The unchanged answer returns the same ten rows again, giving 20 after one load more.
        TestBackend.idleUntil(() -> a.comments.size() == 20);
        long loads = fetches("api/comment/list_1_0_9");
        comments.onRefresh();
        TestBackend.idleUntil(() -> fetches("api/comment/list_1_0_9") == loads + 1);
        // A refresh reloads all 20 rows shown as a single page of size 20.
        assertEquals("20", b.server.last("api/comment/list_1_0_9").fields.get("pagesize"));
        comments.onLoadMore();
        TestBackend.idleUntil(() -> fetches("api/comment/list_1_0_9") == loads + 2);
        // 20 rows at ten per page make two pages, so the next load more asks for page 3.
        assertEquals("3", b.server.last("api/comment/list_1_0_9").fields.get("page"));
    }

    @Test
    public void favouriteAddsAndSignedOutGoesToLogin() throws Exception {
        TerminalDetailsActivity a = open("0", 1);
        a.findViewById(R.id.favorite_btn).performClick();
        // Signed out, the favourite button opens the login screen instead of sending a request.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // signed in, the details reload and keep their three pages
        signIn();
        b.answer("api/charger/particulars", String.format(DETAIL, "0", 1).replace("East Gate", "East Gate 2"));
        // Returning RESULT_OK from login makes the screen reload its details, picked up here by
        // the changed name.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        TextView name = (TextView) a.findViewById(R.id.name_txt);
        TestBackend.idleUntil(() -> name.getText().toString().equals("East Gate 2"));
        // The reload must not add pages on top of the three already there.
        assertEquals(3, a.fragments.size());

        b.answer("api/favorite/add", "{\"code\":0,\"message\":\"收藏成功\"}");
        a.findViewById(R.id.favorite_btn).performClick();
        // After a successful add, the station's favourite flag flips from 0 to 1.
        TestBackend.idleUntil(() -> "1".equals(a.chargeInfo.getFavorite()));
        assertEquals("1", b.server.last("api/favorite/add").fields.get("status"));
        assertEquals("收藏成功", Shown.toast());
    }

    @Test
    public void postsACommentOnlyWhenTyped() throws Exception {
        signIn();
        TerminalDetailsActivity a = open("0", 1);
        EditText box = (EditText) a.findViewById(R.id.activy_terminal_comment_input);
        TextView send = (TextView) a.findViewById(R.id.activy_terminal_send);
        assertEquals(View.GONE, send.getVisibility()); // hidden at first, while the box is empty
        box.setText("");
        assertEquals(View.GONE, send.getVisibility());

        b.answer("api/comment/add", "{\"code\":0,\"message\":\"评论成功\"}");
        a.findViewById(R.id.comment_tab).performClick();
        box.requestFocus();
        // The focus is set by hand so the screen sees the box as focused, as a user's tap would
        // make it.
        shadowOf(a).setCurrentFocus(box);
        box.setText("works well");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The box is emptied after the reply arrives, so both the request and the cleared box are
        // waited for.
        TestBackend.idleUntil(() -> b.server.last("api/comment/add") != null && box.getText().length() == 0);
        assertEquals("works well", b.server.last("api/comment/add").fields.get("content"));
        assertEquals("评论成功", Shown.toast());
    }

    @Test
    public void lightsUpAStation() throws Exception {
        signIn();
        // Status 3 in the details reply leaves the station not yet lit, so the button offers to
        // light it.
        TerminalDetailsActivity a = open("0", 3);
        TextView light = (TextView) a.findViewById(R.id.tv_lighten_put);
        assertEquals("点亮", light.getText().toString());
        b.answer("api/charger/lighten", "{\"code\":0,\"message\":\"\"}");
        light.performClick();
        TestBackend.idleUntil(() -> b.server.last("api/charger/lighten") != null);
        assertEquals("7", b.server.last("api/charger/lighten").fields.get("id"));
        TestBackend.idleUntil(() -> "取消点亮".equals(light.getText().toString()));
        // The lighten count goes from 5 in the details reply to 6 after the click.
        assertEquals("6", ((TextView) a.findViewById(R.id.lighten_text)).getText().toString());
    }

    @Test
    public void rulesAndErrorReportOpenWithTheStation() throws Exception {
        signIn();
        TerminalDetailsActivity a = open("0", 1);
        a.findViewById(R.id.free_text).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(ChargingRuleActivity.class.getName(), rules.getComponent().getClassName());
        ChargingRuleActivity r = Robolectric.buildActivity(ChargingRuleActivity.class, rules).setup().get();
        r.findViewById(R.id.back_layout).performClick();
        // The back area finishes the rules screen.
        assertEquals(true, r.isFinishing());

        a.findViewById(R.id.terminal_correction).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(TerminalCorrectionActivity.class.getName(), report.getComponent().getClassName());
        TerminalCorrectionActivity c = Robolectric.buildActivity(TerminalCorrectionActivity.class, report).setup().get();
        b.answer("api/subbug/add", "{\"code\":0,\"message\":\"提交成功\"}");
        // Option 2 is checked by a real touch on its row, so the request carries bugtype 2.
        tap(c.findViewById(R.id.ll_option_2), 5, 5); // a finger on the row lands on its radio button
        ((EditText) c.findViewById(R.id.et_correction_input)).setText("moved");
        c.findViewById(R.id.tv_submit).performClick();
        TestBackend.idleUntil(() -> c.isFinishing());
        // The station id 7 is sent as refid.
        assertEquals("7", b.server.last("api/subbug/add").fields.get("refid"));
        assertEquals("2", b.server.last("api/subbug/add").fields.get("bugtype"));
        assertEquals("提交成功", Shown.toast());
    }

    static void tap(View v, float x, float y) {
        // Down and up at the same point make a tap that the view's touch handling turns into a
        // click.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs any click work the view posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesAStation() throws Exception {
        TerminalDetailsActivity a = open("0", 1);
        a.findViewById(R.id.share_btn).performClick();
        PopupWindow menu = shadowOf(a.getApplication()).getLatestPopupWindow();
        GridView platforms = (GridView) menu.getContentView().findViewById(R.id.gView);
        // The share menu lists seven platforms.
        assertEquals(7, platforms.getAdapter().getCount());
        // no platform app answers the share stand-in: the share is cancelled
        platforms.performItemClick(platforms, 0, 0);
        TestBackend.idleUntil(() -> "取消分享".equals(Shown.toast()));
    }

    @Test
    public void repliesToAComment() throws Exception {
        signIn();
        TerminalDetailsActivity a = open("0", 1);
        a.findViewById(R.id.comment_tab).performClick();
        EditText box = (EditText) a.findViewById(R.id.activy_terminal_comment_input);
        // The reply button is found inside the comment list, on its only comment.
        a.findViewById(R.id.activy_terminal_comment_list).findViewById(R.id.bt_view_comment_reply).performClick();
        assertEquals("回复 Li", box.getHint().toString());

        b.answer("api/comment/add", "{\"code\":0,\"message\":\"回复成功\"}");
        box.setText("agreed");
        shadowOf(a).setCurrentFocus(box);
        a.findViewById(R.id.activy_terminal_send).performClick();
        TestBackend.idleUntil(() -> b.server.last("api/comment/add") != null && box.getText().length() == 0);
        // The reply carries the id of the comment it answers, 3 from the list answer in setUp.
        assertEquals("3", b.server.last("api/comment/add").fields.get("replyid"));
        assertEquals("agreed", b.server.last("api/comment/add").fields.get("content"));
    }

    @Test
    public void aStationWithoutPhotosStillShowsItsDetails() throws Exception {
        // A reply without images hides the photo area but still fills in the details.
        b.answer("api/charger/image", "{\"code\":0}");
        TerminalDetailsActivity a = open("0", 1);
        TestBackend.idleUntil(() -> a.findViewById(R.id.layout_photo).getVisibility() == View.GONE);
        assertEquals("East Gate", ((TextView) a.findViewById(R.id.name_txt)).getText().toString());
    }

    @Test
    public void turningTheDetailsScreenKeepsItsComments() throws Exception {
        b.answer("api/charger/particulars", String.format(DETAIL, "0", 1));
        ActivityController<TerminalDetailsActivity> c = Robolectric.buildActivity(TerminalDetailsActivity.class,
                new Intent().putExtra("stakeId", "7")).setup();
        TestBackend.idleUntil(() -> c.get().comments != null);
        // Recreating destroys and rebuilds the activity, as turning the screen does.
        c.recreate();
        TerminalDetailsActivity a = c.get();
        TestBackend.idleUntil(() -> a.comments != null);
        assertEquals("East Gate", ((TextView) a.findViewById(R.id.name_txt)).getText().toString());
        ListView comments = (ListView) a.findViewById(R.id.activy_terminal_comment_list);
        TestBackend.idleUntil(() -> comments.getAdapter() != null);
        // The rebuilt screen still shows its one comment.
        assertEquals(1, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());
    }

    @Test
    public void anErrorReportSentAsShownIsOfTheCheckedType() throws Exception {
        signIn();
        TerminalDetailsActivity a = open("0", 1);
        a.findViewById(R.id.terminal_correction).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        TerminalCorrectionActivity c = Robolectric.buildActivity(TerminalCorrectionActivity.class, report).setup().get();
        b.answer("api/subbug/add", "{\"code\":0,\"message\":\"提交成功\"}");
        // Submitting without touching any option sends the first one, bugtype 1.
        c.findViewById(R.id.tv_submit).performClick();
        TestBackend.idleUntil(() -> c.isFinishing());
        assertEquals("1", b.server.last("api/subbug/add").fields.get("bugtype"));
    }
}
