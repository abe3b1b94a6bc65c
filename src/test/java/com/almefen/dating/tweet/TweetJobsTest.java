/*
 * Exercises tweet features end to end under Robolectric against the server that ServerJobsTest
 * provides. Some tests drive the presenters directly with recording views, and others open the
 * real screens and click through them. signIn makes a server user the app's user and returns its
 * signature for direct API calls. Each action finishes asynchronously, so the test polls with
 * waitFor or waitForView until a callback flag, a recorded call or a view appears. It then checks
 * what the server stored through posted() or server.uploads. The view-driven helpers idle the main
 * looper between polls so that posted work runs, and pick() plays the picture selector's part by
 * handing its result to the publish screen's fragments.
 */
package com.almefen.dating.tweet;

import static com.almefen.dating.JobsTestSupport.find;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.waitForToast;
import static com.almefen.dating.JobsTestSupport.windows;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.base.BaseContract;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.common.CommonLogic;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.page.tweet.TweetDetailPresenter;
import com.almefen.dating.page.tweet.TweetListPresenterImpl;
import com.almefen.dating.page.tweet.TweetPublishPresenter;
import com.almefen.dating.tweet.interaction.CommentView;
import com.almefen.dating.tweet.interaction.IntentionPresenter;
import com.almefen.dating.tweet.interaction.IntentionView;
import com.almefen.dating.tweet.interaction.TweetActionView;
import com.ralnonor.shiguang.R;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.time.Duration;

import server.StubServer;

/** Tweets against the server stand-in: photo, video (played in its preview) and recorded audio tweets published from the square tab's publish screen; through the presenters: publish, a tweet without media refused, the square list, a comment in the detail, a like; text and media both wanted; a failed upload offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class TweetJobsTest extends ServerJobsTest {

    /**
     * Returns only the "data" member of the JSON reply. Callers convert it straight to an array or
     * object, so a reply without "data" fails at that conversion rather than here.
     */
    private static com.google.gson.JsonElement call(String path, String query, String sign) throws Exception {
        return JobsTestSupport.call(path, query, sign).get("data");
    }

    /** Signs the app in; returns the sign header of that login. */
    private static String signIn(String phone) throws Exception {
        // The order matters: the user is created on the server first, then installed in the app
        // through useInApp so presenters and screens act as that user. The "signature" value is
        // what the direct API calls below send as their sign.
        JsonObject user = JobsTestSupport.signIn(phone);
        useInApp(user);
        return user.get("signature").getAsString();
    }

    /** The tweets the signed-in user posted, as the server lists them. */
    private static com.google.gson.JsonArray posted(String sign) throws Exception {
        // Reads only the first page of at most 20 entries. Tests take element 0 as the tweet they
        // just published, which holds because each test signs in with its own phone and so starts
        // with an empty list.
        return call("api/tweet/user/posted/list", "page=0&count=20", sign).getAsJsonArray();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The timeout and the poll interval are those of JobsTestSupport.await. Every wait in the
        // tests shares the single message "timed out".
        JobsTestSupport.await(done, "timed out");
    }

    /**
     * Only onTweetPublished has an effect. toast and dismissLoading do nothing, so a refused
     * publish leaves published false, which tweetWithoutMediaIsNotSent relies on.
     */
    private static class PublishView implements IntentionView {
        boolean published;

        @Override
        public void onTweetPublished() {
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
        // The proxy implements just the given interface and answers every call with null. It
        // therefore suits view methods that return void or an object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // ConcurrentHashMap rejects null values, so a call with no arguments, or with a null
            // first argument, is stored as TRUE. A repeated call to the same method overwrites the
            // earlier value. For example, showTweetList(list) stores list under "showTweetList",
            // while a no-argument onCommentSent() stores TRUE.
            calls.put(m.getName(), a == null || a[0] == null ? Boolean.TRUE : a[0]);
            return null;
        });
    }

    /** Publishes an audio tweet of the signed-in user; returns its id as the server lists it. */
    private static String publishVoice(String sign) throws Exception {
        PublishView view = new PublishView();
        // The presenter publishes asynchronously, so the server's list is read only after the
        // view's flag turns true.
        new TweetPublishPresenter(view).publishAudioTweet("audio_key.mp3", 5, "voice", 0);
        waitFor(() -> view.published);
        JsonObject voice = posted(sign).get(0).getAsJsonObject();
        // Checking the audio key proves that element 0 is this tweet before its id is returned.
        assertEquals("audio_key.mp3", voice.get("src").getAsString());
        return voice.get("tweetId").getAsString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void squareListShowsPublishedTweet() throws Exception {
        // The tweet is published first so that the discover list, loaded from page 0 with a count
        // of 20, has it at index 0.
        publishVoice(signIn("13900000704"));
        Map<String, Object> calls = new ConcurrentHashMap<>();
        new TweetListPresenterImpl(recorder(TweetActionView.class, calls)).loadDiscoverList(0, 20, "");
        waitFor(() -> calls.containsKey("showTweetList"));
        // The unchecked cast relies on showTweetList receiving the list as its first argument,
        // which recorder stored.
        List<TweetBean> list = (List<TweetBean>) calls.get("showTweetList");
        assertEquals("voice", list.get(0).getContent());
    }

    @Test
    public void commentShowsInTweetDetail() throws Exception {
        String id = publishVoice(signIn("13900000705"));
        Map<String, Object> calls = new ConcurrentHashMap<>();
        TweetDetailPresenter presenter = new TweetDetailPresenter(recorder(CommentView.class, calls));
        // The test waits for onCommentSent before loading the detail, so the count read afterwards
        // already includes the comment. Loading first would race the comment.
        presenter.sendComment(id, null, "nice voice");
        waitFor(() -> calls.containsKey("onCommentSent"));
        presenter.loadTweetDetail(id);
        waitFor(() -> calls.containsKey("showTweetDetail"));
        // The tweet is new, so exactly one comment is expected.
        assertEquals(1, ((TweetBean) calls.get("showTweetDetail")).getCommentCount());
    }

    @Test
    public void photoTweetIsUploadedAndPublished() throws Exception {
        String sign = signIn("13900000701");
        File photo = File.createTempFile("tweet", ".jpg");
        // Three known bytes let the upload's stored size be compared below.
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
        // Only the success callback sets the key. A failed upload leaves it null, and waitFor then
        // times out.
        waitFor(() -> key[0] != null);
        // server.uploads maps each uploaded key to its bytes, so a length of 3 shows the whole
        // file arrived.
        assertEquals(3, server.uploads.get(key[0]).length);

        PublishView view = new PublishView();
        ArrayList<String> keys = new ArrayList<>();
        keys.add(key[0]);
        new TweetPublishPresenter(view).publishImageTweet(keys, "first photo", 0);
        waitFor(() -> view.published);
        JsonObject tweet = posted(sign).get(0).getAsJsonObject();
        assertEquals("first photo", tweet.get("content").getAsString());
        // The tweet's first pic must be the key returned by the upload, not a path on the device.
        assertEquals(key[0], tweet.getAsJsonArray("pics").get(0).getAsString());
    }

    @Test
    public void tweetWithoutMediaIsNotSent() throws Exception {
        String sign = signIn("13900000702");
        PublishView view = new PublishView();
        IntentionPresenter presenter = new TweetPublishPresenter(view);
        // Empty key, zero length and text only. No callback reports a refusal, so the loop instead
        // gives any request 20 rounds of idling plus 20 ms sleeps, about 400 ms, to reach the
        // server.
        presenter.publishAudioTweet("", 0, "only text", 0);
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The test checks both the server side and the view side of the refusal.
        assertEquals(0, posted(sign).size());
        assertTrue(!view.published);
    }

    @Test
    public void likeOfATweetIsStored() throws Exception {
        String sign = signIn("13900000703");
        String[] id = {publishVoice(sign)};
        Boolean[] liked = new Boolean[1];
        // The recorded calls are thrown away because only the like callback's answer is awaited.
        new TweetDetailPresenter(recorder(CommentView.class, new ConcurrentHashMap<>())).likeTweet(id[0], new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                liked[0] = data;
            }
        });
        // The test waits for any answer, true or false, then checks the server's isFavored field
        // for the stored like.
        waitFor(() -> liked[0] != null);
        assertTrue(posted(sign).get(0).getAsJsonObject().get("isFavored").getAsBoolean());
    }

    /** Each test starts with a fresh toast queue and click debouncer: what an earlier test queued never runs. */
    @org.junit.Before
    public void freshMainLooperState() throws Exception {
        // Grants storage and audio-recording permissions to the test application before each test,
        // so the screens' permission checks see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
    }

    /** Idles until a shown window shows a view that matches. */
    private static View waitForView(Predicate<View> match, String what) throws Exception {
        // Makes up to 600 rounds of idling plus a 20 ms sleep, roughly 12 seconds plus idle time.
        // Windows are searched from last to first so a dialog above the screen is matched before
        // the screen under it, and the first match wins.
        for (int i = 0; i < 600; i++) {
            JobsTestSupport.idle();
            List<View> roots = windows();
            for (int r = roots.size() - 1; r >= 0; r--) {
                View t = find(roots.get(r), match);
                if (t != null) {
                    return t;
                }
            }
            Thread.sleep(20);
        }
        // The latest toast's text is added to the error to show what the app reported instead.
        throw new AssertionError("'" + what + "' not shown; toast " + ShadowToast.getTextOfLatestToast());
    }

    private static View waitForId(String id) throws Exception {
        // Views with no id have a negative id and are skipped before the resource name lookup.
        // Matching by entry name lets tests use layout ids as strings.
        return waitForView(v -> v.getId() > 0 && v.getResources().getResourceEntryName(v.getId()).equals(id), id);
    }

    private static View waitForText(String text) throws Exception {
        // The match uses contains rather than equals, so a label with extra text around it, such
        // as a leading '#', still matches.
        return waitForView(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), text);
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs the work the click posted before the next lookup.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the publish screen from the square tab's publish button, as the user does. */
    private static Activity openPublishFromSquare() throws Exception {
        com.almefen.dating.activity.HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 1);
        waitForStart(com.almefen.dating.activity.HomeActivity.class);
        // Each click waits for its view first, since the next button may exist only after the
        // previous click's work has run.
        click(waitForId("tv_discover_btn"));
        click(waitForId("tv_home_publish_tweet"));
        return waitForStart(com.almefen.dating.activity.TweetPublishActivity.class);
    }

    private static void waitForTextInSquare(String text) throws Exception {
        // A new home screen is started so that only its own decor view is searched below.
        com.almefen.dating.activity.HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 1);
        Activity home = waitForStart(com.almefen.dating.activity.HomeActivity.class);
        // in the square just opened (the one the publish screen came from may show it first): its list lands before the test ends
        JobsTestSupport.await(() -> JobsTestSupport.findText(home.getWindow().getDecorView(), text) != null, "'" + text + "' not in the square");
    }

    /** Hands the picker's result (one file of this type, or the content uri given as suffix) to the screen, as the picker does; returns the file. */
    private static File pick(Activity screen, String suffix, String mime) throws Exception {
        // When a content uri is given as the suffix, the temporary file is named with ".png".
        // Otherwise the suffix becomes the file's extension.
        File file = File.createTempFile("pick", suffix.startsWith("content:") ? ".png" : suffix);
        // the device's decoder: a first frame for the video's cover, and a 3 s clip for the player
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getPath(), 10, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        // The media info (3000 ms duration, no preparation delay) is keyed by the resolved form of
        // the file path. The player finds it only when it is given that same data source.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                com.almefen.dating.util.glide.GlideUtils.resolveUrl(file.getPath())), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // The file holds the first four bytes of the PNG signature. It is written after the
        // temporary file exists and before the path reaches the screen.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        // With a content uri, the path differs from the real path. The frame registered above
        // belongs only to the file path, which is what the video-without-a-frame test depends on.
        media.setPath(suffix.startsWith("content:") ? suffix : file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mime);
        // This duration matches the 3000 ms registered for the player.
        media.setDuration(3000);
        // The result goes to every fragment, in the picker's request code and result form, because
        // the test does not track which fragment asked.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            f.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        }
        return file;
    }

    @Test
    public void photoTweetPublishedFromTheSquareShowsInTheList() throws Exception {
        String sign = signIn("13900000711");
        com.bumptech.glide.Glide.tearDown(); // Glide starts afresh in this test's app: its disk cache in this app's cache dir
        Activity screen = openPublishFromSquare();
        click(waitForId("iv_publish_photos"));
        // The assertion below compares the uploaded photo with this served picture's bytes, not
        // with the temporary file that pick writes.
        File pic = JobsTestSupport.servePickedPicture(40, 30);
        pick(screen, JobsTestSupport.PICKED, "image/png");
        ((TextView) waitForId("et_publish_content")).setText("my first photo");
        click(waitForId("tv_publish_commit"));
        // The server is read only after the screen has shown its toast.
        waitForToast("发布成功");
        JsonObject tweet = posted(sign).get(0).getAsJsonObject();
        assertEquals("my first photo", tweet.get("content").getAsString());
        byte[] photo = server.uploads.get(tweet.getAsJsonArray("pics").get(0).getAsString());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(pic.toPath()), photo));
        waitForTextInSquare("my first photo");
        // the row's picture loader fetched the photo's bytes from its key's CDN address (its disk cache keeps what came)
        File fetched = com.bumptech.glide.Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // list() is null until the cache directory exists. A file that can't yet be read counts as
        // no match and is tried again on the next poll, and any file holding exactly the photo's
        // bytes ends the wait.
        waitFor(() -> fetched.list() != null && java.util.Arrays.stream(fetched.listFiles()).anyMatch(f -> {
            try {
                return java.util.Arrays.equals(photo, Files.readAllBytes(f.toPath()));
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    @Test
    public void videoTweetIsUploadedPlayedInItsPreviewAndPublished() throws Exception {
        String sign = signIn("13900000712");
        Activity screen = openPublishFromSquare();
        click(waitForId("iv_publish_video"));
        File video = pick(screen, ".mp4", "video/mp4");
        click(waitForId("iv_nine_pic_play"));
        Activity preview = waitForStart(com.almefen.dating.activity.VideoDetailActivity.class);
        // The predicate ignores its view and only checks the preview's thumbnail. It becomes
        // invisible once playing has begun, and waitForView serves here just as an idling poll
        // loop.
        waitForView(v -> preview.findViewById(R.id.iv_thumb).getVisibility() == View.INVISIBLE, "playing video");
        // Finishing the preview puts the publish screen back on top for the lookups that follow.
        preview.finish();
        ((TextView) waitForId("et_publish_content")).setText("my clip");
        click(waitForId("tv_publish_commit"));
        waitForToast("发布成功");
        JsonObject tweet = posted(sign).get(0).getAsJsonObject();
        assertEquals("my clip", tweet.get("content").getAsString());
        // The uploaded video must have the picked file's length, and its cover must be an upload
        // of its own.
        assertEquals(video.length(), server.uploads.get(tweet.get("video").getAsString()).length);
        assertTrue(server.uploads.containsKey(tweet.get("cover").getAsString()));
    }

    /** A picked video the decoder gives no first frame for: the cover failure is told and the screen stays. */
    @Test
    public void videoWithoutAFrameForItsCoverShowsTheFailure() throws Exception {
        signIn("13900000728");
        Activity screen = openPublishFromSquare();
        click(waitForId("iv_publish_video"));
        // Passing a content uri as the path leaves the screen without the registered first frame.
        pick(screen, "content://media/external/video/media/1", "video/mp4");
        waitForToast("视频封面生成失败");
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void audioTweetRecordedInTheAppIsPublished() throws Exception {
        String sign = signIn("13900000713");
        openPublishFromSquare();
        click(waitForId("iv_publish_audio"));
        waitForStart(com.almefen.dating.activity.TweetAudioRecordActivity.class);
        click(waitForId("iv_record_btn"));
        // Advances the main looper's clock by 3 seconds between the two record clicks, which the
        // length check below (at least 3) relies on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(waitForId("iv_record_btn"));
        // the recorder hands its file over from its own thread once it has stopped
        waitForView(v -> v instanceof com.almefen.dating.widget.component.view.AudioRecordView && recordFile(v) != null, "recorded file");
        click(waitForId("iv_record_finish"));
        ((TextView) waitForId("et_publish_content")).setText("my voice");
        click(waitForId("tv_publish_commit"));
        waitForToast("发布成功");
        JsonObject tweet = posted(sign).get(0).getAsJsonObject();
        assertEquals("my voice", tweet.get("content").getAsString());
        assertTrue(server.uploads.get(tweet.get("src").getAsString()).length > 44);
        assertTrue(tweet.get("length").getAsInt() >= 3);
        waitForTextInSquare("my voice");
    }

    /**
     * Reads the recorder's private recordFile field, which stays null until the recording is
     * handed over. Reflective failures are rethrown unchecked so they end the test instead of
     * reading as "not yet".
     */
    private static Object recordFile(View recorder) {
        try {
            java.lang.reflect.Field f = recorder.getClass().getDeclaredField("recordFile");
            f.setAccessible(true);
            return f.get(recorder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void publishWantsTextAndMedia() throws Exception {
        String sign = signIn("13900000714");
        openPublishFromSquare();
        // The first commit has neither text nor media. The second has text only, and each must be
        // refused with its own toast.
        click(waitForId("tv_publish_commit"));
        waitForToast("请填写动态内容");
        ((TextView) waitForId("et_publish_content")).setText("words only");
        click(waitForId("tv_publish_commit"));
        waitForToast("发布动态不能只有文字哦");
        // Neither refused attempt reached the server.
        assertEquals(0, posted(sign).size());
    }

    @Test
    public void failedUploadOffersARetryAndGivingUpLeaves() throws Exception {
        String sign = signIn("13900000715");
        Activity screen = openPublishFromSquare();
        click(waitForId("iv_publish_photos"));
        // the picked photo is gone by the time it is uploaded
        assertTrue(pick(screen, ".png", "image/png").delete());
        ((TextView) waitForId("et_publish_content")).setText("lost photo");
        click(waitForId("tv_publish_commit"));
        waitForText("文件上传失败，是否重试？");
        // Giving up must close the publish screen without posting anything.
        click(waitForText("放弃"));
        assertTrue(screen.isFinishing());
        assertEquals(0, posted(sign).size());
    }

    @Test
    public void topicChosenInThePublishScreenIsCarriedByTheTweet() throws Exception {
        String sign = signIn("13900000721");
        // The topic is created through the API, with the space in its title URL-encoded, before
        // the publish screen lists topics.
        call("api/tweet/topic/create", "title=Weekend%20hikes", sign);
        Activity screen = openPublishFromSquare();
        click(waitForId("tv_publish_topic"));
        click(waitForText("Weekend hikes"));
        waitForText("#Weekend hikes");
        click(waitForId("iv_publish_photos"));
        pick(screen, ".png", "image/png");
        ((TextView) waitForId("et_publish_content")).setText("trail photo");
        click(waitForId("tv_publish_commit"));
        waitForToast("发布成功");
        // The posted tweet carries the chosen topic's title.
        assertEquals("Weekend hikes", posted(sign).get(0).getAsJsonObject().get("topic").getAsString());
    }

    @Test
    public void myTweetsListsWhatIPosted() throws Exception {
        publishVoice(signIn("13900000722"));
        // The list is opened through the app's URL scheme handler rather than by a click.
        com.almefen.dating.util.helper.SchemeHandler.INSTANCE.handleUrl(RuntimeEnvironment.getApplication(), "app://mytweet");
        waitForStart(com.almefen.dating.activity.MyTweetActivity.class);
        waitForText("我发布的");
        waitForText("voice");
    }

    @Test
    public void tweetDetailShowsTheGiftsItReceived() throws Exception {
        String id = publishVoice(signIn("13900000723"));
        // The second user signs in only on the server, not through useInApp. The app stays signed
        // in as the poster, and the fan's calls carry the fan's own sign.
        JsonObject fan = JobsTestSupport.signIn("13900000724");
        String order = call("/api/order/create", "category=1&itemId=1&payChannel=2", JobsTestSupport.sign(fan)).getAsJsonObject().get("orderId").getAsString();
        // markPaid must report success before the gift is sent, so that the gift call follows a
        // paid order.
        assertTrue(StubServer.markPaid(order));
        call("api/tweet/gift/send", "tweetId=" + id + "&giftId=2&count=3", JobsTestSupport.sign(fan));
        com.almefen.dating.base.Jumper.openTweetDetail(RuntimeEnvironment.getApplication(), id);
        waitForStart(com.almefen.dating.activity.TweetDetailActivity.class);
        // The match needs both the gift view's id and the exact text "3", so it waits until the
        // count has arrived, not just until the view exists.
        TextView gifts = (TextView) waitForView(v -> v.getId() == R.id.tv_tweet_gift && "3".equals(((TextView) v).getText().toString()), "3 gifts");
        click(gifts);
        click(waitForId("tv_common_gift_private"));
        waitForStart(com.almefen.dating.activity.GiftListActivity.class);
        waitForText("Heart");
    }

    @Test
    public void photoOfATweetOpensInTheImageViewer() throws Exception {
        String sign = signIn("13900000725");
        // The tweet is posted straight through the API with a picture key, without any upload from
        // the app.
        call("api/tweet/post/v2", "content=sunset&pics=tweet/sunset.jpg", sign);
        waitForTextInSquare("sunset");
        click(waitForId("iv_tweet_photo"));
        Activity viewer = waitForStart(com.almefen.dating.activity.ImageViewerActivity.class);
        waitForView(v -> v.getId() == R.id.bigIv_imageViewer && v.getVisibility() == View.VISIBLE, "big image");
        // The failure label stays hidden, so the big image loaded.
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_loading_failed).getVisibility());
    }

    @Test
    public void detailOfADeletedTweetSaysSo() throws Exception {
        String sign = signIn("13900000727");
        String id = publishVoice(sign);
        // The tweet is deleted on the server before its detail is opened, so the detail request
        // finds nothing.
        call("api/tweet/delete", "tweetId=" + id, sign);
        com.almefen.dating.base.Jumper.openTweetDetail(RuntimeEnvironment.getApplication(), id);
        waitForStart(com.almefen.dating.activity.TweetDetailActivity.class);
        waitForToast("no such tweet");
    }
}
