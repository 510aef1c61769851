// Replacement of the app's own REST backend (http://app-server.example/api/v1/), written for this
// build from the app's callers (cn.lantatix.api2.*): an in-memory HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver, JSON by gson). This file: start/stop, the router, the uploaded pictures
// (GET qiniu/{key}, standing in for Qiniu's download domain), request parsing
// (form fields, JSON bodies; api2 has no multipart call), the "token" header login check and
// the BaseDTO envelope.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;

public class AppServer {
    static final String PREFIX = "/api/v1/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Who may call a route: anyone, any logged-in user, or one role. */
    enum Auth {
        NONE, USER, EMPLOYEE, EMPLOYER
    }

    interface Handler {
        Object handle(Req r);
    }

    /** An error answered as {"status":"error","code":..,"message":..}. */
    static class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;
        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /**
     * Checks a phone's SMS code for resetpwd/phone. The codes are sent by LeanCloud, not by this
     * server, so whoever runs both sets this to the LeanCloud replacement's check; unset, every
     * code is refused.
     */
    public static volatile BiPredicate<String, String> smsCodeCheck;

    /**
     * LeanCloud IM as this server reaches it (its REST API): the client from opens the conversation
     * called name with the member to, or takes the one they have, with attrs (a JSON object), then
     * sends text in it unless text is null.
     */
    public interface Im {
        void send(String from, String to, String name, String attrs, String text);
    }

    /**
     * Where this server's IM messages go (customer service, pushes). Whoever runs both sets this to
     * the LeanCloud replacement's; unset, nothing is sent.
     */
    public static volatile Im im;

    /** Hands im the conversation's attributes and the message as JSON; no message when null. */
    static void imSend(String from, Object to, String name, Object attrs, Object message) {
        Im service = im;
        if (service != null) {
            service.send(from, String.valueOf(to), name, attrs == null ? null : GSON.toJson(attrs), message == null ? null : GSON.toJson(message));
        }
    }

    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public static AppServer start(int port) {
        AppServer s = new AppServer();
        AccountRoutes.register(s);
        EmployeeRoutes.register(s);
        EmployerRoutes.register(s);
        ProfileRoutes.register(s);
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        s.server.createContext("/", s::serve);
        s.server.createContext("/qiniu/", s::servePicture);
        if (s.store.qiniuDomain == null) {
            s.store.qiniuDomain = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/qiniu/";
        }
        s.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (ApiError e) {
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            answer = error("500", String.valueOf(e));
        }
        // A route answering bytes (the download) sends them as they are.
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET qiniu/{key}: the file the Qiniu replacement stored as {@code <qiniu.dir>/<key>}, as Qiniu's download domain serves it. */
    private void servePicture(HttpExchange ex) throws IOException {
        String key = decode(ex.getRequestURI().getRawPath().substring("/qiniu/".length()));
        File dir = new File(System.getProperty("qiniu.dir", new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath()));
        File file = new File(dir, key);
        boolean found = file.isFile();
        byte[] out = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        ex.sendResponseHeaders(found ? 200 : 404, found ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) {
            throw new ApiError("404", "no such path: " + path);
        }
        String[] parts = path.substring(PREFIX.length()).split("/", -1);
        boolean pathMatched = false;
        for (Route rt : routes) {
            Map<String, String> vars = match(rt.parts, parts);
            if (vars == null) {
                continue;
            }
            pathMatched = true;
            if (!rt.method.equals(ex.getRequestMethod())) {
                continue;
            }
            Req r = new Req(vars, ex.getRequestURI().getRawQuery());
            r.readBody(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            synchronized (store) {
                r.user = store.byToken(ex.getRequestHeaders().getFirst("token"));
                if (rt.auth != Auth.NONE) {
                    if (r.user == null) {
                        throw new ApiError("401", "请先登录");
                    }
                    if (rt.auth == Auth.EMPLOYEE && !r.user.isEmployee()
                            || rt.auth == Auth.EMPLOYER && r.user.isEmployee()) {
                        throw new ApiError("403", "当前帐号无此权限");
                    }
                }
                Object data = rt.handler.handle(r);
                return data instanceof byte[] ? data : success(data);
            }
        }
        throw new ApiError(pathMatched ? "405" : "404", (pathMatched ? "method not allowed: " : "no such path: ") + path);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return null;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) {
                vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return vars;
    }

    static Map<String, Object> success(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("code", "200");
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: path variables, query and form fields, JSON body, the caller. */
    static class Req {
        final Map<String, String> vars;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        JsonObject json;
        Store.Account user;

        Req(Map<String, String> vars, String query) {
            this.vars = vars;
            parseForm(query);
        }

        void readBody(String type, InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            if (body.isEmpty()) {
                return;
            }
            String t = type == null ? "" : type.toLowerCase();
            if (t.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else {
                JsonElement e = new JsonParser().parse(body);
                if (!e.isJsonObject()) {
                    throw new ApiError("400", "JSON object expected");
                }
                json = e.getAsJsonObject();
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String path(String name) {
            return vars.get(name);
        }

        /** A field from the form, the query or the JSON body; null when absent. */
        String opt(String name) {
            List<String> l = fields.get(name);
            if (l != null && !l.isEmpty()) {
                return l.get(0);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? plain(e) : e.toString();
            }
            return null;
        }

        String str(String name) {
            String v = opt(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError("400", "缺少参数 " + name);
            }
            return v.trim();
        }

        int num(String name) {
            return toInt(str(name), name);
        }

        int numPath(String name) {
            return toInt(path(name), name);
        }

        /** An array field: JSON array, or repeated form keys "name[]" / "name". */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (json != null && json.has(name) && json.get(name).isJsonArray()) {
                JsonArray a = json.getAsJsonArray(name);
                for (JsonElement e : a) {
                    if (!e.isJsonNull()) {
                        out.add(plain(e));
                    }
                }
            } else if (fields.containsKey(name + "[]")) {
                out.addAll(fields.get(name + "[]"));
            } else if (fields.containsKey(name)) {
                out.addAll(fields.get(name));
            }
            return out;
        }

        /** Numbers arrive from Gson as 3 or 3.0; text as is; null when absent. */
        static String plain(JsonElement e) {
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (!e.isJsonPrimitive()) {
                return e.toString();
            }
            if (e.getAsJsonPrimitive().isNumber()) {
                double d = e.getAsDouble();
                return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
            }
            return e.getAsString();
        }
    }

    static int toInt(String v, String name) {
        if (v == null) {
            throw new ApiError("400", "缺少参数 " + name);
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new ApiError("400", "参数 " + name + " 不是数字: " + v);
        }
    }
}
