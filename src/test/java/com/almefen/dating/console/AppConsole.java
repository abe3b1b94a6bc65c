/*
 * Drives the app by hand from a terminal inside one Robolectric run. A stub server starts before
 * the application exists, then `run` prepares the shadowed device, launches LaunchActivity and
 * loops: it prints the screen, waits for a line and runs it as a command. Two daemon threads feed
 * the loop. One moves the shadow uptime clock after the wall clock, capped by `until`, which
 * `step` raises before each pass over the main looper; the other queues stdin lines so the main
 * thread can keep stepping while it waits. `stack` and `stopped` are touched only on the main
 * thread, and `over` and `close` keep them in Android's pause, stop, restart, resume and destroy
 * order. Commands find views across the window list read from WindowManagerGlobal, scrolling lists
 * or scrolling parents to reach a view before acting on it.
 */
package com.almefen.dating.console;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.thirdpush.AliYunMessageReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import server.StubServer;

/**
 * The app from the terminal (no test; README names the command): starts the server stand-in and the app from
 * LaunchActivity under Robolectric, prints the screen and takes a command a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = device.VideoDecoder.class)
public class AppConsole {

    /**
     * Controllers in opening order, all already set up; the last is the top activity that `top`,
     * `windows` and the commands work on, and `close` removes the finished ones.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * A controller is here from the moment `over` stops it until `close` restarts or destroys it;
     * both check the set so pause and stop never run twice on one controller.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>(); // paused and stopped: another is over them
    /**
     * For example, an uptime of 1,000 ms read at a wall time of 1,700,000,000,000 gives
     * -1,699,999,999,000, so offset plus the wall time is the uptime the app should show at that
     * moment.
     */
    private long offset; // the app's clock less the wall clock
    /**
     * Written by the main thread in step and read by the clock thread, hence volatile; the clock
     * never moves past it.
     */
    private volatile long until; // the wall time (on the app's clock) up to which the clock thread moves the app's clock
    private static StubServer server;
    /**
     * Compared by identity, so a new toast is printed once even when its text matches the previous
     * one.
     */
    private Toast lastToast;

    /** Before the application is made: it builds its HTTP client on the base URL. */
    @BeforeClass
    public static void startServer() {
        // A seed given on the command line wins; only when none is set does the path under the
        // working directory apply.
        if (System.getProperty("stub.seed") == null) {
            System.setProperty("stub.seed", "stubs/server/seed.json");
        }
        // stub.port falls back to 0, and the address is read back through baseUrl rather than
        // built from the property.
        server = StubServer.start(Integer.parseInt(System.getProperty("stub.port", "0")));
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    /**
     * The only method the runner calls; it returns only on quit or at the end of stdin, so one run
     * is one session.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both clocks are read together once; from then on the clock thread keeps the app's uptime
        // at offset plus the wall time.
        offset = SystemClock.uptimeMillis() - System.currentTimeMillis();
        Thread clock = new Thread(() -> { // the app's clock goes with the wall clock, also while a task runs
            while (!Thread.currentThread().isInterrupted()) {
                // Example: with until 5,100, offset plus wall time 5,000 and uptime 4,980, behind
                // is 20 ms. Once the uptime reaches either bound, behind is zero or negative and
                // the clock is left alone: it never goes back.
                long behind = Math.min(until, offset + System.currentTimeMillis()) - SystemClock.uptimeMillis();
                if (behind > 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(behind));
                }
                // About a millisecond between checks, so the app's clock trails the wall clock by
                // roughly that much; an interrupt ends the loop.
                LockSupport.parkNanos(1000000);
            }
        });
        // A daemon thread does not hold the JVM open after run returns.
        clock.setDaemon(true);
        clock.start();
        // the native graphics look up their Java classes once, here on the main thread (a first look-up on a background thread fails in Maven's JVM)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ShortBuffer.allocate(2));
        // free space on the disk (Robolectric's file system stats report none)
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        // the external storage is where a device has it (the app leaves paths under /storage local; Robolectric's is a temp folder)
        java.nio.file.Path storage = java.nio.file.Files.createDirectories(java.nio.file.Paths.get("/storage/emulated/0"));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // the device's media player takes what it is given (Robolectric's plays only what a test names): a minute's clip, ready at once
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        // the user has granted what the manifest asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // and drawing over other apps (SYSTEM_ALERT_WINDOW), granted in the system's settings
        // the providers the manifest declares are made at the start, as Android makes them (Robolectric makes one at its first use)
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Acquiring the client makes the provider; the client itself is not needed, so it is
            // closed at once.
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        // Without media.dir the media store and the decoder get nothing from here.
        if (System.getProperty("media.dir") != null) { // the device's media store: the pictures and videos of that folder
            Robolectric.setupContentProvider(device.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
            Uri videos = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            try (android.database.Cursor c = app.getContentResolver().query(videos, new String[]{"_id", "duration"}, null, null, null)) {
                while (c.moveToNext()) { // and its decoder, for each video: its frames at 30 a second (grey: no codec here draws one)
                    Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                    frame.eraseColor(android.graphics.Color.GRAY);
                    // The frame count is the duration in ms times 30 over 1000 in integer
                    // arithmetic: a 4,500 ms clip gets 135 frames, and a 1,010 ms clip gets 30.
                    device.VideoDecoder.addVideo(videos + "/" + c.getLong(0), c.getLong(1) * 30 / 1000, frame);
                }
            }
        }
        // setup carries the launch activity to resumed, so it is the bottom of the stack before
        // any command runs.
        stack.add(Robolectric.buildActivity(LaunchActivity.class).setup());
        // Lets the launch screen's first work, such as calls to the stub server, run before the
        // first screen is printed.
        pump();
        // The only hand-off between the reader thread and the main loop; the app is touched only
        // from the main thread.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> { // the commands arrive while the app runs on
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String l; (l = in.readLine()) != null; ) {
                    lines.add(l);
                }
            } catch (IOException ignored) {
                // the end of the input
            }
            // Both the end of stdin and a read error queue quit, so the loop ends and the server
            // is stopped.
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        print("commands: screen | click <id|text> | type <id> <text> | enter <id> | hold <id|text> | back | list <id> | item <id> <n> | push <link> | open <link> | restart | shot <file.png> | quit");
        while (true) {
            screen();
            System.out.print("> ");
            System.out.flush();
            String line;
            // Polling every 20 ms keeps timers, animations and server replies moving while no
            // command has arrived.
            while ((line = lines.poll(20, TimeUnit.MILLISECONDS)) == null) {
                step();
            }
            if (line.trim().equals("quit")) {
                break;
            }
            try {
                // A limit of 3 keeps the rest of the line whole: "type name Ann Lee" gives type,
                // name and "Ann Lee".
                command(line.trim().split("\\s+", 3));
            } catch (RuntimeException e) {
                // A bad command, such as a missing argument, an unknown view or a non-number row,
                // is printed, and the session goes on.
                print("! " + e);
            }
            // Gives the command's effects time to run before the next screen is printed.
            pump();
        }
        // The reader thread is not stopped: it is a daemon, and may be blocked in readLine.
        clock.interrupt();
        server.stop();
    }

    private void command(String[] a) throws Exception {
        switch (a[0]) {
            case "click": // a finger on the view: the nearest clickable view from it up takes the tap, if enabled
            case "hold": // a long press: the nearest long-clickable view from it up
                // click and hold share the steps below and differ only in the flag tested and the
                // call made.
                boolean hold = a[0].equals("hold");
                View v = touch(join(a, 1));
                if (v == null) {
                    break;
                }
                // Example: the text of a row is not clickable, so the climb stops at the clickable
                // row layout, which takes the tap. The enabled check below is made on that
                // ancestor.
                while (v != null && !(hold ? v.isLongClickable() : v.isClickable())) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                if (v == null || !v.isEnabled()) {
                    print("! not " + (hold ? "held: " : "tapped: ") + join(a, 1) + (v == null ? " is not " + (hold ? "long-" : "") + "clickable" : " is disabled"));
                } else if (hold) {
                    v.performLongClick();
                } else {
                    v.performClick();
                }
                break;
            case "type": // a finger in the field (it takes the focus), then the text
                TextView typed = field(a[1]);
                if (typed != null) {
                    typed.requestFocus();
                    // A second request covers the case where focus moving away made the previous
                    // field take it back.
                    if (!typed.isFocused()) { // tapped again: the field the focus left took it back (a date wheel taking its value)
                        typed.requestFocus();
                    }
                    // setText is called directly, not through a keyboard; with no text given the
                    // field is cleared.
                    typed.setText(a.length > 2 ? a[2] : "");
                }
                break;
            case "enter": // the keyboard's action key on the field
                TextView field = field(a[1]);
                if (field != null) {
                    // The mask keeps only the action, e.g. IME_ACTION_SEARCH, and drops the flag
                    // bits of imeOptions; a field with no action set gives 0.
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                }
                break;
            case "back": // the back key goes to the top window that takes keys
                List<View> shown = windows();
                // windows() is bottom first, so the loop leaves key on the topmost focusable
                // window; if none is focusable, the bottom one, the activity's, takes the key.
                View key = shown.get(0);
                for (View w : shown) {
                    if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        key = w;
                    }
                }
                // Down and then up, as a real press delivers them, since a handler may act on
                // either one.
                key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "push": // a notification carrying the link is opened: the push service's broadcast to the app's receiver
                // The intent names the receiver class, so it reaches AliYunMessageReceiver
                // directly; the link travels as JSON under "link" in extraMap.
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.OPENED)
                        .setClass(RuntimeEnvironment.getApplication(), AliYunMessageReceiver.class)
                        .putExtra("title", "push").putExtra("extraMap", "{\"link\":\"" + a[1] + "\"}"));
                break;
            case "open": // the link opened from another app
                // NEW_TASK because the start comes from the application context; step then
                // resolves and opens it like any other started activity.
                RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a[1])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "restart": // the user closes the app's screens and opens the app again from the launcher
                // Finishing alone does not destroy; close does that now, so the launcher intent's
                // activity is built over an empty stack in the next step.
                stack.forEach(c -> c.get().finish());
                close();
                Application app = RuntimeEnvironment.getApplication();
                app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            case "list":
                // Only the rows laid out are children, so this prints the rows built, each with
                // its adapter position.
                RecyclerView list = (RecyclerView) find(a[1]);
                for (int i = 0; i < list.getChildCount(); i++) {
                    print("  " + list.getChildAdapterPosition(list.getChildAt(i)) + ": " + texts(list.getChildAt(i)));
                }
                break;
            case "item":
                RecyclerView rv = (RecyclerView) find(a[1]);
                int n = Integer.parseInt(a[2]);
                // A row that is not laid out is scrolled to first; a row that is laid out but
                // outside the window is brought in below.
                if (rv.findViewHolderForAdapterPosition(n) == null) {
                    scroll(rv, n);
                }
                RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(n);
                if (row != null && !shown(row.itemView)) {
                    // With immediate set, the scrolling parents move now, not after an animation.
                    row.itemView.requestRectangleOnScreen(new Rect(0, 0, row.itemView.getWidth(), row.itemView.getHeight()), true);
                }
                if (row == null || !shown(row.itemView)) {
                    print("! not shown: row " + n + " of " + a[1]);
                } else {
                    row.itemView.performClick();
                }
                break;
            case "shot":
                // The canvas takes the size of the bottom window in windows(), the top activity's
                // own.
                View root = windows().get(0);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                // windows() is bottom first, so dialogs and pop-ups are drawn after, over the
                // activity.
                for (View w : windows()) { // the screen: each window drawn over the ones below at its place
                    int[] at = new int[2];
                    w.getLocationOnScreen(at);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    w.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(a[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                print("saved " + a[1]);
                break;
            case "screen":
                break;
            default:
                print("? " + a[0]);
        }
    }

    /** Runs the app for a while before the screen is shown. */
    private void pump() throws Exception {
        // 75 rounds of a step and a 20 ms sleep, about 1.5 s plus the time the steps take.
        for (int i = 0; i < 75; i++) {
            step();
            Thread.sleep(20);
        }
    }

    /**
     * Runs what is due on the main looper (its clock goes with the wall clock, a little past now at most, so that
     * this ends), follows started activities (resolved through the package manager, as Android does) and destroys finished ones.
     */
    private void step() throws Exception {
        // The cap bites only if one idle pass lasts over 100 ms: the clock thread then halts at
        // it, and tasks posted meanwhile for later stop falling due, so idle ends.
        until = offset + System.currentTimeMillis() + 100;
        shadowOf(getMainLooper()).idle();
        // One started intent is taken per step; several started at once open one after another
        // over the following steps.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // No match in the manifest leaves found null, and the intent is reported, not opened.
        android.content.pm.ResolveInfo found = next == null ? null : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        ComponentName to = found == null ? null : new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
        if (next != null && to == null) {
            print("! nothing opens " + next);
        } else if (to != null) {
            try {
                Class<? extends Activity> cls = Class.forName(to.getClassName()).asSubclass(Activity.class);
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // The old activities only finish here; close below removes them once the new
                    // one is already built over them.
                    stack.forEach(c -> c.get().finish());
                }
                // Built with the intent that started it, so the new activity sees its extras.
                over(Robolectric.buildActivity(cls, next));
            } catch (ClassNotFoundException | RuntimeException e) {
                print("! cannot open " + to.getClassName() + ": " + e);
            }
        }
        // Runs after any new activity is on the stack, so activities that finished in this step
        // are destroyed under it.
        close();
        // Copied since a computeScroll may add or remove windows while the loop runs.
        for (View w : new ArrayList<>(all())) {
            frame(w);
        }
    }

    /** What a drawn frame moves on (nothing is drawn here): a view scrolled by its Scroller, e.g. a pager turning to a page. */
    private static void frame(View v) {
        // A view driven by a Scroller advances here, as it would when drawn, and its children
        // follow in the loop below.
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Builds an activity over the top one, which is paused before and stopped after, as Android does. */
    private void over(ActivityController<? extends Activity> c) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A below already in stopped was paused when it was stopped, so it is not paused again.
        if (below != null && !stopped.contains(below)) {
            below.pause();
        }
        try {
            // setup carries the new activity to resumed before the one below is stopped.
            stack.add(c.setup());
        } finally {
            // stopped.add is false for a below already stopped, so stop never runs twice. The
            // finally stops below even when setup throws, and the error goes on to step's catch.
            if (below != null && stopped.add(below)) {
                below.stop();
            }
        }
    }

    /** Destroys the finished activities, so their windows leave the screen; the one then on top is restarted and resumed. */
    private void close() throws Exception {
        List<ActivityController<? extends Activity>> done = new ArrayList<>();
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            // Any finished activity goes, not only the top one; each is paused now unless stopped
            // already.
            if (c.get().isFinishing()) {
                stack.remove(c);
                done.add(c);
                if (!stopped.contains(c)) {
                    c.pause();
                }
            }
        }
        for (ActivityController<? extends Activity> c : done) { // a result goes back to the one below, as Android delivers it
            // The finished activity's own intent is passed as the request, so the shadow can match
            // the request code the activity below started it with.
            if (!stack.isEmpty() && shadowOf(c.get()).getResultIntent() != null) {
                shadowOf(top()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            }
        }
        // Only a stopped top is restarted; a top that was never covered is left resumed.
        if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
        for (ActivityController<? extends Activity> c : done) {
            Activity a = c.get();
            // As Android does it: the revealed activity resumes before the finished ones stop and
            // are destroyed. A true remove means the activity was already stopped.
            if (!stopped.remove(c)) {
                c.stop();
            }
            c.destroy();
            for (View w : new ArrayList<>(all())) { // and the dialogs and pop-ups it left, as Android closes them
                Context owner = w.getContext();
                // A dialog's context may wrap the activity in layers, such as a theme wrapper, so
                // the chain is walked down to the activity or to its end.
                while (owner instanceof ContextWrapper && owner != a) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                if (owner == a) {
                    // Removed at once, so the window is gone from all() before the next activity
                    // is handled.
                    a.getWindowManager().removeViewImmediate(w);
                }
            }
        }
    }

    private Activity top() {
        // Throws on an empty stack; screen checks for that before calling it.
        return stack.get(stack.size() - 1).get();
    }

    private void screen() throws Exception {
        // Reached after the last activity finishes, for example after back on the launch screen.
        if (stack.isEmpty()) {
            print("(no activity: the app has closed)");
            return;
        }
        print("== " + top().getClass().getSimpleName());
        // getLatestToast is the last toast shown in the run, so it is printed only when it is a
        // new one.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            print("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                // Visibility is printed because a fragment that is added but hidden still appears
                // in the list.
                print("   fragment " + f.getClass().getSimpleName() + (f.isVisible() ? "" : " (hidden)"));
            }
        }
        for (View root : windows()) {
            dump(root, "");
        }
    }

    private void dump(View v, String indent) {
        // Invisible or gone views end their whole subtree: nothing under them is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids that have no resource name show as numbers, and those numbers can be given to the
        // commands too.
        String id = v.getId() == View.NO_ID ? "" : name(v.getId());
        String off = shown(v) ? "" : " (off screen)"; // out of the window, scrolled or paged away, or of no size
        if (v instanceof RecyclerView) {
            // Its rows are not dumped; the list command prints them.
            print(indent + "[" + id + "] list, " + ((RecyclerView) v).getChildCount() + " items shown" + off);
            return;
        }
        // && binds before ||: a text view with text, or any edit field, even an empty one. Buttons
        // are text views, so they show by their text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof EditText) {
            print(indent + "[" + id + "] " + (v instanceof EditText ? "edit: " : "") + ((TextView) v).getText() + off);
        } else if (v.isClickable() && !id.isEmpty()) {
            print(indent + "[" + id + "] (" + v.getClass().getSimpleName() + ")" + off);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    private String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            // Each text is followed by a space, so a row of "Ann" and "25" prints as "Ann 25 ".
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * A view of any shown window (activity, dialog, pop-up), topmost first, by id name or by its text: one shown on
     * the screen before a hidden one, else one scrolled into view, as a user scrolls to it: from a shown scrolling
     * parent, or from the rows a shown list has not laid out.
     */
    private View find(String key) throws Exception {
        // A view matches on its id's entry name or its exact, whole text.
        Predicate<View> named = v -> v.getId() != View.NO_ID && name(v.getId()).equals(key)
                || v instanceof TextView && ((TextView) v).getText().toString().equals(key);
        // views() lists the topmost window first, so a match in a dialog beats one in the activity
        // beneath it.
        List<View> found = views(named);
        for (View v : found) {
            if (shown(v)) {
                return v;
            }
        }
        for (View v : found) {
            // A hidden view starts from null, so it is never scrolled into view.
            View p = v.isShown() ? v : null;
            do { // its nearest scrolling parent
                p = p != null && p.getParent() instanceof View ? (View) p.getParent() : null;
            } while (p != null && !(p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView));
            if (p != null && shown(p)) {
                // Asks the scrolling parents to bring the view in now; the check below confirms it
                // arrived.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                if (shown(v)) {
                    return v;
                }
            }
        }
        for (View list : views(v -> v instanceof RecyclerView && shown(v))) { // a list not laid out that far: scrolled row by row
            RecyclerView rv = (RecyclerView) list;
            // Each row not yet built is scrolled to, and the matches are looked up again after
            // each scroll.
            for (int n = 0; rv.getAdapter() != null && n < rv.getAdapter().getItemCount(); n++) {
                if (rv.findViewHolderForAdapterPosition(n) == null) {
                    scroll(rv, n);
                    for (View v : views(named)) {
                        if (shown(v)) {
                            return v;
                        }
                    }
                }
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view " + key);
        }
        // Nothing could be shown: the first match is returned, so touch can say whether it is
        // hidden or out of the window.
        return found.get(0);
    }

    /** The views of the shown windows that match, topmost window first. */
    private List<View> views(Predicate<View> match) throws Exception {
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        // roots is bottom first, so walking it backwards puts the topmost window's views first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            views(roots.get(i), match, found);
        }
        return found;
    }

    private static void views(View v, Predicate<View> match, List<View> found) {
        if (match.test(v)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** The list scrolled to the row, and laid out. */
    private static void scroll(RecyclerView rv, int n) {
        rv.scrollToPosition(n);
        // Measured and laid out at the list's current size, so the rows exist now rather than at a
        // later layout pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /** The view named, if it is shown on the screen (else says so): visible up the tree, with an area inside the window. */
    private View touch(String key) throws Exception {
        View v = find(key);
        if (!shown(v)) {
            // isShown true means visible up the tree but clipped out of the window or of zero
            // size; false means it or a parent is hidden.
            print("! not shown: " + key + (v.isShown() ? " (out of the window or of no size)" : " (hidden)"));
            return null;
        }
        return v;
    }

    private static boolean shown(View v) {
        Rect r = new Rect();
        // getGlobalVisibleRect is false when the view is clipped away entirely; the size check
        // also excludes a zero-width or zero-height area.
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0;
    }

    /** The field named, if shown: a text view, or the one inside the view named (a date wheel's number). */
    private TextView field(String key) throws Exception {
        View v = touch(key);
        // A shown view that is not a text view is searched for an edit field; null passes through
        // the cast unchanged.
        TextView field = v == null || v instanceof TextView ? (TextView) v : input(v);
        if (v != null && field == null) {
            print("! no field: " + key);
        }
        return field;
    }

    private static EditText input(View v) {
        // Depth first: the first edit field in child order wins.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText t = input(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The top activity's window and the dialogs and pop-ups over it (windows of activities below stay out). */
    private List<View> windows() throws Exception {
        List<View> all = all();
        List<View> shown = new ArrayList<>();
        // Windows added after the top activity's decor view, such as its dialogs, are kept; if the
        // decor is not in the list, indexOf gives -1 and every window counts.
        for (View v : all.subList(Math.max(0, all.indexOf(top().getWindow().getDecorView())), all.size())) {
            // Windows left hidden stay out, so a dismissed but unremoved dialog is not printed or
            // searched.
            if (v.isShown()) {
                shown.add(v);
            }
        }
        return shown;
    }

    /** Every window on the screen, bottom first. */
    @SuppressWarnings("unchecked")
    private static List<View> all() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // The field is read by reflection; the list is in the order the windows were added, so the
        // bottom one comes first, and callers that may change windows copy it before looping.
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(global.getMethod("getInstance").invoke(null));
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }

    private static String join(String[] a, int from) {
        // Rejoins the words from the given index with single spaces, so a text split by the
        // command parser is whole again.
        return String.join(" ", java.util.Arrays.copyOfRange(a, from, a.length));
    }

    private static void print(String s) {
        // All output goes to stdout, the same stream as the prompt.
        System.out.println(s);
    }
}
