/*
 * Checks that ServerTimeSync reports the time a server sent, not the device clock. A local HTTP
 * server always answers with timestamp 1,000,000; the test points the app's base URL at it,
 * re-initializes HttpHelper and runs a sync. Both tests share that helper. The second then zeroes
 * the static offset field and advances the Robolectric clock one hour before reading the time
 * again.
 */
package com.almefen.dating.util.gift;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.http.HttpHelper;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** After a sync, the app's clock follows the server's time from the init call, not the device's. */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {

    private static final long serverNow = 1_000_000L;

    @Test
    public void serverTimeFollowsTheServersClockAfterSync() throws Exception {
        long time = syncAndGetServerTime();
        // The 10,000 margin leaves room for time passing between the server reply and this read.
        assertTrue("server time " + time, time >= serverNow && time < serverNow + 10_000);
    }

    @Test
    public void storedOffsetStillGivesTheServersTimeAfterTheDeviceRebooted() throws Exception {
        syncAndGetServerTime();
        // setAccessible allows the write whatever the field's access; the null target works only
        // because the field is static.
        Field offset = ServerTimeSync.class.getDeclaredField("timeOffset");
        offset.setAccessible(true);
        offset.setLong(null, 0); // the app starts again: only the stored offset is known
        ShadowSystemClock.advanceBy(Duration.ofHours(1)); // the uptime clock of a new boot is not the synced one's
        long time = ServerTimeSync.getServerTime();
        assertTrue("server time " + time, time >= serverNow && time < serverNow + 10_000);
    }

    private static long syncAndGetServerTime() throws Exception {
        // Port 0 makes the OS choose a free port, which is read back when building the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = ("{\"code\":200,\"err\":\"\",\"data\":{\"timestamp\":" + serverNow + "}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            HttpHelper.init(app, AppConfig.getInstance().getBaseUrl());
            // A one-element array gives the anonymous callback something it can change.
            boolean[] done = {false};
            ServerTimeSync.syncServerTime(new DataCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    done[0] = true;
                }
            });
            // Polls for up to 250 rounds of 20 ms (about 5 s), idling the main looper each round
            // so callbacks queued there run.
            for (int i = 0; i < 250 && !done[0]; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("synced", done[0]);
            return ServerTimeSync.getServerTime();
        } finally {
            // Stopping in finally frees the port even when the sync assertion fails.
            server.stop(0);
        }
    }
}
