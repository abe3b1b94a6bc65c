// Stand-in for the app's backend: tweets with comments, likes, topics and gifts; intentions (gift
// wishes on the public wall); ranks computed from gifts; guardians; CP couples; impressions, honor
// and intimacy lists; the discover page and the small tag, face and text dictionaries.
package server;

import static server.Db.uid;
import static server.StubServer.m;
import static server.StubServer.page;
import static server.StubServer.pageById;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers request handlers on a StubServer that read a Req, read or change the maps held in its
 * Db, and reply with maps built by m, with lists passed through page or pageById and errors raised
 * as StubServer.Fail with a code. Comments for tweets and intentions live in one map and are
 * linked to either kind by a parent id, and a deleted tweet keeps its entry with status 1, so
 * every tweet lookup skips it. The giftLog is the one source of gift history: guardians, the charm
 * and wealth ranks, intimacy, gift counts, tweet gift totals and the first-gift medal are all
 * recomputed from it on each request. A CP link is written both ways in couples, with its details
 * in coupleInfo under the two ids joined in sorted order, so setup must run before the couple
 * index, check-in and dress handlers; otherwise they fail with 1021.
 */
final class Social {
    static final String[] TAGS = {"Gentle", "Funny", "Sweet voice", "Patient", "Good listener"};
    private static final String[][] MEDALS = {{"Giver", "Sent a first gift"}, {"Poster", "Posted a first tweet"}};
    private static final String[] GIFT_TEXTS = {"For you, with a smile", "Thinking of you", "Hope your day is bright"};

    private Social() {
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Map<String, Object> o, String k) {
        return (T) o.get(k);
    }

    private static Map<String, Object> tweet(Req q) {
        Map<String, Object> t = q.db.tweets.get(q.s("tweetId", q.s("tid")));
        if (t == null || (Integer) t.get("status") != 0) {
            throw new StubServer.Fail(1001, "no such tweet");
        }
        return t;
    }

    static Map<String, Object> comment(Db db, Map<String, Object> c, String viewer) {
        Map<String, Object> u = db.users.get(c.get("userId"));
        return m("commentId", c.get("commentId"), "content", c.get("content"), "userId", c.get("userId"), "timestamp", c.get("time"),
                "isOwner", c.get("userId").equals(viewer), "avatar", u.get("avatar"), "avatarCover", "", "nick", u.get("nick"), "level", "1",
                "isVip", db.vip(u) ? 1 : 0, "reply", c.get("replyUserId") == null ? null : db.view((String) c.get("replyUserId"), viewer));
    }

    private static List<Map<String, Object>> comments(Db db, String parent, String viewer) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> c : db.comments.values()) {
            if (parent.equals(c.get("parent"))) {
                r.add(comment(db, c, viewer));
            }
        }
        return r;
    }

    static Map<String, Object> tweetView(Db db, Map<String, Object> t, String viewer) {
        String id = (String) t.get("tweetId");
        List<Map<String, Object>> cs = comments(db, id, viewer);
        Set<String> fav = get(t, "favored");
        int gifts = 0;
        for (Map<String, Object> g : db.giftLog) {
            gifts += id.equals(g.get("tweetId")) ? ((Number) g.get("count")).intValue() : 0;
        }
        Map<String, Object> topic = db.topics.get(t.get("topicId"));
        return m("tweetId", id, "author", db.view((String) t.get("userId"), viewer), "content", t.get("content"), "cover", t.get("cover"),
                "video", t.get("video"), "pics", t.get("pics"), "src", t.get("src"), "length", t.get("length"), "status", 0,
                "timestamp", t.get("time"), "updated", t.get("time"), "isPrivate", t.get("isPrivate"), "isOwner", t.get("userId").equals(viewer),
                "favorCount", fav.size(), "isFavored", viewer != null && fav.contains(viewer), "giftCount", gifts,
                "commentCount", cs.size(), "comments", cs.subList(0, Math.min(3, cs.size())), "topic", topic == null ? "" : topic.get("title"));
    }

    private static List<Map<String, Object>> tweets(Req q, String author, boolean favored) {
        String viewer = q.me == null ? null : uid(q.me);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> t : q.db.tweets.values()) {
            boolean visible = (Integer) t.get("status") == 0 && ((Integer) t.get("isPrivate") == 0 || t.get("userId").equals(viewer));
            boolean match = author == null || (favored ? get(t, "favored") instanceof Set && ((Set<?>) t.get("favored")).contains(author) : author.equals(t.get("userId")));
            if (visible && match && (viewer == null || !q.db.set(q.db.blacklist, viewer).contains(t.get("userId")))) {
                r.add(0, tweetView(q.db, t, viewer));
            }
        }
        return page(r, q);
    }

    private static Map<String, Object> addComment(Req q, String parent) {
        String content = q.need("content");
        if (content.trim().isEmpty()) {
            throw new StubServer.Fail(400, "the comment is empty");
        }
        String id = q.db.id();
        Map<String, Object> c = m("commentId", id, "parent", parent, "userId", q.myId(), "content", content, "replyUserId", q.s("replyUserId"), "time", Db.now());
        q.db.comments.put(id, c);
        return comment(q.db, c, q.myId());
    }

    private static void deleteComment(Req q) {
        Map<String, Object> c = q.db.comments.get(q.need("commentId"));
        if (c == null) {
            throw new StubServer.Fail(1001, "no such comment");
        }
        Map<String, Object> t = q.db.tweets.get(c.get("parent"));
        Map<String, Object> in = q.db.intentions.get(c.get("parent"));
        boolean ownsParent = (t != null && q.myId().equals(t.get("userId"))) || (in != null && q.myId().equals(in.get("sender")));
        if (!q.myId().equals(c.get("userId")) && !ownsParent) {
            throw new StubServer.Fail(1012, "this comment is not yours");
        }
        q.db.comments.remove(c.get("commentId"));
    }

    static Map<String, Object> intentionView(Db db, Map<String, Object> in, String viewer) {
        String id = (String) in.get("intentionId");
        Map<String, Object> gift = db.gift(((Number) in.get("giftId")).longValue());
        Set<String> wishes = get(in, "wishes");
        List<String> avatars = new ArrayList<>();
        for (String w : wishes) {
            avatars.add((String) db.users.get(w).get("avatar"));
        }
        List<Map<String, Object>> cs = comments(db, id, viewer);
        return m("intentionId", Long.parseLong(id), "isOwner", in.get("sender").equals(viewer), "sender", db.view((String) in.get("sender"), viewer),
                "receiver", db.view((String) in.get("receiver"), viewer), "gift", m("giftId", gift.get("giftId"), "name", gift.get("name"),
                        "avatar", gift.get("avatar"), "value", gift.get("value"), "count", in.get("count"), "message", in.get("message")),
                "giftCount", in.get("count"), "comments", cs, "commentCount", cs.size(), "wishes", avatars, "wishCount", wishes.size(),
                "timestamp", in.get("time"), "isWish", viewer != null && wishes.contains(viewer), "isHeadline", false, "isHome", false, "isShowDetail", true);
    }

    private static Map<String, Object> intention(Req q) {
        Map<String, Object> in = q.db.intentions.get(q.need("intentionId"));
        if (in == null) {
            throw new StubServer.Fail(1001, "no such intention");
        }
        return in;
    }

    /** Who sent a user the most gift value: that user's guardian, unless hidden. */
    static Map<String, Object> guardianOf(Db db, String id, String viewer) {
        List<Map<String, Object>> l = senders(db, id, viewer);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Senders of gifts to a user (or receivers of a user's gifts) by total value, most first. */
    private static List<Map<String, Object>> senders(Db db, String id, String viewer) {
        return byValue(db, id, "receiver", "sender", viewer);
    }

    private static List<Map<String, Object>> byValue(Db db, String id, String mine, String other, String viewer) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : db.giftLog) {
            if (id.equals(g.get(mine)) && !Boolean.TRUE.equals(db.users.get(g.get(other)).get("guardHidden"))) {
                sums.merge((String) g.get(other), ((Number) g.get("value")).intValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            Map<String, Object> v = db.view(e.getKey(), viewer);
            v.put("value", e.getValue());
            r.add(v);
        }
        r.sort((a, b) -> (Integer) b.get("value") - (Integer) a.get("value"));
        for (int i = 0; i < r.size(); i++) {
            r.get(i).put("isGuardianAngel", i == 0);
        }
        return r;
    }

    private static String coupleId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    private static Map<String, Object> couple(Req q, String userId) {
        String cp = q.db.couples.get(userId);
        if (cp == null) {
            throw new StubServer.Fail(1021, "no CP yet");
        }
        return q.db.coupleInfo.get(coupleId(userId, cp));
    }

    private static int intimate(Db db, String a, String b) {
        int sum = 0;
        for (Map<String, Object> g : db.giftLog) {
            if ((a.equals(g.get("sender")) && b.equals(g.get("receiver"))) || (b.equals(g.get("sender")) && a.equals(g.get("receiver")))) {
                sum += ((Number) g.get("value")).intValue();
            }
        }
        return sum;
    }

    private static List<Map<String, Object>> giftCounts(Db db, String id, String side, boolean showHidden) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        Set<?> hidden = (Set<?>) db.users.get(id).getOrDefault("hiddenGifts", new HashSet<>());
        for (Map<String, Object> g : db.giftLog) {
            if (id.equals(g.get(side))) {
                counts.merge(((Number) g.get("giftId")).longValue(), ((Number) g.get("count")).intValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            boolean h = hidden.contains(String.valueOf(e.getKey()));
            if (showHidden || !h) {
                Map<String, Object> gift = new LinkedHashMap<>(db.gift(e.getKey()));
                gift.put("count", e.getValue());
                gift.put("hidden", h ? 1 : 0);
                r.add(gift);
            }
        }
        return r;
    }

    private static List<Map<String, Object>> rides(Db db, String id) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> o : db.owned.values()) {
            if (id.equals(o.get("userId")) && (Long) o.get("expire") > Db.now() && Integer.valueOf(1).equals(o.get("type"))) {
                r.add(m("name", o.get("name"), "pic", "", "desc", "until " + Db.date((Long) o.get("expire"))));
            }
        }
        return r;
    }

    /** Medals a user earned by what they did (a first gift sent, a first tweet posted), dated when; hidden ones only for the owner. */
    private static List<Map<String, Object>> medals(Db db, String id, boolean showHidden) {
        Set<?> hidden = (Set<?>) db.users.get(id).getOrDefault("hiddenMedals", new HashSet<>());
        List<Map<String, Object>> r = new ArrayList<>();
        for (int k = 0; k < MEDALS.length; k++) {
            Long first = null;
            for (Map<String, Object> e : k == 0 ? db.giftLog : new ArrayList<>(db.tweets.values())) {
                if (id.equals(e.get(k == 0 ? "sender" : "userId")) && first == null) {
                    first = ((Number) e.get("time")).longValue();
                }
            }
            boolean h = hidden.contains(String.valueOf(k + 1));
            if (first != null && (showHidden || !h)) {
                r.add(m("medalId", String.valueOf(k + 1), "name", MEDALS[k][0], "desc", MEDALS[k][1], "avatar", "", "date", Db.date(first), "hidden", h ? 1 : 0));
            }
        }
        return r;
    }

    static void register(StubServer s) {
        s.route(q -> {
            String content = q.s("content", "");
            List<String> pics = q.list("pics");
            if (content.trim().isEmpty() && pics.isEmpty() && q.s("video") == null && q.s("src") == null) {
                throw new StubServer.Fail(400, "the tweet is empty");
            }
            String id = q.db.id();
            q.db.tweets.put(id, m("tweetId", id, "userId", q.myId(), "content", content, "pics", pics, "cover", q.s("cover", ""),
                    "video", q.s("video", ""), "src", q.s("src", ""), "length", q.i("length", 0), "topicId", q.s("topicId"),
                    "isPrivate", 0, "status", 0, "time", Db.now(), "favored", new LinkedHashSet<String>()));
            return m("tweetId", id);
        }, "/api/tweet/post/v2");
        s.route(q -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            tags.add(m("key", "new", "title", "New"));
            tags.add(m("key", "follow", "title", "Following"));
            List<Map<String, Object>> l = tweets(q, null, false);
            if ("follow".equals(q.s("category")) && q.me != null) {
                l.removeIf(t -> !q.db.follows(q.myId(), (String) ((Map<?, ?>) t.get("author")).get("userId")));
            }
            return m("list", l, "tags", tags, "top", null);
        }, "/api/tweet/list");
        s.route(q -> tweets(q, uid(q.userOrMe("userId")), false), "/api/tweet/user/posted/list");
        s.route(q -> tweets(q, uid(q.userOrMe("userId")), true), "/api/tweet/user/favored/list");
        s.route(q -> tweetView(q.db, tweet(q), q.me == null ? null : q.myId()), "/api/tweet/detail");
        s.route(q -> {
            Map<String, Object> t = tweet(q);
            if (!q.myId().equals(t.get("userId"))) {
                throw new StubServer.Fail(1012, "this tweet is not yours");
            }
            if (q.path.endsWith("delete")) {
                t.put("status", 1);
            } else {
                t.put("isPrivate", q.i("isPrivate", 0));
            }
            return null;
        }, "/api/tweet/delete", "/api/tweet/setPrivate");
        s.route(q -> {
            Set<String> fav = get(tweet(q), "favored");
            if (q.path.endsWith("unfavor")) {
                fav.remove(q.myId());
            } else {
                fav.add(q.myId());
            }
            return null;
        }, "/api/tweet/favor", "/api/tweet/unfavor");
        s.route(q -> addComment(q, (String) tweet(q).get("tweetId")), "/api/tweet/comment");
        s.route(q -> page(comments(q.db, (String) tweet(q).get("tweetId"), q.me == null ? null : q.myId()), q), "/api/tweet/comment/list");
        s.route(q -> {
            deleteComment(q);
            return null;
        }, "/api/tweet/comment/delete", "/api/intention/comment/delete");
        s.route(q -> {
            Map<String, Object> t = tweet(q);
            List<Map<String, Object>> l = new ArrayList<>();
            int count = 0;
            for (Map<String, Object> g : q.db.giftLog) {
                if (t.get("tweetId").equals(g.get("tweetId"))) {
                    Map<String, Object> gift = new LinkedHashMap<>(q.db.gift(((Number) g.get("giftId")).longValue()));
                    gift.put("count", g.get("count"));
                    l.add(gift);
                    count += ((Number) g.get("count")).intValue();
                }
            }
            return m("count", count, "gifts", page(l, q));
        }, "/api/tweet/gift/list");
        s.route(q -> {
            String title = q.need("title").trim();
            for (Map<String, Object> t : q.db.topics.values()) {
                if (title.equals(t.get("title"))) {
                    return m("topicId", t.get("topicId"));
                }
            }
            String id = q.db.id();
            q.db.topics.put(id, m("topicId", Integer.parseInt(id), "title", title, "cover", "", "userId", q.myId()));
            return m("topicId", Integer.parseInt(id));
        }, "/api/tweet/topic/create");
        s.route(q -> {
            String key = q.s("key", "").toLowerCase();
            List<Map<String, Object>> r = new ArrayList<>();
            boolean exact = false;
            for (Map<String, Object> t : q.db.topics.values()) {
                String title = (String) t.get("title");
                if (title.toLowerCase().contains(key)) {
                    Set<String> users = new HashSet<>();
                    int n = 0;
                    for (Map<String, Object> tw : q.db.tweets.values()) {
                        if (String.valueOf(t.get("topicId")).equals(tw.get("topicId"))) {
                            n++;
                            users.add((String) tw.get("userId"));
                        }
                    }
                    r.add(m("topicId", t.get("topicId"), "title", title, "cover", t.get("cover"), "tweetCount", n, "userCount", users.size()));
                    exact |= title.equalsIgnoreCase(key);
                }
            }
            return q.path.endsWith("search") ? m("isNew", !exact && !key.isEmpty(), "topics", r) : page(r, q);
        }, "/api/tweet/topic/list", "/api/tweet/topic/search");

        // --- intentions ---
        s.route(q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> in : q.db.intentions.values()) {
                l.add(0, intentionView(q.db, in, q.me == null ? null : q.myId()));
            }
            return m("top", l.isEmpty() ? null : l.get(0), "intentions", page(l, q));
        }, "/api/intention/list");
        s.route(q -> intentionView(q.db, intention(q), q.me == null ? null : q.myId()), "/api/intention/detail");
        s.route(q -> {
            Set<String> w = get(intention(q), "wishes");
            if (q.path.endsWith("unwish")) {
                w.remove(q.myId());
            } else {
                w.add(q.myId());
            }
            return null;
        }, "/api/intention/wish", "/api/intention/unwish");
        s.route(q -> {
            Map<String, Object> in = intention(q);
            if (!q.myId().equals(in.get("sender"))) {
                throw new StubServer.Fail(1012, "this intention is not yours");
            }
            q.db.intentions.remove(in.get("intentionId"));
            return null;
        }, "/api/intention/delete");
        s.route(q -> addComment(q, (String) intention(q).get("intentionId")), "/api/intention/comment");
        s.route(q -> page(comments(q.db, (String) intention(q).get("intentionId"), q.me == null ? null : q.myId()), q), "/api/intention/comment/list");
        s.route(q -> {
            // category 0 charm (receivers), 1 heroism (senders), 3 CP: the keys of the app's rank categories
            boolean receivers = q.i("category", 0) != 1;
            Map<String, Integer> sums = new LinkedHashMap<>();
            for (Map<String, Object> g : q.db.giftLog) {
                sums.merge((String) g.get(receivers ? "receiver" : "sender"), ((Number) g.get("value")).intValue(), Integer::sum);
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : sums.entrySet()) {
                Map<String, Object> u = q.db.users.get(e.getKey());
                l.add(m("title", u.get("nick"), "avatar", u.get("avatar"), "avatarCover", "", "sex", u.get("sex"), "level", "1",
                        "age", q.db.age(u), "isVip", q.db.vip(u) ? 1 : 0, "status", 0, "value", e.getValue(), "desc", "", "link", "", "userId", e.getKey()));
            }
            l.sort((a, b) -> (Integer) b.get("value") - (Integer) a.get("value"));
            List<Map<String, Object>> cats = new ArrayList<>();
            cats.add(m("key", 0, "title", "Charm"));
            cats.add(m("key", 1, "title", "Wealth"));
            return m("category", cats, "list", page(l, q));
        }, "/api/intention/rank/list/v2");
        s.route(q -> {
            String t = GIFT_TEXTS[q.db.rnd.nextInt(GIFT_TEXTS.length)];
            return m("textId", String.valueOf(t.hashCode()), "content", t);
        }, "/api/dict/text/gift/random");

        // --- guardians ---
        s.route(q -> {
            String me = q.myId();
            List<Map<String, Object>> l = q.i("type", 0) == 1 ? senders(q.db, me, me) : byValue(q.db, me, "sender", "receiver", me);
            // rows I guard carry my hide state (status 1 = hidden, 0 = shown), as GuardianUserBean reads it
            l.forEach(v -> v.put("status", q.i("type", 0) != 1 && Boolean.TRUE.equals(q.me().get("guardHidden")) ? 1 : 0));
            return pageById(l, q);
        }, "/api/guardian/list");
        s.route(q -> {
            Map<String, Object> u = q.user("userId");
            Map<String, Object> g = guardianOf(q.db, uid(u), q.myId());
            List<Map<String, Object>> privileges = new ArrayList<>();
            privileges.add(m("icon", "", "title", "Guardian badge", "desc", "Shown on the guarded user's page"));
            return m("leftUser", g == null ? m("userId", "", "avatar", "") : g, "rightUser", q.db.view(u, q.myId()), "title", "Guardian of " + u.get("nick"),
                    "tips", g == null ? "Nobody guards " + u.get("nick") + " yet" : g.get("nick") + " guards with " + g.get("value"),
                    "tipsHighlightStart", 0, "tipsHighlightEnd", 0, "tipsHighlightColor", "#FF5A5A", "privilegeTitle", "Privileges",
                    "privileges", privileges, "button", "Send a gift");
        }, "/api/guardian/index");
        s.route(q -> m("title", "Guardian rules", "desc", "The user who sent the most gift value guards the receiver."), "/api/guardian/rules");
        s.route(q -> {
            q.me().put("guardHidden", q.i("type", 1) != 0);
            return null;
        }, "/api/guardian/hide");

        // --- CP ---
        s.route(q -> {
            String other = uid(q.user("userId"));
            if (other.equals(q.myId())) {
                throw new StubServer.Fail(1005, "you cannot be your own CP");
            }
            if (q.db.couples.containsKey(q.myId()) || q.db.couples.containsKey(other)) {
                throw new StubServer.Fail(1022, "one of you already has a CP");
            }
            q.db.couples.put(q.myId(), other);
            q.db.couples.put(other, q.myId());
            q.db.coupleInfo.put(coupleId(q.myId(), other), m("coupleId", coupleId(q.myId(), other), "since", Db.now(), "title", "", "background", "",
                    "checkIns", new LinkedHashSet<String>(), "wishes", new LinkedHashSet<String>()));
            return null;
        }, "/api/voiceactor/cp/setup");
        s.route(q -> {
            String other = q.db.couples.remove(q.myId());
            if (other == null) {
                throw new StubServer.Fail(1021, "no CP yet");
            }
            q.db.couples.remove(other);
            q.db.coupleInfo.remove(coupleId(q.myId(), other));
            return null;
        }, "/api/voiceactor/cp/cancel");
        s.route(q -> {
            String id = uid(q.userOrMe("userId"));
            Map<String, Object> c = couple(q, id);
            String other = q.db.couples.get(id);
            Set<String> wishes = get(c, "wishes");
            String today = Db.date(Db.now()).substring(0, 10);
            return m("user", q.db.view(id, q.myId()), "couple", q.db.view(other, q.myId()), "coupleId", c.get("coupleId"),
                    "intimate", intimate(q.db, id, other), "days", (Db.now() - (Long) c.get("since")) / 86400000 + 1,
                    "isCheckIn", ((Set<?>) c.get("checkIns")).contains(q.myId() + "@" + today), "background", c.get("background"),
                    "title", c.get("title"), "authTitle", c.get("title"), "authBackground", c.get("background"),
                    "isWished", wishes.contains(q.myId()), "wishCount", wishes.size());
        }, "/api/couple/index");
        s.route(q -> {
            Map<String, Object> c = couple(q, q.myId());
            Set<String> checks = get(c, "checkIns");
            if (!checks.add(q.myId() + "@" + Db.date(Db.now()).substring(0, 10))) {
                throw new StubServer.Fail(1023, "already checked in today");
            }
            int days = 0;
            for (String k : checks) {
                days += k.startsWith(q.myId() + "@") ? 1 : 0;
            }
            return m("days", days, "toast", "Checked in " + days + " days");
        }, "/api/couple/check/in");
        s.route(q -> {
            Map<String, Object> c = q.db.coupleInfo.get(q.need("coupleId"));
            if (c == null) {
                throw new StubServer.Fail(1001, "no such CP");
            }
            Social.<Set<String>>get(c, "wishes").add(q.myId());
            return null;
        }, "/api/couple/wish");
        s.route(q -> {
            Map<String, Object> c = couple(q, q.myId());
            if (q.s("title") == null && q.s("background") == null) {
                throw new StubServer.Fail(400, "missing parameter title");
            }
            for (String k : new String[] {"title", "background"}) {
                if (q.s(k) != null) {
                    c.put(k, q.s(k));
                }
            }
            return null;
        }, "/api/couple/dress");
        s.route(q -> {
            Map<String, Object> c = q.db.coupleInfo.get(q.s("coupleId", "").isEmpty() ? coupleId(q.myId(), String.valueOf(q.db.couples.get(q.myId()))) : q.s("coupleId"));
            if (c == null) {
                throw new StubServer.Fail(1021, "no CP yet");
            }
            String[] ids = ((String) c.get("coupleId")).split("_");
            int calls = 0;
            for (Map<String, Object> call : q.db.calls.values()) {
                calls += (ids[0].equals(call.get("callerId")) && ids[1].equals(call.get("calleeId"))) || (ids[1].equals(call.get("callerId")) && ids[0].equals(call.get("calleeId"))) ? 1 : 0;
            }
            long days = (Db.now() - (Long) c.get("since")) / 86400000 + 1;
            return m("user", q.db.view(ids[0], q.myId()), "couple", q.db.view(ids[1], q.myId()), "intimate", intimate(q.db, ids[0], ids[1]), "before", "",
                    "items", m("start", Db.date((Long) c.get("since")), "last", Db.date(Db.now()), "total", days + " days", "time", days + " days",
                            "visited", "0", "calls", String.valueOf(calls), "messages", "0"));
        }, "/api/couple/records");
        s.route(q -> {
            String me = q.myId();
            Set<String> people = new LinkedHashSet<>();
            for (Map<String, Object> g : q.db.giftLog) {
                if (me.equals(g.get("sender"))) {
                    people.add((String) g.get("receiver"));
                } else if (me.equals(g.get("receiver"))) {
                    people.add((String) g.get("sender"));
                }
            }
            List<Map<String, Object>> l = new ArrayList<>();
            String cp = q.db.couples.get(me);
            Map<String, Object> guardian = guardianOf(q.db, me, me);
            for (String p : people) {
                Map<String, Object> v = q.db.view(p, me);
                v.put("value", intimate(q.db, me, p));
                v.put("isCurrentCp", p.equals(cp));
                v.put("isGuardianAngel", guardian != null && p.equals(guardian.get("userId")));
                l.add(v);
            }
            l.sort((a, b) -> (Integer) b.get("value") - (Integer) a.get("value"));
            Map<String, Object> r = pageById(l, q);
            r.put("cp", cp == null ? null : q.db.view(cp, me));
            return r;
        }, "/api/voiceactor/intimate/list/v2");

        // --- user page extras ---
        s.route(q -> {
            Map<String, Object> u = q.user("userId");
            Map<?, ?> imp = (Map<?, ?>) u.getOrDefault("impressions", new LinkedHashMap<>());
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map.Entry<?, ?> e : imp.entrySet()) {
                int i = Integer.parseInt(String.valueOf(e.getKey())) - 1;
                tags.add(m("name", i >= 0 && i < TAGS.length ? TAGS[i] : String.valueOf(e.getKey()), "count", e.getValue()));
            }
            return m("tags", tags);
        }, "/api/voiceactor/comment/list");
        s.route(q -> {
            String id = uid(q.user("userId"));
            List<Map<String, Object>> l = giftCounts(q.db, id, "receiver", id.equals(q.me == null ? null : q.myId()));
            int count = 0;
            for (Map<String, Object> g : l) {
                count += (Integer) g.get("count");
            }
            return m("count", count, "gifts", page(l, q));
        }, "/api/voiceactor/gift/list");
        s.route(q -> {
            @SuppressWarnings("unchecked")
            Set<String> hidden = (Set<String>) q.me().computeIfAbsent("hiddenGifts", k -> new HashSet<String>());
            String gift = String.valueOf(q.needL("giftId"));
            if (q.i("hidden", 0) == 1) {
                hidden.add(gift);
            } else {
                hidden.remove(gift);
            }
            return null;
        }, "/api/voiceactor/gift/hidden");
        s.route(q -> {
            String medal = q.need("medalId");
            if (medals(q.db, q.myId(), true).stream().noneMatch(x -> medal.equals(x.get("medalId")))) {
                throw new StubServer.Fail(1001, "no such medal");
            }
            @SuppressWarnings("unchecked")
            Set<String> hidden = (Set<String>) q.me().computeIfAbsent("hiddenMedals", k -> new HashSet<String>());
            if (q.i("hidden", 0) == 1) {
                hidden.add(medal);
            } else {
                hidden.remove(medal);
            }
            return null;
        }, "/api/voiceactor/medal/hidden");
        s.route(q -> {
            String id = uid(q.user("userId"));
            List<Map<String, Object>> l = medals(q.db, id, id.equals(q.me == null ? null : q.myId()));
            return m("medals", l, "medalCount", l.size());
        }, "/api/voiceactor/medal/list");
        s.route(q -> {
            List<Map<String, Object>> r = rides(q.db, uid(q.user("userId")));
            return m("rideCount", r.size(), "ride", r);
        }, "/api/voiceactor/ride/list");
        s.route(q -> {
            String id = uid(q.user("userId"));
            List<Map<String, Object>> rides = rides(q.db, id);
            List<Map<String, Object>> rec = giftCounts(q.db, id, "receiver", false);
            List<Map<String, Object>> sent = giftCounts(q.db, id, "sender", false);
            List<Map<String, Object>> medals = medals(q.db, id, id.equals(q.me == null ? null : q.myId()));
            return m("medalCount", medals.size(), "medals", medals, "rideCount", rides.size(), "ride", rides,
                    "receivedGiftCount", rec.size(), "sendGiftCount", sent.size(), "receivedGifts", rec, "sendGifts", sent);
        }, "/api/voiceactor/user/honor");

        // --- discover and dictionaries ---
        s.route(q -> {
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> rm : q.db.rooms.values()) {
                rooms.add(Rooms.view(q.db, rm, q.me == null ? null : q.myId()));
            }
            rooms.sort((a, b) -> (Integer) b.get("online") - (Integer) a.get("online"));
            return m("banners", java.util.Collections.singletonList(m("title", "Room Week", "pic", "", "url", Accounts.SCHEME + "://vip")), "posters", new ArrayList<>(), "list", new ArrayList<>(), "rooms", page(rooms, q), "quickMatch", new ArrayList<>());
        }, "/api/discover/index");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                r.add(m("tagId", i + 1, "pos", i, "name", TAGS[i], "emotion", i % 2));
            }
            return r;
        }, "/api/dict/tags");
        s.route(q -> m("faces", List.of(m("type", 0, "animate", "", "animateLoop", 0, "image", "face/smile.png", "face", List.of("face/smile.png"))), "rowCount", 2, "columnCount", 4, "currentPage", 0, "currentSelectPage", 0, "isEmoji", true),
                "/api/dict/face");
    }
}
