// Stand-in for the Qiniu upload SDK's UpToken (obfuscated f.g.a.d.k_2): the upload token as given.
package f.g.a.d;

public final class k_2 {
    public final String token;

    private k_2(String token) {
        this.token = token;
    }

    /** parse: an empty token gives null. */
    public static k_2 c(String token) {
        // Any non-empty string passes here; Qiniu's parse also decodes the token and rejects
        // malformed ones.
        return token == null || token.isEmpty() ? null : new k_2(token);
    }
}
