/*
 * Stand-in for the app's API server: a level-2 agent's wallet — withdrawals and exchanges to 咪噜币
 * (extract_amount), consignments of 咪噜币 and voucher recharges for players (money), their records
 * and details, and invitation codes. Balances go down on each request; the back office (not served
 * here) completes or rejects the records.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Req.Fail;
import stub.server.State.Agent;
import stub.server.State.Extract;
import stub.server.State.Trade;
import stub.server.State.Voucher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.AccountHandlers.checkWithdrawPassword;
import static stub.server.Req.*;

final class WalletHandlers {
    static void register(Map<String, StubServer.Handler> r) {
        r.put("extractAmount", WalletHandlers::extractAmount);
        r.put("extractedAmountList", WalletHandlers::extractedAmountList);
        r.put("getWithdrawDetail", WalletHandlers::getWithdrawDetail);
        r.put("tradeMoney", WalletHandlers::tradeMoney);
        r.put("getTradeMoneyList", WalletHandlers::getTradeMoneyList);
        r.put("getTradeMoneyDetail", WalletHandlers::getTradeMoneyDetail);
        r.put("rechargeVoucher", WalletHandlers::rechargeVoucher);
        r.put("getRechargeVoucherList", WalletHandlers::getRechargeVoucherList);
        r.put("getRechargeVoucherDetail", WalletHandlers::getRechargeVoucherDetail);
        r.put("vipsign/getInviteCodeList", WalletHandlers::getInviteCodeList);
        r.put("vipsign/setInviteCodeNote", WalletHandlers::setInviteCodeNote);
    }

    private static String orderNo(String prefix, String id) { return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + id; }

    private static void minimum(Agent me, double amount, String msg) { if (me.isFreeAmount == 1 && amount < 100) throw new Fail(msg); }

    // ---- withdrawals and exchanges ----
    static JsonElement extractAmount(Req q) {
        Agent me = q.me;
        boolean exchange = "money".equals(q.str("type"));
        double amt = State.round2(q.amount("amount"));
        checkWithdrawPassword(me, q.str("password"));
        if (amt > me.extract + 1e-9) throw new Fail(exchange ? "输入金额不可超过可兑换金额！" : "输入金额不可超过可提现金额！");
        minimum(me, amt, exchange ? "兑换金额不能少于100元！" : "免金额限制机会已用完，提现金额不能少于100元！");
        if (!exchange && me.accountNumber.isEmpty()) throw new Fail("请先设置收款账户");
        Extract e = new Extract();
        e.id = q.s.nextId(); e.agent = me.username; e.kind = exchange ? "money" : "cash"; e.time = State.now();
        e.gross = amt; e.fee = State.round2(amt * (exchange ? me.exchangeRate : me.withdrawalRate)); e.net = State.round2(amt - e.fee);
        e.accountId = me.accountNumber; e.accountTypeName = q.s.accountTypeName(me.accountTypeId); e.orderId = orderNo(exchange ? "DH" : "TX", e.id);
        me.extract = State.round2(me.extract - amt);
        q.s.extracts.add(e);
        if (!exchange) q.s.addNotice(me, 4, "提现申请已提交", "您申请提现" + m2(amt) + "元，已提交审核，请耐心等待。", e.id);
        return new JsonObject();
    }

    static JsonElement extractedAmountList(Req q) {
        String kind = "money".equals(q.str("type")) ? "money" : "cash";
        String st = q.b.has("extractType") ? String.valueOf(q.num("extractType", 0)) : "";
        List<Extract> l = new ArrayList<>();
        for (Extract e : q.s.extracts)
            if (e.agent.equals(q.me.username) && e.kind.equals(kind) && (st.isEmpty() || st.equals(e.status)) && q.inRange(e.time)) l.add(e);
        l.sort(Comparator.comparingLong((Extract e) -> e.time).reversed());
        double done = 0, pending = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (Extract e : l) {
            double shown = kind.equals("cash") ? e.gross : e.net;
            if ("1".equals(e.status)) done += shown;
            if ("0".equals(e.status)) pending += shown;
            rows.add(o("id", e.id, "extractType", e.status, "realAmount", m2(e.gross), "amount", m2(e.net), "applyTime", sec(e.time)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("extractedAmount", m2(done), "extractingAmount", m2(pending)));
        return r;
    }

    static JsonElement getWithdrawDetail(Req q) {
        for (Extract e : q.s.extracts)
            if (e.id.equals(q.str("id")) && e.agent.equals(q.me.username))
                return o("orderId", e.orderId, "applyTime", sec(e.time), "extractType", e.status, "finishTime", sec(e.finishTime),
                        "amount", m2(e.net), "realAmount", m2(e.gross), "feeAmount", m2(e.fee), "extraAmount", e.extra == 0 ? "" : m2(e.extra),
                        "accountId", e.accountId, "accountTypeName", e.accountTypeName, "remark", e.remark);
        throw new Fail("记录不存在");
    }

    // ---- consignments of 咪噜币 ----
    static JsonElement tradeMoney(Req q) {
        Agent me = q.me;
        double amt = State.round2(q.amount("amount"));
        checkWithdrawPassword(me, q.str("password"));
        if (amt > me.money + 1e-9) throw new Fail("输入个数不可超过可寄售总数！");
        minimum(me, amt, "寄售个数不能少于100个！");
        if (me.accountNumber.isEmpty()) throw new Fail("请先设置收款账户");
        Trade t = new Trade();
        t.id = q.s.nextId(); t.agent = me.username; t.amount = amt; t.time = State.now(); t.orderId = orderNo("JS", t.id);
        t.accountId = me.accountNumber; t.accountTypeName = q.s.accountTypeName(me.accountTypeId);
        me.money = State.round2(me.money - amt);
        q.s.trades.add(t);
        q.s.addNotice(me, 5, "寄售申请已提交", "您寄售" + plain(amt) + "个咪噜币，已提交审核，请耐心等待。", t.id);
        return new JsonObject();
    }

    static JsonElement getTradeMoneyList(Req q) {
        String st = q.b.has("status") ? String.valueOf(q.num("status", 0)) : "";
        List<Trade> l = new ArrayList<>();
        for (Trade t : q.s.trades)
            if (t.agent.equals(q.me.username) && (st.isEmpty() || st.equals(t.status)) && q.inRange(t.time)) l.add(t);
        l.sort(Comparator.comparingLong((Trade t) -> t.time).reversed());
        double done = 0, pending = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (Trade t : l) {
            if ("1".equals(t.status)) done += t.amount;
            if ("0".equals(t.status)) pending += t.amount;
            rows.add(o("id", t.id, "status", t.status, "amount", plain(t.amount), "submittedTime", sec(t.time)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("extractedAmount", plain(done), "extractingAmount", plain(pending)));
        return r;
    }

    static JsonElement getTradeMoneyDetail(Req q) {
        for (Trade t : q.s.trades)
            if (t.id.equals(q.str("id")) && t.agent.equals(q.me.username))
                return o("payImg", t.payImg, "orderId", t.orderId, "submittedTime", sec(t.time), "finishedTime", sec(t.finishTime),
                        "amount", plain(t.amount), "extraAmount", t.extra == 0 ? "" : m2(t.extra), "accountId", t.accountId,
                        "accountTypeName", t.accountTypeName, "status", t.status, "remark", t.remark);
        throw new Fail("记录不存在");
    }

    // ---- voucher recharges ----
    static JsonElement rechargeVoucher(Req q) {
        Agent me = q.me;
        State.Player p = q.s.playerByName(q.str("username"));
        if (p == null) throw new Fail("玩家账号不存在");
        State.Game g = q.s.game(q.str("gameId"));
        if (g == null) throw new Fail("请选择充值游戏");
        if (g.commissioned == 0) throw new Fail("该游戏暂不支持代充");
        double amt = State.round2(q.amount("amount"));
        checkWithdrawPassword(me, q.str("password"));
        double cost = State.round2(amt * (1 - g.commissioned));
        if (cost > me.money + 1e-9) throw new Fail("咪噜币余额不足");
        Voucher v = new Voucher();
        v.id = q.s.nextId(); v.agent = me.username; v.username = p.username; v.gameName = g.name; v.amount = amt; v.money = cost;
        v.remark = q.str("remark"); v.time = State.now();
        me.money = State.round2(me.money - cost);
        q.s.vouchers.add(v);
        return new JsonObject();
    }

    static JsonElement getRechargeVoucherList(Req q) {
        List<Voucher> l = new ArrayList<>();
        for (Voucher v : q.s.vouchers) if (v.agent.equals(q.me.username) && q.inRange(v.time)) l.add(v);
        l.sort(Comparator.comparingLong((Voucher v) -> v.time).reversed());
        double sum = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (Voucher v : l) {
            sum += v.money;
            rows.add(o("id", v.id, "money", plain(v.money), "time", sec(v.time), "username", v.username, "gameName", v.gameName, "amount", m2(v.amount)));
        }
        JsonObject r = q.list(rows);
        r.add("total", o("extractedAmount", plain(sum), "extractingAmount", "0"));
        return r;
    }

    static JsonElement getRechargeVoucherDetail(Req q) {
        for (Voucher v : q.s.vouchers)
            if (v.id.equals(q.str("id")) && v.agent.equals(q.me.username))
                return o("time", sec(v.time), "username", v.username, "money", plain(v.money), "gameName", v.gameName, "amount", m2(v.amount), "remark", v.remark);
        throw new Fail("记录不存在");
    }

    // ---- invitation codes ----
    static JsonElement getInviteCodeList(Req q) {
        String st = q.str("status"), kw = q.str("kw");
        List<State.InviteCode> l = new ArrayList<>();
        for (State.InviteCode c : q.s.inviteCodes)
            if (c.agent.equals(q.me.username) && (st.isEmpty() || st.equals(c.status)) && (kw.isEmpty() || contains(c.code, kw) || contains(c.note, kw))) l.add(c);
        l.sort(Comparator.comparingLong((State.InviteCode c) -> c.time).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (State.InviteCode c : l)
            rows.add(o("id", c.id, "code", c.code, "createTime", sec(c.time), "status", c.status, "useTime", sec(c.useTime), "note", c.note));
        return q.list(rows);
    }

    static JsonElement setInviteCodeNote(Req q) {
        if (!q.has("note")) throw new Fail("输入内容不能为空");
        for (State.InviteCode c : q.s.inviteCodes)
            if (c.id.equals(q.str("id")) && c.agent.equals(q.me.username)) { c.note = q.str("note"); return new JsonObject(); }
        throw new Fail("邀请码不存在");
    }
}
