/*
 * Each test stores a canned JSON reply for one API path on a local BackendServer through
 * TestBackend, fires a UserApi request from a Robolectric activity, and then polls the main looper
 * with idleUntil until a callback field or the server's request log changes. The assertions check
 * both what the screen callback received and which form fields the server recorded. setUp starts a
 * fresh server before every test and tearDown stops it, so replies and recorded requests do not
 * carry over between tests.
 */
package com.jalrivia.dz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.jalrivia.dz.activity.callback.NoticeCallback;
import com.jalrivia.dz.activity.callback.TerminalCallback;
import com.jalrivia.dz.entity.MessageEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.testing.TestBackend;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** UserApi's requests go through ApiRequests to the backend stand-in and back to the screen's callback. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

	private TestBackend backend;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// setup() takes the activity through its lifecycle so it can serve as the context for the
		// requests and their dialogs.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** Static member: RequestTask + ApiUrls.clientSendMsgParams. */
	@Test
	public void codeRequestPostsPhoneAndReportsReply() throws Exception {
		final String reply = "{\"code\":0,\"message\":\"sent\"}";
		// The reply is stored before the request is fired, so the server already has an answer for
		// this path when the request arrives.
		backend.answer("api/client/sendMsg", reply);
		final Terminal terminal = new Terminal();

		UserApi.checkNonEmpty(terminal, activity, "13812345678");
		// The wait ends on either a success or an error, so a failure stops polling at once
		// instead of running into idleUntil's 10-second timeout.
		TestBackend.idleUntil(() -> terminal.removed != null || terminal.error != null);

		// onItemRemoved receives the raw reply string unchanged, not a parsed value.
		assertEquals(reply, terminal.removed);
		// last() gives the most recent request recorded for the path, and its fields are the
		// posted form values.
		Map<String, String> form = backend.server.last("api/client/sendMsg").fields;
		assertEquals("13812345678", form.get("phone"));
		assertEquals("3", form.get("source"));
	}

	/** Instance member: SignedRequest.post, read back through onSuccessEntity. */
	@Test
	public void noticePagePostsPageAndDeliversInforms() throws Exception {
		backend.answer("api/push/list_1_0_9",
				"{\"code\":0,\"inform\":1,\"informs\":[{\"id\":7,\"type\":2,\"status\":0,\"content\":\"new pile\"}]}");
		final Notices notices = new Notices();

		// Asks for page 2, which the server should see as the "page" field.
		new UserApi().fetchPushNewsTypeOne(notices, activity, 2);
		TestBackend.idleUntil(() -> notices.loaded != null || notices.failed != null);

		// failed is checked first so that a failure shows up as its message rather than as a
		// NullPointerException on loaded.
		assertNull(notices.failed);
		assertEquals(1, notices.loaded.getInform());
		assertEquals("new pile", notices.loaded.getInforms().get(0).getContent());
		BackendServer.Request request = backend.server.last("api/push/list_1_0_9");
		assertEquals("2", request.fields.get("page"));
		assertEquals("1", request.fields.get("msgtype"));
	}

	/** A request sent off the main thread with a loading dialog (as after a third-party sign-in) still goes out. */
	@Test
	public void requestFromABackgroundThreadIsSent() throws Exception {
		backend.answer("api/record/bystatus", "{\"code\":0}");
		// The request is made from a plain thread, and join() makes sure the call has returned
		// before the wait starts.
		Thread thread = new Thread(() -> new UserApi().refreshRecordStatus(activity));
		thread.start();
		thread.join();

		// This only passes if the request reaches the server; otherwise idleUntil throws "timed
		// out" after 10 seconds.
		TestBackend.idleUntil(() -> backend.server.last("api/record/bystatus") != null);
	}

	/**
	 * The fields are volatile so that a write from whichever thread delivers the callback is
	 * visible to the test thread while it polls.
	 */
	static class Notices implements NoticeCallback {
		volatile MessageEntity loaded;
		volatile String failed;

		public void onNoticeLoaded(MessageEntity message) {
			loaded = message;
		}

		public void onNoticeFailed(String message) {
			failed = message;
		}
	}

	/**
	 * Only onItemRemoved and onItemError record anything; the other callbacks are deliberately
	 * empty.
	 */
	static class Terminal implements TerminalCallback {
		volatile String removed, error;

		public void onItemRemoved(String id) {
			removed = id;
		}

		public void onItemError(String message) {
			error = message;
		}

		public void onRefreshList() {
		}

		public void onTipShown(String tip) {
		}

		public void onItemSelected(String id) {
		}

		public void onClearAll() {
		}

		public void onSuccess(String result) {
		}

		public void onError(String message) {
		}
	}
}
