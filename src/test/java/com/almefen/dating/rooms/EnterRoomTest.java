package com.almefen.dating.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.util.gift.RoomManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Entering a room from its id opens RoomActivity with the room held by RoomManager; an unknown id fails. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    private static String[] enter(String roomId) {
        String[] result = new String[1];
        RoomManager.getInstance().fetchAndEnterRoom(roomId, new DataCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean data) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String errMsg) {
                result[0] = "failed";
            }
        }, null);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return result;
    }

    @Test
    public void entersSeededRoom() {
        String roomId = server.db().rooms.keySet().iterator().next();
        assertEquals("ok", enter(roomId)[0]);
        assertEquals(roomId, RoomManager.getInstance().getRoomId());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownRoomFails() {
        assertTrue("failed".equals(enter("999999999")[0]));
    }
}
