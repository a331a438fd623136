/*
 * Stand-in for the app's API server (its back-office data): the in-memory state of the stub server,
 * seeded from stubs/server/seed.json. Seed times are offsets in days from today ("d", "fd") plus an
 * hour ("h"), so today/this week/this month always have data. Fields are public so tests may adjust them.
 */
package stub.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public final class State {

    public static final class Named { public String id, name; }

    /** An agent (代理/渠道): account, profile (UserInfo keys in prefs), wallet and sub-agent settings. */
    public static final class Agent {
        public String uid, username, password, agent, parent = "", mobile = "", realName = "", email = "";
        public String accountTypeId = "", accountNumber = "", idNumber = "", accountName = "", identifier = "";
        public String withdrawPassword = "", withdrawal = "1", grade = "", gradeType = "0", gradeBond = "0";
        public String isSimple = "0", simpleContent = "", pendingBoxName = "";
        public int level, isLock, allowView, isFreeAmount, d, gradeD, loginD = 1;
        public double extract, settlement, money, withdrawalRate, exchangeRate;
        public boolean needAssess, boxWait;
        public long createTime, loginTime, gradeTime;
        public Map<String, Double> rates = new HashMap<>();
        public Map<String, String> prefs = new HashMap<>();
    }

    public static final class Game {
        public String id, name, icon = "", androidUrl = "", iosUrl = "", intro = "", desc = "", downloads = "0";
        public String androidSize = "", iosSize = "";
        public int type, device, status = 1, releaseD;
        public boolean rebate;
        public double rebatePct, discount = 1, commissioned;
        public long releaseTime;
        public List<String> tags = new ArrayList<>(), shots = new ArrayList<>();
        public List<String[]> features = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
        public List<Server> servers = new ArrayList<>();
    }

    public static final class Activity { public String title, newid = "", hint = "", content = ""; public int d; public long time; }

    public static final class Server { public String id, name; public int d; public double h = 10; public long time; }

    public static final class News { public String id, title, content; public int d; public long time; }

    /** A player registered through an agent; logins are day offsets (registration counts as a login). */
    public static final class Player {
        public int uid, device, d;
        public double h = 11;
        public String username, mobile = "", agent, game;
        public List<Integer> logins = new ArrayList<>();
        public long regTime;
        public List<Long> loginTimes = new ArrayList<>();
        public long lastLogin() { long t = regTime; for (long l : loginTimes) t = Math.max(t, l); return t; }
    }

    /** A player's recharge order; pay is a pay type id (3 平台币, 4 金币), deduct the voucher part. */
    public static final class Order {
        public String id, pay = "1", server = "", role = "";
        public int uid, d;
        public double h = 12, amount, deduct;
        public long time;
    }

    public static final class Announcement { public String id, type, title, content; public int top, d; public long time; }

    public static final class Notice {
        public String id, agent, title, content = "", fk = "";
        public int type, d;
        public double h = 12;
        public boolean read, deleted;
        public long time;
    }

    public static final class Alert {
        public String id, type = "text", title = "", text = "", img = "", btnText = "去看看", url = "";
        public List<String> agents = new ArrayList<>();
        public Set<String> operated = new HashSet<>();
    }

    /** A withdrawal (kind "cash") or an exchange to 咪噜币 (kind "money"); status "0" 已提交, "1" 已完成, "-1" 被驳回. */
    public static final class Extract {
        public String id, agent, kind = "cash", status = "0", remark = "", accountId = "", accountTypeName = "", orderId = "";
        public double gross, fee, net, extra;
        public int d;
        public Integer fd;
        public long time, finishTime;
    }

    /** A consignment (寄售) of 咪噜币. */
    public static final class Trade {
        public String id, agent, status = "0", remark = "", accountId = "", accountTypeName = "", orderId = "", payImg = "";
        public double amount, extra;
        public int d;
        public Integer fd;
        public long time, finishTime;
    }

    /** A voucher recharge (代充) paid with 咪噜币. */
    public static final class Voucher { public String id, agent, username, gameName, remark = ""; public double amount, money; public int d; public long time; }

    public static final class InviteCode { public String id, agent, code, status = "0", note = ""; public int d; public Integer ud; public long time, useTime; }

    public static final class Version { public int versionCode, force; public String versionName = "", url = "", description = ""; }

    // ---- seeded data ----
    public Map<String, String> config = new LinkedHashMap<>();
    public Version version = new Version();
    public List<Named> accountTypes = new ArrayList<>(), payTypes = new ArrayList<>(), tags = new ArrayList<>(), announcementTypes = new ArrayList<>();
    public List<Agent> agents = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Player> players = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Announcement> announcements = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Alert> alerts = new ArrayList<>();
    public List<Extract> extracts = new ArrayList<>();
    public List<Trade> trades = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    public List<InviteCode> inviteCodes = new ArrayList<>();
    // ---- run-time data ----
    public List<Map<String, String>> feedback = new ArrayList<>();
    public Map<String, String> tokens = new HashMap<>();          // token -> agent uid
    public Map<String, String> codes = new HashMap<>();           // mobile -> last SMS code
    public Map<String, String> requests = new HashMap<>();        // route -> body of its last request (for tests)
    public Map<String, Set<String>> annRead = new HashMap<>(), annHidden = new HashMap<>(); // agent -> announcement ids
    public int seq = 9000;
    public String base = "";

    static final String[] PREF_KEYS = {"contact", "contact_qq", "qq", "kefu_weixin", "wechat_ggh", "qq_group",
            "android_qq_group_key", "ios_qq_group_key", "start_time", "end_time", "box_name", "top_recharge",
            "is_open_recharge_push", "is_open_push", "is_open_discount", "is_open_h5", "is_open_gm", "priority_game_type"};
    static final String[] RATE_KEYS = {"btParentCommissionPercent", "discountParentCommissionPercent", "h5ParentCommissionPercent",
            "gmParentCommissionPercent", "btFloatCommissionPercent", "discountFloatCommissionPercent",
            "h5FloatCommissionPercent", "gmFloatCommissionPercent"};

    /** Reads the seed: system property stub.seed, else class path /seed.json, else stubs/server/seed.json found
     *  upwards from the working directory or from where these classes were loaded. */
    static State load(String base) {
        String text;
        try {
            String p = System.getProperty("stub.seed");
            InputStream in = p == null ? State.class.getResourceAsStream("/seed.json") : null;
            if (in != null) {
                try (Scanner sc = new Scanner(in, "UTF-8")) { text = sc.useDelimiter("\\A").next(); }
            } else {
                File f = p != null ? new File(p) : find(new File("").getAbsoluteFile());
                if (f == null) f = find(new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
                if (f == null) throw new java.io.FileNotFoundException("stubs/server/seed.json");
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot read seed.json", e);
        }
        State s = new Gson().fromJson(text.replace("{base}", base), State.class);
        s.base = base;
        s.init();
        return s;
    }

    private static File find(File dir) {
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        return null;
    }

    private void init() {
        for (Agent a : agents) {
            a.createTime = at(a.d, 10);
            a.loginTime = a.loginD > 0 ? 0 : at(a.loginD, 9);
            a.gradeTime = a.gradeD == 0 ? 0 : at(a.gradeD, 10);
            for (String k : PREF_KEYS) a.prefs.putIfAbsent(k, k.startsWith("is_open") ? "0" : k.equals("priority_game_type") ? "1" : "");
            for (String k : RATE_KEYS) a.rates.putIfAbsent(k, 0.0);
        }
        for (Game g : games) {
            g.releaseTime = at(g.releaseD, 10);
            for (Activity x : g.activities) x.time = at(x.d, 10);
            for (Server x : g.servers) x.time = at(x.d, x.h);
        }
        for (News n : news) n.time = at(n.d, 9);
        for (Player p : players) {
            p.regTime = at(p.d, p.h);
            for (int d : p.logins) p.loginTimes.add(at(d, d == p.d ? p.h + 1 : 20));
        }
        for (Order o : orders) o.time = at(o.d, o.h);
        for (Announcement a : announcements) a.time = at(a.d, 9);
        for (Notice n : notices) n.time = at(n.d, n.h);
        for (Extract e : extracts) { e.time = at(e.d, 10); e.finishTime = e.fd == null ? 0 : at(e.fd, 16); }
        for (Trade t : trades) { t.time = at(t.d, 10); t.finishTime = t.fd == null ? 0 : at(t.fd, 16); }
        for (Voucher v : vouchers) v.time = at(v.d, 15);
        for (InviteCode c : inviteCodes) { c.time = at(c.d, 10); c.useTime = c.ud == null ? 0 : at(c.ud, 12); }
    }

    // ---- time ----
    static long now() { return System.currentTimeMillis() / 1000; }

    /** Local midnight of today + d days, in Unix seconds. */
    static long midnight(int d) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, d);
        return c.getTimeInMillis() / 1000;
    }

    static long monthStart() { Calendar c = Calendar.getInstance(); return midnight(1 - c.get(Calendar.DAY_OF_MONTH)); }

    /** Day d at hour h; today's hours are squeezed into the part of the day already past, so nothing lies ahead of now. */
    static long at(int d, double h) {
        long m = midnight(d);
        return d == 0 ? m + (long) ((now() - m) * Math.min(h, 24) / 24) : m + (long) (h * 3600);
    }

    // ---- look-ups ----
    String nextId() { return String.valueOf(++seq); }

    Agent agentByUid(String uid) { for (Agent a : agents) if (a.uid.equals(uid)) return a; return null; }

    Agent agentByName(String n) { for (Agent a : agents) if (a.username.equals(n)) return a; return null; }

    Agent agentByCode(String c) { for (Agent a : agents) if (a.agent.equals(c)) return a; return null; }

    Agent agentByMobile(String m) { for (Agent a : agents) if (!m.isEmpty() && a.mobile.equals(m)) return a; return null; }

    Game game(String id) { for (Game g : games) if (g.id.equals(id)) return g; return null; }

    Player player(int uid) { for (Player p : players) if (p.uid == uid) return p; return null; }

    Player playerByName(String n) { for (Player p : players) if (p.username.equals(n) || (!n.isEmpty() && n.equals(p.mobile))) return p; return null; }

    String accountTypeName(String id) { for (Named n : accountTypes) if (n.id.equals(id)) return n.name; return ""; }

    String payTypeName(String id) { for (Named n : payTypes) if (n.id.equals(id)) return n.name; return ""; }

    /** The agent and all its descendants (usernames). */
    Set<String> tree(Agent root) {
        Set<String> s = new HashSet<>();
        s.add(root.username);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Agent a : agents) if (s.contains(a.parent) && s.add(a.username)) grew = true;
        }
        return s;
    }

    /** Share of a recharge an agent earns for a game type: sub-agents (level 3) by their parent-set rate, others by their float rate. */
    double rate(Agent a, int gameType) {
        String[] p = {"bt", "bt", "discount", "h5", "gm"};
        Double r = a.rates.get(p[gameType >= 1 && gameType <= 4 ? gameType : 0] + (a.level >= 3 ? "ParentCommissionPercent" : "FloatCommissionPercent"));
        return r == null ? 0 : r;
    }

    Agent orderAgent(Order o) { Player p = player(o.uid); return p == null ? null : agentByName(p.agent); }

    /** Commission of the order's own agent (vouchers do not count). */
    double commission(Order o) {
        Agent a = orderAgent(o);
        return a == null ? 0 : round2((o.amount - o.deduct) * rate(a, game(player(o.uid).game).type));
    }

    /** The parent's cut (下级抽成) on a sub-agent's order, or null when the order's agent is not a sub-agent. */
    Double parentCut(Order o) {
        Agent a = orderAgent(o);
        Agent p = a == null || a.level < 3 ? null : agentByName(a.parent);
        if (p == null) return null;
        int t = game(player(o.uid).game).type;
        return round2((o.amount - o.deduct) * Math.max(0, rate(p, t) - rate(a, t)));
    }

    void addNotice(Agent a, int type, String title, String content, String fk) {
        Notice n = new Notice();
        n.id = nextId(); n.agent = a.username; n.type = type; n.title = title; n.content = content; n.fk = fk; n.time = now();
        notices.add(n);
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }
}
