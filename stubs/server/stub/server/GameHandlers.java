/*
 * Stand-in for the app's API server: games to promote (list, class tags, rebate games), game and
 * news details (served under /game/ as for the app's GameApi), and share links carrying the agent's code.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Req.Fail;
import stub.server.State.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Req.*;

final class GameHandlers {
    static void register(Map<String, StubServer.Handler> r) {
        r.put("getGameList", GameHandlers::getGameList);
        r.put("getClassifyList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (State.Named t : q.s.tags) l.add(o("game_classify_id", t.id, "game_classify_name", t.name));
            return a(l);
        });
        r.put("getRebateGameList", q -> q.list(rebateRows(q.s)));
        r.put("base/game/getGameDetail", GameHandlers::getGameDetail);
        r.put("base/news/getNewsDetail", GameHandlers::getNewsDetail);
        r.put("getShareInfo", GameHandlers::getShareInfo);
    }

    /** A GameInfo.ListBean / ReplenishmentAreaInfo.ListBean row. */
    static JsonObject row(State s, Game g) {
        List<JsonObject> tags = new ArrayList<>();
        for (State.Named t : s.tags) if (g.tags.contains(t.id)) tags.add(o("id", t.id, "name", t.name, "tagname", t.name));
        return o("gameId", g.id, "gameName", g.name, "gameIcon", g.icon, "gameType", g.type, "deviceType", g.device, "gameStatus", g.status,
                "gameClassType", tags, "releaseTime", sec(g.releaseTime), "rebate_percentage", g.rebatePct, "discountRatio", g.discount,
                "commissionedRatio", g.commissioned, "is_rebate", g.rebate ? "1" : "0", "androidDownUrl", g.androidUrl, "iosDownUrl", g.iosUrl);
    }

    static List<JsonObject> rebateRows(State s) {
        List<JsonObject> l = new ArrayList<>();
        for (Game g : s.games) if (g.rebate && g.status == 1) l.add(row(s, g));
        return l;
    }

    static JsonElement getGameList(Req q) {
        int type = q.num("gameType", 0), dev = q.num("deviceType", 0);
        String tag = q.str("game_classify_type"), kw = q.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (Game g : q.s.games)
            if (g.status == 1 && (type == 0 || g.type == type) && (dev == 0 || g.device == 0 || g.device == dev)
                    && (tag.isEmpty() || "0".equals(tag) || g.tags.contains(tag)) && (kw.isEmpty() || contains(g.name, kw)))
                rows.add(row(q.s, g));
        JsonObject r = q.list(rows);
        r.add("rebate_list", a(rebateRows(q.s)));
        return r;
    }

    static JsonElement getGameDetail(Req q) {
        Game g = q.s.game(q.str("raldeto_gameid"));
        if (g == null) throw new Fail("游戏不存在");
        List<JsonObject> features = new ArrayList<>(), acts = new ArrayList<>(), servers = new ArrayList<>(), tags = new ArrayList<>();
        for (String[] f : g.features) features.add(o("title", f[0], "content", f[1]));
        for (State.Activity x : g.activities) acts.add(o("title", x.title, "dateline", sec(x.time), "newid", x.newid, "hint", x.hint, "content", x.content));
        for (State.Server x : g.servers) servers.add(o("kaifuid", x.id, "kaifuname", x.name, "starttime", sec(x.time)));
        for (State.Named t : q.s.tags) if (g.tags.contains(t.id)) tags.add(o("id", t.id, "tagname", t.name));
        JsonObject info = o("game_id", g.id, "raldeto_gameid", g.id, "game_name", g.name, "game_species_type", g.type == 4 ? 1 : g.type,
                "discount", g.discount, "game_image", o("thumb", g.icon, "source", g.icon), "game_introduce", g.intro, "introduction", g.intro,
                "game_feature_list", features, "game_activity", acts, "kaifu_info", servers, "game_classify_name", tags,
                "game_classify_type", String.join(",", g.tags), "game_download_num", g.downloads,
                "game_size", o("android_size", g.androidSize, "ios_size", g.iosSize), "game_desc", g.desc, "game_ur_list", g.shots,
                "game_url", o("android_url", g.androidUrl, "ios_url", g.iosUrl), "package_name", "com.example.game" + g.id,
                "screen_orientation", 0, "gift_bag_list", new ArrayList<>());
        return o("game_info", info, "comment_topic_id", "", "recommend_info", new ArrayList<>());
    }

    static JsonElement getNewsDetail(Req q) {
        for (State.News n : q.s.news)
            if (n.id.equals(q.str("news_id"))) return o("news_info", o("title", n.title, "creat_date", sec(n.time), "content", n.content));
        throw new Fail("资讯不存在");
    }

    static JsonElement getShareInfo(Req q) {
        String code = q.me.agent, box = q.me.prefs.get("box_name");
        if (box.isEmpty()) box = "游戏盒子";
        String logo = q.s.base + "static/logo.png";
        if (!q.has("gameId"))
            return o("title", box, "content", "海量福利手游，注册即送好礼，快来一起玩！", "logo", logo, "imgUrl", logo,
                    "shareUrl", q.s.base + "share/download?agent=" + code, "regUrl", q.s.base + "share/register?agent=" + code);
        Game g = q.s.game(q.str("gameId"));
        if (g == null) throw new Fail("游戏不存在");
        String intro = g.intro.length() > 40 ? g.intro.substring(0, 40) + "…" : g.intro;
        return o("title", g.name, "content", intro, "logo", g.icon, "imgUrl", g.icon,
                "shareUrl", q.s.base + "share/download?agent=" + code + "&gameId=" + g.id,
                "regUrl", q.s.base + "share/register?agent=" + code + "&gameId=" + g.id);
    }
}
