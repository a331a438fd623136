/*
 * Tests the app's update check, the APK download and install hand-off, and how push notifications
 * are routed, all against the stub server. Each test drives real activities or the DownService
 * under Robolectric and then reads the intents the app started through the shared started()
 * helper. installer() and opened() turn those intents into assertions: installer() checks the APK
 * view intent, and opened() turns each intent into a "Class key=value" string. Tests change
 * StubServer.state() before opening a screen so that the next version or notice request sees the
 * new values.
 */
package com.raldeto.cps;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.app.DownService;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.SettingActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.server.State;
import stub.server.StubServer;

import static com.raldeto.cps.HomeJobsTest.byText;
import static com.raldeto.cps.HomeJobsTest.cls;
import static com.raldeto.cps.HomeJobsTest.main;
import static com.raldeto.cps.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check and download (main frame, 设置, DownService) and the push messages. */
public class PushAndUpdateJobsTest extends AppTestCase {

    /** Waits for the system installer to be asked to open the downloaded package. */
    static Intent installer() {
        // Intents returned by every poll are kept in got, so the wait ends as soon as any poll has
        // returned at least one.
        List<Intent> got = new ArrayList<>();
        waitFor(() -> {
            got.addAll(started());
            return !got.isEmpty();
        });
        // Only the first started intent is checked; it must be a VIEW of the APK MIME type served
        // through the app's FileProvider authority.
        Intent i = got.get(0);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals("com.raldeto.cps.fileprovider", i.getData().getAuthority());
        return i;
    }

    // ---- update ----

    /** Taps the dimmed area around the DialogPlus that shows the text. */
    static void tapOutside(String text) {
        // The container id is looked up by name at run time, so tapOutside works without a
        // compile-time R constant for it.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier("dialogplus_outmost_container", "id", "com.raldeto.cps");
        View out = null;
        // The walk goes from the text's view up to the root and overwrites out at each match, so
        // the outermost matching ancestor wins; if none matches, out stays null.
        for (View v = byText(text); v.getParent() instanceof View; v = (View) v.getParent()) if (v.getId() == id) out = v;
        // The tap lands at (1,1), the container's top-left corner, which is the dimmed area rather
        // than the dialog body.
        HomeJobsTest.tap(out, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the dialog's closing animation
    }

    @Test
    public void forcedUpdateOnMainStartIsDownloadedAndInstalled() {
        // Version code 28 is newer than the stub's default, which the settings test shows gives no
        // dialog on start, so the main frame offers an update; force = 1 marks it as one that
        // cannot be dismissed.
        StubServer.state().version.versionCode = 28;
        StubServer.state().version.force = 1;
        RealMainActivity m = main("agent002");
        assertNotNull(byText(StubServer.state().version.description));
        tapOutside("发现新版本");
        assertNotNull(byText("发现新版本")); // a forced update cannot be put off
        File apk = new File(Configuration.getInstallDirectoryPath() + "cps.apk");
        // Deleting any earlier file first means the length check below can only pass because of
        // this download.
        apk.delete();
        click(byText("立即更新"));
        assertNull(byText("立即更新"));
        installer();
        assertTrue(apk.length() > 0);
        String size = StringUtil.formatFileSize(apk.length());
        // When the download finishes, the progress label reads "downloaded/total" with both sides
        // equal to the formatted file size, and the bar's max and progress both equal the byte
        // count.
        assertEquals(size + "/" + size, text(m, R.id.update_text));
        android.widget.ProgressBar bar = m.findViewById(R.id.update_bar);
        assertEquals(apk.length(), bar.getProgress());
        assertEquals(bar.getMax(), bar.getProgress());
        // The progress area is hidden again once the installer has been launched.
        assertEquals(View.GONE, m.findViewById(R.id.update_parent).getVisibility());
    }

    @Test
    public void settingsUpdateRowComparesVersions() {
        RealMainActivity m = main("agent002");
        assertNull(byText("发现新版本")); // same version: nothing on start
        click(m, R.id.rl_mine);
        click(m, R.id.rl_setting);
        SettingActivity s = next(m, SettingActivity.class);
        assertFalse(s.findViewById(R.id.new_icon).isShown());
        click(s, R.id.bbgx_parent);
        assertEquals("当前已是最新版本", toast());
        assertNull(byText("发现新版本"));

        StubServer.state().version.versionCode = 28;
        // An empty description makes the dialog fall back to its placeholder text, which is
        // checked below.
        StubServer.state().version.description = "";
        // Opening settings again from the main frame creates a new SettingActivity, which queries
        // the version again and sees the raised code.
        click(m, R.id.rl_setting);
        SettingActivity s2 = next(m, SettingActivity.class);
        // The new-version icon appears only after the version response arrives, so the test polls
        // instead of checking once.
        waitFor(() -> s2.findViewById(R.id.new_icon).isShown());
        click(s2, R.id.bbgx_parent);
        assertNotNull(byText("暂无更新内容"));
        // A non-forced dialog does close on an outside tap, unlike the forced one above, and
        // tapping the row again reopens it.
        tapOutside("发现新版本");
        assertNull(byText("发现新版本"));
        click(s2, R.id.bbgx_parent);
        assertNotNull(byText("发现新版本"));
    }

    @Test
    public void downServiceDownloadsTheUrlItIsGiven() {
        // An empty fileUrl only shows a toast; the service never calls stopSelf, which the last
        // assertion of this test confirms.
        ServiceController<DownService> empty = Robolectric.buildService(DownService.class, new Intent().putExtra("fileUrl", "")).create().startCommand(0, 1);
        assertEquals("下载链接不能为空", toast());
        File apk = new File(Configuration.getInstallDirectoryPath() + "tracePro.apk");
        apk.delete();
        Intent start = new Intent().putExtra("fileUrl", StubServer.state().version.url);
        ServiceController<DownService> c = Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);
        // Idling the main looper lets the service post its "downloading" toast before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在为您下载最新版本，请稍后...", toast());
        // A second start command (startId 2) sent while the first download is still running is
        // rejected with a toast and does not start another download.
        c.startCommand(0, 2);
        assertEquals("正在下载中，请勿重复点击...", toast());
        installer();
        assertTrue(apk.length() > 0);
        // Only the service that really downloaded stops itself, after handing the file to the
        // installer.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        assertFalse(shadowOf(empty.get()).isStoppedBySelf());
    }

    // ---- push ----

    static void push(String action, String extra) {
        // The category is the app's package, and the payload goes under the extra key that the
        // push receiver reads; a null extra sends the intent without any payload.
        Intent i = new Intent(action).addCategory("com.raldeto.cps");
        if (extra != null) i.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        // Idling runs the broadcast receiver and anything it posts before the caller inspects the
        // started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String opened(String extra) {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        List<String> l = new ArrayList<>();
        // Each started intent becomes its class name followed by whichever of the five known
        // extras it carries, in that fixed order. For example, a type 2 push gives
        // "RechargeDetailActivity rechargeId=3005 msgId=603".
        for (Intent i : started()) {
            String s = cls(i);
            for (String k : new String[]{"id", "rechargeId", "rxtractId", "msgId", "type"})
                if (i.getStringExtra(k) != null) s += " " + k + "=" + i.getStringExtra(k);
            // Every intent the push starts must carry exactly NEW_TASK plus CLEAR_TOP, with no
            // other flags.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
            l.add(s);
        }
        return String.join(",", l);
    }

    static State.Notice notice(String id) {
        for (State.Notice n : StubServer.state().notices) if (n.id.equals(id)) return n;
        // A missing id fails the test with the id as the message, instead of returning null.
        throw new AssertionError(id);
    }

    @Test
    public void pushOpensTheScreenOfItsTypeAndMarksItRead() {
        main("agent002");
        // The intents from logging in and opening the main frame are read here, so the first
        // opened() call counts only the push's own intents.
        started();
        assertFalse(notice("602").read);
        // A type 1 push opens the main frame and then the message list, as two intents; the notice
        // id is what gets marked read.
        assertEquals("RealMainActivity,MessageListActivity", opened("{\"type\":\"1\",\"id\":\"602\"}"));
        waitFor(() -> notice("602").read); // the main frame marks the notice read
        // For types 2, 4 and 5, fk becomes the record id and id becomes msgId; types 4 and 5 both
        // open the withdraw detail, with type 1 and type 3 respectively.
        assertEquals("RechargeDetailActivity rechargeId=3005 msgId=603", opened("{\"type\":\"2\",\"id\":\"603\",\"fk\":\"3005\"}"));
        assertEquals("WithdrawDetailActivity rxtractId=701 msgId=603 type=1", opened("{\"type\":\"4\",\"id\":\"603\",\"fk\":\"701\"}"));
        assertEquals("WithdrawDetailActivity rxtractId=801 msgId=604 type=3", opened("{\"type\":\"5\",\"id\":\"604\",\"fk\":\"801\"}"));
        // An unknown type falls back to the main frame alone, and a push with no payload starts
        // nothing.
        assertEquals("RealMainActivity", opened("{\"type\":\"9\",\"id\":\"1\"}"));
        assertEquals("", opened(null));
        // Only NOTIFICATION_OPENED leads to a screen; registration, custom messages and received
        // notifications start no activity even when they carry a payload.
        for (String a : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED"}) {
            push("cn.jpush.android.intent." + a, "{\"type\":\"1\"}");
            assertTrue(a, started().isEmpty());
        }

        start(RealMainActivity.class); // a new main frame marks the announcement of a type 3 push read
        assertEquals("NoticeDetailActivity id=402", opened("{\"type\":\"3\",\"id\":\"403\",\"fk\":\"402\"}"));
        // The announcement read is recorded per account on the server, so the test waits until the
        // stub lists 403 for agent002.
        waitFor(() -> StubServer.state().annRead.getOrDefault("agent002", new java.util.HashSet<>()).contains("403"));

        DataUtil.clearData(RuntimeEnvironment.getApplication()); // logged out: the login screen, with the push's extras
        settle(); // requests still under way now fail as expired, and the main frame opens the login screen itself
        // The login screen that the main frame opened by itself is read here, so the next
        // started() call sees only the push's intent.
        started();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"2\",\"id\":\"602\",\"fk\":\"3005\"}");
        Intent login = started().get(0);
        assertEquals("LoginActivity", cls(login));
        // When logged out, the push's raw payload is passed unchanged to the login screen under
        // the same extra key.
        assertEquals("{\"type\":\"2\",\"id\":\"602\",\"fk\":\"3005\"}", login.getStringExtra("cn.jpush.android.EXTRA"));
    }
}
