package com.almefen.dating.page.launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import com.almefen.dating.activity.AccountCancellationActivity;
import com.almefen.dating.activity.GenderSelectActivity;
import com.almefen.dating.activity.LoginActivity;
import com.almefen.dating.activity.ModifyPwdActivity;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.page.security.UnderReviewFragment;
import com.almefen.dating.util.gift.AccountCancellationManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.StubServer;

/** Account jobs opened as the app opens them (Jumper), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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

    @Before
    public void freshStatics() throws Exception {
        Field f = Toaster.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    @After
    public void signOut() {
        UserInfoManager.getInstance().clear();
    }

    private static JsonObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static String smsCode(String phone) throws Exception {
        return get("api/captcha?mobile=" + phone).getAsJsonObject("data").get("captcha").getAsString();
    }

    /** A user with a password, signed in on another device; then the app's own user. */
    private static void signedInWithPassword(String phone, String password) throws Exception {
        JsonObject me = get("api/user/login/v2?mobile=" + phone + "&captcha=" + smsCode(phone)).getAsJsonObject("data");
        get("api/user/pwd/reset?mobile=" + phone + "&password=" + password + "&captcha=" + smsCode(phone));
        UserInfoManager.getInstance().applyUserBean(new Gson().fromJson(me, LoginUserBean.class), null);
    }

    private static Activity waitForStart(Class<? extends Activity> cls) throws InterruptedException {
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

    private static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void modifiesPasswordWithTheOldOneThenSignsInWithTheNew() throws Exception {
        String phone = "13900000001";
        signedInWithPassword(phone, "oldpass1");
        Jumper.openModifyPwdActivity(RuntimeEnvironment.getApplication());
        Activity modify = waitForStart(ModifyPwdActivity.class);
        type(modify, R.id.et_modify_pwd_old, "oldpass1");
        type(modify, R.id.et_modify_pwd_new_pwd, "newpass1");
        type(modify, R.id.et_modify_pwd_new_pwd2, "newpass1");
        modify.findViewById(R.id.tv_modify_pwd_save).performClick();
        for (int i = 0; i < 300 && !modify.isFinishing(); i++) {
            idle();
        }
        assertTrue(modify.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        UserInfoManager.getInstance().clear();

        // Signs in on the app's login screen with the new password.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SpUtil.put(RuntimeEnvironment.getApplication(), "isReadUserAgreement", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity login = waitForStart(LoginActivity.class);
        login.findViewById(R.id.tv_login_other_way).performClick();
        Activity byPwd = waitForStart(LoginActivity.class);
        type(byPwd, R.id.et_login_input_number, phone);
        type(byPwd, R.id.et_login_input_pwd, "newpass1");
        byPwd.findViewById(R.id.iv_login_agreement_checkbox).performClick();
        idle();
        byPwd.findViewById(R.id.tv_login_btn).performClick();
        waitForStart(GenderSelectActivity.class);
    }

    @Test
    public void cancelsTheAccountWithCaptchaAndWaitsForReview() throws Exception {
        String phone = "13900000002";
        signedInWithPassword(phone, "secret12");
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        BaseActivity ac = (BaseActivity) waitForStart(AccountCancellationActivity.class);
        ac.findViewById(R.id.tv_ac_explanation_next).performClick();
        TextView number = null;
        for (int i = 0; i < 300 && (number == null || !phone.contentEquals(number.getText())); i++) {
            idle();
            number = ac.findViewById(R.id.tv_ac_account_number);
        }
        assertEquals(phone, number.getText().toString());
        ac.findViewById(R.id.tv_ac_captcha).performClick();
        for (int i = 0; i < 300 && ac.findViewById(R.id.tv_ac_captcha).isClickable(); i++) {
            idle();
        }
        type(ac, R.id.et_ac_captcha, smsCode(phone));
        idle();
        ac.findViewById(R.id.tv_ac_reason).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("重新注册账号", ((TextView) ac.findViewById(R.id.tv_ac_reason)).getText().toString());
        ac.findViewById(R.id.tv_ac_applying_apply).performClick();
        for (int i = 0; i < 300 && !(ac.currentFragment instanceof UnderReviewFragment); i++) {
            idle();
        }
        assertTrue(ac.currentFragment instanceof UnderReviewFragment);
        // Opened again, the app routes to the under-review screen.
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        assertTrue(((BaseActivity) waitForStart(AccountCancellationActivity.class)).currentFragment instanceof UnderReviewFragment);
    }
}
