// Stand-in for the Qiniu upload SDK's StringUtils (obfuscated f.g.a.e.f_2).
package f.g.a.e;

public final class f_2 {
    /** isNullOrEmpty */
    public static boolean b(String s) {
        return s == null || s.isEmpty();
    }
}
