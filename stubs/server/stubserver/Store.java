/*
 * Part of the replacement server (stand-in): the records, in memory, seeded from
 * stubs/server/seed.json. A table is a list of JSON rows; rows carry their own id key and,
 * where they belong to a company, AccountID.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    public static final String SEED_USER = "13800000000";
    public static final String SEED_PASSWORD = "123456";

    private final JSONObject tables;
    /** token -> UserId */
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    /** uploaded and generated files by path */
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** SMS codes by phone or e-mail (printed to the log in place of a text message) */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();

    public Store(JSONObject tables) {
        this.tables = tables;
    }

    public static Store seeded() throws Exception {
        File f = new File(System.getProperty("yunbu.seed", "stubs/server/seed.json"));
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    public JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    /** The rows of a table that belong to an account. */
    public List<JSONObject> rows(String table, int accountId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (!row.containsKey("AccountID") || row.getIntValue("AccountID") == accountId) {
                out.add(row);
            }
        }
        return out;
    }

    public JSONObject find(String table, String idKey, Object id) {
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (String.valueOf(row.get(idKey)).equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    public boolean remove(String table, String idKey, Object id) {
        JSONObject row = find(table, idKey, id);
        return row != null && table(table).remove(row);
    }

    public int nextId(String table, String idKey) {
        int max = 0;
        for (int i = 0; i < table(table).size(); i++) {
            max = Math.max(max, table(table).getJSONObject(i).getIntValue(idKey));
        }
        return max + 1;
    }

    /** Adds a row with the next id and returns it. */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        row.put(idKey, nextId(table, idKey));
        table(table).add(row);
        return row;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** True when text is empty or one of the fields contains it. */
    public static boolean matches(JSONObject row, String text, String... keys) {
        if (text == null || text.trim().isEmpty()) return true;
        for (String k : keys) {
            String v = row.getString(k);
            if (v != null && v.contains(text.trim())) return true;
        }
        return false;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getIntValue("UserId"));
        return token;
    }

    public JSONObject userByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : find("users", "UserId", id);
    }

    public JSONObject userByName(String name) {
        for (int i = 0; i < table("users").size(); i++) {
            JSONObject u = table("users").getJSONObject(i);
            if (name.equals(u.getString("username")) || name.equals(u.getString("Email"))) {
                return u;
            }
        }
        return null;
    }

    public JSONObject account(int accountId) {
        return find("accounts", "AccountID", accountId);
    }

    /**
     * Records an operation for the related-activity feed (/System/GetHistoryOperationList), e.g.
     * log(r.accountId, r.user, "订单", "新建了订单", "DD20261201001"). Category "询价" shows as the
     * inquiry label; the others show their own name.
     */
    public JSONObject log(int accountId, JSONObject user, String category, String title, String content) {
        JSONObject o = new JSONObject(true);
        o.put("AccountID", accountId);
        o.put("UserID", user == null ? 0 : user.getIntValue("UserId"));
        o.put("CategoryID", "询价".equals(category) ? 1 : "订单".equals(category) ? 2 : "样品".equals(category) ? 3 : 4);
        o.put("Category", category);
        o.put("RealName", user == null ? "" : user.getString("RealName"));
        String head = "";
        if (user != null && user.getJSONObject("UserProfileInfo") != null) {
            head = user.getJSONObject("UserProfileInfo").getString("HeadImage");
        }
        // the client puts "/" before it
        o.put("HeadImage", head == null ? "" : head.replaceFirst("^/", ""));
        o.put("Title", title);
        o.put("Content", content);
        o.put("InsertTime", now());
        JSONObject data = new JSONObject(true);
        JSONObject acc = account(accountId);
        data.put("CompanyName", acc == null ? "" : acc.getString("CompanyName"));
        o.put("Data", data);
        return insert("history", "HistoryID", o);
    }
}
