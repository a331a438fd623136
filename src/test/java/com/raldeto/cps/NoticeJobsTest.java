/*
 * Drives the announcement and notice screens as a user would after logging in, then checks both
 * what the views show and what StubServer.state() holds. The helpers find a shown TextView by its
 * exact text and climb from it to its row, grid cell or clickable holder. They then act through
 * performItemClick, editor actions or runs of synthetic touch events, and most of them call
 * settle() afterwards so that later checks see the results. Each test seeds server rows through
 * StubServer.state() before it logs in, so the first screen load already includes them. The tall
 * @Config screen lets every seeded row be laid out, and rows, unreadMark and badge depend on that.
 */
package com.raldeto.cps;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldeto.cps.ui.main.activity.MessageActivity;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.MessageDetailActivity;
import com.raldeto.cps.ui.manager.activity.MessageListActivity;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.activity.NoticeListActivity;
import com.raldeto.cps.ui.manager.activity.PromotionAnnouncementActivity;
import com.raldeto.cps.ui.manager.activity.RechargeDetailActivity;
import com.raldeto.cps.ui.manager.activity.TopMessageListActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.widget.FullListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements (公告) and notices (消息), from the launcher on. A tall screen shows every seeded row. */
@Config(qualifiers = "w360dp-h2400dp")
public class NoticeJobsTest extends AppTestCase {

    // ---- the user's hands ----

    /** Logs in from the launcher and starts the home screen once the login answer has come (controller kept for back). */
    static ActivityController<RealMainActivity> home(String name) {
        // Every agent logged in by these tests uses this same password.
        LoginActivity a = login(name, "abc123");
        // Started intents without a component are consumed and dropped, because peek alone would
        // keep returning the same one. The wait ends once an explicit start is at the head of the
        // queue, and that intent is left in place for the next step.
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(a).peekNextStartedActivity()) != null && i.getComponent() == null) shadowOf(a).getNextStartedActivity();
            return i != null;
        });
        // Consumes the explicit intent that the wait left at the head of the queue.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RealMainActivity.class.getName(), i.getComponent().getClassName());
        // The home screen is built from the login's own intent so its extras carry over. The
        // controller is returned so a test can pause and resume the screen later.
        ActivityController<RealMainActivity> c = Robolectric.buildActivity(RealMainActivity.class, i).setup();
        settle();
        return c;
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals the
     * argument. Hidden views are skipped, so a title in a collapsed part of the layout is not
     * matched, and the result is null when nothing matches.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view's nearest clickable holder (a grid cell, a row). */
    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // The loop above climbs the parents until one is clickable. A chain with no clickable
        // ancestor ends in an exception rather than a click.
        click(v);
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list row that shows this title. */
    static View row(Activity a, String title) {
        // The title must be on screen, since a null from byText makes the climb below throw. The
        // climb stops at the direct child of the ListView, which is the row.
        View v = byText(decor(a), title);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    static boolean unreadMark(Activity a, String title) {
        // A visible read_tag marks the row as unread; gone or invisible counts as read.
        return row(a, title).findViewById(R.id.read_tag).getVisibility() == View.VISIBLE;
    }

    static String badge(Activity a, String title) {
        // isShown also checks the ancestors, so a badge inside a hidden container reads as null,
        // the same as one that is hidden itself.
        TextView t = row(a, title).findViewById(R.id.tv_type);
        return t.isShown() ? t.getText().toString() : null;
    }

    /** Taps the row showing this title, as ListView reports a tap. */
    static void tapRow(Activity a, String title) {
        View r = row(a, title);
        ListView lv = (ListView) r.getParent();
        // getPositionForView counts the list's header views, so the position matches what the item
        // click listener gets on a real tap.
        int pos = lv.getPositionForView(r);
        lv.performItemClick(r, pos, lv.getItemIdAtPosition(pos));
        settle();
    }

    static void tapTab(Activity a, String name) {
        // The search is limited to classifyListView, so a list row whose title equals the tab name
        // is not picked up instead.
        View v = byText(a.findViewById(R.id.classifyListView), name);
        while (!(v.getParent() instanceof GridView)) v = (View) v.getParent();
        GridView g = (GridView) v.getParent();
        g.performItemClick(v, g.getPositionForView(v), 0);
        settle();
    }

    static void search(Activity a, String kwd) {
        type(a, R.id.et, kwd);
        ((EditText) a.findViewById(R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A finger's drag in small steps (the pull list reacts to each step). */
    static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Splits the drag into steps of at most 16 px. For dy = 400 the count is 400 / 16 + 1 = 26
        // moves of about 15.4 px each; for dx = -180 it is 180 / 16 + 1 = 12.
        int n = (int) Math.max(Math.abs(dx), Math.abs(dy)) / 16 + 1;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= n; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / n, y + dy * i / n, 0));
        // The finger lifts at the exact end point 10 ms after the last move, so rounding in the
        // moves does not change where it lets go.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 10 + 10, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** Pulls the list down at its top (refresh) or up at its end (next page). */
    static void pull(Activity a, int id, boolean down) {
        PullToRefreshListView p = ((FullListView) a.findViewById(id)).getPullListView();
        ListView lv = p.getRefreshableView();
        // Scrolling to the first or last row first puts the list at its top or end, the only
        // places where the pull gesture takes effect.
        lv.setSelection(down ? 0 : lv.getCount() - 1);
        settle();
        // Starts from the centre of the pull view and drags 400 px down to refresh, or 400 px up
        // to load the next page.
        drag(p, p.getWidth() / 2f, p.getHeight() / 2f, 0, down ? 400 : -400);
    }

    /** Rows the list holds (less the pull header). */
    static int rows(Activity a, int id) {
        return ((FullListView) a.findViewById(id)).getPullListView().getRefreshableView().getAdapter().getCount() - 1;
    }

    /** Swipes the row left and taps the 删除 its menu shows. */
    static void swipeDelete(Activity a, String title) {
        View r = row(a, title);
        // Coordinates are relative to the ListView that receives the events. The drag starts at
        // 80% of the row's width, at its vertical centre, and moves left by half the row's width.
        drag((View) r.getParent(), r.getWidth() * 0.8f, r.getTop() + r.getHeight() / 2f, -r.getWidth() * 0.5f, 0);
        // The second child of the row holds the swipe menu, and that menu's first child is the
        // button checked below.
        View button = ((ViewGroup) ((ViewGroup) r).getChildAt(1)).getChildAt(0);
        assertTrue(button.isShown());
        assertEquals("删除", ((TextView) button).getText().toString());
        click(button);
        // The row is not removed yet. The caller answers the confirmation with ok_btn or
        // cancel_btn.
        assertTrue(texts(decor(a)).contains("确定要删除此消息吗？"));
    }

    static Intent started(Activity a) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null && i.getComponent() == null) ;
        return i;
    }

    // ---- server state ----

    static State.Notice notice(String id) {
        // Linear scan over the server's notices; it returns null for an unknown id, and the
        // callers then fail on the field access.
        for (State.Notice n : StubServer.state().notices) if (n.id.equals(id)) return n;
        return null;
    }

    static void addNotice(String id, int type, String title, long ago) {
        State.Notice n = new State.Notice();
        // Every added notice belongs to agent002, and its content is 内容 followed by its title.
        n.id = id; n.agent = "agent002"; n.type = type; n.title = title; n.content = "内容" + title;
        // Times are in epoch seconds, so an ago of 3600 puts the notice one hour before now.
        n.time = System.currentTimeMillis() / 1000 - ago;
        // The row is added to the shared server state; only screens that load after this call
        // include it.
        StubServer.state().notices.add(n);
    }

    // ---- announcements ----

    @Test
    public void readAnnouncementsFromHome() {
        RealMainActivity m = home("agent002").get();
        // The home screen shows the title of the first announcement in the ll_announcement strip.
        assertEquals("关于结算时间调整的公告", text(m, R.id.tv_announcementTitle));
        click(m, R.id.ll_announcement);
        NoticeDetailActivity d = next(m, NoticeDetailActivity.class);
        assertTrue(texts(decor(d)).contains("关于结算时间调整的公告"));
        // The detail shows its body through loadDataWithBaseURL, so the check reads the HTML data
        // that the WebView shadow recorded.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("结算时间调整为每月5日"));

        // Later screens are started from the same home activity, so next(m, ...) reads them off
        // m's queue of started screens.
        click(m, R.id.tv_moreAnnouncement);
        TopMessageListActivity top = next(m, TopMessageListActivity.class);
        List<String> shown = texts(decor(top));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("置顶公告", "关于结算时间调整的公告", "新游《三国战纪H5》首发", "充值通道维护通知")));
        assertFalse(shown.contains("周末充值返利活动")); // not pinned
        assertFalse(unreadMark(top, "关于结算时间调整的公告")); // read on the server by the detail above
        assertTrue(unreadMark(top, "新游《三国战纪H5》首发"));
        tapRow(top, "新游《三国战纪H5》首发");
        assertTrue(texts(decor(next(top, NoticeDetailActivity.class))).contains("新游《三国战纪H5》首发"));
        // Tapping the row clears its unread mark in the list that is already shown, without a
        // reload.
        assertFalse(unreadMark(top, "新游《三国战纪H5》首发"));

        // The label sits inside a clickable cell, so tap climbs to that cell and clicks it.
        tap(byText(decor(m), "推广公告"));
        PromotionAnnouncementActivity p = next(m, PromotionAnnouncementActivity.class);
        shown = texts(p.findViewById(R.id.classifyListView));
        // The tabs are checked in their exact order, with 全部 first.
        assertEquals(Arrays.asList("全部", "新游", "活动", "下架", "换包", "官方", "充值"), shown);
        assertEquals("官方", badge(p, "推广规范说明"));
        assertTrue(unreadMark(p, "推广规范说明"));
        tapRow(p, "推广规范说明");
        assertTrue(texts(decor(next(p, NoticeDetailActivity.class))).contains("推广规范说明"));
        assertFalse(unreadMark(p, "推广规范说明"));

        // A fresh NoticeListActivity loads from the server, so the read state set through
        // PromotionAnnouncementActivity shows here as well.
        NoticeListActivity old = start(NoticeListActivity.class);
        assertTrue(texts(decor(old)).containsAll(Arrays.asList("推广公告", "全部", "推广规范说明", "《龙城霸业》安卓换包通知")));
        assertFalse(unreadMark(old, "推广规范说明"));
    }

    /** Tabs filter by type (badges only on 全部), the keyword filters, pages append, pull-down reloads, 全部已读 reaches the server. */
    @Test
    public void promotionAnnouncementsFilterPageAndReadAll() {
        // Adds 25 type "2" rows with ids 480 to 4824 and small fixed times, so the list has more
        // rows than fit on one page.
        for (int i = 0; i < 25; i++) {
            State.Announcement x = new State.Announcement();
            x.id = "48" + i; x.type = "2"; x.title = "往期活动" + i; x.content = "已结束"; x.time = 100000 + i;
            StubServer.state().announcements.add(x);
        }
        RealMainActivity m = home("agent002").get();
        tap(byText(decor(m), "推广公告"));
        PromotionAnnouncementActivity p = next(m, PromotionAnnouncementActivity.class);
        // One page holds 20 rows.
        assertEquals(20, rows(p, R.id.fullListView));
        pull(p, R.id.fullListView, false);
        // The second page adds 12 rows. Since a further pull adds none, 32 is the whole set: the
        // 25 added here plus 7 already on the server.
        assertEquals(32, rows(p, R.id.fullListView));
        pull(p, R.id.fullListView, false);
        assertEquals(32, rows(p, R.id.fullListView));
        pull(p, R.id.fullListView, true);
        // Pulling down reloads from the first page, so the count drops back to 20.
        assertEquals(20, rows(p, R.id.fullListView));

        tapTab(p, "下架");
        assertEquals(1, rows(p, R.id.fullListView));
        // Outside the 全部 tab a row shows no type badge.
        assertNull(badge(p, "《萌宠消消乐》旧版下架通知"));
        tapTab(p, "活动");
        // The keyword narrows the current tab's rows.
        search(p, "返利");
        assertEquals(1, rows(p, R.id.fullListView));
        assertTrue(texts(decor(p)).contains("周末充值返利活动"));
        search(p, "维护");
        assertEquals(0, rows(p, R.id.fullListView));
        // The keyword 维护 stays in force after the tab switch, which is why 全部 shows only one row.
        tapTab(p, "全部");
        assertEquals(1, rows(p, R.id.fullListView));
        assertEquals("充值", badge(p, "充值通道维护通知"));

        assertTrue(unreadMark(p, "充值通道维护通知"));
        // 全部已读 is pressed while only one row is listed.
        click(p, R.id.tv_allRead);
        settle();
        assertFalse(unreadMark(p, "充值通道维护通知"));
        // The server holds 32 read ids for agent002, so the read-all covered every announcement,
        // not just the filtered row.
        assertEquals(32, StubServer.state().annRead.get("agent002").size());
    }

    // ---- notices ----

    @Test
    public void manageNoticesFromHomeBell() {
        ActivityController<RealMainActivity> home = home("agent002");
        RealMainActivity m = home.get();
        // v_message is shown on home while unread notices exist.
        assertTrue(m.findViewById(R.id.v_message).isShown());
        // Pausing home here lets the resume below mimic coming back to it, so the dot's state is
        // checked after a return.
        home.pause();
        click(m, R.id.rl_message);
        MessageActivity ma = next(m, MessageActivity.class);
        List<String> shown = texts(decor(ma));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("消息", "玩家充值到账", "周末活动", "欢迎使用推广后台")));
        assertTrue(unreadMark(ma, "玩家充值到账"));
        assertFalse(unreadMark(ma, "欢迎使用推广后台"));

        tapRow(ma, "玩家充值到账");
        // started() skips implicit intents and returns the explicit RechargeDetailActivity start,
        // whose rechargeId comes from the notice.
        Intent i = started(ma);
        assertEquals(RechargeDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3005", i.getStringExtra("rechargeId"));
        assertFalse(unreadMark(ma, "玩家充值到账"));

        swipeDelete(ma, "周末活动");
        click(ma, R.id.ok_btn);
        settle();
        // The deleted row disappears without a reload.
        assertNull(byText(decor(ma), "周末活动"));
        pull(ma, R.id.refreshListView, true);
        // It stays gone after the pull-down reload, so the delete reached the server; the reload
        // still lists the other notices.
        assertNull(byText(decor(ma), "周末活动"));
        assertTrue(byText(decor(ma), "新游上线") != null);

        click(ma, R.id.tv_allRead);
        settle();
        assertFalse(unreadMark(ma, "新游上线"));
        // tv_goback only finishes MessageActivity; home gets control back through the resume
        // below.
        click(ma, R.id.tv_goback);
        assertTrue(ma.isFinishing());
        home.resume();
        settle();
        // All notices are read now, so home hides the dot after resuming.
        assertFalse(m.findViewById(R.id.v_message).isShown());
    }

    /** Badges by notice type; a tap opens the screen of its type (others are only marked read) and reads that notice alone. */
    @Test
    public void noticeBadgesAndRoutingByType() {
        // Adds one notice each of types 3, 7 and 9, so every badge in the table below has a row.
        addNotice("91", 3, "平台公告", 3600);
        addNotice("92", 7, "游戏下架", 7200);
        addNotice("93", 9, "其他类型", 9000);
        // Notice 601 starts unread, so the check after opening its detail shows that the detail
        // marked it read.
        notice("601").read = false;
        RealMainActivity m = home("agent002").get();
        MessageListActivity ml = start(MessageListActivity.class);
        String[][] badges = {{"欢迎使用推广后台", "官方"}, {"玩家充值到账", "充值"}, {"平台公告", "公告"}, {"提现已完成", "提现"},
                {"寄售已完成", "寄售"}, {"新游上线", "新游"}, {"游戏下架", "下架"}, {"周末活动", "活动"}, {"其他类型", "官方"}};
        // The title is the assertion message, so a failure names the row whose badge is wrong.
        for (String[] b : badges) assertEquals(b[0], b[1], badge(ml, b[0]));

        tapRow(ml, "欢迎使用推广后台");
        MessageDetailActivity d = next(ml, MessageDetailActivity.class);
        assertTrue(texts(decor(d)).contains("欢迎使用推广后台"));
        assertTrue(notice("601").read);
        assertFalse(notice("602").read); // the detail marks its own notice, not all

        tapRow(ml, "提现已完成");
        Intent i = started(ml);
        assertEquals(WithdrawDetailActivity.class.getName(), i.getComponent().getClassName());
        // A 提现 notice opens WithdrawDetailActivity with its own id and type "1".
        assertEquals(Arrays.asList("701", "1"), Arrays.asList(i.getStringExtra("rxtractId"), i.getStringExtra("type")));
        tapRow(ml, "寄售已完成");
        i = started(ml);
        assertEquals(WithdrawDetailActivity.class.getName(), i.getComponent().getClassName());
        // A 寄售 notice opens the same screen with type "3".
        assertEquals(Arrays.asList("801", "3"), Arrays.asList(i.getStringExtra("rxtractId"), i.getStringExtra("type")));
        tapRow(ml, "新游上线");
        // 新游上线 opens no screen, yet it is marked read on the server and in the row, while notice
        // 602 stays unread.
        assertNull(started(ml));
        assertTrue(notice("605").read);
        assertFalse(unreadMark(ml, "新游上线"));
        assertFalse(notice("602").read);
    }

    /** MessageListActivity (push / alert route): cancel keeps, 确定 deletes on the server; pages; 一键已读 reads only the caller's. */
    @Test
    public void deleteAndReadAllReachServer() {
        // Adds 20 type 8 notices, each dated 90 days plus i seconds back, with ids 950 to 9519.
        for (int i = 0; i < 20; i++) addNotice("95" + i, 8, "旧活动" + i, 90 * 86400 + i);
        home("agent002");
        MessageListActivity ml = start(MessageListActivity.class);
        assertEquals(20, rows(ml, R.id.refreshListView));
        pull(ml, R.id.refreshListView, false);
        // A page holds 20 rows; the next page brings the total to 26, so agent002 already had 6
        // notices on the server.
        assertEquals(26, rows(ml, R.id.refreshListView));

        swipeDelete(ml, "提现已完成");
        click(ml, R.id.cancel_btn);
        settle();
        // Cancel leaves both the server row and the list row in place.
        assertFalse(notice("603").deleted);
        assertTrue(byText(decor(ml), "提现已完成") != null);
        swipeDelete(ml, "提现已完成");
        click(ml, R.id.ok_btn);
        settle();
        assertTrue(notice("603").deleted);
        // 确定 deletes on the server and drops the row from the list at once, so 26 rows become 25.
        assertEquals(25, rows(ml, R.id.refreshListView));
        pull(ml, R.id.refreshListView, true);
        assertNull(byText(decor(ml), "提现已完成"));

        assertTrue(unreadMark(ml, "寄售已完成"));
        click(ml, R.id.base_right_btn);
        settle();
        assertFalse(unreadMark(ml, "寄售已完成"));
        // Every agent002 notice that is not deleted is read on the server, which covers the ones
        // on the page that was never loaded.
        for (State.Notice n : StubServer.state().notices) if (n.agent.equals("agent002") && !n.deleted) assertTrue(n.id, n.read);
        assertFalse(notice("607").read); // another agent's
    }
}
