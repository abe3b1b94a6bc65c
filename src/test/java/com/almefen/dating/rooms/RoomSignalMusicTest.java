/*
 * Robolectric tests that run the app against backend calls. enterRoom signs in two accounts,
 * creates a room through the chatroom API, logs the app in as the first account, joins the room
 * and returns the started RoomActivity. The tests then act on views and poll with await until a
 * condition holds, failing with the given message otherwise. The field other keeps the second
 * account's sign-in result for later uploads and checks, and every test uses its own pair of phone
 * numbers.
 */
package com.almefen.dating.rooms;

import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.app;
import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.click;
import static com.almefen.dating.JobsTestSupport.findExact;
import static com.almefen.dating.JobsTestSupport.signIn;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.MainApplication;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.music.player.MusicManager;
import com.almefen.dating.old.old.music.MusicActivity;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnonor.base.bean.Music;
import com.ralnonor.shiguang.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a room: its page follows the backend's room signals; the music library lists a song another account uploaded and a search finds it, and the player bar of one played shows below it. */
@RunWith(RobolectricTestRunner.class)
public class RoomSignalMusicTest extends ServerJobsTest {

    /**
     * Sign-in response of the second account, set by enterRoom; the upload calls post as it and
     * the search test reads its nick.
     */
    private JsonObject other;

    /** I (the app's user) enter my room or one of another account's. */
    private Activity enterRoom(boolean mine, String myPhone, String otherPhone) throws Exception {
        MainApplication.getInstance().initSdks();
        other = signIn(otherPhone);
        JsonObject me = signIn(myPhone);
        // My account creates the room when mine is true, the other account otherwise; the room id
        // comes from the response's data object.
        String room = call("/api/chatroom/create", "name=Tea&type=0", mine ? me : other).getAsJsonObject("data").get("roomId").getAsString();
        // My sign-in JSON is mapped to LoginUserBean and passed to the login helper, so the app
        // acts as me while the other account exists only on the server.
        UserLoginHelper.onLoginSuccess(new Gson().fromJson(me, LoginUserBean.class), null);
        // The permission is granted on Robolectric's shadow of the application before the join, so
        // the join runs with it already held.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RoomManager.getInstance().joinRoomById(room, null, null);
        return waitForStart(RoomActivity.class);
    }

    /**
     * Runs after every test, including failed ones, so each test's room is left through
     * RoomManager.
     */
    @After
    public void leave() {
        RoomManager.getInstance().leaveRoom();
    }

    @Test
    public void aSeatITakeShowsMeOnItsRow() throws Exception {
        Activity room = enterRoom(false, "13600000001", "13600000002");
        // The instanceof pattern also rejects a null from findViewById, so polling goes on until
        // the list exists and has all 8 seats.
        await(() -> room.findViewById(R.id.rv_room_seat) instanceof ViewGroup seats && seats.getChildCount() == 8, "seats not shown");
        ViewGroup seats = room.findViewById(R.id.rv_room_seat);
        // Index 2 is the third seat, and the check below looks for my nick as exact text inside
        // that same child.
        click(seats.getChildAt(2));
        await(() -> findExact(seats.getChildAt(2), UserInfoManager.getInstance().getUser().getNick()) != null, "seat 3 does not show me");
    }

    @Test
    public void theHotMusicLibraryListsASongAnotherAccountUploaded() throws Exception {
        Activity room = enterRoom(true, "13600000003", "13600000004");
        // The other account uploads the song, and data holds its new id, which the Music played
        // below reuses.
        String id = call("/api/music/upload", "category=0&title=Moon&singer=Lin&src=moon.mp3&length=10", other).get("data").getAsString();
        click(room, R.id.tv_room_music);
        Activity music = waitForStart(MusicActivity.class);
        // the hot library's list (the second tab's) holds the song
        await(() -> ((FragmentActivity) music).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().stream()
                .anyMatch(m -> "Moon".equals(((Music) m).getTitle()))), "the song is not listed");
        // the song played: the player bar shows its title on the screen below the lists, which keep their room
        Music song = new Music();
        song.setMusicId(id);
        song.setTitle("Moon");
        // An empty temp file gives the player a local path on disk.
        song.setLocalUrl(File.createTempFile("song", ".mp3").getPath());
        MusicManager.INSTANCE.play(song);
        View title = music.findViewById(R.id.tvMusicTittle);
        await(() -> {
            int[] at = new int[2];
            title.getLocationInWindow(at);
            // The bar's bottom is its y in the window plus its height and must not pass the decor
            // view's height; for example, top 1800 plus 60 fits a 1920 view, while top 1900 gives
            // 1960 and keeps polling.
            return title.isShown() && title.getHeight() > 0 && at[1] + title.getHeight() <= music.getWindow().getDecorView().getHeight()
                    && music.findViewById(R.id.vpMusicPage).getHeight() > title.getHeight();
        }, "the player bar is off the screen or the lists have no room");
    }

    @Test
    public void aSearchOnTheMusicPageListsAnotherAccountsSong() throws Exception {
        Activity room = enterRoom(true, "13600000005", "13600000006");
        call("/api/music/upload", "category=0&title=Morning&singer=Ann&src=morning.mp3&length=10", other);
        click(room, R.id.tv_room_music);
        Activity music = waitForStart(MusicActivity.class);
        // Two fragments with views means both pages are built before the search is typed.
        await(() -> ((FragmentActivity) music).getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).count() == 2,
                "the pages are not made");
        EditText search = music.findViewById(R.id.etSearch);
        search.setText("Morning");
        // Sends the keyboard's search action to the field, as pressing the search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the results cover the pages, beside the pager
        View results = ((ViewGroup) music.findViewById(R.id.vpMusicPage).getParent()).getChildAt(1);
        // The uploader line is matched as the fixed prefix followed by the other account's nick,
        // beside the title and the singer.
        await(() -> findExact(results, "Morning") != null && findExact(results, "Ann") != null
                && findExact(results, "上传者：" + other.get("nick").getAsString()) != null, "the song is not found");
    }
}
