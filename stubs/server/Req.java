// Stand-in for the app's backend: one request's parameters (query, form or JSON body, merged) and
// the account its token names.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {
    final Db db;
    final String path;
    final Map<String, Object> p = new HashMap<>();
    Map<String, Object> me;

    Req(Db db, String path) {
        this.db = db;
        this.path = path;
    }

    String s(String k, String def) {
        Object v = p.get(k);
        if (v == null || String.valueOf(v).isEmpty()) {
            return def;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v instanceof String ? (String) v : v instanceof List || v instanceof Map ? StubServer.GSON.toJson(v) : String.valueOf(v);
    }

    String s(String k) {
        return s(k, null);
    }

    /** A parameter that must be there; its absence answers code 400. */
    String need(String k) {
        String v = s(k);
        if (v == null) {
            throw new StubServer.Fail(400, "missing parameter " + k);
        }
        return v;
    }

    long l(String k, long def) {
        String v = s(k);
        if (v == null) {
            return def;
        }
        try {
            return v.equals("true") ? 1 : v.equals("false") ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "parameter " + k + " is not a number");
        }
    }

    int i(String k, int def) {
        return (int) l(k, def);
    }

    /** A number that must be there. */
    long needL(String k) {
        need(k);
        return l(k, 0);
    }

    /** A list parameter: a JSON array, or "[a, b]" / "a,b" text. */
    List<String> list(String k) {
        Object v = p.get(k);
        List<String> r = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                r.add(o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o));
            }
        } else if (v != null) {
            for (String s : String.valueOf(v).replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!s.trim().isEmpty()) {
                    r.add(s.trim());
                }
            }
        }
        return r;
    }

    /** The calling account; without a valid token the call answers code 401. */
    Map<String, Object> me() {
        if (me == null) {
            throw new StubServer.Fail(401, "not logged in");
        }
        return me;
    }

    String myId() {
        return (String) me().get("userId");
    }

    /** The user a parameter names, or code 1001 when there is none. */
    Map<String, Object> user(String k) {
        Map<String, Object> u = db.users.get(need(k));
        if (u == null) {
            throw new StubServer.Fail(1001, "no such user");
        }
        return u;
    }

    /** The user a parameter names, or the caller when the parameter is absent. */
    Map<String, Object> userOrMe(String k) {
        return s(k) == null ? me() : user(k);
    }
}
