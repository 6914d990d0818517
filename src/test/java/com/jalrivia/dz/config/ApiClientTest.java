/*
 * Points ApiClient's static base URLs at a local HTTP server that always answers 200 with a fixed
 * JSON body, and checks that sendPost returns that body. The old URLs are saved before the test
 * and restored after it, because ApiClient keeps them in static fields shared by every test.
 */
package com.jalrivia.dz.config;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	/**
	 * Sent back byte for byte, so the test can compare the returned string for exact equality.
	 */
	private static final String BODY = "{\"code\":0,\"message\":\"ok\"}";
	private HttpServer server;
	private String oldMainUrl;
	private String oldFullBaseUrl;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port. The URLs below read the chosen port back from
		// the server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/test", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = BODY.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		// Saved before overwriting and restored in tearDown so later tests see the original
		// endpoints.
		oldMainUrl = ApiClient.mainUrl;
		oldFullBaseUrl = ApiClient.fullBaseUrl;
		// fullBaseUrl is built from mainUrl when the class loads, so both are set.
		ApiClient.mainUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ApiClient.fullBaseUrl = ApiClient.mainUrl;
	}

	@After
	public void tearDown() {
		ApiClient.mainUrl = oldMainUrl;
		ApiClient.fullBaseUrl = oldFullBaseUrl;
		server.stop(0);
	}

	@Test
	public void sendPostReturnsBodyOnHttp200() {
		// The parameter names come as an array and the values follow, one per name. Only a 200
		// reply's body must come back unchanged.
		assertEquals(BODY, ApiClient.sendPost("api/test", new String[] { "id" }, "7"));
	}
}
