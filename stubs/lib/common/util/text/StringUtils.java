package lib.common.util.text;

/** Stand-in for a small text helper library: empty checks on strings. */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
