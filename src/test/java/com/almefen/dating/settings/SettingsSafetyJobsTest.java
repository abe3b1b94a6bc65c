/*
 * Runs the app's settings, deep links, push opening, web-view bridge, pop-up pages, face
 * verification, reports with picture uploads, teen mode, sharing and test screens under
 * Robolectric, starting each from the entry a user or another app would use. Most cases first call
 * signIn, which makes a fresh account on the test server and hands it to the app, so cases never
 * share a user. Screens are awaited by class with waitForStart, and texts are polled with
 * waitForText and popupText. Some cases read the server's stored reports or users back by
 * reflection to check what the app sent.
 */
package com.almefen.dating.settings;

import static com.almefen.dating.JobsTestSupport.app;
import static com.almefen.dating.JobsTestSupport.await;
import static com.almefen.dating.JobsTestSupport.call;
import static com.almefen.dating.JobsTestSupport.findText;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.windows;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.activity.ReportActivity;
import com.almefen.dating.activity.SchemeHandlerActivity;
import com.almefen.dating.activity.SettingActivity;
import com.almefen.dating.activity.TeenModeActivity;
import com.almefen.dating.activity.VerifyActivity;
import com.almefen.dating.activity.WebViewActivity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.thirdpush.AliYunMessageReceiver;
import com.almefen.dating.widget.component.view.MyDsWebView;
import com.google.gson.JsonObject;
import com.ralnonor.shiguang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Settings, deep links, push, the web bridge, real-name verification and reports, from the app's own entry points against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSafetyJobsTest extends ServerJobsTest {

    /**
     * Counter behind the phone numbers. It is bumped before each use, so the first suffix is 0001.
     * Being static, it keeps counting across the cases of one run. shareDialogFromAUserPage draws
     * from it too, under a different prefix.
     */
    private static int phones;

    @Before
    public void freshHomePopUps() throws Exception {
        // Clears the manager's private static singleton, so whatever an earlier case queued on
        // that instance is not seen by this one.
        java.lang.reflect.Field f = com.almefen.dating.util.gift.HomeDialogManager.class.getDeclaredField("instance"); // the home pop-up queue of a fresh start
        f.setAccessible(true);
        f.set(null, null);
        com.almefen.dating.MainApplication.getInstance().initSdks(); // as the launch does once the agreement is read
    }

    /** A new user signed in on the server and in the app; answers the login's data. */
    private static JsonObject signIn() throws Exception {
        // Worked example: the first call gives 13900000001 and the second gives 13900000002, so
        // each case signs in as its own account.
        String phone = "1390000" + String.format("%04d", ++phones);
        JsonObject user = JobsTestSupport.signIn(phone);
        // Sets the profile on the server with the new user's signature before the app is switched
        // to that user, so screens loaded afterwards get the profile as set.
        call("/api/self/info-detail/modify", "nick=F12&sex=2", user.get("signature").getAsString());
        useInApp(user);
        return user;
    }

    /**
     * The lambda can only answer yes or no, so once await sees the text it is looked up again to
     * return the view. await fails with the message if the text never appears.
     */
    private static TextView waitForText(Activity a, String text) throws InterruptedException {
        await(() -> findText(a.getWindow().getDecorView(), text) != null, "'" + text + "' not shown");
        return findText(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, parent before children, it collects every view of the class in the subtree, the
     * root included. A non-group view yields at most itself, so callers that take get(0) throw
     * when nothing matches.
     */
    private static <T extends View> List<T> find(View v, Class<T> cls) {
        List<T> r = new ArrayList<>();
        if (cls.isInstance(v)) {
            r.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                r.addAll(find(((ViewGroup) v).getChildAt(i), cls));
            }
        }
        return r;
    }

    @Test
    public void deepLinkOpensTheSettingsListFromTheServer() throws Exception {
        signIn();
        // The app's custom scheme, as a link from outside would carry it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kkvoice://settings"));
        assertEquals(SchemeHandlerActivity.class.getName(), link.resolveActivity(app().getPackageManager()).getClassName()); // as another app opens it
        // Resolving the intent does not start anything, so the handler screen is built and taken
        // through create to resume here. It must then start the settings screen itself.
        Robolectric.buildActivity(SchemeHandlerActivity.class, link).setup();
        Activity settings = waitForStart(SettingActivity.class);
        // Both rows come from the server's setting list, so seeing them shows the list was fetched
        // and rendered.
        waitForText(settings, "Teen mode");
        waitForText(settings, "Real-name verification");
    }

    @Test
    public void settingsRowOpensTheScreenItLinks() throws Exception {
        signIn();
        // Opens settings with the API path its rows are loaded from and the screen's title, as the
        // other settings cases also do.
        Jumper.openSettingActivity(app(), new com.almefen.dating.bean.medium.SettingUiDataBean("/api/self/setting/list", "Settings"));
        Activity settings = waitForStart(SettingActivity.class);
        ((View) waitForText(settings, "Real-name verification").getParent()).performClick();
        // The row is the label's parent view, and clicking it must start the verification screen.
        waitForStart(VerifyActivity.class);
    }

    @Test
    public void aboutRowOpensAboutUsWhoseBackIconClosesIt() throws Exception {
        signIn();
        Jumper.openSettingActivity(app(), new com.almefen.dating.bean.medium.SettingUiDataBean("/api/self/setting/list", "Settings"));
        ((View) waitForText(waitForStart(SettingActivity.class), "About").getParent()).performClick();
        Activity about = waitForStart(com.almefen.dating.old.activity.AboutUsActivity.class);
        // The toolbar's back icon is taken as the first ImageButton found under the toolbar in
        // tree order. Clicking it must finish the about screen.
        find(about.findViewById(R.id.toolbar_about), android.widget.ImageButton.class).get(0).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void openedPushNotificationOpensItsLink() throws Exception {
        signIn();
        // Calls the receiver as the push library would for an opened notification. extraMap is
        // JSON whose link field holds the same deep link as the scheme case.
        new AliYunMessageReceiver().onReceive(app(), new Intent(MessageReceiver.OPENED).putExtra("extraMap", "{\"link\":\"kkvoice://settings\"}"));
        waitForStart(SettingActivity.class);
    }

    @Test
    public void openedPushWhoseLinkIsAPopUpShowsItOverTheTopScreen() throws Exception {
        // Walks every provider the package declares and opens and closes a client for each, so all
        // of them exist before the push arrives.
        for (ProviderInfo p : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app().getContentResolver().acquireContentProviderClient(p.authority).close(); // made at the app's start, as Android makes them (Robolectric at a first use)
        }
        signIn();
        Jumper.openSettingActivity(app(), new com.almefen.dating.bean.medium.SettingUiDataBean("/api/self/setting/list", "Settings"));
        Activity settings = waitForStart(SettingActivity.class);
        // The settings screen is on top when this link arrives.
        new AliYunMessageReceiver().onReceive(app(), new Intent(MessageReceiver.OPENED).putExtra("extraMap", "{\"link\":\"kkvoice://logout\"}"));
        // Equal window tokens show that the confirmation pop-up is attached to the settings
        // screen's window rather than to some other window.
        assertEquals(settings.getWindow().getDecorView().getWindowToken(), popupText("确认退出吗？").getApplicationWindowToken());
    }

    @Test
    public void pageClosesItsScreenThroughTheBridge() throws Exception {
        signIn();
        Jumper.openWebView(app(), server.baseUrl() + "page");
        Activity web = waitForStart(WebViewActivity.class);
        // The page's web view is the first MyDsWebView under the screen's decor view.
        MyDsWebView view = find(web.getWindow().getDecorView(), MyDsWebView.class).get(0);
        // _dsbridge is the name under which the view registered its JavaScript interface. Its call
        // method takes a method name and JSON arguments, as a page script would pass them.
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Lets the reflective call go through even if the interface's class is not public.
        call.setAccessible(true);
        call.invoke(bridge, "closeWebView", "{}");
        // The close is awaited rather than asserted at once, since it may reach the screen only
        // after queued work runs.
        await(web::isFinishing, "the page's close reached the screen");
    }

    /**
     * Shared face-verification flow: sign in, choose the outcome through the wbface.result system
     * property, grant the camera permission so no permission prompt halts the flow, open the form,
     * fill it in and press next. Callers await the result on the returned screen.
     */
    private static Activity verify(String result) throws Exception {
        signIn();
        System.setProperty("wbface.result", result);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Jumper.openVerifyBeforeActivity(app());
        Activity a = waitForStart(VerifyActivity.class);
        ((EditText) a.findViewById(R.id.et_verify_name)).setText("Li Lei");
        ((EditText) a.findViewById(R.id.et_verify_id_number)).setText("110101199001011234");
        a.findViewById(R.id.tv_verify_next).performClick();
        return a;
    }

    @Test
    public void faceVerificationShowsTheVerifiedName() throws Exception {
        Activity a = verify("success");
        TextView name = a.findViewById(R.id.tv_verify_success_name);
        // Polled because the verified name appears only after the verification round-trip
        // finishes.
        await(() -> name.isShown() && "Li Lei".equals(name.getText().toString()), "verified name shown");
        // Checks only that the shown ID number starts with the first three digits of the one
        // typed.
        assertTrue(((TextView) a.findViewById(R.id.tv_verify_success_id_card_number)).getText().toString().startsWith("110"));
        // the settings row now opens the verified page, not the form
        Jumper.openSettingActivity(app(), new com.almefen.dating.bean.medium.SettingUiDataBean("/api/self/setting/list", "Settings"));
        ((View) waitForText(waitForStart(SettingActivity.class), "Real-name verification").getParent()).performClick();
        // A second verification screen opened from the settings row must show the name again, not
        // the empty form.
        TextView again = waitForStart(VerifyActivity.class).findViewById(R.id.tv_verify_success_name);
        await(() -> again.isShown() && "Li Lei".equals(again.getText().toString()), "verified page shown again");
    }

    @Test
    public void failedFaceVerificationSaysSo() throws Exception {
        verify("fail");
        // String.valueOf turns a missing toast into the text null, so the check stays false until
        // a toast appears instead of throwing.
        await(() -> "认证失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "failure toast shown");
    }

    @Test
    public void reportWithAPictureIsStored() throws Exception {
        Activity a = reportUser100001AsAbuse();
        // the picture as the picker hands it back
        java.io.File png = java.io.File.createTempFile("report", ".png");
        // Four bytes that open with the PNG signature make up the picked file.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JobsTestSupport.pickPngs(a, png);
        // The upload starts as soon as the picture is picked, before any submit.
        await(() -> !server.uploads.isEmpty(), "picture uploaded");
        ((EditText) a.findViewById(R.id.et_report_reason)).setText("rude");
        a.findViewById(R.id.tv_report_commit).performClick();
        await(a::isFinishing, "report screen closed");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Reads the server's stored reports as one string, which the containment checks below
        // search.
        String report = storedReports();
        // There is exactly one upload, so its first key is that picture's key. The report must
        // carry that key along with the target, type 2 and the typed reason.
        assertTrue(report, report.contains("targetId=100001") && report.contains("type=2") && report.contains("desc=rude")
                && report.contains(server.uploads.keySet().iterator().next()));
    }

    @Test
    public void reportSubmittedWhileTwoPicturesUploadIsSentOnceBothAreUp() throws Exception {
        Activity a = reportUser100001AsAbuse();
        java.io.File[] pngs = new java.io.File[2];
        for (int i = 0; i < 2; i++) {
            pngs[i] = java.io.File.createTempFile("report", ".png");
            // The trailing byte i makes the two files' contents differ.
            java.nio.file.Files.write(pngs[i].toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
        }
        JobsTestSupport.pickPngs(a, pngs);
        ((EditText) a.findViewById(R.id.et_report_reason)).setText("rude");
        a.findViewById(R.id.tv_report_commit).performClick(); // before either upload has answered
        await(a::isFinishing, "report screen closed");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        String report = storedReports();
        // Two uploads are expected, and every key must appear in the one report. This shows that
        // submit, pressed early, waited for both uploads.
        assertEquals(2, server.uploads.size());
        for (String key : server.uploads.keySet()) {
            assertTrue(report, report.contains(key));
        }
    }

    @Test
    public void reportWhosePictureUploadIsRetriedIsSentOnceTheRetryIsUp() throws Exception {
        Activity a = reportUser100001AsAbuse();
        // the picture is not readable yet, so its first upload fails
        java.io.File png = new java.io.File(java.nio.file.Files.createTempDirectory("report").toFile(), "late.png");
        JobsTestSupport.pickPngs(a, png);
        com.almefen.dating.widget.component.view.NinePicView pics = a.findViewById(R.id.npv_report);
        // Waits for the picture view's overall status to turn FAILED before submitting, so submit
        // meets a failed upload.
        await(() -> pics.getUploadStatus() == com.almefen.dating.enumeration.EUploadStatus.FAILED, "first upload failed");
        ((EditText) a.findViewById(R.id.et_report_reason)).setText("rude");
        a.findViewById(R.id.tv_report_commit).performClick();
        // Windows are searched because the retry text is shown outside the report screen's own
        // view tree.
        await(() -> windows().stream().anyMatch(w -> JobsTestSupport.findExact(w, "重试") != null), "retry offered");
        // The file is written before retry is pressed, so the retried upload can read it.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Presses retry in the first window that offers it, and only once.
        for (View w : windows()) {
            if (JobsTestSupport.findExact(w, "重试") != null) {
                JobsTestSupport.click(JobsTestSupport.findExact(w, "重试"));
                break;
            }
        }
        await(a::isFinishing, "report screen closed");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        String report = storedReports();
        // The single stored upload key must be in the report, so the report went out after the
        // retry.
        assertTrue(report, report.contains(server.uploads.keySet().iterator().next()));
    }

    @Test
    public void reportSubmittedWhileAPictureUploadsAfterAnotherFailedOffersARetry() throws Exception {
        Activity a = reportUser100001AsAbuse();
        // the first picture is read only once released; the second is not readable, so its upload fails first
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        Uri first = Uri.parse("content://media/external/images/media/1");
        // The registered supplier blocks on the latch, so the first upload stays in progress while
        // the second one fails.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(first, () -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new java.io.ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        });
        java.io.File late = new java.io.File(java.nio.file.Files.createTempDirectory("report").toFile(), "late.png");
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        // The first picture is the blocking content URI and the second is the unwritten file path.
        for (String path : new String[]{first.toString(), late.getPath()}) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(path);
            media.setMimeType("image/png");
            picked.add(media);
        }
        // Hands the picker's result to every fragment of the screen, as the picker library would
        // deliver it.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            f.onActivityResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        }
        // Reads the view's private uploadTasks list, so the case can wait on the second task
        // alone.
        java.lang.reflect.Field f = com.almefen.dating.widget.component.view.NinePicView.class.getDeclaredField("uploadTasks");
        f.setAccessible(true);
        List<?> tasks = (List<?>) f.get(a.findViewById(R.id.npv_report));
        // Index 1 is awaited as the second picked picture's task.
        await(() -> ((com.almefen.dating.bean.data.UploadTaskStateBean) tasks.get(1)).isFailed(), "second upload failed");
        ((EditText) a.findViewById(R.id.et_report_reason)).setText("rude");
        a.findViewById(R.id.tv_report_commit).performClick(); // waits for the first picture
        // Released only after submit, so submit meets one upload still running and one already
        // failed.
        release.countDown();
        await(() -> windows().stream().anyMatch(w -> JobsTestSupport.findExact(w, "重试") != null), "retry offered");
        java.nio.file.Files.write(late.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Writes the late file, then clicks the first retry found in any window.
        windows().stream().map(w -> JobsTestSupport.findExact(w, "重试")).filter(java.util.Objects::nonNull).findFirst().ifPresent(JobsTestSupport::click);
        await(a::isFinishing, "report screen closed");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureRemovedBeforeItsUploadStartsIsNotUploaded() throws Exception {
        Activity a = reportUser100001AsAbuse();
        int uploaded = server.uploads.size();
        java.io.File png = java.io.File.createTempFile("report", ".png");
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JobsTestSupport.pickPngs(a, png);
        View pics = a.findViewById(R.id.npv_report);
        // Measures at exactly 1080 px wide with unbounded height, then lays out. This gives the
        // tiles and their delete button real bounds for the click.
        pics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pics.layout(0, 0, 1080, pics.getMeasuredHeight()); // its tiles, without running the queued upload steps
        // Removes the picked picture through its tile's delete button.
        JobsTestSupport.click(pics.findViewById(R.id.iv_nine_pic_delete));
        // One hundred rounds of a 20 ms sleep followed by a main-looper idle, about two seconds,
        // give a still-queued upload time to reach the server.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // The server's upload count must be the same as before the pick.
        assertEquals(uploaded, server.uploads.size());
    }

    /** Signs in and opens the report on user 100001 with the type Abuse picked. */
    private Activity reportUser100001AsAbuse() throws Exception {
        signIn();
        // Opens a report on a user, with 100001 as the target id that the stored-report checks
        // look for.
        Jumper.openReportActivity(app(), EReportCategory.REPORT_USER, "100001");
        Activity a = waitForStart(ReportActivity.class);
        // Picking the type is part of the setup, so every report case submits as Abuse.
        waitForText(a, "Abuse").performClick();
        return a;
    }

    /** The reports the server has stored, as text. */
    private String storedReports() throws Exception {
        // reports is a private field of the server's store, so it is read by reflection and turned
        // into text with toString.
        java.lang.reflect.Field f = server.db().getClass().getDeclaredField("reports");
        f.setAccessible(true);
        return f.get(server.db()).toString();
    }

    /** The teen-mode password the server keeps for the user, or null. */
    @SuppressWarnings("unchecked")
    private static Object teenPwd(JsonObject user) throws Exception {
        java.lang.reflect.Field f = server.db().getClass().getDeclaredField("users");
        f.setAccessible(true);
        // users is keyed by the userId string. A missing user makes the get chain throw, while a
        // user without a teen password gives null.
        return ((java.util.Map<String, java.util.Map<String, Object>>) f.get(server.db())).get(user.get("userId").getAsString()).get("teenPwd");
    }

    /** Types four digits into the password boxes of a teen-mode screen, one box a frame. */
    private static void typePwd(Activity a, String pwd) throws InterruptedException {
        int[] boxes = {R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
            // Runs 20 ms of main-looper time after each digit, so each box's change is handled
            // before the next digit goes in.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The home shell, sent to the background and back as a user does: the app then loads its home pop-ups. */
    private static Activity homeAgain() throws InterruptedException {
        com.almefen.dating.activity.HomeActivity.startWithIndex(app(), 0);
        org.robolectric.android.controller.ActivityController<? extends Activity> home = null;
        // Drains up to 300 started intents until one targets the home shell. Intents for other
        // screens are consumed and skipped. If none matches, home stays null and the pause below
        // throws.
        for (int i = 0; i < 300 && home == null; i++) {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(com.almefen.dating.activity.HomeActivity.class.getName())) {
                home = Robolectric.buildActivity(com.almefen.dating.activity.HomeActivity.class, intent).setup();
            }
        }
        // Pause and stop, a short idle, then start and resume: the app sees itself leave and come
        // back to the foreground.
        home.pause().stop();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        home.start().resume();
        return home.get();
    }

    @Test
    public void teenModeTurnedOnFromTheSettingsIsKeptByTheServer() throws Exception {
        JsonObject user = signIn();
        Jumper.openSettingActivity(app(), new com.almefen.dating.bean.medium.SettingUiDataBean("/api/self/setting/list", "Settings"));
        ((View) waitForText(waitForStart(SettingActivity.class), "Teen mode").getParent()).performClick();
        Activity guide = waitForStart(TeenModeActivity.class);
        waitForText(guide, "青少年保护模式-未开启");
        // The guide's button leads to the set-password step, which opens as a new teen-mode
        // screen.
        guide.findViewById(R.id.stv_teen_mode_guide_btn).performClick();
        Activity set = waitForStart(TeenModeActivity.class);
        waitForText(set, "设置密码");
        typePwd(set, "2468");
        // Typing the fourth digit moves on to a new confirm screen, which is awaited rather than
        // reused.
        Activity confirm = waitForStart(TeenModeActivity.class);
        waitForText(confirm, "确认密码");
        typePwd(confirm, "2468");
        waitForText(waitForStart(TeenModeActivity.class), "青少年保护模式-已开启");
        // The server must keep exactly the confirmed password.
        assertEquals("2468", teenPwd(user));
    }

    @Test
    public void confirmingAnotherPasswordLeavesTeenModeOff() throws Exception {
        JsonObject user = signIn();
        // Opens the confirm step directly, with 2468 as the password typed first.
        Jumper.openTeenModePwdActivity(app(), com.almefen.dating.enumeration.ETeenModePwdType.CONFIRM_PWD, false, "2468");
        Activity confirm = waitForStart(TeenModeActivity.class);
        typePwd(confirm, "1357");
        await(() -> "前后输入密码不一致".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "mismatch toast shown");
        // The last box must be cleared after the mismatch.
        assertEquals("", ((EditText) confirm.findViewById(R.id.et_4)).getText().toString());
        // Nothing may reach the server, so the stored password stays null.
        assertEquals(null, teenPwd(user));
    }

    @Test
    public void teenNoticeOnTheHomeShellOpensTheGuide() throws Exception {
        signIn();
        homeAgain();
        // A one-element array lets the lambda hand out the view it found. The assignment inside
        // the condition stores it.
        TextView[] enter = new TextView[1];
        await(() -> {
            android.widget.PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && (enter[0] = findText(p.getContentView(), "进入青少年模式")) != null;
        }, "teen notice shown");
        enter[0].performClick();
        waitForText(waitForStart(TeenModeActivity.class), "青少年保护模式-未开启");
    }

    @Test
    public void teenModeOnLocksTheHomeShellUntilItsPasswordIsTyped() throws Exception {
        JsonObject user = signIn();
        // Turns teen mode on through the server before the home shell comes back to the
        // foreground.
        call("/api/teen/open", "password=2468", user.get("signature").getAsString());
        homeAgain();
        Activity guide = waitForStart(TeenModeActivity.class);
        waitForText(guide, "青少年保护模式-已开启");
        assertEquals(View.GONE, guide.findViewById(R.id.ib_bc_back).getVisibility()); // no way back past the lock
        guide.findViewById(R.id.stv_teen_mode_guide_btn).performClick();
        Activity off = waitForStart(TeenModeActivity.class);
        waitForText(off, "输入密码关闭青少年模式");
        typePwd(off, "1357");
        // A wrong password must be refused with this toast.
        await(() -> "password is wrong".equals(ShadowToast.getTextOfLatestToast()), "wrong password refused");
        // After the wrong password, neither screen may close and the server must still hold 2468.
        assertTrue(!off.isFinishing() && !guide.isFinishing() && "2468".equals(teenPwd(user)));
        typePwd(off, "2468");
        waitForStart(com.almefen.dating.activity.HomeActivity.class);
        // With the right password, home is reached and both teen screens finish. The server then
        // clears the password.
        await(() -> off.isFinishing() && guide.isFinishing(), "teen screens closed");
        assertEquals(null, teenPwd(user));
    }

    /** The other user's page, opened and loaded, with its more-menu's share chosen: the share dialog's content view. */
    private static View shareDialogFromAUserPage() throws Exception {
        // The 1391000 prefix keeps this account's number apart from the numbers signIn makes.
        JsonObject other = JobsTestSupport.signIn("1391000" + String.format("%04d", ++phones));
        call("/api/self/info-detail/modify", "nick=Mei&sex=1", other.get("signature").getAsString());
        // Signed in last, so the app views the other user's page as this new user.
        signIn();
        Jumper.openUserInfo(app(), other.get("userId").getAsString(), null, false);
        Activity page = waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        waitForText(page, "Mei");
        JobsTestSupport.click(page, R.id.iv_bc_right_image);
        JobsTestSupport.click(popupText("分享"));
        // The root view of the pop-up that holds this entry is the share dialog's content.
        return popupText("QQ空间").getRootView();
    }

    /** The text view of a shown pop-up whose text is exactly this one. */
    private static TextView popupText(String text) throws InterruptedException {
        // The one-element array plays the same role as in teenNoticeOnTheHomeShellOpensTheGuide.
        // The match must be exact, through findExact.
        TextView[] t = new TextView[1];
        await(() -> {
            android.widget.PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && (t[0] = JobsTestSupport.findExact(p.getContentView(), text)) != null;
        }, "'" + text + "' not in a pop-up");
        return t[0];
    }

    @Test
    public void userPageSharedToQQHandsThePageToTheQQClient() throws Exception {
        // Clears the last recorded share and sets the result the share should report, so only this
        // case's share can satisfy the wait.
        com.tencent.tauth.Tencent.lastShare = null;
        System.setProperty("qq.share.result", "complete");
        View dialog = shareDialogFromAUserPage();
        JobsTestSupport.click(JobsTestSupport.findExact(dialog, "QQ"));
        await(() -> com.tencent.tauth.Tencent.lastShare != null, "share handed to QQ");
        // The title is built from the other user's nickname, Mei.
        assertEquals("我是Mei", com.tencent.tauth.Tencent.lastShare.getString("title"));
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app", com.tencent.tauth.Tencent.lastShare.getString("targetUrl"));
    }

    @Test
    public void linkTappedInAPageOpensItsPopUpPage() throws Exception {
        signIn();
        Jumper.openWebView(app(), server.baseUrl() + "page");
        Activity web = waitForStart(WebViewActivity.class);
        MyDsWebView view = find(web.getWindow().getDecorView(), MyDsWebView.class).get(0);
        // Same page with the __style and __size query parameters. Overriding must return true,
        // keeping the link out of the main web view.
        String link = server.baseUrl() + "page?__style=1&__size=60";
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link)); // the user taps the link
        await(() -> {
            android.widget.PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && !find(p.getContentView(), MyDsWebView.class).isEmpty()
                    && String.valueOf(shadowOf(find(p.getContentView(), MyDsWebView.class).get(0)).getLastLoadedUrl()).startsWith(link);
        }, "pop-up page not shown");
    }

    @Test
    public void popUpPageWithAFractionalSizeOpens() throws Exception {
        signIn();
        Jumper.openWebView(app(), server.baseUrl() + "page");
        MyDsWebView view = find(waitForStart(WebViewActivity.class).getWindow().getDecorView(), MyDsWebView.class).get(0);
        // A size with a fraction, 60.5, must still open the pop-up page instead of failing.
        String link = server.baseUrl() + "page?__style=1&__size=60.5";
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link)); // the user taps the link
        await(() -> {
            android.widget.PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && !find(p.getContentView(), MyDsWebView.class).isEmpty();
        }, "pop-up page not shown");
    }

    @Test
    public void testScreensOpenInTheTestHost() throws Exception {
        com.almefen.dating.base.BaseActivity.open(com.almefen.dating.activity.TestActivity.class, app(),
                com.almefen.dating.enumeration.EFragmentCode.FRAGMENT_ANIM_TEST.ordinal(), false, false, true, "动画测试"); // its message, as newInstance(String) takes it
        Activity anim = waitForStart(com.almefen.dating.activity.TestActivity.class);
        popupText("动画测试");
        anim.findViewById(R.id.btn_anim_test).performClick();
        // The button must start a move that pushes the image right.
        await(() -> anim.findViewById(R.id.iv_anim_test).getTranslationX() > 0, "the image did not move");
        com.almefen.dating.base.BaseActivity.open(com.almefen.dating.activity.TestActivity.class, app(), com.almefen.dating.enumeration.EFragmentCode.FRAGMENT_COMPONENT_TEST);
        Activity component = waitForStart(com.almefen.dating.activity.TestActivity.class);
        ((android.widget.SeekBar) component.findViewById(R.id.sb)).setProgress(30);
        // A seek progress of 30 must show as 30dp.
        assertEquals("30dp", ((TextView) component.findViewById(R.id.tv_size)).getText().toString());
        component.getWindowManager().removeViewImmediate(component.getWindow().getDecorView()); // as its destroy does: the hearts' timer stops, else it posts into later cases
        com.almefen.dating.base.BaseActivity.open(com.almefen.dating.activity.TestActivity.class, app(), com.almefen.dating.enumeration.EFragmentCode.FRAGMENT_CODE_TEST);
        // The third test screen must show its svga view.
        assertTrue(waitForStart(com.almefen.dating.activity.TestActivity.class).findViewById(R.id.svga_test).isShown());
    }

    @Test
    public void invitePageShowsTheInviteCodeAndItsShareChannels() throws Exception {
        JsonObject user = signIn();
        // The invite code comes from the server's partner config, read with the same user's
        // signature.
        String code = call("/api/partner/config", "", user.get("signature").getAsString()).getAsJsonObject("data").get("code").getAsString();
        Jumper.openWebView(app(), com.almefen.dating.enumeration.common.EAppUrl.URL_PARTNER_PLAN.getUrl());
        Activity web = waitForStart(WebViewActivity.class);
        MyDsWebView page = find(web.getWindow().getDecorView(), MyDsWebView.class).get(0);
        // Waits until the web view has been asked to load some URL before pressing invite.
        await(() -> shadowOf(page).getLastLoadedUrl() != null, "the partner's page not loaded");
        JobsTestSupport.click(web, R.id.tv_web_view_invite);
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_invite_code) != null, "the code's dialog not shown");
        android.app.Dialog qr = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog must show the code exactly as the server returned it.
        assertEquals(code, ((TextView) qr.findViewById(R.id.tv_share_invite_code)).getText().toString());
        // Checks only that some image was set in the QR view.
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.iv_share_qr_code)).getDrawable() != null);
        // The copy-link entry must be in a shown pop-up.
        popupText("复制链接");
        // the share sheet's card stays white after the web page made its own background clear
        View sheet = (View) popupText("QQ空间").getParent().getParent().getParent(); // row, rv_share, the sheet
        // An alpha of 255 means the sheet's background is fully opaque.
        assertEquals(255, sheet.getBackground().getAlpha());
    }

    @Test
    public void userPageWhoseProfileFailedToLoadRefusesToShare() throws Exception {
        signIn();
        Jumper.openUserInfo(app(), "999999", "Ghost", false); // no such user on the server
        Activity page = waitForStart(com.almefen.dating.activity.UserInfoActivity.class);
        // Any toast counts as the failure being reported.
        await(() -> ShadowToast.getTextOfLatestToast() != null, "the profile's failure not shown");
        JobsTestSupport.click(page, R.id.iv_bc_right_image);
        JobsTestSupport.click(popupText("分享"));
        // Share is refused with this toast, since the page has no profile to share.
        JobsTestSupport.waitForToast("暂不支持分享，稍后重试");
    }
}
