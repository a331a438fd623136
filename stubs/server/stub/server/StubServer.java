/*
 * Stand-in for the app's API server (the HTTP JSON backend behind the app's api_server and
 * game_api_server strings). It runs on 127.0.0.1 (port 18086 by default), keeps its state in memory
 * (seeded from stubs/server/seed.json) and computes every answer from that state and the request.
 * It also stands in for the SMS gateway: verification codes are printed on the console.
 *
 * Paths: POST /api/<name>, POST /game/<name> and POST /<name> all reach the same handler (e.g. /api/login,
 * /game/base/game/getGameDetail, /vipsign/setInviteCodeNote). GET /static/... serves a tiny placeholder file;
 * GET /api/promotionGuide the 推广攻略 page (seed config "promotionGuide").
 * Tests: StubServer.start(port) (idempotent), stop(), StubServer.reset(), StubServer.lastCode(mobile),
 * StubServer.state() (its requests map holds each route's last request body). Command line: java stub.server.StubServer [port].
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    public static final int PORT = 18086;

    // ---- answer envelope, as com.gznb.common.basebean.BaseResponse reads it: {"code": 1, "msg": "...", "data": ...}
    //      (code 1 success, 0 business error, -1 login expired; the one place to change it) ----
    static final String K_STATUS = "code", K_MSG = "msg", K_DATA = "data";
    static final int ST_OK = 1, ST_FAIL = 0, ST_EXPIRED = -1;
    static final String MSG_OK = "成功", MSG_EXPIRED = "登录失效，请重新登录";

    interface Handler { JsonElement handle(Req q); }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Endpoints usable without logging in. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "getVerifyCode", "resetPassword", "checkUpdate", "getConfig", "user/user/register"));

    static {
        AccountHandlers.register(ROUTES);
        DataHandlers.register(ROUTES);
        GameHandlers.register(ROUTES);
        MessageHandlers.register(ROUTES);
        WalletHandlers.register(ROUTES);
    }

    private static final Object LOCK = new Object();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static StubServer running;
    private static State state;

    /** JVM-wide handle on the running server, of a JDK type so that a copy of these classes in another class
     *  loader (e.g. another Robolectric sandbox) reaches it too. Commands: "reset", "code:<mobile>", "stop". */
    private static final String CONTROL = "stub.server.control";

    private final HttpServer http;                  // null when this instance stands for a server of another copy
    private final Function<String, String> remote;  // that server's control
    private final int port;

    private StubServer(int port, Function<String, String> remote) throws IOException {
        this.port = port;
        this.remote = remote;
        http = remote != null ? null : HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        if (http == null) return;
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
    }

    /** Starts the server on 127.0.0.1:port with a fresh seed; if one is already running in this JVM, returns it. */
    @SuppressWarnings("unchecked")
    public static synchronized StubServer start(int port) {
        if (running != null) return running;
        try {
            Object other = System.getProperties().get(CONTROL);
            if (other instanceof Function) return running = new StubServer(port, (Function<String, String>) other);
            StubServer s = new StubServer(port, null);
            synchronized (LOCK) { state = State.load(base(port)); }
            s.http.start();
            System.getProperties().put(CONTROL, (Function<String, String>) StubServer::control);
            return running = s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    private static String control(String cmd) {
        if (cmd.startsWith("code:")) return lastCode(cmd.substring(5));
        if (cmd.equals("reset")) reset();
        else if (cmd.equals("stop") && running != null) running.stop();
        return null;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (remote != null) {
                remote.apply("stop");
            } else {
                http.stop(0);
                ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
                System.getProperties().remove(CONTROL);
            }
            if (running == this) running = null;
        }
    }

    public int port() { return port; }

    /** Puts the state back to the seed (logs everybody out, forgets codes and writes). */
    public static void reset() {
        if (running != null && running.remote != null) { running.remote.apply("reset"); return; }
        synchronized (LOCK) { state = State.load(base(running != null ? running.port : PORT)); }
    }

    /** The last verification code issued for a mobile (null if none is pending). */
    public static String lastCode(String mobile) {
        if (running != null && running.remote != null) return running.remote.apply("code:" + mobile);
        synchronized (LOCK) { return state == null ? null : state.codes.get(mobile); }
    }

    /** The live state, for tests that need to inspect or adjust it (do so while no request is in flight).
     *  Only in the class loader that started the server. */
    public static State state() {
        if (running != null && running.remote != null) throw new IllegalStateException("stub server runs in another class loader");
        synchronized (LOCK) { if (state == null) state = State.load(base(PORT)); return state; }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("stub API server on http://127.0.0.1:" + port + "/api/ (Ctrl-C to stop)");
    }

    private static String base(int port) { return "http://127.0.0.1:" + port + "/"; }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                String html;
                synchronized (LOCK) { html = path.equals("/api/promotionGuide") ? state.config.get("promotionGuide") : null; }
                if (html != null) { send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); return; }
                boolean found = path.startsWith("/static/");
                send(ex, found ? 200 : 404, path.endsWith(".png") || path.endsWith(".jpg") ? "image/png" : "application/octet-stream",
                        found ? PNG : new byte[0]);
                return;
            }
            String route = path.replaceFirst("^/+", "").replaceFirst("^(api|game)/", "");
            Handler hd = ROUTES.get(route);
            JsonObject env;
            if (hd == null) {
                env = envelope(ST_FAIL, "接口不存在: " + path, null);
            } else {
                String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
                env = call(route, hd, text, ex);
            }
            send(ex, hd == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject call(String route, Handler hd, String text, HttpExchange ex) {
        JsonObject body;
        try {
            JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!e.isJsonObject()) return envelope(ST_FAIL, "请求格式有误", null);
            body = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(ST_FAIL, "请求格式有误", null);
        }
        synchronized (LOCK) {
            state.requests.put(route, body.toString());
            Req q = new Req(state, body, ex.getRequestHeaders());
            String uid = q.h.getFirst("userid"), token = q.h.getFirst("token");
            String owner = token == null ? null : state.tokens.get(token);
            q.me = owner != null && owner.equals(uid) ? state.agentByUid(uid) : null;
            if (q.me == null && !OPEN.contains(route)) return envelope(ST_EXPIRED, MSG_EXPIRED, null);
            try {
                return envelope(ST_OK, MSG_OK, hd.handle(q));
            } catch (Req.Fail f) {
                return envelope(ST_FAIL, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(ST_FAIL, "服务器错误: " + e, null);
            }
        }
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        return Req.o(K_STATUS, status, K_MSG, msg, K_DATA, data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
