/*
 * Robolectric tests that drive the home screen's tabs and the search screen against a locally
 * started StubServer built from a seed file, with a user signed in before each test. setUp starts
 * the server, points the app's HTTP client at it, starts the app's SDKs, reads a captcha over
 * plain HTTP, then logs in through the app's own API and waits until UserInfoManager reports the
 * login. Each test opens HomeActivity through startWithIndex and builds the activity from the
 * intent the shadow application recorded. The helpers find rows by their exact text, walk up from
 * that text to the row's clickable view, and read the list adapter's data wrappers directly, so
 * they also see rows that are off screen. The static port, the server and the signed-in user are
 * shared state that setUp builds and tearDown takes down.
 */
package com.almefen.dating.page.home;

import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.findExact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.SearchActivity;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.HomeUserInfoBean;
import com.almefen.dating.bean.room.RoomListBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.ralnonor.shiguang.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import server.StubServer;

/** The home, square, mine and search jobs, from a signed-in start against the server stand-in and its seed. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Is 0 on the first setUp. After that it holds the first server's port, so each later server
     * is asked for that same port.
     */
    private static int port;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The seed path is set only around StubServer.start and is cleared right after it, so it
        // is in force only while the server starts.
        System.setProperty("stub.seed", "stubs/server/seed.json");
        server = StubServer.start(port); // one address for the class: the app's HTTP client outlives a test
        port = server.port();
        System.clearProperty("stub.seed");
        JobsTestSupport.freshStatics();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // This is set before HttpHelper.init, which reads its base URL from AppConfig, so the
        // client can be built against this run's server address.
        System.setProperty("app.baseUrl", server.baseUrl());
        HttpHelper.init(RuntimeEnvironment.getApplication(), AppConfig.getInstance().getBaseUrl());
        MainApplication.getInstance().initSdks(); // as the launch does once the agreement is read: the login's device token needs it
        // Signs in as the app does: captcha login, then UserLoginHelper stores the user.
        String mobile = "13900000001";
        String captcha;
        // The captcha is read straight from the server over HTTP rather than through the app, from
        // the JSON path data.captcha. The try-with-resources closes the stream even if parsing
        // fails.
        try (InputStream in = new URL(server.baseUrl() + "api/captcha?mobile=" + mobile).openStream()) {
            captcha = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("captcha");
        }
        // The login is asynchronous and only onSuccess is overridden, so a failed login shows up
        // only as the await below timing out.
        UserApi2.loginWithCaptcha(mobile, captcha, new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                UserLoginHelper.onLoginSuccess(user, mobile);
            }

        });
        // This blocks the test until the callback has stored the user; every test relies on being
        // signed in.
        await(() -> UserInfoManager.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        com.almefen.dating.util.gift.RoomManager.getInstance().leaveRoom(); // a room entered is held across tests
        // leaveRoom above runs while the server is still up. The user is cleared last.
        server.stop();
        UserInfoManager.getInstance().clear();
    }

    /**
     * Does an exact text match over the activity's whole view tree. The callers compare the result
     * with null to tell whether the text is laid out.
     */
    private static TextView find(Activity a, String text) {
        return findExact(a.getWindow().getDecorView(), text);
    }

    /**
     * startWithIndex only records a start intent on the shadow application. The activity is then
     * built from that intent and set up, so the tab index reaches it through the intent's extras.
     */
    private static Activity home(int tab) {
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), tab);
        return Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
    }

    /**
     * Takes the next recorded start intent off the shadow application's queue, and returns null
     * when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListShowsOtherUsersAndItsButtonSendsTheHeartbeatThatOpensAChat() throws Exception {
        Activity a = home(0);
        await(() -> listed(a).contains("Lin"));
        // the server lists by last seen, and the seed's users may differ by a millisecond: the row is brought on screen
        ((RecyclerView) a.findViewById(R.id.base_list_recyclerView)).scrollToPosition(position(a, "Lin"));
        await(() -> find(a, "Lin") != null);
        assertNotNull(find(a, "Recommend"));
        View row = find(a, "Lin");
        // The nick's TextView is nested inside the row, so the loop climbs parents until it
        // reaches a view that contains the row's button.
        while (row.findViewById(R.id.stv_home_btn) == null) {
            row = (View) row.getParent();
        }
        // Drains any earlier start intent, so the poll below sees only the one the click records.
        nextStarted();
        row.findViewById(R.id.stv_home_btn).performClick();
        Intent[] chat = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in chat[0]. Without that, the next poll would read null and lose it.
        await(() -> chat[0] != null || (chat[0] = shadowOf(a).getNextStartedActivity()) != null); // started from the home screen
        assertEquals("com.almefen.dating.activity.ImChatActivity", chat[0].getComponent().getClassName());
    }

    @Test
    public void tappingAHomeRowOpensThatUsersPage() throws Exception {
        Activity a = home(0);
        await(() -> listed(a).contains("Lin"));
        ((RecyclerView) a.findViewById(R.id.base_list_recyclerView)).scrollToPosition(position(a, "Lin")); // listed by last seen
        await(() -> find(a, "Lin") != null);
        View row = find(a, "Lin");
        while (row.findViewById(R.id.cl_home_user_root) == null) {
            row = (View) row.getParent();
        }
        nextStarted();
        row.findViewById(R.id.cl_home_user_root).performClick();
        Activity page = JobsTestSupport.waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        String id = null;
        // Reads Lin's user id from the adapter's data rather than from the screen, because the row
        // shows only the nick.
        for (MultiListItemDataWrapper w : ((BaseMultiListAdapter) ((RecyclerView) a.findViewById(R.id.base_list_recyclerView)).getAdapter()).getDataWrapperList()) {
            if (w.getData() instanceof HomeUserInfoBean && "Lin".equals(((HomeUserInfoBean) w.getData()).getNick())) {
                id = ((HomeUserInfoBean) w.getData()).getUserId();
            }
        }
        // The user's number, fetched from the server's detail endpoint, is text that appears only
        // once UserInfoActivity's own request has completed.
        String number = JobsTestSupport.call("/api/voiceactor/user/detail", "userId=" + id, (String) null).getAsJsonObject("data").get("number").getAsString();
        await(() -> JobsTestSupport.findText(page.getWindow().getDecorView(), number) != null); // the page's own load has landed
        assertNotNull(find(page, "Lin"));
    }

    @Test
    public void aVoiceBubbleWithoutATemplateTakesTheGender() {
        Activity a = home(0);
        com.almefen.dating.widget.component.view.AudioBubbleView bubble = new com.almefen.dating.widget.component.view.AudioBubbleView(a); // as the home card's layout leaves it
        bubble.setUserGender(false);
        assertEquals(a.getColor(R.color.colorMaleSecondary), ((TextView) bubble.findViewById(R.id.tv_audio_length)).getCurrentTextColor());
    }

    /** The rooms tab (2) of the home shell: another user's room listed under the header's banner. */
    private Activity roomsTab(String roomName) throws Exception {
        // A second account creates the room, so the listed room belongs to someone other than the
        // signed-in user.
        JsonObject owner = JobsTestSupport.signIn("13700000021");
        JobsTestSupport.call("/api/chatroom/create", "name=" + roomName + "&type=0", owner);
        Activity a = home(2);
        int[] at = {-1};
        await(() -> {
            RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
            // Until the tab's list exists, this yields an empty list, so the poll keeps waiting
            // instead of throwing.
            List<MultiListItemDataWrapper> rows = list == null ? new ArrayList<>() : ((BaseMultiListAdapter) list.getAdapter()).getDataWrapperList();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getData() instanceof RoomListBean && roomName.equals(((RoomListBean) rows.get(i).getData()).getName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, "rooms: " + (a.findViewById(R.id.base_list_recyclerView) != null));
        return a;
    }

    /** Scrolls the rooms list to the room and taps its row. */
    private static void tapRoom(Activity a, String roomName) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
        // Scrolls to the list's last row and then waits for the room's name to be laid out. Only a
        // laid-out row can be clicked.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> find(a, roomName) != null);
        View row = find(a, roomName);
        // Climbs from the name's TextView to the first ancestor that contains the row's root, and
        // clicks that root.
        while (row.findViewById(R.id.cl_root) == null) {
            row = (View) row.getParent();
        }
        nextStarted();
        row.findViewById(R.id.cl_root).performClick();
    }

    @Test
    public void roomsTabShowsTheBannerAndTheRoomsAndATappedRoomIsEntered() throws Exception {
        Activity a = roomsTab("Evening");
        await(() -> a.findViewById(R.id.banner_discover) != null);
        // The banner's first child is taken as its page container; its pages appear once the
        // server's banner data has loaded.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner_discover)).getChildAt(0);
        await(() -> pager.getChildCount() > 0);
        nextStarted();
        pager.getChildAt(0).performClick(); // the banner's page opens its link
        Intent[] vip = new Intent[1];
        // Keeps the first intent the polls return, because each call to nextStarted consumes the
        // intent it returns.
        await(() -> vip[0] != null || (vip[0] = nextStarted()) != null);
        assertEquals("com.almefen.dating.activity.VipCenterActivity", vip[0].getComponent().getClassName());
        RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
        tapRoom(a, "Evening"); // its row laid out with its name shown
        View row = find(a, "Evening");
        // Unlike tapRoom, this climbs until the view's own id is cl_root, so row is the row root
        // itself. The height check below then measures the whole row.
        while (row.getId() != R.id.cl_root) {
            row = (View) row.getParent();
        }
        android.widget.ImageView cover = row.findViewById(R.id.iv_chat_room_list_cover);
        // Copied into an effectively final local so the lambda below can read it.
        View shown = row;
        await(() -> cover.getDrawable() != null && !shown.isLayoutRequested()); // its cover loaded and laid out
        // The row's height is compared after its cover has loaded and the layout has settled, so
        // the picture's size has had its chance to change the row.
        assertTrue(row.getHeight() < list.getHeight()); // a cover as big as its picture made the row taller than the list
        Activity room = JobsTestSupport.waitForStart(com.almefen.dating.activity.RoomActivity.class);
        await(() -> room.findViewById(R.id.rv_room_seat) != null);
        assertEquals("Evening", com.almefen.dating.util.gift.RoomManager.getInstance().getRoomInfo().getName());
        com.almefen.dating.util.gift.RoomManager.getInstance().leaveRoom();
    }

    @Test
    public void aRoomThatTurnsMeAwayShowsTheServersWordAndOpensNothing() throws Exception {
        Activity a = roomsTab("Closed");
        JsonObject owner = JobsTestSupport.signIn("13700000021");
        // The owner's room id is fetched from the server; the room list's bean isn't read for it.
        String room = JobsTestSupport.call("/api/chatroom/mine", "page=0&count=20", owner).getAsJsonObject("data").getAsJsonObject("mine").get("roomId").getAsString();
        // The current user is blacklisted after the list has loaded, so the row is still shown and
        // the refusal comes from the server when the row is tapped.
        JobsTestSupport.call("/api/chatroom/blacklist/add", "roomId=" + room + "&userId=" + UserInfoManager.getInstance().getUserId(), owner);
        tapRoom(a, "Closed");
        JobsTestSupport.waitForToast("you are in this room's blacklist");
        // A null next intent shows the tap started no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertFalse(com.almefen.dating.util.gift.RoomManager.getInstance().isInRoom());
    }

    @Test
    public void squareTabShowsTheServersCategories() throws Exception {
        Activity a = home(1);
        await(() -> find(a, "Following") != null);
        assertNotNull(find(a, "New"));
    }

    @Test
    public void mineTabShowsOwnSummaryAndItsWalletEntryOpensTheWallet() throws Exception {
        Activity a = home(4);
        RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
        // More than one item means the server's data has arrived beyond any first row.
        await(() -> list.getAdapter().getItemCount() > 1);
        assertNotNull(find(a, UserInfoManager.getInstance().getUser().getNick()));
        await(() -> find(a, "Wallet") != null);
        find(a, "Wallet").performClick();
        Intent[] wallet = new Intent[1];
        await(() -> wallet[0] != null || (wallet[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals("com.almefen.dating.activity.WalletActivity", wallet[0].getComponent().getClassName());
    }

    @Test
    public void mineBannerFromTheServerOpensItsLink() throws Exception {
        Activity a = home(4);
        RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
        await(() -> list.getAdapter().getItemCount() > 2);
        // Count minus 2 targets the row just above the last one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2); // the banner row sits just above the bottom spacer
        await(() -> find(a, "VIP Week") != null);
        ((View) find(a, "VIP Week").getParent()).performClick(); // the banner page
        Intent[] vip = new Intent[1];
        await(() -> vip[0] != null || (vip[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals("com.almefen.dating.activity.VipCenterActivity", vip[0].getComponent().getClassName());
    }

    @Test
    public void aRecreatedHomeShowsOnePageOnly() throws Exception {
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 0);
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
        // Switching to the mine tab before recreating leaves two pages in the fragment manager,
        // which is the case the count below checks.
        home.get().findViewById(R.id.tv_home_tab_mine).performClick();
        home.recreate(); // a configuration change: the fragment manager brings back both pages
        // Idling the main looper lets pending fragment transactions run before the fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (androidx.fragment.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the home container that aren't hidden count as shown; exactly one
            // must remain.
            if (f.getId() == R.id.fl_home_container && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** Taps the home list's filter button and hands back the filter pop-up it shows. */
    private static PopupWindow openFilter(Activity a) {
        a.findViewById(R.id.iv_home_view_pager_filter).performClick();
        // The click shows the pop-up through a posted step, so the looper is idled before the
        // latest pop-up is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm button's presence shows this is the filter pop-up and not some other pop-up.
        assertNotNull(p.getContentView().findViewById(R.id.stv_filter));
        return p;
    }

    /** The nicks of the home list's user rows, all of them, not only those on screen. */
    private static Set<String> listed(Activity a) {
        // A TreeSet drops duplicate nicks and sorts them, so the equality checks below don't
        // depend on row order.
        Set<String> nicks = new TreeSet<>();
        RecyclerView list = a.findViewById(R.id.base_list_recyclerView);
        if (list == null) {
            return nicks; // the list comes once the server's tabs are in
        }
        for (MultiListItemDataWrapper w : ((BaseMultiListAdapter) list.getAdapter()).getDataWrapperList()) {
            if (w.getData() instanceof HomeUserInfoBean) {
                nicks.add(((HomeUserInfoBean) w.getData()).getNick());
            }
        }
        return nicks;
    }

    /** The home list's position of the user row with this nick, or -1. */
    private static int position(Activity a, String nick) {
        // The index into the data wrapper list is also the adapter position, so it can be passed
        // straight to scrollToPosition.
        List<MultiListItemDataWrapper> rows = ((BaseMultiListAdapter) ((RecyclerView) a.findViewById(R.id.base_list_recyclerView)).getAdapter()).getDataWrapperList();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getData() instanceof HomeUserInfoBean && nick.equals(((HomeUserInfoBean) rows.get(i).getData()).getNick())) {
                return i;
            }
        }
        return -1;
    }

    private static void chooseFilter(Activity a, String choice) throws InterruptedException {
        View filter = openFilter(a).getContentView();
        // The choices may be filled in after the pop-up opens, so the wait comes before the click.
        await(() -> findExact(filter, choice) != null);
        findExact(filter, choice).performClick();
        // Picking a choice only selects it; the confirm button applies it.
        filter.findViewById(R.id.stv_filter).performClick();
    }

    @Test
    public void homeFilterReloadsTheListWithTheGenderChosenAndReopensOnIt() throws Exception {
        Activity a = home(0);
        // These are the seed's four users other than the signed-in one. Female narrows the list to
        // Lin and Mei, and All brings all four back.
        Set<String> everyone = new TreeSet<>(Arrays.asList("Chen", "Hao", "Lin", "Mei"));
        await(() -> listed(a).equals(everyone));
        chooseFilter(a, "Female");
        await(() -> listed(a).equals(new TreeSet<>(Arrays.asList("Lin", "Mei"))));
        View again = openFilter(a).getContentView();
        assertTrue(findExact(again, "Female").isSelected()); // reopens on the choice in force
        findExact(again, "All").performClick();
        again.findViewById(R.id.stv_filter).performClick();
        await(() -> listed(a).equals(everyone));
    }

    @Test
    public void aFilterThatFailsToLoadClosesAndLeavesTheList() throws Exception {
        Activity a = home(0);
        await(() -> listed(a).size() == 4);
        // Stopping the server before the filter opens makes its load fail. The pop-up must then
        // close on its own, and the four rows already listed must stay.
        server.stop();
        PopupWindow p = openFilter(a);
        await(() -> !p.isShowing());
        assertEquals(4, listed(a).size());
    }

    private static Activity openSearch() {
        Activity home = home(0);
        // Drains older intents, so the intent read after the click is the search screen's.
        nextStarted();
        home.findViewById(R.id.tv_home_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(Activity a, String word) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(word);
        // Firing the editor action with IME_ACTION_SEARCH triggers the search the same way the
        // keyboard's search key does.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsAUserKeepsTheWordInHistoryAndClearsIt() throws Exception {
        Activity a = openSearch();
        search(a, "mei");
        await(() -> find(a, "Mei") != null);
        // The clear button empties the results, and the searched word "mei" then shows in the
        // history.
        a.findViewById(R.id.iv_search_clear).performClick();
        await(() -> find(a, "mei") != null);
        // The history outlives the screen.
        Activity again = openSearch();
        await(() -> find(again, "mei") != null);
        again.findViewById(R.id.iv_search_history).performClick();
        await(() -> find(again, "mei") == null);
        // The history view counts as gone if it has been removed or is no longer shown.
        assertFalse(again.findViewById(R.id.tfl_search_history) != null
                && again.findViewById(R.id.tfl_search_history).isShown());
    }

    @Test
    public void aFailedSearchReplacesTheListWithAnEmptyResult() throws Exception {
        Activity a = openSearch();
        search(a, "mei");
        await(() -> find(a, "Mei") != null);
        // With the server stopped, the second search fails. The earlier result must be replaced by
        // an empty list, not kept.
        server.stop();
        search(a, "lin");
        await(() -> find(a, "Mei") == null);
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.base_list_recyclerView)).getAdapter().getItemCount());
    }
}
