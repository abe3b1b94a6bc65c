package com.almefen.dating.user;

import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.findExact;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.activity.MyVisitorActivity;
import com.almefen.dating.activity.RelationActivity;
import com.almefen.dating.activity.UserInfoActivity;
import com.almefen.dating.activity.UserInfoEditActivity;
import com.almefen.dating.activity.UserImpressionActivity;
import com.almefen.dating.activity.UserMedalActivity;
import com.almefen.dating.activity.UserRideActivity;
import com.almefen.dating.api.CallingService;
import com.almefen.dating.api.DressApi2;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.util.image.Toaster;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import server.StubServer;

/** Relations (fans, follows, blacklist) and visitors, opened as the app opens them (Jumper), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Toaster is a static of the process: an earlier test's toast, whose end its looper never ran, would hold back this test's. */
    @Before
    public void freshToaster() throws Exception {
        JobsTestSupport.freshStatics();
    }

    /** Signs a phone in with the captcha the server sent; returns the login data (userId, signature). */
    private static JsonObject signIn(String phone, String nick) throws Exception {
        JsonObject user = JobsTestSupport.signIn(phone);
        call("/api/self/info-detail/modify", "nick=" + nick + "&sex=2", user.get("signature").getAsString());
        return user;
    }

    /** Idles until the screen shows the text (the list answer came back), or fails. */
    private static void waitForText(Activity a, String text) throws InterruptedException {
        JobsTestSupport.await(() -> findExact(a.getWindow().getDecorView(), text) != null, "'" + text + "' not shown");
    }

    private static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            r.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                r.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return r;
    }

    private static View buttonNextTo(Activity a, String nick) {
        return ((View) findExact(a.getWindow().getDecorView(), nick).getParent().getParent()).findViewById(com.ralnonor.shiguang.R.id.tv_relation_btn);
    }

    @Test
    public void fansListShowsAFollowerAndFollowingBackMarksTheRow() throws Exception {
        JsonObject me = signIn("13900000001", "Mira");
        JsonObject fan = signIn("13900000002", "Fenna");
        call("/api/voiceactor/follow", "userId=" + me.get("userId").getAsString(), fan.get("signature").getAsString());
        useInApp(me);

        Jumper.myFans(RuntimeEnvironment.getApplication());
        Activity fans = waitForStart(RelationActivity.class);
        waitForText(fans, "Fenna");
        buttonNextTo(fans, "Fenna").performClick();
        waitForText(fans, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followListShowsWhomIFollowAndUnfollowing() throws Exception {
        JsonObject me = signIn("13900000003", "Olga");
        JsonObject star = signIn("13900000004", "Sten");
        call("/api/voiceactor/follow", "userId=" + star.get("userId").getAsString(), me.get("signature").getAsString());
        useInApp(me);

        Jumper.myFollow(RuntimeEnvironment.getApplication());
        Activity follows = waitForStart(RelationActivity.class);
        waitForText(follows, "Sten");
        buttonNextTo(follows, "Sten").performClick();
        waitForText(follows, "关注");
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistShowsABlockedUserAndUnblocks() throws Exception {
        JsonObject me = signIn("13900000005", "Berta");
        JsonObject pest = signIn("13900000006", "Piet");
        call("/api/blacklist/add", "userId=" + pest.get("userId").getAsString(), me.get("signature").getAsString());
        useInApp(me);

        Jumper.myBlacklist(RuntimeEnvironment.getApplication());
        Activity list = waitForStart(RelationActivity.class);
        waitForText(list, "Piet");
        buttonNextTo(list, "Piet").performClick();
        waitForText(list, "拉黑");
        assertEquals("取消拉黑成功", ShadowToast.getTextOfLatestToast());
        JsonObject left = call("/api/blacklist/list", "page=0&count=20", me.get("signature").getAsString());
        assertEquals(0, left.getAsJsonArray("data").size());
    }

    @Test
    public void visitorsListShowsWhoVisitedMyPage() throws Exception {
        JsonObject me = signIn("13900000007", "Vera");
        JsonObject guest = signIn("13900000008", "Gus");
        call("/api/voiceactor/visit", "userId=" + me.get("userId").getAsString(), guest.get("signature").getAsString());
        useInApp(me);

        Jumper.openMyVisitorActivity(RuntimeEnvironment.getApplication());
        Activity visitors = waitForStart(MyVisitorActivity.class);
        waitForText(visitors, "Gus");
        assertTrue(texts(visitors.getWindow().getDecorView()).contains("保密"));
    }

    @Test
    public void userPageShowsTheUserAndFollowsThem() throws Exception {
        JsonObject me = signIn("13900000009", "Hana");
        JsonObject other = signIn("13900000010", "Ines");
        String otherId = other.get("userId").getAsString();
        String number = call("/api/voiceactor/user/detail", "userId=" + otherId, me.get("signature").getAsString()).getAsJsonObject("data").get("number").getAsString();
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, number);
        assertTrue(texts(page.getWindow().getDecorView()).contains("Ines"));
        page.findViewById(com.ralnonor.shiguang.R.id.tv_user_home_follow).performClick();
        waitForText(page, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        JsonObject follows = call("/api/friend/followed/list", "page=0&count=20", me.get("signature").getAsString());
        assertEquals(otherId, follows.getAsJsonArray("data").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void editingTheNicknameSavesIt() throws Exception {
        JsonObject me = signIn("13900000011", "Nora");
        useInApp(me);

        Jumper.openUserInfoEditActivity(RuntimeEnvironment.getApplication());
        Activity edit = waitForStart(UserInfoEditActivity.class);
        waitForText(edit, "Nora");
        edit.findViewById(com.ralnonor.shiguang.R.id.tv_nick).performClick();
        shadowOf(getMainLooper()).idle();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(com.ralnonor.shiguang.R.id.et_input)).setText("Noah");
        input.findViewById(com.ralnonor.shiguang.R.id.stv_input).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife takes the next click only after a main-loop pass
        edit.findViewById(com.ralnonor.shiguang.R.id.tv_user_info_edit_save).performClick();
        for (int i = 0; i < 300 && !edit.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Noah", call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data").getAsJsonObject("nick").get("nick").getAsString());
    }

    /** Marks the app's request done when its answer comes back. */
    private static DataResultCallback<Object> await(AtomicBoolean done) {
        return new DataResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done.set(true);
            }
        };
    }

    /** Idles the main looper until the request is done, or fails. */
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        JobsTestSupport.await(done::get, "request not done");
    }

    @Test
    public void impressionsGivenAfterACallAreListed() throws Exception {
        JsonObject me = signIn("13900000012", "Ida");
        JsonObject other = signIn("13900000013", "Ole");
        String otherId = other.get("userId").getAsString();
        useInApp(me);
        String channel = call("/api/voice/channel/create", "calleeId=" + otherId, me.get("signature").getAsString()).getAsJsonObject("data").get("channelName").getAsString();

        AtomicBoolean sent = new AtomicBoolean();
        CallingService.sendChannelComment(channel, otherId, Arrays.asList(1L, 2L), await(sent));
        waitFor(sent);
        Jumper.openUserImpressionActivity(RuntimeEnvironment.getApplication(), otherId);
        Activity list = waitForStart(UserImpressionActivity.class);
        waitForText(list, "Gentle 1");
        assertTrue(texts(list.getWindow().getDecorView()).contains("Funny 1"));
    }

    @Test
    public void rideGivenThroughTheShopIsListed() throws Exception {
        JsonObject me = signIn("13900000014", "Rita");
        JsonObject other = signIn("13900000015", "Rolf");
        String otherId = other.get("userId").getAsString();
        String orderId = call("/api/order/create", "category=1&itemId=2&payChannel=2", me.get("signature").getAsString()).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
        useInApp(me);

        AtomicBoolean bought = new AtomicBoolean();
        DressApi2.buyDress("d2-7", otherId, await(bought));
        waitFor(bought);
        Jumper.openUserRideActivity(RuntimeEnvironment.getApplication(), otherId);
        Activity rides = waitForStart(UserRideActivity.class);
        waitForText(rides, "Ride");
        assertEquals("1", ((TextView) rides.findViewById(com.ralnonor.shiguang.R.id.tv_user_ride_count)).getText().toString());
    }

    /** Another device posts a tweet: its first one earns the poster's medal. */
    private static void postTweet(JsonObject user) throws Exception {
        call("/api/tweet/post/v2", "content=hello", user.get("signature").getAsString());
    }

    @Test
    public void medalListShowsAnEarnedMedalAndItsOwnerHidesItInTheDialog() throws Exception {
        JsonObject me = signIn("13900000016", "Mona");
        postTweet(me);
        useInApp(me);

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), me.get("userId").getAsString());
        Activity medals = waitForStart(UserMedalActivity.class);
        waitForText(medals, "Poster");
        assertTrue(!texts(medals.getWindow().getDecorView()).contains("暂时还没有勋章"));
        assertEquals("1", ((TextView) medals.findViewById(com.ralnonor.shiguang.R.id.tv_user_medal_count)).getText().toString());
        View row = (View) findExact(medals.getWindow().getDecorView(), "Poster").getParent();
        row.performClick();
        shadowOf(getMainLooper()).idle();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Posted a first tweet", ((TextView) dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_desc)).getText().toString());
        dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_hidden).performClick();
        waitForText(medals, "已隐藏");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject mine = call("/api/voiceactor/medal/list", "userId=" + me.get("userId").getAsString(), me.get("signature").getAsString());
        assertEquals(1, mine.getAsJsonObject("data").getAsJsonArray("medals").get(0).getAsJsonObject().get("hidden").getAsInt());
    }

    @Test
    public void honourTabShowsTheSectionsAndOpensTheMedalList() throws Exception {
        JsonObject me = signIn("13900000017", "Hugo");
        JsonObject other = signIn("13900000018", "Hilde");
        String otherId = other.get("userId").getAsString();
        postTweet(other);
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, "荣誉");
        findExact(page.getWindow().getDecorView(), "荣誉").performClick();
        waitForText(page, "暂时还没有座驾");
        assertTrue(texts(page.getWindow().getDecorView()).contains("送TA座驾"));
        View medalRow = (View) findExact(page.getWindow().getDecorView(), "勋章").getParent();
        assertEquals("1", ((TextView) medalRow.findViewById(com.ralnonor.shiguang.R.id.tv_user_honor_count)).getText().toString());
        medalRow.performClick();
        waitForText(waitForStart(UserMedalActivity.class), "Poster");
    }

    @Test
    public void anotherUsersHiddenMedalIsNotListedAndTheirDialogOffersNoHiding() throws Exception {
        JsonObject me = signIn("13900000019", "Gina");
        JsonObject other = signIn("13900000020", "Gert");
        String otherSign = other.get("signature").getAsString();
        String orderId = call("/api/order/create", "category=1&itemId=1&payChannel=2", otherSign).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
        call("/api/voiceactor/gift/send", "receiverUserId=" + me.get("userId").getAsString() + "&giftId=1", otherSign);
        postTweet(other);
        call("/api/voiceactor/medal/hidden", "medalId=2&hidden=1", otherSign);
        useInApp(me);

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), other.get("userId").getAsString());
        Activity medals = waitForStart(UserMedalActivity.class);
        waitForText(medals, "Giver");
        assertTrue(!texts(medals.getWindow().getDecorView()).contains("Poster"));
        assertEquals("1", ((TextView) medals.findViewById(com.ralnonor.shiguang.R.id.tv_user_medal_count)).getText().toString());
        ((View) findExact(medals.getWindow().getDecorView(), "Giver").getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Sent a first gift", ((TextView) dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_desc)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_hidden).getVisibility());
    }

    @Test
    public void medalListShowsTheEmptyStateForNoMedalsAndTheServerErrorForAnUnknownUser() throws Exception {
        JsonObject me = signIn("13900000021", "Edda");
        useInApp(me);

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), me.get("userId").getAsString());
        Activity medals = waitForStart(UserMedalActivity.class);
        waitForText(medals, "暂时还没有勋章");
        assertEquals("0", ((TextView) medals.findViewById(com.ralnonor.shiguang.R.id.tv_user_medal_count)).getText().toString());

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), "999999");
        waitForStart(UserMedalActivity.class);
        for (int i = 0; i < 300 && !"no such user".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
    }
}
