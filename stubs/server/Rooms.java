// Stand-in for the app's backend: voice rooms (create, enter, leave, seats, members, managers,
// blacklist, favourites), music (upload, lists, the KTV queue), and one-to-one voice calls.
package server;

import static server.Db.uid;
import static server.StubServer.m;
import static server.StubServer.page;
import static server.StubServer.pageById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Rooms {
    private static final String[] TYPES = {"0:Chat", "1:KTV", "2:Draw and guess", "9:Wedding"};

    private Rooms() {
    }

    @SuppressWarnings("unchecked")
    static Set<String> members(Map<String, Object> rm) {
        return (Set<String>) rm.get("members");
    }

    @SuppressWarnings("unchecked")
    static Set<String> set(Map<String, Object> rm, String k) {
        return (Set<String>) rm.get(k);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> seats(Map<String, Object> rm) {
        return (List<Map<String, Object>>) rm.get("seats");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> queue(Map<String, Object> rm) {
        return (List<Map<String, Object>>) rm.get("ktv");
    }

    static Map<String, Object> create(Db db, Map<String, Object> owner, String name, int type) {
        String id = db.id();
        Map<String, Object> rm = m("roomId", id, "number", String.valueOf(Long.parseLong(id) + 5000000), "type", type,
                "name", name == null || name.isEmpty() ? owner.get("nick") + "'s room" : name, "owner", uid(owner),
                "announce", "", "cover", owner.get("avatar"), "background", "", "category", "", "music", "",
                "paused", 0, "original", 1, "volume", 50, "created", Db.now());
        for (String k : new String[] {"members", "managers", "blocked", "favored"}) {
            rm.put(k, new LinkedHashSet<String>());
        }
        set(rm, "managers").add(uid(owner));
        List<Map<String, Object>> seats = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            seats.add(m("seatId", String.valueOf(i), "status", Db.FREE, "userId", null));
        }
        rm.put("seats", seats);
        rm.put("ktv", new ArrayList<Map<String, Object>>());
        db.rooms.put(id, rm);
        try { // the backend makes the owner a member of the room's IM group (the app's owner joins none)
            com.tencent.imsdk.v2.V2TIMManager.getInstance().addGroupMember("room_" + id, uid(owner));
        } catch (LinkageError e) { // a server alone, with no app (and no IM) in its JVM
        }
        return rm;
    }

    /** A room as RoomInfoBean (and RoomListBean) reads it, with the viewer's role and favour. */
    static Map<String, Object> view(Db db, Map<String, Object> rm, String viewer) {
        String id = (String) rm.get("roomId");
        int type = (Integer) rm.get("type");
        List<Map<String, Object>> seats = new ArrayList<>();
        for (Map<String, Object> s : seats(rm)) {
            seats.add(m("seatId", s.get("seatId"), "status", s.get("status"), "user", s.get("userId") == null ? null : db.view((String) s.get("userId"), viewer)));
        }
        List<String> avatars = new ArrayList<>();
        for (String u : members(rm)) {
            avatars.add((String) db.users.get(u).get("avatar"));
        }
        Map<String, Object> owner = db.view((String) rm.get("owner"), viewer);
        owner.put("status", Boolean.TRUE.equals(rm.get("ownerMuted")) ? Db.MUTED : 0); // the host seat's status, which the app reads from the owner
        int popularity = 0;
        for (Map<String, Object> g : db.giftLog) {
            popularity += id.equals(g.get("roomId")) ? ((Number) g.get("value")).intValue() : 0;
        }
        Map<String, Object> v = m("roomId", id, "number", rm.get("number"), "name", rm.get("name"), "type", type, "typeName", typeName(type),
                "category", rm.get("category"), "status", 0, "online", members(rm).size(), "popularity", popularity, "cover", rm.get("cover"),
                "users", avatars, "background", rm.get("background"), "owner", owner,
                "announce", rm.get("announce"), "authName", "", "authAnnounce", "", "authCover", "", // an edit applies at once: nothing under review
                "authBackground", "", "conversationId", "room_" + id, "channelName", "room_" + id, "token", "rtc-" + id,
                "expire", 86400, "rules", "", "isFavored", viewer != null && set(rm, "favored").contains(viewer),
                "isAllowed", viewer == null || !set(rm, "blocked").contains(viewer), "banner", new ArrayList<>(), "music", rm.get("music"),
                "role", viewer != null && set(rm, "managers").contains(viewer) ? 1 : 0, "voiceType", 0, "seats", seats,
                "rank", rank(db, id, null).subList(0, Math.min(3, rank(db, id, null).size())));
        if (type == 1) {
            v.put("ktv", ktv(db, rm));
        }
        return v;
    }

    /** The KTV queue as KtvInfoBean reads it: the song sung, the next one and how many are chosen. */
    private static Map<String, Object> ktv(Db db, Map<String, Object> rm) {
        List<Map<String, Object>> q = queue(rm);
        return m("roomId", rm.get("roomId"), "musicCount", q.size(), "current", q.isEmpty() ? null : ktvItem(db, rm, q.get(0)),
                "next", q.size() < 2 ? null : ktvItem(db, rm, q.get(1)));
    }

    /** The KTV-changed signal (35) the backend posts into the room's IM group, from which the app follows the queue and the stage. */
    private static void ktvChanged(Db db, Map<String, Object> rm) {
        Money.toRoom(rm, m("type", 35, "expire", 0, "data", ktv(db, rm)));
    }

    private static Map<String, Object> ktvItem(Db db, Map<String, Object> rm, Map<String, Object> e) {
        Map<String, Object> mu = db.music.get(e.get("musicId"));
        boolean paused = (Integer) rm.get("paused") == 1;
        // the app's progress is pauseTimestamp + its server time - timestamp - startTimestamp: here the song's position (ms) when sent
        long pos = (paused ? (Long) rm.get("pausedAt") : Db.now()) - (Long) e.get("time");
        return m("music", m("musicId", mu.get("musicId"), "title", mu.get("title"), "src", mu.get("src"), "original", ((Integer) rm.get("original")) == 1,
                "status", paused ? 1 : 2, "volume", rm.get("volume"), "timestamp", Db.now(), "startTimestamp", 0, "pauseTimestamp", pos), // EMvStatus: pausing, playing
                "user", db.view((String) e.get("userId"), null));
    }

    private static String typeName(int type) {
        for (String t : TYPES) {
            if (t.startsWith(type + ":")) {
                return t.substring(t.indexOf(':') + 1);
            }
        }
        return "";
    }

    /** Gift senders of a room (or of all rooms) by value, most first: [{user, value}]. */
    static List<Map<String, Object>> rank(Db db, String roomId, String viewer) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : db.giftLog) {
            if (roomId == null || roomId.equals(g.get("roomId"))) {
                sums.merge((String) g.get("sender"), ((Number) g.get("value")).intValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            r.add(m("user", db.view(e.getKey(), viewer), "value", e.getValue(), "intimate", null));
        }
        r.sort((a, b) -> (Integer) b.get("value") - (Integer) a.get("value"));
        return r;
    }

    static Map<String, Object> room(Req q, String k) {
        Map<String, Object> rm = q.db.rooms.get(q.need(k));
        if (rm == null) {
            throw new StubServer.Fail(1001, "no such room");
        }
        return rm;
    }

    /** The room the caller is in, or the one the roomId parameter names. */
    static Map<String, Object> current(Req q) {
        if (q.s("roomId") != null) {
            return room(q, "roomId");
        }
        for (Map<String, Object> rm : q.db.rooms.values()) {
            if (members(rm).contains(q.myId())) {
                return rm;
            }
        }
        for (Map<String, Object> rm : q.db.rooms.values()) {
            if (q.myId().equals(rm.get("owner"))) { // the owner enters the room made (or its own, handed back) without a join
                return rm;
            }
        }
        throw new StubServer.Fail(1011, "you are not in a room");
    }

    /** The room-changed signal (30) the backend posts into the room's IM group, from which the app refreshes the room. */
    private static void changed(Db db, Map<String, Object> rm) {
        Money.toRoom(rm, m("type", 30, "expire", 0, "data", view(db, rm, null)));
    }

    private static void manager(Req q, Map<String, Object> rm) {
        if (!set(rm, "managers").contains(q.myId())) {
            throw new StubServer.Fail(1012, "only the room's owner or managers may do this");
        }
    }

    private static Map<String, Object> seat(Req q, Map<String, Object> rm) {
        String id = q.s("seatId");
        for (Map<String, Object> s : seats(rm)) {
            if (id == null ? q.myId().equals(s.get("userId")) : id.equals(s.get("seatId"))) {
                return s;
            }
        }
        throw new StubServer.Fail(id == null ? 1013 : 1001, id == null ? "you are not on a seat" : "no such seat");
    }

    private static void leaveSeats(Map<String, Object> rm, String userId) {
        for (Map<String, Object> s : seats(rm)) {
            if (userId.equals(s.get("userId"))) {
                s.put("userId", null);
                s.put("status", Db.FREE);
            }
        }
    }

    private static void sit(Map<String, Object> s, String userId) {
        if ((Integer) s.get("status") == Db.LOCKED) {
            throw new StubServer.Fail(1014, "this seat is locked");
        }
        if (s.get("userId") != null && !userId.equals(s.get("userId"))) {
            throw new StubServer.Fail(1015, "this seat is taken");
        }
        s.put("userId", userId);
        s.put("status", Db.SEATED);
    }

    private static List<Map<String, Object>> roomUsers(Req q, Map<String, Object> rm, java.util.Collection<String> ids) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> v = q.db.view(id, q.myId());
            if (v == null) {
                continue;
            }
            boolean seated = false;
            for (Map<String, Object> s : seats(rm)) {
                seated |= id.equals(s.get("userId"));
            }
            v.put("seated", seated ? 1 : 0);
            v.put("isAddBlacklist", set(rm, "blocked").contains(id));
            r.add(v);
        }
        return r;
    }

    private static Map<String, Object> musicView(Db db, Map<String, Object> mu, Map<String, Object> rm) {
        Map<String, Object> up = db.users.get(mu.get("userId"));
        boolean chosen = false;
        if (rm != null) {
            for (Map<String, Object> e : queue(rm)) {
                chosen |= mu.get("musicId").equals(e.get("musicId"));
            }
        }
        return m("musicId", mu.get("musicId"), "title", mu.get("title"), "singer", mu.get("singer"), "cover", mu.get("cover"),
                "category", String.valueOf(mu.get("category")), "status", 2, "downloadUri", m("src", mu.get("src")), // the KTV lists' review state: passed (nothing reviews here)
                "uploader", m("nick", up.get("nick"), "number", up.get("number"), "userId", up.get("userId")),
                "nick", up.get("nick"), "userId", up.get("userId"), "upload", up.get("nick"), "chosen", chosen);
    }

    private static List<Map<String, Object>> musicList(Req q, boolean mine, String key) {
        if (q.s("category") == null) { // the music library's pages (MusicApi's, with no category) count from 1, the KTV lists' from 0
            q.p.put("page", q.i("page", 1) - 1);
        }
        Map<String, Object> rm = null;
        for (Map<String, Object> r : q.db.rooms.values()) {
            if (q.me != null && members(r).contains(q.myId())) {
                rm = r;
            }
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> mu : q.db.music.values()) {
            boolean match = key == null || String.valueOf(mu.get("title")).toLowerCase().contains(key) || String.valueOf(mu.get("singer")).toLowerCase().contains(key);
            if (match && (!mine || q.myId().equals(mu.get("userId"))) && (q.s("category") == null || String.valueOf(q.i("category", 0)).equals(String.valueOf(mu.get("category"))))) {
                Map<String, Object> v = musicView(q.db, mu, rm);
                if (q.s("category") == null) { // the music library's rows carry no status: the app keeps its own download state there
                    v.remove("status");
                }
                r.add(v);
            }
        }
        return page(r, q);
    }

    private static Map<String, Object> call(Req q) {
        Map<String, Object> c = q.db.calls.get(q.need("channelName"));
        if (c == null) {
            throw new StubServer.Fail(1001, "no such call");
        }
        return c;
    }

    private static Map<String, Object> newCall(Req q, Map<String, Object> callee) {
        String callee0 = uid(callee);
        if (callee0.equals(q.myId())) {
            throw new StubServer.Fail(1005, "you cannot call yourself");
        }
        if (q.db.set(q.db.blacklist, callee0).contains(q.myId())) {
            throw new StubServer.Fail(1016, "this user does not take your calls");
        }
        String ch = "call_" + q.db.id();
        Map<String, Object> c = m("channelName", ch, "callerId", q.myId(), "calleeId", callee0, "status", 1, "created", Db.now(),
                "start", 0L, "end", 0L, "price", Math.max(1, ((Number) callee.get("price")).intValue()), "cost", 0, "diamond", 0);
        q.db.calls.put(ch, c);
        signal(q.db, c, 10, callee0, q.myId());
        return m("token", "rtc-" + ch, "expire", 3600, "channelName", ch, "background", "", "voiceType", 0, "channelType", 0);
    }

    /** The calling signal (10 call, 11 cancel, 12 agree, 13 refuse, 14 close) sent to {@code to}, naming {@code from}. */
    private static void signal(Db db, Map<String, Object> c, int type, Object to, Object from) {
        Map<String, Object> u = db.users.get(from);
        Money.toUser((String) to, m("type", type, "expire", 0, "data", m("channelName", c.get("channelName"), "background", "",
                "expire", Db.now() + 60_000, "user", m("userId", from, "nick", u.get("nick"), "avatar", u.get("avatar"), "sex", u.get("sex")))));
    }

    /** Ends a call: charges the caller the callee's price per started minute, credits the callee. */
    private static void end(Db db, Map<String, Object> c, int status) {
        if ((Integer) c.get("status") >= 3) {
            return;
        }
        if ((Integer) c.get("status") == 2) {
            long secs = (Db.now() - (Long) c.get("start")) / 1000;
            int cost = (int) ((secs / 60) + 1) * (Integer) c.get("price");
            Map<String, Object> caller = db.users.get(c.get("callerId"));
            cost = (int) Math.min(cost, ((Number) caller.get("gold")).longValue());
            db.move(caller, "gold", -cost, "voice call");
            db.move(db.users.get(c.get("calleeId")), "diamond", cost, "voice call");
            c.put("cost", cost);
            c.put("diamond", cost);
        }
        c.put("end", Db.now());
        c.put("status", status);
    }

    private static long length(Map<String, Object> c) {
        long start = (Long) c.get("start");
        return start == 0 ? 0 : (((Long) c.get("end")) == 0 ? Db.now() : (Long) c.get("end")) / 1000 - start / 1000;
    }

    static void register(StubServer s) {
        s.route(q -> {
            Map<String, Object> me = q.me();
            for (Map<String, Object> rm : q.db.rooms.values()) {
                if (q.myId().equals(rm.get("owner"))) {
                    throw new StubServer.Fail(1010, "you already have a room");
                }
            }
            return view(q.db, create(q.db, me, q.s("name"), q.i("type", 0)), q.myId());
        }, "/api/chatroom/create");
        s.route(q -> {
            for (Map<String, Object> rm : q.db.rooms.values()) {
                if (q.myId().equals(rm.get("owner"))) {
                    return view(q.db, rm, q.myId());
                }
            }
            return null;
        }, "/api/chatroom/check"); // the caller's own room, which the app enters without a join
        s.route(q -> view(q.db, room(q, "roomId"), q.me == null ? null : q.myId()), "/api/chatroom/detail");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            if (set(rm, "blocked").contains(q.myId())) {
                throw new StubServer.Fail(1017, "you are in this room's blacklist");
            }
            for (Map<String, Object> other : q.db.rooms.values()) {
                if (other != rm && members(other).remove(q.myId())) {
                    leaveSeats(other, q.myId());
                }
            }
            members(rm).add(q.myId());
            return view(q.db, rm, q.myId());
        }, "/api/chatroom/join");
        s.route(q -> {
            Map<String, Object> rm = current(q); // an empty roomId (the app clears it before a create) is the room the caller is in
            members(rm).remove(q.myId());
            leaveSeats(rm, q.myId());
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/quit");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            manager(q, rm);
            String u = uid(q.user("userId"));
            if (u.equals(rm.get("owner"))) {
                throw new StubServer.Fail(1012, "the owner cannot be kicked out");
            }
            members(rm).remove(u);
            leaveSeats(rm, u);
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/kickout");
        s.route(q -> {
            set(room(q, "roomId"), "favored").add(q.myId());
            return null;
        }, "/api/chatroom/favor");
        s.route(q -> {
            set(room(q, "roomId"), "favored").remove(q.myId());
            return null;
        }, "/api/chatroom/unfavor");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            manager(q, rm);
            for (String k : new String[] {"category", "cover", "name", "announce", "background"}) {
                if (q.s(k) != null) {
                    rm.put(k, q.s(k));
                }
            }
            if (q.s("type") != null) {
                rm.put("type", q.i("type", 0));
            }
            changed(q.db, rm);
            return view(q.db, rm, q.myId());
        }, "/api/chatroom/modify");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            leaveSeats(rm, q.myId());
            sit(seat(q, rm), q.myId());
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/seat/up");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            manager(q, rm);
            String u = uid(q.user("userId"));
            for (Map<String, Object> st : seats(rm)) {
                if (st.get("userId") == null && (Integer) st.get("status") != Db.LOCKED) {
                    leaveSeats(rm, u);
                    sit(st, u);
                    changed(q.db, rm);
                    return null;
                }
            }
            throw new StubServer.Fail(1015, "no free seat");
        }, "/api/chatroom/option/seat/up");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            Map<String, Object> st = seat(q, rm);
            if (!q.myId().equals(st.get("userId"))) {
                manager(q, rm);
            }
            st.put("userId", null);
            st.put("status", Db.FREE);
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/seat/down");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            manager(q, rm);
            Map<String, Object> st = seat(q, rm);
            st.put("userId", null);
            st.put("status", q.path.endsWith("close") ? Db.LOCKED : Db.FREE);
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/seat/open", "/api/chatroom/seat/close");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            if (q.s("seatId") == null && q.myId().equals(rm.get("owner"))) { // the owner's own mic: the host seat, which the app names by no seat id
                rm.put("ownerMuted", !q.path.endsWith("open"));
                changed(q.db, rm);
                return null;
            }
            Map<String, Object> st = seat(q, rm);
            if (!q.myId().equals(st.get("userId"))) {
                manager(q, rm);
            }
            if (st.get("userId") == null) {
                throw new StubServer.Fail(1013, "nobody is on this seat");
            }
            st.put("status", q.path.endsWith("open") ? Db.SEATED : Db.MUTED);
            changed(q.db, rm);
            return null;
        }, "/api/chatroom/voice/mute", "/api/chatroom/voice/open", "/api/chatroom/seat/close/self");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            manager(q, rm);
            String u = uid(q.user("userId"));
            if (!members(rm).contains(u)) {
                throw new StubServer.Fail(1011, "this user is not in the room");
            }
            return null;
        }, "/api/chatroom/seat/invite");
        s.route(q -> {
            current(q);
            q.user("userId");
            return null;
        }, "/api/chatroom/user/invite");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            if (!q.myId().equals(rm.get("owner"))) {
                throw new StubServer.Fail(1012, "only the owner may set managers");
            }
            String u = uid(q.user("userId"));
            if (q.path.endsWith("set")) {
                set(rm, "managers").add(u);
            } else if (!u.equals(rm.get("owner"))) {
                set(rm, "managers").remove(u);
            }
            return null;
        }, "/api/chatroom/manager/set", "/api/chatroom/manager/cancel");
        s.route(q -> page(roomUsers(q, room(q, "roomId"), set(room(q, "roomId"), "managers")), q), "/api/chatroom/manager/list");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            manager(q, rm);
            String u = uid(q.user("userId"));
            if (q.path.endsWith("add")) {
                if (u.equals(rm.get("owner"))) {
                    throw new StubServer.Fail(1012, "the owner cannot be blocked");
                }
                set(rm, "blocked").add(u);
                members(rm).remove(u);
                leaveSeats(rm, u);
                changed(q.db, rm);
            } else {
                set(rm, "blocked").remove(u);
            }
            return null;
        }, "/api/chatroom/blacklist/add", "/api/chatroom/blacklist/remove");
        s.route(q -> page(roomUsers(q, room(q, "roomId"), set(room(q, "roomId"), "blocked")), q), "/api/chatroom/blacklist/list");
        s.route(q -> page(roomUsers(q, current(q), members(current(q))), q), "/api/chatroom/user/list", "/api/chatroom/audience/list");
        s.route(q -> {
            List<String> mutual = new ArrayList<>();
            for (String id : q.db.set(q.db.following, q.myId())) {
                if (q.db.follows(id, q.myId())) {
                    mutual.add(id);
                }
            }
            return pageById(roomUsers(q, current(q), mutual), q);
        }, "/api/chatroom/contact/list");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> g : q.db.giftLog) {
                if (rm.get("roomId").equals(g.get("roomId"))) {
                    Map<String, Object> gift = q.db.gift(((Number) g.get("giftId")).longValue());
                    r.add(0, m("sender", q.db.users.get(g.get("sender")).get("nick"), "receiver", q.db.users.get(g.get("receiver")).get("nick"),
                            "sendGiftName", gift.get("name"), "receiveGiftName", gift.get("name"), "receiveGiftAvatar", gift.get("avatar"),
                            "count", g.get("count"), "timestamp", g.get("time")));
                }
            }
            return pageById(r, q);
        }, "/api/chatroom/gift/list");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String t : TYPES) {
                int type = Integer.parseInt(t.substring(0, t.indexOf(':')));
                r.add(m("type", type, "itemId", type, "icon", "", "name", t.substring(t.indexOf(':') + 1), "gameId", 0));
            }
            return r;
        }, "/api/chatroom/type/list");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            List<Map<String, Object>> r = new ArrayList<>();
            if (!"".equals(rm.get("background"))) {
                r.add(m("img", rm.get("background"), "selected", true, "customize", true, "status", 1));
            }
            return r;
        }, "/api/chatroom/background/images");
        s.route(q -> {
            Map<String, Object> mine = null;
            List<Map<String, Object>> favor = new ArrayList<>();
            for (Map<String, Object> rm : q.db.rooms.values()) {
                if (q.myId().equals(rm.get("owner"))) {
                    mine = view(q.db, rm, q.myId());
                }
                if (set(rm, "favored").contains(q.myId())) {
                    favor.add(view(q.db, rm, q.myId()));
                }
            }
            return m("mine", mine, "favor", page(favor, q));
        }, "/api/chatroom/mine");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            manager(q, rm);
            String id = q.s("musicId", ""); // none: the music stopped or paused (MusicManager)
            if (!id.isEmpty() && !q.db.music.containsKey(id)) {
                throw new StubServer.Fail(1001, "no such music");
            }
            rm.put("music", id);
            return null;
        }, "/api/chatroom/music");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            String u = uid(q.user("userId"));
            Map<String, Object> v = Accounts.detail(q, q.db.users.get(u));
            v.put("roomRole", u.equals(rm.get("owner")) ? 2 : set(rm, "managers").contains(u) ? 1 : 0);
            v.put("roomSeat", "");
            v.put("roomSeatStatus", Db.FREE);
            v.put("isRoomUserInfo", true);
            for (Map<String, Object> st : seats(rm)) {
                if (u.equals(st.get("userId"))) {
                    v.put("roomSeat", st.get("seatId"));
                    v.put("roomSeatStatus", st.get("status"));
                }
            }
            return v;
        }, "/api/chatroom/user/info");
        s.route(q -> {
            Map<String, Object> rm = room(q, "roomId");
            List<Map<String, Object>> all = rank(q.db, (String) rm.get("roomId"), q.myId());
            Map<String, Object> self = m("user", q.db.view(q.me(), q.myId()), "value", 0, "rank", 0);
            for (int i = 0; i < all.size(); i++) {
                if (q.myId().equals(((Map<?, ?>) all.get(i).get("user")).get("userId"))) {
                    self.put("value", all.get(i).get("value"));
                    self.put("rank", i + 1);
                }
            }
            return m("ranks", page(all, q), "selfUser", self);
        }, "/api/chatroom/rank/user");
        s.route(q -> {
            Map<String, Object> rm = q.db.rooms.get(q.need("wid"));
            if (rm == null) {
                throw new StubServer.Fail(1001, "no such invitation");
            }
            String owner = (String) rm.get("owner");
            String cp = q.db.couples.get(owner); // the page draws both avatars: with no partner, the right one is empty
            return m("background", rm.get("background"), "centerBackground", "", "music", rm.get("music"), "topContent", rm.get("name"),
                    "topContentColor", "#333333", "bottomContent", rm.get("announce"), "bottomContentColor", "#333333",
                    "leftUser", m("avatar", q.db.users.get(owner).get("avatar"), "link", "kkvoice://user?uid=" + owner),
                    "rightUser", cp == null ? m("avatar", "", "link", "") : m("avatar", q.db.users.get(cp).get("avatar"), "link", "kkvoice://user?uid=" + cp),
                    "countdown", 0, "timeContent", Db.date((Long) rm.get("created")), "link", "kkvoice://chatroom?rid=" + rm.get("roomId"), "navTitle", rm.get("name"),
                    "btnTitle", "Join", "btnCanClickTitle", "Join", "canJoinMaxTime", 0);
        }, "/api/chatroom/wedding/invitation");
        s.route(q -> m("code", q.db.code(6), "expire", Db.date(Db.now() + 600000)), "/api/game/get/code");
        s.route(q -> {
            q.need("channelName");
            return m("token", "rtc-" + q.s("channelName") + "-" + q.db.code(6));
        }, "/api/voice/channel/token/renew");

        // --- music ---
        s.route(q -> {
            String title = q.need("title");
            String src = q.need("src");
            String id = q.db.id();
            q.db.music.put(id, m("musicId", id, "title", title, "singer", q.s("singer", ""), "src", src, "cover", q.s("cover", ""),
                    "length", q.i("length", 0), "category", q.i("category", 0), "userId", q.myId()));
            return id;
        }, "/api/music/upload");
        s.route(q -> musicList(q, false, null), "/api/music/hot/list");
        s.route(q -> musicList(q, false, q.need("key").toLowerCase()), "/api/music/search");
        s.route(q -> musicList(q, true, null), "/api/music/self/list");
        s.route(q -> {
            Map<String, Object> mu = q.db.music.get(q.need("musicId"));
            if (mu == null) {
                throw new StubServer.Fail(1001, "no such music");
            }
            return m("src", mu.get("src"));
        }, "/api/music/download");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            if (!q.db.music.containsKey(q.need("musicId"))) {
                throw new StubServer.Fail(1001, "no such music");
            }
            for (Map<String, Object> e : queue(rm)) {
                if (q.s("musicId").equals(e.get("musicId"))) {
                    throw new StubServer.Fail(1018, "this song is already chosen");
                }
            }
            if (queue(rm).isEmpty()) { // the song starts at once
                rm.put("paused", 0);
            }
            queue(rm).add(m("musicId", q.s("musicId"), "userId", q.myId(), "time", Db.now()));
            ktvChanged(q.db, rm);
            return null;
        }, "/api/chatroom/ktv/music/choose");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            List<Map<String, Object>> r = new ArrayList<>();
            boolean self = q.path.contains("self");
            for (Map<String, Object> e : queue(rm)) {
                if (!self || q.myId().equals(e.get("userId"))) {
                    Map<String, Object> v = musicView(q.db, q.db.music.get(e.get("musicId")), rm);
                    v.put("userId", e.get("userId"));
                    v.put("nick", q.db.users.get(e.get("userId")).get("nick"));
                    r.add(v);
                }
            }
            return self ? page(r, q) : r;
        }, "/api/chatroom/ktv/music/list", "/api/chatroom/ktv/self/list");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            String id = q.need("musicId");
            Map<String, Object> hit = null;
            for (Map<String, Object> e : queue(rm)) {
                if (id.equals(e.get("musicId"))) {
                    hit = e;
                }
            }
            if (hit == null) {
                throw new StubServer.Fail(1001, "this song is not chosen");
            }
            if (!q.myId().equals(hit.get("userId")) && !set(rm, "managers").contains(q.myId())) {
                throw new StubServer.Fail(1012, "only who chose it or a manager may do this");
            }
            boolean head = queue(rm).indexOf(hit) == 0;
            queue(rm).remove(hit);
            if (q.path.endsWith("top")) {
                queue(rm).add(Math.min(1, queue(rm).size()), hit);
            }
            if (head && !queue(rm).isEmpty()) { // the next song starts now
                queue(rm).get(0).put("time", Db.now());
                rm.put("paused", 0);
            }
            ktvChanged(q.db, rm);
            return null;
        }, "/api/chatroom/ktv/music/delete", "/api/chatroom/ktv/music/top", "/api/chatroom/ktv/music/next");
        s.route(q -> {
            Map<String, Object> rm = current(q);
            String k = q.path.endsWith("pause") ? "paused" : q.path.endsWith("original") ? "original" : "volume";
            int v = q.i(k.equals("volume") ? "volume" : "switchValue", 0);
            if (k.equals("paused") && !queue(rm).isEmpty() && v != (Integer) rm.get("paused")) { // the song's clock stops while paused
                Map<String, Object> e = queue(rm).get(0);
                if (v == 1) {
                    rm.put("pausedAt", Db.now());
                } else {
                    e.put("time", (Long) e.get("time") + Db.now() - (Long) rm.get("pausedAt"));
                }
            }
            rm.put(k, v);
            ktvChanged(q.db, rm);
            return null;
        }, "/api/chatroom/ktv/music/pause", "/api/chatroom/ktv/music/original", "/api/chatroom/ktv/music/volume");

        // --- calls ---
        s.route(q -> {
            Map<String, Object> callee = q.user("calleeId");
            if (q.db.set(q.db.blacklist, uid(callee)).contains(q.myId())) {
                throw new StubServer.Fail(1016, "this user does not take your calls");
            }
            int price = Math.max(1, ((Number) callee.get("price")).intValue());
            if (((Number) q.me().get("gold")).intValue() < price) {
                throw new StubServer.Fail(1002, "not enough gold: a call costs " + price + " a minute");
            }
            return m("tips", price + " gold a minute");
        }, "/api/voice/channel/check");
        s.route(q -> newCall(q, q.user("calleeId")), "/api/voice/channel/create");
        s.route(q -> {
            Map<String, Object> c = call(q);
            if (!q.myId().equals(c.get("calleeId")) && !q.myId().equals(c.get("callerId"))) {
                throw new StubServer.Fail(1012, "this call is not yours");
            }
            if ((Integer) c.get("status") == 1) {
                c.put("status", 2);
                c.put("start", Db.now());
                signal(q.db, c, 12, c.get("callerId"), c.get("calleeId"));
            } else if ((Integer) c.get("status") != 2) {
                throw new StubServer.Fail(1019, "this call has ended");
            }
            return m("expire", 3600, "voiceType", 0, "channelType", 0, "token", "rtc-" + c.get("channelName"), "background", "");
        }, "/api/voice/channel/join");
        s.route(q -> {
            Map<String, Object> c = call(q);
            if ((Integer) c.get("status") == 1) {
                signal(q.db, c, 13, c.get("callerId"), c.get("calleeId"));
            }
            end(q.db, c, 4);
            return null;
        }, "/api/voice/channel/deny");
        s.route(q -> {
            Map<String, Object> c = call(q);
            boolean caller = q.myId().equals(c.get("callerId"));
            if ((Integer) c.get("status") < 3) { // the other party hears of it: a call not yet answered is cancelled
                signal(q.db, c, caller && (Integer) c.get("status") == 1 ? 11 : 14, c.get(caller ? "calleeId" : "callerId"), q.myId());
            }
            end(q.db, c, 3);
            return null;
        }, "/api/voice/close");
        s.route(q -> {
            Map<String, Object> c = call(q);
            Map<String, Object> caller = q.db.users.get(c.get("callerId"));
            return m("gold", caller.get("gold"), "cost", c.get("cost"), "intimate", 0, "mindMoneyNotEnough",
                    ((Number) caller.get("gold")).intValue() < (Integer) c.get("price"), "forceClose", false, "status", c.get("status"),
                    "callerId", c.get("callerId"), "calleeId", c.get("calleeId"), "background", "", "voiceLength", length(c) * 1000);
        }, "/api/voice/cost-query"); // voiceLength in ms: the app subtracts it from its server time
        s.route(q -> {
            Map<String, Object> c = call(q);
            return m("voiceLength", length(c) * 1000, "intimateValue", 0, "costGold", c.get("cost"), "receiveDiamond", c.get("diamond"),
                    "needComment", (Integer) c.get("status") == 3 && length(c) > 0, "status", c.get("status"));
        }, "/api/voice/channel"); // voiceLength in ms: the result dialog divides it by 1000
        s.route(q -> {
            call(q);
            Map<String, Object> u = q.user("commentUserId");
            @SuppressWarnings("unchecked")
            Map<String, Object> imp = (Map<String, Object>) u.computeIfAbsent("impressions", k -> new LinkedHashMap<String, Object>());
            for (String t : q.list("tagIds")) {
                imp.merge(t, 1, (a, b) -> (Integer) a + 1);
            }
            return null;
        }, "/api/voice/channel/comment");
        s.route(q -> m("list", others(q, 6), "phoneCard", 0), "/api/voice/random/config");
        s.route(q -> {
            List<Map<String, Object>> l = others(q, 1);
            if (l.isEmpty()) {
                throw new StubServer.Fail(1020, "nobody is free to match now");
            }
            Map<String, Object> c = newCall(q, q.db.users.get(l.get(0).get("userId")));
            c.put("list", l);
            c.put("phoneCard", 0);
            return c;
        }, "/api/voice/channel/random");
        s.route(q -> {
            List<Map<String, Object>> l = others(q, 1);
            if (l.isEmpty()) {
                throw new StubServer.Fail(1020, "nobody is free to match now");
            }
            return m("userId", l.get(0).get("userId"), "list", l);
        }, "/api/im/random");
    }

    /** Up to n other users of the other gender, in random order. */
    private static List<Map<String, Object>> others(Req q, int n) {
        List<Map<String, Object>> all = new ArrayList<>();
        int mySex = (Integer) q.me().get("sex");
        for (Map<String, Object> u : q.db.users.values()) {
            if (!uid(u).equals(q.myId()) && (Integer) u.get("sex") != 0 && (mySex == 0 || !u.get("sex").equals(mySex))
                    && !q.db.set(q.db.blacklist, q.myId()).contains(uid(u))) {
                all.add(m("userId", uid(u), "avatar", u.get("avatar"), "nick", u.get("nick"), "number", u.get("number"), "sex", u.get("sex"),
                        "isVip", q.db.vip(u) ? 1 : 0, "role", 0));
            }
        }
        Collections.shuffle(all, q.db.rnd);
        return all.subList(0, Math.min(n, all.size()));
    }
}
