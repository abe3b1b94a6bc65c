// Stand-in for the app's backend: accounts (captcha, login, passwords, phone), profiles and photos,
// follows, fans, blacklist, visitors, remarks, settings, verification, reports, teen mode, the
// start-up calls and the home, search and IM-side lists.
package server;

import static server.Db.uid;
import static server.StubServer.m;
import static server.StubServer.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Accounts {
    /** The scheme of links the server hands out (heart-beat chat links). */
    static final String SCHEME = System.getProperty("stub.scheme", "app");

    private Accounts() {
    }

    static void register(StubServer s) {
        // --- captcha and login ---
        s.route(q -> {
            String mobile = mobile(q);
            String code = q.db.code(4);
            q.db.captchas.put(mobile, code);
            // The code only goes to the console and back in the response; no text message is sent
            // to the phone.
            System.out.println("[stub server] captcha for " + mobile + ": " + code);
            return m("captcha", code, "mobile", mobile);
        }, "/api/captcha");
        s.route(q -> {
            checkCaptcha(q, false);
            return m("mobile", mobile(q));
        }, "/api/captcha/check");
        s.route(Accounts::login, "/api/user/login/v2");
        s.route(q -> m("sign", q.db.token(), "unSelectGender", false), "/api/user/sign");
        s.route(q -> {
            String password = password(q, "password");
            checkCaptcha(q, true);
            String id = q.db.byMobile.get(mobile(q));
            if (id == null) {
                throw new StubServer.Fail(1001, "this phone has no account");
            }
            q.db.users.get(id).put("password", password);
            return null;
        }, "/api/user/pwd/reset");
        s.route(q -> {
            q.me().put("password", password(q, "password"));
            return null;
        }, "/api/user/pwd/init");
        s.route(q -> {
            Object old = q.me().get("password");
            if (old != null && !old.equals(q.need("oldPassword"))) {
                throw new StubServer.Fail(1003, "old password is wrong");
            }
            q.me.put("password", password(q, "newPassword"));
            return null;
        }, "/api/user/password/modify");
        s.route(q -> m("mobile", q.me().get("mobile")), "/api/user/mobile/get");
        s.route(q -> {
            Map<String, Object> me = q.me();
            int type = q.i("type", 0);
            String mobile = q.s("mobile", (String) me.get("mobile"));
            q.p.put("mobile", mobile);
            checkCaptcha(q, true);
            if (type == 8) {
                if (q.db.byMobile.containsKey(mobile)) {
                    throw new StubServer.Fail(1004, "this phone is bound to another account");
                }
                q.db.byMobile.remove((String) me.get("mobile"));
                q.db.byMobile.put(mobile, uid(me));
                me.put("mobile", mobile);
            } else if (!mobile.equals(me.get("mobile"))) {
                throw new StubServer.Fail(1004, "this is not your phone");
            }
            return null;
        }, "/api/user/mobile/verify");
        s.route(q -> {
            q.p.put("mobile", q.me().get("mobile"));
            checkCaptcha(q, true);
            q.me.put("deactivate", m("status", 1, "reason", q.s("reason", ""), "time", Db.now()));
            return null;
        }, "/api/user/deactivate/apply");
        s.route(q -> {
            Object d = q.me().get("deactivate");
            int status = d == null ? 0 : ((Number) ((Map<?, ?>) d).get("status")).intValue();
            return m("status", status, "words", List.of(
                    m("title", "账号将无法登录", "content", "注销生效后，此账号将无法再登录。"),
                    m("title", "资产将被清空", "content", "账号内的金币、钻石、礼物与会员权益将一并作废，且无法找回。"),
                    m("title", "注销需要审核", "content", "提交申请后进入审核，审核期间可随时撤销注销申请。")), "alert", null);
        }, "/api/user/deactivate/info");
        s.route(q -> {
            int status = q.i("status", 0);
            if (status == 0) {
                q.me().remove("deactivate");
            } else {
                q.me().put("deactivate", m("status", status, "time", Db.now()));
            }
            return null;
        }, "/api/user/deactivate/action");

        // --- start-up ---
        s.route(q -> m("timestamp", Db.now()), "/api/index/init");
        s.route(q -> m("grey_mode", false), "/api/dict/init");
        s.route(q -> {
            String build = q.s("build", "0");
            // Echoes the client's own build as the latest version (a non-numeric build gives "0")
            // and never forces an update, so no update prompt follows.
            return m("version", build.matches("\\d+") ? build : "0", "content", "", "link", "", "isForceUpdate", false);
        }, "/api/platform/version");
        s.route(q -> new ArrayList<>(), "api/dict/prompt", "/api/dict/prompt");
        s.route(q -> {
            // the home pop-ups: teen mode on locks the app behind its password; otherwise its notice, once
            List<String> r = new ArrayList<>();
            if (q.me != null && q.me.containsKey("teenPwd")) {
                r.add("alert://teen/close");
            } else if (q.me != null && q.me.put("teenTipped", true) == null) {
                r.add("alert://teen/tips");
            }
            return r;
        }, "/api/index/alert");
        // A random token, not an upload token signed with Qiniu keys, so Qiniu itself would not
        // accept uploads made with it.
        s.route(q -> m("token", q.db.token()), "/api/qiniu/token");
        s.route(q -> "license-" + q.me().get("userId"), "/api/message/device/license");
        s.route(q -> {
            q.me().put("pushDeviceId", q.s("aliYunDeviceId"));
            return null;
        }, "/api/message/device/set");
        s.route(q -> {
            q.db.logs.add(m("userId", q.me == null ? null : uid(q.me), "content", q.need("content")));
            return null;
        }, "/api/log/log");

        // --- own profile ---
        s.route(q -> q.db.loginView(q.me(), q.db.tokenOf(q.myId())), "/api/self/simple");
        s.route(q -> {
            Map<String, Object> v = q.db.loginView(q.me(), q.db.tokenOf(q.myId()));
            String id = q.myId();
            int newVisitors = 0, visitors = 0;
            for (Map<String, Object> vi : q.db.visits) {
                if (id.equals(vi.get("target"))) {
                    visitors++;
                    newVisitors += Boolean.TRUE.equals(vi.get("new")) ? 1 : 0;
                }
            }
            v.put("userData", m("gold", q.me.get("gold"), "diamond", q.me.get("diamond"), "follow", q.db.set(q.db.following, id).size(),
                    "fans", q.db.fansOf(id).size(), "visitors", visitors, "newVisitors", newVisitors));
            v.put("links", Collections.singletonList(m("type", 0, "list", java.util.Arrays.asList(m("title", "Wallet", "link", SCHEME + "://wallet"),
                    m("title", "VIP", "link", SCHEME + "://vip"), m("title", "Settings", "link", SCHEME + "://settings"), m("title", "Invite", "link", SCHEME + "://invite")) /* the four-icon group shows exactly four */)));
            v.put("banners", Collections.singletonList(m("title", "VIP Week", "desc", "Half price", "icon", "", "link", SCHEME + "://vip")));
            return v;
        }, "/api/self/mine");
        s.route(q -> {
            Map<String, Object> me = q.me();
            int sex = q.i("sex", -1);
            if (sex != 1 && sex != 2) {
                throw new StubServer.Fail(400, "choose a gender");
            }
            me.put("sex", sex);
            me.put("inviteCode", q.s("inviteCode"));
            return null;
        }, "/api/self/info-basic/modify");
        s.route(q -> edit(q, q.userOrMe("userId")), "/api/self/info-detail");
        s.route(q -> {
            Map<String, Object> me = q.me();
            if (q.s("nick") != null && q.s("nick").trim().isEmpty()) {
                throw new StubServer.Fail(400, "nick is empty");
            }
            for (String[] k : new String[][] {{"nick", "nick"}, {"voiceIntro", "voiceIntro"}, {"intro", "intro"}, {"birthday", "birthday"},
                    {"city", "city"}, {"motto", "motto"}}) {
                if (q.s(k[0]) != null) {
                    me.put(k[1], q.s(k[0]));
                }
            }
            if (q.s("voiceIntroLength") != null) {
                me.put("voiceIntroLength", q.i("voiceIntroLength", 0));
            }
            if (q.s("price") != null) {
                me.put("price", q.i("price", 0));
            }
            if (q.p.containsKey("tags")) {
                me.put("tags", q.list("tags"));
            }
            if (q.p.containsKey("skillIds")) {
                me.put("skillIds", q.list("skillIds"));
            }
            return null;
        }, "/api/self/info-detail/modify");
        s.route(q -> {
            Map<String, Object> me = q.me();
            String pic = q.need("pic");
            String picId = q.db.id();
            boolean avatar = "true".equals(q.s("isAvatar")) || "1".equals(q.s("isAvatar"));
            Db.pics(me).add(m("picId", picId, "pic", pic, "status", 0, "isAvatar", avatar));
            if (avatar || "".equals(me.get("avatar"))) {
                me.put("avatar", pic);
            }
            return m("picId", picId, "pics", Db.pics(me));
        }, "/api/self/info-detail/pic/add");
        s.route(q -> {
            Map<String, Object> me = q.me();
            String picId = q.need("picId");
            for (Map<String, Object> p : Db.pics(me)) {
                p.put("isAvatar", picId.equals(p.get("picId")));
                if (picId.equals(p.get("picId"))) {
                    me.put("avatar", p.get("pic"));
                    return null;
                }
            }
            throw new StubServer.Fail(1001, "no such picture");
        }, "/api/self/info-detail/avatar/set");
        s.route(q -> {
            List<String> ids = q.list("picIds");
            List<Map<String, Object>> pics = Db.pics(q.me());
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String id : ids) {
                for (Map<String, Object> p : pics) {
                    if (id.equals(p.get("picId"))) {
                        sorted.add(p);
                    }
                }
            }
            pics.removeAll(sorted);
            sorted.addAll(pics);
            pics.clear();
            pics.addAll(sorted);
            return null;
        }, "/api/self/info-detail/pic/order");
        s.route(q -> {
            List<String> ids = q.list("picIds");
            if (ids.isEmpty()) {
                throw new StubServer.Fail(400, "missing parameter picIds");
            }
            Db.pics(q.me()).removeIf(p -> ids.contains(p.get("picId")));
            return null;
        }, "/api/self/info-detail/pic/remove");
        s.route(q -> {
            q.me().put("voiceIntro", "");
            q.me.put("voiceIntroLength", 0);
            return null;
        }, "/api/self/info-detail/voice/remove");

        // --- other users ---
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String id : q.list("userIds")) {
                Map<String, Object> v = q.db.view(id, q.me == null ? null : uid(q.me));
                if (v != null) {
                    r.add(v);
                }
            }
            return r;
        }, "/api/user/abstract/list");
        s.route(q -> detail(q, q.userOrMe("userId")), "/api/voiceactor/user/detail", "/api/voiceactor/user/simple");
        s.route(q -> {
            Map<String, Object> u = q.user("userId");
            q.me().put("lastOnline", Db.now());
            if (!uid(u).equals(q.myId())) {
                q.db.visits.removeIf(v -> q.myId().equals(v.get("visitor")) && uid(u).equals(v.get("target")));
                q.db.visits.add(0, m("visitor", q.myId(), "target", uid(u), "time", Db.now(), "new", true));
            }
            return null;
        }, "/api/voiceactor/visit");
        s.route(q -> {
            Map<String, Object> u = q.user("userId");
            return m("link", SCHEME + "://chat?uid=" + uid(u));
        }, "/api/voiceactor/heartbeat");

        // --- relations ---
        s.route(q -> {
            String other = uid(q.user("userId"));
            if (other.equals(q.myId())) {
                throw new StubServer.Fail(1005, "you cannot follow yourself");
            }
            if ("unfollow".equals(q.s("type"))) {
                q.db.set(q.db.following, q.myId()).remove(other);
            } else {
                q.db.set(q.db.following, q.myId()).add(other);
            }
            return null;
        }, "/api/voiceactor/follow");
        s.route(q -> {
            String other = uid(q.user("userId"));
            q.db.set(q.db.blacklist, q.myId()).add(other);
            q.db.set(q.db.following, q.myId()).remove(other);
            return null;
        }, "/api/blacklist/add");
        s.route(q -> {
            q.db.set(q.db.blacklist, q.myId()).remove(q.need("userId"));
            return null;
        }, "/api/blacklist/remove");
        s.route(q -> users(q, q.db.set(q.db.blacklist, q.myId())), "/api/blacklist/list");
        // the app reads followee/list as its fans (FANS rows) and followed/list as the users it follows
        s.route(q -> users(q, q.db.fansOf(q.myId())), "/api/friend/followee/list");
        s.route(q -> users(q, q.db.set(q.db.following, q.myId())), "/api/friend/followed/list");
        s.route(q -> {
            List<String> mutual = new ArrayList<>();
            for (String id : q.db.set(q.db.following, q.myId())) {
                if (q.db.follows(id, q.myId())) {
                    mutual.add(id);
                }
            }
            return users(q, mutual);
        }, "/api/contacts/list");
        s.route(q -> {
            String id = uid(q.userOrMe("userId"));
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> vi : q.db.visits) {
                if (id.equals(vi.get("target")) && q.db.users.containsKey(vi.get("visitor"))) {
                    Map<String, Object> v = q.db.view((String) vi.get("visitor"), q.myId());
                    int age = (Integer) v.get("age");
                    v.put("ageDesc", age > 0 ? age + "" : "");
                    v.put("visited", vi.get("time"));
                    r.add(v);
                    if (id.equals(q.myId())) {
                        vi.put("new", false);
                    }
                }
            }
            return page(r, q);
        }, "/api/friend/visitors/list");
        s.route(q -> {
            String other = q.need("remarkUserId");
            Map<String, Object> u = q.db.users.get(other);
            return m("remark", q.db.remarks.getOrDefault(q.myId() + ">" + other, ""), "nick", u == null ? "" : u.get("nick"));
        }, "/api/user/remark/get");
        s.route(q -> {
            String key = q.myId() + ">" + q.need("remarkUserId");
            String name = q.s("remarkName", "");
            if (name.isEmpty()) {
                q.db.remarks.remove(key);
            } else {
                q.db.remarks.put(key, name);
            }
            return null;
        }, "/api/user/remark/set");

        // --- settings, verification, reports, teen mode ---
        s.route(q -> {
            settings(q).put(q.need("selectName"), q.i("selectValue", 0));
            return null;
        }, "/api/self/setting/select");
        s.route(q -> {
            Object push = settings(q).getOrDefault("push", 1);
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) q.me().get("verify");
            boolean verified = v != null && Integer.valueOf(1).equals(v.get("status"));
            return m("links", java.util.Arrays.asList(
                    Collections.singletonList(m("title", "Message push", "switchName", "push", "switchON", push)),
                    java.util.Arrays.asList(m("title", "Teen mode", "link", "kkvoice://teen/open"),
                            m("title", "Real-name verification", "link", verified ? "kkvoice://verify/finish" : "kkvoice://verify/start"),
                            m("title", "Blacklist", "link", "kkvoice://blacklist"),
                            m("title", "About", "link", "kkvoice://about")),
                    java.util.Arrays.asList(q.me().get("password") == null ? m("title", "Set password", "link", SCHEME + "://password/init")
                                    : m("title", "Change password", "link", SCHEME + "://password/change"),
                            m("title", "Change phone number", "link", SCHEME + "://account/change"),
                            m("title", "Cancel account", "link", SCHEME + "://account/cancellation")),
                    Collections.singletonList(m("title", "Log out", "link", "kkvoice://logout"))));
        }, "/api/self/setting/list");
        s.route(q -> {
            settings(q).put(q.need("switchName"), q.i("switchON", 0));
            return null;
        }, "/api/self/switch", "/api/uvip/switch");
        s.route(q -> {
            String name = q.need("name");
            String idNo = q.need("idNo");
            // Only the shape of the ID number is checked, 17 digits then a digit or X; the name is
            // not matched against it.
            if (!idNo.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail(1006, "the ID number is not valid");
            }
            String order = "v" + q.db.id();
            q.me().put("verify", m("name", name, "idNo", idNo, "orderNo", order, "status", 0));
            return m("faceId", "face-" + order, "orderNo", order, "nonceStr", q.db.token(), "sign", q.db.token(), "userId", q.myId(),
                    "name", name, "idNo", idNo, "tips", "");
        }, "/api/verify/config");
        s.route(q -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) q.me().get("verify");
            if (v == null || !q.need("orderNo").equals(v.get("orderNo"))) {
                throw new StubServer.Fail(1001, "no such verification");
            }
            // Passes as soon as the order number matches the stored one; no face or identity
            // result is looked at.
            v.put("status", 1);
            return verifyView(v);
        }, "/api/verify/finish");
        s.route(q -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) q.me().get("verify");
            if (v == null || !Integer.valueOf(1).equals(v.get("status"))) {
                throw new StubServer.Fail(1007, "not verified");
            }
            return verifyView(v);
        }, "/api/verify/result");
        s.route(q -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) q.me().get("verify");
            return v == null ? m("name", "", "idNo", "", "tips", "") : verifyView(v);
        }, "/api/verify/tips");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            String[] types = {"Spam", "Abuse", "Fraud", "Pornography", "Other"};
            for (int i = 0; i < types.length; i++) {
                r.add(m("id", i + 1, "desc", types[i]));
            }
            return r;
        }, "/api/report/type");
        s.route(q -> {
            if (q.i("type", 0) <= 0) {
                throw new StubServer.Fail(400, "choose a reason");
            }
            q.db.reports.add(m("reporter", q.myId(), "type", q.i("type", 0), "category", q.i("category", 0), "targetId", q.need("targetId"),
                    "desc", q.s("desc", ""), "pics", q.s("pics", "")));
            return null;
        }, "/api/report/commit");
        s.route(q -> {
            q.me().put("teenPwd", q.need("password")); // the app's password boxes take four digits
            return null;
        }, "/api/teen/open");
        s.route(q -> {
            if (!q.need("password").equals(q.me().get("teenPwd"))) {
                throw new StubServer.Fail(1003, "password is wrong");
            }
            q.me.remove("teenPwd");
            return null;
        }, "/api/teen/close");

        // --- home, search, IM side ---
        s.route(Accounts::home, "/api/index/index");
        s.route(q -> Collections.singletonList(m("title", "Gender", "key", "sex", "list",
                new ArrayList<>(java.util.Arrays.asList(m("desc", "All", "value", ""), m("desc", "Male", "value", "1"), m("desc", "Female", "value", "2"))))),
                "/api/index/uni/filter");
        s.route(q -> {
            String key = q.s("key", "").toLowerCase();
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> u : q.db.users.values()) {
                if (!key.isEmpty() && (String.valueOf(u.get("nick")).toLowerCase().contains(key) || key.equals(u.get("number")))) {
                    r.add(q.db.view(u, q.me == null ? null : uid(q.me)));
                }
            }
            Map<String, Object> room = null;
            for (Map<String, Object> rm : q.db.rooms.values()) {
                if (!key.isEmpty() && (key.equals(rm.get("number")) || String.valueOf(rm.get("name")).toLowerCase().contains(key))) {
                    room = Rooms.view(q.db, rm, null);
                    break;
                }
            }
            return m("room", room, "users", page(r, q));
        }, "/api/search/list");
        s.route(q -> {
            Map<String, Object> u = q.user("userId");
            boolean blocked = q.db.set(q.db.blacklist, uid(u)).contains(q.myId());
            return m("canReply", !blocked, "tips", blocked ? "you are in this user's blacklist" : "", "user", q.db.view(u, q.myId()),
                    "inBlacklist", q.db.set(q.db.blacklist, q.myId()).contains(uid(u)), "free", true, "isService", false);
        }, "/api/im/check/user");
        // the app reads these as its deleted conversations: messages up to the deletion time stay hidden
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map.Entry<String, Long> e : q.db.convs.computeIfAbsent(q.myId(), k -> new HashMap<>()).entrySet()) {
                r.add(conv(q, e.getKey(), e.getValue()));
            }
            return r;
        }, "/api/im/v2/conv/list");
        s.route(q -> {
            String other = uid(q.user("userId"));
            return conv(q, other, q.db.convs.computeIfAbsent(q.myId(), k -> new HashMap<>()).getOrDefault(other, 0L));
        }, "/api/im/conv/simple");
        s.route(q -> {
            q.db.convs.computeIfAbsent(q.myId(), k -> new HashMap<>()).put(q.need("userId"), Db.now());
            return null;
        }, "/api/im/conv/delete");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            String[] qs = {"How do I charge gold?", "How do I withdraw?"};
            for (int i = 0; i < qs.length; i++) {
                r.add(m("id", i + 1, "question", qs[i], "answer", "", "link", "", "freq", 0));
            }
            return r;
        }, "/api/service/reply/list");
        s.route(q -> {
            // Only checks that the receiver exists and an id is given; no reply is stored or sent.
            q.user("receiverId");
            q.needL("id");
            return null;
        }, "/api/service/reply");
        s.route(q -> {
            q.user("finishUserId");
            return null;
        }, "/api/service/finish");
        s.route(q -> m("code", q.me().get("number"), "link", s.baseUrl() + "partner?code=" + q.me().get("number"), "share", m("title", "", "desc", "", "link", s.baseUrl() + "invite?code=" + q.me().get("number"), "img", "")), "/api/partner/config");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> u : q.db.users.values()) {
                if (q.me().get("number").equals(u.get("inviteCode"))) {
                    Map<String, Object> v = q.db.view(u, q.myId());
                    v.put("regist", Db.date((Long) u.get("created")));
                    v.put("recall", 0);
                    r.add(v);
                }
            }
            return page(r, q);
        }, "/api/partner/invited/list");
    }

    private static String mobile(Req q) {
        String mobile = q.need("mobile");
        if (!mobile.matches("\\+?\\d{5,15}")) {
            throw new StubServer.Fail(400, "the phone number is not valid");
        }
        return mobile;
    }

    private static String password(Req q, String k) {
        String p = q.need(k);
        if (p.length() < 6) {
            throw new StubServer.Fail(400, "the password needs 6 characters or more");
        }
        return p;
    }

    /** Checks the captcha sent for the phone; consume spends it so it is accepted once. */
    private static void checkCaptcha(Req q, boolean consume) {
        String mobile = mobile(q);
        String captcha = q.need("captcha");
        if (!captcha.equals(q.db.captchas.get(mobile))) {
            throw new StubServer.Fail(1008, "the captcha is wrong or expired");
        }
        if (consume) {
            q.db.captchas.remove(mobile);
        }
    }

    private static Object login(Req q) {
        Db db = q.db;
        Map<String, Object> u;
        if (q.s("captcha") != null) {
            checkCaptcha(q, true);
            String id = db.byMobile.get(mobile(q));
            u = id == null ? db.newUser(mobile(q)) : db.users.get(id);
        } else if (q.s("password") != null) {
            String id = db.byMobile.get(mobile(q));
            u = id == null ? null : db.users.get(id);
            if (u == null || u.get("password") == null || !u.get("password").equals(q.s("password"))) {
                throw new StubServer.Fail(1003, "wrong phone or password");
            }
        } else if (q.s("signature") != null) {
            u = db.byToken(q.s("signature"));
            if (u == null) {
                throw new StubServer.Fail(401, "the login has expired");
            }
        } else if (q.s("token") != null) { // a carrier's one-click token: the gateway stand-in's "gateway-<phone>" names the SIM's phone
            if (!q.s("token").startsWith("gateway-")) {
                throw new StubServer.Fail(401, "the login has expired");
            }
            q.p.put("mobile", q.s("token").substring(8));
            String id = db.byMobile.get(mobile(q));
            u = id == null ? db.newUser(mobile(q)) : db.users.get(id);
        } else {
            throw new StubServer.Fail(400, "missing parameter mobile");
        }
        if (u.get("deactivate") != null && ((Number) ((Map<?, ?>) u.get("deactivate")).get("status")).intValue() == 2) {
            throw new StubServer.Fail(1009, "this account is deactivated");
        }
        String token = db.token();
        db.tokens.values().remove(uid(u));
        db.tokens.put(token, uid(u));
        u.put("lastOnline", Db.now());
        return db.loginView(u, token);
    }

    private static Map<String, Object> edit(Req q, Map<String, Object> u) {
        int st = 0; // nothing here waits for review (1 would be under review, with the waiting copy in auth*)
        return m("sex", u.get("sex"), "userId", uid(u), "city", u.get("city"), "price", u.get("price"), "maxPrice", 100,
                "isVip", q.db.vip(u) ? 1 : 0, "birthday", u.get("birthday"), "skills", u.getOrDefault("skillIds", new ArrayList<>()),
                "tags", u.get("tags"), "pics", Db.pics(u),
                "intro", m("voiceIntro", u.get("voiceIntro"), "authVoiceIntro", null, "voiceIntroStatus", st,
                        "intro", u.get("intro"), "authIntro", null, "introStatus", st,
                        "voiceIntroLength", u.get("voiceIntroLength"), "authVoiceIntroLength", 0),
                "nick", m("nick", u.get("nick"), "authNick", null, "status", st),
                "avatar", m("avatar", u.get("avatar"), "authAvatar", null, "status", st),
                "motto", m("motto", u.get("motto"), "authMotto", null, "status", st));
    }

    /** A user's page: UserInfoBean with the room they are in, CP, guardian and skills. */
    static Map<String, Object> detail(Req q, Map<String, Object> u) {
        String id = uid(u);
        String viewer = q.me == null ? null : uid(q.me);
        Map<String, Object> v = q.db.view(u, viewer);
        for (Map<String, Object> rm : q.db.rooms.values()) {
            if (Rooms.members(rm).contains(id)) {
                v.put("chatRoom", Rooms.view(q.db, rm, viewer));
            }
        }
        String cp = q.db.couples.get(id);
        v.put("cp", cp == null ? null : q.db.view(cp, viewer));
        v.put("allowGuardian", true);
        v.put("guardian", Social.guardianOf(q.db, id, viewer));
        v.put("skills", Money.userSkills(q.db, id));
        v.put("userType", 0);
        return v;
    }

    private static List<Map<String, Object>> users(Req q, java.util.Collection<String> ids) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> v = q.db.view(id, q.myId());
            if (v != null) {
                r.add(v);
            }
        }
        return page(r, q);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Req q) {
        return (Map<String, Object>) q.me().get("settings");
    }

    private static Map<String, Object> verifyView(Map<String, Object> v) {
        String idNo = (String) v.get("idNo");
        return m("name", v.get("name"), "idNo", idNo.substring(0, 3) + "***" + idNo.substring(idNo.length() - 2), "tips", "");
    }

    private static Map<String, Object> conv(Req q, String other, long timestamp) {
        Map<String, Object> u = q.db.users.get(other);
        return m("convId", q.myId().compareTo(other) < 0 ? q.myId() + "_" + other : other + "_" + q.myId(), "timestamp", timestamp,
                "user", u == null ? null : m("userId", other, "number", u.get("number"), "nick", u.get("nick"), "avatar", u.get("avatar"), "official", false));
    }

    /** The home list: other users, filtered by sex when asked, newest online first. */
    private static Object home(Req q) {
        // the app sends its chosen filters as JSON, e.g. {"sex":"1"}
        String filter = String.valueOf(StubServer.GSON.fromJson(q.s("filter", "{}"), Map.class).getOrDefault("sex", ""));
        String viewer = q.me == null ? null : uid(q.me);
        List<Map<String, Object>> r = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(q.db.users.values());
        all.sort((a, b) -> Long.compare((Long) b.get("lastOnline"), (Long) a.get("lastOnline")));
        Set<String> blocked = viewer == null ? Collections.emptySet() : q.db.set(q.db.blacklist, viewer);
        for (Map<String, Object> u : all) {
            if (uid(u).equals(viewer) || blocked.contains(uid(u)) || ((Integer) u.get("sex")) == 0
                    || (filter.matches("[12]") && !filter.equals(String.valueOf(u.get("sex"))))) {
                continue;
            }
            Map<String, Object> v = detail(q, u);
            v.put("score", 5.0);
            v.put("voiceLength", u.get("voiceIntroLength"));
            v.put("middleAvatar", u.get("avatar"));
            r.add(v);
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        tags.add(m("title", "Recommend", "sub", new ArrayList<>(Collections.singletonList(m("title", "All", "key", "all"))), "isFirstOne", true));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("type", 1);
        out.put("tips", null);
        out.put("tags", tags);
        out.put("users", page(r, q));
        return out;
    }
}
