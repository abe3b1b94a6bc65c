// Stand-in for the Qiniu upload SDK's ResponseInfo (obfuscated f.g.a.c.l_2): the result of one upload.
package f.g.a.c;

import f.g.a.d.k_2;

import org.json.JSONObject;

public final class l_2 {
    public final int a;
    public final String e;
    public final JSONObject f;

    private l_2(JSONObject response, int statusCode, String error) {
        this.f = response;
        this.a = statusCode;
        this.e = error;
    }

    /** Same arguments as ResponseInfo.create; only the response, status code and error are kept. */
    public static l_2 c(JSONObject response, int statusCode, String reqId, String xlog, String xvia, String host,
                        String path, String ip, int port, long duration, long sent, String error, k_2 upToken,
                        long totalSize) {
        return new l_2(response, statusCode, error);
    }

    /** isOK: status 200, no error and a response body. */
    public boolean m() {
        return a == 200 && e == null && f != null;
    }

    @Override
    public String toString() {
        return "{status: " + a + ", error: " + e + "}";
    }
}
