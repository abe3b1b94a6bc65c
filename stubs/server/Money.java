// Stand-in for the app's backend: wallet (gold, diamonds, exchange, withdraw, history), payment
// orders (created unpaid; only markPaid, a test's call, pays one; a WeChat order names a web payment
// page when Db.wechatH5Pay is on), gifts, dresses, VIP, and skills
// with their orders through every state.
package server;

import static server.Db.uid;
import static server.StubServer.m;
import static server.StubServer.page;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the gift, wallet, payment-order, VIP, dress and skill routes on the server; each is a
 * lambda over a request object and reports failure by throwing StubServer.Fail with a code. Every
 * gold or diamond change goes through Db.move, which refuses to go below zero and writes the
 * ledger that the history and earnings lists page through newest first. A gift costs the sender
 * its value times the count in gold and gives the receiver the same amount in diamonds, and is
 * then logged with extras that depend on the route. Room gifts also post two custom-data signals
 * to the room's IM group. Skill orders start at WAIT_PAY and advance one state per call through
 * step, which takes the buyer's gold on paying and credits the seller's diamonds on entering
 * WAIT_COMMENT. The stop method refunds a paid order only up to WAIT_START.
 */
final class Money {
    /** Order states of the app's ESkillOrderStatus, by number. */
    static final int WAIT_PAY = 0, WAIT_ACCEPT = 1, WAIT_START = 2, WAIT_CONFIRM_START = 3, WAIT_COMPLETE = 4,
            WAIT_CONFIRM_COMPLETE = 5, WAIT_COMMENT = 6, ENDED = 7, REJECTED = 8, CANCELED = 9;

    private Money() {
    }

    /** Pays an unpaid order: a charge adds its gold, a VIP order adds its days. */
    static boolean markPaid(Db db, String orderId) {
        Map<String, Object> o = db.orders.get(orderId);
        if (o == null || Boolean.TRUE.equals(o.get("paid"))) {
            return false;
        }
        o.put("paid", true);
        Map<String, Object> u = db.users.get(o.get("userId"));
        Map<String, Object> item = item(o.get("category").equals(0) ? db.vipItems : db.chargeItems, ((Number) o.get("itemId")).longValue());
        if (o.get("category").equals(0)) {
            addVip(db, u, ((Number) item.get("day")).intValue());
        } else {
            db.move(u, "gold", ((Number) item.get("gold")).longValue(), "charge");
        }
        return true;
    }

    /** The web payment page an order's mweb_url names: it shows the order's state; nothing on it pays. */
    static void h5Page(Db db, HttpExchange ex) throws IOException {
        String id = String.valueOf(ex.getRequestURI().getQuery()).replaceFirst("^.*orderId=([^&]*).*$", "$1");
        Map<String, Object> o;
        synchronized (db) {
            o = db.orders.get(id);
        }
        String state = o == null ? "没有这个订单" : Boolean.TRUE.equals(o.get("paid")) ? "已支付" : "未支付";
        byte[] bytes = ("<html><head><meta charset=\"utf-8\"><title>微信支付</title></head><body><p>订单 " + id + "：" + state
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(o == null ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void addVip(Db db, Map<String, Object> u, int days) {
        long from = Math.max(Db.now(), ((Number) u.get("vipExpire")).longValue());
        u.put("vipExpire", from + days * 86400000L);
    }

    private static Map<String, Object> item(List<Map<String, Object>> items, long id) {
        for (Map<String, Object> i : items) {
            if (((Number) i.getOrDefault("vipId", i.get("itemId"))).longValue() == id) {
                return i;
            }
        }
        throw new StubServer.Fail(1001, "no such item");
    }

    /** Sends count of a gift from sender to receiver: gold from one, diamonds to the other. */
    static void give(Req q, Map<String, Object> receiver, Map<String, Object> extra) {
        if (q.i("fromPack", 0) == 1) {
            throw new StubServer.Fail(1024, "your backpack has none of this gift");
        }
        if (uid(receiver).equals(q.myId())) {
            throw new StubServer.Fail(1005, "you cannot send a gift to yourself");
        }
        Map<String, Object> gift = q.db.gift(q.needL("giftId"));
        int count = Math.max(1, q.i("count", 1));
        int value = ((Number) gift.get("value")).intValue() * count;
        q.db.move(q.me(), "gold", -value, "gift " + gift.get("name") + " x" + count);
        q.db.move(receiver, "diamond", value, "gift " + gift.get("name") + " x" + count);
        Map<String, Object> g = m("giftId", gift.get("giftId"), "sender", q.myId(), "receiver", uid(receiver), "count", count, "value", value, "time", Db.now());
        g.putAll(extra);
        q.db.giftLog.add(g);
    }

    /** A signal a backend posts into a room's IM group (its REST custom data), which the app's ImSignalManager reads. */
    static void toRoom(Map<String, Object> room, Map<String, Object> signal) {
        try {
            com.tencent.imsdk.v2.V2TIMManager.getInstance().deliverGroupCustomData("room_" + room.get("roomId"),
                    StubServer.GSON.toJson(signal).getBytes(StandardCharsets.UTF_8));
        } catch (LinkageError e) { // a server alone, with no app (and no IM) in its JVM
        }
    }

    /** A signal the backend sends one user as the IM assistant account (the app's calling signals). */
    static void toUser(String userId, Map<String, Object> signal) {
        try {
            com.tencent.imsdk.v2.V2TIMMessageManager im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager();
            im.sendMessageFrom("assistant", im.createCustomMessage(StubServer.GSON.toJson(signal).getBytes(StandardCharsets.UTF_8), "", null), userId, null);
        } catch (LinkageError e) { // a server alone, with no app (and no IM) in its JVM
        }
    }

    static List<Map<String, Object>> userSkills(Db db, String id) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> sk : db.skills.values()) {
            if (id.equals(sk.get("userId")) && (Integer) sk.get("switchOn") == 1) {
                Map<String, Object> c = db.certifies.get((Integer) sk.get("certifyId") - 1);
                r.add(m("skillId", sk.get("skillId"), "certifyId", sk.get("certifyId"), "name", c.get("name"), "icon", c.get("icon"),
                        "cover", sk.get("gameCover"), "level", sk.get("gameLevel"), "price", String.valueOf(sk.get("price")), "count", orders(db, (String) sk.get("skillId")),
                        "score", score(db, (String) sk.get("skillId")), "sku", "小时", "tags", sk.get("tags"), "isShowOrderBtn", true, "showOrderBtn", true));
            }
        }
        return r;
    }

    private static int orders(Db db, String skillId) {
        int n = 0;
        for (Map<String, Object> o : db.skillOrders.values()) {
            n += skillId.equals(o.get("skillId")) && (Integer) o.get("status") == ENDED ? 1 : 0;
        }
        return n;
    }

    private static double score(Db db, String skillId) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> o : db.skillOrders.values()) {
            if (skillId.equals(o.get("skillId")) && o.get("score") != null) {
                sum += (Integer) o.get("score");
                n++;
            }
        }
        return n == 0 ? 5.0 : sum / n;
    }

    private static Map<String, Object> skill(Req q) {
        String id = q.s("skillId");
        for (Map<String, Object> sk : q.db.skills.values()) {
            boolean mineByCertify = id == null && q.me != null && q.myId().equals(sk.get("userId")) && sk.get("certifyId").equals(q.i("certifyId", -1));
            if (mineByCertify || (id != null && id.equals(sk.get("skillId")))) {
                return sk;
            }
        }
        throw new StubServer.Fail(1001, "no such skill");
    }

    private static Map<String, Object> skillView(Db db, Map<String, Object> sk, String viewer) {
        Map<String, Object> c = db.certifies.get((Integer) sk.get("certifyId") - 1);
        return m("skillId", sk.get("skillId"), "certifyId", sk.get("certifyId"), "name", c.get("name"), "icon", c.get("icon"), "cover", sk.get("gameCover"),
                "authCover", sk.get("gameCover"), "intro", sk.get("intro"), "authIntro", sk.get("intro"), "voice", sk.get("voice"), "authVoice", sk.get("voice"),
                "voiceLength", sk.get("voiceLength"), "authVoiceLength", sk.get("voiceLength"), "level", sk.get("gameLevel"), "levelList", new ArrayList<>(),
                "price", sk.get("price"), "priceMin", 10, "priceMax", 1000, "priceStep", 10, "priceUnit", "gold/hour", "score", score(db, (String) sk.get("skillId")),
                "count", orders(db, (String) sk.get("skillId")), "sku", "小时", "status", sk.get("status"), "switchOn", sk.get("switchOn"),
                "tags", sk.get("tags"), "hasTag", !((List<?>) sk.get("tags")).isEmpty(), "user", db.view((String) sk.get("userId"), viewer));
    }

    private static Map<String, Object> order(Req q) {
        Map<String, Object> o = q.db.skillOrders.get(q.need("orderId"));
        if (o == null || (!q.myId().equals(o.get("buyer")) && !q.myId().equals(o.get("seller")))) {
            throw new StubServer.Fail(1001, "no such order");
        }
        return o;
    }

    private static Map<String, Object> orderView(Db db, Map<String, Object> o, String viewer) {
        boolean buyer = viewer.equals(o.get("buyer"));
        Map<String, Object> sk = db.skills.get(o.get("skillId"));
        int st = (Integer) o.get("status");
        return m("orderId", o.get("orderId"), "title", db.certifies.get((Integer) sk.get("certifyId") - 1).get("name"), "status", st, "isBuyer", buyer,
                "start", o.get("time"), "count", o.get("count"), "total", o.get("cost"), "cost", o.get("cost"), "remark", o.get("remark"),
                "user", db.view((String) o.get(buyer ? "seller" : "buyer"), viewer), "skill", skillView(db, sk, viewer), "number", o.get("orderId"),
                "tips", "", "countdown", 0, "created", Db.date((Long) o.get("created")));
    }

    /** Moves an order from one state to the next when the right side asks. */
    private static Object step(Req q, int from, int to, boolean bySeller) {
        Map<String, Object> o = order(q);
        if (!q.myId().equals(o.get(bySeller ? "seller" : "buyer"))) {
            throw new StubServer.Fail(1012, "the other side of the order must do this");
        }
        if ((Integer) o.get("status") != from) {
            throw new StubServer.Fail(1025, "the order is not in a state for this");
        }
        if (from == WAIT_PAY) {
            q.db.move(q.me(), "gold", -((Number) o.get("cost")).longValue(), "skill order " + o.get("orderId"));
        }
        if (to == WAIT_COMMENT) {
            q.db.move(q.db.users.get(o.get("seller")), "diamond", ((Number) o.get("cost")).longValue(), "skill order " + o.get("orderId"));
        }
        o.put("status", to);
        return orderView(q.db, o, q.myId());
    }

    /** Ends an order before service: a paid one gives the buyer the gold back. */
    private static Object stop(Req q, boolean bySeller, int to) {
        Map<String, Object> o = order(q);
        int st = (Integer) o.get("status");
        if (!q.myId().equals(o.get(bySeller ? "seller" : "buyer")) || st > WAIT_START) {
            throw new StubServer.Fail(1025, "the order can no longer be stopped");
        }
        if (st > WAIT_PAY) {
            q.db.move(q.db.users.get(o.get("buyer")), "gold", ((Number) o.get("cost")).longValue(), "refund " + o.get("orderId"));
        }
        o.put("status", to);
        o.put("reason", q.i("reason", 0));
        return orderView(q.db, o, q.myId());
    }

    private static List<Map<String, Object>> history(Req q, String currency) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> e : q.db.ledger) {
            if (q.myId().equals(e.get("userId")) && (currency == null || currency.equals(e.get("currency")))) {
                r.add(0, e);
            }
        }
        return page(r, q);
    }

    static void register(StubServer s) {
        s.route(q -> {
            List<Map<String, Object>> types = new ArrayList<>();
            types.add(m("key", 2, "title", "Gifts"));
            return m("types", types, "list", q.db.gifts);
        }, "/api/dict/gift/v2");
        s.route(q -> {
            Money.give(q, q.user("receiverUserId"), m("private", q.i("isPrivate", 0)));
            return m("gold", q.me.get("gold"));
        }, "/api/voiceactor/gift/send");
        s.route(q -> {
            Map<String, Object> rm = Rooms.room(q, "roomId");
            List<String> to = q.list("receiverIds");
            if (to.isEmpty()) {
                throw new StubServer.Fail(400, "missing parameter receiverIds");
            }
            List<Map<String, Object>> shown = new ArrayList<>();
            for (String id : to) {
                Map<String, Object> u = q.db.users.get(id);
                if (u == null) {
                    throw new StubServer.Fail(1001, "no such user");
                }
                Money.give(q, u, m("roomId", rm.get("roomId")));
                Map<String, Object> gift = q.db.gift(q.needL("giftId"));
                shown.add(m("sender", q.me().get("nick"), "receiver", u.get("nick"), "sendGiftName", "", "receiveGiftName", gift.get("name"),
                        "receiveGiftAvatar", gift.get("avatar"), "count", Math.max(1, q.i("count", 1)), "timestamp", Db.now()));
            }
            toRoom(rm, m("type", 38 /* the room's gift history notice */, "expire", 0, "data", m("roomId", String.valueOf(rm.get("roomId")), "gifts", shown)));
            List<Map<String, Object>> received = new ArrayList<>();
            for (String id : to) {
                received.add(m("userId", id, "gifts", new ArrayList<>()));
            }
            Map<String, Object> info = Rooms.view(q.db, rm, null);
            info.put("giftAction", m("senderId", q.myId(), "sendGift", q.db.gift(q.needL("giftId")).get("avatar"), "type", 0 /* an ordinary gift: its image */,
                    "animate", "", "received", received));
            toRoom(rm, m("type", 30 /* the room changed: its info, with the gift to animate */, "expire", 0, "data", info));
            return m("gold", q.me.get("gold"));
        }, "/api/chatroom/gift/send");
        s.route(q -> {
            Map<String, Object> t = q.db.tweets.get(q.need("tweetId"));
            if (t == null) {
                throw new StubServer.Fail(1001, "no such tweet");
            }
            Money.give(q, q.db.users.get(t.get("userId")), m("tweetId", t.get("tweetId")));
            return m("gold", q.me.get("gold"));
        }, "/api/tweet/gift/send");
        s.route(q -> {
            Map<String, Object> to = q.user("receiverId");
            String id = q.db.id();
            Money.give(q, to, m("intentionId", id));
            q.db.intentions.put(id, m("intentionId", id, "sender", q.myId(), "receiver", uid(to), "giftId", q.needL("giftId"),
                    "count", Math.max(1, q.i("count", 1)), "message", q.s("message", ""), "time", Db.now(), "wishes", new java.util.LinkedHashSet<String>()));
            return m("intentionId", Long.parseLong(id), "gold", q.me.get("gold"));
        }, "/api/intention/gift/send");

        // --- wallet ---
        s.route(q -> m("count", q.me().get("gold"), "links", new ArrayList<>()), "/api/self/my/gold");
        s.route(q -> m("diamond", m("count", q.me().get("diamond"), "links", java.util.Collections.singletonList(m("title", "Diamond income", "url", Accounts.SCHEME + "://payment/diamond"))),
                "withdrawTips", m("memo", "Diamonds can be withdrawn or exchanged for gold", "memoHighlightColor", "#FF5A5A", "memoHighlightStart", 0, "memoHighlightEnd", 0,
                        "link", m("title", "Withdraw", "url", Accounts.SCHEME + "://withdraw?type=0")),
                "percent", null, "resource", null, "exchange", "success"), "/api/self/diamond");
        s.route(q -> {
            long amount = q.l("amount", 0);
            long have = ((Number) q.me().get("diamond")).longValue();
            return m("isLoading", false, "total", have, "value", amount, "tips", amount + " diamonds give " + amount + " gold",
                    "tipsHighlightColor", "#FF5A5A", "tipsHighlightStart", 0, "tipsHighlightEnd", 0, "memo", "You have " + have + " diamonds");
        }, "/api/payment/exchange/tips");
        s.route(q -> {
            long amount = q.needL("amount");
            if (amount <= 0) {
                throw new StubServer.Fail(400, "the amount must be positive");
            }
            q.db.move(q.me(), "diamond", -amount, "exchange");
            q.db.move(q.me, "gold", amount, "exchange");
            return null;
        }, "/api/payment/exchange/apply");
        s.route(q -> history(q, q.i("type", 0) == 0 ? "gold" : "diamond"), "/api/payment/list/v2");
        s.route(q -> {
            List<Map<String, Object>> r = history(q, "diamond");
            r.removeIf(e -> !String.valueOf(e.get("memo")).startsWith("partner"));
            return r;
        }, "/api/partner/earnings/list");
        s.route(q -> m("list", q.db.chargeItems, "promotionTitle", "", "tips", ""), "/api/dict/recharge/v2");
        s.route(q -> q.db.vipItems, "/api/dict/vip");
        s.route(q -> {
            int category = q.i("category", -1);
            if (category != 0 && category != 1) {
                throw new StubServer.Fail(400, "unknown order category");
            }
            item(category == 0 ? q.db.vipItems : q.db.chargeItems, q.needL("itemId"));
            String id = "o" + q.db.id();
            q.db.orders.put(id, m("orderId", id, "userId", q.myId(), "category", category, "itemId", q.l("itemId", 0), "payChannel", q.i("payChannel", 0), "paid", false));
            String h5 = q.db.wechatH5Pay && q.i("payChannel", 0) == 9 ? s.baseUrl() + "pay/h5?orderId=" + id : "";
            return m("orderId", id, "result", m("orderId", id, "orderInfo", "order=" + id, "mweb_url", h5, "appid", "", "partnerid", "",
                    "prepayid", id, "noncestr", q.db.token(), "timestamp", String.valueOf(Db.now() / 1000), "package", "Sign=WXPay", "sign", q.db.token()));
        }, "/api/order/create");
        s.route(q -> {
            Map<String, Object> item = item(q.db.vipItems, q.needL("itemId"));
            q.db.move(q.me(), "gold", -((Number) item.get("price")).longValue() * 10, "VIP " + item.get("day") + " days");
            addVip(q.db, q.me, ((Number) item.get("day")).intValue());
            return null;
        }, "/api/order/buy/vip");
        s.route(q -> {
            // The privileges, two of them with a switch kept in the user's settings (set by /api/uvip/switch).
            Map<?, ?> set = (Map<?, ?>) q.me().get("settings");
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(m("icon", "", "title", "VIP badge", "desc", "A badge beside your name", "haveSwitch", false));
            for (String name : new String[] {"hideVisit", "hideRank"}) {
                list.add(m("icon", "", "title", name, "desc", "Switch " + name, "haveSwitch", true, "switchName", name,
                        "switchOn", Integer.valueOf(1).equals(set.get(name))));
            }
            return m("vip", q.db.vip(q.me), "isVip", q.db.vip(q.me), "vipExpire", q.me.get("vipExpire"), "slogan", "", "list", list);
        }, "/api/uvip/detail");
        s.route(q -> m("tips", "Withdrawals arrive within 3 days", "memo", "You have " + q.me().get("diamond") + " diamonds",
                "memoHighlightStart", 0, "memoHighlightEnd", 0, "memoHighlightColor", "#FF5A5A"), "/api/withdraw/tips");
        s.route(q -> {
            q.need("account");
            q.need("realName");
            long amount = q.needL("amount");
            if (amount <= 0) {
                throw new StubServer.Fail(400, "the amount must be positive");
            }
            q.db.move(q.me(), "diamond", -amount, "withdraw");
            q.db.withdrawals.add(m("userId", q.myId(), "money", (float) amount, "status", 0, "tips", "in review", "created", Db.date(Db.now()), "finished", ""));
            return null;
        }, "/api/withdraw/apply");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> w : q.db.withdrawals) {
                if (q.myId().equals(w.get("userId"))) {
                    r.add(0, w);
                }
            }
            return page(r, q);
        }, "/api/withdraw/list");

        // --- dresses ---
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> d : q.db.dresses) {
                if (q.s("category") == null || q.i("category", 0) < 0 || d.get("type").equals(q.i("category", 0))) {
                    r.add(m("dressId", d.get("dressId"), "name", d.get("name"), "type", 1, "goodsType", d.get("type"), "showBar", true, "barOperateBtnString", "购买", "description", d.get("price") + " gold / 7 days",
                            "preview", "", "previewType", 0, "animate", d.get("type").equals(1) ? "dress/ride.mp4" : "", "animateType", 1, "tag", "", "link", ""));
                }
            }
            return page(r, q);
        }, "/api/dress/list");
        s.route(q -> {
            for (Map<String, Object> d : q.db.dresses) {
                if (d.get("dressId").equals(q.need("dressId"))) {
                    List<Map<String, Object>> r = new ArrayList<>();
                    for (int days : new int[] {7, 30}) {
                        r.add(m("skuId", d.get("dressId") + "-" + days, "price", (Integer) d.get("price") * days / 7, "days", days));
                    }
                    return r;
                }
            }
            throw new StubServer.Fail(1001, "no such dress");
        }, "/api/dress/sku/list");
        s.route(q -> {
            String[] sku = q.need("skuId").split("-");
            Map<String, Object> d = null;
            for (Map<String, Object> x : q.db.dresses) {
                d = x.get("dressId").equals(sku[0]) ? x : d;
            }
            if (d == null || sku.length != 2) {
                throw new StubServer.Fail(1001, "no such dress");
            }
            int days = Integer.parseInt(sku[1]);
            Map<String, Object> to = q.s("receiverId") == null ? q.me() : q.user("receiverId");
            q.db.move(q.me(), "gold", -(Integer) d.get("price") * days / 7, "dress " + d.get("name"));
            String key = uid(to) + ":" + d.get("dressId");
            Map<String, Object> o = q.db.owned.computeIfAbsent(key, k -> new LinkedHashMap<>());
            long from = Math.max(Db.now(), o.get("expire") == null ? 0 : (Long) o.get("expire"));
            o.putAll(m("userId", uid(to), "dressId", d.get("dressId"), "name", d.get("name"), "type", d.get("type"), "expire", from + days * 86400000L));
            o.putIfAbsent("using", false);
            return null;
        }, "/api/dress/buy");
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> o : q.db.owned.values()) {
                if (q.myId().equals(o.get("userId")) && (q.s("category") == null || q.i("category", 0) < 0 || o.get("type").equals(q.i("category", 0)))) {
                    boolean using = Boolean.TRUE.equals(o.get("using"));
                    r.add(m("dressId", o.get("dressId"), "name", o.get("name"), "type", 1, "goodsType", o.get("type"), "showBar", true, "barOperateBtnString", "续费",
                            "description", "until " + Db.date((Long) o.get("expire")), "isChangeBtn", true, "operateBtnString", using ? "Take off" : "Use",
                            "isSelect", using, "preview", "", "link", ""));
                }
            }
            return page(r, q);
        }, "/api/dress/mine");
        s.route(q -> {
            Map<String, Object> o = q.db.owned.get(q.myId() + ":" + q.need("dressId"));
            if (o == null || (Long) o.get("expire") < Db.now()) {
                throw new StubServer.Fail(1001, "you do not own this dress");
            }
            for (Map<String, Object> other : q.db.owned.values()) {
                if (q.myId().equals(other.get("userId")) && other.get("type").equals(o.get("type")) && other != o) {
                    other.put("using", false);
                }
            }
            o.put("using", !Boolean.TRUE.equals(o.get("using")));
            return null;
        }, "/api/dress/change");

        // --- skills ---
        s.route(q -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Map<String, Object> c : q.db.certifies) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                int status = 0;
                for (Map<String, Object> sk : q.db.skills.values()) {
                    status = q.me != null && q.myId().equals(sk.get("userId")) && c.get("certifyId").equals(sk.get("certifyId")) ? (Integer) sk.get("status") : status;
                }
                v.put("status", status);
                v.put("descColor", "#999999");
                v.put("link", Accounts.SCHEME + "://skills/" + (status == 0 || status == 3 ? "apply" : "modify") + "?certifyId=" + c.get("certifyId"));
                r.add(v);
            }
            return r;
        }, "/api/certify/list");
        s.route(q -> {
            int cid = q.i("cid", 0);
            if (cid < 1 || cid > q.db.certifies.size()) {
                throw new StubServer.Fail(1001, "no such certification");
            }
            Map<String, Object> c = q.db.certifies.get(cid - 1);
            return m("name", c.get("name"), "desc", c.get("desc"), "demand", "", "avatar", m("src", "", "desc", "A clear photo of you"),
                    "level", cid != 3 ? null : m("levelTitle", "Level", "list", java.util.Arrays.asList(m("title", "Game ID", "placeholder", "Your game ID"),
                            m("title", "Level", "placeholder", "Your level", "levelList", new ArrayList<>()))), "image", m("src", "", "desc", "A cover picture"),
                    "voiceIntro", "Record a short voice intro", "serviceDesc", "");
        }, "/api/certify/detail");
        s.route(q -> {
            int cid = q.i("certifyId", 0);
            if (cid < 1 || cid > q.db.certifies.size()) {
                throw new StubServer.Fail(1001, "no such certification");
            }
            for (Map<String, Object> sk : q.db.skills.values()) {
                if (q.myId().equals(sk.get("userId")) && sk.get("certifyId").equals(cid)) {
                    throw new StubServer.Fail(1026, "you already applied for this skill");
                }
            }
            String id = q.db.id();
            q.db.skills.put(id, m("skillId", id, "userId", q.myId(), "certifyId", cid, "gameId", q.s("gameId"), "gameLevel", q.s("gameLevel", ""),
                    "gameCover", q.s("gameCover", ""), "intro", q.s("intro", ""), "voice", q.s("voice", ""), "voiceLength", q.i("voiceLength", 0),
                    "price", q.db.certifies.get(cid - 1).get("price"), "status", 1, "switchOn", 1, "tags", new ArrayList<String>()));
            if (q.s("avatar") != null) {
                q.me().put("avatar", q.s("avatar"));
            }
            return null;
        }, "/api/skill/user/apply");
        s.route(q -> skillView(q.db, skill(q), q.me == null ? null : q.myId()), "/api/skill/detail");
        s.route(q -> {
            Map<String, Object> sk = skill(q);
            if (!q.myId().equals(sk.get("userId"))) {
                throw new StubServer.Fail(1012, "this skill is not yours");
            }
            for (String k : new String[] {"gameLevel", "gameCover", "voice", "intro"}) {
                if (q.s(k) != null) {
                    sk.put(k, q.s(k));
                }
            }
            if (q.s("price") != null) {
                int price = q.i("price", 0);
                if (price < 10 || price > 1000) {
                    throw new StubServer.Fail(400, "the price must be between 10 and 1000");
                }
                sk.put("price", price);
            }
            if (q.s("voiceLength") != null) {
                sk.put("voiceLength", q.i("voiceLength", 0));
            }
            if (q.s("switchOn") != null) {
                sk.put("switchOn", q.i("switchOn", 1));
            }
            if (q.p.containsKey("tags")) {
                sk.put("tags", q.list("tags"));
            }
            return null;
        }, "/api/skill/detail/modify");
        s.route(q -> {
            Map<String, Object> sk = skill(q);
            List<Map<String, Object>> cs = new ArrayList<>();
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (Map<String, Object> o : q.db.skillOrders.values()) {
                if (sk.get("skillId").equals(o.get("skillId")) && o.get("score") != null) {
                    Map<String, Object> u = q.db.users.get(o.get("buyer"));
                    cs.add(0, m("avatar", u.get("avatar"), "nick", u.get("nick"), "comment", o.get("comment"), "stars", o.get("score"), "tags", o.get("tags"), "timestamp", o.get("commented")));
                    for (Object t : (List<?>) o.get("tags")) {
                        tags.merge(String.valueOf(t), 1, Integer::sum);
                    }
                }
            }
            List<Map<String, Object>> tl = new ArrayList<>();
            for (Map.Entry<String, Integer> e : tags.entrySet()) {
                tl.add(m("name", e.getKey(), "count", e.getValue()));
            }
            return m("comments", page(cs, q), "tags", tl);
        }, "/api/skill/comment/list");
        s.route(q -> Money.userSkills(q.db, uid(q.user("userId"))), "/api/voiceactor/user/skill");
        s.route(q -> {
            Map<String, Object> sk = skill(q);
            if (q.myId().equals(sk.get("userId"))) {
                throw new StubServer.Fail(1005, "you cannot order your own skill");
            }
            if ((Integer) sk.get("switchOn") != 1) {
                throw new StubServer.Fail(1027, "this skill takes no orders now");
            }
            int count = q.i("count", 0);
            if (count < 1) {
                throw new StubServer.Fail(400, "the count must be 1 or more");
            }
            String id = "so" + q.db.id();
            int cost = (Integer) sk.get("price") * count;
            q.db.skillOrders.put(id, m("orderId", id, "skillId", sk.get("skillId"), "buyer", q.myId(), "seller", sk.get("userId"), "count", count,
                    "cost", cost, "time", q.s("time", ""), "remark", q.s("remark", ""), "status", WAIT_PAY, "created", Db.now()));
            return m("orderId", id, "gold", q.me().get("gold"), "cost", cost);
        }, "/api/skill/order/create");
        s.route(q -> {
            List<Map<String, Object>> processing = new ArrayList<>();
            List<Map<String, Object>> history = new ArrayList<>();
            for (Map<String, Object> o : q.db.skillOrders.values()) {
                if (q.myId().equals(o.get("buyer")) || q.myId().equals(o.get("seller"))) {
                    ((Integer) o.get("status") >= ENDED ? history : processing).add(0, orderView(q.db, o, q.myId()));
                }
            }
            return m("processing", processing, "history", page(history, q));
        }, "/api/skill/order/list");
        s.route(q -> orderView(q.db, order(q), q.myId()), "/api/skill/order/detail");
        s.route(q -> step(q, WAIT_PAY, WAIT_ACCEPT, false), "/api/skill/order/pay");
        s.route(q -> step(q, WAIT_ACCEPT, WAIT_START, true), "/api/skill/order/accept");
        s.route(q -> step(q, WAIT_START, WAIT_CONFIRM_START, true), "/api/skill/order/start");
        s.route(q -> step(q, WAIT_CONFIRM_START, WAIT_COMPLETE, false), "/api/skill/order/confirm/start");
        s.route(q -> step(q, WAIT_COMPLETE, WAIT_CONFIRM_COMPLETE, true), "/api/skill/order/complete");
        s.route(q -> step(q, WAIT_CONFIRM_COMPLETE, WAIT_COMMENT, false), "/api/skill/order/confirm/complete");
        s.route(q -> stop(q, false, CANCELED), "/api/skill/order/cancel", "/api/skill/order/refund");
        s.route(q -> stop(q, true, REJECTED), "/api/skill/order/reject");
        s.route(q -> {
            Map<String, Object> o = order(q);
            int score = q.i("score", 0);
            if (score < 1 || score > 5) {
                throw new StubServer.Fail(400, "the score must be 1 to 5");
            }
            if (!q.myId().equals(o.get("buyer")) || (Integer) o.get("status") != WAIT_COMMENT) {
                throw new StubServer.Fail(1025, "the order is not in a state for this");
            }
            o.putAll(m("score", score, "tags", q.list("tags"), "comment", q.s("comment", ""), "commented", Db.now(), "status", ENDED));
            return orderView(q.db, o, q.myId());
        }, "/api/skill/order/comment");
        s.route(q -> {
            Map<String, Object> o = order(q);
            q.db.reports.add(m("reporter", q.myId(), "orderId", o.get("orderId"), "type", q.i("type", 0), "desc", q.s("desc", ""), "evidences", q.s("evidences", "")));
            return null;
        }, "/api/skill/order/report");
    }
}
