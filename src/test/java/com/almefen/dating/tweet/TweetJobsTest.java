package com.almefen.dating.tweet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.almefen.dating.base.BaseContract;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.common.CommonLogic;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.page.tweet.TweetDetailPresenter;
import com.almefen.dating.page.tweet.TweetListPresenterImpl;
import com.almefen.dating.page.tweet.TweetPublishPresenter;
import com.almefen.dating.tweet.interaction.CommentView;
import com.almefen.dating.tweet.interaction.IntentionPresenter;
import com.almefen.dating.tweet.interaction.IntentionView;
import com.almefen.dating.tweet.interaction.TweetActionView;
import com.almefen.dating.util.gift.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Tweets through the app's presenters against the server stand-in: publish (photo through the upload stand-in, audio), a tweet without media refused, the square list, a comment in the detail, a like. */
@RunWith(RobolectricTestRunner.class)
public class TweetJobsTest {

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

    private static com.google.gson.JsonElement call(String path, String query, String sign) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?" + query).openConnection();
        c.setRequestMethod("POST");
        if (sign != null) c.setRequestProperty("sign", sign);
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(new byte[0]);
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("data");
        }
    }

    /** Signs the app in; returns the sign header of that login. */
    private static String signIn(String phone) throws Exception {
        String code = call("api/captcha", "mobile=" + phone, null).getAsJsonObject().get("captcha").getAsString();
        JsonObject user = call("api/user/login/v2", "mobile=" + phone + "&captcha=" + code, null).getAsJsonObject();
        UserInfoManager.getInstance().applyUserBean(new Gson().fromJson(user, LoginUserBean.class), null);
        return user.get("signature").getAsString();
    }

    /** The tweets the signed-in user posted, as the server lists them. */
    private static com.google.gson.JsonArray posted(String sign) throws Exception {
        return call("api/tweet/user/posted/list", "page=0&count=20", sign).getAsJsonArray();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static class PublishView implements IntentionView {
        boolean published;

        @Override
        public void onIntentionPublished() {
            published = true;
        }

        @Override
        public void toast(String msg) {
        }

        @Override
        public void dismissLoading() {
        }
    }

    /** A view of the given type that keeps the first argument of each call, by method name. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, Map<String, Object> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.put(m.getName(), a == null || a[0] == null ? Boolean.TRUE : a[0]);
            return null;
        });
    }

    /** Publishes an audio tweet of the signed-in user; returns its id as the server lists it. */
    private static String publishVoice(String sign) throws Exception {
        PublishView view = new PublishView();
        new TweetPublishPresenter(view).loadIntentionDetail("audio_key.mp3", 5, "voice", 0);
        waitFor(() -> view.published);
        JsonObject voice = posted(sign).get(0).getAsJsonObject();
        assertEquals("audio_key.mp3", voice.get("src").getAsString());
        return voice.get("tweetId").getAsString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void squareListShowsPublishedTweet() throws Exception {
        publishVoice(signIn("13900000704"));
        Map<String, Object> calls = new ConcurrentHashMap<>();
        new TweetListPresenterImpl(recorder(TweetActionView.class, calls)).likeTweet(0, 20, "");
        waitFor(() -> calls.containsKey("showTweetList"));
        List<TweetBean> list = (List<TweetBean>) calls.get("showTweetList");
        assertEquals("voice", list.get(0).getContent());
    }

    @Test
    public void commentShowsInTweetDetail() throws Exception {
        String id = publishVoice(signIn("13900000705"));
        Map<String, Object> calls = new ConcurrentHashMap<>();
        TweetDetailPresenter presenter = new TweetDetailPresenter(recorder(CommentView.class, calls));
        presenter.sendComment(id, null, "nice voice");
        waitFor(() -> calls.containsKey("showEmptyComments"));
        presenter.replyComment(id);
        waitFor(() -> calls.containsKey("showTweetDetail"));
        assertEquals(1, ((TweetBean) calls.get("showTweetDetail")).getCommentCount());
    }

    @Test
    public void photoTweetIsUploadedAndPublished() throws Exception {
        String sign = signIn("13900000701");
        File photo = File.createTempFile("tweet", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String[] key = new String[1];
        CommonLogic.getInstance().uploadImage(photo.getPath(), 100, 80, new BaseContract.OnMediaUploadCallback() {
            public void onMediaUploadFailed(String errMsg) {
            }

            public void onMediaUploadProgress(int progress) {
            }

            public void onMediaUploadSuccess(String path) {
                key[0] = path;
            }
        });
        waitFor(() -> key[0] != null);
        assertEquals(3, server.uploads.get(key[0]).length);

        PublishView view = new PublishView();
        ArrayList<String> keys = new ArrayList<>();
        keys.add(key[0]);
        new TweetPublishPresenter(view).publishIntention(keys, "first photo", 0);
        waitFor(() -> view.published);
        JsonObject tweet = posted(sign).get(0).getAsJsonObject();
        assertEquals("first photo", tweet.get("content").getAsString());
        assertEquals(key[0], tweet.getAsJsonArray("pics").get(0).getAsString());
    }

    @Test
    public void tweetWithoutMediaIsNotSent() throws Exception {
        String sign = signIn("13900000702");
        PublishView view = new PublishView();
        IntentionPresenter presenter = new TweetPublishPresenter(view);
        presenter.loadIntentionDetail("", 0, "only text", 0);
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, posted(sign).size());
        assertTrue(!view.published);
    }

    @Test
    public void likeOfATweetIsStored() throws Exception {
        String sign = signIn("13900000703");
        String[] id = {publishVoice(sign)};
        Boolean[] liked = new Boolean[1];
        new TweetDetailPresenter(recorder(CommentView.class, new ConcurrentHashMap<>())).reportComment(id[0], new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                liked[0] = data;
            }
        });
        waitFor(() -> liked[0] != null);
        assertTrue(posted(sign).get(0).getAsJsonObject().get("isFavored").getAsBoolean());
    }
}
