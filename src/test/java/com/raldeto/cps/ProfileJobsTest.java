/*
 * Logs in as seeded agents and works through the 我的 tab and the screens it leads to, checking each
 * change twice: in the views and in StubServer.state(). home waits for the first screen started
 * after login, and mine also opens the 我的 tab and waits until tv_channel has text. A screen that
 * opens an editor learns about the saved value only through back(), which pauses and resumes it as
 * a return would. The checks read the server through agent prefs, flags, lists and the route-keyed
 * request log that sent() queries. Config set before login, such as is_show_gm_view, shapes the
 * screens that load afterwards.
 */
package com.raldeto.cps;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raldeto.cps.ui.main.activity.ClipImageActivity;
import com.raldeto.cps.ui.main.activity.InvitaCodeDetaileActivity;
import com.raldeto.cps.ui.main.activity.InvitationCodeActivity;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.BasicInfoActivity;
import com.raldeto.cps.ui.manager.activity.BoxInfoActivity;
import com.raldeto.cps.ui.manager.activity.FeedbackActivity;
import com.raldeto.cps.ui.manager.activity.ModifyAlipayActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfoActivity;
import com.raldeto.cps.ui.manager.activity.ModifyNoteActivity;
import com.raldeto.cps.ui.manager.activity.MyInfoActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.activity.RechargeSettingActivity;
import com.raldeto.cps.ui.manager.activity.SettingQQGroupActivity;
import com.raldeto.cps.ui.manager.activity.WebViewActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, profile and promotion settings, recharge reminder, game box, invitation codes, feedback,
 *  web pages and image clipping, driven from the login screen against the stub API server. */
public class ProfileJobsTest extends AppTestCase {

    private static State.Agent agent(String name) {
        // An unknown name fails the test at once with an AssertionError that carries the name.
        for (State.Agent a : StubServer.state().agents) if (a.username.equals(name)) return a;
        throw new AssertionError(name);
    }

    private static Map<String, String> prefs(String name) {
        // The agent's settings on the server, keyed by names such as qq, top_recharge and
        // priority_game_type.
        return agent(name).prefs;
    }

    private static RealMainActivity home(String name) {
        LoginActivity login = login(name, "abc123");
        // Waits for any start, implicit or explicit; next then requires it to be RealMainActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, RealMainActivity.class);
    }

    /** Logs in and opens the 我的 tab, waiting for its first load. */
    private static RealMainActivity mine(String name) {
        RealMainActivity m = home(name);
        click(m, R.id.rl_mine);
        // The channel text appearing is the sign that the first load of the 我的 tab has been
        // applied.
        waitFor(() -> text(m, R.id.tv_channel).length() > 0);
        return m;
    }

    /** The activity below comes to the front again (the one above has closed). */
    private static void back(Activity below) {
        // Pause then resume makes the activity run its resume code again, as it would when the
        // screen above it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        settle();
    }

    /** Saves the text in a ModifyInfoActivity and waits until it closes. */
    private static void save(ModifyInfoActivity e, String value) {
        type(e, R.id.content_edit, value);
        click(e, R.id.ensure_btn);
        // The editor may close only after an asynchronous reply, so this waits for it rather than
        // asserting straight away.
        waitFor(e::isFinishing);
    }

    private static View byText(View root, String s) {
        // Unlike the search in NoticeJobsTest, this one also matches views that are not shown,
        // which lets it find buttons in dialog and popup windows.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        return null;
    }

    private static List<NumberPicker> pickers(View root, List<NumberPicker> out) {
        // Collects the pickers depth-first in layout order. The time dialog's first picker is the
        // hour and the second the minute, as setting 8 and 30 yields 08:30.
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) pickers(((ViewGroup) root).getChildAt(i), out);
        return out;
    }

    private static String clipboard(Context c) {
        // Reads the first item of the primary clip, so a check only works after something has been
        // copied.
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static boolean sent(String route) {
        // The server logs requests by route, so this tells whether any request at all was made to
        // that route during the test.
        return StubServer.state().requests.containsKey(route);
    }

    // ---- 我的 tab and 个人资料 ----

    @Test
    public void mineTabOpensProfileDetailsAndTheirEditors() {
        RealMainActivity m = mine("agent002");
        // These values come from agent002's server record as shown by the tab.
        assertEquals("800002", text(m, R.id.tv_qq));
        assertEquals("09:30-21:30", text(m, R.id.tv_serviceTime));
        assertEquals("李二游戏盒", text(m, R.id.tv_boxName));
        assertTrue(m.findViewById(R.id.rl_wechatOfficialAccount).isShown());
        assertTrue(m.findViewById(R.id.img_agentLevel).isShown());

        click(m, R.id.rl_personalData);
        BasicInfoActivity b = next(m, BasicInfoActivity.class);
        assertEquals("agent002", text(b, R.id.username_text));
        assertEquals("李二", text(b, R.id.contact_text));
        assertEquals("900002", text(b, R.id.contact_qq_text));
        assertEquals("13800000002", text(b, R.id.phone_text));
        assertEquals("li2@example.com", text(b, R.id.account_number_text));
        assertTrue(b.findViewById(R.id.ll_identity).isShown());
        // The identity text is checked exactly as the screen masks it.
        assertEquals("李*(1101**********1234）", text(b, R.id.tv_isAuthentication));

        click(b, R.id.contact_parent);
        // Each tap starts a new editor, filled with the current value and titled for its field.
        ModifyInfoActivity e = next(b, ModifyInfoActivity.class);
        assertEquals("李二", text(e, R.id.content_edit));
        assertEquals("联系人", text(e, R.id.base_title));
        // The editor opened above is still running; next(b, ...) takes the newer start.
        click(b, R.id.contact_qq_parent);
        assertEquals("联系人QQ", text(next(b, ModifyInfoActivity.class), R.id.base_title));
        click(b, R.id.ll_isAuthentication);
        assertEquals("已实名认证", toast());
        click(b, R.id.account_number_parent);
        next(b, ModifyAlipayActivity.class);
        click(b, R.id.phone_parent); // bound: confirm, then verify the current phone
        // ok_btn answers the confirmation dialog that the bound phone brings up.
        click(b, R.id.ok_btn);
        assertEquals("unbind", next(b, PhoneInputActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void mineRowsAndDetailsFollowLevelAndBinding() {
        RealMainActivity m = mine("agent005"); // level 3, no phone
        assertFalse(m.findViewById(R.id.rl_wechatOfficialAccount).isShown());
        assertTrue(m.findViewById(R.id.rl_serviceTime).isShown());
        assertFalse(m.findViewById(R.id.img_agentLevel).isShown());
        assertEquals("暂未设置", text(m, R.id.tv_wechat));
        click(m, R.id.rl_personalData);
        BasicInfoActivity b = next(m, BasicInfoActivity.class);
        assertEquals("暂未绑定", text(b, R.id.phone_text));
        assertFalse(b.findViewById(R.id.ll_identity).isShown());
        click(b, R.id.phone_parent);
        // Without a phone the row opens the input screen in bind mode, with no confirmation first.
        assertEquals("bind", next(b, PhoneInputActivity.class).getIntent().getStringExtra("type"));

        // A second login in the same test; its new home screen is separate from the one above.
        RealMainActivity top = mine("agent001"); // level 1: no service hours row
        assertFalse(top.findViewById(R.id.rl_serviceTime).isShown());
        assertTrue(top.findViewById(R.id.rl_wechatOfficialAccount).isShown());
    }

    // ---- profile and promotion settings ----

    @Test
    public void profileSettingsReachSetUserConfigAndShowOnReturn() {
        RealMainActivity m = mine("agent002");
        // Each entry gives the row to tap, the text that shows the value, the server pref key, and
        // the new value.
        Object[][] rows = {{R.id.rl_qq, R.id.tv_qq, "qq", "800002,800003"},
                {R.id.rl_wechat, R.id.tv_wechat, "kefu_weixin", "kf_new"},
                {R.id.rl_wechatOfficialAccount, R.id.tv_wechatOfficialAccount, "wechat_ggh", "gh_new"}};
        for (Object[] r : rows) {
            click(m, (int) r[0]);
            save(next(m, ModifyInfoActivity.class), (String) r[3]);
            assertEquals("信息修改成功！", toast());
            assertEquals(r[3], prefs("agent002").get(r[2]));
            // The row text is only checked after back(m), because the tab refreshes on resume.
            back(m);
            assertEquals(r[3], text(m, (int) r[1]));
        }

        click(m, R.id.rl_boxName); // box name goes to review
        save(next(m, ModifyInfoActivity.class), "新盒子");
        assertEquals("提交成功，等待审核！如有疑问，请联系渠道客服。", toast());
        // The box name is not written to prefs; the server only flags it for review with boxWait.
        assertTrue(agent("agent002").boxWait);
        back(m);
        click(m, R.id.rl_boxName);
        assertEquals("自定义盒子名称正在审核中，请勿重复提交", toast());
        // Drains the started intents and requires each one to lack a component, so no editor was
        // opened while the review is pending.
        for (Intent i; (i = shadowOf(m).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // no editor

        click(m, R.id.rl_serviceTime); // start picker, then end picker
        // The first dialog sets the start time: hour 8 and minute 30.
        List<NumberPicker> p = pickers(dialog().getWindow().getDecorView(), new ArrayList<>());
        p.get(0).setValue(8);
        p.get(1).setValue(30);
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        // The pickers are looked up again because 确定 moved on to the end-time dialog.
        p = pickers(dialog().getWindow().getDecorView(), new ArrayList<>());
        // Only the end hour is set to 20; the minute is left as it stands, which gives 20:00.
        p.get(0).setValue(20);
        click(byText(dialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "08:30-20:00".equals(text(m, R.id.tv_serviceTime)));
        assertEquals("20:00", prefs("agent002").get("end_time"));

        click(m, R.id.rl_qqGroup);
        SettingQQGroupActivity g = next(m, SettingQQGroupActivity.class);
        // The QQ group number is edited through the same ModifyInfoActivity, then shown on g after
        // back(g).
        click(g, R.id.rl_qqGroup);
        save(next(g, ModifyInfoActivity.class), "300009");
        back(g);
        assertEquals("300009", text(g, R.id.tv_qqGroup));
        // Opening the key panel fills the iOS field with the stored key.
        click(g, R.id.rl_qqGroupKey);
        assertEquals("ikey300002", text(g, R.id.et_ios));
        click(g, R.id.tv_androidCopy);
        assertEquals("已复制", toast());
        assertEquals("akey300002", clipboard(g));
        type(g, R.id.et_ios, "ikey9");
        // Only the iOS key was changed, and the Android key is saved with its stored value.
        click(g, R.id.tv_confirm);
        waitFor(g::isFinishing);
        assertEquals("ikey9", prefs("agent002").get("ios_qq_group_key"));
        assertEquals("akey300002", prefs("agent002").get("android_qq_group_key"));

        click(m, R.id.rl_personalData);
        BasicInfoActivity b = next(m, BasicInfoActivity.class);
        click(b, R.id.contact_qq_parent);
        save(next(b, ModifyInfoActivity.class), "900009");
        back(b);
        assertEquals("900009", text(b, R.id.contact_qq_text));
    }

    @Test
    public void modifyInfoChecksItsInput() {
        RealMainActivity m = mine("agent002");
        click(m, R.id.rl_boxName);
        ModifyInfoActivity box = next(m, ModifyInfoActivity.class);
        // One character and nine characters are both refused with the same 2-8 length message.
        for (String bad : new String[]{"盒", "123456789"}) {
            type(box, R.id.content_edit, bad);
            click(box, R.id.ensure_btn);
            assertEquals("输入内容为2-8位", toast());
        }
        // A value equal to the current one closes the editor without any request.
        type(box, R.id.content_edit, "李二游戏盒"); // unchanged: closes without a request
        click(box, R.id.ensure_btn);
        assertTrue(box.isFinishing());
        settle();
        // No setUserConfig request was logged, so the rejected inputs above sent nothing either.
        assertFalse(sent("setUserConfig"));

        // Editor types 1, 4 and 5 reject an empty value and stay open.
        for (int t : new int[]{1, 4, 5}) { // must not be empty
            ModifyInfoActivity.startAction(m, t, "x");
            ModifyInfoActivity e = next(m, ModifyInfoActivity.class);
            type(e, R.id.content_edit, "");
            click(e, R.id.ensure_btn);
            assertEquals("输入内容不能为空", toast());
            assertFalse(e.isFinishing());
        }
        click(m, R.id.rl_wechat); // 客服微信 may be cleared
        // For the WeChat row an empty value is saved as an empty string.
        save(next(m, ModifyInfoActivity.class), "");
        assertEquals("", prefs("agent002").get("kefu_weixin"));

        click(m, R.id.rl_qqGroup);
        SettingQQGroupActivity g = next(m, SettingQQGroupActivity.class);
        click(g, R.id.rl_qqGroupKey);
        type(g, R.id.et_android, "");
        click(g, R.id.tv_confirm);
        // The Android key is checked first, then the iOS key.
        assertEquals("请输入Android代码的key", toast());
        type(g, R.id.et_android, "a1");
        type(g, R.id.et_ios, "");
        click(g, R.id.tv_confirm);
        assertEquals("请输入IOS代码的key", toast());
        // The refused attempts left the stored Android key unchanged.
        assertEquals("akey300002", prefs("agent002").get("android_qq_group_key"));
    }

    // ---- recharge reminder ----

    @Test
    public void rechargeReminderSwitchAndAmount() {
        RealMainActivity m = mine("agent002");
        click(m, R.id.rl_rechargeReminder);
        RechargeSettingActivity r = next(m, RechargeSettingActivity.class);
        assertEquals("500", text(r, R.id.content_text));
        // jia_img adds 100, so 500 becomes 600, and the new amount is saved without pressing
        // tv_save.
        click(r, R.id.jia_img);
        assertEquals("600", text(r, R.id.content_text));
        waitFor(() -> "600".equals(prefs("agent002").get("top_recharge")));
        type(r, R.id.content_text, "800");
        // A typed amount is saved through tv_save, which also closes the screen.
        click(r, R.id.tv_save);
        waitFor(() -> "800".equals(prefs("agent002").get("top_recharge")));
        waitFor(r::isFinishing); // saving closes the screen
        click(r, R.id.message_img);
        // message_img turns the reminder off, stored as "0", and the amount row is hidden.
        waitFor(() -> "0".equals(prefs("agent002").get("is_open_recharge_push")));
        waitFor(() -> !r.findViewById(R.id.amount_parent).isShown());
    }

    @Test
    public void rechargeReminderChecksTheAmount() {
        RealMainActivity m = mine("agent002");
        click(m, R.id.rl_rechargeReminder);
        RechargeSettingActivity r = next(m, RechargeSettingActivity.class);
        click(r, R.id.tv_save); // unchanged 500: nothing sent
        // Zero and a non-number give the same message, and 99 is refused as below 100.
        for (String[] c : new String[][]{{"0", "充值提醒金额不能为零"}, {"abc", "充值提醒金额不能为零"}, {"99", "充值提醒金额不能低于100"}}) {
            type(r, R.id.content_text, c[0]);
            click(r, R.id.tv_save);
            assertEquals(c[1], toast());
        }
        type(r, R.id.content_text, "150");
        // jian_img subtracts 100, so 150 becomes 50. The field shows 50 even though the minimum
        // check refuses it.
        click(r, R.id.jian_img);
        assertEquals("50", text(r, R.id.content_text));
        assertEquals("充值提醒金额不能低于100", toast());
        settle();
        // None of these attempts reached setUserConfig.
        assertFalse(sent("setUserConfig"));
    }

    // ---- game box ----

    private static BoxInfoActivity box(String showGm) {
        // The flag is set before login so that the box screen reads it when it loads.
        StubServer.state().config.put("is_show_gm_view", showGm);
        home("agent002");
        MyInfoActivity my = start(MyInfoActivity.class);
        click(my, R.id.box_parent);
        return next(my, BoxInfoActivity.class);
    }

    @Test
    public void gameBoxSwitchesAndPriorityFromMyInfo() {
        BoxInfoActivity b = box("1");
        assertEquals("李二游戏盒", text(b, R.id.box_name_text));
        assertTrue(b.findViewById(R.id.ll_gm).isShown());
        click(b, R.id.open_dis_text);
        // Each tap flips its switch: discount goes from on to "0", and GM goes to "1".
        waitFor(() -> "0".equals(prefs("agent002").get("is_open_discount")));
        click(b, R.id.open_gm_text);
        waitFor(() -> "1".equals(prefs("agent002").get("is_open_gm")));
        click(b, R.id.priority_parent);
        NumberPicker wheel = b.findViewById(R.id.picker_view);
        assertEquals(3, wheel.getMaxValue()); // BT版 折扣 H5 GM
        wheel.setValue(3);
        click(b, R.id.ensure_text);
        waitFor(() -> "GM".equals(text(b, R.id.priority_text)));
        // The wheel is zero-based and the stored type is index plus one, so index 3 (GM) is saved
        // as "4".
        assertEquals("4", prefs("agent002").get("priority_game_type"));
        click(b, R.id.box_parent);
        assertEquals("自定义盒子名称", text(next(b, ModifyInfoActivity.class), R.id.base_title));
    }

    @Test
    public void gameBoxHidesGmWhenConfigSaysSo() {
        BoxInfoActivity b = box("0");
        assertFalse(b.findViewById(R.id.ll_gm).isShown());
        click(b, R.id.priority_parent);
        // Without GM the wheel has three entries, so its highest index is 2.
        assertEquals(2, ((NumberPicker) b.findViewById(R.id.picker_view)).getMaxValue());
    }

    // ---- invitation codes ----

    private static InvitationCodeActivity codes() {
        home("agent002");
        MyInfoActivity my = start(MyInfoActivity.class);
        click(my, R.id.ll_Invitacode);
        return next(my, InvitationCodeActivity.class);
    }

    private static List<String> rows(InvitationCodeActivity c) {
        // The texts of each row, flattened in order: code, status, then 复制.
        return texts(c.findViewById(R.id.full_list_view));
    }

    @Test
    public void invitationCodesFilterCopyAndNote() {
        InvitationCodeActivity c = codes();
        waitFor(() -> rows(c).contains("VIP5T6R2Z"));
        // Three rows of three texts each.
        assertEquals("[VIP8K2M9Q, 未使用, 复制, VIP3N7P1X, 已使用, 复制, VIP5T6R2Z, 失效, 复制]", rows(c).toString());
        click(c, R.id.game_type_parent);
        // The filter menu is a PopupWindow, found through the application shadow's latest popup.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(byText(pop, "已使用"));
        waitFor(() -> rows(c).contains("VIP3N7P1X") && !rows(c).contains("VIP8K2M9Q"));
        assertEquals("[VIP3N7P1X, 已使用, 复制]", rows(c).toString());
        // Choosing 已使用 sends status "1" in the list request body.
        assertTrue(StubServer.state().requests.get("vipsign/getInviteCodeList").contains("\"status\":\"1\""));
        click(c, R.id.game_type_parent);
        // The same popup content view is reused when the menu opens again.
        click(byText(pop, "全部"));
        // Nine texts means all three rows are back.
        waitFor(() -> rows(c).size() == 9);
        assertTrue(c.findViewById(R.id.search_edit).getWidth() > 0); // the keyword box has room beside 全部 and 搜索
        type(c, R.id.search_edit, "8K2");
        click(c, R.id.search_parent);
        waitFor(() -> rows(c).size() == 3);
        assertEquals("VIP8K2M9Q", rows(c).get(0));
        // findViewById returns the first ll_fuzhi in the layout, which belongs to the only row
        // left after the search.
        click(c, R.id.ll_fuzhi);
        assertEquals("已复制到粘贴板", toast());
        assertEquals("VIP8K2M9Q", clipboard(c));

        android.widget.ListView lv = c.findViewById(R.id.full_list_view).findViewById(android.R.id.list);
        lv.performItemClick(null, 1, 0); // row 1: after the pull-to-refresh header
        InvitaCodeDetaileActivity d = next(c, InvitaCodeDetaileActivity.class);
        // Fields the code has no data for show "-".
        assertEquals("[VIP8K2M9Q, 未使用, -, -]", "[" + text(d, R.id.tv_code) + ", " + text(d, R.id.tv_zt) + ", "
                + text(d, R.id.tv_sytime) + ", " + text(d, R.id.tv_bz) + "]");
        click(d, R.id.base_right_btn); // 添加备注
        ModifyNoteActivity n = next(d, ModifyNoteActivity.class);
        click(n, R.id.ensure_btn);
        // An empty note is refused before any request is made.
        assertEquals("输入内容不能为空", toast());
        type(n, R.id.content_edit, "给客户A");
        click(n, R.id.ensure_btn);
        waitFor(() -> "备注已提交".equals(toast()));
        next(n, InvitationCodeActivity.class);
        // After the note is sent the screen returns to the code list, and the server stores the
        // note on the first code.
        assertEquals("给客户A", StubServer.state().inviteCodes.get(0).note);
    }

    @Test
    public void buyingAnInvitationCodeIsNotPaidAndGrantsNone() {
        InvitationCodeActivity c = codes();
        click(c, R.id.base_right_btn); // 购买邀请码
        PayInvitCodeActivity p = next(c, PayInvitCodeActivity.class);
        ShadowWebView w = shadowOf((WebView) p.findViewById(R.id.webview));
        assertEquals("https://api.cps.sample.example/vipsign/getInviteCode", w.getLastLoadedUrl());
        Map<String, String> h = w.getLastAdditionalHttpHeaders();
        // The page request carries the agent, user id, user name and Referer headers, checked
        // together in one string.
        assertEquals("[cps1002, 1002, agent002, http://www.sample.example]", "[" + h.get("agent") + ", " + h.get("userid") + ", "
                + h.get("username") + ", " + h.get("Referer") + "]");
        // Reports the page as started to the WebView before the bridge object named raldeto is
        // read.
        pageStarted((WebView) p.findViewById(R.id.webview), w.getLastLoadedUrl());
        PayInvitCodeActivity.JsToJava js = (PayInvitCodeActivity.JsToJava) w.getJavascriptInterface("raldeto");
        js.alipayapp("biz_content=invite_code");
        // Without the payment app installed, the bridge only shows a toast.
        assertEquals("请先安装支付宝客户端", toast());
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package with that name in the shadow package manager makes the check pass.
        shadowOf(p.getPackageManager()).installPackage(alipay);
        js.alipayapp("biz_content=invite_code"); // the payment service answers: not paid
        waitFor(p::isFinishing);
        assertEquals("支付失败", toast());
        // The unpaid result closes the screen and adds no invitation code, so the list stays at 3.
        assertEquals(3, StubServer.state().inviteCodes.size());
    }

    // ---- feedback ----

    @Test
    public void feedbackIsCheckedConfirmedAndSent() {
        home("agent002");
        FeedbackActivity f = start(FeedbackActivity.class);
        type(f, R.id.content_edit, "   ");
        click(f, R.id.ensure_btn);
        // Content made only of spaces counts as empty.
        assertEquals("意见反馈内容不能为空", toast());
        click(f, R.id.zx_parent); // 咨询
        type(f, R.id.content_edit, "希望增加周报导出");
        click(f, R.id.ensure_btn);
        // A valid entry first shows a confirmation dialog; ok_btn sends it.
        assertTrue(texts(f.getWindow().getDecorView()).contains("是否要提交"));
        click(f, R.id.ok_btn);
        waitFor(f::isFinishing);
        assertEquals("意见反馈提交成功！", toast());
        Map<String, String> sentFeedback = StubServer.state().feedback.get(0);
        // The 咨询 choice is sent as type "1" along with the text.
        assertEquals("1 希望增加周报导出", sentFeedback.get("type") + " " + sentFeedback.get("content"));
    }

    // ---- web pages ----

    @Test
    public void webPagesLoadWithHeadersAndAnswerTheBridge() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_promotionAgreement); // 推广合作协议, before logging in
        WebViewActivity agreement = next(login, WebViewActivity.class);
        assertEquals("https://rule.service-two.example/", shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("推广合作协议", text(agreement, R.id.base_title));

        home("agent002");
        MyInfoActivity my = start(MyInfoActivity.class);
        click(my, R.id.lxqdzy_parent); // 联系渠道专员
        WebViewActivity w = next(my, WebViewActivity.class);
        ShadowWebView sw = shadowOf((WebView) w.findViewById(R.id.webview));
        // The page loads with the agent, device-type and non-empty token headers of the logged-in
        // user.
        assertEquals("https://api.cps.service-one.example/csAndFaq", sw.getLastLoadedUrl());
        assertEquals("cps1002", sw.getLastAdditionalHttpHeaders().get("agent"));
        assertEquals("1", sw.getLastAdditionalHttpHeaders().get("device-type"));
        assertTrue(sw.getLastAdditionalHttpHeaders().get("token").length() > 0);

        pageStarted((WebView) w.findViewById(R.id.webview), sw.getLastLoadedUrl());
        WebViewActivity.JsToJava js = (WebViewActivity.JsToJava) sw.getJavascriptInterface("raldeto");
        // The bridge's user agent joins the device brand and model with double dashes.
        assertEquals("Android--" + android.os.Build.BRAND + "--" + android.os.Build.MODEL, js.getUserAgent());
        js.alert("已保存");
        assertEquals("已保存", toast());
        js.openUrl("http://127.0.0.1:18086/static/a.png");
        Intent view = shadowOf(w).getNextStartedActivity();
        // openUrl starts an ACTION_VIEW intent whose data is the given URL.
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18086/static/a.png", view.getAction() + " " + view.getData());
        js.back();
        // back() from the page finishes its WebViewActivity.
        assertTrue(w.isFinishing());

        String[] urls = {"https://cps.service-one.example/withdrawIntro", "https://cps.service-two.example/withdrawTypeIntro"};
        // Page types 3 and 4 map to urls[t - 3].
        for (int t = 3; t <= 4; t++) {
            WebViewActivity.startAction(my, t);
            assertEquals(urls[t - 3], shadowOf((WebView) next(my, WebViewActivity.class).findViewById(R.id.webview)).getLastLoadedUrl());
        }
        WebViewActivity.startAction(my, 9); // unknown page
        // The screen finishes as soon as it starts, with the empty-link toast.
        assertTrue(next(my, WebViewActivity.class).isFinishing());
        assertEquals("加载链接不能为空", toast());
    }

    // ---- clip an image ----

    @Test
    public void clipImageReturnsTheClippedImage() throws Exception {
        RealMainActivity m = home("agent002");
        // Writes a 400 x 300 PNG into the cache directory; the try block closes the stream before
        // the clip screen reads the file.
        File f = new File(m.getCacheDir(), "photo.png");
        Bitmap src = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipImageActivity.startAction(m, Uri.fromFile(f));
        ClipImageActivity c = next(m, ClipImageActivity.class);
        // The first child of clipImageLayout is the ImageView, and it holds the loaded picture.
        assertTrue(((android.widget.ImageView) ((ViewGroup) c.findViewById(R.id.clipImageLayout)).getChildAt(0)).getDrawable() != null);
        click(c, R.id.base_right_btn); // 确定
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Pressing 确定 finishes with RESULT_OK and returns the clipped image's Uri under imageUri.
        assertTrue(shadowOf(c).getResultIntent().getParcelableExtra("imageUri") != null);
    }
}
