/*
 * Runs voice-call and random-match flows end to end against a StubServer. start() signs one user
 * into the app through its real login path, signs in a second user (the peer) over raw HTTP and
 * opens HomeActivity. Tests act as the peer with http() and its signature token, and read the call
 * back from /api/voice/channel. Its status is 1 right after dialing, 2 once joined, 3 after a
 * hang-up and 4 after a refusal. tearDown resets the statics by hand, because each test gets a new
 * Application but static state carries over.
 */
package com.almefen.dating.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.CallingActivity;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.RandomMatchActivity;
import com.almefen.dating.activity.UserInfoActivity;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.floatwindow.service.FloatWindowService;
import com.almefen.dating.floatwindow.voice.VoiceWindowManager;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.CallCostLoader;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.DialView;
import com.ralnonor.shiguang.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Calls and random match from a signed-in start; the peer acts through the server stand-in, whose calling signals come through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallingJobsTest {
    /** The app builds its HTTP client once per process: each test's server takes the first one's port. */
    private static int port;
    /**
     * Per-test state that start() sets; peerToken is the peer's signature, sent as the sign
     * header.
     */
    private StubServer server;
    private Application app;
    private String myId;
    private String peerId;
    private String peerToken;

    private void start() throws Exception {
        // Cleared before the server starts, so a stub.seed value left by another test class is not
        // picked up.
        System.clearProperty("stub.seed");
        // The first test passes port 0, the static default, and gets a free port; every later test
        // reuses that port so the app's once-built HTTP client still reaches a live server.
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("app.baseUrl", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Audio permission is granted up front, so calls start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HttpHelper.init(app, AppConfig.getInstance().getBaseUrl());
        // What LaunchActivity does before sign-in: the SDKs (device-risk session for the login) and the launch flag.
        MainApplication.getInstance().initSdks();
        AppConfig.LAUNCH_FLAG = 1;
        String mobile = "13700000001";
        String captcha = captcha(mobile);
        AtomicBoolean signedIn = new AtomicBoolean();
        // Login is asynchronous; onSuccess applies it as the app does and flips signedIn, which
        // await polls while stepping the looper.
        UserApi2.loginWithCaptcha(mobile, captcha, new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                UserLoginHelper.onLoginSuccess(user, mobile);
                signedIn.set(true);
            }
        });
        await(signedIn::get);
        // Read after the login is applied, so this is the signed-in user's id.
        myId = UserInfoManager.getInstance().getUserId();
        // The peer signs in over raw HTTP only, so the app never holds its session.
        JSONObject peer = http("api/user/login/v2?mobile=13700000002&captcha=" + captcha("13700000002"), null);
        peerId = peer.getString("userId");
        peerToken = peer.getString("signature");
        // Robolectric only records the start, so HomeActivity is built by hand from the recorded
        // intent.
        HomeActivity.startWithIndex(app, 0);
        Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // a frame left queued would run in the next test's set-up, without an app
        // Ends any call still in progress, so the manager's channel and state do not carry into
        // the next test.
        TrtcCallingManager.getInstance().abortCall();
        // Screens of this test are never destroyed: their call listeners (a random match's among them) go with the test.
        Field listeners = TrtcCallingManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        listeners.set(TrtcCallingManager.getInstance(), null);
        // The server stops here, so the next start() can bind the same port again.
        server.stop();
        // The next test's application is a new process to the app: signed out of IM, its toast queue empty.
        TimLoginHelper.logout();
        Field toaster = Toaster.class.getDeclaredField("instance");
        toaster.setAccessible(true);
        toaster.set(null, null);
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true); // a click's re-enable post dies with the looper of the test that clicked
    }

    private String captcha(String mobile) throws Exception {
        // The captcha is read from the envelope's data object, so it needs no other channel.
        return http("api/captcha?mobile=" + mobile, null).getString("captcha");
    }

    /** One request to the server as the user of the token; answers the envelope's data. */
    private JSONObject http(String pathAndQuery, String token) throws Exception {
        // Unlike JobsTestSupport.call, no body is written and the path is joined as given, so
        // callers pass it without a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("sign", token);
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject o = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // A missing or non-object data gives an empty object, so a later getString on it fails
            // with a JSONException that names the key.
            return o.optJSONObject("data") == null ? new JSONObject() : o.getJSONObject("data");
        }
    }

    private int callStatus(String channelName) throws Exception {
        // Asked as the peer, reading the server's record of the channel.
        return http("api/voice/channel?channelName=" + channelName, peerToken).getInt("status");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks before each step, and the looper advances 100 ms per 20 ms of real sleep: 300
        // rounds give about 30 s of looper time and 6 s of wall time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A last check, so a condition that turned true in the final round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T started(Class<T> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        // The predicate pops every recorded start and keeps the first one for cls; intents for
        // other classes are consumed on the way.
        await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    private View popupView(int id) {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        // Only the latest popup is looked at, and a dismissed popup counts as absent.
        return p == null || !p.isShowing() ? null : p.getContentView().findViewById(id);
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // False rather than a failure when the id is missing, so await keeps waiting.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** I call the peer; the peer answers: the call screen switches to the call's controls. */
    private CallingActivity connectedCall() throws Exception {
        // Dialing creates the channel asynchronously; its name shows up on the call manager once
        // the server answers.
        Jumper.callingCall(app, peerId);
        CallingActivity a = started(CallingActivity.class);
        await(() -> !TrtcCallingManager.getInstance().getChannelName().isEmpty());
        String channel = TrtcCallingManager.getInstance().getChannelName();
        // The peer answers by joining the channel over HTTP with joinPosition=-1.
        http("api/voice/channel/join?channelName=" + channel + "&joinPosition=-1", peerToken);
        // The connected-controls group turning visible marks the switch from dialing to talking.
        await(() -> shown(a, R.id.group_calling_calling_component));
        return a;
    }

    /** A call that lasted a second is hung up: the result dialog shows with its comment step's tags loaded. */
    private PopupWindow hungUpResultDialog(CallingActivity a) throws Exception {
        String channel = TrtcCallingManager.getInstance().getChannelName();
        // Waits until the server has recorded some call length, so the hang-up ends a call that
        // actually lasted; request errors count as not yet.
        await(() -> {
            try {
                return http("api/voice/channel?channelName=" + channel, peerToken).getLong("voiceLength") > 0;
            } catch (Exception e) {
                return false;
            }
        });
        a.findViewById(R.id.iv_calling_finish).performClick();
        // The dialog counts as ready only once the positive tag list has children, that is, once
        // the tags have arrived.
        await(() -> {
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            View tags = p == null ? null : p.getContentView().findViewById(R.id.tfl_calling_result_positive);
            return tags != null && ((ViewGroup) tags).getChildCount() > 0;
        });
        return shadowOf(app).getLatestPopupWindow();
    }

    private static View tag(PopupWindow dialog, int layout) {
        // The first child of the tag container with that id.
        return ((ViewGroup) dialog.getContentView().findViewById(layout)).getChildAt(0);
    }

    @Test
    public void afterACallTheChosenImpressionsAreStoredForThePeersPage() throws Exception {
        start();
        chargeGold(); // no low-balance notice over the result dialog
        PopupWindow dialog = hungUpResultDialog(connectedCall());
        // The first tag of each list is chosen: one positive tag and one negative tag.
        tag(dialog, R.id.tfl_calling_result_positive).performClick();
        tag(dialog, R.id.tfl_calling_result_negative).performClick();
        dialog.getContentView().findViewById(R.id.stv_calling_result_btn).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isShowing());
        // Read back as the server stored them, from the peer's comment list.
        JSONArray tags = http("api/voiceactor/comment/list?userId=" + peerId, peerToken).getJSONArray("tags");
        assertEquals(2, tags.length());
        // Joining the two names checks both names and their order in one assert.
        assertEquals("FunnyGentle", tags.getJSONObject(0).getString("name") + tags.getJSONObject(1).getString("name"));
    }

    @Test
    public void theResultDialogShowsAFailedSubmitAndClosesWithNothingChosen() throws Exception {
        start();
        chargeGold(); // no low-balance notice over the result dialog
        PopupWindow dialog = hungUpResultDialog(connectedCall());
        View submit = dialog.getContentView().findViewById(R.id.stv_calling_result_btn);
        tag(dialog, R.id.tfl_calling_result_positive).performClick();
        // The server stops while a tag is chosen, so this submit must fail.
        server.stop();
        // The count is taken before the click, so any new toast counts, whatever its text.
        int toasts = ShadowToast.shownToastCount();
        submit.performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(dialog.isShowing()); // the failure is told and the choice kept
        // Clicking the same tag again unchooses it.
        tag(dialog, R.id.tfl_calling_result_positive).performClick(); // unchosen: no request goes to the stopped server
        submit.performClick();
        // The close here comes with no tag chosen and the server down.
        await(() -> !dialog.isShowing());
    }

    /** Gold for the signed-in user: a charge order that the test marks paid. */
    private void chargeGold() throws Exception {
        // The order is created with the signed-in user's signature; markPaid returning true means
        // the server found the order and settled it.
        String order = http("api/order/create?category=1&itemId=1&payChannel=2", UserInfoManager.getInstance().getUser().getSignature()).getString("orderId");
        assertTrue(StubServer.markPaid(order));
    }

    private static TextView find(View v, String text) {
        // Unlike JobsTestSupport.find, this ignores visibility, so hidden views match too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void aGiftSentDuringACallReachesThePeer() throws Exception {
        start();
        chargeGold();
        CallingActivity a = connectedCall();
        a.findViewById(R.id.iv_calling_gift).performClick();
        Fragment[] panel = new Fragment[1];
        await(() -> {
            // The gift panel is a child fragment tagged CommonGiftDialog under some top-level
            // fragment, so every host fragment is searched.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Fragment g = f.getChildFragmentManager().findFragmentByTag("CommonGiftDialog");
                // The panel is taken only once it lists the Cake gift, that is, once the gifts
                // have loaded; otherwise an earlier find is kept.
                panel[0] = g != null && g.getView() != null && find(g.getView(), "Cake") != null ? g : panel[0];
            }
            return panel[0] != null;
        });
        View gift = find(panel[0].getView(), "Cake");
        // Climbs from the name's text view up to the view whose subtree holds cl_gift_root for
        // this one gift.
        while (gift.findViewById(R.id.cl_gift_root) == null) {
            gift = (View) gift.getParent();
        }
        gift.findViewById(R.id.cl_gift_root).performClick();
        // Idles so that the selection is applied before send is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        panel[0].getView().findViewById(R.id.tv_common_gift_send).performClick();
        await(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast()));
        // The gift is checked on the peer's side, through the diamond count the server reports for
        // the peer.
        assertEquals(52, http("api/self/diamond", peerToken).getJSONObject("diamond").getLong("count"));
    }

    /** A call 3 s on, whose cost the app asks for as on launch: the call's time goes on from the server's length, not from 0. */
    @Test
    public void theCallsTimeKeepsCountingAfterACostQuery() throws Exception {
        start();
        chargeGold(); // no low-balance notice
        CallingActivity a = connectedCall();
        // Three real seconds pass, so the server's call length is at least 3 s.
        Thread.sleep(3000);
        AtomicBoolean answered = new AtomicBoolean();
        // The callback only marks that the answer came back; the screen applies the cost on its
        // own.
        CallCostLoader.queryCallCost(new Callback<CostQueryBean>() {
            @Override
            public void onSuccess(CostQueryBean data) {
                answered.set(true);
            }
        });
        await(answered::get);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the answer is applied 5 s on
        Thread.sleep(1500); // a tick of the call's clock
        shadowOf(Looper.getMainLooper()).idle();
        String time = ((TextView) a.findViewById(R.id.tv_calling_time)).getText().toString();
        // The last two characters are the seconds, which must not have restarted from 00: "00:04"
        // passes, "00:01" fails.
        assertTrue(time, Integer.parseInt(time.substring(time.length() - 2)) >= 3);
    }

    @Test
    public void callingAUserAndHangingUpEndsTheCallOnTheServer() throws Exception {
        start();
        CallingActivity a = connectedCall();
        String channel = TrtcCallingManager.getInstance().getChannelName();
        // A connected call reads status 2; the hang-up below must move it to 3.
        assertEquals(2, callStatus(channel));
        a.findViewById(R.id.iv_calling_finish).performClick();
        // The server's status changes asynchronously, so it is polled, and request errors count as
        // not yet.
        await(() -> {
            try {
                return callStatus(channel) == 3;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void anIncomingCallShowsTheCallerAndAnsweringJoinsIt() throws Exception {
        start();
        // The peer creates a channel to this user over HTTP; the app learns of it only through the
        // calling signal, which opens CallingActivity.
        String channel = http("api/voice/channel/create?calleeId=" + myId, peerToken).getString("channelName");
        CallingActivity a = started(CallingActivity.class);
        // Accept is clicked only once it is visible, after the screen has switched to its incoming
        // state.
        await(() -> shown(a, R.id.iv_calling_accept));
        a.findViewById(R.id.iv_calling_accept).performClick();
        await(() -> {
            try {
                return callStatus(channel) == 2;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void refusingAnIncomingCallDeniesItOnTheServer() throws Exception {
        start();
        String channel = http("api/voice/channel/create?calleeId=" + myId, peerToken).getString("channelName");
        CallingActivity a = started(CallingActivity.class);
        await(() -> shown(a, R.id.iv_calling_refuse));
        a.findViewById(R.id.iv_calling_refuse).performClick();
        await(() -> {
            try {
                return callStatus(channel) == 4;
            } catch (Exception e) {
                return false;
            }
        });
        // Refusing also finishes the call screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void callingFromTheUserPageShowsThePriceAndConfirmingStartsTheCall() throws Exception {
        start();
        chargeGold();
        Jumper.openUserInfo(app, peerId, null, false);
        UserInfoActivity page = started(UserInfoActivity.class);
        // The peer's number is fetched from the server to tell when the page has loaded that user.
        String number = http("api/voiceactor/user/detail?userId=" + peerId, peerToken).getString("number");
        await(() -> number.contentEquals(((TextView) page.findViewById(R.id.tv_user_home_id)).getText())); // the page has the user
        page.findViewById(R.id.stv_user_home_call).performClick();
        // The price popup is ready once its tip text ends with the per-minute price wording.
        await(() -> popupView(R.id.tv_price_check_tip) != null
                && ((TextView) popupView(R.id.tv_price_check_tip)).getText().toString().endsWith("gold a minute"));
        popupView(R.id.stv_price_check_btn).performClick();
        started(CallingActivity.class);
        await(() -> !TrtcCallingManager.getInstance().getChannelName().isEmpty());
        // Status 1: the channel exists but the peer has not joined.
        assertEquals(1, callStatus(TrtcCallingManager.getInstance().getChannelName()));
    }

    @Test
    public void priceCheckWithoutGoldShowsTheServersReasonAndStartsNoCall() throws Exception {
        start();
        // A bare BaseUserBean that holds only the id is enough for the price check.
        BaseUserBean peer = new BaseUserBean();
        peer.setUserId(peerId);
        // An activity that was built but never started serves as the context; no gold was charged
        // in this test, so the server refuses.
        DialView.checkPriceAndCall(Robolectric.buildActivity(CallingActivity.class).get(), peer, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("not enough gold"));
        // No recorded start means no call screen opened.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void zoomingOutShowsTheVoiceWindowAndZoomingInReopensTheCall() throws Exception {
        start();
        // Overlay permission is granted, so zooming out can show a floating window.
        ShadowSettings.setCanDrawOverlays(true);
        CallingActivity a = connectedCall();
        a.findViewById(R.id.iv_calling_zoom_out).performClick();
        assertTrue(a.isFinishing());
        // Robolectric only records the service start, so the service is created and started by
        // hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
        // startCommand gets flags 0 and start id 1.
        Robolectric.buildService(FloatWindowService.class, service).create().startCommand(0, 1);
        assertTrue(VoiceWindowManager.INSTANCE.isShowing());
        Jumper.callingZoomIn(app, peerId);
        CallingActivity back = started(CallingActivity.class);
        await(() -> shown(back, R.id.group_calling_calling_component));
        // Zooming back in stops the floating-window service.
        assertEquals(FloatWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void randomMatchCallsTheMatchedUserWhoAnswers() throws Exception {
        start();
        http("api/self/info-basic/modify?sex=2", peerToken); // the peer, with a gender, is the one user to match
        Jumper.matchUser(app, "kkvoice://voice/random");
        RandomMatchActivity m = started(RandomMatchActivity.class);
        m.findViewById(R.id.stv_match_user_btn).performClick();
        // Matching dials the matched user; the channel name shows up once the server answers.
        await(() -> !TrtcCallingManager.getInstance().getChannelName().isEmpty());
        String channel = TrtcCallingManager.getInstance().getChannelName();
        // The peer's nick, fetched first, is the name the call screen should show.
        String nick = http("api/voiceactor/user/simple?userId=" + peerId, peerToken).getString("nick");
        http("api/voice/channel/join?channelName=" + channel + "&joinPosition=-1", peerToken);
        CallingActivity call = started(CallingActivity.class);
        await(() -> nick.contentEquals(((TextView) call.findViewById(R.id.tv_calling_center_nick)).getText()));
    }

    @Test
    public void randomMatchWithNobodyFreeShowsTheServersReason() throws Exception {
        start();
        Jumper.matchUser(app, "kkvoice://voice/random");
        RandomMatchActivity m = started(RandomMatchActivity.class);
        m.findViewById(R.id.stv_match_user_btn).performClick();
        // Here the peer's sex is never set, so there is no one to match, and the toast shows the
        // server's message as given.
        await(() -> "nobody is free to match now".equals(ShadowToast.getTextOfLatestToast()));
    }
}
