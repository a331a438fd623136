/*
 * Stand-in for the app's API server: announcements (global, read/hidden per agent), notices (per
 * agent inbox) and the one-off alert shown after login.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Req.Fail;
import stub.server.State.Agent;
import stub.server.State.Announcement;
import stub.server.State.Notice;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Req.*;

final class MessageHandlers {
    static void register(Map<String, StubServer.Handler> r) {
        r.put("getAnnouncementTypes", q -> AccountHandlers.named(q.s.announcementTypes));
        r.put("getAnnouncements", MessageHandlers::getAnnouncements);
        r.put("getAnnouncementDetail", MessageHandlers::getAnnouncementDetail);
        r.put("getUnReadAnnouncementCount", q -> {
            int n = 0;
            for (Announcement x : announcements(q)) if (!read(q).contains(x.id)) n++;
            return o("count", String.valueOf(n));
        });
        r.put("operateAnnouncement", MessageHandlers::operateAnnouncement);
        r.put("getNotices", MessageHandlers::getNotices);
        r.put("getUnReadNoticeCount", q -> o("count", String.valueOf(unreadNotices(q.s, q.me))));
        r.put("operateNotice", MessageHandlers::operateNotice);
        r.put("general", MessageHandlers::general);
        r.put("operateAlert", MessageHandlers::operateAlert);
    }

    // ---- announcements ----
    private static Set<String> read(Req q) { return q.s.annRead.computeIfAbsent(q.me.username, k -> new HashSet<>()); }

    private static Set<String> hidden(Req q) { return q.s.annHidden.computeIfAbsent(q.me.username, k -> new HashSet<>()); }

    /** The caller's announcements matching type / isTop / kwd, newest first. */
    private static List<Announcement> announcements(Req q) {
        int type = q.num("type", -1), top = q.num("isTop", -1);
        String kw = q.str("kwd");
        List<Announcement> l = new ArrayList<>();
        for (Announcement x : q.s.announcements)
            if (!hidden(q).contains(x.id) && (type == -1 || String.valueOf(type).equals(x.type)) && (top != 1 || x.top == 1)
                    && (kw.isEmpty() || contains(x.title, kw) || contains(x.content, kw))) l.add(x);
        l.sort(Comparator.comparingLong((Announcement x) -> x.time).reversed());
        return l;
    }

    private static JsonObject row(Req q, Announcement x) {
        return o("id", x.id, "title", x.title, "content", x.content, "createTime", sec(x.time), "isRead", read(q).contains(x.id) ? "1" : "0", "type", x.type);
    }

    static JsonElement getAnnouncements(Req q) {
        int isRead = q.num("isRead", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (Announcement x : announcements(q))
            if (isRead == -1 || (isRead == 1) == read(q).contains(x.id)) rows.add(row(q, x));
        return q.list(rows);
    }

    private static Announcement announcement(Req q) {
        for (Announcement x : q.s.announcements) if (x.id.equals(q.str("id")) && !hidden(q).contains(x.id)) return x;
        throw new Fail("公告不存在");
    }

    static JsonElement getAnnouncementDetail(Req q) {
        Announcement x = announcement(q);
        read(q).add(x.id);
        return row(q, x);
    }

    /** type 1 = read (no id: all), -1 = read all, 0 or 2 = delete. */
    static JsonElement operateAnnouncement(Req q) {
        int op = q.num("type", 1);
        if (op == 0 || op == 2) hidden(q).add(announcement(q).id);
        else if (op == -1 || !q.has("id")) for (Announcement x : q.s.announcements) read(q).add(x.id);
        else if (op == 1) read(q).add(announcement(q).id);
        else throw new Fail("操作类型有误");
        return new JsonObject();
    }

    // ---- notices ----
    private static List<Notice> inbox(State s, Agent a) {
        List<Notice> l = new ArrayList<>();
        for (Notice n : s.notices) if (n.agent.equals(a.username) && !n.deleted) l.add(n);
        l.sort(Comparator.comparingLong((Notice n) -> n.time).reversed());
        return l;
    }

    static int unreadNotices(State s, Agent a) {
        int c = 0;
        for (Notice n : inbox(s, a)) if (!n.read) c++;
        return c;
    }

    static JsonElement getNotices(Req q) {
        String tag = q.str("read_tag");
        List<JsonObject> rows = new ArrayList<>();
        for (Notice n : inbox(q.s, q.me))
            if (tag.isEmpty() || tag.equals(n.read ? "1" : "0"))
                rows.add(o("id", n.id, "title", n.title, "content", n.content, "time", sec(n.time), "isRead", n.read ? "1" : "0", "type", n.type, "fk", n.fk));
        return q.list(rows);
    }

    /** type 1 = read (no id: all), -1 = read all, 0 or 2 = delete. */
    static JsonElement operateNotice(Req q) {
        int op = q.num("type", 1);
        if (op == -1 || (op == 1 && !q.has("id"))) {
            for (Notice n : inbox(q.s, q.me)) n.read = true;
            return new JsonObject();
        }
        Notice n = null;
        for (Notice x : inbox(q.s, q.me)) if (x.id.equals(q.str("id"))) n = x;
        if (n == null) throw new Fail("消息不存在");
        if (op == 1) n.read = true;
        else if (op == 0 || op == 2) n.deleted = true;
        else throw new Fail("操作类型有误");
        return new JsonObject();
    }

    // ---- alert ----
    static JsonElement general(Req q) {
        JsonObject alert = null;
        for (State.Alert x : q.s.alerts)
            if ((x.agents.isEmpty() || x.agents.contains(q.me.username)) && !x.operated.contains(q.me.username)) {
                List<JsonObject> btns = new ArrayList<>();
                btns.add(o("text", x.btnText, "url", enc(x.url)));
                alert = o("id", x.id, "type", x.type, "title", x.title, "text", x.text, "img", x.img, "btns", btns);
                break;
            }
        return o("alert", alert, "needAssess", q.me.needAssess, "isNeedAssess", q.me.needAssess, "assessUrl", q.s.config.get("assessUrl"));
    }

    static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    static JsonElement operateAlert(Req q) {
        for (State.Alert x : q.s.alerts)
            if (x.id.equals(q.str("id")) && (x.agents.isEmpty() || x.agents.contains(q.me.username))) { x.operated.add(q.me.username); return new JsonObject(); }
        throw new Fail("提示不存在");
    }
}
