/*
 * Replacement server for the Yunbu client (a stand-in: the real server can't be had).
 * JDK HttpServer + fastjson. Records live in memory (Store), seeded from stubs/server/seed.json.
 * Every reply is computed from what was sent and what is stored. Envelope: {code, msg, data};
 * a failed login answers code -1. Uploaded files are kept in memory and served back by GET.
 * Start: mvn -B test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.args=3006
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer implements HttpHandler {

    /** One path's work: returns the JSON object to send back. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<String, Route>();
    /** Paths served without a session. */
    private final Set<String> open = new HashSet<String>();
    public final Store store;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        SystemApi.register(this);
        BusinessApi.register(this);
        NoticeApi.register(this);
        MineApi.register(this);
        RegisterApi.register(this);
        SampleApi.register(this);
        StorageApi.register(this);
        OrderApi.register(this);
        CustomerApi.register(this);
        InquiryApi.register(this);
        ShareApi.register(this);
    }

    public void route(String path, Route r) {
        routes.put(path.toLowerCase(), r);
    }

    /** A path that needs no login (login, registration, SMS codes). */
    public void openRoute(String path, Route r) {
        route(path, r);
        open.add(path.toLowerCase());
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route r = routes.get(path.toLowerCase());
            if (r == null) {
                // image URLs are written both as host + "/" + path and host + path
                byte[] file = store.files.get(path.replaceAll("/{2,}", "/"));
                if (file != null) {
                    send(ex, 200, file, contentType(path));
                } else {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
                return;
            }
            Req req = Req.parse(ex, store);
            Object out;
            if (!open.contains(path.toLowerCase()) && req.user == null) {
                out = Req.fail(-1, "登录已过期，请重新登录");
            } else {
                synchronized (store) {
                    out = r.handle(req);
                }
            }
            System.out.println("[stub] " + path + " " + req.params + " -> " + abbreviate(out));
            if (req.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", Req.COOKIE + "=" + req.setCookie + "; Path=/");
            }
            byte[] body = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 200, body, "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            byte[] body = JSON.toJSONString(Req.fail(1, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, body, "application/json; charset=utf-8");
        }
    }

    private static String abbreviate(Object out) {
        String s = JSON.toJSONString(out);
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // no kept-alive connections: the client's old connection pool races on reused ones
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static Map<String, String> parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return into;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
        return into;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3006;
        StubServer s = new StubServer(Store.seeded()).start(port);
        System.out.println("Yunbu stub server on http://127.0.0.1:" + s.port() + " (user "
                + Store.SEED_USER + ", password " + Store.SEED_PASSWORD + ")");
        Thread.currentThread().join();
    }
}
