/*
 * Robolectric tests that drive the agent app's wallet screens end to end: withdrawal, exchange for
 * 咪噜币, consignment, recharges, withdrawal-password setup and change, payout account, and real-name
 * identity. Each test logs in as a seeded agent through home, walks from the home grid or balance
 * into list, request, password and detail screens, and checks both shown texts or toasts and the
 * agent record the StubServer keeps. Tests write fields of that record before calling home so the
 * login and home fetch already see them. Results between activities are handed back by hand with
 * receiveResult, and the helpers below fill dialogs, pickers and popups the way a hand would.
 */
package com.raldeto.cps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.cps.ui.main.activity.BindbankCard;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.main.activity.WithdrawalPasswordActivity;
import com.raldeto.cps.ui.manager.activity.BasicInfoActivity;
import com.raldeto.cps.ui.manager.activity.ChangePasswordActivity;
import com.raldeto.cps.ui.manager.activity.GameListActivity;
import com.raldeto.cps.ui.manager.activity.MiLuBActivity;
import com.raldeto.cps.ui.manager.activity.ModifyAlipayActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfosActivity;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;
import com.raldeto.cps.ui.manager.activity.PhotosShowActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.ui.manager.activity.PropertySuccessActivity;
import com.raldeto.cps.ui.manager.activity.ReplaceMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.SellMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.SettingActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailsActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawListActivity;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.ui.user.activity.VerifyCodeActivity;
import com.raldeto.cps.widget.FullListView;

import org.junit.Test;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The level-2 wallet: withdraw, exchange, consign, recharges, passwords, payout account, identity. */
public class WalletJobsTest extends AppTestCase {

    /**
     * Logs in with the fixed password "abc123", waits until the login screen finishes, then starts
     * the RealMainActivity it launched. Every test begins here, so any agent fields a test changes
     * must be set before this call.
     */
    private static RealMainActivity home(String name) {
        com.raldeto.cps.ui.user.activity.LoginActivity login = login(name, "abc123");
        waitFor(login::isFinishing);
        return next(login, RealMainActivity.class);
    }

    /** Taps an entry of the home screen's 资产管理 grid (0 自主提现, 1 游戏代充, 2 咪噜币寄售). */
    private static void asset(RealMainActivity m, int index) {
        // getChildAt counts laid-out children, not adapter positions, so the index only holds
        // while the three grid entries are all on screen.
        click(((RecyclerView) m.findViewById(R.id.rv_assetManagement)).getChildAt(index));
    }

    /** Starts what the title bar's right button asked for with startActivityForResult. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T right(Activity from, Class<T> cls) {
        click(from, R.id.base_right_btn);
        // The title-bar button uses startActivityForResult, so its intent is taken from the
        // for-result queue.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Robolectric records the start in both queues; draining it here keeps a later
        // getNextStartedActivity on this activity from returning this stale intent.
        shadowOf(from).getNextStartedActivity(); // the same start, in the list of all starts
        // Checking the target class first makes a wrong screen fail here with a clear message
        // instead of a cast error later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Types the six digits into the shown PayFragment; returns what it showed. */
    private static String pay(String pwd) {
        Dialog d = dialog();
        // The dialog's texts are read before typing, because filling the sixth box sends the
        // request and the dialog may change or close.
        String shown = String.join("|", texts(d.getWindow().getDecorView()));
        ViewGroup boxes = d.findViewById(R.id.payPwdView);
        // One character per box; pwd must hold at least six characters or substring throws.
        for (int i = 0; i < 6; i++) ((TextView) boxes.getChildAt(i)).setText(pwd.substring(i, i + 1));
        // Lets the request started by the last digit run and its answer reach the screen before
        // the caller reads toasts or state.
        settle();
        return shown;
    }

    /** Every shown text of the screen, joined with "|". */
    private static String screen(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** Taps the view and returns the toast it leaves. */
    private static String tap(Activity a, int id) {
        click(a, id);
        return toast();
    }

    private static void shows(Activity a, String part) {
        // Uses the whole screen text as the failure message, so a miss shows what was there; part
        // may span several texts, as in "直接提现|(5%手续费)|".
        assertTrue(screen(a), screen(a).contains(part));
    }

    private static void row(Activity a, int position) {
        // FullListView wraps a pull-to-refresh list; the inner refreshable ListView is the one
        // that carries the item-click listener.
        ListView lv = ((FullListView) a.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        // A null view is passed and the position goes to the click listener unchanged, so callers
        // give the ListView position, not a record index.
        lv.performItemClick(null, position, 0);
    }

    /** Calls the page's JS bridge as the page does, off the main thread. */
    private static void bridge(Runnable call) {
        // A page's bridge calls arrive on a thread other than the main one, so calling from a new
        // thread exercises the code's own hand-off to the UI thread.
        Thread t = new Thread(call);
        t.start();
        try {
            // Waits at most ten seconds; on a timeout the test goes on and settle runs with the
            // thread possibly still alive.
            t.join(10000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Runs the main-looper work the bridge posted, such as toasts or finishing the activity.
        settle();
    }

    /** Types six digits into a VerificationCodeInput as a hand does: deletes what is there, then one digit per box. */
    private static void digits(Activity a, String d) {
        ViewGroup boxes = a.findViewById(R.id.verificationCodeInput);
        // Clearing from the last box back to the first mirrors repeated backspace, so the input's
        // focus moves back box by box before typing starts.
        for (int i = 5; i >= 0; i--) ((TextView) boxes.getChildAt(i)).setText("");
        // Each box gets one digit in order; the tests expect the screen to act once the sixth box
        // is filled.
        for (int i = 0; i < 6; i++) ((TextView) boxes.getChildAt(i)).setText(d.substring(i, i + 1));
        settle();
    }

    /** Picks the row of the shown picker dialog and confirms it. */
    private static void pick(int index) {
        Dialog d = dialog();
        // The picker dialog's content frame holds one layout whose child 1 is the NumberPicker and
        // whose child 0 is the header row.
        ViewGroup top = (ViewGroup) ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.NumberPicker) top.getChildAt(1)).setValue(index);
        // The third view of the header row is the confirm button; it is tapped after the picker
        // value is set.
        click(((ViewGroup) top.getChildAt(0)).getChildAt(2));
    }

    /** Types into an amount box key by key, so its input filter sees each key. */
    private static void keys(Activity a, int id, String keys) {
        android.widget.EditText e = a.findViewById(id);
        // Emptying first lets the input filter judge the new text from scratch.
        e.setText("");
        // Appending one character at a time runs the filter on each insertion: "99.999" ends as
        // "99.99" because the third decimal is refused, and ".5" ends as "0.5".
        for (char c : keys.toCharArray()) e.append(String.valueOf(c));
    }

    /** Taps an option of the filter popup the screen shows. */
    private static void option(int id) {
        // Filter menus are PopupWindows outside the activity's view tree, so the option is found
        // in the latest popup the application shadow recorded; settle then lets the list reload
        // with the new filter.
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
        settle();
    }

    /** Picks the game in the GameListActivity the recharge screen opens, and hands it back. */
    private static void chooseGame(ReplaceMiLuBActivity r, String name) {
        click(r, R.id.ll_selgame);
        // ll_selgame starts the game list for a result; its intent is reused so the result goes
        // back under the same request.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
        GameListActivity games = start(GameListActivity.class, pick.intent);
        ListView gl = ((FullListView) games.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        // Scanning starts at position 1; if the name is missing the loop runs past the adapter's
        // end and the test fails there.
        int at = 1;
        while (!name.equals(((com.raldeto.cps.bean.GameInfo.ListBean) gl.getAdapter().getItem(at)).getGameName())) at++;
        gl.performItemClick(null, at, 0);
        // Tapping a game must finish the list with a result; otherwise this assertion stops the
        // test before a stale result is delivered.
        assertTrue(games.isFinishing());
        // Delivers the game list's result intent to r by hand, with the intent r asked with, so r
        // fills in the chosen game.
        shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(games).getResultIntent());
    }

    /** Opens 我的 → 个人资料. */
    private static BasicInfoActivity profile(RealMainActivity m) {
        // rl_mine switches the main screen to its 我的 tab, where rl_personalData is shown.
        click(m, R.id.rl_mine);
        click(m, R.id.rl_personalData);
        return next(m, BasicInfoActivity.class);
    }

    /** The next activity the screen asked for, past the system's permission prompt. */
    private static Intent nextIntent(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) i = shadowOf(a).getNextStartedActivity();
        return i;
    }

    private static stub.server.State.Agent agent(String name) {
        // Returns the live record, not a copy: tests write its fields to change what the server
        // answers and read them to check what a request changed; an unknown name fails with that
        // name.
        for (stub.server.State.Agent a : StubServer.state().agents) if (a.username.equals(name)) return a;
        throw new AssertionError(name);
    }

    @Test
    public void withdrawFromTheAssetGrid() {
        RealMainActivity m = home("agent002");
        asset(m, 0);
        shows(m, "可提现金额：|1500.00|咪噜币余额：|800.00|直接提现|(5%手续费)|");
        // rl_queding confirms the dialog the grid entry opened and starts the withdrawal list.
        click(m.findViewById(R.id.rl_queding)); // 直接提现 is chosen by default
        WithdrawListActivity list = next(m, WithdrawListActivity.class);
        shows(list, "已提现金额: 500.00 申请中金额: 300.00|+300.00|");

        PropertyActivity p = right(list, PropertyActivity.class);
        // A 5% fee on 200 gives 10.00 fee and 190.00 credited, as the next two lines check.
        type(p, R.id.money_edit, "200");
        assertEquals("10.00元", text(p, R.id.tv_shouxuf));
        assertEquals("190.00元", text(p, R.id.tv_daozhang));
        // Ticks the read-the-terms box; without it the submit button only toasts "请务必阅读提现说明！".
        click(p, R.id.remember_img);
        click(p, R.id.ensure_btn);
        // The password dialog shows the action and amount; 123456 is agent002's withdrawal
        // password, which the server accepts.
        assertTrue(pay("123456").contains("提现|200元"));
        PropertySuccessActivity ok = next(p, PropertySuccessActivity.class);
        shows(ok, "￥200元|到账账户|支付宝(li2@******)");
        // The withdrawable balance drops by the request: 1500 − 200 = 1300.
        assertEquals(1300, agent("agent002").extract, 0.001);

        // Hands RESULT_OK back to the list as if the request screen returned, so the list reloads;
        // pending becomes 300 + 200 = 500 and a +200.00 row appears.
        shadowOf(list).receiveResult(new Intent(list, PropertyActivity.class), Activity.RESULT_OK, null);
        settle();
        shows(list, "申请中金额: 500.00|+200.00|");
        // Position 1 opens the newest record, the 200 request just made.
        row(list, 1);
        WithdrawDetailActivity d = next(list, WithdrawDetailActivity.class);
        assertEquals("200.00元", text(d, R.id.withdraw_amount_text));
        assertEquals("10.00元", text(d, R.id.tv_feilv));
        assertEquals("190.00元", text(d, R.id.tv_daozhang));
        assertEquals("已提交", text(d, R.id.withdraw_status_text));

        click(ok, R.id.ensure_btn);
        // The success screen's button returns home with NEW_TASK and CLEAR_TASK, so the wallet
        // screens left behind are dropped from the back stack.
        Intent back = shadowOf(ok).getNextStartedActivity();
        assertEquals(RealMainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void exchangeToMiluCoins() {
        RealMainActivity m = home("agent002");
        click(m, R.id.tv_tixian); // the 提现 under the balance: the same dialog without the balances
        // ll_chongfu holds the balances, which this path hides.
        assertTrue(!m.findViewById(R.id.ll_chongfu).isShown());
        shows(m, "(2%手续费)");
        // rl_duihuan picks exchange in the dialog instead of direct withdrawal.
        click(m.findViewById(R.id.rl_duihuan));
        click(m.findViewById(R.id.rl_queding));
        WithdrawListActivity list = next(m, WithdrawListActivity.class);
        shows(list, "兑换记录|立即兑换|");
        shows(list, "已兑换数量: 392.00 申请中数量: 98.00|+98.00|");

        MiLuBActivity x = right(list, MiLuBActivity.class);
        type(x, R.id.money_edit, "300");
        // The exchange fee is 2%: 300 gives 6.00 fee and 294.00 coins.
        assertEquals("6.00元", text(x, R.id.tv_shouxuf));
        assertEquals("294.00元", text(x, R.id.tv_daozhang));
        click(x, R.id.remember_img);
        click(x, R.id.ensure_btn);
        assertTrue(pay("123456").contains("兑换咪噜币|300元"));
        assertEquals("兑换成功", toast());
        assertTrue(x.isFinishing());
        // Exchanging takes from the withdrawable balance: 1500 − 300 = 1200.
        assertEquals(1200, agent("agent002").extract, 0.001);
        shadowOf(list).receiveResult(new Intent(list, MiLuBActivity.class), Activity.RESULT_OK, null);
        settle();
        // Pending count becomes 98 + 294 = 392, and the new row shows the 294 coins received.
        shows(list, "申请中数量: 392.00|+294.00|");
        row(list, 1);
        WithdrawDetailActivity d = next(list, WithdrawDetailActivity.class);
        shows(d, "兑换详情");
        assertEquals("294.00个", text(d, R.id.withdraw_amount_text));
        assertEquals("已提交", text(d, R.id.withdraw_status_text));

        // The extra key is spelled "rxtractId" as the detail screen reads it; record 704 is a
        // seeded exchange whose order text is DH704.
        Intent older = new Intent().putExtra("rxtractId", "704"); // the older detail screen, when started
        WithdrawDetailsActivity o = start(WithdrawDetailsActivity.class, older);
        assertEquals("392.00个", text(o, R.id.withdraw_amount_text));
        assertEquals("已兑换", text(o, R.id.withdraw_status_text));
        assertEquals("DH704", text(o, R.id.withdraw_order_text));
    }

    @Test
    public void consignMiluCoins() {
        RealMainActivity m = home("agent002");
        asset(m, 2);
        WithdrawListActivity list = next(m, WithdrawListActivity.class);
        shows(list, "寄售记录|立即寄售|");
        // Consignment rows carry a minus sign, since coins leave the balance.
        shows(list, "已寄售数量: 300 申请中数量: 150|-150|");

        SellMiLuBActivity sell = right(list, SellMiLuBActivity.class);
        type(sell, R.id.money_edit, "120");
        click(sell, R.id.remember_img);
        click(sell, R.id.ensure_btn);
        // Consigned amounts are counted in coins (个), not yuan.
        assertTrue(pay("123456").contains("寄售咪噜币|120个"));
        assertEquals("寄售成功", toast());
        // The coin balance drops by the 120 consigned: 800 − 120 = 680.
        assertEquals(680, agent("agent002").money, 0.001);

        row(list, 2); // the seeded finished consignment, with its transfer picture
        WithdrawDetailActivity d = next(list, WithdrawDetailActivity.class);
        assertEquals("交易完成", text(d, R.id.withdraw_status_text));
        assertEquals("300个", text(d, R.id.withdraw_amount_text));
        assertEquals("支付宝(尾号.com)", text(d, R.id.withdraw_card_text));
        // rl_zzjt is the transfer-picture row, shown for this finished record.
        assertTrue(d.findViewById(R.id.rl_zzjt).isShown());
        click(d, R.id.avatar_image);
        // The photo viewer's start is read from the application's queue, not from d's, because
        // that is where it is recorded.
        Intent photo = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotosShowActivity.class.getName(), photo.getComponent().getClassName());
        // urList holds the picture URLs; the first must point at the record's transfer picture.
        assertTrue(photo.getStringArrayListExtra("urList").get(0).endsWith("static/pay801.png"));
        start(PhotosShowActivity.class, photo);
    }

    @Test
    public void rechargeAPlayersVouchers() {
        RealMainActivity m = home("agent002");
        asset(m, 1);
        click(m.findViewById(R.id.rl_zhijie));
        click(m.findViewById(R.id.rl_queding));
        ReplaceMiLuBActivity r = next(m, ReplaceMiLuBActivity.class);
        type(r, R.id.ed_name, "player01");
        // Choosing a game with no commission first shows the amount passing through whole: 100 in,
        // 100.00 received.
        chooseGame(r, "星际指挥官"); // no commission: the whole amount goes through
        assertEquals("无", text(r, R.id.tv_gamefc));
        type(r, R.id.money_edit, "100");
        assertEquals("100.00个", text(r, R.id.tv_daozhang));
        chooseGame(r, "龙城霸业");
        assertEquals("龙城霸业", text(r, R.id.tv_game));
        // Switching games recomputes with the new 30% commission: 100 × 0.7 = 70.00 coins.
        assertEquals("30.0%", text(r, R.id.tv_gamefc));
        type(r, R.id.money_edit, "100");
        assertEquals("70.00个", text(r, R.id.tv_daozhang));
        click(r, R.id.remember_img);
        click(r, R.id.ensure_btn);
        // The password dialog shows the coins charged, and the balance drops 800 − 70 = 730.
        assertTrue(pay("123456").contains("代充|70.0个"));
        assertEquals("充值成功", toast());
        assertEquals(730, agent("agent002").money, 0.001);

        // On this screen the right button opens the recharge records with a plain start, so next
        // is used instead of right.
        click(r, R.id.base_right_btn);
        WithdrawListActivity list = next(r, WithdrawListActivity.class);
        assertTrue(screen(list), screen(list).startsWith("‹ 返回|代充记录|时间|") && screen(list).contains("|-70|"));
        row(list, 1);
        WithdrawDetailActivity d = next(list, WithdrawDetailActivity.class);
        shows(d, "代充详情");
        assertEquals("100.00元", text(d, R.id.withdraw_amount_text));
        assertEquals("70个", text(d, R.id.tv_kouchu));
        assertEquals("龙城霸业", text(d, R.id.withdraw_status_text));
        assertEquals("player01", text(d, R.id.tv_extraAmount));
    }

    @Test
    public void rechargePlatformCoinsThroughThePage() {
        RealMainActivity m = home("agent002");
        asset(m, 1);
        click(m.findViewById(R.id.rl_queding)); // 平台币代充 is chosen by default
        Dialog ask = dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("代充平台币"));
        click(ask.findViewById(R.id.ok_btn));
        // An empty player name is refused before the page opens.
        assertEquals("玩家用户名不能为空", toast());
        ((TextView) ask.findViewById(R.id.content_text)).setText("player01");
        click(ask.findViewById(R.id.ok_btn));
        PayWebActivity web = next(m, PayWebActivity.class);
        shows(web, "代充平台币");
        android.webkit.WebView wv = web.findViewById(R.id.webview);
        org.robolectric.shadows.ShadowWebView sw = shadowOf(wv);
        // The page is loaded with the player's name as a query parameter.
        assertEquals("https://api.demo-host.example/recharge?username=player01", sw.getLastLoadedUrl());
        java.util.Map<String, String> h = sw.getLastAdditionalHttpHeaders();
        // The load carries the agent code, user id and a non-empty token as headers.
        assertTrue(h.toString(), "cps1002".equals(h.get("agent")) && "1002".equals(h.get("userid")) && h.get("token").length() > 0);

        // Reports the page as started so the bridge knows which page is calling; the bridge checks
        // that page's site before acting.
        pageStarted(wv, sw.getLastLoadedUrl());
        PayWebActivity.JsToJava js = (PayWebActivity.JsToJava) sw.getJavascriptInterface("raldeto");
        bridge(() -> js.showToast("请选择充值金额"));
        assertEquals("请选择充值金额", toast());
        // Without the Alipay app installed, a payment request only toasts.
        bridge(() -> js.alipayapp("app_id=1&biz_content=x"));
        assertEquals("请先安装支付宝客户端", toast());
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package with Alipay's name makes the installed-app check pass.
        shadowOf(web.getPackageManager()).installPackage(alipay);
        bridge(() -> js.alipayapp("app_id=1&biz_content=x"));
        // The payment runs off the main thread, so the test waits for the screen to finish before
        // reading the toast.
        waitFor(web::isFinishing);
        assertEquals("支付失败", toast()); // the served Alipay SDK answers unpaid here

        // Each step below restarts the screen with the same intent, because the previous one has
        // finished.
        web = start(PayWebActivity.class, web.getIntent());
        wv = web.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(wv).getWebViewClient();
        // A link on the same site is loaded again in the WebView with the same headers.
        client.shouldOverrideUrlLoading(wv, "https://api.demo-host.example/recharge/confirm?amount=100");
        assertEquals("https://api.demo-host.example/recharge/confirm?amount=100", shadowOf(wv).getLastLoadedUrl());
        assertEquals("cps1002", shadowOf(wv).getLastAdditionalHttpHeaders().get("agent"));
        // A weixin: link without WeChat installed toasts and closes the screen.
        client.shouldOverrideUrlLoading(wv, "weixin://wap/pay?prepayid=wx1");
        assertEquals("请先安装微信客户端", toast());
        assertTrue(web.isFinishing());

        web = start(PayWebActivity.class, web.getIntent());
        wv = web.findViewById(R.id.webview);
        // An alipays: link is handed to the system as a view intent; nextIntent skips any
        // permission prompt started first.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "alipays://platformapi/startApp?appId=20000067");
        Intent toAlipay = nextIntent(web);
        assertEquals("alipays", toAlipay.getData().getScheme());
        assertTrue(web.isFinishing());

        web = start(PayWebActivity.class, web.getIntent());
        wv = web.findViewById(R.id.webview);
        PayWebActivity.JsToJava page = (PayWebActivity.JsToJava) shadowOf(wv).getJavascriptInterface("raldeto");
        // closeView is only honoured once a page of the recharge site has started.
        pageStarted(wv, "https://elsewhere.example/ad"); // a page on another site gets no answer from the bridge
        bridge(page::closeView);
        assertFalse(web.isFinishing());
        pageStarted(wv, "https://api.demo-host.example/recharge/done");
        bridge(page::closeView);
        assertTrue(web.isFinishing());

        web = start(PayWebActivity.class, web.getIntent());
        wv = web.findViewById(R.id.webview);
        pageStarted(wv, shadowOf(wv).getLastLoadedUrl());
        // The logout bridge call toasts that the login expired and sends the user to the login
        // screen.
        bridge(((PayWebActivity.JsToJava) shadowOf(wv).getJavascriptInterface("raldeto"))::logout);
        assertEquals("登录失效，请重新登录", toast());
        assertEquals(com.raldeto.cps.ui.user.activity.LoginActivity.class.getName(), nextIntent(web).getComponent().getClassName());
    }

    @Test
    public void setTheWithdrawalPasswordWhenWithdrawing() {
        // An empty withdrawal password means none is set; it is cleared before login so the
        // screens see it.
        agent("agent002").withdrawPassword = "";
        RealMainActivity m = home("agent002");
        asset(m, 0);
        click(m.findViewById(R.id.rl_queding));
        PropertyActivity p = right(next(m, WithdrawListActivity.class), PropertyActivity.class);
        type(p, R.id.money_edit, "200");
        click(p, R.id.remember_img);
        // Submitting without a password is refused and leads to phone verification.
        assertEquals("请先设置提现密码", tap(p, R.id.ensure_btn));
        PhoneInputActivity phone = next(p, PhoneInputActivity.class);
        type(phone, R.id.login_user_edit, "13800000002");
        click(phone, R.id.ensure_btn);
        settle();
        VerifyCodeActivity verify = next(phone, VerifyCodeActivity.class);
        // The code countdown starts at 59 seconds once the code is sent.
        assertEquals("59秒后重新获取", text(verify, R.id.countdown_text));
        // lastCode returns the code the server issued for that number.
        type(verify, R.id.login_user_edit, StubServer.lastCode("13800000002"));
        click(verify, R.id.ensure_btn);
        WithdrawalPasswordActivity first = next(verify, WithdrawalPasswordActivity.class);
        shows(first, "设置提现密码");
        // The first entry opens a second screen for the repeat entry.
        digits(first, "654321");
        WithdrawalPasswordActivity again = next(first, WithdrawalPasswordActivity.class);
        shows(again, "再次输入提现密码");
        // A mismatched repeat is refused and the server's password stays empty.
        digits(again, "654320");
        assertEquals("两次密码输入不一致！", toast());
        assertEquals("", agent("agent002").withdrawPassword);
        digits(again, "654321");
        assertEquals("密码设置成功！", toast());
        assertEquals("654321", agent("agent002").withdrawPassword);
        // After success the request screen is brought back with CLEAR_TOP, dropping the
        // verification screens above it.
        Intent back = nextIntent(again);
        assertEquals(PropertyActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void changeTheWithdrawalPassword() {
        RealMainActivity m = home("agent002");
        click(m, R.id.rl_mine);
        click(m, R.id.rl_setting);
        SettingActivity settings = next(m, SettingActivity.class);
        click(settings, R.id.modify_pwd_parent);
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        click(change, R.id.ll_tixian);
        WithdrawalPasswordActivity old = next(change, WithdrawalPasswordActivity.class);
        shows(old, "验证原提现密码");
        // A wrong original password toasts and opens nothing.
        digits(old, "111111");
        assertEquals("原提现密码错误", toast());
        assertEquals(null, nextIntent(old));
        // The correct original password leads to the new-password screen, then the repeat screen.
        digits(old, "123456");
        WithdrawalPasswordActivity fresh = next(old, WithdrawalPasswordActivity.class);
        digits(fresh, "246810");
        WithdrawalPasswordActivity repeat = next(fresh, WithdrawalPasswordActivity.class);
        digits(repeat, "246811");
        assertEquals("两次密码输入不一致！", toast());
        digits(repeat, "246810");
        assertEquals("密码设置成功！", toast());
        assertEquals("246810", agent("agent002").withdrawPassword);
        // After success control returns to ChangePasswordActivity.
        assertEquals(ChangePasswordActivity.class.getName(), nextIntent(repeat).getComponent().getClassName());
    }

    @Test
    public void setThePayoutAccount() {
        RealMainActivity m = home("agent002");
        BasicInfoActivity info = profile(m);
        assertEquals("li2@example.com", text(info, R.id.account_number_text));
        click(info, R.id.account_number_parent);
        ModifyAlipayActivity edit = next(info, ModifyAlipayActivity.class);
        shows(edit, "收款账户信息|");
        assertEquals("李二", text(edit, R.id.et_name));
        assertEquals("支付宝", text(edit, R.id.tv_type));
        // The fields are checked in order: name, account, ID number, then code; each case below
        // empties one and fills the earlier ones.
        type(edit, R.id.et_name, "");
        assertEquals("收款人名称不能为空", tap(edit, R.id.ensure_btn));
        type(edit, R.id.et_name, "李二");
        type(edit, R.id.content_edit, "");
        assertEquals("收款人账号不能为空", tap(edit, R.id.ensure_btn));
        type(edit, R.id.content_edit, "6222000099998888");
        // A single space counts as empty here.
        type(edit, R.id.et_idcard, " ");
        assertEquals("收款人身份证号不能为空", tap(edit, R.id.ensure_btn));
        type(edit, R.id.et_idcard, "110101199001011234");
        assertEquals("验证码不能为空", tap(edit, R.id.ensure_btn));
        click(edit, R.id.ll_type);
        // Row 1 of the type picker is 银行卡.
        pick(1);
        assertEquals("银行卡", text(edit, R.id.tv_type));
        click(edit, R.id.tv_getCode);
        settle();
        // Asking for a code starts a countdown and disables the button until it ends.
        assertTrue(text(edit, R.id.tv_getCode).endsWith("秒后重新获取") && !edit.findViewById(R.id.tv_getCode).isEnabled());
        type(edit, R.id.et_code, StubServer.lastCode("13800000002"));
        click(edit, R.id.ensure_btn);
        settle();
        assertEquals("提交成功，等待审核！如有疑问，请联系渠道客服。", toast());
        assertTrue(edit.isFinishing());
        assertEquals("6222000099998888", agent("agent002").accountNumber);
        // The main screen is still on its 我的 tab, so rl_personalData can be tapped again to see
        // the saved account.
        click(m, R.id.rl_personalData);
        info = next(m, BasicInfoActivity.class);
        assertEquals("银行卡", text(info, R.id.account_type_text));
        assertEquals("6222000099998888", text(info, R.id.account_number_text));

        // BindbankCard is started on its own; it checks name, then account, before it submits.
        BindbankCard old = start(BindbankCard.class); // the older screen, still served when started
        assertEquals("请输入账号姓名", tap(old, R.id.tv_sure));
        type(old, R.id.et_name, "李二");
        assertEquals("请输入支付宝账号", tap(old, R.id.tv_sure));
        type(old, R.id.et_bindcard, "li2@alipay.example");
        click(old, R.id.ll_bindcard);
        pick(0);
        assertEquals("支付宝", text(old, R.id.tv_bankcark));
        click(old, R.id.tv_sure);
        settle();
        assertEquals("支付宝账号上传成功", toast());
        assertEquals("li2@alipay.example", agent("agent002").accountNumber);
        // Choosing row 0, 支付宝, saves account type "1".
        assertEquals("1", agent("agent002").accountTypeId);
    }

    @Test
    public void realNameIdentity() {
        RealMainActivity m = home("agent002");
        BasicInfoActivity info = profile(m);
        // The verified identity is masked: only the surname, the first four and the last four ID
        // characters show.
        assertEquals("李*(1101**********1234）", text(info, R.id.tv_isAuthentication));
        // When already verified, tapping only toasts.
        assertEquals("已实名认证", tap(info, R.id.ll_isAuthentication));

        // Clearing the identifier makes the profile show the agent as unverified.
        agent("agent002").identifier = "";
        click(m, R.id.rl_personalData);
        info = next(m, BasicInfoActivity.class);
        assertEquals("未认证", text(info, R.id.tv_isAuthentication));
        click(info, R.id.ll_isAuthentication);
        ModifyInfosActivity id = next(info, ModifyInfosActivity.class);
        shows(id, "修改身份信息");
        assertEquals("姓名不能为空", tap(id, R.id.ensure_btn));
        type(id, R.id.ed_name, "李二");
        assertEquals("身份证号不能为空", tap(id, R.id.ensure_btn));
        type(id, R.id.ed_idcard, "1101");
        // "1101" is refused as a malformed ID number and the screen stays open.
        click(id, R.id.ensure_btn);
        settle();
        assertEquals("身份证号格式有误", toast());
        assertTrue(!id.isFinishing());
        // An 18-character number ending in X is accepted and the screen closes.
        type(id, R.id.ed_idcard, "11010519900307123X");
        click(id, R.id.ensure_btn);
        settle();
        assertEquals("信息修改成功！", toast());
        assertTrue(id.isFinishing());
        click(m, R.id.rl_personalData);
        info = next(m, BasicInfoActivity.class);
        assertEquals("李*(1101**********123X）", text(info, R.id.tv_isAuthentication));
    }

    @Test
    public void amountRulesOfAWithdrawal() {
        // With is_free_amount at 1 the screen enforces the 100 minimum, as the message below
        // shows.
        agent("agent002").isFreeAmount = 1;
        agent("agent002").withdrawal = "0"; // 自主提现 then opens the request screen at once
        RealMainActivity m = home("agent002");
        asset(m, 0);
        PropertyActivity p = next(m, PropertyActivity.class);
        android.view.View ensure = p.findViewById(R.id.ensure_btn);
        // The submit button stays unclickable until an allowed amount is typed.
        assertTrue(!ensure.isClickable());
        // 1500.01 is over the 1500.00 withdrawable balance.
        keys(p, R.id.money_edit, "1500.01");
        assertEquals("输入金额不可超过可提现金额！", text(p, R.id.extract_money_text));
        assertTrue(!ensure.isClickable());
        // The filter keeps two decimals, and 99.99 is below the 100 minimum.
        keys(p, R.id.money_edit, "99.999");
        assertEquals("99.99", text(p, R.id.money_edit));
        assertEquals("免金额限制机会已用完，提现金额不能少于100元！", text(p, R.id.extract_money_text));
        assertTrue(!ensure.isClickable());
        keys(p, R.id.money_edit, "0");
        assertTrue(!ensure.isClickable());
        // 100 is allowed: 5% gives 5.00 fee and 95.00 credited.
        keys(p, R.id.money_edit, "100");
        assertEquals("可提现金额1500.00元", text(p, R.id.extract_money_text));
        assertEquals("5.00元", text(p, R.id.tv_shouxuf));
        assertEquals("95.00元", text(p, R.id.tv_daozhang));
        assertTrue(ensure.isClickable());
        keys(p, R.id.money_edit, ".5");
        assertEquals("0.5", text(p, R.id.money_edit));
        // 全部 fills the whole balance: 1500 gives 75.00 fee and 1425.00 credited.
        click(p, R.id.all_money_text);
        assertEquals("1500.00", text(p, R.id.money_edit));
        assertEquals("75.00元", text(p, R.id.tv_shouxuf));
        assertEquals("1425.00元", text(p, R.id.tv_daozhang));
        assertTrue(ensure.isClickable());
        assertEquals("请务必阅读提现说明！", tap(p, R.id.ensure_btn));
        click(p, R.id.tv_wangji); // 忘记密码？
        // 忘记密码？ opens phone verification in setWithdrawPassword mode.
        assertEquals("setWithdrawPassword", next(p, PhoneInputActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void amountRulesOfMiluCoins() {
        // A balance of 80 is below the 100 minimum that 全部 asks for.
        agent("agent002").extract = 80;
        RealMainActivity m = home("agent002");
        asset(m, 0);
        click(m.findViewById(R.id.rl_duihuan));
        click(m.findViewById(R.id.rl_queding));
        MiLuBActivity x = right(next(m, WithdrawListActivity.class), MiLuBActivity.class);
        click(x, R.id.all_money_text); // 全部 asks 100 at least even without is_free_amount
        assertEquals("兑换金额不能少于100元！", text(x, R.id.extract_money_text));
        // Typing 80 by hand is allowed and makes the button clickable.
        keys(x, R.id.money_edit, "80");
        assertEquals("可兑换80.00个", text(x, R.id.extract_money_text));
        assertTrue(x.findViewById(R.id.ensure_btn).isClickable());
        keys(x, R.id.money_edit, "81");
        assertEquals("输入金额不可超过可兑换金额！", text(x, R.id.extract_money_text));

        asset(m, 2);
        SellMiLuBActivity sell = right(next(m, WithdrawListActivity.class), SellMiLuBActivity.class);
        // 800.5 is over the 800 coin balance.
        keys(sell, R.id.money_edit, "800.5");
        assertEquals("输入个数不可超过可寄售总数！", text(sell, R.id.extract_money_text));
        assertTrue(!sell.findViewById(R.id.ensure_btn).isClickable());
        click(sell, R.id.all_money_text);
        assertEquals("800.00", text(sell, R.id.money_edit));
        assertTrue(sell.findViewById(R.id.ensure_btn).isClickable());
        assertEquals("请务必阅读寄售说明！", tap(sell, R.id.ensure_btn));

        asset(m, 1);
        click(m.findViewById(R.id.rl_zhijie));
        click(m.findViewById(R.id.rl_queding));
        ReplaceMiLuBActivity r = next(m, ReplaceMiLuBActivity.class);
        // The amount box refuses input until a game is chosen.
        assertEquals("请先选择游戏", tap(r, R.id.money_edit));
        assertTrue(!r.findViewById(R.id.money_edit).isEnabled());
        assertEquals("请输入玩家账号", tap(r, R.id.ensure_btn));
        type(r, R.id.ed_name, "player01");
        assertEquals("请选择充值游戏", tap(r, R.id.ensure_btn));
        chooseGame(r, "龙城霸业"); // 30% goes to the platform: 实际到账 = 70% of the amount, 1 to 800 allowed
        assertTrue(r.findViewById(R.id.money_edit).isEnabled());
        // 1.4 × 0.7 = 0.98, below the minimum of 1, so the button stays off.
        keys(r, R.id.money_edit, "1.4");
        assertTrue(!r.findViewById(R.id.ensure_btn).isClickable());
        // 1143 × 0.7 = 800.10, over the 800 maximum.
        keys(r, R.id.money_edit, "1143");
        assertEquals("800.10个", text(r, R.id.tv_daozhang));
        assertTrue(!r.findViewById(R.id.ensure_btn).isClickable());
        // 1142 × 0.7 = 799.40, within range, so the button turns on.
        keys(r, R.id.money_edit, "1142");
        assertTrue(r.findViewById(R.id.ensure_btn).isClickable());
        assertEquals("请务必阅读代充说明！", tap(r, R.id.ensure_btn));
    }

    @Test
    public void overdraftAndWrongPasswordAreRefused() {
        RealMainActivity m = home("agent002");
        asset(m, 0);
        click(m.findViewById(R.id.rl_queding));
        PropertyActivity p = right(next(m, WithdrawListActivity.class), PropertyActivity.class);
        agent("agent002").extract = 100; // spent elsewhere after the screen read its balance
        type(p, R.id.money_edit, "200");
        click(p, R.id.remember_img);
        click(p, R.id.ensure_btn);
        pay("123456");
        // The server refuses the 200 against the new balance of 100.
        assertEquals("输入金额不可超过可提现金额！", toast());
        type(p, R.id.money_edit, "100");
        click(p, R.id.ensure_btn);
        // A wrong password is refused without leaving the screen.
        pay("123455");
        assertEquals("提现密码错误", toast());
        assertEquals(null, nextIntent(p));
        assertTrue(!p.isFinishing());
        assertEquals(100, agent("agent002").extract, 0.001);
        // After both refusals the server still holds five withdrawal records.
        assertEquals(5, StubServer.state().extracts.size());
    }

    @Test
    public void recordFilters() {
        RealMainActivity m = home("agent002");
        asset(m, 0);
        click(m.findViewById(R.id.rl_queding));
        WithdrawListActivity list = next(m, WithdrawListActivity.class);
        click(list, R.id.status_parent);
        // Choosing 已完成 sends extractType 1 and the list shows only finished records, with nothing
        // pending.
        option(R.id.finish_text);
        assertTrue(StubServer.state().requests.get("extractedAmountList").contains("\"extractType\":1"));
        assertTrue(screen(list), screen(list).contains("|已完成|已提现金额: 500.00 申请中金额: 0.00|+500.00|") && !screen(list).contains("+300.00"));
        click(list, R.id.time_parent);
        option(R.id.today_text);
        // The today filter adds a startTime to the request.
        assertTrue(StubServer.state().requests.get("extractedAmountList").contains("startTime"));
        shows(list, "今日已提现金额: 0.00 申请中金额: 0.00");
        click(list, R.id.time_parent);
        option(R.id.reset_text); // all time again, labelled as at the start
        shows(list, "|已提现金额: 500.00 申请中金额: 0.00|");
    }

    @Test
    public void withdrawalGates() {
        // The login reaches home because the mobile is bound; agent003 has no payout account and
        // no identity.
        agent("agent003").mobile = "13800000003"; // bound, so the login goes home; no payout account, no identity
        RealMainActivity m = home("agent003");
        // Without a payout account, both the withdrawal and consignment entries open the
        // payout-account screen.
        asset(m, 0);
        next(m, ModifyAlipayActivity.class);
        asset(m, 2);
        next(m, ModifyAlipayActivity.class);
        click(m, R.id.tv_tixian);
        ModifyAlipayActivity edit = next(m, ModifyAlipayActivity.class);
        type(edit, R.id.et_name, "张三");
        // With no type chosen, submitting asks for one first.
        assertEquals("请选择收款类型", tap(edit, R.id.ensure_btn));
        click(edit, R.id.ll_type);
        pick(0);
        type(edit, R.id.content_edit, "zhang3@example.com");
        type(edit, R.id.et_idcard, "110101199203031234");
        click(edit, R.id.tv_getCode);
        settle();
        type(edit, R.id.et_code, StubServer.lastCode("13800000003"));
        // Submitting leads on to identity binding, and the account is not saved on the server yet.
        click(edit, R.id.ensure_btn);
        ModifyInfosActivity id = next(edit, ModifyInfosActivity.class);
        shows(id, "修改身份信息");
        assertEquals("", agent("agent003").accountNumber);

        agent("agent002").identifier = "";
        m = home("agent002");
        asset(m, 0);
        click(m.findViewById(R.id.rl_queding));
        id = next(m, ModifyInfosActivity.class);
        // With an account but no identity, withdrawal leads to binding the identity.
        shows(id, "绑定身份信息");

        agent("agent002").withdrawal = "0";
        m = home("agent002");
        agent("agent002").mobile = ""; // unbound after the login
        asset(m, 0);
        PropertyActivity p = next(m, PropertyActivity.class);
        type(p, R.id.money_edit, "200");
        click(p, R.id.remember_img);
        // Without a bound mobile, submitting is refused and opens phone input in bind mode.
        assertEquals("请先绑定手机号！", tap(p, R.id.ensure_btn));
        PhoneInputActivity bind = next(p, PhoneInputActivity.class);
        assertEquals("bind", bind.getIntent().getStringExtra("type"));
        agent("agent002").mobile = "13800000002"; // bound there; back on the withdrawal screen
        // Resumes p as returning from the bind screen would, so it reads the bound number again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(p);
        settle();
        click(p, R.id.ensure_btn);
        // Submitting now shows the password dialog, tagged "Pay".
        assertNotNull(p.getFragmentManager().findFragmentByTag("Pay"));
    }
}
