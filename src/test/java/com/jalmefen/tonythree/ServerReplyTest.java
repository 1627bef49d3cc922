/*
 * Runs a JDK HttpServer on a free loopback port whose one handler answers every path with whatever
 * the test last stored in reply. Each after helper primes a reader with LOADCOM or VIEWMESSAGE,
 * runs its HttpAsyncTask against that server, and waits for the result. Replies take the shape
 * "status##text"; the asserts expect errors to be toasted, successes to land in txt2, and an empty
 * body to count as a failed load.
 */
package com.jalmefen.tonythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// GET and HttpAsyncTask of both readers against a small server on 127.0.0.1
@RunWith(RobolectricTestRunner.class)
public class ServerReplyTest {

	HttpServer server;
	String reply;
	String url;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = reply.getBytes("UTF-8");
			// For sendResponseHeaders, -1 means no body and 0 would mean chunked output, so an
			// empty reply sends -1.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/GCARD/android";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	void after(READMESSAGE reader, String body) throws Exception {
		reply = body;
		reader.LOADCOM();
		// get() blocks until the background GET has finished.
		reader.new HttpAsyncTask().execute(url).get();
		// The task's result handling is posted to the main looper, so it only runs once the looper
		// is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void after(READMESSAGE_D reader, String body) throws Exception {
		reply = body;
		reader.VIEWMESSAGE();
		reader.new HttpAsyncTask().execute(url).get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dayReaderActsOnTheReply() throws Exception {
		READMESSAGE reader = ReaderTest.open(READMESSAGE.class, "[0]", 0);
		// The reply is still read as an error despite its leading spaces, and txt2 stays null.
		after(reader, "  error##Comment refused.");
		assertEquals("Comment refused.", ShadowToast.getTextOfLatestToast());
		assertNull(reader.txt2);
		after(reader, "success##Posted");
		assertEquals("Posted", reader.txt2);
		after(reader, "");
		assertEquals("Unable to Load. Check your internet connection.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nightReaderActsOnTheReply() throws Exception {
		READMESSAGE_D reader = ReaderTest.open(READMESSAGE_D.class, "[0]", 0);
		after(reader, "error##Page missing.");
		assertEquals("Page missing.", ShadowToast.getTextOfLatestToast());
		after(reader, "success##Loaded");
		assertEquals("Loaded", reader.txt2);
	}

	@Test
	public void getSaysWhenItCannotConnect() throws Exception {
		int closed;
		// Opening and closing a socket leaves a port with no listener, so GET is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		assertEquals("error##Unable to Connect... Check your internet Connection.", READMESSAGE.GET("http://127.0.0.1:" + closed + "/"));
		assertEquals("error##Unable to Connect... Check your internet Connection.", READMESSAGE_D.GET("http://127.0.0.1:" + closed + "/"));

		READMESSAGE reader = ReaderTest.open(READMESSAGE.class, "[0]", 0);
		assertTrue(reader.isConnected());
		// With no active network, isConnected returns false.
		shadowOf((ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(reader.isConnected());
	}
}
