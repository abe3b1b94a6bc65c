package com.almefen.dating.console;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.page.launch.LaunchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The app from the terminal (no test; README names the command): starts the server stand-in and the app from
 * LaunchActivity under Robolectric, prints the screen and takes a command a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {

    private final List<Activity> stack = new ArrayList<>();
    private static StubServer server;
    private Toast lastToast;

    /** Before the application is made: it builds its HTTP client on the base URL. */
    @BeforeClass
    public static void startServer() {
        if (System.getProperty("stub.seed") == null) {
            System.setProperty("stub.seed", "stubs/server/seed.json");
        }
        server = StubServer.start(Integer.parseInt(System.getProperty("stub.port", "0")));
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the native graphics look up their Java classes once, here on the main thread (a first look-up on a background thread fails in Maven's JVM)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ShortBuffer.allocate(2));
        // the user has granted what the manifest asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        stack.add(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        pump();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        print("commands: screen | click <id|text> | type <id> <text> | back | list <id> | item <id> <n> | shot <file.png> | quit");
        while (true) {
            screen();
            System.out.print("> ");
            System.out.flush();
            if ((line = in.readLine()) == null || line.trim().equals("quit")) {
                break;
            }
            try {
                command(line.trim().split("\\s+", 3));
            } catch (RuntimeException e) {
                print("! " + e);
            }
            pump();
        }
        server.stop();
    }

    private void command(String[] a) throws Exception {
        switch (a[0]) {
            case "click":
                find(join(a, 1)).performClick();
                break;
            case "type":
                ((TextView) find(a[1])).setText(a.length > 2 ? a[2] : "");
                break;
            case "back":
                top().onBackPressed();
                break;
            case "list":
                RecyclerView list = (RecyclerView) find(a[1]);
                for (int i = 0; i < list.getChildCount(); i++) {
                    print("  " + list.getChildAdapterPosition(list.getChildAt(i)) + ": " + texts(list.getChildAt(i)));
                }
                break;
            case "item":
                RecyclerView rv = (RecyclerView) find(a[1]);
                rv.findViewHolderForAdapterPosition(Integer.parseInt(a[2])).itemView.performClick();
                break;
            case "shot":
                View root = windows().get(0);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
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

    /** Runs the main looper for a while, follows started activities and drops finished ones. */
    private void pump() throws InterruptedException {
        for (int i = 0; i < 75; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        stack.forEach(Activity::finish);
                    }
                    stack.add(Robolectric.buildActivity(cls, next).setup().get());
                } catch (ClassNotFoundException | RuntimeException e) {
                    print("! cannot open " + next.getComponent().getClassName() + ": " + e);
                }
            }
            stack.removeIf(Activity::isFinishing);
            Thread.sleep(20);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
    }

    private void screen() throws Exception {
        if (stack.isEmpty()) {
            print("(no activity: the app has closed)");
            return;
        }
        print("== " + top().getClass().getSimpleName());
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            print("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                print("   fragment " + f.getClass().getSimpleName() + (f.isVisible() ? "" : " (hidden)"));
            }
        }
        for (View root : windows()) {
            dump(root, "");
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : name(v.getId());
        if (v instanceof RecyclerView) {
            print(indent + "[" + id + "] list, " + ((RecyclerView) v).getChildCount() + " items shown");
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof EditText) {
            print(indent + "[" + id + "] " + (v instanceof EditText ? "edit: " : "") + ((TextView) v).getText());
        } else if (v.isClickable() && !id.isEmpty()) {
            print(indent + "[" + id + "] (" + v.getClass().getSimpleName() + ")");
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
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** A view of any shown window (activity, dialog, pop-up), topmost first, by id name or by its text. */
    private View find(String key) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() != View.NO_ID && name(v.getId()).equals(key)
                || v instanceof TextView && ((TextView) v).getText().toString().equals(key)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top activity's window and the dialogs and pop-ups over it (windows of activities below stay out). */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = (List<View>) views.get(instance);
        List<View> shown = new ArrayList<>();
        for (View v : all.subList(Math.max(0, all.indexOf(top().getWindow().getDecorView())), all.size())) {
            if (v.isShown()) {
                shown.add(v);
            }
        }
        return shown;
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }

    private static String join(String[] a, int from) {
        return String.join(" ", java.util.Arrays.copyOfRange(a, from, a.length));
    }

    private static void print(String s) {
        System.out.println(s);
    }
}
