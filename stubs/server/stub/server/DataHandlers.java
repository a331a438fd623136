/*
 * Stand-in for the app's API server: statistics and records computed from players, logins and
 * recharge orders in the agent scope (home figures, chart, weekly report, per-game data, recharge
 * and registration lists/details, player attribution, pay types).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Req.Fail;
import stub.server.State.Agent;
import stub.server.State.Game;
import stub.server.State.Order;
import stub.server.State.Player;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.server.Req.*;

final class DataHandlers {
    static void register(Map<String, StubServer.Handler> r) {
        r.put("getGameData", DataHandlers::getGameData);
        r.put("getUserGameData", DataHandlers::getUserGameData);
        r.put("getWeekData", DataHandlers::getWeekData);
        r.put("getAnalysisDataList", DataHandlers::getAnalysisDataList);
        r.put("getRechargeList", DataHandlers::getRechargeList);
        r.put("getRechargeDetail", DataHandlers::getRechargeDetail);
        r.put("getRegisterList", DataHandlers::getRegisterList);
        r.put("getRegisterDetail", DataHandlers::getRegisterDetail);
        r.put("getMemberInfo", DataHandlers::getMemberInfo);
        r.put("getPayTypes", q -> o("list", AccountHandlers.named(q.s.payTypes)));
    }

    /** Figures over [from, to): amount, registrations, active players, paying players, voucher deduction, 金币 flow, 平台币 flow. */
    static final class Stats {
        double amount, deduct, balance, platform;
        int reg, active, payers;
    }

    static Stats stats(State s, Set<String> agents, long from, long to, Predicate<Player> pf) {
        Stats st = new Stats();
        Set<Integer> payers = new HashSet<>();
        for (Player p : s.players) {
            if (!agents.contains(p.agent) || !pf.test(p)) continue;
            if (p.regTime >= from && p.regTime < to) st.reg++;
            if (active(p, from, to)) st.active++;
        }
        for (Order o : s.orders) {
            Player p = s.player(o.uid);
            if (o.time < from || o.time >= to || p == null || !agents.contains(p.agent) || !pf.test(p)) continue;
            st.amount += o.amount; st.deduct += o.deduct;
            if ("4".equals(o.pay)) st.balance += o.amount;
            if ("3".equals(o.pay)) st.platform += o.amount;
            payers.add(p.uid);
        }
        st.payers = payers.size();
        return st;
    }

    static boolean active(Player p, long from, long to) {
        if (p.regTime >= from && p.regTime < to) return true;
        for (long t : p.loginTimes) if (t >= from && t < to) return true;
        return false;
    }

    /** Filters on the player's game and device from the request (0/absent = any; a both-platform player is device 0). */
    static Predicate<Player> playerFilter(Req q) {
        int gt = q.num("gameType", 0), dev = q.num("deviceType", 0);
        return p -> (gt == 0 || q.s.game(p.game).type == gt) && (dev == 0 || p.device == dev);
    }

    static JsonElement getGameData(Req q) {
        Set<String> tree = q.s.tree(q.scope());
        Predicate<Player> pf = playerFilter(q);
        long today = State.midnight(0), max = Long.MAX_VALUE;
        Stats t = stats(q.s, tree, today, max, pf);
        Stats y = stats(q.s, tree, State.midnight(-1), today, pf);
        Stats m = stats(q.s, tree, State.monthStart(), max, pf);
        Stats all = stats(q.s, tree, Long.MIN_VALUE, max, pf);
        return o("todayAmount", m2(t.amount), "yesterdayAmount", m2(y.amount), "monthAmount", m2(m.amount), "totalAmount", m2(all.amount),
                "todayRegisteredCount", String.valueOf(t.reg), "todayActiveCount", String.valueOf(t.active),
                "deductAmount", m2(t.deduct), "balanceAmount", m2(t.balance), "balanceAndDeductAmount", m2(t.balance + t.deduct),
                "settlement_amount", m2(q.me.settlement), "extract_amount", m2(q.me.extract), "money", m2(q.me.money));
    }

    static JsonElement getUserGameData(Req q) {
        Agent a = q.scope();
        Set<String> tree = q.s.tree(a);
        Predicate<Player> pf = playerFilter(q);
        String kw = q.str("keywords");
        long[] span = range(q, -1, false);
        List<JsonObject> rows = new ArrayList<>();
        Stats tot = new Stats();
        for (Game g : q.s.games) {
            if (!kw.isEmpty() && !contains(g.name, kw)) continue;
            Stats st = stats(q.s, tree, span[0], span[1], pf.and(p -> p.game.equals(g.id)));
            if (st.reg + st.active + st.payers == 0) continue;
            tot.reg += st.reg; tot.active += st.active; tot.amount += st.amount;
            rows.add(o("username", a.username, "gameName", g.name, "gameType", String.valueOf(g.type),
                    "registeredCount", String.valueOf(st.reg), "activeCount", String.valueOf(st.active), "rechargedCount", String.valueOf(st.payers),
                    "rechargedAmount", m2(st.amount), "platformAmount", m2(st.platform), "balanceAmount", m2(st.balance)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("registeredCount", String.valueOf(tot.reg), "activeCount", String.valueOf(tot.active), "rechargedAmount", m2(tot.amount)));
        return r;
    }

    /** The time range [from, to) of a list: the one sent, else the period the app labels the answer with
     *  (今日 for records, 总 when they are searched by keyword, 昨日 for per-game data). */
    static long[] range(Req q, int day, boolean allOnKeywords) {
        if (q.has("startTime") || q.has("endTime") || allOnKeywords && q.has("keywords")) return new long[]{q.from(), q.end()};
        return new long[]{State.midnight(day), day == 0 ? Long.MAX_VALUE : State.midnight(day + 1)};
    }

    static JsonElement getWeekData(Req q) {
        long from, to;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            from = f.parse(q.str("start_date")).getTime() / 1000;
            to = f.parse(q.str("end_date")).getTime() / 1000 + 86400;
        } catch (ParseException e) {
            throw new Fail("日期格式有误");
        }
        if (to <= from) throw new Fail("日期范围有误");
        Set<String> tree = q.s.tree(q.scope());
        Stats c = stats(q.s, tree, from, to, p -> true), p = stats(q.s, tree, from - (to - from), from, x -> true);
        double cp = c.payers == 0 ? 0 : c.amount / c.payers, pp = p.payers == 0 ? 0 : p.amount / p.payers;
        return o("business_total", m2(c.amount), "business_bfb", bfb(c.amount, p.amount),
                "reg_total", String.valueOf(c.reg), "reg_total_bfb", bfb(c.reg, p.reg),
                "active_total", String.valueOf(c.active), "active_total_bfb", bfb(c.active, p.active),
                "pay_people_total", String.valueOf(c.payers), "pay_people_bfb", bfb(c.payers, p.payers),
                "people_price", m2(cp), "people_price_bfb", bfb(cp, pp));
    }

    /** Change against the previous period in percent, a plain number; "0" when unchanged or nothing to compare with. */
    static String bfb(double cur, double prev) { return prev == 0 ? "0" : plain((cur - prev) / prev * 100); }

    static JsonElement getAnalysisDataList(Req q) {
        Set<String> tree = q.s.tree(q.scope());
        int type = q.num("type", 1), days = q.num("days", 7);
        if (days < 1 || days > 366) throw new Fail("天数有误");
        String gid = q.str("gameid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            long d0 = State.midnight(-i), d1 = State.midnight(-i + 1);
            Stats st = stats(q.s, tree, d0, d1, p -> gid.isEmpty() || p.game.equals(gid));
            rows.add(o("time", sec(d0), "data", type == 2 ? String.valueOf(st.reg) : type == 3 ? String.valueOf(st.active) : m2(st.amount)));
        }
        return o("list", rows);
    }

    // ---- recharge records ----
    static JsonElement getRechargeList(Req q) {
        Set<String> tree = q.s.tree(q.scope());
        Predicate<Player> pf = playerFilter(q);
        String pay = q.str("payType"), kw = q.str("keywords");
        long[] span = range(q, 0, true);
        List<Order> hits = new ArrayList<>();
        for (Order o : q.s.orders) {
            Player p = q.s.player(o.uid);
            if (p != null && tree.contains(p.agent) && pf.test(p) && o.time >= span[0] && o.time < span[1] && (pay.isEmpty() || pay.equals(o.pay))
                    && (kw.isEmpty() || contains(p.username, kw) || contains(o.id, kw))) hits.add(o);
        }
        hits.sort(Comparator.comparingLong((Order o) -> o.time).reversed());
        double sum = 0, com = 0, cut = 0;
        boolean anyCut = false;
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : hits) {
            Player p = q.s.player(o.uid);
            Game g = q.s.game(p.game);
            Double c = q.s.parentCut(o);
            sum += o.amount; com += q.s.commission(o);
            if (c != null) { cut += c; anyCut = true; }
            rows.add(o("id", o.id, "time", sec(o.time), "gameName", g.name, "gameType", String.valueOf(g.type), "username", p.username,
                    "rechargedAmount", m2(o.amount), "commissionedAmount", m2(q.s.commission(o)), "parentCommissionedAmount", c == null ? "" : m2(c)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("rechargedAmount", m2(sum), "commissionedAmount", m2(com), "parentCommissionedAmount", anyCut ? m2(cut) : ""));
        return r;
    }

    static JsonElement getRechargeDetail(Req q) {
        Order o = null;
        for (Order x : q.s.orders) if (x.id.equals(q.str("id"))) o = x;
        Player p = o == null ? null : q.s.player(o.uid);
        if (p == null || !q.myTree().contains(p.agent)) throw new Fail("订单不存在");
        Agent a = q.s.agentByName(p.agent);
        Double c = q.s.parentCut(o);
        return o("orderId", o.id, "username", p.username, "time", sec(o.time), "rechargedAmount", m2(o.amount),
                "commissionedAmount", m2(q.s.commission(o)), "parentCommissionedAmount", c == null ? "" : m2(c),
                "gameName", q.s.game(p.game).name, "agentName", a.username, "agent", a.agent, "server", o.server, "role", o.role,
                "deduct_amount", m2(o.deduct), "pay_amount", m2(o.amount - o.deduct), "deviceType", String.valueOf(p.device),
                "payWay", q.s.payTypeName(o.pay), "agent_info", AccountHandlers.child(q.s, a));
    }

    // ---- registration records ----
    static JsonElement getRegisterList(Req q) {
        Set<String> tree = q.s.tree(q.scope());
        Predicate<Player> pf = playerFilter(q);
        String kw = q.str("keywords");
        long[] span = range(q, 0, true);
        List<Player> hits = new ArrayList<>();
        for (Player p : q.s.players)
            if (tree.contains(p.agent) && pf.test(p) && p.regTime >= span[0] && p.regTime < span[1] && (kw.isEmpty() || contains(p.username, kw))) hits.add(p);
        hits.sort(Comparator.comparingLong((Player p) -> p.regTime).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Player p : hits) {
            Game g = q.s.game(p.game);
            rows.add(o("id", String.valueOf(p.uid), "username", p.username, "time", sec(p.regTime), "loginTime", sec(p.lastLogin()),
                    "gameName", g.name, "gameType", String.valueOf(g.type)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("registeredCount", String.valueOf(hits.size())));
        return r;
    }

    static JsonElement getRegisterDetail(Req q) {
        Player p = q.s.player(q.num("id", 0));
        if (p == null || !q.myTree().contains(p.agent)) throw new Fail("玩家不存在");
        Agent a = q.s.agentByName(p.agent);
        return o("time", sec(p.regTime), "username", p.username, "mobile", p.mobile, "gameName", q.s.game(p.game).name,
                "loginTime", sec(p.lastLogin()), "loginTimes", String.valueOf(p.loginTimes.size() + 1),
                "agentName", a.username, "agent", a.agent, "deviceType", String.valueOf(p.device));
    }

    /** 归属查询: a player outside the caller's channels is reported as existing but not shown (uid 0). */
    static JsonElement getMemberInfo(Req q) {
        String kw = q.str("kwd");
        if (kw.isEmpty()) throw new Fail("玩家用户名不能为空");
        Player p = q.s.playerByName(kw);
        if (p == null || !q.myTree().contains(p.agent))
            return o("exists", p != null, "is_self", false, "uid", 0, "agent", "", "username_agent", "", "mobile", "",
                    "reg_time", "", "last_login_time", "", "last_login_game", "", "amount_total", "0.00");
        Agent a = q.s.agentByName(p.agent);
        double sum = 0;
        for (Order o : q.s.orders) if (o.uid == p.uid) sum += o.amount;
        return o("exists", true, "is_self", true, "uid", p.uid, "agent", a.agent, "username_agent", a.username, "mobile", p.mobile,
                "reg_time", ymdhms(p.regTime), "last_login_time", ymdhms(p.lastLogin()), "last_login_game", q.s.game(p.game).name,
                "amount_total", m2(sum));
    }
}
