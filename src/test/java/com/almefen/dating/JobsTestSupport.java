package com.almefen.dating;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the job tests share: fresh statics, calls to the server stand-in as another device, bounded waits and view look-ups. */
public final class JobsTestSupport {

    /** Rounds of a bounded wait: 600 of 20 ms idled plus 20 ms slept. */
    private static final int ROUNDS = 600;

    private JobsTestSupport() {
    }

    /** What an earlier test left on the old main looper (the toast queue's next step, the click debouncer's re-enabling) never runs: both start afresh. */
    public static void freshStatics() throws Exception {
        Field f = Toaster.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** Calls the server (the app's base URL) as another device would; returns the envelope. */
    public static JsonObject call(String path, String query, String sign) throws Exception {
        String base = System.getProperty("app.baseUrl");
        HttpURLConnection c = (HttpURLConnection) new URL(base + (path.startsWith("/") ? path.substring(1) : path) + "?" + query).openConnection();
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

    /** The same as this user (null: no one). */
    public static JsonObject call(String path, String query, JsonObject user) throws Exception {
        return call(path, query, sign(user));
    }

    /** The user's sign for calls, or null for none. */
    public static String sign(JsonObject user) {
        return user == null ? null : user.get("signature").getAsString();
    }

    /** A new account on the server: captcha, then login; returns the login's data. */
    public static JsonObject signIn(String phone) throws Exception {
        String code = call("/api/captcha", "mobile=" + phone, (String) null).getAsJsonObject("data").get("captcha").getAsString();
        return call("/api/user/login/v2", "mobile=" + phone + "&captcha=" + code, (String) null).getAsJsonObject("data");
    }

    /** The app's own user from now on. */
    public static void useInApp(JsonObject login) {
        UserInfoManager.getInstance().applyUserBean(new Gson().fromJson(login, LoginUserBean.class), null);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's clock 20 ms. */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles (at least once) until done, boundedly; fails with what otherwise. */
    public static void await(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < ROUNDS; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The same, failing with "timed out". */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, "timed out");
    }

    /** Idles until an activity of this class was started; builds and sets it up. */
    public static Activity waitForStart(Class<?> cls) throws InterruptedException {
        for (int i = 0; i < ROUNDS; i++) {
            idle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            }
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Idles (the clock runs, so queued toasts come up) until a toast with this text was shown. */
    public static void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < ROUNDS && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Empties the toast queue and starts a fresh one, so the next toast shows at once: the queue keeps
     * a shown toast by the wall clock while its turn runs on the looper's, which a test steps slower.
     */
    public static void toastTimeOut() throws Exception {
        Field f = Toaster.class.getDeclaredField("instance");
        f.setAccessible(true);
        Object old = f.get(null);
        if (old != null) {
            Field queue = Toaster.class.getDeclaredField("toastQueue");
            queue.setAccessible(true);
            ((List<?>) queue.get(old)).clear();
        }
        f.set(null, null);
    }

    /** The shown windows' root views (activities, dialogs, pop-ups), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown view in the tree that matches, or null. */
    public static View find(View v, Predicate<View> match) {
        if (!v.isShown()) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = find(((ViewGroup) v).getChildAt(i), match);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first shown text view whose text is this one, or null. */
    public static TextView findExact(View v, String text) {
        return (TextView) find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }

    /** The first shown text view whose text holds this one, or null. */
    public static TextView findText(View v, String text) {
        return (TextView) find(v, t -> t instanceof TextView && ((TextView) t).getText().toString().contains(text));
    }

    /** Clicks the view, or the nearest parent that listens for clicks (a list row). */
    /** The device's media store stand-in over one w x h PNG, as the picker hands it on SDK 35 (PICKED); returns its file. */
    public static java.io.File servePickedPicture(int width, int height) throws Exception {
        java.io.File pic = new java.io.File(java.nio.file.Files.createTempDirectory("media").toFile(), "pic.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", pic);
        System.setProperty("media.dir", pic.getParent());
        Robolectric.setupContentProvider(device.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        System.clearProperty("media.dir");
        return pic;
    }

    public static final String PICKED = "content://media/external/images/media/1";

    /** Hands the screen's fragments the picker's result: these image files, as PNGs. */
    public static void pickPngs(Activity screen, java.io.File... pngs) {
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        for (java.io.File png : pngs) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(png.getPath());
            media.setRealPath(png.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            f.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        }
    }

    public static void click(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Idles until the activity has a view of this id, then clicks it. */
    public static void click(Activity a, int id) throws InterruptedException {
        await(() -> a.findViewById(id) != null, "view " + id + " not found");
        a.findViewById(id).performClick();
    }
}
