/*
 * Drives account jobs through the app's own screens under Robolectric: changing the password,
 * changing the bound phone, setting a first password, one-click login, and the account
 * cancellation flow with its confirm and withdraw steps. The server at server.baseUrl() is also
 * called directly over HTTP, to read captchas, set up accounts and passwords, and check each
 * result after the UI finishes. Each test prepares a user, opens a screen as the app would, types
 * and clicks, then polls the main looper until the expected screen, fragment, toast or server
 * state shows up. The signed-in user lives in the UserInfoManager singleton, which signOut clears
 * after every test.
 */
package com.almefen.dating.page.launch;

import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.toastTimeOut;
import static com.almefen.dating.JobsTestSupport.waitForToast;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.EditText;
import android.view.View;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.AccountCancellationActivity;
import com.almefen.dating.activity.GenderSelectActivity;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.activity.ModifyPhoneNumberActivity;
import com.almefen.dating.activity.LoginActivity;
import com.almefen.dating.activity.ModifyPwdActivity;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.page.security.AcConfirmFragment;
import com.almefen.dating.page.security.UnderReviewFragment;
import com.almefen.dating.util.helper.DialogSchemeHandler;
import com.almefen.dating.util.gift.AccountCancellationManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Account jobs opened as the app opens them (Jumper), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerJobsTest {

    /**
     * Runs after every test, so no test starts with the user an earlier test left in the
     * singleton.
     */
    @After
    public void signOut() {
        UserInfoManager.getInstance().clear();
    }

    /**
     * Sends no token, so it only suits calls that need no signed-in user, such as reading a
     * captcha or trying a login. Query values are concatenated without URL encoding, so they must
     * already be URL-safe, as the digits and letters passed here are.
     */
    private static JsonObject get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static String smsCode(String phone) throws Exception {
        // Returns data.captcha from the captcha endpoint for the phone, playing the user who reads
        // the code from the SMS.
        return get("api/captcha?mobile=" + phone).getAsJsonObject("data").get("captcha").getAsString();
    }

    /** A user with a password (none when null), signed in on another device; then the app's own user. */
    private static void signedInWithPassword(String phone, String password) throws Exception {
        // The account is signed in on the server directly, not through the app's screens.
        JsonObject me = JobsTestSupport.signIn(phone);
        // Setting a password goes through the reset endpoint, which needs a captcha for the same
        // phone. A null password skips it, leaving an account with no password, as the
        // initial-password test needs.
        if (password != null) get("api/user/pwd/reset?mobile=" + phone + "&password=" + password + "&captcha=" + smsCode(phone));
        // Hands the signed-in user to the app, so the screens opened next behave as for that user.
        useInApp(me);
    }

    private static void idle() throws InterruptedException {
        // Advances the main looper's clock by 20 ms, so delayed UI work such as countdown ticks
        // runs. The real sleep below gives background network threads time to reply. The polling
        // loops allow 300 rounds, which is about 6 s of real and 6 s of virtual time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    /** A call to the server as the signed-in user (the token the app sends). */
    private static JsonObject call(String pathAndQuery, String token) throws Exception {
        // Differs from get only by sending the user's signature in the token header, for endpoints
        // that act on the signed-in account.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * setText fires the field's text watchers as typing would, so buttons that depend on the input
     * update.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Each test uses its own phone number, so accounts made by one test never collide with
     * another's.
     */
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
        // The screen finishing, together with the success toast asserted below, is the only sign
        // that the change went through. Up to 300 rounds allow for the server round trip.
        for (int i = 0; i < 300 && !modify.isFinishing(); i++) {
            idle();
        }
        assertTrue(modify.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Signs the user out locally, so the launch screen takes the signed-out path to login.
        UserInfoManager.getInstance().clear();

        // Signs in on the app's login screen with the new password.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Sets the same preconditions as openLoginScreen in SignInTest before launching.
        SpUtil.put(RuntimeEnvironment.getApplication(), "isReadUserAgreement", true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity login = waitForStart(LoginActivity.class);
        // Switching to password login starts a second LoginActivity, and waitForStart returns that
        // new one.
        login.findViewById(R.id.tv_login_other_way).performClick();
        Activity byPwd = waitForStart(LoginActivity.class);
        type(byPwd, R.id.et_login_input_number, phone);
        type(byPwd, R.id.et_login_input_pwd, "newpass1");
        // The agreement box must be ticked first. The idle lets the click land before the login
        // button is pressed.
        byPwd.findViewById(R.id.iv_login_agreement_checkbox).performClick();
        idle();
        byPwd.findViewById(R.id.tv_login_btn).performClick();
        // Reaching gender selection shows that the new password was accepted.
        waitForStart(GenderSelectActivity.class);
    }

    @Test
    public void cancelsTheAccountWithCaptchaAndWaitsForReview() throws Exception {
        String phone = "13900000002";
        signedInWithPassword(phone, "secret12");
        // routeByStatus picks the screen from the account's cancellation status. With no
        // application made yet, it opens the explanation step.
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        BaseActivity ac = (BaseActivity) waitForStart(AccountCancellationActivity.class);
        ac.findViewById(R.id.tv_ac_explanation_next).performClick();
        TextView number = null;
        // The number field belongs to the step the click just showed, so it is looked up again
        // each round and may still be null. The loop ends once it holds the phone.
        for (int i = 0; i < 300 && (number == null || !phone.contentEquals(number.getText())); i++) {
            idle();
            number = ac.findViewById(R.id.tv_ac_account_number);
        }
        assertEquals(phone, number.getText().toString());
        ac.findViewById(R.id.tv_ac_captcha).performClick();
        // The captcha button turning unclickable marks that the code was sent and the countdown
        // runs. Only then does smsCode have a code to read.
        for (int i = 0; i < 300 && ac.findViewById(R.id.tv_ac_captcha).isClickable(); i++) {
            idle();
        }
        type(ac, R.id.et_ac_captcha, smsCode(phone));
        idle();
        ac.findViewById(R.id.tv_ac_reason).performClick();
        idle();
        // Confirms the reason dialog with its default choice. The assert below pins which reason
        // that is.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("重新注册账号", ((TextView) ac.findViewById(R.id.tv_ac_reason)).getText().toString());
        ac.findViewById(R.id.tv_ac_applying_apply).performClick();
        // Applying replaces the fragment asynchronously, so the test polls currentFragment until
        // the under-review step appears.
        for (int i = 0; i < 300 && !(ac.currentFragment instanceof UnderReviewFragment); i++) {
            idle();
        }
        assertTrue(ac.currentFragment instanceof UnderReviewFragment);
        // Opened again, the app routes to the under-review screen.
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        // The second routeByStatus starts a new AccountCancellationActivity, which must open
        // straight on the under-review step.
        assertTrue(((BaseActivity) waitForStart(AccountCancellationActivity.class)).currentFragment instanceof UnderReviewFragment);
    }
    @Test
    public void oneClickLoginSignsInANewUserAndAsksTheGender() throws Exception {
        String phone = "13900000003";
        // These properties decide which phone and carrier the one-click login yields. The finally
        // block clears them, so later tests never see them.
        System.setProperty("gatewayauth.phone", phone); // the SIM's phone, which the carrier's token names
        System.setProperty("gatewayauth.carrier", "cmcc");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            SpUtil.put(RuntimeEnvironment.getApplication(), "isReadUserAgreement", true);
            Robolectric.buildActivity(LaunchActivity.class).setup();
            // No login screen is shown. A new user is signed in on launch and sent straight to
            // gender selection.
            waitForStart(GenderSelectActivity.class);
            // Asks the server, with the user's signature, which mobile the new account is bound
            // to.
            assertEquals(phone, JobsTestSupport.call("/api/user/mobile/get", "", UserInfoManager.getInstance().getUser().getSignature())
                    .getAsJsonObject("data").get("mobile").getAsString());
        } finally {
            System.clearProperty("gatewayauth.phone");
            System.clearProperty("gatewayauth.carrier");
        }
    }

    @Test
    public void setsTheInitialPasswordInTheDialogTheHomeAlertShows() throws Exception {
        String phone = "13900000004";
        // A null password leaves the account without one, which is the case the home alert
        // handles.
        signedInWithPassword(phone, null);
        HomeActivity.startWithIndex(RuntimeEnvironment.getApplication(), 0);
        waitForStart(HomeActivity.class);
        // handleScheme returns true when it handles the scheme. Here the dialog appears as a popup
        // window, fetched below.
        assertTrue(DialogSchemeHandler.handleScheme("alert://init/password"));
        idle();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // An empty field is refused locally with a toast, so no server call is made.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Clears the current toast between attempts, so the next wait sees a new toast and not the
        // previous one.
        toastTimeOut();
        idle();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("abc");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("the password needs 6 characters or more");
        toastTimeOut();
        idle();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("initpw1");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("设置成功");
        // A password login returning code 200 shows the first password was stored on the server.
        assertEquals(200, get("api/user/login/v2?mobile=" + phone + "&password=initpw1").get("code").getAsInt());
    }

    @Test
    public void changesThePhoneNumberWithCaptchasForTheOldAndTheNew() throws Exception {
        String phone = "13900000005";
        signedInWithPassword(phone, "secret12");
        Jumper.openModifyNumberActivity(RuntimeEnvironment.getApplication());
        Activity modify = waitForStart(ModifyPhoneNumberActivity.class);
        EditText number = modify.findViewById(R.id.et_modify_number_number);
        TextView fetch = modify.findViewById(R.id.tv_modify_number_fetch_captcha);
        await(() -> phone.contentEquals(number.getText()), "the bound number is not shown");
        // The old number's captcha: sent (the countdown runs), then typed.
        fetch.performClick();
        // The fetch button's text changing to a countdown that ends in the seconds suffix shows
        // the captcha was sent.
        await(() -> fetch.getText().toString().endsWith("秒"), "no countdown after the captcha was sent");
        type(modify, R.id.et_modify_number_captcha, smsCode(phone));
        modify.findViewById(R.id.tv_modify_number_confirm).performClick();
        // The old number was verified once the field is cleared and enabled for the new number.
        await(() -> number.getText().length() == 0 && number.isEnabled(), "the new-number step did not open");
        // The new number's captcha binds it.
        String newPhone = "13900000015";
        number.setText(newPhone);
        idle();
        String before = fetch.getText().toString(); // a tick of the first countdown can land after its reset
        fetch.performClick();
        // Requires a text different from the one before the click, so a late tick of the first
        // countdown is not taken for the new one.
        await(() -> fetch.getText().toString().endsWith("秒") && !fetch.getText().toString().equals(before), "no countdown for the new number");
        type(modify, R.id.et_modify_number_captcha, smsCode(newPhone));
        idle();
        modify.findViewById(R.id.tv_modify_number_confirm).performClick();
        await(modify::isFinishing, "the screen did not close");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new number and the unchanged password proves the rebinding.
        assertEquals(200, get("api/user/login/v2?mobile=" + newPhone + "&password=secret12").get("code").getAsInt());
    }

    @Test
    public void phoneChangeRefusesAnEmptyOrWrongCaptchaAndATakenNumber() throws Exception {
        String phone = "13900000006";
        String taken = "13900000016";
        get("api/user/login/v2?mobile=" + taken + "&captcha=" + smsCode(taken));
        signedInWithPassword(phone, "secret12");
        Jumper.openModifyNumberActivity(RuntimeEnvironment.getApplication());
        Activity modify = waitForStart(ModifyPhoneNumberActivity.class);
        EditText number = modify.findViewById(R.id.et_modify_number_number);
        View confirm = modify.findViewById(R.id.tv_modify_number_confirm);
        await(() -> phone.contentEquals(number.getText()), "the bound number is not shown");
        // Confirming with an empty captcha is refused locally with a toast.
        confirm.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = smsCode(phone);
        // Picks a code guaranteed to differ from the real one: 1111 if the real code is 0000, else
        // 0000.
        type(modify, R.id.et_modify_number_captcha, code.equals("0000") ? "1111" : "0000");
        idle();
        confirm.performClick();
        waitForToast("the captcha is wrong or expired");
        // After the server error, confirm becomes clickable again so the user can retry.
        await(confirm::isClickable, "confirm stays off after the error");
        assertFalse(number.isEnabled()); // still the old number's step
        type(modify, R.id.et_modify_number_captcha, smsCode(phone));
        idle();
        confirm.performClick();
        await(number::isEnabled, "the new-number step did not open");
        // Tries to bind the number that already belongs to the account made at the start.
        number.setText(taken);
        type(modify, R.id.et_modify_number_captcha, smsCode(taken));
        idle();
        confirm.performClick();
        waitForToast("this phone is bound to another account");
        // The refusal keeps the screen open.
        assertFalse(modify.isFinishing());
    }

    @Test
    public void confirmsTheReviewedCancellationAndIsSignedOut() throws Exception {
        String phone = "13900000007";
        MainApplication.getInstance().initSdks(); // as at start: the current screen is known
        signedInWithPassword(phone, "secret12");
        // Sets the cancellation status on the server as the signed-in user, before the app routes.
        call("api/user/deactivate/action?status=2", UserInfoManager.getInstance().getSignature()); // the review passed
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        BaseActivity ac = (BaseActivity) waitForStart(AccountCancellationActivity.class);
        // With that status, routing skips the earlier steps and opens the confirm fragment
        // directly.
        assertTrue(ac.currentFragment instanceof AcConfirmFragment);
        ac.findViewById(R.id.tv_ac_confirm_confirm).performClick();
        waitForToast("账号注销成功");
        // After confirming, the app returns to the launch screen with no signed-in user.
        waitForStart(LaunchActivity.class);
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        // Logging in with the old credentials now returns 1009 instead of the 200 seen for live
        // accounts.
        assertEquals(1009, get("api/user/login/v2?mobile=" + phone + "&password=secret12").get("code").getAsInt());
    }

    @Test
    public void withdrawingAtTheConfirmStepKeepsTheAccount() throws Exception {
        String phone = "13900000008";
        signedInWithPassword(phone, "secret12");
        // The token is kept so the polling below can still query the account's status.
        String token = UserInfoManager.getInstance().getSignature();
        call("api/user/deactivate/action?status=2", token);
        AccountCancellationManager.getInstance().routeByStatus(RuntimeEnvironment.getApplication());
        BaseActivity ac = (BaseActivity) waitForStart(AccountCancellationActivity.class);
        ac.findViewById(R.id.tv_ac_confirm_cancel).performClick();
        // Cancelling finishes the screen at once, while the withdrawal reaches the server
        // asynchronously.
        assertTrue(ac.isFinishing());
        // Polls until the status is no longer 2. Checked exceptions from call are wrapped, because
        // the lambda cannot throw them.
        await(() -> {
            try {
                return call("api/user/deactivate/info", token).getAsJsonObject("data").get("status").getAsInt() != 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the application was not withdrawn");
        // The account still signs in with its password, so withdrawing kept it.
        assertEquals(200, get("api/user/login/v2?mobile=" + phone + "&password=secret12").get("code").getAsInt());
    }
}
