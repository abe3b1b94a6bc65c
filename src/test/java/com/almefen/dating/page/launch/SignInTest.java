package com.almefen.dating.page.launch;

import static com.almefen.dating.JobsTestSupport.waitForStart;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.activity.GenderSelectActivity;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.LoginActivity;
import com.almefen.dating.activity.VerifyCaptchaActivity;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.ralnonor.shiguang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sign-in job from the app's start: launch, phone, captcha, gender, home shell. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerJobsTest {

    /** Each test starts as a fresh install: the signed-in user outlives Robolectric's application in the singleton. */
    @After
    public void signOut() throws Exception {
        UserInfoManager.getInstance().clear();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The code the server sent to the phone, as the user reads it from the message. */
    private static String smsCode(String phone) throws Exception {
        Matcher m = Pattern.compile("\"captcha\"\\s*:\\s*\"?(\\d+)").matcher(get("api/captcha?mobile=" + phone));
        assertTrue(m.find());
        return m.group(1);
    }

    private static Activity openLoginScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SpUtil.put(RuntimeEnvironment.getApplication(), "isReadUserAgreement", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return waitForStart(LoginActivity.class);
    }

    /** Starts the app, types the phone on the login screen and asks for a captcha: the captcha screen opens. */
    private static Activity openCaptchaScreen(String phone) throws Exception {
        Activity login = openLoginScreen();
        ((EditText) login.findViewById(R.id.et_login_input_number)).setText(phone);
        login.findViewById(R.id.iv_login_agreement_checkbox).performClick();
        idle(1); // a click is taken once a frame
        assertTrue(login.findViewById(R.id.tv_login_btn).isClickable()); // a typed phone is enough (the password field is hidden)
        login.findViewById(R.id.tv_login_btn).performClick();
        return waitForStart(VerifyCaptchaActivity.class);
    }

    private static void typeCaptcha(Activity screen, String code) {
        int[] boxes = {R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void newUserSignsInWithCaptchaPicksGenderAndReachesHome() throws Exception {
        Activity captcha = openCaptchaScreen("13800000001");
        typeCaptcha(captcha, smsCode("13800000001"));
        Activity gender = waitForStart(GenderSelectActivity.class);
        gender.findViewById(R.id.iv_gender_select_male).performClick();
        idle(1);
        gender.findViewById(R.id.tv_gender_select_start).performClick();
        HomeActivity home = (HomeActivity) waitForStart(HomeActivity.class);
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container));
    }

    @Test
    public void wrongCaptchaShowsTheServerErrorAndStaysOnTheScreen() throws Exception {
        Activity captcha = openCaptchaScreen("13800000002");
        String code = smsCode("13800000002");
        typeCaptcha(captcha, code.equals("0000") ? "1111" : "0000");
        idle(100);
        assertEquals("the captcha is wrong or expired", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithCaptcha() throws Exception {
        String phone = "13800000003";
        get("api/user/login/v2?mobile=" + phone + "&captcha=" + smsCode(phone)); // the account exists
        Activity login = openLoginScreen();
        login.findViewById(R.id.tv_login_forgot).performClick();
        Activity forgot = waitForStart(LoginActivity.class);
        ((EditText) forgot.findViewById(R.id.et_login_input_number)).setText(phone);
        forgot.findViewById(R.id.tv_login_btn).performClick();
        Activity captcha = waitForStart(VerifyCaptchaActivity.class);
        typeCaptcha(captcha, smsCode(phone));
        Activity reset = waitForStart(LoginActivity.class);
        ((EditText) reset.findViewById(R.id.et_login_input_pwd)).setText("newpass1");
        reset.findViewById(R.id.tv_login_btn).performClick();
        for (int i = 0; i < 100 && !reset.isFinishing(); i++) {
            idle(1);
        }
        assertTrue(reset.isFinishing());
        assertTrue(get("api/user/login/v2?mobile=" + phone + "&password=newpass1").contains("\"code\":200"));
    }

    @Test
    public void signsInWithPassword() throws Exception {
        String phone = "13800000004";
        get("api/user/login/v2?mobile=" + phone + "&captcha=" + smsCode(phone));
        get("api/user/pwd/reset?mobile=" + phone + "&password=secret1&captcha=" + smsCode(phone));
        Activity login = openLoginScreen();
        login.findViewById(R.id.tv_login_other_way).performClick();
        Activity byPwd = waitForStart(LoginActivity.class);
        ((EditText) byPwd.findViewById(R.id.et_login_input_number)).setText(phone);
        ((EditText) byPwd.findViewById(R.id.et_login_input_pwd)).setText("secret1");
        byPwd.findViewById(R.id.iv_login_agreement_checkbox).performClick();
        idle(1);
        byPwd.findViewById(R.id.tv_login_btn).performClick();
        waitForStart(GenderSelectActivity.class);
    }
}
