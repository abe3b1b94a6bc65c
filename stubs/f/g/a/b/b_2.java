// Stand-in for the Qiniu upload SDK's Zone (obfuscated f.g.a.b.b_2): the host uploads go to.
package f.g.a.b;

public class b_2 {
    /** The upload host; the setting qiniu.upHost points it elsewhere, default the app's base URL (read at each upload, as a server may move). */
    public static final b_2 c = new b_2(null);

    private final String host;

    public b_2(String host) {
        this.host = host;
    }

    public String host() {
        return host != null ? host : System.getProperty("qiniu.upHost",
                System.getProperty("app.baseUrl", "http://127.0.0.1:8080/") + "qiniu/upload");
    }
}
