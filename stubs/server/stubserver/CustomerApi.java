/*
 * Part of the replacement server (stand-in): customers, suppliers, freight forwarders and the region lists.
 * Tables: customers, customerTypes (per account), suppliers (BusinessTypeIDs / BusinessTypeNames kept as
 * JSON-array text, e.g. "[1,2]" and "[\"织造\",\"印染\"]"), businessTypes (业务种类, shared), forwarders,
 * provinces (province → City → Region, the ids of assets/area.json).
 * Lists are grouped by the pinyin initial of the name (GB2312 order; "#" for anything else).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---------- customers ----------

        s.route("/Customer/GetCustomerListForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                int type = r.num("CustomerType", -1);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject row : st.rows("customers", r.accountId)) {
                    if ((type < 0 || row.getIntValue("CustomerTypeID") == type)
                            && Store.matches(row, r.str("CompanyName"), "CompanyName")) {
                        found.add(row);
                    }
                }
                // [[letter, [{CustomerID, CompanyName, CustomerTypeName}, ...]], ...]
                JSONArray data = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> g : grouped(found, "CompanyName").entrySet()) {
                    JSONArray items = new JSONArray();
                    for (JSONObject row : g.getValue()) {
                        JSONObject c = new JSONObject(true);
                        c.put("CustomerID", row.getIntValue("CustomerID"));
                        c.put("CompanyName", row.getString("CompanyName"));
                        c.put("CustomerTypeName", typeName(st, row.getIntValue("CustomerTypeID")));
                        items.add(c);
                    }
                    data.add(pair(g.getKey(), items));
                }
                return Req.ok(data);
            }
        });

        s.route("/Customer/GetCustomerTypeList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray rows = new JSONArray();
                for (JSONObject t : window(st.rows("customerTypes", r.accountId), r)) {
                    rows.add(pair(t.getIntValue("TypeID"), t.getString("TypeName")));
                }
                return table(rows);
            }
        });

        s.route("/Customer/GetCustomerById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "customers", "CustomerID", r.str("CustomerId"), r);
                if (row == null) {
                    return Req.fail(1, "客户不存在");
                }
                JSONObject d = new JSONObject(true);
                d.putAll(row);
                d.put("CustomerTypeName", typeName(st, row.getIntValue("CustomerTypeID")));
                putRegion(st, d);
                putCreator(st, d);
                return Req.ok(d);
            }
        });

        s.route("/Customer/SubmitCustomerData", new StubServer.Route() {
            public Object handle(Req r) {
                String name = r.str("CompanyName");
                if (name.isEmpty()) {
                    return Req.fail(1, "客户名称不能为空");
                }
                if (r.str("ResponsiblePerson").isEmpty() || r.str("Tel").isEmpty()) {
                    return Req.fail(1, "联系人和联系电话不能为空");
                }
                JSONObject type = st.find("customerTypes", "TypeID", r.num("CustomerTypeID", -1));
                if (type == null || type.getIntValue("AccountID") != r.accountId) {
                    return Req.fail(1, "请选择客户类型");
                }
                int id = r.num("CustomerID", 0);
                if (taken(st.rows("customers", r.accountId), "CompanyName", name, "CustomerID", id)) {
                    return Req.fail(1, "客户名称已存在");
                }
                JSONObject row;
                if (id == 0) {
                    row = new JSONObject(true);
                    row.put("AccountID", r.accountId);
                    row.put("CreatorID", r.userId());
                    row.put("InsertTime", Store.now());
                } else {
                    row = own(st, "customers", "CustomerID", String.valueOf(id), r);
                    if (row == null) {
                        return Req.fail(1, "客户不存在");
                    }
                }
                row.put("CompanyName", name);
                row.put("CustomerTypeID", type.getIntValue("TypeID"));
                row.put("ResponsiblePerson", r.str("ResponsiblePerson"));
                row.put("Tel", r.str("Tel"));
                row.put("ProvinceID", r.num("ProvinceID", 0));
                row.put("CityID", r.num("CityID", 0));
                row.put("Address", r.str("Address"));
                row.put("RequirementType", r.str("RequirementType"));
                row.put("Remark", r.str("Remark"));
                row.put("Email", r.str("Email"));
                row.put("Fax", r.str("Fax"));
                row.put("LastChanged", Store.now());
                if (id == 0) {
                    st.insert("customers", "CustomerID", row);
                }
                st.log(r.accountId, r.user, "客户", id == 0 ? "新增了客户" : "修改了客户", name);
                return Req.ok(row.getIntValue("CustomerID"));
            }
        });

        s.route("/Customer/DelCustomer", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "customers", "CustomerID", r.str("CustomerId"), r);
                if (row == null) {
                    return Req.fail(1, "客户不存在");
                }
                st.table("customers").remove(row);
                st.log(r.accountId, r.user, "客户", "删除了客户", row.getString("CompanyName"));
                return Req.ok(null);
            }
        });

        // ---------- suppliers ----------

        s.route("/Supplier/GetSupplierListForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                int type = r.num("BusinessTypeID", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject row : st.rows("suppliers", r.accountId)) {
                    if ((type <= 0 || ids(row).contains(type))
                            && Store.matches(row, r.str("SupplierName"), "SupplierName")) {
                        found.add(row);
                    }
                }
                // [[letter, [[SupplierID, SupplierName, [type name, ...]], ...]], ...]
                JSONArray data = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> g : grouped(found, "SupplierName").entrySet()) {
                    JSONArray items = new JSONArray();
                    for (JSONObject row : g.getValue()) {
                        JSONArray item = pair(row.getIntValue("SupplierID"), row.getString("SupplierName"));
                        item.add(JSON.parseArray(text(row, "BusinessTypeNames")));
                        items.add(item);
                    }
                    data.add(pair(g.getKey(), items));
                }
                return Req.ok(data);
            }
        });

        s.route("/Supplier/GetSupplierById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "suppliers", "SupplierID", r.str("SupplierID"), r);
                if (row == null) {
                    return Req.fail(1, "供应商不存在");
                }
                JSONObject d = new JSONObject(true);
                d.putAll(row);
                d.put("BusinessTypeIDs", text(row, "BusinessTypeIDs"));
                d.put("BusinessTypeNames", text(row, "BusinessTypeNames"));
                putRegion(st, d);
                return Req.ok(d);
            }
        });

        s.route("/Supplier/SubmitSupplierData", new StubServer.Route() {
            public Object handle(Req r) {
                String name = r.str("SupplierName");
                if (name.isEmpty()) {
                    return Req.fail(1, "供应商名称不能为空");
                }
                int id = r.num("SupplierID", 0);
                if (taken(st.rows("suppliers", r.accountId), "SupplierName", name, "SupplierID", id)) {
                    return Req.fail(1, "供应商名称已存在");
                }
                JSONObject type = null;
                if (r.num("SupplierTypeList", 0) > 0) {
                    type = st.find("businessTypes", "BusinessTypeID", r.num("SupplierTypeList", 0));
                    if (type == null) {
                        return Req.fail(1, "业务种类不存在");
                    }
                }
                JSONObject row;
                if (id == 0) {
                    row = new JSONObject(true);
                    row.put("AccountID", r.accountId);
                    row.put("SupplierTypeID", 0);
                    row.put("BusinessTypeIDs", "[]");
                    row.put("BusinessTypeNames", "[]");
                    row.put("ProvinceID", 0);
                    row.put("CityID", 0);
                    row.put("EmailStatus", 0);
                    row.put("Status", 1);
                    row.put("UserID", r.userId());
                    row.put("CreatorID", r.userId());
                    row.put("InsertTime", Store.now());
                } else {
                    row = own(st, "suppliers", "SupplierID", String.valueOf(id), r);
                    if (row == null) {
                        return Req.fail(1, "供应商不存在");
                    }
                }
                row.put("SupplierName", name);
                row.put("SupplierNamePy", initials(name));
                // the business type and region are stored as sent, 0 for none; the stored main type sent
                // again keeps the stored list of types
                if (r.num("SupplierTypeList", 0) != row.getIntValue("SupplierTypeID")) {
                    JSONArray typeIds = new JSONArray();
                    JSONArray typeNames = new JSONArray();
                    if (type != null) {
                        typeIds.add(type.getIntValue("BusinessTypeID"));
                        typeNames.add(type.getString("BusinessTypeName"));
                    }
                    row.put("SupplierTypeID", type == null ? 0 : type.getIntValue("BusinessTypeID"));
                    row.put("BusinessTypeIDs", typeIds.toJSONString());
                    row.put("BusinessTypeNames", typeNames.toJSONString());
                }
                row.put("ProvinceID", r.num("ProvinceID", 0));
                row.put("CityID", r.num("CityID", 0));
                for (String k : new String[]{"ResponsiblePerson", "Tel", "Fax", "Email", "Address", "Remark"}) {
                    row.put(k, r.str(k));
                }
                row.put("LastChanged", Store.now());
                if (id == 0) {
                    st.insert("suppliers", "SupplierID", row);
                }
                st.log(r.accountId, r.user, "供应商", id == 0 ? "新增了供应商" : "修改了供应商", name);
                return Req.ok(row.getIntValue("SupplierID"));
            }
        });

        s.route("/Supplier/DelSupplier", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "suppliers", "SupplierID", r.str("SupplierId"), r);
                if (row == null) {
                    return Req.fail(1, "供应商不存在");
                }
                st.table("suppliers").remove(row);
                st.log(r.accountId, r.user, "供应商", "删除了供应商", row.getString("SupplierName"));
                return Req.ok(null);
            }
        });

        s.route("/System/GetBusinessTypeList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray rows = new JSONArray();
                for (JSONObject t : window(st.rows("businessTypes", r.accountId), r)) {
                    JSONArray row = pair(t.getString("BusinessTypeID"), t.getString("BusinessTypeName"));
                    row.add(t.getString("BusinessProcessInfoListStr") == null ? "" : t.getString("BusinessProcessInfoListStr"));
                    rows.add(row);
                }
                return table(rows);
            }
        });

        // ---------- regions ----------

        s.route("/Supplier/GetProvinceCityList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject p : st.rows("provinces", r.accountId)) {
                    JSONObject po = new JSONObject(true);
                    po.put("ProvinceID", p.getIntValue("ProvinceID"));
                    po.put("ProvinceName", p.getString("ProvinceName"));
                    JSONArray cities = new JSONArray();
                    for (int i = 0; i < p.getJSONArray("City").size(); i++) {
                        JSONObject c = p.getJSONArray("City").getJSONObject(i);
                        JSONObject co = new JSONObject(true);
                        co.put("CityID", c.getIntValue("CityID"));
                        co.put("CityName", c.getString("CityName"));
                        cities.add(co);
                    }
                    po.put("City", cities);
                    list.add(po);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });

        s.route("/Supplier/GetProvinceCityRegionList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject d = new JSONObject(true);
                d.put("list", st.rows("provinces", r.accountId));
                return Req.ok(d);
            }
        });

        // ---------- freight forwarders ----------

        s.route("/System/GetFreightForwardingListForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray data = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> g
                        : grouped(st.rows("forwarders", r.accountId), "CompanyName").entrySet()) {
                    for (JSONObject row : g.getValue()) {
                        JSONObject f = new JSONObject(true);
                        f.put("Id", row.getIntValue("ForwarderID"));
                        f.put("Title", g.getKey());
                        f.put("CompanyName", row.getString("CompanyName"));
                        f.put("Linker", row.getString("Linker"));
                        f.put("Tel", row.getString("Tel"));
                        data.add(f);
                    }
                }
                return Req.ok(data);
            }
        });

        s.route("/System/GetFreightForwarderById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "forwarders", "ForwarderID", r.str("ForwarderID"), r);
                if (row == null) {
                    return Req.fail(1, "货运代理不存在");
                }
                JSONObject d = new JSONObject(true);
                d.putAll(row);
                putCreator(st, d);
                return Req.ok(d);
            }
        });

        s.route("/System/SubmitFreightForwarding", new StubServer.Route() {
            public Object handle(Req r) {
                if (r.str("CompanyName").isEmpty()) {
                    return Req.fail(1, "公司名称不能为空");
                }
                if (r.str("Linker").isEmpty()) {
                    return Req.fail(1, "联系人不能为空");
                }
                if (r.str("Tel").isEmpty()) {
                    return Req.fail(1, "联系方式不能为空");
                }
                int id = r.num("ForwarderID", 0);
                JSONObject row;
                if (id == 0) {
                    row = new JSONObject(true);
                    row.put("AccountID", r.accountId);
                    row.put("Status", 1);
                    row.put("CreatorID", r.userId());
                    row.put("InsertTime", Store.now());
                } else {
                    row = own(st, "forwarders", "ForwarderID", String.valueOf(id), r);
                    if (row == null) {
                        return Req.fail(1, "货运代理不存在");
                    }
                }
                row.put("CompanyName", r.str("CompanyName"));
                row.put("Linker", r.str("Linker"));
                row.put("Tel", r.str("Tel"));
                row.put("LastChanged", Store.now());
                if (id == 0) {
                    st.insert("forwarders", "ForwarderID", row);
                }
                st.log(r.accountId, r.user, "货代", id == 0 ? "新增了货代" : "修改了货代", row.getString("CompanyName"));
                return Req.ok(row.getIntValue("ForwarderID"));
            }
        });

        s.route("/System/DelFreightForwarderById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = own(st, "forwarders", "ForwarderID", r.str("ForwarderID"), r);
                if (row == null) {
                    return Req.fail(1, "货运代理不存在");
                }
                st.table("forwarders").remove(row);
                st.log(r.accountId, r.user, "货代", "删除了货代", row.getString("CompanyName"));
                return Req.ok(null);
            }
        });
    }

    /** A row of the session's account by id, or null. */
    static JSONObject own(Store st, String table, String idKey, String id, Req r) {
        JSONObject row = st.find(table, idKey, id);
        return row != null && row.getIntValue("AccountID") == r.accountId ? row : null;
    }

    /** True when another row (other id) already has this name. */
    static boolean taken(List<JSONObject> rows, String nameKey, String name, String idKey, int id) {
        for (JSONObject row : rows) {
            if (name.equals(row.getString(nameKey)) && row.getIntValue(idKey) != id) {
                return true;
            }
        }
        return false;
    }

    static JSONArray pair(Object a, Object b) {
        JSONArray p = new JSONArray();
        p.add(a);
        p.add(b);
        return p;
    }

    /** A DataTables-style reply: {code, msg, aaData}. */
    static JSONObject table(JSONArray rows) {
        JSONObject o = Req.ok(null);
        o.put("aaData", rows);
        return o;
    }

    /**
     * The rows from iDisplayStart, iDisplayLength long. The start counts from 1 (the customer-type
     * picker sends 1, the business-type list 0, both for the first row).
     */
    static List<JSONObject> window(List<JSONObject> rows, Req r) {
        int from = Math.max(r.num("iDisplayStart", 1), 1) - 1;
        int to = Math.min(rows.size(), from + r.num("iDisplayLength", rows.size()));
        return from >= to ? new ArrayList<JSONObject>() : rows.subList(from, to);
    }

    /** A JSON-array text field of a row, "[]" when empty. */
    static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null || v.isEmpty() ? "[]" : v;
    }

    /** The business-type ids of a supplier. */
    static List<Integer> ids(JSONObject supplier) {
        return JSON.parseArray(text(supplier, "BusinessTypeIDs"), Integer.class);
    }

    static String typeName(Store st, int typeId) {
        JSONObject t = st.find("customerTypes", "TypeID", typeId);
        return t == null ? "" : t.getString("TypeName");
    }

    /** ProvinceName and CityName for the row's ProvinceID and CityID ("" when not set). */
    static void putRegion(Store st, JSONObject d) {
        String province = "";
        String city = "";
        JSONObject p = st.find("provinces", "ProvinceID", d.getIntValue("ProvinceID"));
        if (p != null) {
            province = p.getString("ProvinceName");
            for (int i = 0; i < p.getJSONArray("City").size(); i++) {
                JSONObject c = p.getJSONArray("City").getJSONObject(i);
                if (c.getIntValue("CityID") == d.getIntValue("CityID")) {
                    city = c.getString("CityName");
                }
            }
        }
        d.put("ProvinceName", province);
        d.put("CityName", city);
    }

    /** UserName and UserHeadImg of the one who created the row. */
    static void putCreator(Store st, JSONObject d) {
        JSONObject u = st.find("users", "UserId", d.getIntValue("CreatorID"));
        String head = "";
        if (u != null && u.getJSONObject("UserProfileInfo") != null) {
            head = u.getJSONObject("UserProfileInfo").getString("HeadImage");
        }
        d.put("UserName", u == null ? "" : u.getString("RealName"));
        d.put("UserHeadImg", head == null ? "" : head);
    }

    // ---------- pinyin initials ----------

    /** GB2312 codes where each initial's level-1 characters start (they are in pinyin order). */
    private static final int[] BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** The initial of one character: A–Z, or "#". */
    static String letter(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            int code = (b[0] & 0xff) << 8 | (b[1] & 0xff);
            for (int i = BOUNDS.length - 1; i >= 0 && code < 55290; i--) {
                if (code >= BOUNDS[i]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    /** The initials of a name, e.g. 绍兴柯桥 → SXKQ. */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            String l = letter(c);
            if (!"#".equals(l)) {
                sb.append(l);
            }
        }
        return sb.toString();
    }

    /** Rows grouped by the initial of their name, groups "#" then A–Z, rows by initials then name. */
    static Map<String, List<JSONObject>> grouped(List<JSONObject> rows, final String nameKey) {
        List<JSONObject> sorted = new ArrayList<JSONObject>(rows);
        Collections.sort(sorted, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                String na = a.getString(nameKey).trim();
                String nb = b.getString(nameKey).trim();
                int c = key(na).compareTo(key(nb));
                return c != 0 ? c : na.compareTo(nb);
            }
        });
        Map<String, List<JSONObject>> groups = new LinkedHashMap<String, List<JSONObject>>();
        for (JSONObject row : sorted) {
            String name = row.getString(nameKey).trim();
            String l = name.isEmpty() ? "#" : letter(name.charAt(0));
            if (!groups.containsKey(l)) {
                groups.put(l, new ArrayList<JSONObject>());
            }
            groups.get(l).add(row);
        }
        return groups;
    }

    private static String key(String name) {
        return (name.isEmpty() ? "#" : letter(name.charAt(0))) + initials(name);
    }
}
