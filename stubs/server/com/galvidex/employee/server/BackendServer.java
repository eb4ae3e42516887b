// Stands in for the app's backend server: HTTP plumbing, routing, response envelopes and token auth.
package com.galvidex.employee.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend of the employee app, in memory and seeded at start. Every answer is HTTP 200 with a
 * JSON envelope whose "code" carries the outcome (200, 401 for a missing or unknown token, 1001 for
 * a driver kept online, 1002 for another refused request); only unknown paths get HTTP 404/405. A
 * user is known by the header {@code Authorization: Bearer <token>} that login and register hand out.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route's work: returns an envelope map or a {@link Raw} file; throws {@link Fail} to refuse. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file answer (uploads, the APK) instead of a JSON envelope. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler handler;
        final int vars;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.segs = path.split("/");
            this.open = open;
            this.handler = handler;
            int n = 0;
            for (String s : segs) if (s.startsWith("{")) n++;
            this.vars = n;
        }
    }

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        Seed.seed(state);
        AccountRoutes.register(this, state);
        TransportRoutes.register(this, state);
        AuditRoutes.register(this, state);
        StatsRoutes.register(this, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a seeded server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Manual start: {@code java ... BackendServer <port>}. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", with the trailing slash the app's base URL needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this phone (also printed on the log), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The server's state, for tests to read what the app stored. */
    public State state() {
        return state;
    }

    void get(String path, boolean open, Handler h) {
        routes.add(new Route("GET", path, open, h));
    }

    void post(String path, boolean open, Handler h) {
        routes.add(new Route("POST", path, open, h));
    }

    // ---- envelopes ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok() {
        return obj("code", 200, "msg", "操作成功");
    }

    static Map<String, Object> ok(Object data) {
        return obj("code", 200, "msg", "操作成功", "data", data);
    }

    /** Pages with offset (pageNum-1)*pageSize; without pageSize the whole list is one page. */
    static Map<String, Object> rows(List<?> all, Req r) {
        int pageSize = r.intv("pageSize", 0);
        List<?> page = all;
        if (pageSize > 0) {
            int from = Math.max(0, (r.intv("pageNum", 1) - 1) * pageSize);
            page = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
        }
        return obj("code", 200, "msg", "查询成功", "total", all.size(), "rows", new ArrayList<>(page));
    }

    /** Login and register: the token top-level and as string data. */
    static Map<String, Object> token(String token, String msg) {
        return obj("code", 200, "msg", msg, "token", token, "data", token);
    }

    static Fail fail(String msg) {
        return new Fail(1002, msg);
    }

    // ---- plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String[] segs = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            Route found = null;
            Map<String, String> vars = null;
            boolean known = false;
            for (Route rt : routes) {
                Map<String, String> v = match(rt.segs, segs);
                if (v == null) continue;
                known = true;
                if (rt.method.equals(ex.getRequestMethod()) && (found == null || rt.vars < found.vars)) {
                    found = rt;
                    vars = v;
                }
            }
            if (found == null) {
                int status = known ? 405 : 404;
                reply(ex, status, "application/json; charset=UTF-8",
                        GSON.toJson(obj("code", status, "msg", known ? "Method not allowed" : "Not found")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, vars, readAll(ex.getRequestBody()));
            Object out;
            try {
                synchronized (state) {
                    if (!found.open) {
                        r.user = state.userByToken(bearer(ex.getRequestHeaders().getFirst("Authorization")));
                        if (r.user == null) throw new Fail(401, "登录状态已失效，请重新登录");
                    }
                    out = found.handler.handle(r);
                }
            } catch (Fail f) {
                out = obj("code", f.code, "msg", f.getMessage());
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                reply(ex, raw.status, raw.type, raw.bytes);
            } else {
                reply(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 200, "application/json; charset=UTF-8",
                    GSON.toJson(obj("code", 500, "msg", "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                vars.put(pattern[i].substring(1, pattern[i].length() - 1), Req.decode(segs[i]));
            } else if (!pattern[i].equals(segs[i])) {
                return null;
            }
        }
        return vars;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
