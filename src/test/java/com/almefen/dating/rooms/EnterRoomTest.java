package com.almefen.dating.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.MyRoomActivity;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.floatwindow.room.RoomWindowView;
import com.almefen.dating.floatwindow.service.FloatWindowService;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.ralnonor.base.bean.Music;
import com.ralnonor.shiguang.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * From a signed-in start: joining a room, or a favourite from my rooms, opens RoomActivity, whose page shows the room's seats and
 * message list; taking a seat puts the user on it on the server; the room can be favoured from its
 * page; leaving the page without quitting shows the room's float window, quitting leaves the room on
 * the server; a song played in my room becomes its music; an unknown room fails.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {
    private StubServer server;
    private Application app;
    private String roomId;
    private String guest;
    private String guestId;
    private String guestNick;

    @Before
    public void start() throws Exception {
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true); // a click's re-enable post dies with the looper of the test that clicked
        java.lang.reflect.Field toaster = com.almefen.dating.util.image.Toaster.class.getDeclaredField("instance");
        toaster.setAccessible(true);
        toaster.set(null, null); // its queue's next step died the same way
        System.clearProperty("stub.seed");
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HttpHelper.init(app, AppConfig.getInstance().getBaseUrl());
        MainApplication.getInstance().initSdks(); // as LaunchActivity does once the agreement is read
        String mobile = "13700000011";
        String captcha = http("api/captcha?mobile=" + mobile, null).getString("captcha");
        AtomicBoolean signedIn = new AtomicBoolean();
        UserApi2.loginWithCaptcha(mobile, captcha, new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                UserLoginHelper.onLoginSuccess(user, mobile);
                signedIn.set(true);
            }
        });
        await(signedIn::get);
        JSONObject guestLogin = http("api/user/login/v2?mobile=13700000012&captcha="
                + http("api/captcha?mobile=13700000012", null).getString("captcha"), null);
        String owner = guest = guestLogin.getString("signature");
        guestId = guestLogin.getString("userId");
        guestNick = guestLogin.getString("nick");
        roomId = http("api/chatroom/create?name=Evening&type=0", owner).getString("roomId");
        HomeActivity.startWithIndex(app, 0);
        Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @After
    public void tearDown() {
        // The room held is kept across tests, and the next server gives out the same room ids.
        RoomManager.getInstance().leaveRoom();
        server.stop();
    }

    private JSONObject http(String pathAndQuery, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("sign", token);
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject o = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Object d = o.opt("data");
            return d instanceof JSONObject ? (JSONObject) d : new JSONObject().put("value", d);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private String join(String id) throws InterruptedException {
        String[] result = new String[1];
        RoomManager.getInstance().joinRoomById(id, new DataCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean data) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String errMsg) {
                result[0] = "failed";
            }
        }, null);
        await(() -> result[0] != null);
        return result[0];
    }

    private ActivityController<RoomActivity> roomPage() throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(RoomActivity.class.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(RoomActivity.class, found[0]).setup();
    }

    @Test
    public void joiningARoomShowsItsSeatsAndMessages() throws Exception {
        assertEquals("ok", join(roomId));
        assertEquals(roomId, RoomManager.getInstance().getRoomId());
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.rv_room_seat) != null);
        RecyclerView seats = room.findViewById(R.id.rv_room_seat);
        assertEquals(8, seats.getAdapter().getItemCount());
        assertNotNull(room.findViewById(R.id.il_room_msg_list));
        assertEquals(1, http("api/chatroom/detail?roomId=" + roomId, null).getInt("online"));
    }

    @Test
    public void takingASeatPutsMeOnItOnTheServer() throws Exception {
        join(roomId);
        AtomicBoolean seated = new AtomicBoolean();
        RoomManager.getInstance().upSeat(2, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                seated.set(true);
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
        await(seated::get);
        JSONObject seat = http("api/chatroom/detail?roomId=" + roomId, null).getJSONArray("seats").getJSONObject(2);
        assertEquals(UserInfoManager.getInstance().getUserId(), seat.getJSONObject("user").getString("userId"));
    }

    @Test
    public void leavingWithoutQuittingShowsTheRoomWindow() throws Exception {
        join(roomId);
        ActivityController<RoomActivity> page = roomPage();
        ShadowSettings.setCanDrawOverlays(true);
        page.pause();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FloatWindowService.class, started).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        boolean shown = false;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            shown |= v instanceof RoomWindowView;
        }
        assertTrue(shown);
    }

    @Test
    public void favouringTheRoomFromItsPageIsKept() throws Exception {
        join(roomId);
        Activity room = roomPage().get();
        room.findViewById(R.id.tv_room_collect).performClick();
        await(() -> RoomManager.getInstance().isFavored());
    }

    @Test
    public void tappingTheRankTitleShowsTheRoomsRanking() throws Exception {
        join(roomId);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.tv_room_rank_title) != null && room.findViewById(R.id.tv_room_rank_title).isShown());
        click(room.findViewById(R.id.tv_room_rank_title));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.vp_rank_board_dialog) != null);
    }

    @Test
    public void leavingTheRoomQuitsItOnTheServer() throws Exception {
        join(roomId);
        RoomManager.getInstance().leaveRoom();
        await(() -> {
            try {
                return http("api/chatroom/detail?roomId=" + roomId, null).getInt("online") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(RoomManager.getInstance().isInRoom());
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** My rooms lists a create row, a title and the favourite; tapping the favourite enters it. */
    @Test
    public void enteringAFavouriteFromMyRooms() throws Exception {
        http("api/chatroom/favor?roomId=" + roomId, UserInfoManager.getInstance().getUser().getSignature());
        Jumper.openMyRoomActivity(app);
        Intent i = shadowOf(app).getNextStartedActivity();
        Activity mine = Robolectric.buildActivity(MyRoomActivity.class, i).setup().get();
        await(() -> list(mine.getWindow().getDecorView()).getAdapter().getItemCount() == 3);
        item(list(mine.getWindow().getDecorView()), 2).findViewById(R.id.cl_root).performClick();
        roomPage();
        assertEquals(roomId, RoomManager.getInstance().getRoomId());
    }

    /** A downloaded song played in my own room plays through the RTC stand-in and becomes the room's music. */
    @Test
    public void playingASongInMyRoomSetsTheRoomsMusic() throws Exception {
        String me = UserInfoManager.getInstance().getUser().getSignature();
        String mine = http("api/chatroom/create?name=Mine&type=0", me).getString("roomId");
        join(mine);
        roomPage();
        String musicId = http("api/music/upload?category=0&title=Song&src=song.mp3&length=10", me).getString("value");
        Music music = new Music();
        music.setMusicId(musicId);
        music.setTitle("Song");
        music.setLocalUrl(File.createTempFile("song", ".mp3").getPath());
        assertTrue(MusicManager.INSTANCE.play(music));
        assertTrue(MusicManager.INSTANCE.isPlaying());
        await(() -> {
            try {
                return musicId.equals(http("api/chatroom/detail?roomId=" + mine, null).optString("music"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void anUnknownRoomFails() throws Exception {
        assertEquals("failed", join("999999999"));
    }
    /** The latest pop-up's content once it holds the view {@code id}. */
    private View popup(int id) throws InterruptedException {
        View[] v = new View[1];
        await(() -> {
            android.widget.PopupWindow p = shadowOf(app).getLatestPopupWindow();
            return p != null && p.getContentView().findViewById(id) != null && (v[0] = p.getContentView()) != null;
        });
        return v[0];
    }

    /** The row at {@code pos} once the list shows it. */
    private static View item(RecyclerView rv, int pos) throws InterruptedException {
        await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** My rooms' create row opens the create dialog (I have no room yet). */
    private View openCreateDialog() throws InterruptedException {
        Jumper.openMyRoomActivity(app);
        Activity mine = Robolectric.buildActivity(MyRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> list(mine.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
        click(item(list(mine.getWindow().getDecorView()), 0).findViewById(R.id.tv_chat_room_create));
        return popup(R.id.et_room_create_name);
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** From my rooms' create row, another room held: name the room, it's made and entered, the held one quit; its owner renames it from the room's menu. */
    @Test
    public void creatingARoomFromMyRoomsAndRenamingIt() throws Exception {
        join(roomId);
        roomPage(); // Evening is held while I create mine
        View create = openCreateDialog();
        ((android.widget.EditText) create.findViewById(R.id.et_room_create_name)).setText("Party");
        click(create.findViewById(R.id.tv_room_create_submit));
        Activity room = roomPage().get();
        awaitServer(roomId, r -> r.optInt("online") == 0); // the held room is quit
        String id = RoomManager.getInstance().getRoomId();
        assertEquals("Party", http("api/chatroom/detail?roomId=" + id, null).getString("name"));
        await(() -> room.findViewById(R.id.iv_room_more) != null);
        click(room.findViewById(R.id.iv_room_more));
        clickRow(popup(R.id.rv_room_option_list).findViewById(R.id.rv_room_option_list), "修改房间");
        View modify = popup(R.id.et_modify_room_name);
        android.widget.EditText name = modify.findViewById(R.id.et_modify_room_name);
        await(() -> name.getText().toString().equals("Party"));
        name.setText("Party2");
        click(modify.findViewById(R.id.tv_modify_room_save));
        await(() -> {
            try {
                return http("api/chatroom/detail?roomId=" + id, null).getString("name").equals("Party2");
            } catch (Exception e) {
                return false;
            }
        });
    }
    /** One click a frame: a click's debounce is lifted by a post on the paused main looper. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        v.performClick();
    }

    /** Clicks the row of {@code rv} that shows {@code text}, once the list shows it. */
    private static void clickRow(RecyclerView rv, String text) throws InterruptedException {
        await(() -> row(rv, text) != null);
        click(row(rv, text));
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void awaitServer(String roomId, java.util.function.Predicate<JSONObject> room) throws InterruptedException {
        await(() -> {
            try {
                return room.test(http("api/chatroom/detail?roomId=" + roomId, null));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** In my room, with the guest on seat 2, the room menu's mic control: its member list. */
    private RecyclerView openMicControl(String mine) throws Exception {
        http("api/chatroom/join?roomId=" + mine, guest);
        http("api/chatroom/seat/up?roomId=" + mine + "&seatId=1", guest);
        join(mine);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.iv_room_more) != null);
        click(room.findViewById(R.id.iv_room_more));
        clickRow(popup(R.id.rv_room_option_list).findViewById(R.id.rv_room_option_list), "麦序管理");
        return popup(R.id.rv_member_manage_seat_list).findViewById(R.id.rv_member_manage_seat_list);
    }

    /** The owner's mic control lists the seated guest: muting the guest's mic and taking the guest off the seat reach the server. */
    @Test
    public void theOwnerMutesAndUnseatsAMemberFromMicControl() throws Exception {
        String mine = http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId");
        RecyclerView members = openMicControl(mine);
        assertEquals(2, members.getAdapter().getItemCount());
        click(item(members, 1).findViewById(R.id.iv_member_manage_microphone_status));
        awaitServer(mine, r -> r.optJSONArray("seats").optJSONObject(1).optInt("status") == 2 /* muted */);
        click(item(members, 1).findViewById(R.id.tv_member_manage_seat_up));
        click(popup(R.id.tv_base_dialog_positive).findViewById(R.id.tv_base_dialog_positive));
        awaitServer(mine, r -> r.optJSONArray("seats").optJSONObject(1).isNull("user"));
    }

    /** The owner taps the seated guest on the room page: 抱TA下麦 on the guest's card takes the guest off the seat on the server. */
    @Test
    public void theOwnerUnseatsAGuestFromTheGuestsCard() throws Exception {
        String mine = http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId");
        http("api/chatroom/join?roomId=" + mine, guest);
        http("api/chatroom/seat/up?roomId=" + mine + "&seatId=1", guest);
        join(mine);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.rv_room_seat) != null);
        click(item(room.findViewById(R.id.rv_room_seat), 1));
        android.widget.TextView down = popup(R.id.tv_user_card_seat_up_or_down).findViewById(R.id.tv_user_card_seat_up_or_down);
        await(() -> "抱TA下麦".equals(down.getText().toString()));
        click(down);
        awaitServer(mine, r -> !r.optJSONArray("seats").toString().contains(guestId));
    }
    /** In my KTV room, the song list's upload page; returns the room page. */
    private Activity openUploadPage() throws Exception {
        join(http("api/chatroom/create?name=Mine&type=1", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId"));
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.tv_room_music) != null);
        click(room.findViewById(R.id.tv_room_music));
        View[] upload = new View[1];
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (upload[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_music_upload)) != null);
        click(upload[0]);
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_upload_mv_cover).isShown());
        return room;
    }

    /** In a KTV room: the song list's upload page takes a picked MV, a name and a singer, and the song is uploaded as mine. */
    @Test
    @org.robolectric.annotation.Config(shadows = device.VideoDecoder.class)
    public void uploadingAnMvFromTheKtvSongList() throws Exception {
        String me = UserInfoManager.getInstance().getUser().getSignature();
        Activity room = openUploadPage();
        android.app.Dialog songs = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pickMv(room, songs);
        await(() -> songs.findViewById(R.id.iv_upload_mv_preview).isShown());
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_name)).setText("Moon");
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_singer)).setText("Lin");
        if (!((android.widget.CheckBox) songs.findViewById(R.id.cb_upload_mv)).isChecked()) {
            click(songs.findViewById(R.id.cb_upload_mv)); // the agreement, once ticked, stays ticked
        }
        click(songs.findViewById(R.id.tv_upload_mv_confirm));
        await(() -> {
            try {
                return http("api/music/self/list", me).toString().contains("Moon");
            } catch (Exception e) {
                return false;
            }
        });
    }
    /** Taps the upload page's MV cover and hands its fragments a picked 30 s MV, as the picker does. */
    private void pickMv(Activity room, android.app.Dialog songs) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(songs.findViewById(R.id.iv_upload_mv_cover));
        File mp4 = File.createTempFile("song-mv", ".mp4");
        device.VideoDecoder.addVideo(mp4.getPath(), 90, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(mp4.getPath());
        media.setRealPath(mp4.getPath());
        media.setMimeType("video/mp4");
        media.setDuration(30000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                c.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                        com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
            }
        }
    }

    /** An MV picked on the upload page and then cancelled is not sent: confirm asks for an MV again. */
    @Test
    @org.robolectric.annotation.Config(shadows = device.VideoDecoder.class)
    public void aCancelledMvIsNotUploaded() throws Exception {
        Activity room = openUploadPage();
        android.app.Dialog songs = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pickMv(room, songs);
        await(() -> songs.findViewById(R.id.iv_upload_mv_cancel).isShown());
        click(songs.findViewById(R.id.iv_upload_mv_cancel));
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_name)).setText("Moon");
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_singer)).setText("Lin");
        if (!((android.widget.CheckBox) songs.findViewById(R.id.cb_upload_mv)).isChecked()) {
            click(songs.findViewById(R.id.cb_upload_mv)); // the agreement, once ticked, stays ticked
        }
        click(songs.findViewById(R.id.tv_upload_mv_confirm));
        awaitToast("请上传视频");
    }
    /** A big gift's broadcast, as the backend sends it through the IM assistant, plays over the screen in the float window. */
    @Test
    public void aBigGiftBroadcastShowsTheGlobalGiftWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        JSONObject gift = new JSONObject().put("animate", server.baseUrl() + "gift/rocket.mp4").put("type", 1 /* mp4 */)
                .put("style", 0).put("message", "u8100002 送出火箭").put("expire", 0);
        byte[] bytes = new JSONObject().put("type", 20 /* gift broadcast */).put("expire", 0).put("data", gift).toString().getBytes(StandardCharsets.UTF_8);
        com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessageFrom(AppConfig.getInstance().getImAssistant(),
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(bytes, "", null), UserInfoManager.getInstance().getUserId(), null);
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        await(() -> {
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
                if (v.findViewById(R.id.cl_global_gift_root_anim) != null) {
                    return true;
                }
            }
            return false;
        });
    }
    /** A room needs a name: an empty one is refused; a second room of mine is refused by the server, whose word is shown; neither is entered. */
    @Test
    public void aRoomWithoutANameOrASecondRoomIsRefused() throws Exception {
        View create = openCreateDialog();
        click(create.findViewById(R.id.tv_room_create_submit));
        awaitToast("请给房间取个名字");
        http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature());
        ((android.widget.EditText) create.findViewById(R.id.et_room_create_name)).setText("Party");
        click(create.findViewById(R.id.tv_room_create_submit));
        awaitToast("you already have a room");
        assertFalse(RoomManager.getInstance().isInRoom());
    }

    /** The upload form asks, in turn, for the song's name, its singer and the MV itself before anything is sent. */
    @Test
    public void theMvUploadFormAsksForEachFieldInTurn() throws Exception {
        openUploadPage();
        android.app.Dialog songs = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!((android.widget.CheckBox) songs.findViewById(R.id.cb_upload_mv)).isChecked()) {
            click(songs.findViewById(R.id.cb_upload_mv)); // the agreement, once ticked, stays ticked
        }
        click(songs.findViewById(R.id.tv_upload_mv_confirm));
        awaitToast("请输入歌曲名称");
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_name)).setText("Moon");
        click(songs.findViewById(R.id.tv_upload_mv_confirm));
        awaitToast("请输入歌手名称");
        ((android.widget.EditText) songs.findViewById(R.id.et_upload_mv_singer)).setText("Lin");
        click(songs.findViewById(R.id.tv_upload_mv_confirm));
        awaitToast("请上传视频");
    }
    /** A guest who leaves the seat as the owner taps the guest's mic in mic control can't be muted: the server's word is shown. */
    @Test
    public void mutingAGuestWhoLeftTheSeatShowsTheServersWord() throws Exception {
        String mine = http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId");
        View mic = item(openMicControl(mine), 1).findViewById(R.id.iv_member_manage_microphone_status);
        http("api/chatroom/seat/down?roomId=" + mine + "&seatId=1", guest);
        click(mic);
        awaitToast("nobody is on this seat");
    }

    /** In my room, the owner's mic button (the host seat, no guest seat) closes my mic and opens it again. */
    @Test
    public void theOwnersMicButtonMutesAndOpensTheOwnersMic() throws Exception {
        String mine = http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId");
        join(mine);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.iv_room_mute_btn) != null && room.findViewById(R.id.iv_room_mute_btn).isShown());
        boolean muted = RoomManager.getInstance().isSeatMuted();
        click(room.findViewById(R.id.iv_room_mute_btn));
        await(() -> RoomManager.getInstance().isSeatMuted() != muted);
        awaitServer(mine, r -> r.optJSONObject("owner").optInt("status") == (muted ? 0 : 2 /* muted */));
        click(room.findViewById(R.id.iv_room_mute_btn));
        await(() -> RoomManager.getInstance().isSeatMuted() == muted);
    }

    /** The owner taps a free seat of the room page and locks it from the seat menu: a guest can't take it. */
    @Test
    public void theOwnerLocksASeatAndAGuestCantTakeIt() throws Exception {
        String mine = http("api/chatroom/create?name=Mine&type=0", UserInfoManager.getInstance().getUser().getSignature()).getString("roomId");
        join(mine);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.rv_room_seat) != null);
        click(item(room.findViewById(R.id.rv_room_seat), 2));
        View menu = popup(R.id.ll_seat_menu);
        click(findText(menu, "锁定麦位"));
        awaitToast("锁位成功");
        http("api/chatroom/join?roomId=" + mine, guest);
        http("api/chatroom/seat/up?roomId=" + mine + "&seatId=2", guest);
        JSONObject seat = http("api/chatroom/detail?roomId=" + mine, null).getJSONArray("seats").getJSONObject(2);
        assertEquals(3 /* locked */, seat.getInt("status"));
        assertTrue(seat.isNull("user"));
    }

    /** The shown row of {@code rv} that shows {@code text}, or null. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (hasText(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        return com.almefen.dating.JobsTestSupport.findText(v, text);
    }

    /** In my room with the guest in it: the audience bar opens the online member list, which shows the guest;
     *  the room menu's admin list shows the guest made admin, and removing the guest there reaches the server. */
    @Test
    public void theRoomsMemberListAndRemovingAnAdmin() throws Exception {
        String me = UserInfoManager.getInstance().getUser().getSignature();
        String mine = http("api/chatroom/create?name=Mine&type=0", me).getString("roomId");
        http("api/chatroom/join?roomId=" + mine, guest);
        join(mine);
        http("api/chatroom/manager/set?userId=" + guestId, me);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.tv_audience_count) != null);
        click(room.findViewById(R.id.tv_audience_count));
        View online = popup(R.id.rv_manager);
        await(() -> row(online.findViewById(R.id.rv_manager), guestNick) != null);
        assertEquals("在线成员", ((android.widget.TextView) online.findViewById(R.id.tv_manager_title)).getText().toString());
        click(online.findViewById(R.id.cl_manager_root));
        await(() -> !online.isShown());
        click(room.findViewById(R.id.iv_room_more));
        clickRow(popup(R.id.rv_room_option_list).findViewById(R.id.rv_room_option_list), "管理员");
        View admins = popup(R.id.rv_manager);
        await(() -> row(admins.findViewById(R.id.rv_manager), guestNick) != null);
        click(row(admins.findViewById(R.id.rv_manager), guestNick).findViewById(R.id.tv_user_btn));
        click(popup(R.id.tv_base_dialog_positive).findViewById(R.id.tv_base_dialog_positive));
        awaitToast("已移除");
        assertFalse(http("api/chatroom/manager/list?roomId=" + mine, me).toString().contains(guestNick));
    }

    /** In my KTV room, the music button's order board (open on 已点): on its 点歌 tab, ordering a hot song lists it in my ordered songs (我点过的) and in the room's queue (已点). */
    @Test
    public void orderingASongInAKtvRoomListsIt() throws Exception {
        String me = UserInfoManager.getInstance().getUser().getSignature();
        View board = openOrderBoard(me);
        click(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mi_music_order), "点歌"));
        View row = rowIn(board, "Moon-Lin"), order = row.findViewById(R.id.tv_music_list_order_btn);
        await(() -> !row.isLayoutRequested() && order.getHeight() > 0);
        android.graphics.Rect at = new android.graphics.Rect(0, 0, order.getWidth(), order.getHeight());
        ((ViewGroup) row.getParent()).offsetDescendantRectToMyCoords(order, at);
        assertTrue("点歌 lies out of its list", at.bottom <= ((View) row.getParent()).getHeight());
        click(order);
        awaitToast("点歌成功");
        // the play list's "我点过的" tab lists it too, beside the hot list, and the 已点 list (the queue the room's KTV signal brings)
        await(() -> listsShowing(board, "Moon-Lin") == 3);
    }

    /** In my KTV room with the guest's song Moon uploaded, the music button's order board once it lists the song. */
    private View openOrderBoard(String me) throws Exception {
        moonId = http("api/music/upload?category=1&title=Moon&singer=Lin&src=moon.mp4&length=10", guest).getString("value");
        mineKtv = http("api/chatroom/create?name=Mine&type=1", me).getString("roomId");
        join(mineKtv);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.tv_room_music) != null);
        click(room.findViewById(R.id.tv_room_music));
        View[] board = new View[1];
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (board[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.vp_music_order)) != null);
        await(() -> rowIn(board[0], "Moon-Lin") != null);
        return board[0];
    }

    private String moonId;
    private String mineKtv;

    /** A song someone else ordered after the list was loaded can't be ordered again: the server's word is shown. */
    @Test
    public void orderingASongAlreadyOrderedShowsTheServersWord() throws Exception {
        View board = openOrderBoard(UserInfoManager.getInstance().getUser().getSignature());
        http("api/chatroom/join?roomId=" + mineKtv, guest);
        http("api/chatroom/ktv/music/choose?musicId=" + moonId, guest);
        click(rowIn(board, "Moon-Lin").findViewById(R.id.tv_music_list_order_btn));
        awaitToast("this song is already chosen");
    }

    /** How many lists under {@code v} hold a row showing {@code text}. */
    private static int listsShowing(View v, String text) {
        if (v instanceof RecyclerView) {
            return row((RecyclerView) v, text) != null ? 1 : 0;
        }
        int n = 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += listsShowing(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }

    /** The shown row showing {@code text} in any shown list under {@code v}, or null. */
    private static View rowIn(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof RecyclerView) {
            return row((RecyclerView) v, text);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = rowIn(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** In a room, the face button's face dialog: picking a face sends it to the room's chat, whose list shows it. */
    @Test
    public void aFacePickedInTheRoomShowsInItsChat() throws Exception {
        join(roomId);
        Activity room = roomPage().get();
        await(() -> room.findViewById(R.id.iv_room_face) != null && list(room.findViewById(R.id.il_room_msg_list)) != null);
        RecyclerView messages = list(room.findViewById(R.id.il_room_msg_list));
        int before = messages.getAdapter().getItemCount();
        click(room.findViewById(R.id.iv_room_face));
        View[] faces = new View[1];
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (faces[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.vp_room_face)) != null
                && list(faces[0]) != null && list(faces[0]).getAdapter().getItemCount() > 0);
        click(item(list(faces[0]), 0));
        await(() -> messages.getAdapter().getItemCount() == before + 1);
    }

    /** A profile opened from the room, then the room brought back to the front: the face dialog is the room's. */
    @Test
    public void aRoomBroughtBackOverAProfileShowsItsDialogOnTheRoom() throws Exception {
        join(roomId);
        Activity room = roomPage().get();
        Jumper.openUserInfo(room, guestId, guestNick, false);
        com.almefen.dating.JobsTestSupport.waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        await(() -> room.findViewById(R.id.iv_room_face) != null);
        click(room.findViewById(R.id.iv_room_face));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.vp_room_face) != null);
        assertEquals(room, ((android.content.ContextWrapper) org.robolectric.shadows.ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /** Leaving the room while its faces still load: their answer, coming after, is taken without a crash. */
    @Test
    public void leavingWhileTheRoomsFacesLoadTakesTheirLateAnswer() throws Exception {
        join(roomId);
        AtomicBoolean answered = new AtomicBoolean();
        com.almefen.dating.util.im.FacePackageCache.getInstance().loadFacePackage(new com.almefen.dating.base.interfaces.Callback() {
            @Override
            public void onSuccess(Object data) {
                answered.set(true);
            }
        });
        RoomManager.getInstance().leaveRoom();
        await(answered::get);
    }
}
