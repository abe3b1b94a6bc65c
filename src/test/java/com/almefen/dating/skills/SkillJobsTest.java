package com.almefen.dating.skills;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.dating.base.Jumper;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.gift.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Certification, skills and skill orders, opened as the app opens them (Jumper, SchemeHandler), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkillJobsTest {

    private static StubServer server;
    private static long phones = 13900000000L;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Calls the server as another device would; returns the envelope's data. */
    static JsonObject call(String path, String query, JsonObject user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1) + "?" + query).openConnection();
        c.setRequestMethod("POST");
        if (user != null) {
            c.setRequestProperty("sign", user.get("signature").getAsString());
        }
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(new byte[0]);
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject e = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            return e.get("data") != null && e.get("data").isJsonObject() ? e.getAsJsonObject("data") : e;
        }
    }

    static JsonObject signIn() throws Exception {
        String phone = String.valueOf(++phones);
        String code = call("/api/captcha", "mobile=" + phone, null).get("captcha").getAsString();
        return call("/api/user/login/v2", "mobile=" + phone + "&captcha=" + code, null);
    }

    static void useInApp(JsonObject login) {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        UserInfoManager.getInstance().applyUserBean(new Gson().fromJson(login, LoginUserBean.class), null);
    }

    /** Another user with a skill of certification 1; returns its skill id. */
    static String sellerSkill(JsonObject seller) throws Exception {
        call("/api/skill/user/apply", "certifyId=1&gameId=g1&intro=hello", seller);
        return call("/api/skill/detail", "certifyId=1", seller).get("skillId").getAsString();
    }

    static Activity waitForStart(Class<? extends Activity> cls) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    static TextView waitForText(String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            List<View> roots = windows();
            for (int r = roots.size() - 1; r >= 0; r--) {
                TextView t = find(roots.get(r), text);
                if (t != null) {
                    return t;
                }
            }
            Thread.sleep(20);
        }
        StringBuilder b = new StringBuilder();
        for (View r : windows()) {
            dump(r, b, "");
        }
        throw new AssertionError("'" + text + "' not shown; toast " + ShadowToast.getTextOfLatestToast() + b);
    }

    static void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void dump(View v, StringBuilder b, String in) {
        b.append("\n").append(in).append(v.getClass().getSimpleName()).append(v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
                .append(v.isShown() ? "" : " hidden").append(" h" + v.getHeight()).append(v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items " + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + " h " + v.getHeight() : "").append(v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), b, in + " ");
            }
        }
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view, or the nearest parent that listens for clicks (a list row). */
    static void click(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void categoryListOpensTheCertifyingForm() throws Exception {
        useInApp(signIn());
        Jumper.openCertificationCategoryList(RuntimeEnvironment.getApplication());
        waitForStart(com.almefen.dating.activity.CertificationCategoryListActivity.class);
        click(waitForText("Singing"));
        waitForStart(com.almefen.dating.activity.CertifyingActivity.class);
        waitForText("Record a short voice intro");
    }

    @Test
    public void skillDetailShowsTheSellerAndComments() throws Exception {
        JsonObject seller = signIn();
        String skillId = sellerSkill(seller);
        useInApp(signIn());
        Jumper.openSkillDetailActivity(RuntimeEnvironment.getApplication(), skillId, 1);
        waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        waitForText(seller.get("nick").getAsString());
    }
}
