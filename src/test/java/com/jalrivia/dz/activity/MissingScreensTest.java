/*
 * Covers three screens against a TestBackend started for each test, with only a token set on the
 * UserInfoEntity singleton. The first test hands a message to the owner verification screen and
 * follows it to the result page. The second opens an unread activity from the message centre and
 * waits for the tab mark to clear once that page is destroyed. The third restarts the push centre
 * and counts its unread-list requests, using count to tally recorded requests by exact path.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.ActivityMessageFragment;
import com.jalrivia.dz.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/** §9 screens and receivers not covered elsewhere: C12 result page, D2 unread mark, push centre reload. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

	private TestBackend b;

	@Before
	public void setUp() throws Exception {
		b = TestBackend.start();
		UserInfoEntity.getInstance().setToken("tok-1");
	}

	@After
	public void tearDown() {
		b.stop();
	}

	@Test
	public void certificationReplyOpensResultWithIntro() {
		OwnerAuthenticationActivity owner = Robolectric.buildActivity(OwnerAuthenticationActivity.class).setup().get();
		// The message passed in is expected to become the result page's intro, and the
		// verification screen is expected to finish.
		owner.onPreferenceFailed("资料已提交，请等待审核");
		assertTrue(owner.isFinishing());
		AttestationResultActivity result = Robolectric.buildActivity(AttestationResultActivity.class,
				shadowOf(owner).getNextStartedActivity()).setup().get();
		assertEquals("资料已提交，请等待审核", ((TextView) result.findViewById(R.id.text_intro)).getText().toString());
		result.findViewById(R.id.back).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void closingAnUnreadActivityClearsTheTabMark() throws Exception {
		// The only activity has status 0 and the reply's activity field is 1; the test expects
		// tabIcon to show for this reply.
		b.answer("api/push/list_1_0_9", "{\"code\":0,\"inform\":0,\"activity\":1,\"informs\":[],\"activitys\":"
				+ "[{\"title\":\"春季活动\",\"status\":0,\"url\":\"" + b.server.baseUrl() + "wx/activity/1\"}]}");
		MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		((ViewPager) center.findViewById(R.id.category_pager)).setCurrentItem(1);
		TestBackend.idleUntil(() -> center.tabIcon.getVisibility() == View.VISIBLE);
		for (Fragment f : center.getSupportFragmentManager().getFragments()) {
			if (f instanceof ActivityMessageFragment) {
				ListView list = (ListView) f.getView().findViewById(R.id.lv_message_list);
				// ListView.getCount includes header and footer views, so the wait goes past two to
				// leave room for them plus the one activity row. The child count check ensures row
				// views are laid out before the click.
				TestBackend.idleUntil(() -> list.getCount() > 2 && list.getChildCount() > 1);
				list.performItemClick(list.getChildAt(1), 1, 0);
			}
		}
		ActivityController<ActivityDetailActivity> page = Robolectric.buildActivity(ActivityDetailActivity.class,
				shadowOf(center).getNextStartedActivity()).setup();
		// The test expects destroying the detail page to clear the tab mark.
		page.pause().stop().destroy();
		TestBackend.idleUntil(() -> center.tabIcon.getVisibility() == View.GONE);
	}

	@Test
	public void restartedPushCentreReloadsItsList() {
		ActivityController<JpushInfoCenterActivity> centre = Robolectric.buildActivity(JpushInfoCenterActivity.class).setup();
		// The first "api/push/noread" request goes out as the screen starts.
		TestBackend.idleUntil(() -> count("api/push/noread") == 1);
		// restart brings the stopped screen back through onRestart and onStart, and the test
		// expects exactly one more request from that.
		centre.pause().stop().restart();
		TestBackend.idleUntil(() -> count("api/push/noread") == 2);
	}

	/**
	 * Matches whole paths with equals, so a request counts only when its path is exactly the one
	 * given.
	 */
	private int count(String path) {
		int n = 0;
		for (BackendServer.Request r : b.server.requests()) {
			n += r.path.equals(path) ? 1 : 0;
		}
		return n;
	}
}
