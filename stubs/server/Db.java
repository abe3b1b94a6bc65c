// Stand-in for the app's backend: everything the server keeps, in memory, plus the small
// catalogs (gifts, dresses, VIP and charge items, report and room types, skill categories) that a
// backend holds as its configuration.
package server;

import static server.StubServer.m;

import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps all server state in plain maps and lists keyed by string ids, which come from one counter
 * starting at 100000, and fills fixed gift, dress, VIP, charge and skill-certification catalogs in
 * the constructor. Other code reads and writes these collections directly. The helpers here build
 * the per-viewer user map: a remark name, follow and blacklist flags, charm and heroism summed
 * from giftLog, and balances and mobile only when the viewer is the user. They also check each
 * balance move against zero and record it in the ledger, and they turn a JSON seed into users and
 * then rooms, skipping a room whose owner index is past the seeded users.
 */
public class Db {
    static final int FREE = 0, SEATED = 1, MUTED = 2, LOCKED = 3;
    final SecureRandom rnd = new SecureRandom();
    private long seq = 100000;
    /** When on, a WeChat charge order (payChannel 9) answers a web payment page's address (mweb_url), as a real backend does for some orders. */
    public boolean wechatH5Pay;

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> byMobile = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Set<String>> following = new HashMap<>();
    final Map<String, Set<String>> blacklist = new HashMap<>();
    final List<Map<String, Object>> visits = new ArrayList<>();
    final Map<String, String> remarks = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> logs = new ArrayList<>();

    final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> music = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> calls = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tweets = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> intentions = new LinkedHashMap<>();
    /** user id -> other user id -> when the user deleted that conversation (ms) */
    final Map<String, Map<String, Long>> convs = new HashMap<>();

    final List<Map<String, Object>> giftLog = new ArrayList<>();
    final List<Map<String, Object>> ledger = new ArrayList<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Map<String, Map<String, Object>> owned = new LinkedHashMap<>();
    final Map<String, String> couples = new HashMap<>();
    final Map<String, Map<String, Object>> coupleInfo = new HashMap<>();
    final Map<String, Map<String, Object>> skills = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> skillOrders = new LinkedHashMap<>();

    final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<Map<String, Object>> dresses = new ArrayList<>();
    final List<Map<String, Object>> vipItems = new ArrayList<>();
    final List<Map<String, Object>> chargeItems = new ArrayList<>();
    final List<Map<String, Object>> certifies = new ArrayList<>();

    Db() {
        String[] giftNames = {"Rose", "Heart", "Cake", "Car", "Castle"};
        int[] values = {1, 10, 52, 520, 1314};
        for (int i = 0; i < giftNames.length; i++) {
            gifts.add(m("giftId", i + 1, "name", giftNames[i], "value", values[i], "avatar", "gift/" + (i + 1) + ".png", "currency", 0, "sendable", true));
        }
        String[] dressNames = {"Frame", "Ride", "Bubble"};
        for (int i = 0; i < dressNames.length; i++) {
            dresses.add(m("dressId", "d" + (i + 1), "name", dressNames[i], "type", i, "price", 100 * (i + 1)));
        }
        int[] vipDays = {30, 90, 365};
        for (int i = 0; i < vipDays.length; i++) {
            vipItems.add(m("vipId", i + 1, "day", vipDays[i], "price", vipDays[i] / 30 * 30, "primePrice", vipDays[i] / 30 * 40, "promotion", ""));
        }
        int[] golds = {60, 300, 980};
        for (int i = 0; i < golds.length; i++) {
            chargeItems.add(m("rechargeId", i + 1, "itemId", i + 1, "gold", golds[i], "price", golds[i] / 10, "promotion", ""));
        }
        String[] certifyNames = {"Voice chat", "Singing", "Game partner"};
        for (int i = 0; i < certifyNames.length; i++) {
            certifies.add(m("certifyId", i + 1, "id", i + 1, "name", certifyNames[i], "desc", certifyNames[i], "icon", "", "price", 10 * (i + 1)));
        }
    }

    String id() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(rnd.nextInt(10));
        }
        return sb.toString();
    }

    String token() {
        return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
    }

    Map<String, Object> byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new account: generated id and number, gender unset (0) until the app sets it. */
    Map<String, Object> newUser(String mobile) {
        String id = id();
        Map<String, Object> u = m("userId", id, "number", String.valueOf(Long.parseLong(id) + 8000000), "mobile", mobile,
                "nick", "", "avatar", "", "sex", 0, "birthday", "", "city", "", "motto", "", "intro", "",
                "voiceIntro", "", "voiceIntroLength", 0, "gold", 0, "diamond", 0, "vipExpire", 0L, "price", 0,
                "password", null, "role", 0, "created", now(), "lastOnline", now());
        u.put("pics", new ArrayList<Map<String, Object>>());
        u.put("tags", new ArrayList<String>());
        u.put("settings", new LinkedHashMap<String, Object>(m("soundOn", 1, "shakeOn", 1)));
        u.put("nick", "u" + u.get("number"));
        users.put(id, u);
        if (mobile != null) {
            byMobile.put(mobile, id);
        }
        return u;
    }

    static String uid(Map<String, Object> u) {
        return (String) u.get("userId");
    }

    boolean vip(Map<String, Object> u) {
        return ((Number) u.get("vipExpire")).longValue() > now();
    }

    Set<String> set(Map<String, Set<String>> rel, String id) {
        return rel.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    boolean follows(String a, String b) {
        return set(following, a).contains(b);
    }

    List<String> fansOf(String id) {
        List<String> r = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : following.entrySet()) {
            if (e.getValue().contains(id)) {
                r.add(e.getKey());
            }
        }
        return r;
    }

    int age(Map<String, Object> u) {
        String b = (String) u.get("birthday");
        if (b == null || b.length() < 4) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(b.substring(0, 4)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sum of the gift values that a user received (charm) or sent (heroism). */
    int giftTotal(String id, String side) {
        int sum = 0;
        for (Map<String, Object> g : giftLog) {
            if (id.equals(g.get(side))) {
                sum += ((Number) g.get("value")).intValue();
            }
        }
        return sum;
    }

    /** A user as BaseUserBean and its sub-classes (UserInfoBean, RoomUserBean, ...) read it. */
    Map<String, Object> view(Map<String, Object> u, String viewer) {
        String id = uid(u);
        String remark = viewer == null ? null : remarks.get(viewer + ">" + id);
        Map<String, Object> v = m("userId", id, "avatar", u.get("avatar"), "nick", remark != null ? remark : u.get("nick"),
                "number", u.get("number"), "role", u.get("role"), "sex", u.get("sex"), "isVip", vip(u) ? 1 : 0,
                "avatarCover", "", "age", age(u), "city", u.get("city"), "voiceIntro", u.get("voiceIntro"),
                "voiceIntroLength", u.get("voiceIntroLength"), "status", 0, "level", "1",
                "charm", giftTotal(id, "receiver"), "heroism", giftTotal(id, "sender"), "price", u.get("price"),
                "motto", u.get("motto"), "vipExpire", u.get("vipExpire"), "vipValid", vip(u) ? 1 : 0,
                "popularity", giftTotal(id, "receiver"), "fans", fansOf(id).size(),
                "isFollowed", viewer != null && follows(viewer, id),
                "inBlacklist", viewer != null && set(blacklist, viewer).contains(id),
                "lastOnlineTime", u.get("lastOnline"), "coupleId", couples.get(id), "tags", u.get("tags"));
        List<String> pics = new ArrayList<>();
        for (Map<String, Object> p : pics(u)) {
            pics.add((String) p.get("pic"));
        }
        v.put("pics", pics);
        if (id.equals(viewer)) {
            v.put("mobile", u.get("mobile"));
            v.put("gold", u.get("gold"));
            v.put("diamond", u.get("diamond"));
        }
        return v;
    }

    Map<String, Object> view(String id, String viewer) {
        Map<String, Object> u = users.get(id);
        return u == null ? null : view(u, viewer);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> pics(Map<String, Object> u) {
        return (List<Map<String, Object>>) u.get("pics");
    }

    /** The logged-in user as LoginUserBean reads it; signature is the token the app sends back. */
    Map<String, Object> loginView(Map<String, Object> u, String token) {
        Map<String, Object> v = view(u, uid(u));
        String id = uid(u);
        v.put("signature", token);
        v.put("setPassword", u.get("password") == null ? 1 : 0); // 1: the app asks for an initial password
        v.put("followCount", set(following, id).size());
        v.put("followeeCount", fansOf(id).size());
        v.put("settings", u.get("settings"));
        v.put("userSig", "sig-" + id);
        int tweetCount = 0;
        for (Map<String, Object> t : tweets.values()) {
            tweetCount += id.equals(t.get("userId")) ? 1 : 0;
        }
        v.put("tweetCount", tweetCount);
        v.put("recommendOn", 1);
        return v;
    }

    String tokenOf(String id) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(id)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Moves a user's gold or diamond balance and writes the record that the history lists show. */
    void move(Map<String, Object> u, String currency, long delta, String memo) {
        long bal = ((Number) u.get(currency)).longValue();
        if (bal + delta < 0) {
            throw new StubServer.Fail(1002, "gold".equals(currency) ? "not enough gold" : "not enough diamonds");
        }
        u.put(currency, bal + delta);
        ledger.add(m("userId", uid(u), "currency", currency, "memo", memo, "value", (delta > 0 ? "+" : "") + delta,
                "valueColor", delta > 0 ? "#FF5A5A" : "#333333", "date", date(now())));
    }

    Map<String, Object> gift(long giftId) {
        for (Map<String, Object> g : gifts) {
            if (((Number) g.get("giftId")).longValue() == giftId) {
                return g;
            }
        }
        throw new StubServer.Fail(1001, "no such gift");
    }

    /** Loads a seed: {"users":[{nick, sex, mobile, motto, city, avatar}], "rooms":[{name, type, owner: index}]}. */
    void seed(String json) {
        Map<String, List<Map<String, Object>>> s = StubServer.GSON.fromJson(json, new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        List<Map<String, Object>> made = new ArrayList<>();
        for (Map<String, Object> su : s.getOrDefault("users", new ArrayList<>())) {
            Map<String, Object> u = newUser((String) su.get("mobile"));
            for (String k : Arrays.asList("nick", "motto", "city", "avatar", "birthday")) {
                if (su.get(k) != null) {
                    u.put(k, su.get(k));
                }
            }
            u.put("sex", su.get("sex") == null ? 1 : ((Number) su.get("sex")).intValue());
            made.add(u);
        }
        for (Map<String, Object> sr : s.getOrDefault("rooms", new ArrayList<>())) {
            int owner = sr.get("owner") == null ? 0 : ((Number) sr.get("owner")).intValue();
            if (owner < made.size()) {
                Rooms.create(this, made.get(owner), (String) sr.get("name"), sr.get("type") == null ? 0 : ((Number) sr.get("type")).intValue());
            }
        }
    }
}
