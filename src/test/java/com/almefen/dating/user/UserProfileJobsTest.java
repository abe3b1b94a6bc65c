/*
 * Drives the profile side of the app under Robolectric: fans, follows, blacklist and visitor
 * lists, other users' pages and their menus, the own-profile edit screen with its photos, avatar
 * crop and nick, and the impression, ride and medal lists. Each test signs in users with fixed,
 * distinct phones through the StubServer, names them, prepares relations, gifts, pictures or
 * medals with direct calls made as those users, and then opens a screen through Jumper as one of
 * them. The test waits on the main looper for text to show and checks the screen, the latest
 * toast, and what the server stores afterwards. The helpers share only the JobsTestSupport calls.
 * Waits go through its await, and user popups are reached through the application's latest popup
 * window.
 */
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
import com.almefen.dating.ServerJobsTest;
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
public class UserProfileJobsTest extends ServerJobsTest {

    /** Signs a phone in with the captcha the server sent; returns the login data (userId, signature). */
    private static JsonObject signIn(String phone, String nick) throws Exception {
        // Signs in through the shared helper, then sets the nick and sex 2 with a second call. The
        // returned object is the login data from before that change.
        JsonObject user = JobsTestSupport.signIn(phone);
        call("/api/self/info-detail/modify", "nick=" + nick + "&sex=2", user.get("signature").getAsString());
        return user;
    }

    /** Idles until the screen shows the text (the list answer came back), or fails. */
    private static void waitForText(Activity a, String text) throws InterruptedException {
        // Searches only the activity's own window, so text inside a popup window is not found by
        // this helper.
        JobsTestSupport.await(() -> findExact(a.getWindow().getDecorView(), text) != null, "'" + text + "' not shown");
    }

    private static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        // Hidden TextViews are left out, so texts only lists what the screen actually shows.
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

    /** Scrolls the shown lists down, a step a frame, until a view that matches shows; returns it. */
    private static View scrollTo(Activity a, java.util.function.Predicate<View> match) throws InterruptedException {
        View[] found = new View[1];
        // One search per await pass. Lists move only when the view is absent, so a view that is
        // found is not scrolled away again.
        JobsTestSupport.await(() -> {
            found[0] = JobsTestSupport.find(a.getWindow().getDecorView(), match);
            if (found[0] == null) {
                // The predicate always answers false and serves only to reach the views, scrolling
                // each RecyclerView down 200 px.
                JobsTestSupport.find(a.getWindow().getDecorView(), v -> {
                    if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                        v.scrollBy(0, 200);
                    }
                    return false;
                });
            }
            return found[0] != null;
        }, "not shown");
        return found[0];
    }

    private static View buttonNextTo(Activity a, String nick) {
        // A row's button sits in the nick text's grandparent. The caller must wait for the nick
        // first, or findExact returns nothing to climb from.
        return ((View) findExact(a.getWindow().getDecorView(), nick).getParent().getParent()).findViewById(com.ralnonor.shiguang.R.id.tv_relation_btn);
    }

    @Test
    public void fansListShowsAFollowerAndFollowingBackMarksTheRow() throws Exception {
        JsonObject me = signIn("13900000001", "Mira");
        JsonObject fan = signIn("13900000002", "Fenna");
        // The fan follows Mira as another device, before Mira opens her fans list.
        call("/api/voiceactor/follow", "userId=" + me.get("userId").getAsString(), fan.get("signature").getAsString());
        useInApp(me);

        Jumper.myFans(RuntimeEnvironment.getApplication());
        Activity fans = waitForStart(RelationActivity.class);
        waitForText(fans, "Fenna");
        // Following back from the fans row turns its button to "已关注" and toasts "关注成功".
        buttonNextTo(fans, "Fenna").performClick();
        waitForText(fans, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followListShowsWhomIFollowAndUnfollowing() throws Exception {
        JsonObject me = signIn("13900000003", "Olga");
        JsonObject star = signIn("13900000004", "Sten");
        // Olga follows Sten through the server. In the follow list, Sten's button then unfollows
        // him.
        call("/api/voiceactor/follow", "userId=" + star.get("userId").getAsString(), me.get("signature").getAsString());
        useInApp(me);

        Jumper.myFollow(RuntimeEnvironment.getApplication());
        Activity follows = waitForStart(RelationActivity.class);
        waitForText(follows, "Sten");
        buttonNextTo(follows, "Sten").performClick();
        // After the unfollow, the button text reads exactly "关注".
        waitForText(follows, "关注");
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistShowsABlockedUserAndUnblocks() throws Exception {
        JsonObject me = signIn("13900000005", "Berta");
        JsonObject pest = signIn("13900000006", "Piet");
        // Berta blocks Piet through the server. The blacklist row's button then unblocks him.
        call("/api/blacklist/add", "userId=" + pest.get("userId").getAsString(), me.get("signature").getAsString());
        useInApp(me);

        Jumper.myBlacklist(RuntimeEnvironment.getApplication());
        Activity list = waitForStart(RelationActivity.class);
        waitForText(list, "Piet");
        buttonNextTo(list, "Piet").performClick();
        waitForText(list, "拉黑");
        assertEquals("取消拉黑成功", ShadowToast.getTextOfLatestToast());
        // Once unblocked, the server's blacklist for Berta must be empty.
        JsonObject left = call("/api/blacklist/list", "page=0&count=20", me.get("signature").getAsString());
        assertEquals(0, left.getAsJsonArray("data").size());
    }

    @Test
    public void visitorsListShowsWhoVisitedMyPage() throws Exception {
        JsonObject me = signIn("13900000007", "Vera");
        JsonObject guest = signIn("13900000008", "Gus");
        // Gus visits Vera's page as another device, which must put him in her visitors list.
        call("/api/voiceactor/visit", "userId=" + me.get("userId").getAsString(), guest.get("signature").getAsString());
        useInApp(me);

        Jumper.openMyVisitorActivity(RuntimeEnvironment.getApplication());
        Activity visitors = waitForStart(MyVisitorActivity.class);
        waitForText(visitors, "Gus");
        // Besides the visitor's nick, the row must show "保密" among its texts.
        assertTrue(texts(visitors.getWindow().getDecorView()).contains("保密"));
    }

    @Test
    public void userPageShowsTheUserAndFollowsThem() throws Exception {
        JsonObject me = signIn("13900000009", "Hana");
        JsonObject other = signIn("13900000010", "Ines");
        String otherId = other.get("userId").getAsString();
        // The other user's number is read from the server first, because the page is awaited until
        // that exact text shows.
        String number = call("/api/voiceactor/user/detail", "userId=" + otherId, me.get("signature").getAsString()).getAsJsonObject("data").get("number").getAsString();
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, number);
        assertTrue(texts(page.getWindow().getDecorView()).contains("Ines"));
        // The follow button on the user page must change to "已关注", and the server's followed list
        // must start with that user.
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
        // Idles so the popup the click opens is the latest one before its content view is read.
        shadowOf(getMainLooper()).idle();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(com.ralnonor.shiguang.R.id.et_input)).setText("Noah");
        // Confirms the popup's input with the new nick.
        input.findViewById(com.ralnonor.shiguang.R.id.stv_input).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife takes the next click only after a main-loop pass
        edit.findViewById(com.ralnonor.shiguang.R.id.tv_user_info_edit_save).performClick();
        // The save ends with the screen finishing. The wait is up to 300 rounds of idling and 20
        // ms sleeps.
        for (int i = 0; i < 300 && !edit.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored nick sits inside a "nick" object of the detail data.
        assertEquals("Noah", call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data").getAsJsonObject("nick").get("nick").getAsString());
    }

    /** Marks the app's request done when its answer comes back. */
    private static DataResultCallback<Object> await(AtomicBoolean done) {
        // Only onSuccess is handled. A request that fails never sets the flag, and waitFor then
        // times out.
        return new DataResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done.set(true);
            }
        };
    }

    /** Idles the main looper until the request is done, or fails. */
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        // Relies on JobsTestSupport.await to keep idling the main looper until the flag turns
        // true.
        JobsTestSupport.await(done::get, "request not done");
    }

    @Test
    public void impressionsGivenAfterACallAreListed() throws Exception {
        JsonObject me = signIn("13900000012", "Ida");
        JsonObject other = signIn("13900000013", "Ole");
        String otherId = other.get("userId").getAsString();
        useInApp(me);
        // A voice channel between the two is created as the caller, and its name ties the
        // impression to that call.
        String channel = call("/api/voice/channel/create", "calleeId=" + otherId, me.get("signature").getAsString()).getAsJsonObject("data").get("channelName").getAsString();

        AtomicBoolean sent = new AtomicBoolean();
        // Sends impression ids 1 and 2 about the callee through the app's own API, so the list
        // then shows each with a count of 1.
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
        // A charge order for item 2 gives the buyer the funds the dress purchase needs.
        String orderId = call("/api/order/create", "category=1&itemId=2&payChannel=2", me.get("signature").getAsString()).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
        useInApp(me);

        AtomicBoolean bought = new AtomicBoolean();
        // Buys dress "d2-7" for the other user through the app's API, and that user's ride list
        // must then count one.
        DressApi2.buyDress("d2-7", otherId, await(bought));
        waitFor(bought);
        Jumper.openUserRideActivity(RuntimeEnvironment.getApplication(), otherId);
        Activity rides = waitForStart(UserRideActivity.class);
        waitForText(rides, "Ride");
        assertEquals("1", ((TextView) rides.findViewById(com.ralnonor.shiguang.R.id.tv_user_ride_count)).getText().toString());
    }

    /** Another device posts a tweet: its first one earns the poster's medal. */
    private static void postTweet(JsonObject user) throws Exception {
        // Only posts the tweet. Awarding the medal is left to the server.
        call("/api/tweet/post/v2", "content=hello", user.get("signature").getAsString());
    }

    @Test
    public void medalListShowsAnEarnedMedalAndItsOwnerHidesItInTheDialog() throws Exception {
        JsonObject me = signIn("13900000016", "Mona");
        // Mona's first tweet earns her the "Poster" medal before her medal list opens.
        postTweet(me);
        useInApp(me);

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), me.get("userId").getAsString());
        Activity medals = waitForStart(UserMedalActivity.class);
        waitForText(medals, "Poster");
        assertTrue(!texts(medals.getWindow().getDecorView()).contains("暂时还没有勋章"));
        assertEquals("1", ((TextView) medals.findViewById(com.ralnonor.shiguang.R.id.tv_user_medal_count)).getText().toString());
        // The medal's row is the parent of its name text, and clicking it opens the medal's dialog
        // as a popup window.
        View row = (View) findExact(medals.getWindow().getDecorView(), "Poster").getParent();
        row.performClick();
        shadowOf(getMainLooper()).idle();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Posted a first tweet", ((TextView) dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_desc)).getText().toString());
        // Because the list is Mona's own, the dialog offers hiding. Hiding relabels the row "已隐藏",
        // toasts "操作成功", and the server stores hidden as 1.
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
        // The other user's first tweet gives them a medal, so the honour tab counts one.
        postTweet(other);
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, "荣誉");
        findExact(page.getWindow().getDecorView(), "荣誉").performClick();
        waitForText(page, "勋章");
        View medalRow = (View) findExact(page.getWindow().getDecorView(), "勋章").getParent();
        TextView count = medalRow.findViewById(com.ralnonor.shiguang.R.id.tv_user_honor_count);
        // The count is filled in after the page loads, so the test waits for "1" before clicking
        // the row.
        JobsTestSupport.await(() -> "1".contentEquals(count.getText()), "medal count not shown");
        medalRow.performClick();
        // Clicking the medal row opens the other user's medal list, which shows Poster.
        waitForText(waitForStart(UserMedalActivity.class), "Poster");
        // the ride row comes below the medal row, further down the list
        scrollTo(page, v -> v instanceof TextView && "暂时还没有座驾".contentEquals(((TextView) v).getText()));
        assertTrue(texts(page.getWindow().getDecorView()).contains("送TA座驾"));
    }

    @Test
    public void anotherUsersHiddenMedalIsNotListedAndTheirDialogOffersNoHiding() throws Exception {
        JsonObject me = signIn("13900000019", "Gina");
        JsonObject other = signIn("13900000020", "Gert");
        String otherSign = other.get("signature").getAsString();
        // Gert charges gold, sends Gina a gift and posts a tweet, so two of his medals are earned
        // before one is hidden by its id.
        String orderId = call("/api/order/create", "category=1&itemId=1&payChannel=2", otherSign).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
        call("/api/voiceactor/gift/send", "receiverUserId=" + me.get("userId").getAsString() + "&giftId=1", otherSign);
        postTweet(other);
        call("/api/voiceactor/medal/hidden", "medalId=2&hidden=1", otherSign);
        useInApp(me);

        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), other.get("userId").getAsString());
        Activity medals = waitForStart(UserMedalActivity.class);
        waitForText(medals, "Giver");
        // Only the medal left visible is listed and counted, since another user's hidden medal is
        // not shown to Gina.
        assertTrue(!texts(medals.getWindow().getDecorView()).contains("Poster"));
        assertEquals("1", ((TextView) medals.findViewById(com.ralnonor.shiguang.R.id.tv_user_medal_count)).getText().toString());
        ((View) findExact(medals.getWindow().getDecorView(), "Giver").getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Sent a first gift", ((TextView) dialog.findViewById(com.ralnonor.shiguang.R.id.tv_medal_dialog_desc)).getText().toString());
        // In another user's medal dialog, the hide entry is gone (View.GONE), not just disabled.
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

        // "999999" is sent as the user id of the second list. The server answers with an error,
        // shown as a toast.
        Jumper.openUserMedalListActivity(RuntimeEnvironment.getApplication(), "999999");
        waitForStart(UserMedalActivity.class);
        // Polls the latest toast, idling and sleeping 20 ms per round for up to 300 rounds.
        for (int i = 0; i < 300 && !"no such user".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
    }

    /** Hands the edit screen's fragments the picker's result: one picked image file of this many bytes. */
    private static void pickImage(Activity screen, int bytes) throws Exception {
        java.io.File png = java.io.File.createTempFile("photo", ".png");
        // Only the first four bytes hold the PNG signature's start. The rest stays zero and only
        // sets the file's size.
        byte[] data = new byte[bytes];
        data[0] = (byte) 0x89;
        data[1] = 'P';
        data[2] = 'N';
        data[3] = 'G';
        java.nio.file.Files.write(png.toPath(), data);
        JobsTestSupport.pickPngs(screen, png);
    }

    /** The edit screen refreshes my account when it shows (the sign-in data predate my nick): its answer must land in this test, not the next. */
    private static void awaitOwnProfileRefreshed(String nick) throws InterruptedException {
        // Waits until the user manager holds this nick, so the profile refresh answered within
        // this test.
        JobsTestSupport.await(() -> nick.equals(com.almefen.dating.util.gift.UserInfoManager.getInstance().getNick()), "own profile not refreshed");
    }

    /** Opens my profile's edit screen once it shows my nick, storage permitted. */
    private static Activity openEdit(String nick) throws Exception {
        // Storage is granted before the screen opens, so picking a picture does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jumper.openUserInfoEditActivity(RuntimeEnvironment.getApplication());
        Activity edit = waitForStart(UserInfoEditActivity.class);
        waitForText(edit, nick);
        awaitOwnProfileRefreshed(nick);
        return edit;
    }

    /** The same, then taps the photo grid's add tile. */
    private static Activity openEditAndTapAddPhoto(String nick) throws Exception {
        Activity edit = openEdit(nick);
        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(com.ralnonor.shiguang.R.id.rv_images);
        // With no photos yet, position 0 of the grid is the add tile.
        JobsTestSupport.await(() -> grid.findViewHolderForAdapterPosition(0) != null, "no add tile");
        JobsTestSupport.click(grid.findViewHolderForAdapterPosition(0).itemView);
        return edit;
    }

    @Test
    public void editingAddsAPickedPhotoAndSavesTheSignature() throws Exception {
        JsonObject me = signIn("13900000022", "Sara");
        useInApp(me);

        Activity edit = openEditAndTapAddPhoto("Sara");
        pickImage(edit, 64);
        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(com.ralnonor.shiguang.R.id.rv_images);
        // Two items: the uploaded photo plus the add tile.
        JobsTestSupport.await(() -> grid.getAdapter().getItemCount() == 2, "the uploaded photo is not in the grid");
        ((TextView) edit.findViewById(com.ralnonor.shiguang.R.id.et_user_info_motto)).setText("Sing with me");
        JobsTestSupport.click(edit.findViewById(com.ralnonor.shiguang.R.id.tv_user_info_edit_save));
        JobsTestSupport.waitForToast("保存成功");
        JsonObject saved = call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data");
        assertEquals("Sing with me", saved.getAsJsonObject("motto").get("motto").getAsString());
        // The saved profile holds one picture, besides the motto saved in the same step.
        assertEquals(1, saved.getAsJsonArray("pics").size());
        assertTrue(!saved.getAsJsonArray("pics").get(0).getAsJsonObject().get("pic").getAsString().isEmpty());
    }

    @Test
    public void aPickedAvatarIsCroppedFromItsContentUriAndUploaded() throws Exception {
        JsonObject me = signIn("13900000031", "Ava");
        useInApp(me);
        // Prepares a 4 by 4 picture served at JobsTestSupport.PICKED, so it can be opened as a
        // content URI.
        JobsTestSupport.servePickedPicture(4, 4);
        Activity edit = openEdit("Ava");
        JobsTestSupport.click(edit.findViewById(com.ralnonor.shiguang.R.id.cl_group_avatar));
        android.content.Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(JobsTestSupport.PICKED);
        media.setMimeType("image/png");
        // Hands the screen the picker's result for that one picture, which must start the crop
        // screen next.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        android.content.Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The crop must receive the picked picture's own URI as its input.
        assertEquals(android.net.Uri.parse(media.getPath()), crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI));
        android.net.Uri out = com.yalantis.ucrop.UCrop.getOutput(crop); // the crop screen saves the square there
        try (java.io.InputStream in = edit.getContentResolver().openInputStream(android.net.Uri.parse(media.getPath()))) {
            // Does the crop screen's work: the picked picture's bytes are copied to the output
            // path the crop was given.
            java.nio.file.Files.copy(in, new java.io.File(out.getPath()).toPath());
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out));
        TextView status = edit.findViewById(com.ralnonor.shiguang.R.id.tv_avatar_status);
        // "审核中" on the avatar status shows the crop's output was uploaded.
        JobsTestSupport.await(() -> "审核中".contentEquals(status.getText()), "avatar not uploaded");
        String avatar = "";
        // Polls the server up to 100 times, idling between polls.
        for (int i = 0; i < 100 && avatar.isEmpty(); i++) { // the avatar is added (pic/add) after the upload's answer
            JobsTestSupport.idle();
            avatar = call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data").getAsJsonObject("avatar").get("avatar").getAsString();
        }
        assertTrue(!avatar.isEmpty());
    }

    @Test
    public void aGridPhotoDeletedFromItsMenuIsRemovedAndTheAvatarKept() throws Exception {
        JsonObject me = signIn("13900000044", "Dora");
        String sign = me.get("signature").getAsString();
        // Dora's first picture is her avatar, and the other two are plain photos.
        call("/api/self/info-detail/pic/add", "pic=http://pics/dora1.png&isAvatar=true", sign);
        call("/api/self/info-detail/pic/add", "pic=http://pics/dora2.png&isAvatar=false", sign);
        call("/api/self/info-detail/pic/add", "pic=http://pics/dora3.png&isAvatar=false", sign);
        useInApp(me);

        Activity edit = openEdit("Dora");
        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(com.ralnonor.shiguang.R.id.rv_images);
        // the grid holds the two photos besides the avatar, then the add tile
        JobsTestSupport.await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null, "the photos are not in the grid");
        JobsTestSupport.click(grid.findViewHolderForAdapterPosition(0).itemView);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobsTestSupport.await(() -> findExact(menu, "删除") != null, "no delete entry");
        // Deleting from the photo's popup menu must shrink the grid to one photo plus the add
        // tile.
        JobsTestSupport.click(findExact(menu, "删除"));
        JobsTestSupport.await(() -> grid.getAdapter().getItemCount() == 2, "the photo is still in the grid");
        JsonObject saved = call("/api/self/info-detail", "", sign).getAsJsonObject("data");
        List<String> pics = new ArrayList<>();
        for (com.google.gson.JsonElement p : saved.getAsJsonArray("pics")) {
            pics.add(p.getAsJsonObject().get("pic").getAsString());
        }
        // Only dora2 is gone from the server's pictures. The avatar's picture stays both in the
        // list and as the avatar.
        assertEquals(Arrays.asList("http://pics/dora1.png", "http://pics/dora3.png"), pics);
        assertEquals("http://pics/dora1.png", saved.getAsJsonObject("avatar").get("avatar").getAsString());
    }

    @Test
    public void aPickedPictureOver2MbIsRefusedAndNotUploaded() throws Exception {
        JsonObject me = signIn("13900000027", "Lena");
        useInApp(me);

        Activity edit = openEditAndTapAddPhoto("Lena");
        // 3 * 1024 * 1024 = 3,145,728 bytes, more than the 2,097,152 bytes of 2 MiB, so the pick
        // is refused with a toast.
        pickImage(edit, 3 * 1024 * 1024);
        JobsTestSupport.waitForToast("请选择小一些的图片");
        // The refused picture must never reach the server, so Lena has no pictures.
        assertEquals(0, call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data").getAsJsonArray("pics").size());
    }

    @Test
    public void blockingAUserFromTheirPageMenu() throws Exception {
        JsonObject me = signIn("13900000023", "Tina");
        JsonObject other = signIn("13900000024", "Timo");
        String otherId = other.get("userId").getAsString();
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, "Timo");
        // The title bar's right image opens the page's menu, and blocking is confirmed through a
        // second popup.
        JobsTestSupport.click(page.findViewById(com.ralnonor.shiguang.R.id.iv_bc_right_image));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobsTestSupport.await(() -> findExact(menu, "拉黑") != null, "no block entry");
        JobsTestSupport.click(findExact(menu, "拉黑"));
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("确认要把他拉黑吗？", ((TextView) confirm.findViewById(com.ralnonor.shiguang.R.id.tv_base_dialog_title)).getText().toString());
        JobsTestSupport.click(confirm.findViewById(com.ralnonor.shiguang.R.id.tv_base_dialog_positive));
        JobsTestSupport.waitForToast("拉黑成功");
        JsonObject list = call("/api/blacklist/list", "page=0&count=20", me.get("signature").getAsString());
        // The blocked user must head the server's blacklist for Tina.
        assertEquals(otherId, list.getAsJsonArray("data").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void userPageShowsTheirPhotosAndTheGiftsTheyReceived() throws Exception {
        JsonObject me = signIn("13900000025", "Uma");
        JsonObject other = signIn("13900000026", "Udo");
        String mySign = me.get("signature").getAsString();
        // Udo has two photos and receives one gift from Uma, who first charges gold with item 1.
        call("/api/self/info-detail/pic/add", "pic=http://pics/udo1.png&isAvatar=false", other.get("signature").getAsString());
        call("/api/self/info-detail/pic/add", "pic=http://pics/udo2.png&isAvatar=false", other.get("signature").getAsString());
        String orderId = call("/api/order/create", "category=1&itemId=1&payChannel=2", mySign).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
        call("/api/voiceactor/gift/send", "receiverUserId=" + other.get("userId").getAsString() + "&giftId=1", mySign);
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), other.get("userId").getAsString(), null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, "资料");
        JobsTestSupport.click(findExact(page.getWindow().getDecorView(), "资料"));
        // The photos sit in tfl_user_info on the "资料" tab, below the fold, so the page is scrolled
        // until it shows.
        ViewGroup photos = (ViewGroup) scrollTo(page, v -> v.getId() == com.ralnonor.shiguang.R.id.tfl_user_info);
        assertEquals(2, photos.getChildCount());
        JobsTestSupport.click(findExact(page.getWindow().getDecorView(), "荣誉"));
        // On the "荣誉" tab, the gifts row is the parent of its "收到的礼物" title, and it must count and
        // show one gift.
        View gifts = (View) scrollTo(page, v -> v instanceof TextView && "收到的礼物".contentEquals(((TextView) v).getText())).getParent();
        assertEquals("1", ((TextView) gifts.findViewById(com.ralnonor.shiguang.R.id.tv_user_honor_count)).getText().toString());
        assertEquals(1, ((ViewGroup) gifts.findViewById(com.ralnonor.shiguang.R.id.ll_user_honor_container)).getChildCount());
    }

    @Test
    public void aPhotoAddedWhileTheirPageIsOpenShowsOnReturning() throws Exception {
        JsonObject me = signIn("13900000042", "Xena");
        JsonObject other = signIn("13900000043", "Xavi");
        useInApp(me);
        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), other.get("userId").getAsString(), null, false);
        // The screen is built by the test from the intent Jumper started, so its lifecycle can be
        // driven by hand.
        org.robolectric.android.controller.ActivityController<UserInfoActivity> shown = org.robolectric.Robolectric.buildActivity(UserInfoActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity page = shown.get();
        waitForText(page, "资料");
        JobsTestSupport.click(findExact(page.getWindow().getDecorView(), "资料"));
        // The photo is added after the page has loaded, so only a reload can show it.
        call("/api/self/info-detail/pic/add", "pic=http://pics/xavi1.png&isAvatar=false", other.get("signature").getAsString());
        // the user leaves the page and comes back to it, which reloads it
        shown.pause().stop().restart().start().resume();
        ViewGroup photos = (ViewGroup) scrollTo(page, v -> v.getId() == com.ralnonor.shiguang.R.id.tfl_user_info);
        assertEquals(1, photos.getChildCount());
    }

    @Test
    public void anAlreadyBlockedUsersPageMenuOffersUnblocking() throws Exception {
        JsonObject me = signIn("13900000028", "Vito");
        JsonObject other = signIn("13900000029", "Vroni");
        String otherId = other.get("userId").getAsString();
        // Vito blocks Vroni through the server first, so the menu must offer "取消拉黑" instead of
        // "拉黑".
        call("/api/blacklist/add", "userId=" + otherId, me.get("signature").getAsString());
        useInApp(me);

        Jumper.openUserInfo(RuntimeEnvironment.getApplication(), otherId, null, false);
        Activity page = waitForStart(UserInfoActivity.class);
        waitForText(page, "Vroni");
        JobsTestSupport.click(page.findViewById(com.ralnonor.shiguang.R.id.iv_bc_right_image));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobsTestSupport.await(() -> findExact(menu, "取消拉黑") != null, "no unblock entry");
        JobsTestSupport.click(findExact(menu, "取消拉黑"));
        JobsTestSupport.waitForToast("取消成功");
        // After the unblock, the server's blacklist for Vito must be empty.
        assertEquals(0, call("/api/blacklist/list", "page=0&count=20", me.get("signature").getAsString()).getAsJsonArray("data").size());
    }

    @Test
    public void anEmptiedNickIsNotSentAndTheOldOneStays() throws Exception {
        JsonObject me = signIn("13900000030", "Wanda");
        useInApp(me);

        Jumper.openUserInfoEditActivity(RuntimeEnvironment.getApplication());
        Activity edit = waitForStart(UserInfoEditActivity.class);
        waitForText(edit, "Wanda");
        // Waits for the own-profile refresh, so its answer cannot overwrite the nick later in this
        // test.
        awaitOwnProfileRefreshed("Wanda");
        JobsTestSupport.click(edit.findViewById(com.ralnonor.shiguang.R.id.tv_nick));
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(com.ralnonor.shiguang.R.id.et_input)).setText("");
        // The emptied nick is confirmed in the popup and then the profile is saved.
        JobsTestSupport.click(input.findViewById(com.ralnonor.shiguang.R.id.stv_input));
        JobsTestSupport.click(edit.findViewById(com.ralnonor.shiguang.R.id.tv_user_info_edit_save));
        // The save still toasts "保存成功", but the empty nick is not sent, so the server keeps Wanda.
        JobsTestSupport.waitForToast("保存成功");
        assertEquals("Wanda", call("/api/self/info-detail", "", me.get("signature").getAsString()).getAsJsonObject("data").getAsJsonObject("nick").get("nick").getAsString());
    }
}
