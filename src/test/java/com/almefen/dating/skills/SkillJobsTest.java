/*
 * Drives the app's certification, skill detail, skill edit and skill order screens under
 * Robolectric, opening them through Jumper or SchemeHandler the way the app does, while a
 * StubServer answers every request. The static helpers prepare data with direct server calls made
 * as other devices: users with fresh phones, a seller's skill, gold from a paid charge order, and
 * orders moved through their steps. Each test then opens a screen as one user, clicks views it
 * finds by resource name or text, and polls the main looper until a view, toast or server status
 * appears. The outcome is checked against what the server reports afterwards.
 */
package com.almefen.dating.skills;

import static com.almefen.dating.JobsTestSupport.click;
import static com.almefen.dating.JobsTestSupport.find;
import static com.almefen.dating.JobsTestSupport.useInApp;
import static com.almefen.dating.JobsTestSupport.waitForStart;
import static com.almefen.dating.JobsTestSupport.waitForToast;
import static com.almefen.dating.JobsTestSupport.windows;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.dating.JobsTestSupport;
import com.almefen.dating.ServerJobsTest;
import com.almefen.dating.base.Jumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Certification, skills and skill orders, opened as the app opens them (Jumper, SchemeHandler), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkillJobsTest extends ServerJobsTest {

    /**
     * Pre-incremented by signIn, so the first phone signed in here is 13900000001 and each later
     * sign-in gets a number no other user in this class has had.
     */
    private static long phones = 13900000000L;

    /**
     * Each test starts with an emptied main looper: what an earlier test left queued there (the toast queue's next
     * step, the click debouncer's re-enabling) never runs, so both start afresh.
     */

    /** Calls the server as another device would; returns the envelope's data. */
    static JsonObject call(String path, String query, JsonObject user) throws Exception {
        // The shared helper returns the whole response envelope.
        JsonObject e = JobsTestSupport.call(path, query, user);
        // Only an object under "data" is unwrapped. When "data" is missing, null or not an object
        // (an array, say), the envelope comes back as it is, so callers reading "orderId" or
        // "status" need the server to answer with an object.
        return e.get("data") != null && e.get("data").isJsonObject() ? e.getAsJsonObject("data") : e;
    }

    static JsonObject signIn() throws Exception {
        // Each call signs in a brand-new user, so no test shares an account with another.
        return JobsTestSupport.signIn(String.valueOf(++phones));
    }

    /** Another user with a skill of certification 1; returns its skill id. */
    static String sellerSkill(JsonObject seller) throws Exception {
        // Applies for the skill of certification 1 with the intro "hello". openSkillEdit waits for
        // that text, and skillEditKeepsAnIntroOnceGiven expects it to stay.
        call("/api/skill/user/apply", "certifyId=1&gameId=g1&intro=hello", seller);
        // The id is read back by certifyId, so calling this again for the same seller still
        // returns that seller's skill of certification 1.
        return call("/api/skill/detail", "certifyId=1", seller).get("skillId").getAsString();
    }

    static TextView waitForText(String text) throws Exception {
        // Matches on contains, not equality, so "meh" also finds a row whose text only includes
        // it.
        return (TextView) waitFor(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), text);
    }

    static View waitForId(String id) throws Exception {
        // Views without an id (id 0 or below) are skipped, because getResourceEntryName cannot
        // name them.
        return waitFor(v -> v.getId() > 0 && v.getResources().getResourceEntryName(v.getId()).equals(id), id);
    }

    /** Idles until a shown window shows a view that matches, scrolling lists down on the way. */
    static View waitFor(java.util.function.Predicate<View> match, String what) throws Exception {
        // Up to 600 passes, each idling the looper and then sleeping 20 ms, so a view that never
        // shows fails after at least 12 s.
        for (int i = 0; i < 600; i++) {
            JobsTestSupport.idle();
            List<View> roots = windows();
            // Windows are searched from last to first, so a dialog or popup shown over an activity
            // is matched before the activity beneath it.
            for (int r = roots.size() - 1; r >= 0; r--) {
                View t = find(roots.get(r), match);
                if (t != null) {
                    return t;
                }
            }
            // On every tenth pass (i = 9, 19, ...) each list moves down, which lets rows below the
            // fold get bound and found.
            if (i % 10 == 9) {
                for (View r : roots) {
                    scroll(r);
                }
            }
            Thread.sleep(20);
        }
        // Before failing, the text of the latest toast and a dump of every window's view tree go
        // into the error message.
        StringBuilder b = new StringBuilder();
        for (View r : windows()) {
            dump(r, b, "");
        }
        throw new AssertionError("'" + what + "' not shown; toast " + ShadowToast.getTextOfLatestToast() + b);
    }

    private static void scroll(View v) {
        // Recursion stops at a RecyclerView, so a list nested inside another list is not scrolled
        // on its own.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.scrollBy(0, 300);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Writes one line per view, indented one space per depth, with its class, id name, visibility,
     * height, the adapter's item count for lists and the text for TextViews.
     */
    private static void dump(View v, StringBuilder b, String in) {
        b.append("\n").append(in).append(v.getClass().getSimpleName()).append(v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
                .append(v.isShown() ? "" : " hidden").append(" h" + v.getHeight()).append(v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items " + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + " h " + v.getHeight() : "").append(v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), b, in + " ");
            }
        }
    }

    /** A buyer with 60 gold from a charge order that this test pays. */
    static JsonObject buyerWithGold() throws Exception {
        JsonObject buyer = signIn();
        // Creates a charge order (category 1, item 1, pay channel 2) as the buyer.
        String charge = call("/api/order/create", "category=1&itemId=1&payChannel=2", buyer).get("orderId").getAsString();
        // markPaid must report true, or the buyer would start without gold and every payment later
        // in the test would fail.
        org.junit.Assert.assertTrue(StubServer.markPaid(charge));
        return buyer;
    }

    /** An order of the seller's skill by the buyer, made and moved to a state through the server. */
    static String order(JsonObject buyer, JsonObject seller, String... steps) throws Exception {
        // Every order here is for one unit at time "t". A fresh skill apply is made for the seller
        // each time.
        String id = call("/api/skill/order/create", "skillId=" + sellerSkill(seller) + "&count=1&time=t", buyer).get("orderId").getAsString();
        for (String step : steps) {
            // The steps "accept", "start" and "complete" are the seller's. Every other step, such
            // as "pay", "confirm/start" or "confirm/complete", is sent as the buyer, and the steps
            // run in the order given. With no steps the order stays as created, which
            // payingWithoutGoldFails reads back as status 0.
            call("/api/skill/order/" + step, "orderId=" + id, step.equals("accept") || step.equals("start") || step.equals("complete") ? seller : buyer);
        }
        return id;
    }

    static int status(String orderId, JsonObject user) throws Exception {
        // Reads the status through the order's detail as the given user, so that user must be
        // allowed to see the order.
        return call("/api/skill/order/detail", "orderId=" + orderId, user).get("status").getAsInt();
    }

    /** Opens the order's detail as this user. */
    static Activity openOrder(String orderId, JsonObject user) throws Exception {
        // Switches the app to this user before the screen opens, so the detail loads with that
        // user's rights.
        useInApp(user);
        Jumper.openSkillOrderDetailActivity(RuntimeEnvironment.getApplication(), orderId);
        Activity a = waitForStart(com.almefen.dating.activity.SkillOrderDetailActivity.class);
        // "Voice chat" is shown once the order's detail has loaded, so the caller's clicks land on
        // a filled screen.
        waitForText("Voice chat");
        return a;
    }

    static void waitForStatus(String orderId, JsonObject user, int status) throws Exception {
        // Polls the server, idling the looper between polls so the app's pending request and its
        // callback can run. The limit is 600 polls with 20 ms sleeps.
        for (int i = 0; i < 600 && status(orderId, user) != status; i++) {
            JobsTestSupport.idle();
            Thread.sleep(20);
        }
        // The check is repeated after the loop, so a timeout fails showing the status actually
        // reached.
        assertEquals(status, status(orderId, user));
    }

    @Test
    public void categoryListOpensTheCertifyingForm() throws Exception {
        // A fresh signed-in user with no skill yet.
        useInApp(signIn());
        Jumper.openCertificationCategoryList(RuntimeEnvironment.getApplication());
        waitForStart(com.almefen.dating.activity.CertificationCategoryListActivity.class);
        click(waitForText("Singing"));
        waitForStart(com.almefen.dating.activity.CertifyingActivity.class);
        waitForText("Record a short voice intro");
        // the form asks for the skill picture before anything is sent
        click(waitForId("tv_certifying_commit"));
        // With no picture picked, the commit is refused by this toast instead of a request.
        waitForToast("请上传技能证明图片");
    }

    @Test
    public void skillDetailShowsTheSellerAndComments() throws Exception {
        JsonObject seller = signIn();
        String skillId = sellerSkill(seller);
        useInApp(signIn());
        Jumper.openSkillDetailActivity(RuntimeEnvironment.getApplication(), skillId, 1);
        waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        // The seller's nick shows once the detail has loaded from the server.
        waitForText(seller.get("nick").getAsString());
    }

    /** Pulled down after a new five-star comment, the skill detail lights all five of its stars, though the row showed a one-star comment before. */
    @Test
    public void aRefreshedCommentRowLightsAllStarsOfAFiveStarComment() throws Exception {
        JsonObject seller = signIn();
        JsonObject buyer = buyerWithGold();
        // The first order runs through every step and gets a one-star "meh" comment, which the
        // screen then shows before the pull.
        call("/api/skill/order/comment", "orderId=" + order(buyer, seller, "pay", "accept", "start", "confirm/start", "complete", "confirm/complete") + "&score=1&comment=meh", buyer);
        useInApp(signIn());
        Jumper.openSkillDetailActivity(RuntimeEnvironment.getApplication(), sellerSkill(seller), 1);
        Activity detail = waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        waitForText("meh");
        JsonObject fan = buyerWithGold();
        // A second buyer completes another order and gives five stars. The open screen does not
        // know this until it is pulled.
        call("/api/skill/order/comment", "orderId=" + order(fan, seller, "pay", "accept", "start", "confirm/start", "complete", "confirm/complete") + "&score=5&comment=great", fan);
        View pull = detail.findViewById(com.ralnonor.shiguang.R.id.base_list_refreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A synthetic drag: down at y 10, moved to y 300 after 50 ms, released at 100 ms. The 290
        // px drag triggers the refresh.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 300, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 300, 0));
        // The comment's text view and its five star images share a parent, which is treated as the
        // row.
        View row = (View) waitForText("great").getParent();
        int[] stars = {com.ralnonor.shiguang.R.id.iv_item_skill_comment_score1, com.ralnonor.shiguang.R.id.iv_item_skill_comment_score2,
                com.ralnonor.shiguang.R.id.iv_item_skill_comment_score3, com.ralnonor.shiguang.R.id.iv_item_skill_comment_score4,
                com.ralnonor.shiguang.R.id.iv_item_skill_comment_score5};
        StringBuilder grey = new StringBuilder();
        for (int star : stars) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) row.findViewById(star)).getDrawable();
            // A star counts as grey only when its drawable was created from the grey star
            // resource. A null drawable counts as lit.
            grey.append(d != null && shadowOf(d).getCreatedFromResId() == com.ralnonor.shiguang.R.mipmap.ic_score_star_grey ? "grey " : "lit ");
        }
        assertEquals("lit lit lit lit lit ", grey.toString());
    }

    @Test
    public void skillDetailLinkWithAnEmptyCertifyIdOpensTheDetail() throws Exception {
        JsonObject seller = signIn();
        String skillId = sellerSkill(seller);
        useInApp(signIn());
        // The link carries an empty certifyId next to the skillId. The detail must still open and
        // load by the skill id.
        com.almefen.dating.util.helper.SchemeHandler.INSTANCE.handleUrl(RuntimeEnvironment.getApplication(), "app://skills/detail?certifyId=&skillId=" + skillId);
        waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        waitForText(seller.get("nick").getAsString());
    }

    @Test
    public void newOrderFromTheSkillDetailIsPaidWithGold() throws Exception {
        JsonObject seller = signIn();
        String skillId = sellerSkill(seller);
        JsonObject buyer = buyerWithGold();
        useInApp(buyer);
        Jumper.openSkillDetailActivity(RuntimeEnvironment.getApplication(), skillId, 1);
        waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        waitForText(seller.get("nick").getAsString());
        // Take order, confirm the new order, then pay. The buyer has 60 gold, so the payment goes
        // through and the order's detail opens.
        click(waitForId("stv_skill_detail_take_order"));
        waitForStart(com.almefen.dating.activity.V2NewOrderActivity.class);
        click(waitForId("tv_new_order_confirm"));
        click(waitForId("tv_order_pay_btn"));
        waitForStart(com.almefen.dating.activity.SkillOrderDetailActivity.class);
        // The order was created by the screens, so its id is read from the buyer's first
        // "processing" order.
        String orderId = call("/api/skill/order/list", "", buyer).getAsJsonArray("processing").get(0).getAsJsonObject().get("orderId").getAsString();
        // Status 1 is what every paid order in this class reaches.
        assertEquals(1, status(orderId, buyer));
    }

    @Test
    public void payingWithoutGoldFails() throws Exception {
        // This buyer signed in without a charge order, so they have no gold.
        JsonObject buyer = signIn();
        String orderId = order(buyer, signIn());
        openOrder(orderId, buyer);
        click(waitForId("tv_order_detail_btn"));
        click(waitForId("tv_order_pay_btn"));
        // The failed payment leaves the order at status 0, the status of an order created with no
        // steps.
        waitForToast("支付失败");
        assertEquals(0, status(orderId, buyer));
    }

    @Test
    public void orderDetailMovesThroughItsStates() throws Exception {
        JsonObject buyer = buyerWithGold();
        JsonObject seller = signIn();
        String orderId = order(buyer, seller, "pay");
        openOrder(orderId, seller);
        // The same detail button moves the order on in each state: accepting as the seller gives
        // status 2, then starting gives status 3. Reopened as the buyer, it gives status 4 (the
        // buyer's confirm).
        click(waitForId("tv_order_detail_btn"));
        waitForStatus(orderId, seller, 2);
        click(waitForId("tv_order_detail_btn"));
        waitForStatus(orderId, seller, 3);
        openOrder(orderId, buyer);
        click(waitForId("tv_order_detail_btn"));
        waitForStatus(orderId, buyer, 4);
    }

    @Test
    public void buyerStopsAnOrderWithAReason() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn(), "pay");
        openOrder(orderId, buyer);
        // As the buyer, "取消订单" opens the stop dialog, and its first reason sends the cancel, which
        // the test expects as status 9.
        click(waitForText("取消订单"));
        click(waitForId("tv_order_stop_reason1"));
        waitForStatus(orderId, buyer, 9);
    }

    /** A pull whose reload fails lets the order's detail be pulled again. */
    @Test
    public void aFailedPullOnTheOrderDetailEndsTheRefresh() throws Exception {
        JsonObject buyer = buyerWithGold();
        Activity a = openOrder(order(buyer, signIn(), "pay"), buyer);
        // Switches the app to a user who does not own the order after it opened, so the reload the
        // pull makes is refused by the server.
        useInApp(signIn()); // someone else's order: the server refuses its detail
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = a.findViewById(com.ralnonor.shiguang.R.id.srl_order_detail);
        // autoRefresh answers true only when it actually started a refresh. A false result would
        // leave the state check meaningless.
        assertEquals(true, pull.autoRefresh());
        waitForToast("no such order");
        // The refresh layout must return to None after the error, or a second pull could not
        // start.
        assertEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, pull.getState());
    }

    @Test
    public void buyerCommentsAFinishedOrder() throws Exception {
        JsonObject buyer = buyerWithGold();
        JsonObject seller = signIn();
        // The order runs through every step up to the buyer's confirmed completion, so its detail
        // button opens the comment screen.
        String orderId = order(buyer, seller, "pay", "accept", "start", "confirm/start", "complete", "confirm/complete");
        openOrder(orderId, buyer);
        click(waitForId("tv_order_detail_btn"));
        waitForStart(com.almefen.dating.activity.SkillOrderCommentActivity.class);
        // The fourth star sets the score to 4, which the comment list must then report as "stars".
        click(waitForId("iv_order_comment_score4"));
        ((TextView) waitForId("et_order_comment_comment")).setText("nice voice");
        click(waitForId("tv_order_comment_commit"));
        waitForToast("提交成功");
        // Status 7 is what this test expects once the comment is submitted.
        assertEquals(7, status(orderId, buyer));
        // The seller's skill id is looked up again through sellerSkill, and the first comment
        // listed must be this one.
        JsonObject comment = call("/api/skill/comment/list", "skillId=" + sellerSkill(seller), buyer).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals(4, comment.get("stars").getAsInt());
        assertEquals("nice voice", comment.get("comment").getAsString());
    }

    @Test
    public void buyerAppealsDuringService() throws Exception {
        JsonObject buyer = buyerWithGold();
        // The order stops after the buyer's confirm of the start, the point at which the appeal
        // entry is offered.
        String orderId = order(buyer, signIn(), "pay", "accept", "start", "confirm/start");
        openOrder(orderId, buyer);
        click(waitForId("tv_order_detail_appeal"));
        // The appeal goes through a confirm dialog before its screen starts.
        click(waitForId("tv_base_dialog_positive"));
        waitForStart(com.almefen.dating.activity.SkillOrderAppealActivity.class);
        ((TextView) waitForId("et_order_appeal_reason")).setText("no show");
        click(waitForId("tv_order_appeal_commit"));
        waitForToast("提交成功");
    }

    /** An appeal committed while three picked pictures still upload waits for all three (two report "still uploading") and is sent. */
    @Test
    public void buyerAppealsWithThreePicturesStillUploading() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn(), "pay", "accept", "start", "confirm/start");
        openOrder(orderId, buyer);
        click(waitForId("tv_order_detail_appeal"));
        click(waitForId("tv_base_dialog_positive"));
        android.content.Intent[] started = new android.content.Intent[1];
        // The started intent is taken from the application instead of waiting for the activity, so
        // the test can build the screen itself.
        JobsTestSupport.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(com.almefen.dating.activity.SkillOrderAppealActivity.class.getName()), "the appeal page was not started");
        // Built through a controller, the screen can be handed the picked files and then destroyed
        // by the test at the end.
        org.robolectric.android.controller.ActivityController<com.almefen.dating.activity.SkillOrderAppealActivity> page =
                org.robolectric.Robolectric.buildActivity(com.almefen.dating.activity.SkillOrderAppealActivity.class, started[0]).setup();
        ((TextView) waitForId("et_order_appeal_reason")).setText("no show");
        // the picker hands back three pictures, whose uploads start at once
        java.io.File[] pngs = new java.io.File[3];
        for (int i = 0; i < 3; i++) {
            pngs[i] = java.io.File.createTempFile("evidence", ".png");
            // Each file holds only the first four bytes of the PNG signature.
            java.nio.file.Files.write(pngs[i].toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Three picked files at once start three uploads, which are still running when commit is
        // clicked.
        JobsTestSupport.pickPngs(page.get(), pngs);
        click(waitForId("tv_order_appeal_commit"));
        waitForToast("提交成功");
        // Ends the screen's lifecycle inside this test, so nothing it left running reaches a later
        // test.
        page.pause().stop().destroy();
    }

    @Test
    public void orderListOpensTheOrder() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn(), "pay");
        useInApp(buyer);
        Jumper.openSkillOrderListActivity(RuntimeEnvironment.getApplication());
        waitForStart(com.almefen.dating.activity.SkillOrderListActivity.class);
        waitForText("Voice chat");
        // The list row opens the order, and its detail must show the order's id.
        click(waitForId("cl_order_item_group"));
        waitForStart(com.almefen.dating.activity.SkillOrderDetailActivity.class);
        waitForText(orderId);
    }

    @Test
    public void sellerEditsOwnSkill() throws Exception {
        JsonObject seller = signIn();
        sellerSkill(seller);
        Activity edit = openSkillEdit(seller);
        ((TextView) waitForId("et_skill_edit_intro")).setText("new intro");
        // The commit is only checked through the server: the intro read back by certifyId 1.
        commitSkillEdit(edit);
        assertEquals("new intro", call("/api/skill/detail", "certifyId=1", seller).get("intro").getAsString());
    }

    @Test
    public void certifyingWithAPhotoAndAnAudioIntro() throws Exception {
        JsonObject me = signIn();
        useInApp(me);
        // Storage and recording are granted before the form opens, so neither the picker nor the
        // recorder asks for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        Jumper.openCertificationCategoryList(RuntimeEnvironment.getApplication());
        waitForStart(com.almefen.dating.activity.CertificationCategoryListActivity.class);
        click(waitForText("Singing"));
        Activity form = waitForStart(com.almefen.dating.activity.CertifyingActivity.class);
        // the skill picture: the row opens the picker, and the picker hands back a picked file
        View slot = waitForId("iv_certifying_skill");
        // getGlobalVisibleRect is false when the slot lies off screen or is hidden, and a click on
        // it would then test nothing.
        org.junit.Assert.assertTrue("the picture slot is shown", slot.getGlobalVisibleRect(new android.graphics.Rect()));
        click(slot);
        java.io.File png = java.io.File.createTempFile("skill", ".png");
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        JobsTestSupport.pickPngs(form, png);
        // the audio intro: record, stop, done
        click(waitForId("iv_certifying_record_btn"));
        click(waitForId("iv_record_btn"));
        // Advances the main looper's clock 3 s between starting and stopping, so the recording has
        // a length.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        click(waitForId("iv_record_btn"));
        // the recorder hands its file over from its own thread when it has stopped
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        click(waitForId("iv_record_finish"));
        ((TextView) waitForId("et_certifying_service_desc")).setText("I sing");
        click(waitForId("tv_certifying_commit"));
        waitForToast("提交成功");
        // The Singing form's skill is read back as certification 2. Its status is expected to be
        // 1, with the voice and cover both set.
        JsonObject skill = call("/api/skill/detail", "certifyId=2", me);
        assertEquals(1, skill.get("status").getAsInt());
        org.junit.Assert.assertFalse(skill.get("voice").getAsString().isEmpty());
        org.junit.Assert.assertFalse(skill.get("cover").getAsString().isEmpty());
    }

    @Test
    public void skillEditKeepsAnIntroOnceGiven() throws Exception {
        JsonObject seller = signIn();
        sellerSkill(seller);
        openSkillEdit(seller);
        ((TextView) waitForId("et_skill_edit_intro")).setText("");
        click(waitForId("tv_skill_edit_commit"));
        waitForToast("请填写服务介绍");
        assertEquals("hello", call("/api/skill/detail", "certifyId=1", seller).get("intro").getAsString());
    }

    @Test
    public void followTheSellerFromTheSkillDetail() throws Exception {
        JsonObject seller = signIn();
        String skillId = sellerSkill(seller);
        JsonObject fan = signIn();
        useInApp(fan);
        Jumper.openSkillDetailActivity(RuntimeEnvironment.getApplication(), skillId, 1);
        waitForStart(com.almefen.dating.activity.V2SkillDetailActivity.class);
        waitForText(seller.get("nick").getAsString());
        click(waitForId("tv_skill_detail_follow"));
        waitForToast("关注成功");
        // The first click must make the server report the fan as following the seller.
        org.junit.Assert.assertTrue(call("/api/skill/detail", "skillId=" + skillId, fan).getAsJsonObject("user").get("isFollowed").getAsBoolean());
        // The second click unfollows. Each round checks the server, then advances the looper's
        // clock by 20 ms, for up to 300 rounds.
        click(waitForId("tv_skill_detail_follow"));
        for (int i = 0; i < 300 && call("/api/skill/detail", "skillId=" + skillId, fan).getAsJsonObject("user").get("isFollowed").getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        org.junit.Assert.assertFalse(call("/api/skill/detail", "skillId=" + skillId, fan).getAsJsonObject("user").get("isFollowed").getAsBoolean());
    }

    @Test
    public void sellerRejectsAnOrderWithAReason() throws Exception {
        JsonObject buyer = buyerWithGold();
        JsonObject seller = signIn();
        String orderId = order(buyer, seller, "pay");
        openOrder(orderId, seller);
        click(waitForText("拒绝订单"));
        click(waitForId("tv_order_stop_reason2"));
        // As the seller, "拒绝订单" and the second reason reject the order, which the test expects as
        // status 8.
        waitForStatus(orderId, seller, 8);
    }

    @Test
    public void rejectingAnOrderSaysItIsRejected() throws Exception {
        JsonObject buyer = buyerWithGold();
        JsonObject seller = signIn();
        openOrder(order(buyer, seller, "pay"), seller);
        click(waitForText("拒绝订单"));
        click(waitForId("tv_order_stop_reason2"));
        // Same rejection as above, but this test checks only the toast.
        waitForToast("拒绝成功");
    }

    /** Opens the seller's skill (certification 1) for editing, its detail loaded. */
    static Activity openSkillEdit(JsonObject seller) throws Exception {
        useInApp(seller);
        Jumper.openSkillEditActivity(RuntimeEnvironment.getApplication(), 1);
        Activity edit = waitForStart(com.almefen.dating.activity.V2SkillEditActivity.class);
        // "hello" is the intro sellerSkill applies with, so its showing means the skill's detail
        // has loaded.
        waitForText("hello");
        return edit;
    }

    /** Commits the edit screen; the finished screen is destroyed, as the system does: its 20 s submit timeout is cancelled there, not left to toast in a later test. */
    static void commitSkillEdit(Activity edit) throws Exception {
        // Called before the commit so the screen's submit answer is not late. Its effect lives in
        // JobsTestSupport.
        JobsTestSupport.toastTimeOut();
        org.robolectric.shadows.ShadowToast.reset(); // an earlier commit's 提交成功 is not this one's
        click(waitForId("tv_skill_edit_commit"));
        waitForToast("提交成功");
        // The screen must finish itself once the save succeeds. Destroying it then also cancels
        // the submit timeout described above.
        org.junit.Assert.assertTrue(edit.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(edit);
    }

    /** Opens the tag dialog of the edit screen, taps the tags in order and confirms. */
    static void chooseTags(String... names) throws Exception {
        click(waitForId("ll_skill_edit_tag"));
        for (String name : names) {
            // Taps go in the order given, and tapping the same tag twice unpicks it, as
            // aTagUnpickedBeforeConfirmingIsNotSaved relies on.
            click(waitForText(name));
        }
        click(waitForId("tv_skill_tag_confirm"));
    }

    @Test
    public void sellerChoosesTagsForOwnSkill() throws Exception {
        JsonObject seller = signIn();
        sellerSkill(seller);
        Activity edit = openSkillEdit(seller);
        chooseTags("Patient", "Funny");
        // Tapped as Patient then Funny, the tags show as Funny then Patient, so the slots do not
        // follow the tap order. The third slot stays hidden.
        assertEquals("Funny", ((TextView) edit.findViewById(com.ralnonor.shiguang.R.id.tv_skill_edit_tag1)).getText().toString());
        assertEquals("Patient", ((TextView) edit.findViewById(com.ralnonor.shiguang.R.id.tv_skill_edit_tag2)).getText().toString());
        org.junit.Assert.assertFalse(edit.findViewById(com.ralnonor.shiguang.R.id.tv_skill_edit_tag3).isShown());
        commitSkillEdit(edit);
        // The server stores the tags in the same order the slots showed.
        assertEquals("[\"Funny\",\"Patient\"]", call("/api/skill/detail", "certifyId=1", seller).get("tags").toString());
    }

    @Test
    public void aTagAddedLaterKeepsTheTagsChosenBefore() throws Exception {
        JsonObject seller = signIn();
        sellerSkill(seller);
        Activity edit = openSkillEdit(seller);
        chooseTags("Funny");
        commitSkillEdit(edit);
        edit = openSkillEdit(seller);
        // The second edit picks only Patient. The saved list must still hold Funny from the first
        // commit.
        chooseTags("Patient");
        commitSkillEdit(edit);
        assertEquals("[\"Funny\",\"Patient\"]", call("/api/skill/detail", "certifyId=1", seller).get("tags").toString());
    }

    @Test
    public void buyerPaysAWaitingOrderFromItsDetail() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn());
        Activity detail = openOrder(orderId, buyer);
        click(waitForText("立即支付"));
        // The balance line shows the buyer's 60 gold before paying.
        waitForText("余额：60 金币");
        click(waitForId("tv_order_pay_btn"));
        // The detail's pay button hides once the order is paid, and the server must agree with
        // status 1.
        JobsTestSupport.await(() -> !detail.findViewById(com.ralnonor.shiguang.R.id.tv_order_detail_btn).isShown(), "pay button still shown");
        assertEquals(1, status(orderId, buyer));
    }

    @Test
    public void buyerPaysAWaitingOrderFromTheList() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn());
        useInApp(buyer);
        Jumper.openSkillOrderListActivity(RuntimeEnvironment.getApplication());
        waitForStart(com.almefen.dating.activity.SkillOrderListActivity.class);
        // "待付款" labels the unpaid order in the list. After paying from the row's button, the row
        // changes to "待接单".
        waitForText("待付款");
        click(waitForId("tv_order_item_btn"));
        click(waitForId("tv_order_pay_btn"));
        waitForText("待接单");
        assertEquals(1, status(orderId, buyer));
    }

    @Test
    public void aTagUnpickedBeforeConfirmingIsNotSaved() throws Exception {
        JsonObject seller = signIn();
        sellerSkill(seller);
        Activity edit = openSkillEdit(seller);
        // Funny tapped twice is picked and then unpicked, so the confirm saves an empty list.
        chooseTags("Funny", "Funny");
        commitSkillEdit(edit);
        assertEquals("[]", call("/api/skill/detail", "certifyId=1", seller).get("tags").toString());
    }

    @Test
    public void leavingThePaymentAsksFirstAndLeavesTheOrderUnpaid() throws Exception {
        JsonObject buyer = buyerWithGold();
        String orderId = order(buyer, signIn());
        openOrder(orderId, buyer);
        click(waitForText("立即支付"));
        View pay = waitForId("tv_order_pay_btn");
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            // A back key, down then up, is sent to the payment view's own window, so it is the
            // payment that handles it.
            pay.getRootView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        waitForText("只差一步了，确定要离开嘛？");
        click(waitForId("tv_base_dialog_positive"));
        // After leaving is confirmed, the payment view hides, the detail offers "立即支付" again, and
        // the order stays at status 0.
        JobsTestSupport.await(() -> !pay.isShown(), "payment still shown");
        waitForText("立即支付");
        assertEquals(0, status(orderId, buyer));
    }
}
