/*
 * Part of the replacement server (stand-in): buy requests posted from the app, inquiries and quotations, my posts.
 * Tables: buyPosts / sellPosts (shared with BusinessApi; a posted request keeps its pictures in PicSrc, the bytes in
 * store.files under "/" + path, and the suppliers it was mailed to in SupplierNames), inquiries (TaInquiryID; sent by
 * UserID of AccountID to ToUserID of ToAccountID; SendStatus 1 sent, 2 saved unsent; InquiryType 0 询价 / 1 报价;
 * Refers [{InquiryReferID, ReferID, ReferType 1 sample / 0 buy post}]), inquiryTemplates (InquiryTemplateID, UserID,
 * TemplateName, TemplageType, Content, Refers), mails (the outbox: e-mail is a host service, each message is logged).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InquiryApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---------- posting a buy request ----------

        // SendInfo: the form as fastjson wrote it (getter names, so keys are matched ignoring case); File[i]: pictures
        s.route("/BusinessCircle/SubmitAsktobuyForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject info = r.str("SendInfo").isEmpty() ? null : JSON.parseObject(r.str("SendInfo"));
                if (info == null) {
                    return Req.fail(1, "发布内容不能为空");
                }
                String desc = text(info, "Description");
                double quantity = val(info, "BuyQuanity") == null ? 0 : Double.parseDouble(String.valueOf(val(info, "BuyQuanity")));
                if (desc.isEmpty()) {
                    return Req.fail(1, "请描述您的需求");
                }
                if (quantity <= 0) {
                    return Req.fail(1, "采购数量不能为空");
                }
                JSONObject p = new JSONObject(true);
                p.put("AccountID", r.accountId);
                p.put("UserID", r.userId());
                p.put("BuyStatus", 1);
                p.put("InsertDate", Store.now());
                // no end date is asked for: the request stands until it is cancelled
                p.put("EndDate", "");
                p.put("IsLongTerm", true);
                p.put("SourceSite", 8);
                p.put("Description", desc);
                p.put("BuyQuanity", quantity == Math.floor(quantity) ? (Object) (long) quantity : (Object) quantity);
                p.put("BuyUnits", text(info, "BuyUnits"));
                p.put("CategoryPath", text(info, "CategoryPath"));
                p.put("SupplierNames", text(info, "SupplierNames"));
                JSONArray attrs = arr(info, "AttributesArr");
                JSONArray attributes = new JSONArray();
                for (int i = 0; i < attrs.size(); i++) {
                    JSONObject a = attrs.getJSONObject(i);
                    JSONObject named = val(a, "id") instanceof JSONObject ? (JSONObject) val(a, "id") : new JSONObject();
                    JSONObject o = new JSONObject(true);
                    o.put("AttrId", text(a, "AttrId"));
                    o.put("Name", text(named, "name"));
                    o.put("AttrValue", text(a, "AttrValue"));
                    attributes.add(o);
                }
                p.put("Attributes", attributes);
                JSONArray pics = new JSONArray();
                p.put("PicSrc", pics);
                st.insert("buyPosts", "TaBuyID", p);
                // the parts by index: the client's form map sends them in no set order
                for (int i = 0; r.files.containsKey("File[" + i + "]"); i++) {
                    String key = "File[" + i + "]";
                    byte[] bytes = r.files.get(key);
                    if (bytes.length == 0) {
                        continue;
                    }
                    String src = "Upload/BusinessCircle/" + r.accountId + "/qg_" + p.getIntValue("TaBuyID") + "_"
                            + UUID.randomUUID().toString().replace("-", "").substring(0, 8) + ext(r.fileNames.get(key));
                    st.files.put("/" + src, bytes);
                    pics.add(src);
                }
                Object mailIt = val(info, "IsEmailSupplier") != null ? val(info, "IsEmailSupplier") : val(info, "emailSupplier");
                if ("true".equals(String.valueOf(mailIt))) {
                    for (String name : text(info, "SupplierNames").split(",")) {
                        JSONObject sup = supplier(st, r.accountId, name.trim());
                        if (sup != null && !text(sup, "Email").isEmpty()) {
                            mail(st, text(sup, "Email"), companyName(st, r.accountId) + " 求购：" + desc,
                                    "采购数量 " + p.get("BuyQuanity") + p.getString("BuyUnits"));
                        }
                    }
                }
                st.log(r.accountId, r.user, "求购", "发布了求购", desc);
                JSONObject o = Req.ok(null);
                o.put("TaBuyID", p.getIntValue("TaBuyID"));
                return o;
            }
        });

        // the suppliers to mail a request to: {list: [{Letter, SupplierInfoList: [supplier]}]}, grouped as the
        // supplier screens group them; SupplierName narrows them by name
        s.route("/BusinessCircle/GetSupplierListForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject row : st.rows("suppliers", r.accountId)) {
                    if (Store.matches(row, r.str("SupplierName"), "SupplierName")) {
                        found.add(row);
                    }
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> g : CustomerApi.grouped(found, "SupplierName").entrySet()) {
                    JSONArray items = new JSONArray();
                    for (JSONObject row : g.getValue()) {
                        JSONObject o = new JSONObject(true);
                        for (String k : new String[]{"SupplierID", "SupplierName", "Email", "EmailStatus", "SupplierTypeID",
                                "ResponsiblePerson", "AccountID", "Status", "Address", "ProvinceID", "CityID", "UserID",
                                "SupplierNamePy", "Tel", "Fax", "Remark", "CreatorID", "InsertTime", "LastChanged"}) {
                            o.put(k, row.get(k));
                        }
                        items.add(o);
                    }
                    JSONObject group = new JSONObject(true);
                    group.put("Letter", g.getKey());
                    group.put("SupplierInfoList", items);
                    list.add(group);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });

        // ---------- my posts ----------

        s.route("/BusinessCircle/getMyBusinessCircleInfo", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject d = new JSONObject(true);
                d.put("dataBuy", myPosts(st, r, false, ""));
                d.put("dataSell", myPosts(st, r, true, ""));
                return Req.ok(d);
            }
        });

        // the pickers of the composer: my buy records, Content filters them
        s.route("/BusinessCircle/GetMyAskToBuyReecordList", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(myPosts(st, r, false, r.str("Content")));
            }
        });

        s.route("/BusinessCircle/UpdateYTaBuyBuyStatus", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = mine(st, r, "buyPosts", "TaBuyID", r.str("TaBuyID"));
                if (p == null) {
                    return Req.fail(1, "该求购信息不存在");
                }
                p.put("BuyStatus", r.num("BuyStatus", 2));
                p.put("LastChanged", Store.now());
                st.log(r.accountId, r.user, "求购", "取消了求购", p.getString("Description"));
                return Req.ok(null);
            }
        });

        s.route("/BusinessCircle/DelYTaBuyStatus", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = mine(st, r, "buyPosts", "TaBuyID", r.str("TaBuyID"));
                if (p == null) {
                    return Req.fail(1, "该求购信息不存在");
                }
                JSONArray pics = p.getJSONArray("PicSrc");
                for (int i = 0; pics != null && i < pics.size(); i++) {
                    st.files.remove("/" + pics.getString(i));
                }
                st.table("buyPosts").remove(p);
                st.log(r.accountId, r.user, "求购", "删除了求购", p.getString("Description"));
                return Req.ok(null);
            }
        });

        s.route("/BusinessCircle/DelYTaSellStatus", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = mine(st, r, "sellPosts", "SellId", r.str("TaSellID"));
                if (p == null) {
                    return Req.fail(1, "该出售信息不存在");
                }
                st.table("sellPosts").remove(p);
                st.log(r.accountId, r.user, "出售", "删除了出售", p.getString("Content"));
                // the sample is no longer on sale when no other post offers it
                JSONObject sample = p.getIntValue("SampleID") > 0 ? SampleApi.sample(st, r, p.getString("SampleID")) : null;
                if (sample != null && !onSale(st, r.accountId, sample.getIntValue("SampleID"))) {
                    sample.put("IsToTa", "false");
                }
                return Req.ok(null);
            }
        });

        // ---------- inquiries and quotations ----------

        // received: a row names the other side (the sender), to whom a reply goes
        s.route("/BusinessCircle/getYTaInquiryByTo", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray result = new JSONArray();
                int unread = 0;
                for (JSONObject q : inquiries(st)) {
                    if (q.getIntValue("ToUserID") == r.userId() && q.getIntValue("SendStatus") == 1) {
                        JSONObject sender = st.find("users", "UserId", q.getIntValue("UserID"));
                        result.add(listRow(q, companyName(st, q.getIntValue("AccountID")), q.getIntValue("UserID"), email(sender)));
                        if (q.getIntValue("IsRead") == 0) {
                            unread++;
                        }
                    }
                }
                return Req.ok(lists(result, null, unread, drafts(st, r).size()));
            }
        });

        s.route("/BusinessCircle/getYTaInquiryBySend", new StubServer.Route() {
            public Object handle(Req r) {
                int status = r.num("SendStatus", 1);
                JSONArray result = new JSONArray();
                for (JSONObject q : inquiries(st)) {
                    if (q.getIntValue("UserID") == r.userId() && q.getIntValue("SendStatus") == status) {
                        result.add(listRow(q, text(q, "ToCompany"), q.getIntValue("ToUserID"), text(q, "ToUserEmail")));
                    }
                }
                return Req.ok(lists(result, null, 0, drafts(st, r).size()));
            }
        });

        // saved, unsent inquiries and the user's templates
        s.route("/BusinessCircle/getYTaInquiryByNoSendForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray result = new JSONArray();
                for (JSONObject q : drafts(st, r)) {
                    result.add(listRow(q, text(q, "ToCompany"), q.getIntValue("ToUserID"), text(q, "ToUserEmail")));
                }
                return Req.ok(lists(result, templates(st, r), 0, result.size()));
            }
        });

        s.route("/BusinessCircle/DelYTaInquiryByNoSendByIdForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> gone = new ArrayList<JSONObject>();
                for (String id : r.str("ITaInquiryIDStr").split(",")) {
                    JSONObject q = st.find("inquiries", "TaInquiryID", id.trim());
                    if (q == null || q.getIntValue("UserID") != r.userId() || q.getIntValue("SendStatus") != 2) {
                        return Req.fail(1, "请选择要删除的信息");
                    }
                    gone.add(q);
                }
                st.table("inquiries").removeAll(gone);
                return Req.ok(null);
            }
        });

        s.route("/BusinessCircle/DelYTaInquiryTemplateById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject t = st.find("inquiryTemplates", "InquiryTemplateID", r.str("InquiryTemplateID"));
                if (t == null || t.getIntValue("UserID") != r.userId()) {
                    return Req.fail(1, "模板不存在");
                }
                st.table("inquiryTemplates").remove(t);
                return Req.ok(null);
            }
        });

        s.route("/BusinessCircle/getYTaInquiryTemplate", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(templates(st, r));
            }
        });

        // one inquiry for its sender or its recipient; the recipient's opening marks it read
        s.route("/BusinessCircle/GetYTaInquiryBySendDetailById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject q = st.find("inquiries", "TaInquiryID", r.str("ITaInquiryID"));
                if (q == null || (q.getIntValue("UserID") != r.userId() && q.getIntValue("ToUserID") != r.userId())) {
                    return Req.fail(1, "该询价不存在");
                }
                if (q.getIntValue("ToUserID") == r.userId() && q.getIntValue("SendStatus") == 1) {
                    q.put("IsRead", 1);
                }
                JSONObject to = st.find("users", "UserId", q.getIntValue("ToUserID"));
                JSONObject info = new JSONObject(true);
                for (String k : new String[]{"TaInquiryID", "AccountID", "UserID", "ToUserID", "InquiryType", "SendStatus",
                        "SendType", "Status", "IsRead"}) {
                    info.put(k, q.getIntValue(k));
                }
                List<JSONObject> refers = refers(q);
                info.put("ReferID", refers.isEmpty() ? 0 : refers.get(0).getIntValue("ReferID"));
                for (String k : new String[]{"Title", "Content", "ToCompany", "ToUserEmail", "InsertTime", "LastChanged"}) {
                    info.put(k, text(q, k));
                }
                JSONArray buys = new JSONArray();
                JSONArray samples = new JSONArray();
                for (JSONObject ref : refers) {
                    JSONObject o = new JSONObject(true);
                    o.put("InquiryReferID", ref.getIntValue("InquiryReferID"));
                    o.put("TaInquiryID", q.getIntValue("TaInquiryID"));
                    o.put("ReferID", ref.getIntValue("ReferID"));
                    if (ref.getIntValue("ReferType") == 1) {
                        JSONObject sample = st.find("samples", "SampleID", ref.getIntValue("ReferID"));
                        if (sample != null) {
                            o.put("Content", text(sample, "SampleNo") + " " + text(sample, "SampleName"));
                            samples.add(o);
                        }
                    } else {
                        JSONObject p = st.find("buyPosts", "TaBuyID", ref.getIntValue("ReferID"));
                        if (p != null) {
                            o.put("ReferType", 0);
                            o.put("CompnayName", companyName(st, p.getIntValue("AccountID")));
                            buys.add(o);
                        }
                    }
                }
                JSONObject d = new JSONObject(true);
                d.put("insertTime", text(q, "InsertTime"));
                d.put("UserCompany", companyName(st, q.getIntValue("AccountID")));
                d.put("ToUserName", to == null ? "" : text(to, "RealName"));
                d.put("info", info);
                d.put("resultBuy", buys);
                d.put("resultSample", samples);
                return Req.ok(d);
            }
        });

        // SendInfo: {singleAskTobuyOrSaleModelList: [one entry a recipient]}; template sendStatus 1 sends (and
        // mails), 2 saves the inquiries unsent and keeps the template under its name
        s.route("/BusinessCircle/SendAskTobuyOrSaleForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject info = r.str("SendInfo").isEmpty() ? null : JSON.parseObject(r.str("SendInfo"));
                JSONArray entries = info == null ? new JSONArray() : arr(info, "SingleAskTobuyOrSaleModelList");
                if (entries.isEmpty()) {
                    return Req.fail(1, "请选择接收人");
                }
                // check every recipient before storing anything
                for (int i = 0; i < entries.size(); i++) {
                    int toUserId = toUser(entries.getJSONObject(i));
                    if (st.find("users", "UserId", toUserId) == null) {
                        return Req.fail(1, "接收人不存在");
                    }
                    if (toUserId == r.userId()) {
                        return Req.fail(1, "不能发送给自己");
                    }
                }
                JSONObject plate = null;
                for (int i = 0; i < entries.size(); i++) {
                    JSONObject e = entries.getJSONObject(i);
                    JSONObject q = obj(e, "iYTaInquiry");
                    JSONObject t = obj(e, "yTaInquiryTemplate");
                    int status = num(t, "SendStatus", 1) == 2 ? 2 : 1;
                    int type = num(t, "TemplageType", 0);
                    int toUserId = toUser(e);
                    JSONObject to = st.find("users", "UserId", toUserId);
                    JSONArray refs = refs(arr(e, "iYTaInquiryReferList"));
                    // a sent entry stands for one saved draft to the same recipient, if there is one
                    JSONObject done = status == 1 ? draft(st, r, toUserId, text(q, "Content")) : null;
                    if (done != null) {
                        st.table("inquiries").remove(done);
                    }
                    String company = text(e, "CurrentCompanyName").isEmpty() ? companyName(st, r.accountId) : text(e, "CurrentCompanyName");
                    JSONObject row = new JSONObject(true);
                    row.put("AccountID", r.accountId);
                    row.put("UserID", r.userId());
                    row.put("ToAccountID", to.getIntValue("AccountID"));
                    row.put("ToUserID", toUserId);
                    row.put("ToUserEmail", text(q, "ToUserEmail").isEmpty() ? email(to) : text(q, "ToUserEmail"));
                    row.put("ToCompany", companyName(st, to.getIntValue("AccountID")));
                    row.put("Title", (type == 1 ? "【报价信息】" : "【询价信息】") + "--来自云布商圈  " + company);
                    row.put("Content", text(q, "Content"));
                    row.put("InquiryType", type);
                    // 0 answers a buy post, 1 a sell post (the list's 【求购信息】/【出售信息】)
                    row.put("BusinessCircleStatus", type);
                    row.put("SendStatus", status);
                    row.put("SendType", status);
                    row.put("Status", 1);
                    row.put("IsRead", 0);
                    row.put("InsertTime", Store.now());
                    row.put("LastChanged", Store.now());
                    row.put("Refers", refs);
                    st.insert("inquiries", "TaInquiryID", row);
                    if (status == 1) {
                        mail(st, row.getString("ToUserEmail"), row.getString("Title"), row.getString("Content"));
                        st.log(r.accountId, r.user, "询价", type == 1 ? "发送了报价" : "发送了询价", row.getString("ToCompany"));
                    }
                    String name = text(t, "TemplateName");
                    if (status == 2 && !name.isEmpty() && plate == null) {
                        plate = template(st, r, name);
                        if (plate == null) {
                            plate = new JSONObject(true);
                            plate.put("AccountID", r.accountId);
                            plate.put("UserID", r.userId());
                            plate.put("TemplateName", name);
                            plate.put("InsertTime", Store.now());
                            st.insert("inquiryTemplates", "InquiryTemplateID", plate);
                        }
                        plate.put("TemplageType", type);
                        plate.put("Content", text(t, "Content"));
                        plate.put("Refers", refs);
                    }
                }
                return Req.ok(null);
            }
        });
    }

    // ---------- helpers ----------

    /** The session user's buy or sell posts as DateBuy rows, newest first; text filters the buy posts. */
    private static JSONArray myPosts(Store st, Req r, boolean sell, String text) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject p : st.rows(sell ? "sellPosts" : "buyPosts", r.accountId)) {
            if (p.getIntValue("UserID") == r.userId() && Store.matches(p, text, "Description")) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return text(b, "InsertDate").compareTo(text(a, "InsertDate"));
            }
        });
        JSONArray out = new JSONArray();
        for (JSONObject p : found) {
            out.add(dateBuy(st, r, p, sell));
        }
        return out;
    }

    /** A post in the shape of the client's DateBuy, as the session user sees it. */
    private static JSONObject dateBuy(Store st, Req r, JSONObject p, boolean sell) {
        int id = p.getIntValue(sell ? "SellId" : "TaBuyID");
        int count = p.getIntValue(sell ? "Count" : "BuyQuanity");
        String pic = "";
        if (p.getIntValue("SampleID") > 0) {
            pic = SampleApi.currentPic(st, p.getIntValue("SampleID"));
        } else if (p.getJSONArray("PicSrc") != null && !p.getJSONArray("PicSrc").isEmpty()) {
            pic = p.getJSONArray("PicSrc").getString(0);
        }
        JSONObject o = new JSONObject(true);
        o.put("BuyIdOrSellId", id);
        o.put("TaBuyID", id);
        o.put("BusinessCircleStatus", sell ? 1 : 0);
        o.put("RecieveUserId", p.getIntValue("UserID"));
        o.put("CompnayName", companyName(st, p.getIntValue("AccountID")));
        o.put("Content", text(p, sell ? "Content" : "Description"));
        o.put("Number", sell && count == 0 ? "面议" : String.valueOf(count));
        o.put("ImgUrl", pic);
        o.put("InserTime", text(p, "InsertDate"));
        o.put("BuyStatus", p.getIntValue("BuyStatus"));
        o.put("SellStatus", text(p, "SellStatus"));
        o.put("SelectedCollected", BusinessApi.collection(st, r.userId(), sell, id) != null ? 1 : 0);
        o.put("CurrentUrl", "");
        return o;
    }

    /** A post of the session's account by id, or null. */
    private static JSONObject mine(Store st, Req r, String table, String idKey, String id) {
        JSONObject p = st.find(table, idKey, id);
        return p != null && p.getIntValue("AccountID") == r.accountId ? p : null;
    }

    private static boolean onSale(Store st, int accountId, int sampleId) {
        for (JSONObject p : st.rows("sellPosts", accountId)) {
            if (p.getIntValue("SampleID") == sampleId) {
                return true;
            }
        }
        return false;
    }

    /** All inquiries, newest first. */
    private static List<JSONObject> inquiries(Store st) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; i < st.table("inquiries").size(); i++) {
            out.add(st.table("inquiries").getJSONObject(i));
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = text(b, "InsertTime").compareTo(text(a, "InsertTime"));
                return c != 0 ? c : b.getIntValue("TaInquiryID") - a.getIntValue("TaInquiryID");
            }
        });
        return out;
    }

    private static List<JSONObject> drafts(Store st, Req r) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject q : inquiries(st)) {
            if (q.getIntValue("UserID") == r.userId() && q.getIntValue("SendStatus") == 2) {
                out.add(q);
            }
        }
        return out;
    }

    /** The user's saved draft to a recipient with this text, else the newest to them, or null. */
    private static JSONObject draft(Store st, Req r, int toUserId, String content) {
        JSONObject newest = null;
        for (JSONObject q : drafts(st, r)) {
            if (q.getIntValue("ToUserID") == toUserId) {
                if (content.equals(text(q, "Content"))) {
                    return q;
                }
                if (newest == null) {
                    newest = q;
                }
            }
        }
        return newest;
    }

    /** A row of the lists (XjInfo) naming the other side. */
    private static JSONObject listRow(JSONObject q, String company, int userId, String email) {
        JSONObject o = new JSONObject(true);
        o.put("TaInquiryID", q.getIntValue("TaInquiryID"));
        o.put("Title", text(q, "Title"));
        o.put("BusinessCircleStatus", q.getIntValue("BusinessCircleStatus"));
        o.put("Content", text(q, "Content"));
        o.put("Description1", text(q, "Content"));
        o.put("Description2", text(q, "Content"));
        o.put("InsertTime", text(q, "InsertTime"));
        o.put("ToCompany", company);
        o.put("ToUserID", userId);
        o.put("ToUserEmail", email);
        return o;
    }

    private static JSONObject lists(JSONArray result, JSONArray plates, int got, int unsent) {
        JSONObject d = new JSONObject(true);
        d.put("result", result);
        if (plates != null) {
            d.put("resultTemplate", plates);
        }
        d.put("myinfo", got);
        d.put("myNosend", unsent);
        return d;
    }

    /** The user's templates (MbInfo) with their samples and buy records, newest first. */
    private static JSONArray templates(Store st, Req r) {
        JSONArray out = new JSONArray();
        JSONArray t = st.table("inquiryTemplates");
        for (int i = t.size() - 1; i >= 0; i--) {
            JSONObject plate = t.getJSONObject(i);
            if (plate.getIntValue("UserID") != r.userId()) {
                continue;
            }
            JSONArray samples = new JSONArray();
            JSONArray buys = new JSONArray();
            for (JSONObject ref : refers(plate)) {
                if (ref.getIntValue("ReferType") == 1) {
                    JSONObject sample = st.find("samples", "SampleID", ref.getIntValue("ReferID"));
                    if (sample != null) {
                        samples.add(SampleApi.listItem(st, sample));
                    }
                } else {
                    JSONObject p = st.find("buyPosts", "TaBuyID", ref.getIntValue("ReferID"));
                    if (p != null) {
                        buys.add(dateBuy(st, r, p, false));
                    }
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("InquiryTemplateID", plate.getIntValue("InquiryTemplateID"));
            o.put("TemplateName", text(plate, "TemplateName"));
            o.put("TemplageType", plate.getIntValue("TemplageType"));
            o.put("Content", text(plate, "Content"));
            o.put("SampleList", samples);
            o.put("BuyList", buys);
            out.add(o);
        }
        return out;
    }

    private static JSONObject template(Store st, Req r, String name) {
        for (int i = 0; i < st.table("inquiryTemplates").size(); i++) {
            JSONObject plate = st.table("inquiryTemplates").getJSONObject(i);
            if (plate.getIntValue("UserID") == r.userId() && name.equals(plate.getString("TemplateName"))) {
                return plate;
            }
        }
        return null;
    }

    /** The sent refer list [{referID, referType}] as stored refers with their own ids. */
    private static JSONArray refs(JSONArray sent) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject o = new JSONObject(true);
            o.put("InquiryReferID", i + 1);
            o.put("ReferID", num(sent.getJSONObject(i), "ReferID", 0));
            o.put("ReferType", num(sent.getJSONObject(i), "ReferType", 0));
            out.add(o);
        }
        return out;
    }

    private static List<JSONObject> refers(JSONObject row) {
        JSONArray a = row.getJSONArray("Refers");
        return a == null ? new ArrayList<JSONObject>() : a.toJavaList(JSONObject.class);
    }

    private static int toUser(JSONObject entry) {
        int id = num(entry, "RecieveUserId", 0);
        return id > 0 ? id : num(obj(entry, "iYTaInquiry"), "ToUserID", 0);
    }

    private static JSONObject supplier(Store st, int accountId, String name) {
        for (JSONObject sup : st.rows("suppliers", accountId)) {
            if (name.equals(sup.getString("SupplierName"))) {
                return sup;
            }
        }
        return null;
    }

    private static String companyName(Store st, int accountId) {
        JSONObject acc = st.account(accountId);
        return acc == null ? "" : text(acc, "CompanyName");
    }

    private static String email(JSONObject user) {
        JSONObject profile = user == null ? null : user.getJSONObject("UserProfileInfo");
        return profile == null ? "" : text(profile, "Email");
    }

    /** E-mail is the host's: the message is written to the log and kept in the outbox table "mails". */
    private static void mail(Store st, String to, String subject, String body) {
        System.out.println("[stub] mail to " + to + ": " + subject + " / " + body);
        JSONObject m = new JSONObject(true);
        m.put("To", to);
        m.put("Subject", subject);
        m.put("Body", body);
        m.put("SendTime", Store.now());
        st.insert("mails", "MailID", m);
    }

    private static String ext(String fileName) {
        return fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
    }

    /** The key of o that equals name ignoring case, or null. */
    private static String key(JSONObject o, String name) {
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return null;
    }

    private static Object val(JSONObject o, String name) {
        String k = o == null ? null : key(o, name);
        return k == null ? null : o.get(k);
    }

    private static String text(JSONObject o, String name) {
        Object v = val(o, name);
        return v == null ? "" : String.valueOf(v).trim();
    }

    private static int num(JSONObject o, String name, int def) {
        try {
            return Integer.parseInt(text(o, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JSONObject obj(JSONObject o, String name) {
        Object v = val(o, name);
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject();
    }

    private static JSONArray arr(JSONObject o, String name) {
        Object v = val(o, name);
        return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
    }
}
