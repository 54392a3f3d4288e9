/*
 * Part of the replacement server (stand-in): the sample library: samples, their pictures, dictionaries, shares.
 * Tables: samples, samplePics (PicId, SampleID, PicSrc; the bytes in store.files under "/" + PicSrc),
 * procurementTypes (the 分类 tree), sampleSeries (系列), clothContents (成分), clothTissues (组织 types with
 * ParentID 0 and their items), finishingTypes (后整理), colors, warehouses, warehouseAreas,
 * sampleVisibleFields, sampleExtensionFields.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

public class SampleApi {

    /** The text fields of a sample, as the client sends and reads them. */
    static final String[] TEXT_FIELDS = {"SampleNo", "SampleName", "SampleDate", "SampleCategoryID", "CategoryPath",
            "ClothCotentIdStr", "ClothCotentValueStr", "Specification", "Density", "Weights", "Lunghezza", "Trim",
            "SamplePrice", "Remark", "ColorNo", "Color", "FlowerType", "FlowerTypeName", "SampleExtensionFieldStr",
            "SampleExtensionUserFieldStr", "MainUse", "WarpYarnCount", "WarpDensity", "Edge", "WeftYarnCount",
            "WeftDensity", "KnittingMethod", "WarpComponent", "WeftComponent", "TypeOfProcessing", "SpecialTreatment"};
    static final String[] INT_FIELDS = {"ClothTissueID", "ClothTissueTypeID", "WarehouseID", "WarehouseAreaID"};

    static void register(final StubServer s) {
        final Store st = s.store;
        seedPictures(st);

        // ---------- samples ----------

        s.route("/Sample/GetSampleList__", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject row : newestFirst(st.rows("samples", r.accountId))) {
                    if (Store.matches(row, r.str("SampleName"), "SampleName", "SampleNo")
                            && inPath(row.getString("CategoryPath"), r.str("SampleCategoryPathStr"))
                            && inSeries(row.getString("SampleCategoryID"), r.str("SampleCategoryIDsStr"))) {
                        found.add(row);
                    }
                }
                JSONArray list = new JSONArray();
                for (JSONObject row : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
                    list.add(listItem(st, row));
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                JSONObject o = Req.ok(d);
                o.put("RecordCount", found.size());
                return o;
            }
        });

        s.route("/Sample/GetSampleById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = sample(st, r, r.str("SampleID"));
                if (row == null) {
                    return Req.fail(1, "样品不存在");
                }
                return Req.ok(detail(st, row));
            }
        });

        s.route("/Sample/DelSampleById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject row = sample(st, r, r.str("SampleID"));
                if (row == null) {
                    return Req.fail(1, "样品不存在");
                }
                for (JSONObject pic : pictures(st, row.getIntValue("SampleID"))) {
                    removePicture(st, pic);
                }
                st.table("samples").remove(row);
                st.log(r.accountId, r.user, "样品", "删除了样品", row.getString("SampleName"));
                return Req.ok(null);
            }
        });

        s.route("/Sample/DelSamplePicById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject pic = st.find("samplePics", "PicId", r.str("FileID"));
                if (pic == null || pic.getIntValue("AccountID") != r.accountId) {
                    return Req.fail(1, "图片不存在");
                }
                removePicture(st, pic);
                return Req.ok(null);
            }
        });

        s.route("/Sample/SubmitSampleDataForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                int id = r.num("SampleID", 0);
                JSONObject row;
                if (id == 0) {
                    row = new JSONObject(true);
                    row.put("AccountID", r.accountId);
                    row.put("UserID", r.userId());
                    for (String k : TEXT_FIELDS) {
                        row.put(k, "");
                    }
                    for (String k : INT_FIELDS) {
                        row.put(k, 0);
                    }
                    row.put("IsToTa", "false");
                    row.put("ToTaDateStr", "");
                    row.put("InsertTime", Store.now());
                    row.put("Status", 1);
                } else {
                    row = sample(st, r, String.valueOf(id));
                    if (row == null) {
                        return Req.fail(1, "样品不存在");
                    }
                }
                String no = r.params.containsKey("SampleNo") ? r.str("SampleNo") : row.getString("SampleNo");
                String name = r.params.containsKey("SampleName") ? r.str("SampleName") : row.getString("SampleName");
                if (no.isEmpty() || name.isEmpty()) {
                    return Req.fail(1, "编号和产品名称不能为空");
                }
                for (JSONObject other : st.rows("samples", r.accountId)) {
                    if (other != row && no.equals(other.getString("SampleNo"))) {
                        return Req.fail(1, "编号" + no + "已存在");
                    }
                }
                // the form sends every field; what it leaves out stays as stored
                for (String k : TEXT_FIELDS) {
                    if (r.params.containsKey(k)) {
                        row.put(k, r.str(k));
                    }
                }
                for (String k : INT_FIELDS) {
                    if (r.params.containsKey(k)) {
                        row.put(k, r.num(k, 0));
                    }
                }
                if (row.getString("SampleDate").isEmpty()) {
                    row.put("SampleDate", Store.today());
                }
                if (r.params.containsKey("IsToTa")) {
                    boolean toTa = "true".equals(r.str("IsToTa"));
                    if (toTa && !"true".equals(row.getString("IsToTa"))) {
                        // published to the business circle now
                        row.put("ToTaDateStr", Store.today());
                    }
                    row.put("IsToTa", toTa ? "true" : "false");
                }
                row.put("LastChanged", Store.now());
                if (id == 0) {
                    st.insert("samples", "SampleID", row);
                }
                int sampleId = row.getIntValue("SampleID");
                // the parts by index: the client's form map sends them in no set order
                for (int i = 0; r.files.containsKey("Files[" + i + "]"); i++) {
                    String key = "Files[" + i + "]";
                    byte[] bytes = r.files.get(key);
                    if (bytes.length == 0) {
                        continue;
                    }
                    String fileName = r.fileNames.get(key);
                    String ext = fileName != null && fileName.contains(".")
                            ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                    String src = "Upload/Sample/" + sampleId + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
                    st.files.put("/" + src, bytes);
                    JSONObject pic = new JSONObject(true);
                    pic.put("SampleID", sampleId);
                    pic.put("AccountID", r.accountId);
                    pic.put("PicSrc", src);
                    st.insert("samplePics", "PicId", pic);
                }
                st.log(r.accountId, r.user, "样品", id == 0 ? "新增了样品" : "修改了样品", name);
                JSONObject o = Req.ok(null);
                o.put("SampleID", sampleId);
                return o;
            }
        });

        // ---------- dictionaries of the sample form ----------

        s.route("/Sample/getSystemIsVisibleFieldsStr", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> rows = st.rows("sampleVisibleFields", r.accountId);
                JSONObject d = new JSONObject(true);
                d.put("list", rows.isEmpty() ? "" : rows.get(0).getString("list"));
                return Req.ok(d);
            }
        });

        s.route("/Sample/getSampleExtensionFieldsByAccountId", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject f : st.rows("sampleExtensionFields", r.accountId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("Id", f.getIntValue("Id"));
                    o.put("Name", f.getString("Name"));
                    o.put("Type", f.getIntValue("Type"));
                    o.put("Value", f.getString("Value"));
                    o.put("SelectValue", "");
                    list.add(o);
                }
                return Req.ok(listData(list));
            }
        });

        s.route("/Sample/GetSampleCategoryListForSelect", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject c : st.rows("sampleSeries", r.accountId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("Id", c.getIntValue("Id"));
                    o.put("Name", c.getString("Name"));
                    list.add(o);
                }
                return Req.ok(listData(list));
            }
        });

        s.route("/BusinessCircle/getProcurementTypeListForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(listData(st.table("procurementTypes")));
            }
        });

        s.route("/Sample/getColorList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject c : st.rows("colors", r.accountId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("Id", c.getIntValue("Id"));
                    o.put("Name", c.getString("Name"));
                    list.add(o);
                }
                return Req.ok(listData(list));
            }
        });

        s.route("/System/GetBusinessTypeAutoCompelete", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject t : st.rows("finishingTypes", r.accountId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", t.getIntValue("id"));
                    o.put("text", t.getString("text"));
                    list.add(o);
                }
                return Req.ok(listData(list));
            }
        });

        s.route("/System/GetClothContentList", new StubServer.Route() {
            public Object handle(Req r) {
                List<String[]> rows = new ArrayList<String[]>();
                for (JSONObject c : st.rows("clothContents", r.accountId)) {
                    if (Store.matches(c, r.str("ClothContent"), "ClothContent")) {
                        rows.add(new String[]{c.getString("ClothContentID"), c.getString("ClothContent")});
                    }
                }
                return aaData(rows, r.num("iDisplayStart", 0), r.num("iDisplayLength", 200));
            }
        });

        s.route("/System/SubmitClothContentData", new StubServer.Route() {
            public Object handle(Req r) {
                String name = r.str("ClothContent");
                if (name.isEmpty()) {
                    return Req.fail(1, "成分名称不能为空");
                }
                for (JSONObject c : st.rows("clothContents", r.accountId)) {
                    if (name.equals(c.getString("ClothContent"))
                            && c.getIntValue("ClothContentID") != r.num("ClothContentID", 0)) {
                        return Req.fail(1, "成分已存在");
                    }
                }
                JSONObject c = r.num("ClothContentID", 0) == 0 ? null
                        : owned(st.find("clothContents", "ClothContentID", r.str("ClothContentID")), r);
                if (c == null) {
                    c = new JSONObject(true);
                    c.put("AccountID", r.accountId);
                    c.put("ClothContent", name);
                    st.insert("clothContents", "ClothContentID", c);
                } else {
                    c.put("ClothContent", name);
                }
                JSONObject o = Req.ok(null);
                o.put("ClothContentID", c.getIntValue("ClothContentID"));
                return o;
            }
        });

        s.route("/System/FabricStructure", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject t : st.rows("clothTissues", r.accountId)) {
                    if (t.getIntValue("ParentID") == 0) {
                        JSONObject o = new JSONObject(true);
                        o.put("ClothTissueID", t.getIntValue("ClothTissueID"));
                        o.put("ClothTissue", t.getString("ClothTissue"));
                        o.put("AccountID", t.getIntValue("AccountID"));
                        list.add(o);
                    }
                }
                return Req.ok(list);
            }
        });

        s.route("/System/GetClothTissuesListByIdForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                List<String[]> rows = new ArrayList<String[]>();
                for (JSONObject t : st.rows("clothTissues", r.accountId)) {
                    if (t.getIntValue("ParentID") != 0 && t.getString("ParentID").equals(r.str("SearchParentId"))) {
                        rows.add(new String[]{t.getString("ClothTissueID"), t.getString("ClothTissue")});
                    }
                }
                int size = r.num("PageSize", 100);
                return aaData(rows, (r.num("PageIndex", 1) - 1) * size, size);
            }
        });

        s.route("/System/SubmitFabricStructureData", new StubServer.Route() {
            public Object handle(Req r) {
                String name = r.str("ClothTissue");
                int parent = r.num("ParentID", 0);
                if (name.isEmpty()) {
                    return Req.fail(1, "组织名称不能为空");
                }
                if (parent != 0 && owned(st.find("clothTissues", "ClothTissueID", parent), r) == null) {
                    return Req.fail(1, "组织类型不存在");
                }
                JSONObject t = new JSONObject(true);
                t.put("AccountID", r.accountId);
                t.put("ClothTissue", name);
                t.put("ParentID", parent);
                st.insert("clothTissues", "ClothTissueID", t);
                JSONObject o = Req.ok(null);
                o.put("ClothTissueID", t.getIntValue("ClothTissueID"));
                return o;
            }
        });

        s.route("/System/GetAllWarehouseList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject w : st.rows("warehouses", r.accountId)) {
                    JSONObject o = new JSONObject(true);
                    o.put("WarehouseID", w.getIntValue("WarehouseID"));
                    o.put("WarehouseName", w.getString("WarehouseName"));
                    o.put("CreateID", w.getIntValue("CreateID"));
                    o.put("AccountID", w.getIntValue("AccountID"));
                    list.add(o);
                }
                return Req.ok(list);
            }
        });

        s.route("/System/GetWareareaListById", new StubServer.Route() {
            public Object handle(Req r) {
                List<String[]> rows = new ArrayList<String[]>();
                for (JSONObject a : st.rows("warehouseAreas", r.accountId)) {
                    if (a.getString("WarehouseID").equals(r.str("SearchParentId"))) {
                        rows.add(new String[]{a.getString("WarehouseAreaID"), a.getString("AreaName")});
                    }
                }
                return aaData(rows, r.num("iDisplayStart", 0), r.num("iDisplayLength", 100));
            }
        });

        s.route("/System/SubmitWarehouse", new StubServer.Route() {
            public Object handle(Req r) {
                String name = r.str("WarehouseName");
                if (name.isEmpty()) {
                    return Req.fail(1, "仓库名称不能为空");
                }
                JSONObject w = new JSONObject(true);
                w.put("AccountID", r.accountId);
                w.put("CreateID", r.userId());
                w.put("WarehouseName", name);
                st.insert("warehouses", "WarehouseID", w);
                JSONObject o = Req.ok(null);
                o.put("WarehouseID", w.getIntValue("WarehouseID"));
                return o;
            }
        });

        s.route("/System/SubmitWarearea", new StubServer.Route() {
            public Object handle(Req r) {
                // WarehouseName carries the area's name, ParentID its warehouse
                String name = r.str("WarehouseName");
                if (name.isEmpty()) {
                    return Req.fail(1, "区域名称不能为空");
                }
                if (owned(st.find("warehouses", "WarehouseID", r.str("ParentID")), r) == null) {
                    return Req.fail(1, "仓库不存在");
                }
                JSONObject a = new JSONObject(true);
                a.put("WarehouseID", r.num("ParentID", 0));
                a.put("AccountID", r.accountId);
                a.put("AreaName", name);
                st.insert("warehouseAreas", "WarehouseAreaID", a);
                JSONObject o = Req.ok(null);
                o.put("WarehouseID", a.getIntValue("WarehouseAreaID"));
                return o;
            }
        });
    }

    // ---------- helpers (also for the share and label screens) ----------

    /** A sample of the session's account by id, or null. */
    static JSONObject sample(Store st, Req r, String id) {
        return owned(st.find("samples", "SampleID", id), r);
    }

    static JSONObject owned(JSONObject row, Req r) {
        return row != null && row.getIntValue("AccountID") == r.accountId ? row : null;
    }

    /** The pictures of a sample, in upload order. */
    static List<JSONObject> pictures(Store st, int sampleId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; i < st.table("samplePics").size(); i++) {
            JSONObject p = st.table("samplePics").getJSONObject(i);
            if (p.getIntValue("SampleID") == sampleId) {
                out.add(p);
            }
        }
        return out;
    }

    private static void removePicture(Store st, JSONObject pic) {
        st.files.remove("/" + pic.getString("PicSrc"));
        st.table("samplePics").remove(pic);
    }

    /** The path of the first picture, "" when there is none. */
    static String currentPic(Store st, int sampleId) {
        List<JSONObject> pics = pictures(st, sampleId);
        return pics.isEmpty() ? "" : pics.get(0).getString("PicSrc");
    }

    /** One tile of the library grid. */
    static JSONObject listItem(Store st, JSONObject row) {
        JSONObject o = new JSONObject(true);
        o.put("SampleID", row.getIntValue("SampleID"));
        o.put("SampleNo", row.getString("SampleNo"));
        o.put("SampleName", row.getString("SampleName"));
        o.put("SampleCurrentPicUrl", currentPic(st, row.getIntValue("SampleID")));
        o.put("IsToTa", "true".equals(row.getString("IsToTa")) ? "true" : "false");
        return o;
    }

    /** The sample with its names resolved, in the shape of the client's SampleDetailsModel. */
    static JSONObject detail(Store st, JSONObject row) {
        int accountId = row.getIntValue("AccountID");
        JSONObject d = new JSONObject(true);
        d.put("SampleID", row.getIntValue("SampleID"));
        d.put("AccountID", accountId);
        d.put("UserID", row.getIntValue("UserID"));
        d.put("Status", row.getIntValue("Status"));
        for (String k : TEXT_FIELDS) {
            d.put(k, str(row, k));
        }
        for (String k : INT_FIELDS) {
            d.put(k, row.getIntValue(k));
        }
        d.put("SampleDateString", str(row, "SampleDate"));
        d.put("InsertTime", str(row, "InsertTime"));
        d.put("LastChanged", str(row, "LastChanged"));
        d.put("IsToTa", "true".equals(row.getString("IsToTa")) ? "true" : "false");
        d.put("ToTaDateStr", "true".equals(row.getString("IsToTa")) ? str(row, "ToTaDateStr") : "");
        JSONObject user = st.find("users", "UserId", row.getIntValue("UserID"));
        d.put("UserName", user == null ? "" : str(user, "RealName"));
        JSONObject profile = user == null ? null : user.getJSONObject("UserProfileInfo");
        d.put("UserHeadImg", profile == null ? "" : str(profile, "HeadImage"));

        // series ids "1,3" -> their names
        List<String> series = new ArrayList<String>();
        for (String id : ids(row.getString("SampleCategoryID"))) {
            JSONObject c = st.find("sampleSeries", "Id", id);
            if (c != null) {
                series.add(c.getString("Name"));
            }
        }
        d.put("SampleCategoryName", join(series, ","));
        d.put("ProcuremtTypeName", pathName(st, row.getString("CategoryPath")));

        // composition: ids "1,2" with rates "60%,40%"
        List<String> ccIds = ids(row.getString("ClothCotentIdStr"));
        List<String> ccRates = ids(row.getString("ClothCotentValueStr"));
        JSONArray contents = new JSONArray();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < ccIds.size(); i++) {
            JSONObject c = st.find("clothContents", "ClothContentID", ccIds.get(i));
            int rate = i < ccRates.size() ? parseInt(ccRates.get(i).replace("%", "")) : 0;
            JSONObject idBean = new JSONObject(true);
            idBean.put("Id", parseInt(ccIds.get(i)));
            idBean.put("Name", c == null ? "" : c.getString("ClothContent"));
            JSONObject cc = new JSONObject(true);
            cc.put("Rate", rate);
            cc.put("Id", idBean);
            contents.add(cc);
            names.add(idBean.getString("Name") + rate + "%");
        }
        d.put("ClothContents", contents);
        d.put("ClothContentName", join(names, ","));
        d.put("ClothContentID", ccIds.isEmpty() ? 0 : parseInt(ccIds.get(0)));

        // weave: ClothTissueID is the type, ClothTissueTypeID the item under it
        d.put("ClothTissueTypeName", name(st.find("clothTissues", "ClothTissueID", row.getIntValue("ClothTissueID")), "ClothTissue"));
        d.put("ClothTissueName", name(st.find("clothTissues", "ClothTissueID", row.getIntValue("ClothTissueTypeID")), "ClothTissue"));

        JSONArray trims = new JSONArray();
        for (String id : ids(row.getString("Trim"))) {
            JSONObject t = st.find("finishingTypes", "id", id);
            if (t != null) {
                JSONObject o = new JSONObject(true);
                o.put("text", t.getString("text"));
                trims.add(o);
            }
        }
        d.put("trimModel", trims);

        d.put("WarehouseName", name(st.find("warehouses", "WarehouseID", row.getIntValue("WarehouseID")), "WarehouseName"));
        d.put("WarehouseAreaName", name(st.find("warehouseAreas", "WarehouseAreaID", row.getIntValue("WarehouseAreaID")), "AreaName"));

        // extension fields: "fieldId&value,…" over the account's fields; user fields "name&value,…"
        JSONObject values = new JSONObject();
        for (String pair : ids(row.getString("SampleExtensionFieldStr"))) {
            int amp = pair.indexOf('&');
            if (amp > 0) {
                values.put(pair.substring(0, amp), pair.substring(amp + 1));
            }
        }
        JSONArray ext = new JSONArray();
        for (JSONObject f : st.rows("sampleExtensionFields", accountId)) {
            String v = values.getString(f.getString("Id"));
            JSONObject o = new JSONObject(true);
            o.put("FieldId", f.getIntValue("Id"));
            o.put("Name", f.getString("Name"));
            o.put("Type", f.getIntValue("Type"));
            if (f.getIntValue("Type") == 2 && v != null && !v.isEmpty()) {
                // a single choice goes as the JSON of the option
                JSONObject choice = new JSONObject(true);
                choice.put("Id", 0);
                choice.put("Name", v);
                choice.put("Type", 0);
                v = choice.toJSONString();
            }
            o.put("FieldValue", v == null ? "" : v);
            JSONArray options = new JSONArray();
            List<String> opts = ids(f.getString("Value"));
            for (int i = 0; i < opts.size(); i++) {
                JSONObject opt = new JSONObject(true);
                opt.put("Id", i + 1);
                opt.put("Name", opts.get(i));
                options.add(opt);
            }
            o.put("FieldValueList", options);
            ext.add(o);
        }
        d.put("ExtensionFieldsArr", ext);
        JSONArray userExt = new JSONArray();
        for (String pair : ids(row.getString("SampleExtensionUserFieldStr"))) {
            int amp = pair.indexOf('&');
            if (amp > 0) {
                JSONObject o = new JSONObject(true);
                o.put("FieldId", "");
                o.put("Name", pair.substring(0, amp));
                o.put("FieldValue", pair.substring(amp + 1));
                userExt.add(o);
            }
        }
        d.put("ExtensionUserFieldsArr", userExt);

        List<JSONObject> pics = pictures(st, row.getIntValue("SampleID"));
        int[] picIds = new int[pics.size()];
        String[] picSrc = new String[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            picIds[i] = pics.get(i).getIntValue("PicId");
            picSrc[i] = pics.get(i).getString("PicSrc");
        }
        d.put("PicId", picIds);
        d.put("PicSrc", picSrc);
        d.put("SampleCurrentPicUrl", picSrc.length == 0 ? "" : picSrc[0]);
        return d;
    }

    /** The names of a category path "l1-l2-l3" (ids, 0 = none) joined with "-". */
    static String pathName(Store st, String path) {
        List<String> names = new ArrayList<String>();
        JSONArray level = st.table("procurementTypes");
        for (String id : path == null ? new String[0] : path.split("-")) {
            JSONObject hit = null;
            for (int i = 0; level != null && i < level.size(); i++) {
                if (level.getJSONObject(i).getString("id").equals(id.trim())) {
                    hit = level.getJSONObject(i);
                }
            }
            if (hit == null) {
                break;
            }
            names.add(hit.getString("name"));
            level = hit.getJSONArray("children");
        }
        return join(names, "-");
    }

    /** A filter path "5-12-0" holds a sample path when every chosen level (not 0) is the same. */
    private static boolean inPath(String samplePath, String filter) {
        String[] want = filter.split("-");
        String[] have = samplePath == null ? new String[0] : samplePath.split("-");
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

    /** Series filter "3,8": the sample is in one of them; "" = all. */
    private static boolean inSeries(String sampleSeries, String filter) {
        List<String> want = ids(filter);
        if (want.isEmpty()) {
            return true;
        }
        for (String id : ids(sampleSeries)) {
            if (want.contains(id)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.getIntValue("SampleID") - a.getIntValue("SampleID");
            }
        });
        return rows;
    }

    private static JSONObject listData(Object list) {
        JSONObject d = new JSONObject(true);
        d.put("list", list);
        return d;
    }

    /** The table reply of the old list pages: aaData rows [id, name]. */
    private static JSONObject aaData(List<String[]> rows, int start, int length) {
        List<String[]> page = new ArrayList<String[]>();
        for (int i = Math.max(start, 0); i < rows.size() && page.size() < length; i++) {
            page.add(rows.get(i));
        }
        JSONObject o = Req.ok(null);
        o.put("aaData", page);
        o.put("iTotalRecords", rows.size());
        o.put("iTotalDisplayRecords", rows.size());
        return o;
    }

    private static List<String> ids(String s) {
        List<String> out = new ArrayList<String>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    private static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(p);
        }
        return sb.toString();
    }

    private static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    private static String name(JSONObject row, String key) {
        return row == null ? "" : str(row, key);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------- seeded pictures ----------

    /** Draws a small swatch for each seeded picture that has no bytes yet, in the sample's colour. */
    private static void seedPictures(Store st) {
        for (int i = 0; i < st.table("samplePics").size(); i++) {
            JSONObject pic = st.table("samplePics").getJSONObject(i);
            String path = "/" + pic.getString("PicSrc");
            if (!st.files.containsKey(path)) {
                JSONObject sample = st.find("samples", "SampleID", pic.getIntValue("SampleID"));
                Color base = new Color(0xB0B0B0);
                if (sample != null) {
                    JSONObject c = colorByName(st, sample.getString("Color"));
                    if (c != null && c.getString("Rgb") != null) {
                        base = Color.decode(c.getString("Rgb"));
                    }
                }
                st.files.put(path, swatch(base, pic.getIntValue("PicId"), path.endsWith(".png") ? "png" : "jpg"));
            }
        }
    }

    private static JSONObject colorByName(Store st, String name) {
        for (int i = 0; i < st.table("colors").size(); i++) {
            JSONObject c = st.table("colors").getJSONObject(i);
            if (c.getString("Name").equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** A 96 px square of cloth: the base colour with a twill of darker diagonal threads. */
    static byte[] swatch(Color base, int seed, String format) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, 96, 96);
        g.setColor(base.darker());
        int step = 4 + seed % 4;
        for (int x = -96; x < 96; x += step) {
            g.drawLine(x, 96, x + 96, 0);
        }
        g.dispose();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, format, bos);
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
