/*
 * Drives the app's account screens against the stub server as a user would: login routing,
 * password recovery, phone binding, settings, logout, token expiry and registration. The helpers
 * here add lookups into the server's seeded agents and short navigation paths on top of
 * AppTestCase. Server answers arrive on other threads, so results that depend on them are awaited
 * through toastIs, waitFor or next. Local form checks are asserted at once with toast(). Tests may
 * change seeded agent state because AppTestCase resets the server before each test.
 */
package com.raldeto.cps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.gznb.common.commonutils.SPUtils;
import com.raldeto.cps.ui.main.activity.MessageActivity;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.AboutUsActivity;
import com.raldeto.cps.ui.manager.activity.BasicInfoActivity;
import com.raldeto.cps.ui.manager.activity.ChangePasswordActivity;
import com.raldeto.cps.ui.manager.activity.SettingActivity;
import com.raldeto.cps.ui.user.activity.ForgetPwdActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.ui.user.activity.ModifyPwdActivity;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.ui.user.activity.RegisterActivity;
import com.raldeto.cps.ui.user.activity.VerifyCodeActivity;
import com.raldeto.cps.util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, recover and change passwords, bind the phone, settings and logout, registration. */
public class AccountJobsTest extends AppTestCase {

    /**
     * Finds a seeded agent by username in the live server state, so tests can read or change it.
     * An unknown name fails with the name as message.
     */
    private static State.Agent agent(String name) {
        for (State.Agent a : StubServer.state().agents) if (a.username.equals(name)) return a;
        throw new AssertionError(name);
    }

    /**
     * Logs in with the seed password abc123 and fails unless the login starts the main screen.
     */
    private static RealMainActivity main(String name) {
        return next(login(name, "abc123"), RealMainActivity.class);
    }

    /**
     * Opens settings through the mine tab, so the main screen must still be showing its tabs.
     */
    private static SettingActivity settings(RealMainActivity m) {
        click(m, R.id.rl_mine);
        click(m, R.id.rl_setting);
        return next(m, SettingActivity.class);
    }

    /** Types the phone on PhoneInputActivity, then the code the server sent on VerifyCodeActivity. */
    private static VerifyCodeActivity phoneAndCode(PhoneInputActivity p, String phone) {
        type(p, R.id.login_user_edit, phone);
        click(p, R.id.ensure_btn);
        toastIs("验证码发送成功，请注意查收");
        VerifyCodeActivity v = next(p, VerifyCodeActivity.class);
        // The hint must quote the phone exactly as typed.
        assertEquals("验证码已发送至 " + phone, text(v, R.id.hint_text));
        type(v, R.id.login_user_edit, StubServer.lastCode(phone));
        click(v, R.id.ensure_btn);
        // Lets the code check's answer arrive, so the caller can read its toast or the next screen
        // at once.
        settle();
        return v;
    }

    /** The toast shown, waiting for a server answer that may still be on its way. */
    private static void toastIs(String expected) {
        try {
            waitFor(() -> expected.equals(toast()));
        } catch (AssertionError e) {
            // waitFor times out with a bare message, so this assertEquals reports the expected and
            // the actual toast instead.
            assertEquals(expected, toast());
        }
    }

    private static void assertNothingStarted(android.app.Activity a) {
        // Drains every start the screen requested. Starts without a component, which
        // AppTestCase.next treats as permission prompts, are allowed; any real screen fails with
        // the intent as message.
        android.content.Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) assertNull(String.valueOf(i), i.getComponent());
    }

    @Test
    public void logInReachesMainAndRestoresFormNextTime() {
        LoginActivity a = login("agent002", "abc123");
        RealMainActivity m = next(a, RealMainActivity.class);
        // A successful login closes the login screen and registers the username as push alias.
        assertTrue(a.isFinishing());
        assertEquals("agent002", JPushInterface.alias);
        // The stored current agent is the server's cps code, not the login name.
        assertEquals("cps1002", DataUtil.getCurrentAgent(m));
        assertEquals(2, DataUtil.getCurrentUserInfo(m).getAgentLevel());

        LoginActivity again = start(LoginActivity.class);
        // Opening login again clears the push alias and, with remember-password on, refills both
        // fields.
        assertNull(JPushInterface.alias);
        assertEquals("agent002", text(again, R.id.login_user_edit));
        EditText pwd = again.findViewById(R.id.login_pwd_edit);
        assertEquals("abc123", pwd.getText().toString());
        // The eye icon switches between plain and masked password display on each click.
        click(again, R.id.img_displayPwd);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(again, R.id.img_displayPwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(again, R.id.remember_img); // remember-password off: only the name comes back
        LoginActivity third = start(LoginActivity.class);
        assertEquals("agent002", text(third, R.id.login_user_edit));
        assertEquals("", text(third, R.id.login_pwd_edit));
    }

    @Test
    public void logInChecksInputAndShowsServerError() {
        LoginActivity a = start(LoginActivity.class);
        // Local checks run in order, name then password then agreement, and each toasts at once
        // without a server call.
        click(a, R.id.login_btn);
        assertEquals("输入用户不能为空", toast());
        // Surrounding spaces do not make the name empty, so the next check is reached.
        type(a, R.id.login_user_edit, " agent002 ");
        click(a, R.id.login_btn);
        assertEquals("输入密码不能为空", toast());
        type(a, R.id.login_pwd_edit, "wrong1");
        click(a, R.id.login_btn);
        assertEquals("请同意《推广合作协议》", toast());
        // Ticking the agreement lets the request go out; the server's refusal keeps the screen
        // open and starts nothing.
        click(a, R.id.img_promotionAgreement);
        click(a, R.id.login_btn);
        toastIs("账号或密码错误");
        assertFalse(a.isFinishing());
        assertNothingStarted(a);
        // a mobile number logs in by phone (logintype 1)
        type(a, R.id.login_user_edit, "13800000004");
        type(a, R.id.login_pwd_edit, "abc123");
        click(a, R.id.login_btn);
        settle();
        next(a, RealMainActivity.class);
        // The phone login resolves to the agent cps1004.
        assertEquals("cps1004", DataUtil.getCurrentAgent(a));
    }

    @Test
    public void logInRoutesByAccount() {
        // level 2 without a phone: binding first, the login screen stays
        LoginActivity a = login("agent003", "abc123");
        toastIs("请先绑定手机号！");
        PhoneInputActivity p = next(a, PhoneInputActivity.class);
        // The phone screen is told it is binding, not unbinding.
        assertEquals("bind", p.getIntent().getStringExtra("type"));
        assertFalse(a.isFinishing());
        // level 3 without a phone: straight to the main screen
        next(login("agent005", "abc123"), RealMainActivity.class);
        // is_simple "1": the notice first, then the main screen
        agent("agent006").isSimple = "1";
        agent("agent006").simpleContent = "请于本月底前完成实名认证";
        LoginActivity c = login("agent006", "abc123");
        // The notice is an AlertDialog showing the server's simple content. Nothing starts until
        // its positive button is pressed.
        waitFor(() -> dialog() instanceof AlertDialog);
        Dialog d = dialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains("请于本月底前完成实名认证"));
        assertNothingStarted(c);
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        next(c, RealMainActivity.class);
        // Only after the notice does the login screen finish.
        assertTrue(c.isFinishing());
    }

    @Test
    public void recoverPasswordThenLogInWithIt() {
        LoginActivity a = start(LoginActivity.class);
        // Recovery runs phone, code, then new password on three screens. Success finishes all of
        // them and returns to login.
        click(a, R.id.forget_pwd_btn);
        PhoneInputActivity p = next(a, PhoneInputActivity.class);
        VerifyCodeActivity v = phoneAndCode(p, "13800000002");
        ForgetPwdActivity f = next(v, ForgetPwdActivity.class);
        type(f, R.id.pwd_edit, "newpass1");
        type(f, R.id.pwd_ensure_edit, "newpass1");
        click(f, R.id.ensure_btn);
        toastIs("密码修改成功，请重新登录");
        next(f, LoginActivity.class);
        assertTrue(p.isFinishing() && v.isFinishing() && f.isFinishing());

        // The server now refuses the old password, and the new one logs in.
        LoginActivity old = login("agent002", "abc123");
        toastIs("账号或密码错误");
        assertNothingStarted(old);
        next(login("agent002", "newpass1"), RealMainActivity.class);
    }

    @Test
    public void recoveryChecksPhoneCodeAndNewPassword() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.forget_pwd_btn);
        PhoneInputActivity p = next(a, PhoneInputActivity.class);
        click(p, R.id.ensure_btn);
        assertEquals("输入手机号不能为空", toast());
        // Ten digits is a format error caught locally. A well-formed phone that nobody owns is
        // refused by the server.
        type(p, R.id.login_user_edit, "1380000000");
        click(p, R.id.ensure_btn);
        assertEquals("手机号格式有误，请重新输入", toast());
        type(p, R.id.login_user_edit, "13912345678"); // nobody's phone: the server's answer
        click(p, R.id.ensure_btn);
        toastIs("该手机号未绑定任何账号");
        assertNothingStarted(p);

        type(p, R.id.login_user_edit, "13800000002");
        click(p, R.id.ensure_btn);
        settle();
        VerifyCodeActivity v = next(p, VerifyCodeActivity.class);
        click(v, R.id.ensure_btn);
        assertEquals("输入验证码不能为空", toast());
        // Types a code certain to differ from the one the server sent, whichever it was. The code
        // screen still moves on, and the server refuses the code only on the final submit.
        type(v, R.id.login_user_edit, "000000".equals(StubServer.lastCode("13800000002")) ? "111111" : "000000");
        click(v, R.id.ensure_btn);
        ForgetPwdActivity f = next(v, ForgetPwdActivity.class);
        // Each row holds the new password, the confirmation and the expected toast, in the order
        // the form checks them. "abc12" has five characters, under the six minimum.
        String[][] cases = {{"", "", "新密码不能为空"}, {"abc", "", "确认新密码不能为空"}, {"abc12", "abc123", "新密码长度不能小于6位"},
                {"abc123", "abc12", "确认新密码长度不能小于6位"}, {"abc123", "abc124", "新密码输入不一致，请重新输入"}};
        for (String[] c : cases) {
            type(f, R.id.pwd_edit, c[0]);
            type(f, R.id.pwd_ensure_edit, c[1]);
            click(f, R.id.ensure_btn);
            assertEquals(c[2], toast());
        }
        type(f, R.id.pwd_edit, "newpass1"); // the wrong code: the server refuses, the password stays
        type(f, R.id.pwd_ensure_edit, "newpass1");
        click(f, R.id.ensure_btn);
        toastIs("验证码错误");
        assertFalse(f.isFinishing());
        // The seeded password abc123 survives the refused change.
        assertEquals("abc123", agent("agent002").password);
    }

    @Test
    public void forcedBindingAfterLogIn() {
        LoginActivity a = login("agent003", "abc123");
        PhoneInputActivity p = next(a, PhoneInputActivity.class);
        type(p, R.id.login_user_edit, "13800000002"); // another agent's phone
        click(p, R.id.ensure_btn);
        toastIs("该手机号已被其他账号绑定");
        // The same phone screen is reused for the second number. Binding success finishes the
        // phone and code screens and, since binding came from login, starts the main screen.
        VerifyCodeActivity v = phoneAndCode(p, "13900000003");
        toastIs("手机绑定成功！");
        assertTrue(p.isFinishing() && v.isFinishing());
        next(v, RealMainActivity.class);
        assertEquals("13900000003", agent("agent003").mobile);
        // The local user info is marked as bound, as well as the server record.
        assertEquals(1, DataUtil.getCurrentUserInfo(a).getIsBindMobile());
    }

    @Test
    public void rebindPhoneFromProfile() {
        RealMainActivity m = main("agent002");
        click(m, R.id.rl_mine);
        click(m, R.id.rl_personalData);
        BasicInfoActivity b = next(m, BasicInfoActivity.class);
        assertEquals("13800000002", text(b, R.id.phone_text));
        click(b, R.id.phone_parent);
        // The confirmation is found by its text inside the profile's own window.
        assertTrue(texts(b.getWindow().getDecorView()).contains("确定要重新绑定手机号码"));
        click(b, R.id.ok_btn);
        PhoneInputActivity p = next(b, PhoneInputActivity.class);
        // Rebinding first verifies the current phone with type unbind, then opens a second phone
        // screen of type bind for the new number.
        assertEquals("unbind", p.getIntent().getStringExtra("type"));
        VerifyCodeActivity v = phoneAndCode(p, "13800000002");
        toastIs("原手机号码验证成功！");
        assertTrue(p.isFinishing() && v.isFinishing());
        PhoneInputActivity p2 = next(v, PhoneInputActivity.class);
        assertEquals("bind", p2.getIntent().getStringExtra("type"));
        VerifyCodeActivity v2 = phoneAndCode(p2, "13900000002");
        toastIs("手机绑定成功！");
        assertTrue(p2.isFinishing() && v2.isFinishing());
        assertNothingStarted(v2); // not from login: no new main screen
        assertEquals("13900000002", agent("agent002").mobile);
        // Both the server record and the local user info carry the new phone.
        assertEquals("13900000002", DataUtil.getCurrentUserInfo(b).getMobile());
    }

    @Test
    public void changeLogInPasswordFromSettings() {
        SettingActivity s = settings(main("agent002"));
        click(s, R.id.modify_pwd_parent);
        ChangePasswordActivity c = next(s, ChangePasswordActivity.class); // level 2 chooses which password
        click(c, R.id.ll_denglu);
        ModifyPwdActivity mp = next(c, ModifyPwdActivity.class);
        // Rows hold the old, new and confirmation passwords with the expected toast, in the order
        // the form checks them.
        String[][] cases = {{"", "", "", "旧密码不能为空"}, {"abc123", "", "", "新密码不能为空"}, {"abc123", "abc", "", "确认新密码不能为空"},
                {"abc123", "abc12", "abc123", "新密码长度不能小于6位"}, {"abc123", "abc123", "abc12", "确认新密码长度不能小于6位"},
                {"abc123", "abc124", "abc125", "新密码输入不一致，请重新输入"}};
        for (String[] k : cases) {
            type(mp, R.id.old_pwd_edit, k[0]);
            type(mp, R.id.pwd_edit, k[1]);
            type(mp, R.id.pwd_ensure_edit, k[2]);
            click(mp, R.id.ensure_btn);
            assertEquals(k[3], toast());
        }
        // The server refuses a wrong old password and the form stays open. Retyping only the old
        // field then succeeds, with the new fields left in place.
        type(mp, R.id.old_pwd_edit, "abc999");
        type(mp, R.id.pwd_edit, "newpass2");
        type(mp, R.id.pwd_ensure_edit, "newpass2");
        click(mp, R.id.ensure_btn);
        toastIs("旧密码错误");
        assertFalse(mp.isFinishing());
        type(mp, R.id.old_pwd_edit, "abc123");
        click(mp, R.id.ensure_btn);
        toastIs("密码修改成功，请重新登录");
        // Success finishes the whole settings chain and opens login with an empty password field.
        assertTrue(mp.isFinishing() && c.isFinishing() && s.isFinishing());
        LoginActivity l = next(mp, LoginActivity.class);
        assertEquals("", text(l, R.id.login_pwd_edit));
        LoginActivity old = login("agent002", "abc123");
        toastIs("账号或密码错误");
        assertNothingStarted(old);
        next(login("agent002", "newpass2"), RealMainActivity.class);
    }

    @Test
    public void settingsPushAboutUsAndLogout() {
        RealMainActivity m = main("agent002");
        SettingActivity s = settings(m);
        // Each click of the push switch flips the server's is_open_push preference, first to "0"
        // and then back to "1". The settle lets the first request finish before the second click.
        click(s, R.id.message_img);
        waitFor(() -> "0".equals(agent("agent002").prefs.get("is_open_push")));
        settle();
        click(s, R.id.message_img);
        waitFor(() -> "1".equals(agent("agent002").prefs.get("is_open_push")));
        click(s, R.id.bbgx_parent);
        assertEquals("当前已是最新版本", toast());

        click(s, R.id.gywm_parent);
        AboutUsActivity about = next(s, AboutUsActivity.class);
        // The about-us fields come from the server, so the test waits for the phone text before
        // reading all three.
        waitFor(() -> text(about, R.id.phone_text).length() > 0);
        assertEquals("400-800-1234", text(about, R.id.phone_text));
        assertEquals("service@example.com", text(about, R.id.email_text));
        assertEquals("http://127.0.0.1:18086/", text(about, R.id.website_text));

        // The logout confirmation appears inside the settings window. Confirming finishes every
        // open screen and opens login.
        click(s, R.id.logout_btn);
        List<String> shown = texts(s.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("是否退出登陆"));
        click(s, R.id.ok_btn);
        assertTrue(s.isFinishing() && m.isFinishing() && about.isFinishing());
        LoginActivity l = next(s, LoginActivity.class);
        // Logout clears the user id and user info but keeps the saved username, which refills the
        // login form.
        assertEquals("", DataUtil.getUserId(l));
        assertNull(DataUtil.getCurrentUserInfo(l));
        assertEquals("agent002", text(l, R.id.login_user_edit));
        assertEquals("agent002", SPUtils.getUserName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void expiredLogInAndSettingsByLevel() {
        // a token the server no longer knows: the server's message, local data cleared, the login screen,
        // also after the main screen has handled another event (全部已读 posts "messageNum")
        RealMainActivity m = main("agent002");
        click(m, R.id.rl_message);
        MessageActivity ma = next(m, MessageActivity.class);
        click(ma, R.id.tv_allRead);
        settle();
        // Going back puts the main screen in front again, so settings can be opened from its tabs.
        click(ma, R.id.tv_goback);
        SettingActivity s = settings(m);
        // Clearing the server's tokens ends the session, so the next request, the push toggle,
        // gets the expiry answer.
        StubServer.state().tokens.clear();
        click(s, R.id.message_img);
        toastIs("登录失效，请重新登录");
        // Expiry finishes the main screen and clears the stored user id.
        assertTrue(m.isFinishing());
        next(m, LoginActivity.class);
        assertEquals("", DataUtil.getUserId(m));

        // level 3: 关于我们 is hidden, 修改密码 opens the form directly
        SettingActivity s3 = settings(main("agent004"));
        assertFalse(s3.findViewById(R.id.gywm_parent).isShown());
        click(s3, R.id.modify_pwd_parent);
        next(s3, ModifyPwdActivity.class);
    }

    @Test
    public void registrationSendsRequestAndShowsAnswer() {
        RegisterActivity r = start(RegisterActivity.class);
        // No field is typed, so the request carries what the screen already holds. The first click
        // creates a player with mobile 13000000000 and a registration time.
        click(r, R.id.btn);
        waitFor(() -> StubServer.state().players.stream().anyMatch(p -> "13000000000".equals(p.mobile) && p.regTime > 0));
        settle();
        // Sending the same request again is refused as already registered.
        click(r, R.id.btn);
        toastIs("该账号已注册");
    }
}
