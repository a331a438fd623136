/*
 * Checks the main frame, the home dashboards, the server-pushed alert and the privilege web page
 * under Robolectric against StubServer. Many views are found by searching every open window
 * through WindowManagerGlobal, so text in dialogs and popups is reached without a handle to them.
 * Started activities are drained as intents with started() and only sometimes started by hand.
 * Tests edit StubServer.state() as they go, and dashboardByLevel calls StubServer.reset() so its
 * second login starts from seeded data.
 */
package com.raldeto.cps;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.raldeto.cps.ui.main.activity.MainActivity;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.main.fragment.ExtensionFragment;
import com.raldeto.cps.ui.main.fragment.HomeFragment;
import com.raldeto.cps.ui.main.fragment.HomeFragment01;
import com.raldeto.cps.ui.main.fragment.HomeFragment201;
import com.raldeto.cps.ui.main.fragment.MineFragment;
import com.raldeto.cps.ui.main.fragment.PersonalCenterFragment;
import com.raldeto.cps.ui.manager.activity.MyInfoActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main frame, the home dashboards, the server alert, the privilege page and the older dashboards. */
public class HomeJobsTest extends AppTestCase {

    // ---- helpers shared with PushAndUpdateJobsTest ----

    /** Logs in from the launcher and opens the main frame it starts. */
    static RealMainActivity main(String user) {
        // Unlike home() in GameJobsTest, this waits until the login screen has asked for its next
        // activity before taking it. It then settles so the first fragment's loads are done.
        LoginActivity a = login(user, "abc123");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        RealMainActivity m = next(a, RealMainActivity.class);
        settle();
        return m;
    }

    /** Every window's root view (activities, dialogs, popups), oldest first. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        // Reads WindowManagerGlobal's private mViews list by reflection, which depends on that
        // field name in the Android build Robolectric runs. The list is copied, so windows opened
        // or closed during a walk do not change it.
        Object g = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        return new ArrayList<>((List<View>) ReflectionHelpers.getField(g, "mViews"));
    }

    /** The shown view with this text in the newest window that has one. */
    static View byText(String s) {
        List<View> w = windows();
        // Windows are walked from the newest end, so a dialog or popup on top wins over a screen
        // behind it with the same text.
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = byText(w.get(i), s);
            if (v != null) return v;
        }
        return null;
    }

    static View byText(View v, String s) {
        // Unlike withText in GameJobsTest, a hidden view is skipped with its whole subtree, so
        // text on a hidden tab or closed dialog is not returned.
        if (!v.isShown()) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), s);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps the list row showing the text. */
    static void clickRow(String s) {
        View v = byText(s);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        // getPositionForView maps the row back to its adapter position, and the adapter's real id
        // is passed. tapRow, by contrast, passes the position as the id.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at (x, y) in the view. */
    static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap. Coordinates are in the view's
        // own space, so (width - 1, half height) lands on a chart's right edge.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(android.app.Activity a) {
        // A back press is sent as a key down then a key up, and idling the main looper runs what
        // the press posts, such as the exit toast.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities asked for since the last call, oldest first. */
    static List<Intent> started() {
        List<Intent> l = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue. Putting each one at the front reverses the order the shadow hands them out.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) l.add(0, i); // the system's prompt
        return l;
    }

    static String cls(Intent i) {
        // An intent with no component is named by its action, as in the browser VIEW case.
        // Otherwise the greedy regex strips everything up to the last dot, so
        // .ui.main.activity.RealMainActivity gives RealMainActivity.
        return i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String body(String route) {
        // Raw body of the last request on the route, matched in tests by substring. It is null
        // when the route was never called.
        return StubServer.state().requests.get(route);
    }

    static State.Agent agent(String name) {
        for (State.Agent a : StubServer.state().agents) if (a.username.equals(name)) return a;
        throw new AssertionError(name);
    }

    static String m2(double v) {
        // Formats money as the dashboard shows it, always with two decimals and a dot whatever the
        // default locale: 1234.5 gives "1234.50".
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String markerText(LineChart chart) {
        // The chart's private marker view is read by reflection, and its key and value texts are
        // joined with a space, such as the date then 充值：156.00.
        View marker = ReflectionHelpers.getField(chart, "marker");
        return ((TextView) marker.findViewById(R.id.tv_key)).getText() + " " + ((TextView) marker.findViewById(R.id.tv_value)).getText();
    }

    // ---- main frame ----

    @Test
    public void mainFrameSwitchesTabsAndDoubleBackExits() {
        RealMainActivity m = main("agent002");
        List<android.support.v4.app.Fragment> f = m.getSupportFragmentManager().getFragments();
        // shown() requires both the class and visibility, so a tab counts as left whether its
        // fragment is hidden or removed.
        assertEquals(1, f.size());
        assertTrue(f.get(0) instanceof HomeFragment201 && f.get(0).isVisible());
        click(m, R.id.rl_extension);
        assertTrue(shown(m, ExtensionFragment.class) && !shown(m, HomeFragment201.class));
        waitFor(() -> texts(m.getWindow().getDecorView()).containsAll(Arrays.asList("APP推广", "游戏推广")));
        click(m, R.id.rl_mine);
        assertTrue(shown(m, PersonalCenterFragment.class) && !shown(m, ExtensionFragment.class));
        waitFor(() -> texts(m.getWindow().getDecorView()).contains("当前渠道号：cps1002"));
        click(m, R.id.rl_home);
        assertTrue(shown(m, HomeFragment201.class) && !shown(m, PersonalCenterFragment.class));

        back(m);
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
        // The second back press is expected to call System.exit(0). A SecurityManager that allows
        // every permission but turns exit into a SecurityException lets the test catch that call
        // instead of the JVM stopping.
        SecurityManager old = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission p) { }
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
        } catch (UnsupportedOperationException e) {
            return; // a JVM that allows no security manager: the second press cannot be watched here
        }
        try {
            back(m);
            throw new AssertionError("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the old manager and clearing RealMainActivity's static isExit flag keeps
            // the double-press state from reaching later tests in the same JVM.
            System.setSecurityManager(old);
            ReflectionHelpers.setStaticField(RealMainActivity.class, "isExit", false);
        }
    }

    static boolean shown(RealMainActivity m, Class<?> c) {
        for (android.support.v4.app.Fragment f : m.getSupportFragmentManager().getFragments())
            if (c.isInstance(f) && f.isVisible()) return true;
        return false;
    }

    // ---- home dashboards ----

    @Test
    public void level2DashboardShowsServerFiguresAndRefreshes() {
        RealMainActivity m = main("agent002");
        State.Agent me = agent("agent002");
        // The three balances come straight from the agent's state fields. Today's flow of 156.00
        // comes from the seeded orders.
        assertEquals(m2(me.settlement), text(m, R.id.tv_stay_closeAccount));
        assertEquals(m2(me.extract), text(m, R.id.tv_withdraw_deposit));
        assertEquals(m2(me.money), text(m, R.id.tv_usable_milubi));
        assertEquals("156.00", text(m, R.id.tv_flowToday));
        assertTrue(m.findViewById(R.id.ll_assetManagement).isShown());
        assertTrue(m.findViewById(R.id.img_agencyLevel).isShown());
        assertTrue(m.findViewById(R.id.v_message).isShown()); // agent002 has unread notices
        assertEquals("关于结算时间调整的公告", text(m, R.id.tv_announcementTitle));
        click(m, R.id.ll_announcement);
        Intent notice = started().get(0);
        assertEquals("NoticeDetailActivity", cls(notice));
        assertEquals("401", notice.getStringExtra("id"));
        click(m, R.id.tv_questionMark);
        assertEquals("包含金币流水和代金券抵扣金额", toast());

        // a player's recharge today and a settled amount reach the screen on pull to refresh
        State.Order o = new State.Order();
        // The time is in epoch seconds, so the order falls on today, and its amount of 44 lifts
        // today's flow from 156.00 to 200.00 once refreshed.
        o.id = "3999"; o.uid = 5001; o.amount = 44; o.time = System.currentTimeMillis() / 1000;
        StubServer.state().orders.add(o);
        me.settlement = 1234.5;
        android.support.v4.widget.SwipeRefreshLayout swipe = m.findViewById(R.id.swipeRefreshLayout);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertFalse(m.findViewById(R.id.tv_flowToday).isShown());
        waitFor(() -> m.findViewById(R.id.tv_flowToday).isShown());
        assertEquals("200.00", text(m, R.id.tv_flowToday));
        assertEquals("1234.50", text(m, R.id.tv_stay_closeAccount));
    }

    @Test
    public void dashboardChartFollowsSeriesDaysAndGameSearch() {
        RealMainActivity m = main("agent002");
        LineChart chart = m.findViewById(R.id.chart);
        // A 7-day series has x from 0 to 6, so getXChartMax is 6. After 15天 it is 14.
        assertEquals(6f, chart.getXChartMax(), 0);
        // The last pixel column at half height selects the rightmost point, today, whose marker
        // shows the date as MM-dd.
        tap(chart, chart.getWidth() - 1, chart.getHeight() / 2f); // today's point
        String today = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertEquals(today + " 充值：156.00", markerText(chart));

        click(m, R.id.tv_chartDays);
        click(byText("15天"));
        waitFor(() -> chart.getXChartMax() == 14f);
        assertEquals("15天", text(m, R.id.tv_chartDays));
        // rl_register switches the series to registrations, sent as type 2. The day count goes out
        // as the string "15".
        click(m, R.id.rl_register);
        waitFor(() -> body("getAnalysisDataList").contains("\"type\":2"));
        settle();
        tap(chart, chart.getWidth() - 1, chart.getHeight() / 2f);
        assertEquals(today + " 注册：1", markerText(chart));
        assertTrue(body("getAnalysisDataList").contains("\"days\":\"15\""));

        // Search asks getGameList with the keyword. Picking a result fills the box and reloads the
        // chart for gameid "101". img_clean empties both and sends gameid as an empty string
        // rather than leaving the key out.
        type(m, R.id.et_searchGane, "龙城");
        click(m, R.id.img_searchGame);
        waitFor(() -> byText("龙城霸业") != null);
        assertTrue(body("getGameList").contains("\"keywords\":\"龙城\""));
        click(byText("龙城霸业"));
        waitFor(() -> body("getAnalysisDataList").contains("\"gameid\":\"101\""));
        assertEquals("龙城霸业", text(m, R.id.et_searchGane));
        click(m, R.id.img_clean);
        waitFor(() -> body("getAnalysisDataList").contains("\"gameid\":\"\""));
        assertEquals("", text(m, R.id.et_searchGane));
    }

    @Test
    public void dashboardGameTypeAndSubAgentSwitch() {
        RealMainActivity m = main("agent002");
        click(m, R.id.tv_managementAnalysis);
        // BT is sent to getGameData as gameType 1, and today's flow drops from 156.00 to 106.00,
        // the part from BT games.
        click(byText("BT"));
        waitFor(() -> body("getGameData").contains("\"gameType\":1"));
        settle();
        assertEquals("BT", text(m, R.id.tv_managementAnalysis));
        assertEquals("106.00", text(m, R.id.tv_flowToday)); // BT games only

        click(m, R.id.tv_agency);
        waitFor(() -> byText("agent004") != null);
        assertNotNull(byText("当前默认"));
        // Choosing agent004 sends a body holding only its agent code, cps1004, so the game-type
        // filter is dropped and the label returns to 全部.
        clickRow("agent004");
        waitFor(() -> body("getGameData").equals("{\"agent\":\"cps1004\"}"));
        settle();
        assertEquals("agent004", text(m, R.id.tv_agency));
        assertEquals("全部", text(m, R.id.tv_managementAnalysis)); // the switch clears the game type
        assertEquals("0.00", text(m, R.id.tv_flowToday));
        assertEquals("30.00", text(m, R.id.tv_flowYesterday));
        assertTrue(body("getAnalysisDataList").contains("\"agent\":\"cps1004\""));
    }

    @Test
    public void dashboardByLevel() {
        // agent001 gets HomeFragment01 with 渠道管理 but no withdraw figures or level badge. agent005
        // below gets the same fragment with 归属查询 instead.
        RealMainActivity m = main("agent001");
        assertTrue(shown(m, HomeFragment01.class));
        List<String> t = texts(m.findViewById(R.id.fl));
        assertTrue(t.contains("渠道管理"));
        assertFalse(t.contains("自主提现") || t.contains("待结算(元)"));
        assertFalse(m.findViewById(R.id.img_agencyLevel).isShown());
        assertTrue(m.findViewById(R.id.v_message).isShown());
        assertEquals("162.00", text(m, R.id.tv_flowToday));
        click(m, R.id.tv_agency);
        waitFor(() -> byText("agent002") != null && byText("当前默认") != null);

        // reset restores the seeded server state, so nothing done as agent001 carries into
        // agent005's login.
        StubServer.reset();
        m = main("agent005");
        assertTrue(shown(m, HomeFragment01.class));
        t = texts(m.findViewById(R.id.fl));
        assertFalse(t.contains("渠道管理"));
        assertTrue(t.contains("归属查询"));
        assertFalse(m.findViewById(R.id.v_message).isShown()); // no unread notice
        // Comparing window counts before and after the tap shows that no agent picker opened.
        int before = windows().size();
        click(m, R.id.tv_agency); // level 3 may not switch agents
        assertEquals(before, windows().size());
    }

    // ---- server alert ----

    @Test
    public void alertButtonIsAcknowledgedAndOpensItsGame() {
        RealMainActivity m = main("agent001");
        assertNotNull(byText("重要提示"));
        assertNotNull(byText("新游《三国战纪H5》已上线，快去推广吧！"));
        // This first call drains the intents from login, so the next call returns only what the
        // alert button starts.
        started();
        click(byText("去看看"));
        // The button press is recorded by the server in operated, after which the dialog closes
        // and game 103 opens. A main screen started again then shows no alert.
        waitFor(() -> !StubServer.state().alerts.get(0).operated.isEmpty());
        settle();
        assertNull(byText("去看看"));
        Intent game = started().get(0);
        assertEquals("GameDetailActivity", cls(game));
        assertEquals("103", game.getStringExtra("gameId"));
        start(RealMainActivity.class);
        assertNull(byText("重要提示")); // shown once
    }

    @Test
    public void alertRoutesByItsLink() {
        main("agent001");
        State.Alert alert = StubServer.state().alerts.get(0);
        String web = "http://127.0.0.1:18086/static/act.html";
        // Each case is {alert type, link, expected}. Expected holds the short class name, then the
        // data URI if any, then chosen extras as key=value. Several intents are joined with
        // commas, and an empty string means nothing starts. img and text alerts route notice and
        // other links differently.
        String[][] cases = {
                {"text", "charge?id=3001", "RechargeDetailActivity rechargeId=3001"},
                {"img", "Consign?id=801", "WithdrawDetailActivity rxtractId=801 type=3"},
                {"text", "withdraw?id=701", "WithdrawDetailActivity rxtractId=701 type=1"},
                {"img", "announce?id=402", "NoticeDetailActivity id=402"},
                {"text", web, "PayWebActivity userName=" + web},
                {"img", "notice?id=1", "RealMainActivity,MessageListActivity"},
                {"text", "notice?id=1", "MainActivity,MessageListActivity"},
                {"text", "browser?url=http://www.example.com/a", "android.intent.action.VIEW http://www.example.com/a"},
                {"img", "other?id=1", "RealMainActivity"},
                {"text", "other?id=1", ""},
        };
        for (String[] c : cases) {
            // Each round rewrites the shared alert and clears operated, so the freshly started
            // main screen shows it again.
            alert.type = c[0]; alert.url = c[1]; alert.img = "http://127.0.0.1:18086/static/alert.png";
            alert.operated.clear();
            RealMainActivity m = start(RealMainActivity.class);
            started();
            click(byText(alert.btnText));
            waitFor(() -> !alert.operated.isEmpty());
            settle();
            List<String> got = new ArrayList<>();
            for (Intent i : started()) {
                String s = cls(i);
                if (i.getData() != null) s += " " + i.getData();
                // Extras are appended only when the expected string contains an = sign, so cases
                // expecting bare class names are compared without them.
                if (c[2].contains("=")) for (String k : new String[]{"rechargeId", "rxtractId", "type", "id", "userName"})
                    if (i.getExtras() != null && i.getExtras().get(k) != null) s += " " + k + "=" + i.getExtras().get(k);
                got.add(s);
            }
            // " type=2" is removed from the joined result before comparing, so a type extra of 2
            // never counts. The message names the case by type and link.
            assertEquals(c[0] + " " + c[1], c[2], String.join(",", got).replace(" type=2", ""));
            // Finishing this round's main screen leaves no extra screen behind for the next round.
            m.finish();
        }
    }

    @Test
    public void serviceRatingIsAskedWhenTheServerNeedsIt() {
        // With needAssess set, login shows a rating prompt. Confirming it opens PayWebActivity on
        // the configured assessUrl with an int type of 2.
        agent("agent002").needAssess = true;
        RealMainActivity m = main("agent002");
        assertNotNull(byText("温馨提示"));
        assertNotNull(byText("请对我们的客服进行评价"));
        started();
        click(byText("确定"));
        Intent web = started().get(0);
        assertEquals("PayWebActivity", cls(web));
        assertEquals(StubServer.state().config.get("assessUrl"), web.getStringExtra("userName"));
        assertEquals(2, web.getIntExtra("type", 0));
    }

    // ---- privilege page ----

    @Test
    public void levelBadgeOpensPrivilegePageWithAppHeaders() {
        RealMainActivity m = main("agent002");
        started();
        click(m, R.id.img_agencyLevel);
        Intent i = started().get(0);
        // The badge passes type as the string "2". Since started() only drains the intent, the
        // page is started by hand with it. It loads the grade URL with token, userid, username and
        // agent headers taken from the logged-in agent.
        assertEquals("2", i.getStringExtra("type"));
        PayInvitCodeActivity p = start(PayInvitCodeActivity.class, i);
        assertTrue(texts(p.getWindow().getDecorView()).contains("特权介绍"));
        WebView wv = p.findViewById(R.id.webview);
        assertEquals("https://api.cps.sample.example/grade", shadowOf(wv).getLastLoadedUrl());
        Map<String, String> h = shadowOf(wv).getLastAdditionalHttpHeaders();
        assertEquals(DataUtil.getToken(p), h.get("token"));
        assertEquals("1002", h.get("userid"));
        assertEquals("agent002", h.get("username"));
        assertEquals("cps1002", h.get("agent"));
    }

    // ---- older dashboards ----

    @Test
    public void olderDashboardsStillShowTheirData() {
        RealMainActivity m = main("agent002");
        // The alert needs only an id, the notice link and this agent. started().get(0) then takes
        // the first intent it causes, which is started by hand as MainActivity.
        State.Alert alert = new State.Alert(); // the one route that opens the old dashboard
        alert.id = "502"; alert.url = "notice?id=1"; alert.agents.add("agent002");
        StubServer.state().alerts.add(alert);
        m = start(RealMainActivity.class);
        started();
        click(byText(alert.btnText));
        waitFor(() -> !alert.operated.isEmpty());
        settle();
        MainActivity old = start(MainActivity.class, started().get(0));
        List<String> t = texts(old.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("1500.00元", "320.50元", "800.00个", "您当前是银牌代理，请升级成为特权代理吧！", "关于结算时间调整的公告")));
        assertTrue(t.containsAll(Arrays.asList("今日流水", "156.00", "90.00")));
        LineChart recharge = old.findViewById(R.id.rechargechart);
        assertEquals(6f, recharge.getXChartMax(), 0);
        click(old, R.id.active_type_parent);
        LineChart active = old.findViewById(R.id.activechart);
        waitFor(() -> body("getAnalysisDataList").contains("\"type\":3"));
        settle();
        assertEquals(6f, active.getXChartMax(), 0); // a week of active players, each day once
        ViewGroup menu = old.findViewById(R.id.sector_menu);
        // The sector menu's main button is its last child, and the menu must be open before 我的 can
        // be found.
        click(menu.getChildAt(menu.getChildCount() - 1)); // its main button opens the sector menu
        click(byText("我的"));
        MyInfoActivity info = next(old, MyInfoActivity.class);
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("当前渠道号：cps1002"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("V1.2.6"));

        // Each fragment is put into the fl container with replace and commitNow, so the swap has
        // happened before settle() runs its loads and its texts are read.
        for (android.support.v4.app.Fragment f : new android.support.v4.app.Fragment[]{new HomeFragment(), new MineFragment()}) {
            m.getSupportFragmentManager().beginTransaction().replace(R.id.fl, f).commitNow();
            settle();
            t = texts(f.getView());
            assertTrue(t.toString(), t.contains(f instanceof HomeFragment ? "156.00" : "当前渠道号：cps1002"));
        }
    }
}
