package com.jalrivia.dz.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrivia.dz.config.ApiClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Starts the backend stand-in on a fresh data folder and points the app's ApiClient at it. */
public class TestBackend {

    public final File data;
    public final BackendServer server;

    private TestBackend(File data) throws IOException {
        this.data = data;
        this.server = new BackendServer(data).start();
        ApiClient.mainUrl = server.baseUrl();
        ApiClient.fullBaseUrl = server.baseUrl();
    }

    public static TestBackend start() throws IOException {
        return new TestBackend(Files.createTempDirectory("backend").toFile());
    }

    /** The reply the server gives for a path, e.g. answer("api/client/login", "{...}"). */
    public TestBackend answer(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return this;
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
