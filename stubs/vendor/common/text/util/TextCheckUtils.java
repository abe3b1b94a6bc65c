package vendor.common.text.util;

/** Stand-in for a small text helper library: empty checks on strings. */
public class TextCheckUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
