/*
 * Part of the replacement server (stand-in): the business circle (buy and sell posts) and the
 * home tab's counts and own posts.
 * Tables: buyPosts (TaBuyID; BuyStatus 2 = cancelled; CategoryPath "l1-l2-l3" ids; PicSrc [paths];
 * Attributes [{AttrId, Name, AttrValue}]), sellPosts (SellId; SampleID > 0 takes its pictures and
 * fields from the sample, else PicSrc/Attributes/CategoryPath of its own), certifiedCompanies (one
 * row per certified account, keyed by SiteIndenty), collections (UserID, BusinessCircleStatus 0 buy /
 * 1 sell, BuyIdOrSellId). A post's company and area are its account's (CityID, RegionID, Address).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BusinessApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("/BusinessCircle/GetDataCount", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject d = new JSONObject(true);
                d.put("BuyCount", st.rows("buyPosts", r.accountId).size());
                d.put("InquiryCount", st.rows("inquiries", r.accountId).size());
                d.put("OrderCount", st.rows("orders", r.accountId).size());
                d.put("SampleCount", st.rows("samples", r.accountId).size());
                d.put("YPutInStorageCount", st.rows("putIns", r.accountId).size());
                d.put("SellCount", st.rows("sellPosts", r.accountId).size());
                return Req.ok(d);
            }
        });

        s.route("/BusinessCircle/getbuyAndSaleByMySelf", new StubServer.Route() {
            public Object handle(Req r) {
                int userId = r.num("UserId", r.userId());
                List<JSONObject> mine = new ArrayList<JSONObject>();
                for (JSONObject p : st.rows("buyPosts", r.accountId)) {
                    if (p.getIntValue("UserID") == userId) {
                        mine.add(myPost(1, p.getString("Description"), p.getIntValue("BuyQuanity"), p.getIntValue("TaBuyID"), p.getString("InsertDate")));
                    }
                }
                for (JSONObject p : st.rows("sellPosts", r.accountId)) {
                    if (p.getIntValue("UserID") == userId) {
                        mine.add(myPost(2, p.getString("Content"), p.getIntValue("Count"), p.getIntValue("SellId"), p.getString("InsertDate")));
                    }
                }
                // newest first
                Collections.sort(mine, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return String.valueOf(b.getString("InsertDate")).compareTo(String.valueOf(a.getString("InsertDate")));
                    }
                });
                JSONObject o = Req.ok(Store.page(mine, r.num("PageIndex", 1), 10));
                o.put("RecordCount", mine.size());
                o.put("iTotalRecords", mine.size());
                return o;
            }
        });

        seedPictures(st);

        // the buy (SeacrhType "qg") or sell ("cs") square: the open posts of all companies
        s.route("/BusinessCircle/getAsktobuyAndSaleList", new StubServer.Route() {
            public Object handle(Req r) {
                boolean sell = "cs".equals(r.str("SeacrhType"));
                // 0 (认证企业): the certified companies' posts only; 8 (全网), none or a negative one: every company's
                int site = r.num("SourceSite", -1);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : posts(st, sell)) {
                    JSONObject acc = st.account(p.getIntValue("AccountID"));
                    if ((site != 0 || certified(st, p.getIntValue("AccountID")) != null)
                            && inPath(location(acc), r.str("LocationId"))
                            && inPath(categoryPath(st, p), r.str("ProcurementId"))
                            && (Store.matches(p, r.str("SearchTitle"), sell ? "Content" : "Description")
                                || acc != null && Store.matches(acc, r.str("SearchTitle"), "CompanyName"))) {
                        found.add(p);
                    }
                }
                return pageOf(st, r, sell, found);
            }
        });

        s.route("/BusinessCircle/GetAskBuyInfoByTaBuyID", new StubServer.Route() {
            public Object handle(Req r) {
                boolean sell = r.num("SendFieldStatus", 0) != 0;
                JSONObject p = post(st, sell, r.num("BuyIdOrSellId", 0));
                if (p == null) {
                    return Req.fail(1, "该信息已删除");
                }
                JSONObject acc = st.account(p.getIntValue("AccountID"));
                JSONObject cert = certified(st, p.getIntValue("AccountID"));
                JSONObject user = st.find("users", "UserId", p.getIntValue("UserID"));
                JSONObject profile = user == null ? null : user.getJSONObject("UserProfileInfo");
                JSONObject d = new JSONObject(true);
                d.put("UserId", p.getIntValue("UserID"));
                d.put("UserHeadImg", profile == null ? "" : str(profile, "HeadImage"));
                JSONObject publisher = new JSONObject(true);
                publisher.put("UserName", user == null ? "" : str(user, "RealName"));
                d.put("PublishUserInfo", publisher);
                d.put("Description", content(p, sell));
                d.put("BuyQuanity", p.getIntValue("BuyQuanity"));
                d.put("UnitPrice", str(p, "UnitPrice"));
                d.put("Count", sell ? p.getIntValue("Count") : p.getIntValue("BuyQuanity"));
                d.put("SellStatus", str(p, "SellStatus"));
                d.put("EndDate", str(p, "EndDate"));
                d.put("InsertDate", str(p, "InsertDate"));
                d.put("LastestDate", p.containsKey("LastChanged") ? str(p, "LastChanged") : str(p, "InsertDate"));
                d.put("IsLongTerm", p.getBooleanValue("IsLongTerm") ? "true" : "false");
                d.put("PicSrc", pictures(st, p));
                d.put("Collected", collection(st, r.userId(), sell, id(p, sell)) != null ? 1 : 0);
                d.put("DetailLogCompany", acc == null ? "" : str(acc, "CompanyName"));
                d.put("EnterpriseType", acc == null ? 0 : acc.getIntValue("EnterpriseType"));
                d.put("SiteIndenty", cert == null ? 0 : cert.getIntValue("SiteIndenty"));
                d.put("Introduction", cert == null ? "" : str(cert, "Introduction"));
                d.put("Production", cert == null ? "" : str(cert, "Production"));
                d.put("ExtensionOrSampleFields", fields(st, p));
                return Req.ok(d);
            }
        });

        // CollectedForMobile "1" collects the post for the session user, "0" removes it
        s.route("/BusinessCircle/CollectingBusinessCircleBuyAndSaleForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                boolean sell = r.num("BusinessCircleStatus", 0) != 0;
                int id = r.num("BuyIdOrSellId", 0);
                if (post(st, sell, id) == null) {
                    return Req.fail(1, "该信息已删除");
                }
                JSONObject c = collection(st, r.userId(), sell, id);
                if ("1".equals(r.str("CollectedForMobile"))) {
                    if (c == null) {
                        c = new JSONObject(true);
                        c.put("AccountID", r.accountId);
                        c.put("UserID", r.userId());
                        c.put("BusinessCircleStatus", sell ? 1 : 0);
                        c.put("BuyIdOrSellId", id);
                        c.put("InsertTime", Store.now());
                        st.insert("collections", "CollectID", c);
                    }
                } else if (c != null) {
                    st.table("collections").remove(c);
                }
                return Req.ok(null);
            }
        });

        s.route("/BusinessCircle/getMyCollection", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject d = new JSONObject(true);
                d.put("dataBuy", collected(st, r, false));
                return Req.ok(d);
            }
        });

        s.route("/BusinessCircle/getMyCollection_CS", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject d = new JSONObject(true);
                d.put("dataSell", collected(st, r, true));
                return Req.ok(d);
            }
        });

        // the account's samples to pick for sale; SellId/SelectedSampleID tell which are on sale
        s.route("/BusinessCircle/getSampleList", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject row : st.rows("samples", r.accountId)) {
                    if (Store.matches(row, r.str("SampleName"), "SampleName", "SampleNo")) {
                        found.add(row);
                    }
                }
                Collections.sort(found, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getIntValue("SampleID") - a.getIntValue("SampleID");
                    }
                });
                JSONArray list = new JSONArray();
                for (JSONObject row : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
                    JSONObject on = sellOf(st, r.accountId, row.getIntValue("SampleID"));
                    JSONObject o = new JSONObject(true);
                    o.put("SellId", on == null ? 0 : on.getIntValue("SellId"));
                    o.put("SampleID", row.getIntValue("SampleID"));
                    o.put("SampleNo", str(row, "SampleNo"));
                    o.put("SampleName", str(row, "SampleName"));
                    o.put("SampleCurrentPicUrl", SampleApi.currentPic(st, row.getIntValue("SampleID")));
                    o.put("Ischecked", on == null ? 0 : 1);
                    o.put("SelectedSampleID", on != null);
                    o.put("IsToTa", "true".equals(row.getString("IsToTa")));
                    list.add(o);
                }
                JSONObject o = Req.ok(list);
                o.put("RecordCount", found.size());
                return o;
            }
        });

        // puts the samples of SampleIdStr on sale and takes the sell posts of SellIdDelStr off
        s.route("/BusinessCircle/SubmitSaletobuy", new StubServer.Route() {
            public Object handle(Req r) {
                List<String> add = ids(r.str("SampleIdStr"));
                List<String> del = ids(r.str("SellIdDelStr"));
                if (add.isEmpty() && del.isEmpty()) {
                    return Req.fail(1, "请选择要发布的产品");
                }
                StringBuilder done = new StringBuilder();
                for (String sid : del) {
                    JSONObject p = st.find("sellPosts", "SellId", sid);
                    if (p != null && p.getIntValue("AccountID") == r.accountId) {
                        st.table("sellPosts").remove(p);
                        done.append(p.getString("Content")).append(' ');
                        JSONObject sample = SampleApi.sample(st, r, p.getString("SampleID"));
                        if (sample != null && sellOf(st, r.accountId, sample.getIntValue("SampleID")) == null) {
                            sample.put("IsToTa", "false");
                        }
                    }
                }
                for (String sid : add) {
                    JSONObject sample = SampleApi.sample(st, r, sid);
                    if (sample == null || sellOf(st, r.accountId, sample.getIntValue("SampleID")) != null) {
                        continue;
                    }
                    JSONObject p = new JSONObject(true);
                    p.put("AccountID", r.accountId);
                    p.put("UserID", r.userId());
                    p.put("SampleID", sample.getIntValue("SampleID"));
                    p.put("Content", "出售 " + str(sample, "SampleName"));
                    p.put("Count", 0);
                    p.put("UnitPrice", str(sample, "SamplePrice"));
                    p.put("SellStatus", "现货");
                    p.put("IsNegotiable", true);
                    p.put("InsertDate", Store.now());
                    p.put("SourceSite", 8);
                    st.insert("sellPosts", "SellId", p);
                    done.append(p.getString("Content")).append(' ');
                    if (!"true".equals(sample.getString("IsToTa"))) {
                        sample.put("IsToTa", "true");
                        sample.put("ToTaDateStr", Store.today());
                    }
                }
                st.log(r.accountId, r.user, "出售", add.isEmpty() ? "撤下了出售" : "发布了出售", done.toString().trim());
                return Req.ok(null);
            }
        });

        // certified companies, filtered by name, area (LocationId) and types (Keywords "坯布,贸易")
        s.route("/BusinessCircle/GetCompanyList", new StubServer.Route() {
            public Object handle(Req r) {
                List<String> types = ids(r.str("Keywords"));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (int i = 0; i < st.table("certifiedCompanies").size(); i++) {
                    JSONObject c = st.table("certifiedCompanies").getJSONObject(i);
                    JSONObject acc = st.account(c.getIntValue("AccountID"));
                    if (acc != null && inPath(location(acc), r.str("LocationId"))
                            && ofType(c, types)
                            && (Store.matches(acc, r.str("SearchTitle"), "CompanyName", "AccountName")
                                || Store.matches(c, r.str("SearchTitle"), "Introduction", "Scope"))) {
                        found.add(company(st, c, acc));
                    }
                }
                JSONObject o = Req.ok(Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10)));
                o.put("RecordCount", found.size());
                return o;
            }
        });

        s.route("/BusinessCircle/getCertifiedBusinessInfo", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject c = st.find("certifiedCompanies", "SiteIndenty", r.str("SiteIndenty"));
                if (c == null) {
                    return Req.fail(1, "该企业尚未认证");
                }
                JSONObject acc = st.account(c.getIntValue("AccountID"));
                JSONObject d = new JSONObject(true);
                d.put("SiteIndenty", str(c, "SiteIndenty"));
                d.put("ContactName", str(c, "ContactName"));
                d.put("ContactMobile", str(c, "ContactMobile"));
                d.put("Tel", str(c, "Tel"));
                d.put("Email", str(c, "Email"));
                d.put("Fax", str(c, "Fax"));
                d.put("Address", acc == null ? "" : str(acc, "Address"));
                return Req.ok(d);
            }
        });

        // one certified company's open buy ("qg") or sell ("cs") posts
        s.route("/BusinessCircle/getCertifiedBusinessBuyAndSellInfo", new StubServer.Route() {
            public Object handle(Req r) {
                boolean sell = "cs".equals(r.str("SeacrhType"));
                JSONObject c = st.find("certifiedCompanies", "SiteIndenty", r.str("SiteIndenty"));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : posts(st, sell)) {
                    if (c != null && p.getIntValue("AccountID") == c.getIntValue("AccountID")) {
                        found.add(p);
                    }
                }
                return pageOf(st, r, sell, found);
            }
        });
    }

    /** The open posts of all companies, newest first. */
    private static List<JSONObject> posts(Store st, boolean sell) {
        JSONArray t = st.table(sell ? "sellPosts" : "buyPosts");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; i < t.size(); i++) {
            JSONObject p = t.getJSONObject(i);
            if (sell || p.getIntValue("BuyStatus") != 2) {
                out.add(p);
            }
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return str(b, "InsertDate").compareTo(str(a, "InsertDate"));
            }
        });
        return out;
    }

    private static JSONObject post(Store st, boolean sell, int id) {
        return st.find(sell ? "sellPosts" : "buyPosts", sell ? "SellId" : "TaBuyID", id);
    }

    private static int id(JSONObject p, boolean sell) {
        return p.getIntValue(sell ? "SellId" : "TaBuyID");
    }

    private static String content(JSONObject p, boolean sell) {
        return str(p, sell ? "Content" : "Description");
    }

    private static int sourceSite(JSONObject p) {
        return p.containsKey("SourceSite") ? p.getIntValue("SourceSite") : 8;
    }

    /** One page (PageIndex, PageSize 10) of posts as list rows. */
    private static JSONObject pageOf(Store st, Req r, boolean sell, List<JSONObject> found) {
        JSONArray list = new JSONArray();
        for (JSONObject p : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
            list.add(item(st, r, sell, p));
        }
        JSONObject o = Req.ok(list);
        o.put("RecordCount", found.size());
        return o;
    }

    /** A post as a list row (ShangQuanMine.Data, DateBuy and SqDetaile read the same keys). */
    private static JSONObject item(Store st, Req r, boolean sell, JSONObject p) {
        JSONObject acc = st.account(p.getIntValue("AccountID"));
        JSONObject user = st.find("users", "UserId", p.getIntValue("UserID"));
        List<String> pics = pictures(st, p);
        int count = sell ? p.getIntValue("Count") : p.getIntValue("BuyQuanity");
        int collectors = 0;
        for (int i = 0; i < st.table("collections").size(); i++) {
            JSONObject c = st.table("collections").getJSONObject(i);
            if (c.getIntValue("BusinessCircleStatus") == (sell ? 1 : 0) && c.getIntValue("BuyIdOrSellId") == id(p, sell)) {
                collectors++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("BuyIdOrSellId", id(p, sell));
        o.put("TaBuyID", id(p, sell));
        o.put("BusinessCircleStatus", sell ? 1 : 0);
        o.put("RecieveUserId", p.getIntValue("UserID"));
        o.put("Accountid", String.valueOf(p.getIntValue("AccountID")));
        o.put("CompnayName", acc == null ? "" : str(acc, "CompanyName"));
        o.put("EnterpriseType", acc == null ? 0 : acc.getIntValue("EnterpriseType"));
        o.put("CreateUserName", user == null ? "" : str(user, "RealName"));
        o.put("Content", content(p, sell));
        // a sell post without a quantity is 面议
        o.put("Number", sell && count == 0 ? "面议" : String.valueOf(count));
        o.put("BuyOrSaleCount", count);
        o.put("BuyUnits", str(p, "BuyUnits"));
        o.put("ImgUrl", pics.isEmpty() ? "" : pics.get(0));
        o.put("InserTime", str(p, "InsertDate"));
        o.put("BuyStatus", p.getIntValue("BuyStatus"));
        o.put("SellStatus", str(p, "SellStatus"));
        o.put("IsNegotiable", p.getBooleanValue("IsNegotiable"));
        o.put("IsLongTerm", p.getBooleanValue("IsLongTerm") ? 1 : 0);
        o.put("SourceType", sourceSite(p));
        o.put("SelectedCollected", collection(st, r.userId(), sell, id(p, sell)) != null ? 1 : 0);
        o.put("CollectedCount", collectors);
        o.put("IsMySelf", p.getIntValue("AccountID") == r.accountId ? 1 : 0);
        o.put("CurrentUrl", "");
        return o;
    }

    /** The session user's collected posts of one kind, last collected first. */
    private static JSONArray collected(Store st, Req r, boolean sell) {
        JSONArray out = new JSONArray();
        JSONArray t = st.table("collections");
        for (int i = t.size() - 1; i >= 0; i--) {
            JSONObject c = t.getJSONObject(i);
            if (c.getIntValue("UserID") == r.userId() && c.getIntValue("BusinessCircleStatus") == (sell ? 1 : 0)) {
                JSONObject p = post(st, sell, c.getIntValue("BuyIdOrSellId"));
                // a post deleted since is left out
                if (p != null) {
                    out.add(item(st, r, sell, p));
                }
            }
        }
        return out;
    }

    static JSONObject collection(Store st, int userId, boolean sell, int id) {
        for (int i = 0; i < st.table("collections").size(); i++) {
            JSONObject c = st.table("collections").getJSONObject(i);
            if (c.getIntValue("UserID") == userId && c.getIntValue("BusinessCircleStatus") == (sell ? 1 : 0)
                    && c.getIntValue("BuyIdOrSellId") == id) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject certified(Store st, int accountId) {
        return st.find("certifiedCompanies", "AccountID", accountId);
    }

    /** The sell post of an account's sample, or null. */
    private static JSONObject sellOf(Store st, int accountId, int sampleId) {
        for (int i = 0; i < st.table("sellPosts").size(); i++) {
            JSONObject p = st.table("sellPosts").getJSONObject(i);
            if (p.getIntValue("AccountID") == accountId && p.getIntValue("SampleID") == sampleId) {
                return p;
            }
        }
        return null;
    }

    private static JSONObject sampleOf(Store st, JSONObject p) {
        return p.getIntValue("SampleID") > 0 ? st.find("samples", "SampleID", p.getIntValue("SampleID")) : null;
    }

    private static String categoryPath(Store st, JSONObject p) {
        JSONObject sample = sampleOf(st, p);
        return sample != null ? str(sample, "CategoryPath") : str(p, "CategoryPath");
    }

    private static List<String> pictures(Store st, JSONObject p) {
        List<String> out = new ArrayList<String>();
        if (p.getIntValue("SampleID") > 0) {
            for (JSONObject pic : SampleApi.pictures(st, p.getIntValue("SampleID"))) {
                out.add(pic.getString("PicSrc"));
            }
        } else if (p.getJSONArray("PicSrc") != null) {
            out.addAll(p.getJSONArray("PicSrc").toJavaList(String.class));
        }
        return out;
    }

    /** The detail's parameter rows: the category, then the post's or its sample's fields. */
    private static JSONArray fields(Store st, JSONObject p) {
        List<String[]> pairs = new ArrayList<String[]>();
        pairs.add(new String[]{"分类", SampleApi.pathName(st, categoryPath(st, p))});
        JSONObject sample = sampleOf(st, p);
        if (sample != null) {
            JSONObject d = SampleApi.detail(st, sample);
            String[][] keys = {{"编号", "SampleNo"}, {"品名", "SampleName"}, {"成分", "ClothContentName"},
                    {"规格", "Specification"}, {"密度", "Density"}, {"克重", "Weights"}, {"门幅", "Lunghezza"},
                    {"颜色", "Color"}, {"价格", "SamplePrice"}};
            for (String[] k : keys) {
                pairs.add(new String[]{k[0], str(d, k[1])});
            }
        } else if (p.getJSONArray("Attributes") != null) {
            for (int i = 0; i < p.getJSONArray("Attributes").size(); i++) {
                JSONObject a = p.getJSONArray("Attributes").getJSONObject(i);
                pairs.add(new String[]{str(a, "Name"), str(a, "AttrValue")});
            }
        }
        JSONArray out = new JSONArray();
        for (String[] pair : pairs) {
            if (pair[1].isEmpty()) {
                continue;
            }
            JSONObject name = new JSONObject(true);
            name.put("Id", out.size() + 1);
            name.put("Name", pair[0]);
            JSONObject o = new JSONObject(true);
            o.put("AttrId", out.size() + 1);
            o.put("AttrValue", pair[1]);
            o.put("id", name);
            out.add(o);
        }
        return out;
    }

    /** A certified company as a row of the list (RenZheng.Company). */
    private static JSONObject company(Store st, JSONObject c, JSONObject acc) {
        JSONObject o = new JSONObject(true);
        o.put("CompanyID", c.getIntValue("CompanyID"));
        o.put("CompanyName", str(acc, "CompanyName"));
        o.put("CompanyType", str(c, "CompanyType"));
        o.put("Address", str(acc, "Address"));
        o.put("CityName", cityName(st, acc.getIntValue("CityID")));
        o.put("Introduction", str(c, "Introduction"));
        o.put("Scope", str(c, "Scope"));
        o.put("LogPic", str(c, "LogPic"));
        o.put("OpsUserID", c.getIntValue("OpsUserID"));
        o.put("SiteIndenty", str(c, "SiteIndenty"));
        o.put("SourceSite", c.getIntValue("SourceSite"));
        return o;
    }

    private static boolean ofType(JSONObject c, List<String> types) {
        if (types.isEmpty() || types.contains("全部")) {
            return true;
        }
        for (String t : str(c, "CompanyType").split("[,;]")) {
            if (types.contains(t.trim())) {
                return true;
            }
        }
        return false;
    }

    /** "province-city-region" of a company; the province is the city code's first two digits. */
    private static String location(JSONObject acc) {
        if (acc == null) {
            return "";
        }
        int city = acc.getIntValue("CityID");
        return (city / 10000 * 10000) + "-" + city + "-" + acc.getIntValue("RegionID");
    }

    private static String cityName(Store st, int cityId) {
        JSONArray provinces = st.table("provinces");
        for (int i = 0; i < provinces.size(); i++) {
            JSONArray cities = provinces.getJSONObject(i).getJSONArray("City");
            for (int j = 0; cities != null && j < cities.size(); j++) {
                if (cities.getJSONObject(j).getIntValue("CityID") == cityId) {
                    return cities.getJSONObject(j).getString("CityName");
                }
            }
        }
        return "";
    }

    /** A filter "a-b-c" (0 = any level) holds a path "a-b-c" when every chosen level is the same. */
    private static boolean inPath(String path, String filter) {
        String[] want = filter.split("-");
        String[] have = path.split("-");
        for (int i = 0; i < want.length; i++) {
            String w = want[i].trim();
            if (w.isEmpty() || w.equals("0")) {
                continue;
            }
            if (i >= have.length || !w.equals(have[i].trim())) {
                return false;
            }
        }
        return true;
    }

    private static List<String> ids(String s) {
        List<String> out = new ArrayList<String>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static String str(JSONObject row, String key) {
        String v = row == null ? null : row.getString(key);
        return v == null ? "" : v;
    }

    /** Pictures of the seeded posts and company logos, drawn once. */
    private static void seedPictures(Store st) {
        List<String> paths = new ArrayList<String>();
        for (String table : Arrays.asList("buyPosts", "sellPosts")) {
            for (int i = 0; i < st.table(table).size(); i++) {
                JSONArray pics = st.table(table).getJSONObject(i).getJSONArray("PicSrc");
                if (pics != null) {
                    paths.addAll(pics.toJavaList(String.class));
                }
            }
        }
        for (int i = 0; i < st.table("certifiedCompanies").size(); i++) {
            paths.add(str(st.table("certifiedCompanies").getJSONObject(i), "LogPic"));
        }
        for (int i = 0; i < paths.size(); i++) {
            String path = "/" + paths.get(i);
            if (path.length() > 1 && !st.files.containsKey(path)) {
                st.files.put(path, SampleApi.swatch(new Color(0xC8B89A), i + 1, path.endsWith(".png") ? "png" : "jpg"));
            }
        }
    }

    private static JSONObject myPost(int type, String content, int count, int referId, String date) {
        JSONObject o = new JSONObject(true);
        o.put("Type", type);
        o.put("Content", content);
        o.put("Count", count);
        o.put("ReferID", referId);
        o.put("InsertDate", date);
        return o;
    }
}
