/*
 * Drives the agent's record screens end to end against the stub server: the recharge and
 * registration lists, their detail pages, the weekly report, the player attribution lookup, and
 * sub-agent listing, editing, adding and data. Shared helpers find views by their shown text, tap
 * list rows allowing for the pull-to-refresh header, and read the last request body the stub
 * recorded for each route, so a test can check both what the app sent and what it showed. Expected
 * figures are recomputed from StubServer.state(): orders, players and agents are filtered by time
 * in epoch seconds and by the owning agent's username. A test fills the time range, the filters or
 * a form first, then calls settle() so the request and its response finish before anything is
 * asserted.
 */
package com.raldeto.cps;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldeto.cps.bean.RechargeInfo;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.*;
import com.raldeto.cps.widget.FullListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recharge and registration records, weekly report, attribution, sub-agents and their data. */
public class RecordJobsTest extends AppTestCase {

    // ---- helpers ----
    static View find(View v, String text) {
        // A hidden view is skipped with its whole subtree, so text that sits only in hidden views
        // is never found.
        if (!v.isShown()) return null;
        // The match is an exact comparison with the TextView's text; a partial match does not
        // count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the shown text (or the nearest clickable parent of it). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
        // Settling after the click lets any request the tap started, and its response, finish
        // before the caller asserts.
        settle();
    }

    static View root(Activity a) { return a.getWindow().getDecorView(); }

    static View popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); }

    static RealMainActivity home(String name) {
        // The stub account password is the same for every agent these tests log in with.
        Activity a = login(name, "abc123");
        // Login starts the main frame only after its request returns, so the test polls until the
        // next activity has been started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, RealMainActivity.class);
    }

    static <T extends Activity> T fromHome(String name, String item, Class<T> cls) {
        RealMainActivity m = home(name);
        tap(root(m), item);
        return next(m, cls);
    }

    /**
     * FullListView wraps a pull-to-refresh widget, and the real ListView sits two levels inside
     * it; its header takes position 0, so data rows start at 1.
     */
    static ListView list(View root) { return ((FullListView) root.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView(); }

    /** Taps row i of a pull-to-refresh list (its header counts as position 0). */
    static void row(ListView lv, int i) {
        // The position is shifted by one to skip the header: row(lv, 0) taps the first data row,
        // at list position 1.
        lv.performItemClick(null, i + 1, 0);
        settle();
    }

    /**
     * This is the body the stub server recorded for the route, parsed as a JSON object, so tests
     * can check the parameters the app sent.
     */
    static JsonObject req(String route) { return JsonParser.parseString(StubServer.state().requests.get(route)).getAsJsonObject(); }

    /**
     * An absent key gives null, which is how the tests check that a filter or a time bound was
     * left out of the request.
     */
    static String val(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : null; }

    static long midnight(int d) {
        Calendar c = Calendar.getInstance();
        // The time of day is cleared before the days are added, so the result is local midnight d
        // days from today in epoch seconds. For example, midnight(-1) is yesterday 00:00 and
        // midnight(1) is tomorrow 00:00.
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, d);
        return c.getTimeInMillis() / 1000;
    }

    static State.Player player(int uid) {
        for (State.Player p : StubServer.state().players) if (p.uid == uid) return p;
        // An unknown uid gives null, so recharged() would throw if an order pointed to a missing
        // player.
        return null;
    }

    /** Recharge total of the given agents' players within [from, to). */
    static String recharged(long from, long to, String... agents) {
        double s = 0;
        for (State.Order o : StubServer.state().orders)
            if (o.time >= from && o.time < to && java.util.Arrays.asList(agents).contains(player(o.uid).agent)) s += o.amount;
        // Locale.US keeps the decimal point as "." whatever the device locale is, so orders of
        // 10.5 and 20 give "30.50".
        return String.format(Locale.US, "%.2f", s);
    }

    static String code(String agent) {
        // Maps an agent username to its channel code, for example agent002 to cps1002 as the
        // detail tests show; an unknown username gives null.
        for (State.Agent a : StubServer.state().agents) if (a.username.equals(agent)) return a.agent;
        return null;
    }

    static String summary(Activity a) { return text(a, R.id.amount_text); }

    /** Picks a custom range (days from today, both inclusive) through the time popup's two date pickers. */
    static void customRange(Activity a, int fromDay, int toDay) {
        click(a, R.id.time_parent);
        // Choosing the custom entry opens one DatePickerDialog for the start day; confirming it
        // opens a second one for the end day, which is why the loop picks fromDay first and then
        // toDay.
        click(popup().findViewById(R.id.custom_text));
        for (int d : new int[]{fromDay, toDay}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, d);
            DatePickerDialog dp = (DatePickerDialog) dialog();
            // Calendar.MONTH is zero-based, the same as DatePickerDialog's month, so it is passed
            // on unchanged.
            dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            click(dp.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        settle();
    }

    // ---- recharge records ----
    @Test
    public void rechargeRecordsFromHomeToDetailAndChannel() {
        RechargeListActivity r = fromHome("agent002", "充值明细", RechargeListActivity.class);
        long today = midnight(0);
        // The list opens on today by default, and the recharge figure covers agent002's own
        // players plus those of its sub-agents agent004 and agent005.
        assertTrue(summary(r), summary(r).startsWith("今日充值: " + recharged(today, Long.MAX_VALUE, "agent002", "agent004", "agent005") + " 总分成: "));
        ListView lv = list(root(r));
        // Position 1 is the first data row, because the header is at 0; it is the same row that
        // row(lv, 0) opens below.
        RechargeInfo.ListBean first = (RechargeInfo.ListBean) lv.getAdapter().getItem(1);
        assertTrue(texts(lv).contains(first.getUsername()));
        row(lv, 0);
        RechargeDetailActivity d = next(r, RechargeDetailActivity.class);
        State.Order o = null;
        // The detail is checked against the stub order whose id matches the tapped row, and
        // against that order's player.
        for (State.Order x : StubServer.state().orders) if (x.id.equals(first.getId())) o = x;
        State.Player p = player(o.uid);
        assertEquals(o.id, text(d, R.id.ddh_text));
        assertEquals(p.username, text(d, R.id.czzh_text));
        assertEquals(String.format(Locale.US, "%.2f", o.amount), text(d, R.id.ffje_text));
        assertEquals(o.server + "-" + o.role, text(d, R.id.qfjs_text));
        assertEquals(p.device == 1 ? "安卓" : "苹果", text(d, R.id.sb_text));
        assertEquals("agent002（cps1002）", text(d, R.id.agent_text));
        click(d, R.id.base_right_btn);
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts a multi-line summary on the clipboard that starts with the order
        // number line.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("订单号：" + o.id + "\n游戏名称："));
        assertEquals("已复制到粘贴板", toast());
        click(d, R.id.img_questionMark);
        assertEquals("代金券支付金额不参与结算", toast());
        click(d, R.id.rl_channel);
        AgentDetailActivity ad = next(d, AgentDetailActivity.class);
        assertEquals("agent002", text(ad, R.id.dlzh_text));
        assertEquals("cps1002", text(ad, R.id.qdh_text));
    }

    /** Every time choice of the three record lists sends its range, and the summary shows the server's figure for it. */
    @Test
    public void timeChoicesSendTheirRanges() {
        RechargeListActivity r = fromHome("agent002", "充值明细", RechargeListActivity.class);
        // now = -1 is a marker meaning "the second of the tap"; no real bound is -1, so the loop
        // can tell it apart from a fixed timestamp.
        long now = -1, today = midnight(0); // now: the second of the tap
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (x + 5) % 7 counts the days since
        // Monday. Wednesday (4) gives 2, so midnight(-2) is this Monday; Sunday (1) gives 6.
        int dow = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7, dom = c.get(Calendar.DAY_OF_MONTH);
        // midnight(1 - dom) is the first of this month; on the 15th it is midnight(-14). Going
        // back one month from it gives the first of last month.
        c.setTimeInMillis(midnight(1 - dom) * 1000);
        c.add(Calendar.MONTH, -1);
        long lastMonth = c.getTimeInMillis() / 1000;
        // Each row holds the popup entry's id, the summary label, the expected startTime and the
        // expected endTime. A null bound must be left out of the request; now must fall between
        // the seconds read just before and just after the tap. The reset entry sends no range but
        // labels the summary with today.
        Object[][] choices = {
                {R.id.today_text, "今日", today, null}, {R.id.yesterday_text, "昨日", midnight(-1), today},
                {R.id.week_text, "本周", midnight(-dow), now}, {R.id.month_text, "本月", midnight(1 - dom), now},
                {R.id.last_month_text, "上月", lastMonth, midnight(1 - dom)}, {R.id.reset_text, "今日", null, null}};
        for (Object[] ch : choices) {
            long before = System.currentTimeMillis() / 1000;
            click(r, R.id.time_parent);
            click(popup().findViewById((Integer) ch[0]));
            long after = System.currentTimeMillis() / 1000;
            settle();
            JsonObject q = req("getRechargeList");
            assertEquals(ch[1] + " start", ch[2] == null ? null : String.valueOf(ch[2]), val(q, "startTime"));
            if (ch[3] == null) assertNull(val(q, "endTime"));
            else if ((Long) ch[3] == now) {
                long end = Long.parseLong(val(q, "endTime"));
                assertTrue(ch[1] + " end " + end, end >= before && end <= after);
            } else assertEquals(ch[1] + " end", String.valueOf(ch[3]), val(q, "endTime"));
            // The sent endTime is inclusive, so one second is added for the half-open recharged().
            // With no start bound, the expected figure is taken from today's midnight.
            long from = ch[2] == null ? today : (Long) ch[2], to = ch[3] == null ? Long.MAX_VALUE : Long.parseLong(val(q, "endTime")) + 1;
            assertTrue(summary(r), summary(r).startsWith(ch[1] + "充值: " + recharged(from, to, "agent002", "agent004", "agent005") + " "));
        }
        customRange(r, -10, -1);
        JsonObject q = req("getRechargeList");
        // A custom range sends the start day's midnight and the midnight after the end day, so
        // -10..-1 ends at today's midnight, and the summary shows the range as two dates in
        // parentheses.
        assertEquals(String.valueOf(midnight(-10)), val(q, "startTime"));
        assertEquals(String.valueOf(today), val(q, "endTime"));
        assertTrue(summary(r), summary(r).matches("\\(\\d+/\\d+/\\d+-\\d+/\\d+/\\d+\\)充值: " + recharged(midnight(-10), today + 1, "agent002", "agent004", "agent005") + " .*"));
        assertEquals("自定义时间", text(r, R.id.time_hint_text));

        // the registration list carries its own copy of the popup (the sub-agent data list's: subAgentDataAndDetail)
        RegisterListActivity g = fromHome("agent002", "注册明细", RegisterListActivity.class);
        click(g, R.id.time_parent);
        click(popup().findViewById(R.id.yesterday_text));
        settle();
        q = req("getRegisterList");
        assertEquals(String.valueOf(midnight(-1)), val(q, "startTime"));
        assertEquals(String.valueOf(today), val(q, "endTime"));
        customRange(g, -7, -2);
        q = req("getRegisterList");
        assertEquals(String.valueOf(midnight(-7)), val(q, "startTime"));
        // Here -7..-2 ends at midnight(-1), the day after the last chosen day, the same rule as on
        // the recharge list.
        assertEquals(String.valueOf(midnight(-1)), val(q, "endTime"));
    }

    /** Picks a channel in the BottomFullDialog (its first row is the caller itself, "当前默认"). */
    static void pickAgent(String username) {
        Dialog dlg = dialog();
        waitFor(() -> find(dlg.getWindow().getDecorView(), username) != null);
        // The dialog list has a header at position 0, so the scan starts at 1 and stops before the
        // footers; row() adds one again, which is why it is given i - 1.
        ListView lv = ((FullListView) dlg.findViewById(R.id.recyclerView)).getPullListView().getRefreshableView();
        for (int i = 1; i < lv.getCount() - lv.getFooterViewsCount(); i++)
            if (((com.raldeto.cps.bean.ChildInfo.ListBean) lv.getItemAtPosition(i)).getUsername().equals(username)) { row(lv, i - 1); return; }
        // Reached only when no loaded row has that username.
        fail("no " + username);
    }

    @Test
    public void rechargeFiltersAndSummaryRules() {
        RechargeListActivity r = fromHome("agent002", "充值明细", RechargeListActivity.class);
        customRange(r, -30, 0);
        // For the caller's own channel the summary lacks the 下级抽成 part; picking a sub-agent below
        // adds it.
        assertFalse(summary(r), summary(r).contains("下级抽成"));   // own channel: 充值 and 总分成 only
        click(r, R.id.agent_parent);
        pickAgent("agent004");
        // Picking a sub-agent sends its channel code, not its username, while the label shows the
        // username.
        assertEquals("cps1004", val(req("getRechargeList"), "agent"));
        assertEquals("agent004", text(r, R.id.agent_hint_text));
        double cut = 0;
        ListView lv = list(root(r));
        // The 下级抽成 figure must equal the sum of parentCommissionedAmount over the loaded rows,
        // formatted with two decimals.
        for (int i = 1; i < lv.getCount() - lv.getFooterViewsCount(); i++) cut += Double.parseDouble(((RechargeInfo.ListBean) lv.getItemAtPosition(i)).getParentCommissionedAmount());
        assertTrue(cut > 0);
        // The range end is midnight(1) and inclusive, so one second is added for the half-open
        // total.
        assertTrue(summary(r), summary(r).matches("\\(.*\\)充值: " + recharged(midnight(-30), midnight(1) + 1, "agent004")
                + " 总分成: [0-9.]+ 下级抽成: " + String.format(Locale.US, "%.2f", cut)));
        assertTrue(texts(lv).toString(), texts(lv).stream().anyMatch(t -> t.matches("分成:[0-9.]+ 抽成:[0-9.]+")));
        // The first record's gameType is overwritten directly and its row is rebuilt, to check
        // that an empty game type renders as empty text.
        org.robolectric.util.ReflectionHelpers.setField(lv.getItemAtPosition(1), "gameType", ""); // a record without a game type
        assertEquals("", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.game_type)).getText().toString());

        // Each row holds the filter's opener, the popup text to tap, the request key and the value
        // expected for it; null means the key is left out, as the 默认 and 全部 rows show.
        Object[][] filters = {{R.id.game_type_parent, "BT版", "gameType", "1"}, {R.id.device_parent, "苹果", "deviceType", "2"},
                {R.id.pay_type_parent, "微信", "payType", "2"}, {R.id.pay_type_parent, "默认", "payType", null},
                {R.id.game_type_parent, "全部", "gameType", null}, {R.id.device_parent, "全部", "deviceType", null}};
        for (Object[] f : filters) {
            click(r, (Integer) f[0]);
            tap(popup(), (String) f[1]);
            assertEquals((String) f[1], f[3], val(req("getRechargeList"), (String) f[2]));
        }
        click(r, R.id.game_type_parent);
        tap(popup(), "BT版");
        click(r, R.id.agent_parent);
        pickAgent("agent004"); // picking a sub-agent clears the type filter, and the label and popup say so
        // After picking a sub-agent, the type label falls back to its plain hint and gameType is
        // no longer sent.
        assertEquals("类型 null", text(r, R.id.game_type_hint_text) + " " + val(req("getRechargeList"), "gameType"));
        click(r, R.id.game_type_parent);
        assertEquals(r.getResources().getColor(R.color.main_orange_color), ((TextView) popup().findViewById(R.id.all_game_type_text)).getCurrentTextColor());
        tap(popup(), "全部");
        // a keyword search with no time range sums all time: "总"
        click(r, R.id.time_parent);
        // Resetting the time sends no range, so a keyword search then totals the player's orders
        // over all time and the label starts with 总.
        click(popup().findViewById(R.id.reset_text));
        type(r, R.id.search_edit, "player07");
        click(r, R.id.search_parent);
        settle();
        assertEquals("player07", val(req("getRechargeList"), "keywords"));
        double all = 0;
        for (State.Order o : StubServer.state().orders) if (player(o.uid).username.equals("player07")) all += o.amount;
        assertTrue(summary(r), summary(r).startsWith(String.format(Locale.US, "总充值: %.2f ", all)));

        // a level-3 agent that may not see commissions sees the recharge figure alone, and rows without 分成
        RechargeListActivity r3 = fromHome("agent005", "充值明细", RechargeListActivity.class);
        customRange(r3, -30, 0);
        assertTrue(summary(r3), summary(r3).matches("\\(.*\\)充值: " + recharged(midnight(-30), midnight(1) + 1, "agent005")));
        assertTrue(texts(list(root(r3))).contains("player09"));
        assertFalse(texts(list(root(r3))).toString().contains("分成"));
    }

    /** A level-1 agent pages through its whole tree; looking at a sub-agent it sees no 下级抽成 (a level-2 view only). */
    @Test
    public void rechargePagingAndLevelOneSummary() {
        RechargeListActivity r = fromHome("agent001", "充值明细", RechargeListActivity.class);
        customRange(r, -60, 0);
        ListView lv = list(root(r));
        int all = StubServer.state().orders.size();
        assertTrue(all > 20);
        // The first load holds 20 rows, although the stub has more orders than that in range.
        assertEquals(20, lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        // The pull-up handler is called directly to load the next page, which asks for page 2 and
        // appends the rest of the orders to the list.
        r.onPullUpToRefresh(null);
        settle();
        assertEquals(2, req("getRechargeList").getAsJsonObject("pagination").get("page").getAsInt());
        assertEquals(all, lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        click(r, R.id.agent_parent);
        pickAgent("agent004");
        // Looking at agent004 from level 1, the summary ends after 总分成 and has no 下级抽成 part.
        assertTrue(summary(r), summary(r).matches("\\(.*\\)充值: " + recharged(midnight(-60), midnight(1) + 1, "agent004") + " 总分成: [0-9.]+"));
    }

    // ---- registration records ----
    @Test
    public void registerRecordsFromHomeToDetail() {
        RegisterListActivity g = fromHome("agent002", "注册明细", RegisterListActivity.class);
        int n = 0;
        for (State.Player p : StubServer.state().players)
            if (p.regTime >= midnight(0) && java.util.Arrays.asList("agent002", "agent004", "agent005").contains(p.agent)) n++;
        assertEquals("今日注册数: " + n, summary(g));
        ListView lv = list(root(g));
        com.raldeto.cps.bean.RegisterInfo.ListBean item = (com.raldeto.cps.bean.RegisterInfo.ListBean) lv.getItemAtPosition(1);
        // The registration row's id is the player's uid, which is how the detail is matched
        // against the stub player.
        State.Player p = player(Integer.parseInt(item.getId()));
        row(lv, 0);
        RegisterDetailActivity d = next(g, RegisterDetailActivity.class);
        assertEquals(p.username, text(d, R.id.zczh_text));
        // An empty mobile shows the "not bound" placeholder, and the login count is the recorded
        // logins plus one.
        assertEquals(p.mobile.isEmpty() ? "暂未绑定" : p.mobile, text(d, R.id.sjh_text));
        assertEquals(String.valueOf(p.loginTimes.size() + 1), text(d, R.id.dlcs_text));
        assertEquals(p.device == 1 ? "安卓" : "苹果", text(d, R.id.sb_text));
        assertEquals(p.agent + "（" + code(p.agent) + "）", text(d, R.id.agent_text));
        assertEquals(p.username, text(d, R.id.base_title));

        click(g, R.id.game_type_parent);
        tap(popup(), "BT版");
        click(g, R.id.agent_parent);
        pickAgent("agent004"); // picking a sub-agent clears the type filter, and the label says so
        assertEquals("类型 null", text(g, R.id.game_type_hint_text) + " " + val(req("getRegisterList"), "gameType"));
    }

    // ---- weekly report ----
    static String day(long secs, String fmt) { return new java.text.SimpleDateFormat(fmt, Locale.US).format(new java.util.Date(secs * 1000)); }

    @Test
    public void weeklyReportLastCompleteWeeksAndAgent() {
        BusinessWeeklyActivity w = fromHome("agent002", "经营周报", BusinessWeeklyActivity.class);
        int dow = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // mon is the Monday of the last complete week, next is this Monday and prev is the Monday
        // before mon. On a Wednesday (dow 2): mon = midnight(-9), next = midnight(-2), prev =
        // midnight(-16).
        long mon = midnight(-dow - 7), next = midnight(-dow), prev = midnight(-dow - 14);
        // The week label and the request both end on Sunday, one day (86400 s) before next, so
        // both ends are inclusive days.
        assertEquals(day(mon, "yyyy.MM.dd") + "-" + day(next - 86400, "yyyy.MM.dd"), text(w, R.id.tv_week));
        JsonObject q = req("getWeekData");
        assertEquals(day(mon, "yyyy-MM-dd"), val(q, "start_date"));
        assertEquals(day(next - 86400, "yyyy-MM-dd"), val(q, "end_date"));
        String[] tree = {"agent002", "agent004", "agent005"};
        double cur = Double.parseDouble(recharged(mon, next, tree)), before = Double.parseDouble(recharged(prev, mon, tree));
        assertEquals(recharged(mon, next, tree), text(w, R.id.tv_totalTransaction));
        // the change: "-" when none, else its size with an arrow for its sign
        String up = before == 0 || cur == before ? "-"
                : new java.math.BigDecimal(String.valueOf(Math.round(Math.abs(cur - before) / before * 10000) / 100.0)).stripTrailingZeros().toPlainString() + "%";
        assertEquals(up, text(w, R.id.tv_totalTransactionUp));
        android.widget.ImageView arrow = w.findViewById(R.id.img_totalTransactionUp);
        // The arrow is checked only when there is a change: the rise icon when the week grew, the
        // decline icon when it shrank.
        if (!up.equals("-")) assertEquals(cur > before ? R.mipmap.ic_rise_white : R.mipmap.ic_decline_white, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        for (int id : new int[]{R.id.tv_registrationAmountUp, R.id.tv_activeNumberUp, R.id.tv_payNumberUp, R.id.tv_unitPriceUp})
            assertTrue(text(w, id), text(w, id).matches("-|[0-9.]+%"));
        assertTrue(text(w, R.id.tv_unitPrice).matches("\\d+\\.\\d\\d"));

        click(w, R.id.ll_week);
        // The week popup lists four texts, and tv_02 is the week before the default one.
        assertEquals(day(prev, "yyyy.MM.dd") + "-" + day(mon - 86400, "yyyy.MM.dd"), ((TextView) popup().findViewById(R.id.tv_02)).getText().toString());
        assertEquals(4, texts(popup()).size());
        click(popup().findViewById(R.id.tv_02));
        settle();
        assertEquals(day(prev, "yyyy-MM-dd"), val(req("getWeekData"), "start_date"));
        assertEquals(recharged(prev, mon, tree), text(w, R.id.tv_totalTransaction));
        click(w, R.id.tv_proxy);
        pickAgent("agent004");
        settle();
        q = req("getWeekData");
        assertEquals("cps1004", val(q, "agent"));
        // Picking a sub-agent keeps the chosen week and only adds that agent's code to the
        // request.
        assertEquals(day(prev, "yyyy-MM-dd"), val(q, "start_date"));   // the chosen week stays
        assertEquals("agent004", text(w, R.id.tv_proxy));
        assertEquals(recharged(prev, mon, "agent004"), text(w, R.id.tv_totalTransaction));
    }

    // ---- attribution ----
    @Test
    public void attributionQuery() {
        RealMainActivity m = home("agent002");
        tap(root(m), "归属查询");
        Dialog d = dialog();
        click(d.findViewById(R.id.ok_btn));
        assertEquals("玩家用户名不能为空", toast());
        // An empty name only shows a toast, and the dialog stays open.
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.content_text)).setText("player10");   // a player of another channel
        click(d.findViewById(R.id.ok_btn));
        settle();
        assertEquals("未搜索到", toast());
        assertEquals("player10", val(req("getMemberInfo"), "kwd"));
        tap(root(m), "归属查询");
        ((TextView) dialog().findViewById(R.id.content_text)).setText(" player07 ");
        click(dialog().findViewById(R.id.ok_btn));
        settle();
        RegisterDetailActivity rd = next(m, RegisterDetailActivity.class);
        assertEquals("player07", text(rd, R.id.zczh_text));
        assertEquals("agent004（cps1004）", text(rd, R.id.agent_text));

        android.content.Intent i = new android.content.Intent().putExtra("accountNumber", "player07");
        // Started directly with accountNumber, the attribution screen shows the channel, phone,
        // last game and the recharge total of that player's orders.
        AttributionQueryActivity aq = start(AttributionQueryActivity.class, i);
        assertEquals("agent004", text(aq, R.id.tv_channel));
        assertEquals("13900000007", text(aq, R.id.tv_phone));
        assertEquals("龙城霸业", text(aq, R.id.tv_lastLoginType));
        double all = 0;
        for (State.Order o : StubServer.state().orders) if (o.uid == 5007) all += o.amount;
        assertEquals(String.format(Locale.US, "%.2f", all), text(aq, R.id.tv_totalRechargeAmount));
    }

    // ---- sub-agents ----
    @Test
    public void subAgentsSearchDetailLockAndEdit() {
        ChildAgentListActivity c = fromHome("agent002", "渠道管理", ChildAgentListActivity.class);
        assertTrue(texts(root(c)).containsAll(java.util.Arrays.asList("agent004", "agent005")));
        type(c, R.id.search_edit, "赵");
        settle();
        assertEquals("赵", val(req("getChilds"), "keywords"));
        // The keyword goes to getChilds and agent005 drops out of the results, so row 0 below is
        // agent004.
        assertFalse(texts(root(c)).contains("agent005"));
        row(list(root(c)), 0);
        AgentDetailActivity d = next(c, AgentDetailActivity.class);
        assertEquals("赵四", text(d, R.id.contact_text));
        assertEquals("3(agent002)", text(d, R.id.agent_level_text));
        assertEquals("BT游戏抽成比例", text(d, R.id.bt_hint_text));
        assertEquals("30%", text(d, R.id.bt_percent_text));
        assertEquals(View.GONE, d.findViewById(R.id.lock_img).getVisibility());
        // Index 3 of the stub agents is agent004, and this same object is checked after the lock
        // and edit requests.
        State.Agent a4 = StubServer.state().agents.get(3);
        assertEquals("agent004", a4.username);

        click(d, R.id.base_right_img);
        assertEquals("锁定", ((TextView) popup().findViewById(R.id.lock_text)).getText().toString());
        click(popup().findViewById(R.id.lock_text));
        settle();
        // Locking updates the stub agent and shows the lock icon, and the menu entry then offers
        // unlocking instead.
        assertEquals(1, a4.isLock);
        assertEquals(View.VISIBLE, d.findViewById(R.id.lock_img).getVisibility());
        click(d, R.id.base_right_img);
        assertEquals("解锁", ((TextView) popup().findViewById(R.id.lock_text)).getText().toString());

        click(popup().findViewById(R.id.edit_text));
        AgentEditActivity e = next(d, AgentEditActivity.class);
        assertEquals("30", text(e, R.id.bt_percent_edit));
        // A receiver of only a space counts as empty.
        type(e, R.id.pay_receiver_edit, " ");
        click(e, R.id.ensure_btn);
        assertEquals("收款人不能为空", toast());
        type(e, R.id.pay_receiver_edit, "赵小四");
        type(e, R.id.bt_percent_edit, "25");
        click(e, R.id.ensure_btn);
        settle();
        assertEquals("信息修改成功", toast());
        assertTrue(e.isFinishing());
        assertEquals("赵小四", a4.realName);
        // The 25 typed as a percent is sent and stored as the fraction 0.25.
        assertEquals(0.25, a4.rates.get("btParentCommissionPercent"), 1e-9);
        assertEquals("0.25", val(req("modifyChild"), "btParentCommissionPercent"));
        // Finishing the edit reloads the list, which then shows the new name.
        assertTrue(texts(root(c)).toString(), texts(root(c)).contains("赵小四"));   // the list reloaded
    }

    @Test
    public void addSubAgentChecksAndAccountType() {
        ChildAgentListActivity c = fromHome("agent002", "渠道管理", ChildAgentListActivity.class);
        click(c, R.id.base_right_btn);
        AgentAddActivity a = next(c, AgentAddActivity.class);
        // Each step types one more field and then expects the next check's toast, so the checks
        // run in field order; the first step types nothing. Every value is valid for its own field
        // except the short or malformed ones, which are corrected by the next step.
        Object[][] steps = {{0, null, "用户名不能为空"}, {R.id.username_edit, "abc12", "用户名长度限制为6-18位"},
                {R.id.username_edit, "agent007", "密码不能为空"}, {R.id.pwd_edit, "12345", "密码长度限制为6-18位"},
                {R.id.pwd_edit, "abc123", "手机号不能为空"}, {R.id.mobile_edit, "1380000", "手机号格式有误，请重新输入"},
                {R.id.mobile_edit, "13800000077", "QQ号码不能为空"}, {R.id.qq_edit, "10007", "收款人不能为空"},
                {R.id.pay_receiver_edit, "周七", "账户类型不能为空"}};
        for (Object[] st : steps) {
            if (st[1] != null) type(a, (Integer) st[0], (String) st[1]);
            click(a, R.id.ensure_btn);
            assertEquals(st[2], toast());
        }
        // No addChild request is sent while any check fails.
        assertNull(StubServer.state().requests.get("addChild"));
        click(a, R.id.select_account_type_parent);
        ((com.contrarywind.view.WheelView) root(a).findViewById(R.id.picker_view)).setCurrentItem(1);
        click(root(a).findViewById(R.id.ensure_text));
        assertEquals("银行卡", text(a, R.id.account_type_text));
        click(a, R.id.ensure_btn);
        assertEquals("账户号码不能为空", toast());
        type(a, R.id.account_number_edit, "6222000077778888");
        type(a, R.id.bt_percent_edit, "20");
        // Tapping this image switches allowView to 1 for the new agent.
        click(a, R.id.img_canSeeShare);
        click(a, R.id.ensure_btn);
        settle();
        assertEquals("新增子代理成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        State.Agent n = StubServer.state().agents.get(StubServer.state().agents.size() - 1);
        assertEquals("agent007", n.username);
        assertEquals(3, n.level);
        assertEquals("2", n.accountTypeId);
        assertEquals(1, n.allowView);
        assertEquals(0.2, n.rates.get("btParentCommissionPercent"), 1e-9);
        // A rate that was never filled in is sent as "0", while the typed 20 becomes 0.2.
        assertEquals("0", val(req("addChild"), "discountParentCommissionPercent"));
        assertTrue(texts(root(c)).toString(), texts(root(c)).contains("agent007"));

        // the picker screen hands back the chosen agent
        AgentListActivity pick = start(AgentListActivity.class);
        ListView lv = list(root(pick));
        assertEquals("当前默认", ((com.raldeto.cps.bean.ChildInfo.ListBean) lv.getItemAtPosition(1)).getRealName());
        // Position 1 is the caller's own "当前默认" row, so row(lv, 1) picks position 2, the first
        // sub-agent, and returns it as the result extra.
        row(lv, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("cps1004", ((com.raldeto.cps.bean.ChildInfo.ListBean) shadowOf(pick).getResultIntent().getSerializableExtra("info")).getAgent());
    }

    // ---- sub-agent data ----
    @Test
    public void subAgentDataAndDetail() {
        ChildAgentListActivity c = fromHome("agent002", "渠道管理", ChildAgentListActivity.class);
        row(list(root(c)), 0);
        AgentDetailActivity d = next(c, AgentDetailActivity.class);
        click(d, R.id.base_right_img);
        // The data entry of the detail menu opens that sub-agent's game data with no time range
        // sent, and the summary covers yesterday.
        click(popup().findViewById(R.id.data_text));
        AgentDataListActivity g = next(d, AgentDataListActivity.class);
        JsonObject q = req("getUserGameData");
        assertEquals("cps1004", val(q, "agent"));
        assertNull(val(q, "startTime"));
        assertEquals("昨日累计新增: 0 累计活跃：1 累计流水：" + recharged(midnight(-1), midnight(0), "agent004"), summary(g));
        ListView lv = list(root(g));
        assertTrue(texts(lv).contains("三国战纪H5"));
        row(lv, 0);
        AgentDataDetailActivity dd = next(g, AgentDataDetailActivity.class);
        assertEquals("三国战纪H5", text(dd, R.id.yxmc_text));
        assertEquals("1", text(dd, R.id.ffrs_text));
        assertEquals("30.00", text(dd, R.id.czls_text));

        Object[][] filters = {{R.id.game_type_parent, "H5版", "gameType", "3"}, {R.id.device_parent, "苹果", "deviceType", "2"}};
        for (Object[] f : filters) {
            click(g, (Integer) f[0]);
            tap(popup(), (String) f[1]);
            // Each filter's value is checked in the same way as on the recharge list: gameType "3"
            // for the H5 version, deviceType "2" for iOS.
            assertEquals((String) f[1], f[3], val(req("getUserGameData"), (String) f[2]));
        }
        type(g, R.id.search_edit, "龙城");
        click(g, R.id.search_parent);
        settle();
        assertEquals("龙城", val(req("getUserGameData"), "keywords"));
        customRange(g, -30, 0);
        assertEquals(String.valueOf(midnight(-30)), val(req("getUserGameData"), "startTime"));
        assertEquals(String.valueOf(midnight(1)), val(req("getUserGameData"), "endTime")); // the end day counts
    }
}
