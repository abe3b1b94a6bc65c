/*
 * Drives the chat and conversation screens end to end under Robolectric, against the server from
 * ServerJobsTest and the IM SDK's message manager. Before each test, setUp signs in a peer account
 * to learn its id and sign. It then signs in the app's own account through the app's login path
 * and waits until IM login completes. The peer's messages are injected with sendMessageFrom,
 * addressed to the own user. Tests open screens through the app's own entry points and check
 * results three ways: by polling the view tree for exact texts, by reading the IM history, and
 * through Robolectric's dialog, pop-up and toast shadows.
 */
package com.almefen.dating.im;

import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.findExact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.ImChatActivity;
import com.almefen.dating.api.UserApi2;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.dialog.FastReplyDialog;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.TimLoginHelper;
import com.almefen.dating.util.helper.UserLoginHelper;
import com.ralnonor.shiguang.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Conversations and chat through the IM stand-in, signed in against the server stand-in; the peer sends through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest extends ServerJobsTest {
    private String me;
    private String peer;
    private String peerSign;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh Robolectric application, so HttpHelper is pointed at the
        // configured base URL and the SDKs are initialised again every time.
        HttpHelper.init(RuntimeEnvironment.getApplication(), AppConfig.getInstance().getBaseUrl());
        ((MainApplication) RuntimeEnvironment.getApplication()).initSdks();
        // A one-slot array lets the anonymous callback hand the signed-in peer back to the test
        // thread.
        LoginUserBean[] peerUser = new LoginUserBean[1];
        // The peer signs in only so the test learns its user id and sign; the app's own user is
        // not switched to it.
        UserApi2.loginWithCaptcha("13700000002", captcha("13700000002"), new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                peerUser[0] = user;
            }
        });
        await(() -> peerUser[0] != null);
        peer = peerUser[0].getUserId();
        peerSign = peerUser[0].getSignature();
        String mobile = "13700000001";
        String code = captcha(mobile);
        // The own account goes through UserLoginHelper.onLoginSuccess, so the app's state is set
        // up as after a real login. The await below holds until IM login reports done.
        UserApi2.loginWithCaptcha(mobile, code, new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                UserLoginHelper.onLoginSuccess(user, mobile);
            }
        });
        await(TimLoginHelper::isImLoggedIn);
        // The app registers its conversation listener once its first conversation load is back.
        for (int i = 0; i < 25; i++) {
            // 25 rounds of a 20 ms sleep plus a looper idle give that first conversation load
            // about half a second.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // me is read only after the login finished, so it is the id of account 13700000001.
        me = UserInfoManager.getInstance().getUserId();
    }

    /**
     * Asks the server which code it issued to this number; the code is in the reply's data.captcha
     * field.
     */
    private String captcha(String mobile) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/captcha?mobile=" + mobile).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("captcha");
        }
    }

    private static View root(Activity a) {
        // Searches start from the decor view, so every view in the window is covered, not just the
        // content view.
        return a.getWindow().getDecorView();
    }

    /**
     * Drains every start intent queued so far and keeps the last one for the wanted class. Starts
     * of other classes are skipped instead of ending the wait, and the activity is then built and
     * taken through setup.
     */
    private static Activity started(Class<? extends Activity> cls) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** Opens the chat as a profile's chat button does, once the server's reply check has named the peer. */
    private Activity openChat() throws InterruptedException {
        Jumper.openChatActivity(RuntimeEnvironment.getApplication(), peer, false, "Peer");
        Activity chat = started(ImChatActivity.class);
        await(() -> findExact(root(chat), "Peer") == null);
        return chat;
    }

    private void peerSends(V2TIMMessage message) {
        // The message is stored as sent by the peer to me. The callback is null, so nothing waits
        // on the send; idling the main looper right after runs what the listeners posted.
        V2TIMManager.getMessageManager().sendMessageFrom(peer, message, me, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void peerSendsCustom(String json) {
        // The custom message's body is the JSON as UTF-8 bytes, with an empty description and no
        // extension.
        peerSends(V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8), "", null));
    }

    private List<V2TIMMessage> history() throws InterruptedException {
        List<List<V2TIMMessage>> result = new ArrayList<>();
        // Reads up to 20 messages of the one-to-one chat with the peer, with no anchor message. An
        // error becomes an empty list, so a failed read looks like nothing sent.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                result.add(messages);
            }

            @Override
            public void onError(int code, String desc) {
                result.add(new ArrayList<>());
            }
        });
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input_message)).setText(text);
        // Sending goes through the input field and the send icon, as a user would.
        chat.findViewById(R.id.iv_input_send).performClick();
    }

    @Test
    public void chatSendsTextAndShowsTheReplyAsItArrives() throws Exception {
        Activity chat = openChat();
        send(chat, "hello there");
        // The sent text must first appear in the chat; only then is the stored history read.
        await(() -> findExact(root(chat), "hello there") != null);
        assertEquals("hello there", history().get(0).getTextElem().getText());

        // The reply is injected after the chat is open, so it must reach the screen through the
        // live message listener, not through the initial history load.
        peerSends(V2TIMManager.getMessageManager().createTextMessage("hi back"));
        await(() -> findExact(root(chat), "hi back") != null);
    }

    @Test
    public void conversationIsKeptAfterSigningOutAndInAgain() throws Exception {
        // A third account, signed in only on the server, writes too. With the peer's message this
        // gives two conversations, each with one unread message.
        String other = JobsTestSupport.signIn("13700000004").get("userId").getAsString();
        V2TIMManager.getMessageManager().sendMessageFrom(other, V2TIMManager.getMessageManager().createTextMessage("from other"), me, null);
        peerSends(V2TIMManager.getMessageManager().createTextMessage("still here"));
        // Signing out must not lose the stored conversations. setUp runs both logins again, which
        // also sets me, peer and peerSign afresh.
        UserLoginHelper.logout();
        setUp(); // the next launch: IM initialised afresh, then signed in again
        // both conversations are loaded, one unread message each
        await(() -> com.almefen.dating.util.im.ConversationDataManager.getInstance().getUnreadCount() == 2);
        // Home opens on tab index 3, where the test then looks for the last message of the
        // conversation.
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 3);
        Activity home = started(HomeActivity.class);
        await(() -> findExact(root(home), "still here") != null);
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        Activity chat = openChat();
        send(chat, "");
        // Nothing should ever arrive, so a fixed 20 looper idles are used instead of a wait on a
        // condition; the history must then still be empty.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(history().isEmpty());
    }

    @Test
    public void chatListSwitchedToAnotherChatShowsOnlyThatChat() throws Exception {
        // Both senders write before the chat opens, so each one is already a stored conversation.
        peerSends(V2TIMManager.getMessageManager().createTextMessage("from peer"));
        String other = JobsTestSupport.signIn("13700000005").get("userId").getAsString();
        V2TIMManager.getMessageManager().sendMessageFrom(other, V2TIMManager.getMessageManager().createTextMessage("from other"), me, null);
        Activity chat = openChat();
        await(() -> findExact(root(chat), "from peer") != null);
        com.almefen.dating.bean.im.ChatConfig config = new com.almefen.dating.bean.im.ChatConfig();
        config.setChatId(other);
        ((com.almefen.dating.widget.component.view.ImMsgLayout) chat.findViewById(R.id.iml_im_chat)).setChatConfig(config);
        await(() -> findExact(root(chat), "from other") != null);
        assertEquals(null, findExact(root(chat), "from peer"));
    }

    @Test
    public void conversationListShowsUnreadAndOpensTheChat() throws Exception {
        peerSends(V2TIMManager.getMessageManager().createTextMessage("first"));
        // the app takes the new conversation in before the next message changes it (both go through a user look-up)
        await(() -> com.almefen.dating.util.im.ConversationDataManager.getInstance().getUnreadCount() == 1);
        peerSends(V2TIMManager.getMessageManager().createTextMessage("second"));
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 3);
        Activity home = started(HomeActivity.class);
        // "2" is the unread badge after two messages, and "second" is the conversation's newest
        // message.
        await(() -> findExact(root(home), "second") != null && findExact(root(home), "2") != null);

        // findViewById returns the first conversation row; the peer's is the only conversation
        // here.
        View item = home.findViewById(R.id.cl_conversation_root);
        assertNotNull(item);
        item.performClick();
        Activity chat = started(ImChatActivity.class);
        // "first" arrived before the screen opened, so the chat must show it from history as well
        // as "second".
        await(() -> findExact(root(chat), "first") != null && findExact(root(chat), "second") != null);
    }

    @Test
    public void systemNoticeAndTipShowInTheChat() throws Exception {
        // uiType 0 carries a title, text and button, and uiType 3 a title and text. Both are sent
        // before the chat opens, so they must bind from history.
        peerSendsCustom("{\"uiType\":0,\"title\":\"Welcome\",\"text\":\"Your profile is live\",\"button\":\"Open\"}");
        peerSendsCustom("{\"uiType\":3,\"title\":\"Tip\",\"text\":\"Be kind in chat\"}");
        Activity chat = openChat();
        await(() -> findExact(root(chat), "Welcome") != null && findExact(root(chat), "Open") != null);
        await(() -> findExact(root(chat), "Be kind in chat") != null);
    }

    @Test
    public void faceOfAnUnknownFaceTypeLeavesTheChatWorking() throws Exception {
        // The face message uses faceType 2, and a text follows it. The chat must still bind both
        // rows.
        peerSendsCustom("{\"uiType\":4,\"faceType\":2,\"face\":\"http://faces/new.png\"}");
        peerSends(V2TIMManager.getMessageManager().createTextMessage("after the face"));
        Activity chat = openChat();
        await(() -> findExact(root(chat), "after the face") != null);
        View bubble = chat.findViewById(R.id.fv_face);
        // Walks up from the face view to its first long-clickable ancestor, the row's bubble,
        // stopping when the parent is no longer a view.
        while (!bubble.isLongClickable() && bubble.getParent() instanceof View) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick(); // the face's row is bound to the end: it has its actions
        Dialog actions = ShadowDialog.getLatestDialog();
        assertNotNull(actions);
        // The action dialog must offer "删除", showing that the face row was bound through to its
        // long-press handling.
        assertNotNull(findExact(actions.getWindow().getDecorView(), "删除"));
    }

    @Test
    public void longPressOnOwnMessageRevokesIt() throws Exception {
        Activity chat = openChat();
        send(chat, "oops");
        await(() -> findExact(root(chat), "oops") != null);
        View bubble = findExact(root(chat), "oops");
        // Climbs from the text to the first long-clickable ancestor, the own message's bubble.
        while (!bubble.isLongClickable()) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        assertNotNull(actions);
        assertNotNull(findExact(actions.getWindow().getDecorView(), "复制"));
        findExact(actions.getWindow().getDecorView(), "撤回").performClick();
        // After "撤回", the bubble's text must be gone and the notice "你撤回了一条消息" shown. The stored
        // message's status must become local-revoked.
        await(() -> findExact(root(chat), "你撤回了一条消息") != null && findExact(root(chat), "oops") == null);
        assertTrue(history().get(0).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
    }

    @Test
    public void emojiPickedOnTheFaceBoardIsSentAsItsIcon() throws Exception {
        Activity chat = openChat();
        chat.findViewById(R.id.iv_input_face).performClick();
        // The board's cells appear after the click, so the test waits for the first iv_emoji
        // before clicking it.
        await(() -> chat.findViewById(R.id.iv_emoji) != null);
        View cell = chat.findViewById(R.id.iv_emoji);
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        EditText input = chat.findViewById(R.id.et_input_message);
        // The picked emoji enters the input as its code text "[微笑]" with one ImageSpan drawing the
        // icon. The code text is what is sent and stored.
        assertEquals("[微笑]", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        chat.findViewById(R.id.iv_input_send).performClick();
        await(() -> findExact(root(chat), "[微笑]") != null);
        assertEquals("[微笑]", history().get(0).getTextElem().getText());
    }

    @Test
    public void blockedByThePeerShowsTheServersTipAndNoInput() throws Exception {
        // The peer blocks me on the server; the finally block lifts the block even if an assertion
        // fails.
        peerCalls("api/blacklist/add?userId=" + me);
        try {
            Jumper.openChatActivity(RuntimeEnvironment.getApplication(), peer, false, "Peer");
            Activity chat = started(ImChatActivity.class);
            await(() -> findExact(root(chat), "you are in this user's blacklist") != null);
            // Besides the server's refusal text, the input bar il_im_chat must be gone.
            assertEquals(View.GONE, chat.findViewById(R.id.il_im_chat).getVisibility());
        } finally {
            peerCalls("api/blacklist/remove?userId=" + me);
        }
    }

    /** The server is shared by the class's tests: the peer undoes what it set. */
    private void peerCalls(String path) throws Exception {
        // No request method is set, so this is a GET carrying the peer's sign header.
        // getResponseCode sends it, and the test requires status 200.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("sign", peerSign);
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void fastReplyListsTheServersReplies() throws Exception {
        Activity chat = openChat();
        FastReplyDialog dialog = new FastReplyDialog(chat, peer);
        // The dialog loads its replies from the server. Right after they are listed, its send
        // button must not be visible.
        dialog.showPopupWindow();
        await(() -> findExact(dialog.getContentView(), "How do I charge gold?") != null);
        assertFalse(dialog.findViewById(R.id.tv_fast_reply_send).getVisibility() == View.VISIBLE);
    }

    /** The pop-up last shown, once it has the option. */
    private static TextView option(String text) throws InterruptedException {
        // The match is captured inside the wait's condition, so the returned view belongs to the
        // latest pop-up checked.
        TextView[] t = new TextView[1];
        await(() -> {
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && (t[0] = findExact(p.getContentView(), text)) != null;
        });
        return t[0];
    }

    private static void longPress(Activity home, String lastMsg) {
        View v = findExact(root(home), lastMsg);
        // Climbs to the direct child of the rv_msg list, which must be a conversation row.
        while (v.getParent() != home.findViewById(R.id.rv_msg)) {
            v = (View) v.getParent();
        }
        assertEquals(R.id.cl_conversation_root, v.getId());
        v.performLongClick();
    }

    private static String firstLastMsg(Activity home) {
        ViewGroup list = home.findViewById(R.id.rv_msg);
        // Reads the first row as laid out, that is, the conversation at the top of the list.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_conversation_last_msg)).getText().toString();
    }

    @Test
    public void longPressPinsAConversationFirstAndDeletesIt() throws Exception {
        LoginUserBean[] other = new LoginUserBean[1];
        UserApi2.loginWithCaptcha("13700000003", captcha("13700000003"), new DataResultCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean user) {
                other[0] = user;
            }
        });
        await(() -> other[0] != null);
        V2TIMManager.getMessageManager().sendMessageFrom(other[0].getUserId(), V2TIMManager.getMessageManager().createTextMessage("from other"), me, null);
        // The 5 ms pause makes the peer's message strictly newer, so the peer's conversation
        // starts at the top; pinning must change that.
        Thread.sleep(5);
        peerSends(V2TIMManager.getMessageManager().createTextMessage("from peer"));
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 3);
        Activity home = started(HomeActivity.class);
        await(() -> findExact(root(home), "from other") != null && findExact(root(home), "from peer") != null);
        assertEquals("from peer", firstLastMsg(home));

        longPress(home, "from other");
        option("置顶").performClick();
        // After "置顶", the pinned conversation must be first although its message is older.
        await(() -> "from other".equals(firstLastMsg(home)));

        longPress(home, "from other");
        option("删除").performClick();
        // "删除" asks for confirmation, and only "确定" removes the row. The peer's conversation must
        // stay.
        option("确定").performClick();
        await(() -> findExact(root(home), "from other") == null);
        assertNotNull(findExact(root(home), "from peer"));
    }

    @Test
    public void imagePickedInTheChatIsSentAndShown() throws Exception {
        // Serves a 40 by 30 PNG through the media store's provider under the PICKED content URI.
        JobsTestSupport.servePickedPicture(40, 30);
        String picked = JobsTestSupport.PICKED;
        Activity chat = openChat();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picked);
        media.setMimeType("image/png");
        // Each fragment of the chat gets onActivityResult with CHOOSE_REQUEST, RESULT_OK and the
        // one picked item, as the picker returns it.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            f.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        }
        // The wait holds until the image's drawable has loaded, not merely until the view exists.
        await(() -> chat.findViewById(R.id.iv_msg_content_image) != null && ((android.widget.ImageView) chat.findViewById(R.id.iv_msg_content_image)).getDrawable() != null);
        View image = chat.findViewById(R.id.iv_msg_content_image);
        // The height must be three quarters of the width, the picture's 40:30 ratio; for example,
        // a width of 200 needs a height of 150.
        assertEquals(image.getWidth() * 3 / 4, image.getHeight()); // drawn at the picture's 40x30
        // The message stores the content URI it was picked by.
        assertEquals(picked, history().get(0).getImageElem().getPath());
    }

    @Test
    public void cameraButtonHandsTheCameraAFileOfTheAppsProvider() throws Exception {
        // Camera permission is granted up front, so the click leads to the capture intent without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity chat = openChat();
        JobsTestSupport.click(chat, R.id.iv_input_camera);
        Intent[] capture = new Intent[1];
        // The capture intent is started from the chat activity, so it is read from that activity's
        // shadow.
        await(() -> (capture[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture[0].getAction());
        android.net.Uri out = capture[0].getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT must be a content URI under the app's file provider authority.
        assertEquals("com.ralnonor.shiguang.uikit.fileprovider", out.getAuthority());
    }

    /** Holds the chat's talk button for ms of the looper's clock and lets go at releaseY, as a finger would; the shadowed recorder writes no file, so the test writes the clip. */
    private static void holdToTalk(Activity chat, long ms, float releaseY) throws Exception {
        View talk = chat.findViewById(R.id.btn_input_sound);
        // Switches to voice input only when the talk button is hidden, so holdToTalk can be called
        // twice in a row.
        if (talk.getVisibility() != View.VISIBLE) {
            chat.findViewById(R.id.iv_input_sound_switch).performClick();
        }
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Both events share the down time t; the up event's time is t plus ms, matching the looper
        // time idled in between.
        long t = android.os.SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The record path is read right after ACTION_DOWN; 8 KB of zeros are then written so the
        // clip is not empty.
        String clip = com.almefen.dating.widget.component.AudioPlayer.getInstance().getRecordPath();
        if (clip != null) {
            java.nio.file.Files.write(java.nio.file.Paths.get(clip), new byte[8192]);
        }
        // idleFor moves the looper's clock by ms, which is the length the recording must measure.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // A releaseY of 10 lets go on the button; a negative value such as -200 lets go above it,
        // which the tests use to cancel.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + ms, android.view.MotionEvent.ACTION_UP, 10, releaseY, 0));
    }

    @Test
    public void recordedVoiceIsSentShownAndPlayedOnTap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat();
        holdToTalk(chat, 2500, 10);
        // Held for 2500 ms, the clip counts 2 whole seconds: the bubble shows "2''" and the stored
        // duration is 2.
        await(() -> findExact(root(chat), "2''") != null);
        com.tencent.imsdk.v2.V2TIMSoundElem sound = history().get(0).getSoundElem();
        assertEquals(2, sound.getDuration());

        // Gives the shadowed MediaPlayer a 2000 ms length for the clip's path so the tap can play
        // it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(sound.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        View bubble = findExact(root(chat), "2''");
        while (!bubble.hasOnClickListeners()) {
            bubble = (View) bubble.getParent();
        }
        bubble.performClick();
        assertTrue(com.almefen.dating.widget.component.AudioPlayer.getInstance().isPlaying());
        bubble.performClick(); // a second tap stops it
        assertFalse(com.almefen.dating.widget.component.AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void voiceTooShortOrSlidAwayIsNotSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat();
        holdToTalk(chat, 400, 10);
        // A 400 ms hold is too short: the tip "说话时间太短" shows and nothing is sent.
        await(() -> findExact(root(chat), "说话时间太短") != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tip hides
        holdToTalk(chat, 2500, -200);
        // Released 200 pixels above the button, the overlay shows "松开手指，取消发送", and the history
        // stays empty.
        await(() -> findExact(root(chat), "松开手指，取消发送") != null);
        assertTrue(history().isEmpty());
    }

    @Test
    public void voiceRecordedRightAfterATooShortOneKeepsItsOverlay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat();
        holdToTalk(chat, 400, 10);
        await(() -> findExact(root(chat), "说话时间太短") != null);
        holdToTalk(chat, 1500, -200); // the tip's hide falls due while this one records
        // The recording overlay srsl_im_chat must still be visible once the second hold ends.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.srsl_im_chat).getVisibility());
    }

    @Test
    public void voiceWithTheMicrophoneRefusedRecordsNothing() throws Exception {
        Activity chat = openChat();
        chat.findViewById(R.id.iv_input_sound_switch).performClick();
        long t = android.os.SystemClock.uptimeMillis();
        // No permission is granted in this test, so pressing the talk button brings up the pop-up
        // titled "权限申请".
        chat.findViewById(R.id.btn_input_sound).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNotNull(option("权限申请"));
        JobsTestSupport.freshStatics(); // the sound switch took this test's click
        option("下次再说").performClick();
        // Refusing with "下次再说" must show the toast "授权取消，无法发送语音消息", and nothing is sent.
        await(() -> "授权取消，无法发送语音消息".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(history().isEmpty());
    }

    /** A clip of the peer's, held only by the IM stand-in's store (its sender path) once written. */
    private V2TIMMessage peerSendsVoice() throws Exception {
        java.io.File clip = java.io.File.createTempFile("peer", ".m4a");
        // The 3 is the clip's length in seconds, which the bubble shows as "3''".
        V2TIMMessage voice = V2TIMManager.getMessageManager().createSoundMessage(clip.getPath(), 3);
        peerSends(voice);
        clip.delete(); // not on this device while the chat binds it
        return voice;
    }

    /** Taps the voice bubble of the peer's 3-second clip. */
    private static void tapVoice(Activity chat) throws InterruptedException {
        await(() -> findExact(root(chat), "3''") != null);
        // JobsTestSupport.click climbs to the ancestor that listens for clicks and idles the
        // looper afterwards.
        JobsTestSupport.click(findExact(root(chat), "3''"));
    }

    @Test
    public void peerVoiceIsDownloadedAndPlayedOnTap() throws Exception {
        V2TIMMessage voice = peerSendsVoice();
        Activity chat = openChat();
        // Writes 8 KB at the sender path, which was deleted before the chat bound the message. The
        // download can only succeed because the file exists again now.
        java.nio.file.Files.write(java.nio.file.Paths.get(voice.getSoundElem().getPath()), new byte[8192]);
        // The local download path is derived from the message's UUID.
        String local = com.almefen.dating.util.gift.PathUtils.getSoundPath(voice.getSoundElem().getUUID());
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(local),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        tapVoice(chat);
        // The download counts as done once the local file holds all 8192 bytes.
        await(() -> new java.io.File(local).length() == 8192, "not downloaded");
        await(() -> com.almefen.dating.widget.component.AudioPlayer.getInstance().isPlaying(), "not playing");
        // Stops playback so the player singleton is not left playing.
        com.almefen.dating.widget.component.AudioPlayer.getInstance().stop();
    }

    @Test
    public void voiceThatFailsToDownloadShowsTheError() throws Exception {
        peerSendsVoice();
        Activity chat = openChat();
        // The sender's file is not written again here, so fetching the clip must fail.
        tapVoice(chat);
        JobsTestSupport.waitForToast("语音获取失败");
        assertFalse(com.almefen.dating.widget.component.AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void imageFromThePeerOpensTheViewerOnTap() throws Exception {
        java.io.File png = java.io.File.createTempFile("peer", ".png");
        // A four-byte file is enough here; the test checks that the viewer opens, not what the
        // picture shows.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        peerSends(V2TIMManager.getMessageManager().createImageMessage(png.getPath()));
        Activity chat = openChat();
        // isShown makes sure the image is on screen before it is clicked.
        await(() -> chat.findViewById(R.id.iv_msg_content_image) != null && chat.findViewById(R.id.iv_msg_content_image).isShown());
        JobsTestSupport.click(chat.findViewById(R.id.iv_msg_content_image));
        Activity viewer = started(com.almefen.dating.activity.ImageViewerActivity.class);
        // Either of the viewer's two image views counts as the picture being shown.
        await(() -> viewer.findViewById(R.id.bigIv_imageViewer) != null || viewer.findViewById(R.id.iv_imageViewer) != null);
        assertFalse(viewer.isFinishing());
    }
}
