/*
 * Stand-in for the app's API server: one request as the handlers see it (JSON body, caller, paging,
 * time range, agent scope), plus the small JSON/number helpers the handlers share.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Req {
    /** A business error: answered with the failure status and this message (shown by the app as a toast). */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    final State s;
    final JsonObject b;
    final Headers h;
    State.Agent me;
    final int page, size;

    Req(State s, JsonObject body, Headers h) {
        this.s = s; this.b = body; this.h = h;
        // Pagination: {"page":1,"count":20} (aliases accepted); page < 1 counts as 1; a non-object means "everything".
        JsonElement p = b.get("pagination");
        if (p != null && p.isJsonPrimitive()) {
            try { p = JsonParser.parseString(p.getAsString()); } catch (RuntimeException e) { p = null; }
        }
        int pg = 1, sz = Integer.MAX_VALUE;
        if (p != null && p.isJsonObject()) {
            JsonObject o = p.getAsJsonObject();
            pg = Math.max(1, intOf(o.get("page"), 1));
            for (String k : new String[]{"count", "pageSize", "pagesize", "page_size", "size", "limit", "rows"})
                if (o.has(k)) { sz = Math.max(1, intOf(o.get(k), 20)); break; }
        }
        page = pg; size = sz;
    }

    // ---- body access ----
    /** The value as text ("" when absent or null); numbers keep their JSON spelling. */
    String str(String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    boolean has(String k) { return !str(k).isEmpty(); }

    int num(String k, int def) { return intOf(b.get(k), def); }

    static int intOf(JsonElement e, int def) {
        try { return e == null || e.isJsonNull() ? def : (int) Double.parseDouble(e.getAsString().trim()); }
        catch (RuntimeException x) { return def; }
    }

    /** A positive amount, else a failure. */
    double amount(String k) {
        double v;
        try { v = Double.parseDouble(str(k)); } catch (RuntimeException e) { throw new Fail("请输入正确的金额"); }
        if (!(v > 0)) throw new Fail("金额必须大于0");
        return v;
    }

    double dbl(String k) {
        try { return Double.parseDouble(str(k)); } catch (RuntimeException e) { throw new Fail("比例格式有误"); }
    }

    // ---- time range: startTime inclusive, endTime inclusive (the app sends "now" as the end of 本周/本月) ----
    long from() { return has("startTime") ? secs("startTime") : Long.MIN_VALUE; }

    /** Exclusive end: endTime + 1. */
    long end() { return has("endTime") ? secs("endTime") + 1 : Long.MAX_VALUE; }

    private long secs(String k) {
        try { return Long.parseLong(str(k)); } catch (NumberFormatException e) { throw new Fail("时间格式有误"); }
    }

    boolean inRange(long t) { return t >= from() && t < end(); }

    // ---- scope ----
    /** The agent a statistics/list request is about: "agent" "" = the caller, else the caller or one of its descendants. */
    State.Agent scope() {
        String c = str("agent");
        if (c.isEmpty()) return me;
        State.Agent a = s.agentByCode(c);
        if (a == null) a = s.agentByName(c);
        if (a == null || !s.tree(me).contains(a.username)) throw new Fail("无权查看该渠道的数据");
        return a;
    }

    Set<String> myTree() { return s.tree(me); }

    /** The requested page of a list. */
    <T> List<T> page(List<T> all) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    // ---- JSON building ----
    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return a((Collection<?>) v);
        if (v instanceof String[]) { List<Object> l = new ArrayList<>(); Collections.addAll(l, (Object[]) v); return a(l); }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** {"list": [...]} with the page of the given rows. */
    JsonObject list(List<? extends JsonElement> rows) { return o("list", a(page(rows))); }

    // ---- formatting ----
    static String m2(double v) { return String.format(Locale.US, "%.2f", v + 0.0); }

    /** A plain decimal without trailing zeros ("12.5", "3", "-4.25"). */
    static String plain(double v) {
        String t = new java.math.BigDecimal(String.valueOf(State.round2(v) + 0.0)).stripTrailingZeros().toPlainString();
        return "-0".equals(t) ? "0" : t;
    }

    static String sec(long t) { return t <= 0 ? "0" : String.valueOf(t); }

    static String ymdhms(long t) {
        return t <= 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date(t * 1000));
    }

    static boolean contains(String text, String kw) { return text != null && text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)); }
}
