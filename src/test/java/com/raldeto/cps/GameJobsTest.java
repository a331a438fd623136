/*
 * Drives the game promotion screens under Robolectric against StubServer. Each test logs in as a
 * seeded agent and walks from the main screen into the game list, detail, picker or share screens.
 * It then checks both what the views show and the JSON body the app last posted on each route.
 * List rows are read from the FullListView's inner ListView adapter, request bodies from
 * StubServer.state().requests, and QR codes are decoded with ZXing. Some tests edit entries in
 * StubServer.state().games before acting, and later server answers reflect those edits.
 */
package com.raldeto.cps;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.main.fragment.GameBoxExtensionFragment;
import com.raldeto.cps.ui.main.fragment.GameExtensionFragment;
import com.raldeto.cps.ui.manager.activity.GameDetailActivity;
import com.raldeto.cps.ui.manager.activity.GameListActivity;
import com.raldeto.cps.ui.manager.activity.GameListActivity01;
import com.raldeto.cps.ui.manager.activity.NewsDetailActivity;
import com.raldeto.cps.ui.manager.activity.PhotosShowActivity;
import com.raldeto.cps.ui.manager.activity.ReplaceMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.ReplenishmentAreaActivity;
import com.raldeto.cps.ui.manager.activity.ShareGameActivity;
import com.raldeto.cps.ui.manager.activity.TGActivity;
import com.raldeto.cps.ui.manager.activity.TGGLWebViewActivity;
import com.raldeto.cps.widget.FullListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import stub.server.State;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Games to promote, game detail, sharing. A tall screen lays out every row. */
@Config(qualifiers = "w360dp-h1600dp")
public class GameJobsTest extends AppTestCase {

    // ---- helpers ----

    /** Logs in from the launcher and opens the main screen it goes on to. */
    static RealMainActivity home(String name) {
        // The same password serves every account these tests use. next() takes the activity the
        // login screen starts, so the caller gets the main screen before any tab is chosen.
        return next(login(name, "abc123"), RealMainActivity.class);
    }

    /** 推广 tab, then its 游戏推广 page. */
    static GameExtensionFragment gamesPage(RealMainActivity m) {
        // Both clicks are needed: rl_extension switches the bottom tab and rl_game picks the game
        // page inside it. settle() comes before the lookup so the fragment and its first list load
        // are in place.
        click(m, R.id.rl_extension);
        click(m, R.id.rl_game);
        settle();
        return frag(m, GameExtensionFragment.class);
    }

    /**
     * Returns the first fragment of class c, or of a subclass, that the support manager holds. It
     * throws AssertionError instead of returning null, so a missing page fails here rather than
     * later on a null view.
     */
    static <T> T frag(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    static View v(Fragment f, int id) {
        // getView() is null until the fragment has created its view, so this only works on a
        // fragment that is already shown.
        return f.getView().findViewById(id);
    }

    static ListView list(View root) {
        // FullListView wraps a pull-to-refresh list, and the real ListView sits two calls in. The
        // first full_list_view found under root is used, so root must hold only one.
        return ((FullListView) root.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
    }

    /** Game names of the list's rows (the pull-to-refresh header is row 0). */
    static List<String> names(ListView l) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            Object o = l.getAdapter().getItem(i);
            // Anything that is not a GameInfo.ListBean is skipped, so indexes here are one less
            // than adapter positions: the first game is names(l).get(0) but is tapped with
            // tapRow(l, 1).
            if (o instanceof GameInfo.ListBean) out.add(((GameInfo.ListBean) o).getGameName());
        }
        return out;
    }

    /** Taps an adapter row as a finger does (the app's own double-tap guard is reset as in click()). */
    static void tapRow(AdapterView<?> l, int position) {
        click(new View(RuntimeEnvironment.getApplication())); // resets the debounce
        // getChildAt counts the list's current children, so the row view matches the adapter
        // position only while no rows are scrolled off. The position is also passed as the row id.
        l.performItemClick(l.getChildAt(position), position, position);
        settle();
    }

    /**
     * Depth-first search, parent before children, for a TextView whose whole text equals text.
     * "BT" therefore does not match "BT版". Hidden views are searched too, and null means no match.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static View popup() {
        // Only the most recent popup is reachable, so each filter choice must follow the click
        // that opens its popup.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    /** The body of the last request the server got on a route. */
    static JsonObject sent(String route) {
        // Because only the latest body is kept, a check made after a step sees the request that
        // step caused, as long as the step reached the server.
        return JsonParser.parseString(StubServer.state().requests.get(route)).getAsJsonObject();
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text. Copy buttons are expected to leave
        // exactly the link there.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Reads the QR code an image view shows. */
    static String qr(ImageView img) throws Exception {
        // Assumes the view holds a BitmapDrawable. ARGB pixels are copied row by row with a stride
        // of the width, so a 300 by 300 bitmap fills a 90000-entry array. RGBLuminanceSource turns
        // the pixels into grey levels, HybridBinarizer thresholds them, and QRCodeReader decodes
        // the result. decode throws when it finds no code, which fails the test.
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    static State.Game game(String id) {
        // Returns the live entry from server state, not a copy, so setting its fields changes
        // later answers, as detailTagRules does.
        for (State.Game g : StubServer.state().games) if (g.id.equals(id)) return g;
        throw new AssertionError(id);
    }

    // ---- browse games ----

    @Test
    public void browseGamesToPromote() {
        // The list holds all five seeded games in server order. The horizontal recyclerView strip
        // holds a subset, and the assertFalse below shows 仙侠奇缘 is left out of it.
        GameExtensionFragment ge = gamesPage(home("agent002"));
        assertEquals("[龙城霸业, 仙侠奇缘, 三国战纪H5, 星际指挥官, 萌宠消消乐]", names(list(ge.getView())).toString());
        List<String> strip = texts(v(ge, R.id.recyclerView));
        assertTrue(strip.toString(), strip.containsAll(Arrays.asList("龙城霸业", "三国战纪H5", "萌宠消消乐", "30.0%分成")));
        assertFalse(strip.contains("仙侠奇缘"));
        List<String> rows = texts(list(ge.getView()));
        // Row texts are checked as a set: a type tag, the discount as 5.0折, the class names each
        // followed by a space, the share as 20.0%分成, and the 推广 button.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("BT版", "5.0折", "角色扮演 仙侠 ", "20.0%分成", "推广")));

        // The replenishment area is its own activity listing the same subset as the strip.
        // Position 2 (the header is 0) is its second game, 三国战纪H5.
        click(v(ge, R.id.ll_replenishmentArea));
        ReplenishmentAreaActivity area = next(ge.getActivity(), ReplenishmentAreaActivity.class);
        List<String> t = texts(area.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("高分成专区", "龙城霸业", "三国战纪H5", "萌宠消消乐")));
        assertFalse(t.contains("仙侠奇缘"));
        tapRow(list(area.getWindow().getDecorView()), 2);
        GameDetailActivity d = next(area, GameDetailActivity.class);
        // The name is only filled once the detail request answers, so it is polled rather than
        // read at once.
        waitFor(() -> "三国战纪H5".equals(((TextView) d.findViewById(R.id.game_name)).getText().toString()));
    }

    @Test
    public void gameListSendsEachFilter() {
        GameExtensionFragment ge = gamesPage(home("agent002"));
        ListView l = list(ge.getView());
        // With no filter set, the gameType, deviceType and keywords keys are left out entirely
        // rather than sent empty. game_classify_type goes out as the string "0".
        JsonObject first = sent("getGameList");
        assertFalse(first.has("gameType") || first.has("deviceType") || first.has("keywords"));
        assertEquals("0", first.get("game_classify_type").getAsString());

        // type popup: BT, then back to all
        click(v(ge, R.id.tv_equipmentType));
        click(withText(popup(), "BT"));
        settle();
        // BT is sent as gameType 1, and the popup's label replaces the button text. Choosing 全部
        // removes the key again rather than sending 0.
        assertEquals(1, sent("getGameList").get("gameType").getAsInt());
        assertEquals("[龙城霸业]", names(l).toString());
        assertEquals("BT", ((TextView) v(ge, R.id.tv_equipmentType)).getText().toString());
        click(v(ge, R.id.tv_equipmentType));
        click(withText(popup(), "全部"));
        settle();
        assertFalse(sent("getGameList").has("gameType"));
        assertEquals(5, names(l).size());

        // keyword, as typed
        ((TextView) v(ge, R.id.et)).setText("三国");
        // The setText above is enough to reload the list; no search button is pressed.
        settle();
        assertEquals("三国", sent("getGameList").get("keywords").getAsString());
        assertEquals("[三国战纪H5]", names(l).toString());
        ((TextView) v(ge, R.id.et)).setText("");
        // The box is cleared so later results are not narrowed by the keyword. settle lets that
        // reload finish before the sheet opens.
        settle();

        // the area/class sheet: classes come from getClassifyList; confirm sends both
        click(v(ge, R.id.img_gameType));
        Dialog sheet = dialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("角色扮演", "仙侠", "传奇", "策略", "休闲")));
        // 折扣 is the area and 角色扮演 the class. Confirm sends them as gameType 2 and
        // game_classify_type "1" (a string here) and closes the sheet.
        click(withText(sheet.getWindow().getDecorView(), "折扣"));
        click(withText(sheet.getWindow().getDecorView(), "角色扮演"));
        click(sheet.findViewById(R.id.tv_confirm));
        settle();
        JsonObject b = sent("getGameList");
        assertEquals(2, b.get("gameType").getAsInt());
        assertEquals("1", b.get("game_classify_type").getAsString());
        assertEquals("[仙侠奇缘]", names(l).toString());
        assertFalse(sheet.isShowing());

        // reset clears the class only; the area stays
        click(v(ge, R.id.img_gameType));
        sheet = dialog();
        // The request keeps gameType 2 with classify "0", so the result grows from [仙侠奇缘] to both
        // 折扣 games.
        click(sheet.findViewById(R.id.tv_reset));
        click(sheet.findViewById(R.id.tv_confirm));
        settle();
        b = sent("getGameList");
        assertEquals("0", b.get("game_classify_type").getAsString());
        assertEquals(2, b.get("gameType").getAsInt());
        assertEquals("[仙侠奇缘, 萌宠消消乐]", names(l).toString());

        // paging: the next page is asked for and an empty page keeps the rows
        ge.onPullUpToRefresh(null);
        settle();
        assertEquals(2, sent("getGameList").getAsJsonObject("pagination").get("page").getAsInt());
        assertEquals(2, names(l).size());
    }

    @Test
    public void pickerReturnsChosenGameAndSendsIntFilters() {
        home("agent002");
        ReplaceMiLuBActivity rep = start(ReplaceMiLuBActivity.class);
        click(rep, R.id.ll_selgame);
        // The started intent is peeked before next() takes it, so it can later be handed back to
        // receiveResult as the original request.
        Intent pick = shadowOf(rep).peekNextStartedActivityForResult().intent;
        GameListActivity gl = next(rep, GameListActivity.class);
        ListView l = list(gl.getWindow().getDecorView());
        assertEquals(5, names(l).size());

        click(gl, R.id.tv_equipmentType);
        click(withText(popup(), "折扣版"));
        settle();
        // The picker sends 折扣版 as gameType 2, like the fragment. The class, however, goes out as a
        // JSON number, 5 for 休闲, where the fragment sends a string.
        assertEquals(2, sent("getGameList").get("gameType").getAsInt());
        click(gl, R.id.img_gameType);
        click(withText(dialog().getWindow().getDecorView(), "休闲"));
        click(dialog().findViewById(R.id.tv_confirm));
        settle();
        JsonObject b = sent("getGameList");
        assertTrue(b.get("game_classify_type").getAsJsonPrimitive().isNumber());
        assertEquals(5, b.get("game_classify_type").getAsInt());
        assertEquals("[萌宠消消乐]", names(l).toString());

        // Position 1 is the only row. Tapping it finishes the picker with RESULT_OK. Robolectric
        // does not hand that result to the caller itself, so it is passed on by hand before
        // checking the name, the 8.0折 discount and the 10.0% share it fills in.
        tapRow(l, 1);
        assertTrue(gl.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gl).getResultCode());
        shadowOf(rep).receiveResult(pick, Activity.RESULT_OK, shadowOf(gl).getResultIntent());
        assertEquals("萌宠消消乐", text(rep, R.id.tv_game));
        assertEquals("8.0折", text(rep, R.id.tv_gamezk));
        assertEquals("10.0%", text(rep, R.id.tv_gamefc));
    }

    @Test
    public void gameList01FiltersAndOpensDetail() {
        home("agent002");
        GameListActivity01 g = start(GameListActivity01.class);
        ListView l = list(g.getWindow().getDecorView());
        // GameListActivity01 loads all five games on start. H5 maps to gameType 3, and its row
        // opens the detail with gameId "103" as a string extra.
        assertEquals(5, names(l).size());
        click(g, R.id.tv_equipmentType);
        click(withText(popup(), "H5"));
        settle();
        assertEquals(3, sent("getGameList").get("gameType").getAsInt());
        assertEquals("[三国战纪H5]", names(l).toString());
        tapRow(l, 1);
        GameDetailActivity d = next(g, GameDetailActivity.class);
        assertEquals("103", d.getIntent().getStringExtra("gameId"));
    }

    // ---- game detail ----

    @Test
    public void gameDetailFromRow() {
        RealMainActivity m = home("agent002");
        GameExtensionFragment ge = gamesPage(m);
        // Position 1 is the first game, 龙城霸业 with id 101. The detail request sends that id as a
        // string under raldeto_gameid.
        tapRow(list(ge.getView()), 1);
        GameDetailActivity d = next(m, GameDetailActivity.class);
        assertEquals("101", sent("base/game/getGameDetail").get("raldeto_gameid").getAsString());
        assertEquals("BT", text(d, R.id.dis_tag));
        // The intro joins the class names, each followed by a space, to the download count and
        // size with " · ". That is why a double space comes before the first dot.
        assertEquals("角色扮演 传奇  · 12580次下载 · 356M", text(d, R.id.game_intro));
        assertEquals("[上线送VIP, 首充双倍, 每日返利]", texts(d.findViewById(R.id.welfare_parent)).toString());

        // expandable intro
        TextView intro = d.findViewById(R.id.game_intro_content_text);
        click(d, R.id.desc_open_parent);
        assertEquals(100, intro.getMaxLines());
        click(d, R.id.desc_close_parent);
        assertEquals(4, intro.getMaxLines());

        // 开服: past servers opened, the future one not
        click(d, R.id.kaifu_info_parent);
        List<String> kf = texts(d.findViewById(R.id.game_kaifu_listview));
        assertTrue(kf.toString(), kf.containsAll(Arrays.asList("双线1服", "双线3服", "已开服", "未开服")));
        assertEquals(2, kf.stream().filter("已开服"::equals).count());
        click(d, R.id.game_info_parent);

        // screenshot -> photos at that position
        AdapterView<?> shots = (AdapterView<?>) ((ViewGroup) ((ViewGroup) d.findViewById(R.id.picsListView)).getChildAt(0)).getChildAt(0);
        tapRow(shots, 1);
        PhotosShowActivity p = next(d, PhotosShowActivity.class);
        assertEquals("2/2", text(p, R.id.tag_text));

        // an activity with a news id -> its news; the VIP row -> its own content
        ListView acts = d.findViewById(R.id.game_activity_listview);
        // The adapter holds exactly four entries, and positions 0 and 3 are tapped. Both pages put
        // their body into the news_content WebView with loadDataWithBaseURL, so the HTML is
        // checked through the shadow's last call rather than as rendered text.
        assertEquals(4, acts.getAdapter().getCount());
        tapRow(acts, 0);
        NewsDetailActivity news = next(d, NewsDetailActivity.class);
        assertEquals("201", sent("base/news/getNewsDetail").get("news_id").getAsString());
        assertTrue(texts(news.getWindow().getDecorView()).contains("《龙城霸业》开服冲级赛"));
        assertTrue(shadowOf((WebView) news.findViewById(R.id.news_content)).getLastLoadDataWithBaseURL().data.contains("限定称号"));
        tapRow(acts, 3);
        NewsDetailActivity vip = next(d, NewsDetailActivity.class);
        assertTrue(texts(vip.getWindow().getDecorView()).contains("《龙城霸业》VIP表"));
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.news_content)).getLastLoadDataWithBaseURL().data.contains("VIP3 充值100元"));

        // copy links
        click(d, R.id.android_btn);
        // Each copy button puts the game's own platform link from server state on the clipboard.
        // The Android one also toasts a message with the game's name.
        assertEquals("龙城霸业安卓版链接已复制，快快分享给你的小伙伴们哦！", toast());
        assertEquals(game("101").androidUrl, clip());
        click(d, R.id.ios_btn);
        assertEquals(game("101").iosUrl, clip());

        // 分享
        click(d, R.id.bt_fenxiang);
        // The detail passes its game id on to the share screen as a string extra.
        ShareGameActivity s = next(d, ShareGameActivity.class);
        assertEquals("101", s.getIntent().getStringExtra("gameId"));
    }

    @Test
    public void detailTagRules() {
        // The edit is made before login, so the desc already holds a single tag when the detail
        // below loads it.
        game("103").desc = "即点即玩"; // one welfare tag
        RealMainActivity m = home("agent002");
        ListView l = list(gamesPage(m).getView());

        // Position 2 is 仙侠奇缘. For a 折扣 game the discount tag replaces the type tag, and only the
        // Android copy button is shown.
        tapRow(l, 2); // 折扣 game, Android only
        GameDetailActivity d = next(m, GameDetailActivity.class);
        assertEquals("5.0折", text(d, R.id.dis_dis_tag));
        assertFalse(d.findViewById(R.id.dis_tag).isShown());
        assertFalse(d.findViewById(R.id.ios_btn).isShown());
        assertTrue(d.findViewById(R.id.android_btn).isShown());
        assertEquals("角色扮演 仙侠  · 8600次下载 · 512M", text(d, R.id.game_intro));

        tapRow(l, 3); // H5 at full price: H5 tag, the class tags alone, one welfare tag
        d = next(m, GameDetailActivity.class);
        assertEquals("H5", text(d, R.id.dis_tag));
        assertFalse(d.findViewById(R.id.dis_dis_tag).isShown());
        // Compare 101's "角色扮演 传奇  · 12580次下载 · 356M": here only "策略 " is left, with no count or
        // size joined on.
        assertEquals("策略 ", text(d, R.id.game_intro));
        assertEquals("[即点即玩]", texts(d.findViewById(R.id.welfare_parent)).toString());

        // A discount of 0.7 is shown as 7.0折 on the next load, and the discount tag then hides the
        // H5 type tag.
        game("103").discount = 0.7; // H5 sold at a discount
        tapRow(l, 3);
        d = next(m, GameDetailActivity.class);
        assertEquals("7.0折", text(d, R.id.dis_dis_tag));
        assertFalse(d.findViewById(R.id.dis_tag).isShown());

        // After game 101 is removed from state, its detail finishes itself once the server
        // answers. waitFor polls because the finish follows that reply.
        StubServer.state().games.remove(game("101")); // gone from the server: the detail closes
        tapRow(l, 1);
        GameDetailActivity gone = next(m, GameDetailActivity.class);
        waitFor(gone::isFinishing);
    }

    // ---- share ----

    @Test
    public void shareFromHome() throws Exception {
        RealMainActivity m = home("agent002");
        // The home promote image opens the share screen with no game. getShareInfo is therefore
        // sent without a gameId key, and the QR code holds the agent's plain download link.
        click(m, R.id.img_promote);
        ShareGameActivity s = next(m, ShareGameActivity.class);
        assertFalse(sent("getShareInfo").has("gameId"));
        List<String> t = texts(s.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("李二游戏盒"));
        assertTrue(t.contains(s.getString(R.string.tg_hint)));
        String url = "http://127.0.0.1:18086/share/download?agent=cps1002";
        assertEquals(url, qr(s.findViewById(R.id.img_qrcode)));

        // The arrays are parallel: each button index maps to the platform name ShareSDK records.
        // The two WeChat targets get the link in url and the two QQ targets in titleUrl, hence the
        // i < 2 choice below.
        int[] ids = {R.id.ll_wechat, R.id.ll_wechatCircle, R.id.ll_qq, R.id.ll_qqZone};
        String[] targets = {"Wechat", "WechatMoments", "QQ", "QZone"};
        for (int i = 0; i < ids.length; i++) {
            // Cleared before each tap, so a share that never happens is not hidden by the previous
            // round's params.
            ShareSDK.lastShareParams = null;
            click(s, ids[i]);
            settle();
            Platform.ShareParams p = ShareSDK.lastShareParams;
            assertEquals(targets[i], ShareSDK.lastPlatform.getName());
            assertEquals("李二游戏盒", p.title);
            assertEquals("http://127.0.0.1:18086/static/logo.png", p.imageUrl);
            assertTrue(p.text.length() > 0);
            assertEquals(url, i < 2 ? p.url : p.titleUrl);
            assertEquals("分享成功", toast());
        }

        click(s, R.id.ll_copy);
        assertEquals("已复制到粘贴板", toast());
        assertEquals(url, clip());

        // the phone's gallery takes the QR image
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric's content resolver only captures written bytes for a URI with a registered
        // stream. Row 1 of external images is the URI the first insert is expected to get. The
        // insert's values must also mention tggame.
        shadowOf(s.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        click(s, R.id.tv_saveQrcode);
        assertEquals("二维码已保存到相册", toast());
        assertTrue(saved.size() > 0);
        assertTrue(shadowOf(s.getContentResolver()).getInsertStatements().get(0).getContentValues().toString().contains("tggame"));

        click(s, R.id.btn_extension);
        TGGLWebViewActivity guide = next(s, TGGLWebViewActivity.class);
        String page = shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl();
        // The guide page is the api_server string resource plus promotionGuide. A real HTTP GET on
        // it must return 200 and a body containing 推广攻略.
        assertEquals(guide.getString(R.string.api_server) + "promotionGuide", page);
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("推广攻略"));
    }

    @Test
    public void shareGameAndApp() throws Exception {
        RealMainActivity m = home("agent002");
        GameExtensionFragment ge = gamesPage(m);
        // a row's 推广 button: the game's own link
        click(withText(list(ge.getView()).getChildAt(2), "推广"));
        ShareGameActivity s = next(m, ShareGameActivity.class);
        assertEquals("102", sent("getShareInfo").get("gameId").getAsString());
        assertTrue(texts(s.getWindow().getDecorView()).contains("请选择(仙侠奇缘)推广方式，玩家通过分享链接下载App，在任意游戏中注册并且付费后，您均可以获得对应收益提成！"));
        assertEquals("http://127.0.0.1:18086/share/download?agent=cps1002&gameId=102", qr(s.findViewById(R.id.img_qrcode)));
        click(s, R.id.ll_qq);
        settle();
        assertEquals("仙侠奇缘", ShareSDK.lastShareParams.title);
        // A game share uses the game's name as title and its icon as image, unlike the app-wide
        // share.
        assertEquals(game("102").icon, ShareSDK.lastShareParams.imageUrl);

        // APP推广: register first (regUrl) or download first (shareUrl)
        GameBoxExtensionFragment box = frag(m, GameBoxExtensionFragment.class);
        ImageView code = (ImageView) v(box, R.id.img_qrcode);
        String reg = "http://127.0.0.1:18086/share/register?agent=cps1002", down = "http://127.0.0.1:18086/share/download?agent=cps1002";
        assertEquals(reg, qr(code));
        click(v(box, R.id.ll_copy));
        assertEquals(reg, clip());
        // rl_download switches both the shown QR code and the shared link to the download link,
        // and QZone gets it in url and siteUrl alike. rl_register switches back, as the WeChat
        // share afterwards shows.
        click(v(box, R.id.rl_download));
        assertEquals(down, qr(code));
        click(v(box, R.id.ll_qqZone));
        settle();
        assertEquals("QZone", ShareSDK.lastPlatform.getName());
        assertEquals(down, ShareSDK.lastShareParams.url);
        assertEquals(down, ShareSDK.lastShareParams.siteUrl);
        assertEquals("分享成功", toast());
        click(v(box, R.id.rl_register));
        click(v(box, R.id.ll_wechat));
        settle();
        assertEquals(reg, ShareSDK.lastShareParams.url);

        // the older share screen, when started
        TGActivity tg = start(TGActivity.class);
        assertEquals(down, qr(tg.findViewById(R.id.code_img)));
        click(tg, R.id.wechatmoments_parent);
        settle();
        assertEquals("WechatMoments", ShareSDK.lastPlatform.getName());
        assertEquals(down, ShareSDK.lastShareParams.url);
        click(tg, R.id.copy_parent);
        assertEquals(down, clip());
        click(tg, R.id.tggl_btn);
        assertNotNull(next(tg, TGGLWebViewActivity.class));
    }
}
