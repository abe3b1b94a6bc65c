/*
 * Drives the app's gift, mall, my-goods and VIP screens under Robolectric against a local server,
 * and checks each outcome both on screen and by querying the server. Each test makes fresh
 * accounts through signIn, whose shared counter keeps phone numbers distinct, and sets up gold,
 * follows, rooms or tweets with direct signed API calls. Gold comes from charge, which creates an
 * order and then marks it paid on the server. Most tests call useInApp, open a screen through
 * Jumper and take the started activity from waitForStart. The room tests instead log in through
 * UserLoginHelper, join through RoomManager and leave the room before they end. Small helpers find
 * the visible pager page, the enclosing list row, the latest pop-up and the gift panel window.
 */
package com.almefen.dating.gifts;

import static com.almefen.dating.JobsTestSupport.app;
import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.findExact;
import static com.almefen.dating.JobsTestSupport.sign;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.waitForToast;
import static com.almefen.dating.JobsTestSupport.windows;
import static com.almefen.dating.JobsTestSupport.click;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.GiftListActivity;
import com.almefen.dating.activity.ImChatActivity;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.activity.TweetDetailActivity;
import com.almefen.dating.activity.MallActivity;
import com.almefen.dating.activity.MyGoodsActivity;
import com.almefen.dating.activity.SendGoodsActivity;
import com.almefen.dating.activity.VipCenterActivity;
import com.almefen.dating.activity.VipPrivilegeActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import server.StubServer;

/** Gifts, the mall and my goods, and the VIP centre, opened as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftsGoodsVipJobsTest extends ServerJobsTest {

    /**
     * Shared by every signIn call in the run, so each new account gets a phone number no earlier
     * test has used.
     */
    private static final AtomicInteger PHONE = new AtomicInteger();

    /**
     * Makes a signed call as the given user and returns only the "data" member of the reply, which
     * callers read as an object or an array depending on the endpoint.
     */
    private static JsonElement data(String path, String query, JsonObject user) throws Exception {
        return call(path, query, sign(user)).get("data");
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** A new account signed in with the captcha the server sent; returns the login data. */
    private static JsonObject signIn(String nick) throws Exception {
        // Pads the counter to eight digits after the "137" prefix, giving an eleven-digit number;
        // the first call yields "13700000001", the second "13700000002".
        String phone = "137" + String.format("%08d", PHONE.incrementAndGet());
        JsonObject user = JobsTestSupport.signIn(phone);
        // Sets the nick that later tests search for on screen, such as "Faye" in the friend list
        // or "Sia" on a seat, and sets sex to 1.
        call("/api/self/info-detail/modify", "nick=" + nick + "&sex=1", sign(user));
        return user;
    }

    /** Charges gold through an order that the test itself marks paid. */
    private static void charge(JsonObject user) throws Exception {
        // Creates a category-1 order for item 3 and takes its orderId; the gold this adds is
        // whatever the server grants for that item, so tests compare balances before and after
        // rather than relying on a fixed amount.
        String order = data("/api/order/create", "category=1&itemId=3&payChannel=1", user).getAsJsonObject().get("orderId").getAsString();
        // Completes the order on the server side without any payment flow; markPaid must return
        // true, otherwise the test fails here instead of later on a confusing balance.
        assertTrue(StubServer.markPaid(order));
    }

    private static long gold(JsonObject user) throws Exception {
        return data("/api/self/my/gold", "", user).getAsJsonObject().get("count").getAsLong();
    }

    private static long diamonds(JsonObject user) throws Exception {
        return data("/api/self/diamond", "", user).getAsJsonObject().getAsJsonObject("diamond").get("count").getAsLong();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The purchase page the VIP centre's pager shows now (the other channel's page lies beside it). */
    private static View currentPage(Activity vip) {
        // The pager keeps the neighbouring channel's page laid out beside the current one, so the
        // current page is the child whose left edge equals the pager's horizontal scroll offset.
        ViewGroup pager = vip.findViewById(R.id.vp_vip_center);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // When no child lines up, for example mid-scroll or before layout, this returns an empty
        // View with no children, so a polling caller's search finds nothing and the caller keeps
        // waiting.
        return new View(vip);
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    private static View row(View v) {
        // Requires the view to lie inside a RecyclerView: the walk climbs parents until the parent
        // is the list, and a view outside any list would climb past the window root and fail on
        // the cast.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the confirm button of the message pop-up that shows last. */
    private static void confirmPopup() throws InterruptedException {
        // Polls until the application has shown a pop-up, then reads the latest one; an older
        // pop-up still reported as latest would be clicked instead.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "no pop-up shown");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_base_dialog_positive).performClick();
    }

    /** The gift panel as a user's page shows it: pick a gift, send it. */
    private static void sendGiftFromPanel(Activity host, String receiverId, String gift) throws InterruptedException {
        // Shows the panel in the send-to-someone mode with the receiver's id, hosted by whatever
        // FragmentActivity the caller passes, since only its fragment manager is needed.
        CommonGiftDialog dialog = CommonGiftDialog.newInstance(ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE, receiverId, null);
        dialog.show(((FragmentActivity) host).getSupportFragmentManager(), "gift");
        sendFromShownPanel(gift);
    }

    /** The gift panel shown last (a window with a send button) once it lists the gift. */
    private static View giftPanel(String gift) throws InterruptedException {
        View[] panel = new View[1];
        await(() -> {
            for (View w : windows()) {
                // A window counts only if it has the send button and also lists the gift by its
                // exact text; later matching windows overwrite earlier ones, so the last one in
                // windows() wins.
                if (w.findViewById(R.id.tv_common_gift_send) != null && findExact(w, gift) != null) {
                    panel[0] = w;
                }
            }
            return panel[0] != null;
        }, "gift " + gift + " not listed");
        for (int i = 0; i < 25; i++) { // the panel's other answers (balance, tags) may still redraw the list
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // The loop above gives about 500 ms (25 rounds of 20 ms) of real and looper time before
        // the panel is used, so a late redraw does not replace the row about to be clicked.
        return panel[0];
    }

    /** In the shown gift panel: pick the gift, send it. */
    private static void sendFromShownPanel(String gift) throws InterruptedException {
        View panel = giftPanel(gift);
        // Clicks the gift's cl_gift_root inside its list row, not the text view itself, since the
        // row's root is the view that selects the gift.
        row(findExact(panel, gift)).findViewById(R.id.cl_gift_root).performClick();
        // Runs the selection's posted work before the send click, so the send goes out with this
        // gift chosen.
        shadowOf(getMainLooper()).idle();
        panel.findViewById(R.id.tv_common_gift_send).performClick();
    }

    @Test
    public void sendingAGiftToAUserMovesItsValueFromGoldToTheirDiamonds() throws Exception {
        JsonObject me = signIn("Gina");
        JsonObject peer = signIn("Paul");
        charge(me);
        // Read after charge and before the app sends anything, so the assertion below measures
        // only the gift.
        long before = gold(me);
        useInApp(me);
        Jumper.openMall(app());
        sendGiftFromPanel(waitForStart(MallActivity.class), id(peer), "Cake");
        waitForToast("送礼成功");
        // The same 52 leaving the sender's gold and reaching the receiver's diamonds means the
        // test requires a one-for-one move for one Cake.
        assertEquals(before - 52, gold(me));
        assertEquals(52, diamonds(peer));
    }

    @Test
    public void aGiftWithoutEnoughGoldShowsTheServersRefusalAndMovesNothing() throws Exception {
        JsonObject me = signIn("Nora");
        JsonObject peer = signIn("Otto");
        useInApp(me);
        Jumper.openMall(app());
        // No charge here, so the new account has no gold and the server must refuse the Rose.
        sendGiftFromPanel(waitForStart(MallActivity.class), id(peer), "Rose");
        waitForToast("not enough gold");
        // Only the receiver is checked: zero diamonds proves nothing arrived.
        assertEquals(0, diamonds(peer));
    }

    @Test
    public void aUsersReceivedGiftsListShowsWhatTheyWereSent() throws Exception {
        JsonObject me = signIn("Rita");
        JsonObject fan = signIn("Finn");
        charge(fan);
        // Sends the gift through the API, not the app, so only the receiving side's list screen is
        // under test; count=3 is what the row and the total below must show.
        call("/api/voiceactor/gift/send", "receiverUserId=" + id(me) + "&giftId=2&count=3&isPrivate=0&fromPack=0", sign(fan));
        useInApp(me);
        Jumper.openUserGiftListActivity(app(), id(me), EGiftListType.TYPE_RECEIVED_GIFTS);
        Activity list = waitForStart(GiftListActivity.class);
        await(() -> findExact(root(list), "Heart") != null, "received gift not listed");
        // The row holding "Heart" shows the quantity of that gift, "×3" for count=3.
        assertEquals("×3", ((TextView) row(findExact(root(list), "Heart")).findViewById(R.id.tv_gift_value)).getText().toString());
        // The screen-wide counter equals 3 because this account received nothing else.
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_gift_count)).getText().toString());
    }

    @Test
    public void goodsWithoutEnoughGoldShowTheServersRefusalAndAreNotOwned() throws Exception {
        JsonObject me = signIn("Pia");
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> findExact(root(mall), "Frame") != null, "mall goods not listed");
        // Clicking the whole row opens the item's purchase options, which appear asynchronously,
        // hence the wait for the button.
        row(findExact(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_purchase_btn).isShown(), "purchase options not shown");
        mall.findViewById(R.id.tv_mall_purchase_btn).performClick();
        // The purchase needs a second confirmation in a pop-up; without it no request reaches the
        // server.
        confirmPopup();
        waitForToast("not enough gold");
        // Querying the owned goods directly shows the refused purchase left the account with an
        // empty list.
        assertEquals(0, data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().size());
    }

    @Test
    public void buyingGoodsInTheMallChargesGoldAndAddsThemToMyGoods() throws Exception {
        JsonObject me = signIn("Mia");
        charge(me);
        long before = gold(me);
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> findExact(root(mall), "Frame") != null, "mall goods not listed");
        row(findExact(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_purchase_btn).isShown(), "purchase options not shown");
        mall.findViewById(R.id.tv_mall_purchase_btn).performClick();
        confirmPopup();
        waitForToast("购买成功");
        // A Frame is expected to cost exactly 100 gold; the owned list's first entry must then be
        // that Frame, since the account owned nothing before.
        assertEquals(before - 100, gold(me));
        assertEquals("Frame", data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void myGoodsWearsAnItemAndTakesItOff() throws Exception {
        JsonObject me = signIn("Wen");
        charge(me);
        // Buys item d1-7 through the API, so the first entry in my goods is that purchase and the
        // screen starts with a "Use" button.
        call("/api/dress/buy", "skuId=d1-7", sign(me));
        useInApp(me);
        Jumper.openMyGoods(app());
        Activity mine = waitForStart(MyGoodsActivity.class);
        await(() -> findExact(root(mine), "Use") != null, "my goods not listed");
        findExact(root(mine), "Use").performClick();
        await(() -> findExact(root(mine), "Take off") != null, "not worn");
        // The on-screen label alone is not enough; the server's isSelect flag on the same entry
        // must also have turned true.
        assertTrue(data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("isSelect").getAsBoolean());
        findExact(root(mine), "Take off").performClick();
        await(() -> findExact(root(mine), "Use") != null, "not taken off");
        assertFalse(data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("isSelect").getAsBoolean());
    }

    @Test
    public void goodsSentToAFriendAreTheirsAndPaidByMe() throws Exception {
        JsonObject me = signIn("Sam");
        JsonObject friend = signIn("Faye");
        // Follows are made in both directions so Faye counts as a friend and appears on the send
        // screen.
        call("/api/voiceactor/follow", "userId=" + id(friend) + "&type=follow", sign(me));
        call("/api/voiceactor/follow", "userId=" + id(me) + "&type=follow", sign(friend));
        charge(me);
        long before = gold(me);
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> findExact(root(mall), "Frame") != null, "mall goods not listed");
        row(findExact(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_send_btn).isShown(), "send button not shown");
        mall.findViewById(R.id.tv_mall_send_btn).performClick();
        Activity send = waitForStart(SendGoodsActivity.class);
        await(() -> findExact(root(send), "Faye") != null, "friend not listed");
        // Presses the action button in Faye's row of the send list, then confirms in the pop-up.
        row(findExact(root(send), "Faye")).findViewById(R.id.tv_relation_btn).performClick();
        confirmPopup();
        // The send screen finishing is the sign that the send completed, as this path has no toast
        // to wait for.
        await(() -> send.isFinishing(), "send screen not closed");
        assertEquals(before - 100, gold(me));
        // The item is paid by the sender, whose gold falls by 100, but is owned by the friend,
        // whose first owned entry is Frame.
        assertEquals("Frame", data("/api/dress/mine", "page=0&count=20&category=0", friend).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void vipPurchaseGoesToThePaymentStandInWhichLeavesItUnpaid() throws Exception {
        JsonObject me = signIn("Vic");
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> findExact(root(vip), "立即开通") != null && findExact(currentPage(vip), "30天VIP") != null, "VIP centre not shown");
        // The plan is searched only on the visible pager page, since the neighbouring channel's
        // page also holds a plan with the same text.
        row(findExact(currentPage(vip), "30天VIP")).performClick();
        // Lets the plan selection settle before the purchase button is pressed.
        shadowOf(getMainLooper()).idle();
        findExact(root(vip), "立即开通").performClick();
        // The app's payment step ends in the failure toast the test waits for, so no order is
        // paid.
        waitForToast("支付失败");
        // The server still reports vip false, confirming the failed payment left the account
        // without VIP.
        assertFalse(data("/api/uvip/detail", "", me).getAsJsonObject().get("vip").getAsBoolean());
    }

    @Test
    public void aPaidVipOrderShowsTheRenewalAndItsDays() throws Exception {
        JsonObject me = signIn("Ada");
        // A category-0 order for item 1, marked paid, makes the account VIP before the app starts,
        // so the centre opens in its renewal state.
        String order = data("/api/order/create", "category=0&itemId=1&payChannel=1", me).getAsJsonObject().get("orderId").getAsString();
        assertTrue(StubServer.markPaid(order));
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> findExact(root(vip), "立即续费") != null, "VIP state not shown");
        // Only the suffix is checked, so the text passes whatever day count precedes it.
        assertTrue(((TextView) vip.findViewById(R.id.tv_vip_desc)).getText().toString().endsWith("天后到期"));
    }

    @Test
    public void aVipTurnsAPrivilegeSwitchOnFromTheSettings() throws Exception {
        JsonObject me = signIn("Ivy");
        String order = data("/api/order/create", "category=0&itemId=1&payChannel=1", me).getAsJsonObject().get("orderId").getAsString();
        assertTrue(StubServer.markPaid(order));
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> findExact(root(vip), "立即续费") != null, "VIP state not shown");
        vip.findViewById(R.id.tv_vip_setting).performClick();
        Activity settings = waitForStart(VipPrivilegeActivity.class);
        await(() -> findExact(root(settings), "hideVisit") != null, "switches not listed");
        ((CompoundButton) row(findExact(root(settings), "hideVisit")).findViewById(R.id.sb_vip_privilege)).performClick();
        // Polls the server's privilege list until the entry titled hideVisit reports switchOn
        // true; a missing entry counts as not yet saved.
        await(() -> {
            try {
                for (JsonElement p : data("/api/uvip/detail", "", me).getAsJsonObject().getAsJsonArray("list")) {
                    if ("hideVisit".equals(p.getAsJsonObject().get("title").getAsString())) {
                        return p.getAsJsonObject().get("switchOn").getAsBoolean();
                    }
                }
                return false;
            } catch (Exception e) {
                // The await predicate cannot throw checked exceptions, so the call's exception is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }, "switch not saved");
    }

    @Test
    public void withoutVipAPrivilegeSwitchStaysOff() throws Exception {
        JsonObject me = signIn("Ned");
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> findExact(root(vip), "立即开通") != null, "VIP centre not shown");
        vip.findViewById(R.id.tv_vip_setting).performClick();
        Activity settings = waitForStart(VipPrivilegeActivity.class);
        await(() -> findExact(root(settings), "hideVisit") != null, "switches not listed");
        CompoundButton sw = row(findExact(root(settings), "hideVisit")).findViewById(R.id.sb_vip_privilege);
        // The account has no VIP, so after the click and a looper idle the switch must still read
        // unchecked.
        sw.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sw.isChecked());
    }

    @Test
    public void aGiftFromTheChatsGiftEntryReachesThePeer() throws Exception {
        JsonObject me = signIn("Cleo");
        JsonObject peer = signIn("Dan");
        charge(me);
        useInApp(me);
        Jumper.openChatActivity(app(), id(peer), false, "Peer");
        Activity chat = waitForStart(ImChatActivity.class);
        await(() -> findExact(root(chat), "Dan") != null, "chat not loaded"); // the server's check names the peer
        click(chat, R.id.iv_input_gift);
        sendFromShownPanel("Cake");
        waitForToast("送礼成功");
        assertEquals(52, diamonds(peer));
    }

    /** Signs the app in as me, as the app does (the room's engines start), enters the room and opens its gift button's panel. */
    private static View roomGiftPanel(JsonObject me, String room) throws Exception {
        // Parses the login reply into a LoginUserBean and hands it to the app's login path, which
        // is required before joining a room.
        UserLoginHelper.onLoginSuccess(new Gson().fromJson(me, LoginUserBean.class), null);
        // Grants audio recording to the app before joining, so a permission prompt does not
        // interrupt the room's start.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Joins by room id with no extra arguments, then opens the panel from the room's own gift
        // button, which lists Cake.
        RoomManager.getInstance().joinRoomById(room, null, null);
        click(waitForStart(RoomActivity.class), R.id.iv_room_send_gift_btn);
        return giftPanel("Cake");
    }

    /**
     * Holds the created room's id and the three accounts that take part in it.
     */
    private record Room(String id, JsonObject owner, JsonObject guest, JsonObject me) {
    }

    /** A room of Olga's where Sia sits on seat 1 (the second); I (Ray) have gold. */
    private static Room roomWithSeatedGuest() throws Exception {
        // Starts the app's SDKs before any account exists, since the room tests enter a room that
        // uses them.
        MainApplication.getInstance().initSdks();
        JsonObject owner = signIn("Olga");
        JsonObject guest = signIn("Sia");
        JsonObject me = signIn("Ray");
        charge(me);
        String room = data("/api/chatroom/create", "name=Gifts&type=0", owner).getAsJsonObject().get("roomId").getAsString();
        call("/api/chatroom/join", "roomId=" + room, sign(guest));
        // Seat id 1 is the second seat, and the room tests look for the guest's nick on child 1 of
        // the seat list.
        call("/api/chatroom/seat/up", "roomId=" + room + "&seatId=1", sign(guest));
        return new Room(room, owner, guest, me);
    }

    @Test
    public void aGiftFromTheRoomsGiftButtonReachesTheSeatedUserPicked() throws Exception {
        Room r = roomWithSeatedGuest();
        View panel = roomGiftPanel(r.me(), r.id());
        // Waits until the panel offers the guest's seat as a receiver, then selects it before
        // sending.
        await(() -> findExact(panel, "2麦") != null, "seated user not offered");
        click(findExact(panel, "2麦"));
        sendFromShownPanel("Cake");
        waitForToast("送礼成功");
        assertEquals(52, diamonds(r.guest()));
        // The owner, who was not picked, receives nothing, so the 52 went only to the seated
        // guest.
        assertEquals(0, diamonds(r.owner()));
        // the server's notice in the room's IM group: the room's latest-gift row names the gift
        await(() -> windows().stream().anyMatch(w -> findExact(w, "Cake ×1") != null), "the room does not show the gift");
        // Leaves the room so a later test does not start inside it.
        RoomManager.getInstance().leaveRoom();
    }

    @Test
    public void aRoomGiftIsAnimatedInTheOwnersOwnRoom() throws Exception {
        Room r = roomWithSeatedGuest();
        UserLoginHelper.onLoginSuccess(new Gson().fromJson(r.owner(), LoginUserBean.class), null);
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RoomManager.getInstance().joinRoomById(r.id(), null, null);
        View room = root(waitForStart(RoomActivity.class));
        // The owner's seat list must show all eight seats, with Sia on the second, before the gift
        // is sent; otherwise the animation has no target seat.
        await(() -> room.findViewById(R.id.rv_room_seat) instanceof ViewGroup seats && seats.getChildCount() == 8
                && findExact(seats.getChildAt(1), "Sia") != null, "the owner's seats not shown");
        ShadowChoreographer.setPaused(true); // animation frames come as the clock runs, as on a device
        // Sends gift 3 through the API as Ray, so the owner's screen reacts only to the server's
        // signal.
        data("/api/chatroom/gift/send", "roomId=" + r.id() + "&receiverIds=" + id(r.guest()) + "&giftId=3&count=1", r.me());
        // the server's room-changed signal names the gift: its image flies from the sender to the guest's seat and fades there
        Supplier<View> gift = () -> JobsTestSupport.find(room, v -> v instanceof SimpleDraweeView && v.getAnimation() != null
                && String.valueOf(((SimpleDraweeView) v).getController()).contains("gift/3.png"));
        // Three stages in order: an image loaded from gift/3.png appears with an animation, then
        // switches to an AlphaAnimation as it fades at the seat, then is gone once that animation
        // ends.
        await(() -> gift.get() != null, "the gift is not animated");
        await(() -> gift.get() != null && gift.get().getAnimation() instanceof android.view.animation.AlphaAnimation, "the gift does not reach the seat");
        await(() -> gift.get() == null, "the gift's animation does not end");
        RoomManager.getInstance().leaveRoom();
    }

    @Test
    public void aRoomGiftWithNoSeatPickedShowsTheServersRefusal() throws Exception {
        Room r = roomWithSeatedGuest();
        long before = gold(r.me());
        View panel = roomGiftPanel(r.me(), r.id());
        await(() -> findExact(panel, "2麦") != null, "seated user not offered");
        // No seat was clicked, so the request carries no receivers and the server rejects it by
        // name.
        sendFromShownPanel("Cake");
        waitForToast("missing parameter receiverIds");
        // Gold is read before the panel opens and must be unchanged afterwards.
        assertEquals(before, gold(r.me()));
        RoomManager.getInstance().leaveRoom();
    }

    @Test
    public void aGiftFromATweetsDetailReachesItsAuthor() throws Exception {
        JsonObject author = signIn("Tia");
        JsonObject me = signIn("Uma");
        charge(me);
        String tweet = data("/api/tweet/post/v2", "content=sunset&pics=tweet/sunset.jpg", author).getAsJsonObject().get("tweetId").getAsString();
        useInApp(me);
        Jumper.openTweetDetail(app(), tweet);
        Activity detail = waitForStart(TweetDetailActivity.class);
        // The gift button appears only after the tweet has loaded, so its presence serves as the
        // loaded signal.
        await(() -> JobsTestSupport.find(root(detail), v -> v.getId() == R.id.tv_tweet_gift) != null, "tweet not shown");
        click(detail, R.id.tv_tweet_gift);
        sendFromShownPanel("Cake");
        waitForToast("送礼成功");
        assertEquals(52, diamonds(author));
        // The button's text becomes the tweet's gift count, "1" after one Cake.
        await(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.tv_tweet_gift)).getText()), "gift count not updated");
    }

    @Test
    public void tappingAMountInTheMallPreviewsItsEntry() throws Exception {
        JsonObject me = signIn("Max");
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> findExact(root(mall), "Ride") != null, "mounts not listed");
        row(findExact(root(mall), "Ride")).performClick();
        // The preview pop-up must be showing and contain both the price text and an entry line
        // built from the signed-in user's own nick.
        await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && findExact(p.getContentView(), "200/7天") != null
                    && findExact(p.getContentView(), UserInfoManager.getInstance().getUser().getNick() + " 进入了本房间") != null;
        }, "preview with the mount's entry and prices not shown");
    }

    @Test
    public void tappingAPrivilegeInTheVipCentreShowsItsDetail() throws Exception {
        useInApp(signIn("Pam"));
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        // All three must be present: the non-VIP button, the 30-day plan on the visible page and
        // the "VIP badge" privilege entry.
        await(() -> findExact(root(vip), "立即开通") != null && findExact(currentPage(vip), "30天VIP") != null
                && findExact(vip.findViewById(R.id.rv_vip_privilege), "VIP badge") != null, "VIP centre not shown");
        // Clicking a privilege opens its detail in a pop-up rather than a new screen.
        click(findExact(vip.findViewById(R.id.rv_vip_privilege), "VIP badge"));
        await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && findExact(p.getContentView(), "A badge beside your name") != null;
        }, "privilege detail not shown");
    }
}
