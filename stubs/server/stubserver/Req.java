/*
 * Part of the replacement server (stand-in): one request, its form/query/multipart fields, its
 * uploaded files and the session user found from the token header.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final Map<String, String> params = new LinkedHashMap<String, String>();
    public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    public final Map<String, String> fileNames = new LinkedHashMap<String, String>();
    public String path;
    /** The session's user record, or null. */
    public JSONObject user;
    public int accountId;
    /** The session cookie a login sets, or null. */
    public String setCookie;
    static final String COOKIE = "yunbu_session";

    static Req parse(HttpExchange ex, Store store) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        StubServer.parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            StubServer.parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (token == null && cookie != null && cookie.contains(COOKIE + "=")) {
            // before the client keeps the token (right after login) it has the session cookie
            token = cookie.substring(cookie.indexOf(COOKIE + "=") + COOKIE.length() + 1).split(";")[0];
        }
        if (token != null) {
            r.user = store.userByToken(token);
        }
        if (r.user != null) {
            r.accountId = r.user.getIntValue("AccountID");
            // the AccountId the client sends must be the session's account
            String sent = r.params.get("AccountId");
            if (sent != null && !sent.isEmpty() && !sent.equals(String.valueOf(r.accountId))) {
                r.user = null;
            }
        }
        return r;
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            if (name == null) continue;
            String fileName = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                fileNames.put(name, fileName);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first non-empty of several spellings of a field. */
    public String any(String... keys) {
        for (String k : keys) {
            if (!str(k).isEmpty()) return str(k);
        }
        return "";
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int userId() {
        return user == null ? 0 : user.getIntValue("UserId");
    }

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "");
        o.put("data", data);
        return o;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }
}
