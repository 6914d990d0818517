/*
 * Checks SignedRequest against a local HTTP server that records each request's method and path,
 * content type and body, and replies with whatever the current test put in answer. Both tests
 * point ApiClient's static URLs at that server, send one request, then poll the main looper until
 * the Answer callback records a success or a failure. The recorded body is parsed into a sorted
 * map so the test can check the encoded fields, the added source field, and a signature recomputed
 * the same way.
 */
package com.jalrivia.dz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.b.a.d.h;
import com.jalrivia.dz.util.Md5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sends SignedRequest's signed form POSTs to a local server and reads the answer in the callback. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

	private HttpServer server;
	/**
	 * The three lists fill in step, one entry per request, on the server's handler thread. Writes
	 * are grouped under the bodies lock.
	 */
	private final List<String> paths = new ArrayList<String>();
	private final List<String> types = new ArrayList<String>();
	private final List<String> bodies = new ArrayList<String>();
	/**
	 * Set by the test thread before the request and read on the server thread, hence volatile. It
	 * must be set before any request arrives.
	 */
	private volatile String answer;
	private String oldMain, oldFull;

	@Before
	public void startServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The root context receives every path, so any endpoint SignedRequest posts to is
		// recorded.
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				InputStream in = ex.getRequestBody();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1) buf.write(b, 0, n);
				synchronized (bodies) {
					paths.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
					types.add(ex.getRequestHeaders().getFirst("Content-Type"));
					bodies.add(new String(buf.toByteArray(), "UTF-8"));
				}
				byte[] out = answer.getBytes("UTF-8");
				ex.sendResponseHeaders(200, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
		oldMain = ApiClient.mainUrl;
		oldFull = ApiClient.fullBaseUrl;
		ApiClient.mainUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ApiClient.fullBaseUrl = ApiClient.mainUrl;
	}

	@After
	public void stopServer() {
		server.stop(0);
		ApiClient.mainUrl = oldMain;
		ApiClient.fullBaseUrl = oldFull;
	}

	@Test
	public void postSendsSignedUtf8FormAndDeliversSuccessOnMainLooper() throws Exception {
		answer = "{\"code\":0,\"message\":\"成功\"}";
		Answer cb = new Answer(RuntimeEnvironment.getApplication());
		// The value holds a space, a non-ASCII name and an ampersand. A raw & would split the pair
		// when parsed, so the equality check shows the body was URL-encoded as UTF-8.
		new SignedRequest<String>().addParam("stakeId", "5").addParam("name", "充电桩 A&B")
				.post("api/charger/particulars", cb);
		await(cb);

		assertEquals(answer, cb.success);
		assertNull(cb.failure);
		// onSuccessResponse records whether it ran on the main looper's thread.
		assertTrue("delivered on the main looper", cb.onMain);
		assertEquals("POST /api/charger/particulars", paths.get(0));
		assertTrue(types.get(0).startsWith("application/x-www-form-urlencoded"));
		Map<String, String> form = parse(bodies.get(0));
		assertEquals("充电桩 A&B", form.get("name"));
		assertEquals("5", form.get("stakeId"));
		// source is never passed by the test, so SignedRequest must add it to every form.
		assertEquals("3", form.get("source"));
		// The posted sign must equal one recomputed from the other received fields, which shows
		// what went into the signature.
		assertEquals(signOf(form), form.get("sign"));
	}

	@Test
	public void postFormDeliversFailureAnswerToFailureResponse() throws Exception {
		// A reply with code 1 must reach onFailureResponse, still carrying the raw reply text.
		answer = "{\"code\":1,\"message\":\"失败\"}";
		Answer cb = new Answer(RuntimeEnvironment.getApplication());
		new SignedRequest<String>().postForm("api/record/close", new String[] {"id"},
				new String[] {"7"}, cb);
		await(cb);

		assertEquals(answer, cb.failure);
		assertNull(cb.success);
		assertEquals("POST /api/record/close", paths.get(0));
		Map<String, String> form = parse(bodies.get(0));
		assertEquals("7", form.get("id"));
		assertEquals("3", form.get("source"));
	}

	/**
	 * Polls for up to 10 seconds, idling the main looper each round so callbacks posted there run.
	 * On timeout it returns silently with both fields null, and the test's asserts then fail.
	 */
	private static void await(Answer cb) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (cb.success == null && cb.failure == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Splits on & and then on the first = in each pair, decoding both sides. For example
	 * "a=1&b=x%26y" gives {a=1, b=x&y}. The TreeMap keeps keys sorted, which signOf relies on.
	 */
	private static Map<String, String> parse(String body) throws Exception {
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
					URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return form;
	}

	/** post signs every other field in key order. */
	private static String signOf(Map<String, String> form) {
		// For {name=A, sign=s, stakeId=5} this builds "&name=A&stakeId=5". substring(1) drops the
		// leading & before the string goes to Md5Util.signParams.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet()) {
			if (!"sign".equals(e.getKey())) sb.append('&').append(e.getKey()).append('=').append(e.getValue());
		}
		return Md5Util.signParams(sb.substring(1));
	}

	/**
	 * Records which callback fired and the raw reply from responseInfo.a. success and failure are
	 * volatile because await polls them from the test thread.
	 */
	static class Answer extends BaseHttpCallback<String> {
		volatile String success, failure;
		boolean onMain;

		Answer(Context context) {
			super(false, context);
		}

		@Override
		public void onSuccessResponse(h<String> responseInfo) {
			// Compares the current looper with the main looper to record the delivery thread.
			onMain = Looper.myLooper() == Looper.getMainLooper();
			success = responseInfo.a;
		}

		@Override
		public void onFailureResponse(h<String> responseInfo) {
			failure = responseInfo.a;
		}
	}
}
