// Stand-in for an obfuscated Timber-like logger (f.f.a.a_2 = the tree forest, a_2.a_3 = a debug tree).
package f.f.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final List<a_3> trees = new CopyOnWriteArrayList<>();

    /** plant */
    public static void c(a_3 tree) {
        trees.add(tree);
    }

    /** Hands a message to each planted tree that takes its tag and priority. */
    public static void log(int priority, String tag, String message) {
        for (a_3 tree : trees) {
            if (tree.g(tag, priority)) {
                Log.println(priority, tag, message);
            }
        }
    }

    /** A tree that writes to logcat; g (isLoggable) decides per tag and priority. */
    public static class a_3 {
        protected boolean g(String tag, int priority) {
            return true;
        }
    }
}
