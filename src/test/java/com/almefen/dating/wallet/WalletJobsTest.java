/*
 * Runs the wallet screens end to end against StubServer. Each test signs in new users, sets up
 * balances with direct API calls (a paid charge order, or a gift from one user to another), hands
 * one user to the app with useInApp, then opens a screen through Jumper. The test then taps views
 * and polls, idling the main looper, until a text, toast, window or activity appears. Finally it
 * reads the resulting balance back from the server with balance(). Within this class, the state
 * tests share is the phones counter and the wechatH5Pay flag on the server's db, which its one
 * test turns off again in finally.
 */
package com.almefen.dating.wallet;

import static android.os.Looper.getMainLooper;
import static com.almefen.dating.JobsTestSupport.app;
import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.click;
import static com.almefen.dating.JobsTestSupport.findExact;
import static com.almefen.dating.JobsTestSupport.sign;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.toastTimeOut;
import static com.almefen.dating.JobsTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.activity.ExchangeActivity;
import com.almefen.dating.activity.IncomeActivity;
import com.almefen.dating.activity.WalletActivity;
import com.almefen.dating.activity.WithdrawActivity;
import com.almefen.dating.activity.WithdrawHistoryActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.enumeration.common.EChargeChannel;
import com.almefen.dating.page.financial.ChargeItemFragment;
import com.almefen.dating.widget.component.view.MyDsWebView;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Supplier;

import server.StubServer;

/** Wallet, charge, exchange, withdraw and history, opened as the app opens them (Jumper), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends ServerJobsTest {

    /**
     * Each signIn takes the next number, so every call uses a phone no earlier sign-in in this
     * class used; the first call gets 13700000001.
     */
    private static long phones = 13700000000L;

    private static JsonObject signIn() throws Exception {
        return JobsTestSupport.signIn(String.valueOf(++phones));
    }

    /** Charges 60 gold: an order, paid by this test's own call. */
    private static void charge60(JsonObject user) throws Exception {
        // Creates a charge order for item 1 on pay channel 2 as this user, then marks it paid
        // directly on StubServer, so no payment page is involved; the assert fails if markPaid
        // returns false.
        String orderId = call("/api/order/create", "category=1&itemId=1&payChannel=2", sign(user)).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(StubServer.markPaid(orderId));
    }

    /** A new user who got gifts worth 30 diamonds from another user; the app's own user from now on. */
    private static JsonObject userWith30Diamonds() throws Exception {
        // me signs in before fan, and useInApp(me) comes last so the app acts as me whatever fan's
        // sign-in did. Fan's 60 gold pays for three of gift 2, which reach me as 30 diamonds (the
        // diamond income test expects +30).
        JsonObject me = signIn();
        JsonObject fan = signIn();
        charge60(fan);
        call("/api/voiceactor/gift/send", "receiverUserId=" + me.get("userId").getAsString() + "&giftId=2&count=3", sign(fan));
        useInApp(me);
        return me;
    }

    private static long balance(JsonObject user, String currency) throws Exception {
        // Any currency other than gold reads the diamond endpoint; the gold count sits directly
        // under data, the diamond count one level deeper under data.diamond.
        JsonObject data = call(currency.equals("gold") ? "/api/self/my/gold" : "/api/self/diamond", "", sign(user)).getAsJsonObject("data");
        return (currency.equals("gold") ? data : data.getAsJsonObject("diamond")).get("count").getAsLong();
    }

    /** Idles until a shown window (activity, dialog, pop-up) shows a text view with this text; returns it. */
    private static TextView waitForText(String text) throws Exception {
        return waitForText(JobsTestSupport::windows, text);
    }

    /** The same within the charge page of a channel (both pages list the same items). */
    /** The wallet's charge page: agree, pick the channel (Alipay shows first) and the item, press charge. */
    private static void chargeFromWallet(EChargeChannel channel, String item) throws Exception {
        // Page 0 opens the wallet on its charge page; the agreement box is ticked before any item,
        // and the charge button is pressed last.
        Jumper.openWalletWithPreviewPage(app(), 0);
        Activity wallet = waitForStart(WalletActivity.class);
        click(wallet.findViewById(R.id.iv_charge_agreement_checkbox));
        if (channel == EChargeChannel.WECHAT) {
            click(waitForText("微信支付"));
        }
        // Looking only in the chosen channel's page keeps the click off the same item text on the
        // other channel's page.
        click(waitOnChargePage(wallet, channel, item));
        click(wallet.findViewById(R.id.tv_charge_btn));
    }

    private static TextView waitOnChargePage(Activity wallet, EChargeChannel channel, String text) throws Exception {
        // The supplier is read again each time the condition is checked, so a ChargeItemFragment
        // created after the first check is still found; a fragment whose view does not exist yet
        // is left out.
        return waitForText(() -> {
            List<View> page = new ArrayList<>();
            for (Fragment f : fragments(((FragmentActivity) wallet).getSupportFragmentManager())) {
                if (f instanceof ChargeItemFragment && ((ChargeItemFragment) f).getChannel() == channel && f.getView() != null) {
                    page.add(f.getView());
                }
            }
            return page;
        }, text);
    }

    /**
     * Depth first, each fragment before its own children, so fragments nested at any depth under
     * the activity's fragments are all included.
     */
    private static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> r = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            r.add(f);
            r.addAll(fragments(f.getChildFragmentManager()));
        }
        return r;
    }

    private static TextView waitForText(Supplier<List<View>> where, String text) throws Exception {
        TextView[] shown = new TextView[1];
        // Roots are searched from last to first and the search stops at the first match, so when
        // the text shows in several roots the later root in the list wins; once shown[0] is set,
        // later checks pass at once.
        JobsTestSupport.await(() -> {
            List<View> roots = where.get();
            for (int r = roots.size() - 1; r >= 0 && shown[0] == null; r--) {
                shown[0] = findExact(roots.get(r), text);
            }
            return shown[0] != null;
        }, "'" + text + "' not shown");
        return shown[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idles the main looper so work that the text change posts there runs before the test goes
        // on.
        shadowOf(getMainLooper()).idle();
    }

    private static void waitForId(Activity a, int id, String text) throws InterruptedException {
        // Polls up to 600 times with 20 ms sleeps, about 12 s plus idling; contentEquals compares
        // the shown CharSequence without converting it. The assert after the loop reports the
        // expected and shown text if time ran out.
        for (int i = 0; i < 600 && !text.contentEquals(((TextView) a.findViewById(id)).getText()); i++) {
            JobsTestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(text, ((TextView) a.findViewById(id)).getText().toString());
    }

    @Test
    public void walletShowsGoldDiamondsAndBackpack() throws Exception {
        // me gets 30 diamonds from the gift and then 60 gold from its own paid order, so both
        // balances are on the server before the wallet opens.
        JsonObject me = userWith30Diamonds();
        charge60(me);
        Jumper.openWalletWithPreviewPage(app(), 0);
        Activity wallet = waitForStart(WalletActivity.class);
        waitForId(wallet, R.id.tv_charge_balance, "60");
        waitForId(wallet, R.id.tv_diamond_balance, "30");
        waitForText("Rose×0");
    }

    @Test
    public void chargeWithAlipayAnswersUnpaidAndAddsNoGold() throws Exception {
        JsonObject me = signIn();
        useInApp(me);
        // Alipay needs no tab click; nothing marks the order paid, so the gold read from the
        // server stays 0.
        chargeFromWallet(EChargeChannel.ALIPAY, "300");
        waitForToast("支付失败");
        assertEquals(0, balance(me, "gold"));
    }

    @Test
    public void chargeWithWechatShowsFailureWhenWechatDoesNotStart() throws Exception {
        JsonObject me = signIn();
        useInApp(me);
        chargeFromWallet(EChargeChannel.WECHAT, "980");
        waitForToast("支付失败");
        assertEquals(0, balance(me, "gold"));
    }

    @Test
    public void chargeWithWechatWebPaymentShowsTheUnpaidPage() throws Exception {
        JsonObject me = signIn();
        useInApp(me);
        // The flag on StubServer's db is set before the charge and cleared in finally, so it does
        // not stay on for the tests that follow.
        server.db().wechatH5Pay = true;
        try {
            chargeFromWallet(EChargeChannel.WECHAT, "980");
            MyDsWebView[] web = new MyDsWebView[1];
            // Keeps the first MyDsWebView found in any window, and waits until its shadow has
            // recorded a loaded URL.
            JobsTestSupport.await(() -> {
                for (View w : JobsTestSupport.windows()) {
                    web[0] = web[0] != null ? web[0] : (MyDsWebView) JobsTestSupport.find(w, v -> v instanceof MyDsWebView);
                }
                return web[0] != null && shadowOf(web[0]).getLastLoadedUrl() != null;
            }, "payment page not shown");
            String url = shadowOf(web[0]).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "pay/h5?orderId="));
            // Fetches the payment page from the server directly; the \A delimiter makes next()
            // return the whole stream as one token.
            try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(page.useDelimiter("\\A").next().contains("未支付"));
            }
            // Gold stays 0 because nothing marks this order paid.
            assertEquals(0, balance(me, "gold"));
        } finally {
            server.db().wechatH5Pay = false;
        }
    }

    @Test
    public void chargeWithoutAnItemAsksForOne() throws Exception {
        useInApp(signIn());
        Jumper.openWalletWithPreviewPage(app(), 0);
        Activity wallet = waitForStart(WalletActivity.class);
        // Waiting for 300 on the Alipay page first makes sure the items are laid out, so charge is
        // pressed with items shown but none picked.
        waitOnChargePage(wallet, EChargeChannel.ALIPAY, "300");
        click(wallet.findViewById(R.id.iv_charge_agreement_checkbox));
        click(wallet.findViewById(R.id.tv_charge_btn));
        waitForToast("请选择充值选项");
        // the wallet's other pages land their lists before the test ends (a late one was laid out in the next test's start)
        waitOnChargePage(wallet, EChargeChannel.WECHAT, "980");
        waitForText("Rose×0");
    }

    @Test
    public void exchangeDiamondsToGold() throws Exception {
        JsonObject me = userWith30Diamonds();
        Jumper.openExchangeActivity(EExchangeType.DIAMOND_2_GOLD_COINS.ordinal(), app());
        Activity exchange = waitForStart(ExchangeActivity.class);
        waitForText("You have 30 diamonds");
        // 20 of the 30 diamonds are exchanged at one gold per diamond, as the preview says,
        // leaving 30 − 20 = 10 diamonds and 0 + 20 = 20 gold on the server.
        type(exchange, R.id.et_exchange_count, "20");
        waitForText("20 diamonds give 20 gold");
        // Confirm opens a dialog, and its confirm text is clicked; on success the activity is
        // expected to finish.
        click(exchange.findViewById(R.id.tv_exchange_confirm));
        click(waitForText("确认"));
        waitForToast("兑换成功");
        assertTrue(exchange.isFinishing());
        assertEquals(10, balance(me, "diamond"));
        assertEquals(20, balance(me, "gold"));
    }

    @Test
    public void exchangeOfMoreThanOwnedShowsTheServerError() throws Exception {
        JsonObject me = userWith30Diamonds();
        Jumper.openExchangeActivity(EExchangeType.DIAMOND_2_GOLD_COINS.ordinal(), app());
        Activity exchange = waitForStart(ExchangeActivity.class);
        // 99 is more than the 30 owned; the test expects the server's own error text as the toast,
        // the activity to stay open and the diamonds to stay at 30.
        type(exchange, R.id.et_exchange_count, "99");
        click(exchange.findViewById(R.id.tv_exchange_confirm));
        click(waitForText("确认"));
        waitForToast("not enough diamonds");
        assertFalse(exchange.isFinishing());
        assertEquals(30, balance(me, "diamond"));
    }

    @Test
    public void withdrawChecksEachFieldThenSubmits() throws Exception {
        JsonObject me = userWith30Diamonds();
        // Page 1 opens the wallet on its diamond page, where the Withdraw entry is.
        Jumper.openWalletWithPreviewPage(app(), 1);
        waitForStart(WalletActivity.class);
        click(waitForText("Withdraw"));
        Activity withdraw = waitForStart(WithdrawActivity.class);
        waitForText("Withdrawals arrive within 3 days");
        // Each submit with a field left empty gives a toast for the first empty field, in the
        // order account, name, amount; toastTimeOut is called after each toast before the next
        // submit.
        click(withdraw.findViewById(R.id.tv_withdraw_submit));
        waitForToast("请输入支付宝账号");
        toastTimeOut();
        type(withdraw, R.id.et_withdraw_account, "me@pay.example");
        click(withdraw.findViewById(R.id.tv_withdraw_submit));
        waitForToast("请输入真实姓名");
        toastTimeOut();
        type(withdraw, R.id.et_withdraw_name, "Mira");
        click(withdraw.findViewById(R.id.tv_withdraw_submit));
        waitForToast("请输入提现金额");
        toastTimeOut();
        // No diamonds are taken before an amount is entered and confirmed.
        assertEquals(30, balance(me, "diamond"));
        type(withdraw, R.id.et_withdraw_money, "10");
        click(withdraw.findViewById(R.id.tv_withdraw_submit));
        click(waitForText("确认"));
        waitForToast("提现申请提交成功");
        // Withdrawing 10 takes 10 diamonds: 30 − 10 = 20.
        assertEquals(20, balance(me, "diamond"));
    }

    @Test
    public void withdrawHistoryListsTheWithdrawal() throws Exception {
        JsonObject me = userWith30Diamonds();
        // The withdrawal is made through the API, so the history page has one entry of amount 12
        // to list.
        call("/api/withdraw/apply", "payChannel=2&account=me@pay.example&realName=Mira&amount=12&type=0", sign(me));
        Jumper.openWithdrawActivity(app(), "0");
        waitForStart(WithdrawActivity.class);
        click(waitForText("提现记录"));
        waitForStart(WithdrawHistoryActivity.class);
        waitForText("￥12");
    }

    @Test
    public void diamondIncomeListsTheGiftsReceived() throws Exception {
        // The three gift-2 gifts from userWith30Diamonds show as one income row with its total of
        // +30.
        userWith30Diamonds();
        Jumper.openWalletWithPreviewPage(app(), 1);
        waitForStart(WalletActivity.class);
        click(waitForText("Diamond income"));
        waitForStart(IncomeActivity.class);
        waitForText("gift Heart x3");
        waitForText("+30");
    }

    @Test
    public void goldIncomeOpensFromTheChargePage() throws Exception {
        JsonObject me = signIn();
        // The paid order is made before useInApp, so the income list already holds the 60 gold
        // charge when the page loads.
        charge60(me);
        useInApp(me);
        Jumper.openWalletWithPreviewPage(app(), 0);
        waitForStart(WalletActivity.class);
        click(waitForText("金币明细"));
        waitForStart(IncomeActivity.class);
        waitForText("charge");
        waitForText("+60");
    }

    @Test
    public void diamondWalletExchangesFromItsOwnRowAndIgnoresAnEmptyAmount() throws Exception {
        JsonObject me = userWith30Diamonds();
        Jumper.openWalletWithPreviewPage(app(), 1);
        Activity wallet = waitForStart(WalletActivity.class);
        waitForText("You have 30 diamonds");
        // The window count taken before the click proves that an empty amount opens no dialog: the
        // count must stay the same.
        int shown = JobsTestSupport.windows().size();
        click(wallet.findViewById(R.id.tv_diamond_exchange_confirm));
        assertEquals(shown, JobsTestSupport.windows().size());
        type(wallet, R.id.et_diamond_exchange_input, "20");
        waitForText("20 diamonds give 20 gold");
        click(wallet.findViewById(R.id.tv_diamond_exchange_confirm));
        waitForText("确定要把20钻石兑换成金币吗？");
        click(waitForText("确认"));
        // After confirming, 20 diamonds become 20 gold: the wallet's diamond balance drops to 10
        // and the server's gold reads 20.
        waitForId(wallet, R.id.tv_diamond_balance, "10");
        waitForText("You have 10 diamonds");
        assertEquals(20, balance(me, "gold"));
    }

    @Test
    public void goldIncomeShowsTheServerErrorWhenTheLoginEndedElsewhere() throws Exception {
        // The same phone signs in twice; the app holds the first session, which the test expects
        // the second sign-in to end, so the income request is answered with the server's
        // not-logged-in error as a toast.
        String phone = String.valueOf(++phones);
        useInApp(JobsTestSupport.signIn(phone));
        JobsTestSupport.signIn(phone);
        Jumper.openIncomeGoldCoinsActivity(app());
        waitForStart(IncomeActivity.class);
        waitForText("金币明细");
        waitForToast("not logged in");
    }
}
