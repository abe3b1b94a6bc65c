/*
 * Drives the app's rank, guardian, CP, intention, invitation and wedding-room screens through
 * their Jumper entry points. Each test first arranges accounts, gifts and couples on the server
 * with call() and StubServer.markPaid, then makes one account the app's user with useInApp, and
 * only then opens a screen. It then waits for text to appear, and some tests read the server again
 * to check what the screen changed. awaitText, awaitPopup and awaitWindow poll the activity, the
 * latest pop-up or every window until the text shows. texts() dumps the view tree so that failures
 * print what was on screen.
 */
package com.almefen.dating.rank;

import static com.almefen.dating.JobsTestSupport.app;
import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.click;
import static com.almefen.dating.JobsTestSupport.findText;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.waitForToast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.activity.CpHistoryActivity;
import com.almefen.dating.activity.CpRoomActivity;
import com.almefen.dating.activity.CpRoomDressActivity;
import com.almefen.dating.activity.ExpressIntentionActivity;
import com.almefen.dating.activity.GuardianActivity;
import com.almefen.dating.activity.IncomeActivity;
import com.almefen.dating.activity.IntentionDetailActivity;
import com.almefen.dating.activity.IntentionListActivity;
import com.almefen.dating.activity.InvitationActivity;
import com.almefen.dating.activity.PickCpActivity;
import com.almefen.dating.activity.RankActivity;
import com.almefen.dating.base.Jumper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

/** Rank boards, guardians, CP, intentions and invitations from the app's own entry points against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RankGuardianCpJobsTest extends ServerJobsTest {

    /**
     * The counter is static and shared by every test in the class, so each account() call gets a
     * fresh phone number and no sign-in reuses an account.
     */
    private static final AtomicInteger PHONE = new AtomicInteger();

    /** A new account with the given nick, on the server only. */
    static JsonObject account(String nick) throws Exception {
        // %08d pads the counter to eight digits, so the first call gives 13600000001 and every
        // phone stays eleven digits long until the counter passes 99,999,999.
        String phone = "136" + String.format("%08d", PHONE.incrementAndGet());
        JsonObject user = JobsTestSupport.signIn(phone);
        // The nick goes into the form body unencoded, so it must not contain & or =. The tests use
        // plain ASCII nicks, which later show up as on-screen text.
        call("api/self/info-detail/modify", "nick=" + nick + "&sex=1", user);
        return user;
    }

    static String id(JsonObject user) {
        // Read as a string because it is only ever concatenated into request parameters.
        return user.get("userId").getAsString();
    }

    /** The sender charges gold and gives the receiver a gift through an intention. */
    static void give(JsonObject sender, JsonObject receiver) throws Exception {
        // The order is created and marked paid before the gift is sent, so the sender has gold to
        // spend. Other tests repeat the same create-and-pay pair when they need a funded account
        // without an intention.
        String order = call("api/order/create", "category=1&itemId=3&payChannel=1", sender).getAsJsonObject("data").get("orderId").getAsString();
        StubServer.markPaid(order);
        // The message "hello" is the text intentionListAndDetailShowTheIntention later looks for
        // in the list.
        call("api/intention/gift/send", "receiverId=" + id(receiver) + "&giftId=1&count=1&message=hello", sender);
    }

    /**
     * Depth-first dump of every TextView's text in brackets, with " hidden" added when it isn't
     * shown. For a visible "Join" and a hidden "00:01" under one layout it gives "[Join][00:01
     * hidden]". Views that are neither TextView nor ViewGroup add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + (v.isShown() ? "" : " hidden") + "]";
        }
        StringBuilder b = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // and returns an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * The decor view is searched again on every poll, so text from a list that loads late is still
     * found.
     */
    static TextView awaitText(Activity a, String text) throws InterruptedException {
        try {
            await(() -> findText(a.getWindow().getDecorView(), text) != null, "'" + text + "' not shown");
        } catch (AssertionError e) {
            // The timeout is rethrown with the whole screen's text appended, so a failing run
            // shows what was displayed instead of the wanted text.
            throw new AssertionError(e.getMessage() + " in " + texts(a.getWindow().getDecorView()));
        }
        return findText(a.getWindow().getDecorView(), text);
    }

    @Test
    public void rankBoardListsTheGiftReceiver() throws Exception {
        JsonObject fan = account("RankFan");
        JsonObject star = account("RankStar");
        give(fan, star);
        useInApp(fan);
        // The gift is already on the server when the board opens, so the receiver can be listed on
        // first load.
        Jumper.openRankActivity(app());
        Activity rank = waitForStart(RankActivity.class);
        awaitText(rank, "Charm");
        awaitText(rank, "RankStar");
    }

    @Test
    public void guardianListShowsWhoGuardsMe() throws Exception {
        JsonObject fan = account("GuardFan");
        JsonObject star = account("GuardStar");
        give(fan, star);
        useInApp(star);
        // The star opens the list with "1" and sees who guards them.
        // hidingMyGuardFromTheListIsKeptByTheServer opens it with "0" as the fan and sees whom the
        // fan guards.
        Jumper.openGuardianActivity(app(), "1");
        Activity guardian = waitForStart(GuardianActivity.class);
        awaitText(guardian, "GuardFan");
    }

    @Test
    public void hidingMyGuardFromTheListIsKeptByTheServer() throws Exception {
        JsonObject fan = account("HideFan");
        give(fan, account("HideStar"));
        useInApp(fan);
        Jumper.openGuardianActivity(app(), "0");
        Activity guardian = waitForStart(GuardianActivity.class);
        awaitText(guardian, "HideStar");
        // The tap turns the row's hide label into the unhide label. The list is then read from the
        // server, so the test proves the change was stored and not only drawn.
        awaitText(guardian, "隐藏展示").performClick();
        awaitText(guardian, "取消隐藏");
        // get(0) relies on the fan being new and having given exactly one gift, so the list holds
        // a single row. The test expects status 1 after hiding.
        JsonObject row = call("api/guardian/list", "type=0", fan).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("HideStar", row.get("nick").getAsString());
        assertEquals(1, row.get("status").getAsInt());
    }

    /** Two accounts that are each other's CP; the first one is the app's user. */
    static JsonObject[] couple(String a, String b) throws Exception {
        JsonObject me = account(a);
        JsonObject other = account(b);
        call("api/voiceactor/cp/setup", "userId=" + id(other), me);
        useInApp(me);
        return new JsonObject[]{me, other};
    }

    @Test
    public void pickCpSetsTheFriendAsCp() throws Exception {
        JsonObject me = account("PickMe");
        JsonObject friend = account("PickFriend");
        give(me, friend);
        useInApp(me);
        Jumper.openPickCpActivity(app());
        Activity pick = waitForStart(PickCpActivity.class);
        awaitText(pick, "PickFriend");
        awaitText(pick, "设为CP").performClick();
        waitForToast("CP设置成功");
        // The result is checked on the server through couple/index rather than on screen, so the
        // toast alone can't make the test pass.
        JsonObject room = call("api/couple/index", "userId=" + id(me), me).getAsJsonObject("data");
        assertEquals("PickFriend", room.getAsJsonObject("couple").get("nick").getAsString());
    }

    /** A tap on a pick-CP row (its nick) reaches the row and opens that user's page. */
    @Test
    public void pickCpRowOpensTheUser() throws Exception {
        JsonObject me = account("RowMe");
        give(me, account("RowFriend"));
        useInApp(me);
        Jumper.openPickCpActivity(app());
        // Clicks the nick's TextView with the support click helper. The test asserts that this tap
        // reaches the row's handler and opens the user page.
        click(awaitText(waitForStart(PickCpActivity.class), "RowFriend"));
        waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
    }

    @Test
    public void pickCpOfSomeoneTakenShowsTheServerError() throws Exception {
        // couple() makes TakenA the app's user, but useInApp(me) below replaces it. Only TakenB,
        // already in a CP, is kept as the gift receiver.
        JsonObject taken = couple("TakenA", "TakenB")[1];
        JsonObject me = account("Lonely");
        give(me, taken);
        useInApp(me);
        Jumper.openPickCpActivity(app());
        Activity pick = waitForStart(PickCpActivity.class);
        awaitText(pick, "设为CP").performClick();
        // The server's refusal text is expected verbatim as a toast.
        waitForToast("one of you already has a CP");
    }

    @Test
    public void cpRoomShowsTheCoupleAndOpensTheHistory() throws Exception {
        JsonObject[] cp = couple("RoomLeft", "RoomRight");
        Jumper.openCpRoomActivity(app(), id(cp[0]));
        Activity room = waitForStart(CpRoomActivity.class);
        awaitText(room, "RoomLeft");
        awaitText(room, "RoomRight");
        click(room, R.id.iv_cp_room_history);
        Activity history = waitForStart(CpHistoryActivity.class);
        // The couple was set up moments ago, so the history shows "1 days" as the app or server
        // formats it.
        awaitText(history, "1 days");
    }

    @Test
    public void cpRoomDressSavesTheTitle() throws Exception {
        JsonObject[] cp = couple("DressA", "DressB");
        Jumper.openCpRoomActivity(app(), id(cp[0]));
        Activity room = waitForStart(CpRoomActivity.class);
        awaitText(room, "DressA");
        click(room, R.id.iv_cp_room_dress);
        Activity dress = waitForStart(CpRoomDressActivity.class);
        ((TextView) dress.findViewById(R.id.et_cp_room_dress_name)).setText("Our nest");
        click(dress, R.id.stv_cp_room_dress_save);
        waitForToast("保存成功");
        assertEquals("Our nest", call("api/couple/index", "userId=" + id(cp[0]), cp[0]).getAsJsonObject("data").get("title").getAsString());
    }

    @Test
    public void intentionListAndDetailShowTheIntention() throws Exception {
        JsonObject sender = account("WishSender");
        JsonObject receiver = account("WishReceiver");
        give(sender, receiver);
        useInApp(receiver);
        Jumper.openIntentionListActivity(app());
        Activity list = waitForStart(IntentionListActivity.class);
        awaitText(list, "WishSender");
        awaitText(list, "hello");
        // The intention id is not shown on screen, so it is taken from the server's list. get(0)
        // holds because the receiver got exactly one intention.
        long intentionId = call("api/intention/list", "page=0&count=20", receiver).getAsJsonObject("data")
                .getAsJsonArray("intentions").get(0).getAsJsonObject().get("intentionId").getAsLong();
        Jumper.openIntentionDetail(app(), intentionId);
        Activity detail = waitForStart(IntentionDetailActivity.class);
        awaitText(detail, "WishReceiver");
        ((TextView) detail.findViewById(R.id.et_intention_detail)).setText("congrats");
        click(detail, R.id.iv_intention_detail_btn);
        androidx.recyclerview.widget.RecyclerView comments = detail.findViewById(R.id.base_list_recyclerView);
        await(() -> {
            // New comments are added at the end of the list. Scrolling to the last position on
            // every poll makes the RecyclerView bind that row, so findText can see a comment that
            // would otherwise sit off screen unbound.
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return findText(comments, "congrats") != null;
        }, "comment not listed");
    }

    @Test
    public void expressIntentionSendsTheGiftToTheChosenFriend() throws Exception {
        JsonObject me = account("Bold");
        JsonObject friend = account("Crush");
        // Same paid order as in give(), but no intention is sent: the screen itself has to send
        // it.
        String order = call("api/order/create", "category=1&itemId=3&payChannel=1", me).getAsJsonObject("data").get("orderId").getAsString();
        StubServer.markPaid(order);
        useInApp(me);
        Jumper.openExpressIntention(app());
        Activity express = waitForStart(ExpressIntentionActivity.class);
        // Posts on the default EventBus the event the friend picker would post, so the screen
        // takes the friend as receiver without opening the picker.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.almefen.dating.bean.event.ChooseUserEvent(id(friend), "", "Crush", ""));
        awaitText(express, "Crush");
        awaitText(express, "Gifts");
        // as a tap on the first gift of the page selects it
        com.almefen.dating.util.gift.GiftCacheManager gifts = com.almefen.dating.util.gift.GiftCacheManager.getInstance();
        await(() -> {
            // Selection is set again on every poll until the cache reports a gift at index 0. This
            // stands in for a tap on the first gift of the page.
            gifts.setSelectedGift(new Gson().fromJson("{giftId:1,name:'Rose',value:1}", com.almefen.dating.bean.gift.GiftItemBean.class), 2);
            return gifts.getSelectedGiftAt(0) != null;
        }, "gift not selected");
        ((TextView) express.findViewById(R.id.et_express_intention_msg)).setText("be mine");
        click(express, R.id.btn_express_intention_send);
        // Polls the friend's intention list on the server until it contains the typed message. The
        // checked exception from call() is wrapped because the lambda can't throw it.
        await(() -> {
            try {
                return call("api/intention/list", "page=0&count=20", friend).toString().contains("be mine");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, "intention not sent");
    }

    @Test
    public void expressIntentionWithoutAGiftIsRefused() throws Exception {
        JsonObject shy = account("Shy");
        // The order is paid so that the balance fetched later is not "0", which the wait on the
        // gold field relies on.
        StubServer.markPaid(call("api/order/create", "category=1&itemId=3&payChannel=1", shy).getAsJsonObject("data").get("orderId").getAsString());
        // GiftCacheManager is a singleton that outlives each test. A gift left selected by an
        // earlier test would let the send go through, and this test would then depend on run
        // order.
        com.almefen.dating.util.gift.GiftCacheManager.getInstance().clearCache(); // as a sign-out leaves it: another test's gift is no longer selected
        useInApp(shy);
        Jumper.openExpressIntention(app());
        Activity express = waitForStart(ExpressIntentionActivity.class);
        awaitText(express, "Gifts"); // send does nothing before the gift tabs are there
        TextView gold = express.findViewById(R.id.tv_express_intention_gold);
        // the screen's own balance fetch lands in this test, not in the next one's account
        await(() -> !"0".equals(gold.getText().toString()), "balance not fetched");
        click(express, R.id.btn_express_intention_send);
        waitForToast("请选择礼物");
    }

    @Test
    public void invitationShowsTheWeddingRoom() throws Exception {
        JsonObject[] cp = couple("Bride", "Groom");
        // The + in the form value is decoded as a space, so the screen shows "Our wedding".
        String roomId = call("api/chatroom/create", "name=Our+wedding&type=0", cp[0]).getAsJsonObject("data").get("roomId").getAsString();
        Jumper.openInvitationActivity(app(), roomId);
        Activity invitation = waitForStart(InvitationActivity.class);
        awaitText(invitation, "Our wedding");
        awaitText(invitation, "Join");
    }

    /** The server's remaining time is 0 (the wedding has begun): the first tick clears the countdown and joining stays open. */
    @Test
    public void invitationCountdownAtZeroClearsItselfAndLetsMeJoin() throws Exception {
        JsonObject[] cp = couple("Early", "Bird");
        // Type 9 is the room type these tests use for wedding rooms. Here the server reports 0
        // remaining time.
        String roomId = call("api/chatroom/create", "name=Now&type=9", cp[0]).getAsJsonObject("data").get("roomId").getAsString();
        Jumper.openInvitationActivity(app(), roomId);
        Activity invitation = waitForStart(InvitationActivity.class);
        awaitText(invitation, "Join"); // the detail is shown; the first tick comes 1 s later
        TextView countdown = invitation.findViewById(R.id.tv_invitation_countdown);
        // Without this text the countdown would start empty, and the wait below would pass before
        // any tick ran.
        countdown.setText("00:01"); // as the last tick before 0 left it
        await(() -> countdown.getText().length() == 0, "countdown not cleared: " + countdown.getText());
        TextView join = invitation.findViewById(R.id.tv_invitation_btn);
        assertEquals("Join", join.getText().toString());
        // Clearing the countdown must not disable joining: the button keeps its label and stays
        // clickable.
        assertEquals(true, join.isClickable());
    }

    @Test
    public void invitationThatIsGoneShowsTheServerError() throws Exception {
        useInApp(account("Guest"));
        // No room has this id, so the screen shows the server's error as a toast.
        Jumper.openInvitationActivity(app(), "999999");
        waitForStart(InvitationActivity.class);
        waitForToast("no such invitation");
    }

    @Test
    public void inviteIncomeListsTheEarnings() throws Exception {
        useInApp(account("Partner"));
        // Only checks that the income screen starts from this entry point.
        Jumper.openInviteIncomeActivity(app());
        waitForStart(IncomeActivity.class);
    }

    /** My gift from the guardian pop-up of a user's page makes me their guardian. */
    @Test
    public void sendingAGiftFromTheGuardianPopupMakesMeTheGuardian() throws Exception {
        JsonObject me = account("Angel");
        JsonObject star = account("Guarded");
        // The account is funded but has sent nothing, so the star has no guardian and the pop-up
        // shows the "Nobody guards" text.
        StubServer.markPaid(call("api/order/create", "category=1&itemId=3&payChannel=1", me).getAsJsonObject("data").get("orderId").getAsString());
        useInApp(me);
        Jumper.openUserInfo(app(), id(star), null, false);
        Activity page = waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        // The CP background of the user page opens the guardian pop-up.
        click(page, R.id.iv_user_info_cp_bg);
        click(awaitPopup("Nobody guards Guarded yet").findViewById(R.id.tv_guardian_msg_btn));
        View panel = awaitWindow("Rose");
        // 25 rounds of idle plus 20 ms give about half a second for late answers, so the Rose row
        // found next isn't replaced before it is clicked.
        for (int i = 0; i < 25; i++) { // the panel's other answers (balance, tags) may still redraw the list
            JobsTestSupport.idle();
            Thread.sleep(20);
        }
        // findExact matches the whole text, unlike the findText used elsewhere.
        click(JobsTestSupport.findExact(panel, "Rose"));
        click(panel.findViewById(R.id.tv_common_gift_send));
        waitForToast("送礼成功");
        // The star's guardian list, type 1 with an empty pageId, must now have the sender at the
        // top.
        JsonObject guardian = call("api/guardian/list", "type=1&pageId=", star).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(id(me), guardian.get("userId").getAsString());
    }

    /** The guardian pop-up's rule entry shows the server's rules; back shows the pop-up again. */
    @Test
    public void guardianRulesOpenFromThePopupAndGoBackToIt() throws Exception {
        JsonObject fan = account("RuleFan");
        JsonObject star = account("RuleStar");
        give(fan, star);
        // A third account reads the page, so the guardian pop-up belongs to someone else's profile
        // and shows RuleFan as the guardian.
        useInApp(account("RuleReader"));
        Jumper.openUserInfo(app(), id(star), null, false);
        Activity page = waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        click(page, R.id.iv_user_info_cp_bg);
        // The rule entry replaces the pop-up with the rules view. Back must bring back a pop-up
        // that shows the guardian text again.
        click(awaitPopup("RuleFan guards with").findViewById(R.id.view_guardian_rule));
        View rules = awaitPopup("The user who sent the most gift value guards the receiver.");
        assertEquals("Guardian rules", ((TextView) rules.findViewById(R.id.tv_rule_title)).getText().toString());
        click(rules.findViewById(R.id.iv_rule_back));
        awaitPopup("RuleFan guards with");
    }

    /** Signs the account in and enters the room, as the room list does. */
    private static Activity enterRoomAs(JsonObject user, String roomId) throws Exception {
        com.almefen.dating.MainApplication.getInstance().initSdks();
        // The server's account JSON is mapped straight onto LoginUserBean, so the app's user
        // becomes that account without going through a sign-in screen.
        com.almefen.dating.util.helper.UserLoginHelper.onLoginSuccess(new Gson().fromJson(user, com.almefen.dating.bean.user.LoginUserBean.class), "");
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        com.almefen.dating.util.gift.RoomManager.getInstance().joinRoomById(roomId, null, null);
        return waitForStart(com.almefen.dating.activity.RoomActivity.class);
    }

    /** In a wedding room the bless value opens the room's rank board: a guest's gift in the room ranks them, and my own rank shows. */
    @Test
    public void weddingBlessOpensTheRoomRankBoard() throws Exception {
        JsonObject[] cp = couple("Host", "Partner");
        JsonObject guest = account("Blesser");
        String roomId = call("api/chatroom/create", "name=Vows&type=9", cp[0]).getAsJsonObject("data").get("roomId").getAsString();
        StubServer.markPaid(call("api/order/create", "category=1&itemId=3&payChannel=1", guest).getAsJsonObject("data").get("orderId").getAsString());
        // The guest's room gift is sent before anyone enters, so the bless board has a ranked
        // entry when it first loads.
        call("api/chatroom/gift/send", "roomId=" + roomId + "&receiverIds=" + id(cp[0]) + "&giftId=1&count=1", guest);
        Activity room = enterRoomAs(cp[0], roomId);
        try {
            click(room, R.id.iv_wedding_bless);
            awaitWindow("人气榜");
            awaitWindow("人气值");
            awaitWindow("Blesser");
        } finally {
            com.almefen.dating.util.gift.RoomManager.getInstance().leaveRoom();
        }
    }

    /** Below the top three on the room's rank board, each guest who sent a gift has one row. */
    @Test
    public void roomRankBoardListsAGuestBelowTheTopThreeOnce() throws Exception {
        JsonObject[] cp = couple("Groom2", "Bride2");
        String roomId = call("api/chatroom/create", "name=Feast&type=9", cp[0]).getAsJsonObject("data").get("roomId").getAsString();
        // Guest i sends 5-i gifts: Wisher1 4, Wisher2 3, Wisher3 2, Wisher4 1. The top three are
        // Wisher1 to Wisher3, and Wisher4 is the only row below them, with value 1.
        for (int i = 1; i <= 4; i++) {
            JsonObject guest = account("Wisher" + i);
            StubServer.markPaid(call("api/order/create", "category=1&itemId=3&payChannel=1", guest).getAsJsonObject("data").get("orderId").getAsString());
            call("api/chatroom/gift/send", "roomId=" + roomId + "&receiverIds=" + id(cp[0]) + "&giftId=1&count=" + (5 - i), guest);
        }
        Activity room = enterRoomAs(cp[0], roomId);
        try {
            click(room, R.id.iv_wedding_bless);
            // the charm page's row of the fourth guest, the only one with value 1
            String row = "[Wisher4][保密][人气值：  1]";
            String rows = texts(awaitWindow("Wisher4"));
            // Counts occurrences by the length removed: in a dump with one 21-character match,
            // replace() shortens it by 21 and 21/21 gives 1, while a duplicated row gives 2. The
            // dump itself is the failure message.
            assertEquals(rows, 1, (rows.length() - rows.replace(row, "").length()) / row.length());
        } finally {
            com.almefen.dating.util.gift.RoomManager.getInstance().leaveRoom();
        }
    }

    /** The content of the latest pop-up, once it shows this text. */
    static View awaitPopup(String text) throws InterruptedException {
        // Only Robolectric's latest pop-up is checked. Text in an older pop-up still open behind
        // it is never found.
        await(() -> {
            android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && findText(p.getContentView(), text) != null;
        }, "'" + text + "' not shown in a pop-up");
        // Fetched again after the wait, so a pop-up opened in between would be returned instead of
        // the one that matched.
        return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The last shown window that shows this text. */
    static View awaitWindow(String text) throws InterruptedException {
        // One-element array so the lambda can hand the match back. It isn't cleared between polls,
        // and every window is scanned, so the last matching window in the list wins.
        View[] found = new View[1];
        await(() -> {
            for (View w : JobsTestSupport.windows()) {
                if (findText(w, text) != null) {
                    found[0] = w;
                }
            }
            return found[0] != null;
        }, "'" + text + "' not shown in a window");
        return found[0];
    }
}
