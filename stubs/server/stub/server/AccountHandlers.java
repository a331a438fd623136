/*
 * Stand-in for the app's API server: account endpoints (login, SMS codes, passwords, phone binding,
 * profile settings, sub-agents, config, version check, registration, feedback).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stub.server.Req.Fail;
import stub.server.State.Agent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stub.server.Req.*;

final class AccountHandlers {
    private static final Random RANDOM = new Random();
    private static final List<String> SWITCHES = Arrays.asList("is_open_discount", "is_open_h5", "is_open_gm", "is_open_push", "is_open_recharge_push");

    static void register(Map<String, StubServer.Handler> r) {
        r.put("login", AccountHandlers::login);
        r.put("getVerifyCode", AccountHandlers::getVerifyCode);
        r.put("resetPassword", AccountHandlers::resetPassword);
        r.put("setMobile", AccountHandlers::setMobile);
        r.put("modifyPassword", AccountHandlers::modifyPassword);
        r.put("getUserConfig", q -> userInfo(q.s, q.me));
        r.put("setUserConfig", AccountHandlers::setUserConfig);
        r.put("setWithdrawPassword", AccountHandlers::setWithdrawPassword);
        r.put("checkOldPassword", AccountHandlers::checkOldPassword);
        r.put("getChilds", AccountHandlers::getChilds);
        r.put("addChild", AccountHandlers::addChild);
        r.put("modifyChild", AccountHandlers::modifyChild);
        r.put("getAccountTypeList", q -> o("list", named(q.s.accountTypes)));
        r.put("getConfig", q -> { JsonObject c = new JsonObject(); q.s.config.forEach(c::addProperty); return c; });
        r.put("checkUpdate", AccountHandlers::checkUpdate);
        r.put("user/user/register", AccountHandlers::register);
        r.put("feedback", AccountHandlers::feedback);
    }

    // ---- login and codes ----
    static JsonElement login(Req q) {
        String name = q.str("username"), pwd = q.str("password");
        if (name.isEmpty() || pwd.isEmpty()) throw new Fail("账号和密码不能为空");
        Agent a = "1".equals(q.str("logintype")) ? q.s.agentByMobile(name) : null;
        if (a == null) a = q.s.agentByName(name);
        if (a == null || !a.password.equals(pwd)) throw new Fail("账号或密码错误");
        if (a.isLock == 1) throw new Fail("账号已被锁定，请联系上级渠道");
        String token = UUID.randomUUID().toString().replace("-", "");
        q.s.tokens.put(token, a.uid);
        a.loginTime = State.now();
        return o("userid", a.uid, "token", token, "agent", a.agent, "username", a.username,
                "is_simple", a.isSimple, "simple_content", a.simpleContent);
    }

    static JsonElement getVerifyCode(Req q) {
        String mobile = q.str("mobile"), type = q.str("type");
        checkMobile(mobile);
        Agent owner = q.s.agentByMobile(mobile);
        switch (type) {
            case "forget":
                if (owner == null) throw new Fail("该手机号未绑定任何账号");
                break;
            case "bind":
                if (q.me == null) throw new Fail(StubServer.MSG_EXPIRED);
                if (owner != null && owner != q.me) throw new Fail("该手机号已被其他账号绑定");
                break;
            default: // unbind, setWithdrawPassword, updateAccount, extract: only the caller's bound phone
                if (q.me == null) throw new Fail(StubServer.MSG_EXPIRED);
                if (q.me.mobile.isEmpty()) throw new Fail("请先绑定手机号");
                if (!q.me.mobile.equals(mobile)) throw new Fail("手机号与绑定的手机号不一致");
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        q.s.codes.put(mobile, code);
        // In this stub no SMS is sent: the six-digit code is only printed to standard output, with
        // the mobile and type, so it has to be read from the server's console.
        System.out.println("[stub-sms] " + mobile + " 验证码 " + code + " (" + type + ")");
        return new JsonObject();
    }

    /** Accepts only the last code sent to that mobile, once. */
    static void useCode(State s, String mobile, String code) {
        if (code.isEmpty()) throw new Fail("验证码不能为空");
        if (!code.equals(s.codes.get(mobile))) throw new Fail("验证码错误");
        s.codes.remove(mobile);
    }

    static void checkMobile(String m) { if (!m.matches("1\\d{10}")) throw new Fail("手机号格式有误，请重新输入"); }

    static void logout(State s, Agent a) { s.tokens.values().removeIf(a.uid::equals); }

    static JsonElement resetPassword(Req q) {
        String mobile = q.str("mobile"), pwd = q.str("password");
        Agent a = q.s.agentByMobile(mobile);
        if (a == null) throw new Fail("该手机号未绑定任何账号");
        if (pwd.length() < 6) throw new Fail("新密码长度不能小于6位");
        useCode(q.s, mobile, q.str("code"));
        a.password = pwd;
        logout(q.s, a);
        return new JsonObject();
    }

    static JsonElement setMobile(Req q) {
        String mobile = q.str("mobile");
        checkMobile(mobile);
        if ("unbind".equals(q.str("type"))) {
            if (!mobile.equals(q.me.mobile)) throw new Fail("手机号与绑定的手机号不一致");
            useCode(q.s, mobile, q.str("code"));
        } else {
            Agent owner = q.s.agentByMobile(mobile);
            if (owner != null && owner != q.me) throw new Fail("该手机号已被其他账号绑定");
            useCode(q.s, mobile, q.str("code"));
            q.me.mobile = mobile;
        }
        return new JsonObject();
    }

    static JsonElement modifyPassword(Req q) {
        String np = q.str("newPassword");
        if (!q.me.password.equals(q.str("oldPassword"))) throw new Fail("旧密码错误");
        if (np.length() < 6) throw new Fail("新密码长度不能小于6位");
        q.me.password = np;
        logout(q.s, q.me);
        return new JsonObject();
    }

    // ---- profile ----
    static JsonObject userInfo(State s, Agent a) {
        Agent p = a.parent.isEmpty() ? a : s.agentByName(a.parent);
        Map<String, String> pp = p.prefs;
        JsonObject u = o("agentLevel", a.level, "agent", a.agent, "isBindMobile", a.mobile.isEmpty() ? 0 : 1, "mobile", a.mobile,
                "isSetWithdrawPassword", !a.withdrawPassword.isEmpty(), "isAuthentication", !a.identifier.isEmpty(),
                "accountName", a.accountName, "identifier", a.identifier,
                "show_real_name", mask(a.accountName, 1, 0), "show_id_number", mask(a.identifier, 4, 4),
                "money_zfb", a.accountNumber, "accountNumber", a.accountNumber, "money_real_name", a.realName, "money_id_number", a.idNumber,
                "accountTypeId", a.accountTypeId, "accountTypeName", s.accountTypeName(a.accountTypeId),
                "extract_amount", m2(a.extract), "settlement_amount", m2(a.settlement), "money", m2(a.money),
                "withdrawalRate", plain(a.withdrawalRate), "exchangeRate", plain(a.exchangeRate), "withdrawal", a.withdrawal,
                "is_free_amount", a.isFreeAmount, "grade", a.grade, "gradeType", a.gradeType, "gradeTime", sec(a.gradeTime), "gradeBond", a.gradeBond,
                "allow_view_commission", a.allowView, "box_name_is_check_wait", a.boxWait,
                "isSetPayPassword", a.withdrawPassword.isEmpty() ? "0" : "1", "is_set_paypwd", a.withdrawPassword.isEmpty() ? 0 : 1,
                "message_num", String.valueOf(MessageHandlers.unreadNotices(s, a)), "avatar", "",
                "kefu_info", o("name", pp.get("contact"), "qq", pp.get("qq"), "work_time", pp.get("start_time") + "-" + pp.get("end_time"), "agment", p.username));
        for (Map.Entry<String, String> e : a.prefs.entrySet()) u.addProperty(e.getKey(), e.getValue());
        for (String k : State.RATE_KEYS) u.addProperty(k, plain(a.rates.get(k)));
        return u;
    }

    static String mask(String v, int head, int tail) {
        if (v.length() <= head + tail) return v;
        StringBuilder b = new StringBuilder(v.substring(0, head));
        for (int i = head; i < v.length() - tail; i++) b.append('*');
        return b.append(v.substring(v.length() - tail)).toString();
    }

    static JsonElement setUserConfig(Req q) {
        Agent me = q.me;
        if (q.b.has("account_id")) { // 绑定收款账户 (old screen)
            if (!q.has("account_id") || !q.has("account_type")) throw new Fail("收款账户信息不完整");
            me.accountNumber = q.str("account_id"); me.realName = q.str("account_name"); me.accountTypeId = q.str("account_type");
        } else if (q.b.has("identifier")) { // 实名认证
            if (!q.has("account_name")) throw new Fail("姓名不能为空");
            if (!q.str("identifier").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式有误");
            me.accountName = q.str("account_name"); me.identifier = q.str("identifier");
        } else if (q.b.has("money_zfb")) { // 收款账户, verified by the SMS code sent to the bound phone
            if (!q.has("money_real_name") || !q.has("money_zfb") || !q.has("money_id_number")) throw new Fail("收款账户信息不完整");
            if (q.s.accountTypeName(q.str("money_account_type")).isEmpty()) throw new Fail("请选择收款类型");
            if (me.mobile.isEmpty()) throw new Fail("请先绑定手机号");
            useCode(q.s, me.mobile, q.str("smsCode"));
            me.realName = q.str("money_real_name"); me.accountNumber = q.str("money_zfb");
            me.idNumber = q.str("money_id_number"); me.accountTypeId = q.str("money_account_type");
        } else {
            for (String k : q.b.keySet()) {
                String v = q.str(k);
                if (k.equals("zfb")) { me.accountNumber = v; continue; }
                if (!me.prefs.containsKey(k)) throw new Fail("不支持的设置项: " + k);
                if (SWITCHES.contains(k) && !v.matches("[01]")) throw new Fail("设置值有误");
                if (k.equals("priority_game_type") && !v.matches("[1-4]")) throw new Fail("游戏类型有误");
                if (k.equals("top_recharge") && (!v.matches("\\d+") || Integer.parseInt(v) < 100)) throw new Fail("充值提醒金额不能低于100");
                if (k.equals("box_name")) {
                    if (v.length() < 2 || v.length() > 8) throw new Fail("盒子名称为2-8位");
                    if (me.boxWait) throw new Fail("自定义盒子名称正在审核中，请勿重复提交");
                    me.pendingBoxName = v; me.boxWait = true; // applied when the back office approves it
                    continue;
                }
                me.prefs.put(k, v);
            }
        }
        return new JsonObject();
    }

    static void checkWithdrawPassword(Agent me, String pwd) {
        if (me.withdrawPassword.isEmpty()) throw new Fail("请先设置提现密码");
        if (!me.withdrawPassword.equals(pwd)) throw new Fail("提现密码错误");
    }

    static JsonElement setWithdrawPassword(Req q) {
        String np = q.str("newPassword");
        if (!np.matches("\\d{6}")) throw new Fail("提现密码为6位数字");
        if (q.b.has("code")) {
            if (q.me.mobile.isEmpty()) throw new Fail("请先绑定手机号");
            useCode(q.s, q.me.mobile, q.str("code"));
        } else if (!q.me.withdrawPassword.equals(q.str("oldPassword"))) {
            throw new Fail("原提现密码错误");
        }
        q.me.withdrawPassword = np;
        return new JsonObject();
    }

    static JsonElement checkOldPassword(Req q) {
        if (q.me.withdrawPassword.isEmpty()) throw new Fail("请先设置提现密码");
        if (!q.me.withdrawPassword.equals(q.str("oldPassword"))) throw new Fail("原提现密码错误");
        return new JsonObject();
    }

    // ---- sub-agents ----
    /** A ChildInfo.ListBean row. */
    static JsonObject child(State s, Agent c) {
        JsonObject o = o("username", c.username, "realName", c.realName, "agent", c.agent, "email", c.email, "qq", c.prefs.get("qq"),
                "mobile", c.mobile, "createTime", sec(c.createTime), "loginTime", c.loginTime > 0 ? sec(c.loginTime) : "",
                "accountTypeId", c.accountTypeId, "accountTypeName", s.accountTypeName(c.accountTypeId), "accountNumber", c.accountNumber,
                "isLock", c.isLock, "agentLevel", c.level, "regUsername", c.parent, "allow_view_commission", c.allowView);
        for (String k : State.RATE_KEYS) o.addProperty(k, c.rates.get(k));
        return o;
    }

    static JsonElement getChilds(Req q) {
        String kw = q.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        java.util.Set<String> tree = q.myTree();
        for (Agent a : q.s.agents)
            if (a != q.me && tree.contains(a.username) && (kw.isEmpty() || contains(a.username, kw) || contains(a.realName, kw) || contains(a.agent, kw)))
                rows.add(child(q.s, a));
        return q.list(rows);
    }

    static JsonElement addChild(Req q) {
        Agent me = q.me;
        if (me.level >= 3) throw new Fail("三级代理不能添加子代理");
        String name = q.str("username"), pwd = q.str("password"), mobile = q.str("mobile");
        if (!name.matches("[A-Za-z0-9_]{6,18}")) throw new Fail("用户名为6-18位字母、数字或下划线");
        if (q.s.agentByName(name) != null) throw new Fail("用户名已存在");
        if (pwd.length() < 6 || pwd.length() > 18) throw new Fail("密码长度限制为6-18位");
        checkMobile(mobile);
        if (q.s.agentByMobile(mobile) != null) throw new Fail("该手机号已被其他账号绑定");
        if (!q.has("payReceiver")) throw new Fail("收款人不能为空");
        if (q.s.accountTypeName(q.str("accountTypeId")).isEmpty()) throw new Fail("账户类型不能为空");
        if (!q.has("accountNumber")) throw new Fail("账户号码不能为空");
        Agent c = new Agent();
        c.uid = q.s.nextId(); c.agent = "cps" + c.uid; c.username = name; c.password = pwd; c.mobile = mobile;
        c.level = me.level + 1; c.parent = me.username; c.realName = q.str("payReceiver");
        c.accountTypeId = q.str("accountTypeId"); c.accountNumber = q.str("accountNumber");
        c.allowView = q.num("allow_view_commission", 0) == 1 ? 1 : 0;
        c.grade = c.level == 2 ? "bronze" : "";
        c.createTime = State.now();
        for (String k : State.PREF_KEYS) c.prefs.put(k, k.startsWith("is_open") ? "0" : k.equals("priority_game_type") ? "1" : "");
        c.prefs.put("qq", q.str("qq"));
        for (String k : State.RATE_KEYS) c.rates.put(k, 0.0);
        setRates(q, c);
        q.s.agents.add(c);
        return new JsonObject();
    }

    private static void setRates(Req q, Agent c) {
        for (String k : State.RATE_KEYS)
            if (q.b.has(k)) {
                double v = q.has(k) ? q.dbl(k) : 0;
                if (v < 0 || v > 1) throw new Fail("分成比例须在0-100%之间");
                c.rates.put(k, v);
            }
    }

    static JsonElement modifyChild(Req q) {
        Agent c = q.s.agentByName(q.str("username"));
        if (c == null || c == q.me || !q.myTree().contains(c.username)) throw new Fail("该代理不属于您");
        if (q.b.has("isLock")) {
            c.isLock = q.num("isLock", 0) == 1 ? 1 : 0;
            if (c.isLock == 1) logout(q.s, c);
            return new JsonObject();
        }
        if (q.b.has("payReceiver") && !q.has("payReceiver")) throw new Fail("收款人不能为空");
        if (q.b.has("accountTypeId") && q.s.accountTypeName(q.str("accountTypeId")).isEmpty()) throw new Fail("账户类型不能为空");
        if (q.b.has("accountNumber") && !q.has("accountNumber")) throw new Fail("账户号码不能为空");
        setRates(q, c);
        if (q.b.has("payReceiver")) c.realName = q.str("payReceiver");
        if (q.b.has("accountTypeId")) c.accountTypeId = q.str("accountTypeId");
        if (q.b.has("accountNumber")) c.accountNumber = q.str("accountNumber");
        if (q.b.has("allow_view_commission")) c.allowView = q.num("allow_view_commission", 0) == 1 ? 1 : 0;
        return new JsonObject();
    }

    // ---- misc ----
    static JsonElement checkUpdate(Req q) {
        State.Version v = q.s.version;
        boolean newer = q.num("version", 0) < v.versionCode;
        return o("versionCode", v.versionCode, "versionName", v.versionName, "url", v.url,
                "description", v.description, "force", newer ? v.force : 0);
    }

    static JsonElement register(Req q) {
        String mobile = q.str("mobile"), pwd = q.str("password"), name = q.str("usename");
        checkMobile(mobile);
        if (pwd.isEmpty()) throw new Fail("密码不能为空");
        if (q.s.playerByName(mobile) != null || (!name.isEmpty() && q.s.playerByName(name) != null)) throw new Fail("该账号已注册");
        String hdr = q.h.getFirst("agent");
        Agent a = hdr == null ? null : q.s.agentByCode(hdr);
        if (a == null) a = q.me;
        State.Player p = new State.Player();
        p.uid = Integer.parseInt(q.s.nextId()); p.username = name.isEmpty() ? mobile : name; p.mobile = mobile;
        p.agent = a == null ? "" : a.username; // no channel: a platform player
        p.game = q.s.games.get(0).id; p.device = 1; p.regTime = State.now();
        q.s.players.add(p);
        return new JsonPrimitive(p.username);
    }

    static JsonElement feedback(Req q) {
        int type = q.num("type", -1);
        if (type < 0 || type > 2) throw new Fail("反馈类型有误");
        if (!q.has("content")) throw new Fail("意见反馈内容不能为空");
        Map<String, String> f = new HashMap<>();
        f.put("agent", q.me.username); f.put("type", String.valueOf(type)); f.put("content", q.str("content")); f.put("time", sec(State.now()));
        q.s.feedback.add(f);
        return new JsonObject();
    }

    static JsonArray named(List<State.Named> l) { return a(l.stream().map(n -> o("id", n.id, "name", n.name)).collect(java.util.stream.Collectors.toList())); }
}
