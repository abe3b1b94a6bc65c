package com.almefen.dating.gifts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.almefen.dating.activity.GiftListActivity;
import com.almefen.dating.activity.MallActivity;
import com.almefen.dating.activity.MyGoodsActivity;
import com.almefen.dating.activity.SendGoodsActivity;
import com.almefen.dating.activity.VipCenterActivity;
import com.almefen.dating.activity.VipPrivilegeActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Gifts, the mall and my goods, and the VIP centre, opened as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftsGoodsVipJobsTest {

    private static final AtomicInteger PHONE = new AtomicInteger();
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

    /** What an earlier test left queued on the main looper (the toast queue, the click debouncer) starts afresh. */
    @Before
    public void freshMainLooperState() throws Exception {
        Field f = Toaster.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** Calls the server as another device would; returns the envelope. */
    private static JsonObject call(String path, String query, String sign) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1) + "?" + query).openConnection();
        c.setRequestMethod("POST");
        if (sign != null) {
            c.setRequestProperty("sign", sign);
        }
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(new byte[0]);
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static JsonElement data(String path, String query, JsonObject user) throws Exception {
        return call(path, query, sign(user)).get("data");
    }

    private static String sign(JsonObject user) {
        return user.get("signature").getAsString();
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** A new account signed in with the captcha the server sent; returns the login data. */
    private static JsonObject signIn(String nick) throws Exception {
        String phone = "137" + String.format("%08d", PHONE.incrementAndGet());
        String code = call("/api/captcha", "mobile=" + phone, null).getAsJsonObject("data").get("captcha").getAsString();
        JsonObject user = call("/api/user/login/v2", "mobile=" + phone + "&captcha=" + code, null).getAsJsonObject("data");
        call("/api/self/info-detail/modify", "nick=" + nick + "&sex=1", sign(user));
        return user;
    }

    /** Charges gold through an order that the test itself marks paid. */
    private static void charge(JsonObject user) throws Exception {
        String order = data("/api/order/create", "category=1&itemId=3&payChannel=1", user).getAsJsonObject().get("orderId").getAsString();
        assertTrue(StubServer.markPaid(order));
    }

    private static long gold(JsonObject user) throws Exception {
        return data("/api/self/my/gold", "", user).getAsJsonObject().get("count").getAsLong();
    }

    private static long diamonds(JsonObject user) throws Exception {
        return data("/api/self/diamond", "", user).getAsJsonObject().getAsJsonObject("diamond").get("count").getAsLong();
    }

    /** The app's own user is this login, as after signing in. */
    private static void useInApp(JsonObject login) {
        UserInfoManager.getInstance().applyUserBean(new Gson().fromJson(login, LoginUserBean.class), null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity waitForStart(Class<?> cls) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            }
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    private static void await(BooleanSupplier cond, String what) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(what);
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()), "toast '" + text + "' not shown; last: " + ShadowToast.getTextOfLatestToast());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The purchase page the VIP centre's pager shows now (the other channel's page lies beside it). */
    private static View currentPage(Activity vip) {
        ViewGroup pager = vip.findViewById(R.id.vp_vip_center);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return new View(vip);
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the confirm button of the message pop-up that shows last. */
    private static void confirmPopup() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "no pop-up shown");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_base_dialog_positive).performClick();
    }

    /** The gift panel as a user's page shows it: pick a gift, send it. */
    private static void sendGiftFromPanel(Activity host, String receiverId, String gift) throws InterruptedException {
        CommonGiftDialog dialog = CommonGiftDialog.newInstance(ECommonGiftType.SEND2SOMEONE_SYNC2SQUARE, receiverId, null);
        dialog.show(((FragmentActivity) host).getSupportFragmentManager(), "gift");
        await(() -> dialog.getView() != null && find(dialog.getView(), gift) != null, "gift " + gift + " not listed");
        for (int i = 0; i < 25; i++) { // the panel's other answers (balance, tags) may still redraw the list
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        row(find(dialog.getView(), gift)).findViewById(R.id.cl_gift_root).performClick();
        shadowOf(getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tv_common_gift_send).performClick();
    }

    @Test
    public void sendingAGiftToAUserMovesItsValueFromGoldToTheirDiamonds() throws Exception {
        JsonObject me = signIn("Gina");
        JsonObject peer = signIn("Paul");
        charge(me);
        long before = gold(me);
        useInApp(me);
        Jumper.openMall(app());
        sendGiftFromPanel(waitForStart(MallActivity.class), id(peer), "Cake");
        awaitToast("送礼成功");
        assertEquals(before - 52, gold(me));
        assertEquals(52, diamonds(peer));
    }

    @Test
    public void aGiftWithoutEnoughGoldShowsTheServersRefusalAndMovesNothing() throws Exception {
        JsonObject me = signIn("Nora");
        JsonObject peer = signIn("Otto");
        useInApp(me);
        Jumper.openMall(app());
        sendGiftFromPanel(waitForStart(MallActivity.class), id(peer), "Rose");
        awaitToast("not enough gold");
        assertEquals(0, diamonds(peer));
    }

    @Test
    public void aUsersReceivedGiftsListShowsWhatTheyWereSent() throws Exception {
        JsonObject me = signIn("Rita");
        JsonObject fan = signIn("Finn");
        charge(fan);
        call("/api/voiceactor/gift/send", "receiverUserId=" + id(me) + "&giftId=2&count=3&isPrivate=0&fromPack=0", sign(fan));
        useInApp(me);
        Jumper.openUserGiftListActivity(app(), id(me), EGiftListType.TYPE_RECEIVED_GIFTS);
        Activity list = waitForStart(GiftListActivity.class);
        await(() -> find(root(list), "Heart") != null, "received gift not listed");
        assertEquals("×3", ((TextView) row(find(root(list), "Heart")).findViewById(R.id.tv_gift_value)).getText().toString());
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_gift_count)).getText().toString());
    }

    @Test
    public void goodsWithoutEnoughGoldShowTheServersRefusalAndAreNotOwned() throws Exception {
        JsonObject me = signIn("Pia");
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> find(root(mall), "Frame") != null, "mall goods not listed");
        row(find(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_purchase_btn).isShown(), "purchase options not shown");
        mall.findViewById(R.id.tv_mall_purchase_btn).performClick();
        confirmPopup();
        awaitToast("not enough gold");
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
        await(() -> find(root(mall), "Frame") != null, "mall goods not listed");
        row(find(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_purchase_btn).isShown(), "purchase options not shown");
        mall.findViewById(R.id.tv_mall_purchase_btn).performClick();
        confirmPopup();
        awaitToast("购买成功");
        assertEquals(before - 100, gold(me));
        assertEquals("Frame", data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void myGoodsWearsAnItemAndTakesItOff() throws Exception {
        JsonObject me = signIn("Wen");
        charge(me);
        call("/api/dress/buy", "skuId=d1-7", sign(me));
        useInApp(me);
        Jumper.openMyGoods(app());
        Activity mine = waitForStart(MyGoodsActivity.class);
        await(() -> find(root(mine), "Use") != null, "my goods not listed");
        find(root(mine), "Use").performClick();
        await(() -> find(root(mine), "Take off") != null, "not worn");
        assertTrue(data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("isSelect").getAsBoolean());
        find(root(mine), "Take off").performClick();
        await(() -> find(root(mine), "Use") != null, "not taken off");
        assertFalse(data("/api/dress/mine", "page=0&count=20&category=0", me).getAsJsonArray().get(0).getAsJsonObject().get("isSelect").getAsBoolean());
    }

    @Test
    public void goodsSentToAFriendAreTheirsAndPaidByMe() throws Exception {
        JsonObject me = signIn("Sam");
        JsonObject friend = signIn("Faye");
        call("/api/voiceactor/follow", "userId=" + id(friend) + "&type=follow", sign(me));
        call("/api/voiceactor/follow", "userId=" + id(me) + "&type=follow", sign(friend));
        charge(me);
        long before = gold(me);
        useInApp(me);
        Jumper.openMall(app());
        Activity mall = waitForStart(MallActivity.class);
        await(() -> find(root(mall), "Frame") != null, "mall goods not listed");
        row(find(root(mall), "Frame")).performClick();
        await(() -> mall.findViewById(R.id.tv_mall_send_btn).isShown(), "send button not shown");
        mall.findViewById(R.id.tv_mall_send_btn).performClick();
        Activity send = waitForStart(SendGoodsActivity.class);
        await(() -> find(root(send), "Faye") != null, "friend not listed");
        row(find(root(send), "Faye")).findViewById(R.id.tv_relation_btn).performClick();
        confirmPopup();
        await(() -> send.isFinishing(), "send screen not closed");
        assertEquals(before - 100, gold(me));
        assertEquals("Frame", data("/api/dress/mine", "page=0&count=20&category=0", friend).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void vipPurchaseGoesToThePaymentStandInWhichLeavesItUnpaid() throws Exception {
        JsonObject me = signIn("Vic");
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> find(root(vip), "立即开通") != null && find(currentPage(vip), "30天VIP") != null, "VIP centre not shown");
        row(find(currentPage(vip), "30天VIP")).performClick();
        shadowOf(getMainLooper()).idle();
        find(root(vip), "立即开通").performClick();
        awaitToast("支付失败");
        assertFalse(data("/api/uvip/detail", "", me).getAsJsonObject().get("vip").getAsBoolean());
    }

    @Test
    public void aPaidVipOrderShowsTheRenewalAndItsDays() throws Exception {
        JsonObject me = signIn("Ada");
        String order = data("/api/order/create", "category=0&itemId=1&payChannel=1", me).getAsJsonObject().get("orderId").getAsString();
        assertTrue(StubServer.markPaid(order));
        useInApp(me);
        Jumper.openVipCenter(app());
        Activity vip = waitForStart(VipCenterActivity.class);
        await(() -> find(root(vip), "立即续费") != null, "VIP state not shown");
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
        await(() -> find(root(vip), "立即续费") != null, "VIP state not shown");
        vip.findViewById(R.id.tv_vip_setting).performClick();
        Activity settings = waitForStart(VipPrivilegeActivity.class);
        await(() -> find(root(settings), "hideVisit") != null, "switches not listed");
        ((CompoundButton) row(find(root(settings), "hideVisit")).findViewById(R.id.sb_vip_privilege)).performClick();
        await(() -> {
            try {
                for (JsonElement p : data("/api/uvip/detail", "", me).getAsJsonObject().getAsJsonArray("list")) {
                    if ("hideVisit".equals(p.getAsJsonObject().get("title").getAsString())) {
                        return p.getAsJsonObject().get("switchOn").getAsBoolean();
                    }
                }
                return false;
            } catch (Exception e) {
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
        await(() -> find(root(vip), "立即开通") != null, "VIP centre not shown");
        vip.findViewById(R.id.tv_vip_setting).performClick();
        Activity settings = waitForStart(VipPrivilegeActivity.class);
        await(() -> find(root(settings), "hideVisit") != null, "switches not listed");
        CompoundButton sw = row(find(root(settings), "hideVisit")).findViewById(R.id.sb_vip_privilege);
        sw.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sw.isChecked());
    }
}
