/*
 * Part of the replacement server (stand-in): inventory: stock-in, stock-out, stock status, QR images and the print queue.
 * Tables: putIns (PutInType 1 finished goods, 2 production, 3 returns; supplier, or customer for a
 * return, and the storage place inside the row), putInProducts (the lines of a put-in; the stock of
 * a line is its Quantity less what put-outs drew from it), putOuts and putOutProducts (outbound
 * documents and their lines), putOutDetails (how much of which put-in line a put-out line ships),
 * storageLogs (the operation record of a put-in or put-out), printers, printTemplates (product
 * label templates: field names and the product keys that fill them) and printJobs (the print
 * queue: CodeType 1 sample QR label, 3 bill or goods label; a printer takes jobs with PrintStatus 0).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StorageApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        // stock-in lists
        s.route("/Storage/FinishedStorageIndexForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(putInList(st, r, 1, r.str("searchEndDate")));
            }
        });
        s.route("/Storage/ProduceStorageIndexForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(putInList(st, r, 2, r.str("searchEndDate")));
            }
        });
        s.route("/storage/ReturnStorageIndexForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(putInList(st, r, 3, r.str("searchEndDate")));
            }
        });

        // stock-out lists: all documents (tab 4), or those not yet fully shipped (scan to ship out)
        s.route("/Storage/PutStockIndexForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(putOutList(st, r, r.str("searchPutOutType"), r.str("searchEndDate"), false));
            }
        });
        s.route("/Storage/PutStockIndexForAndroid", new StubServer.Route() {
            public Object handle(Req r) {
                return Req.ok(putOutList(st, r, r.str("searchContent"), r.str("searchEndDate"), true));
            }
        });

        // stock status: every put-in line that still holds goods
        s.route("/Storage/GetStorageListByWareHouse", new StubServer.Route() {
            public Object handle(Req r) {
                String text = r.any("Keywords", "WareHouseName");
                String from = r.str("searchStartDate");
                String to = r.str("searchEndDate");
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : st.rows("putInProducts", r.accountId)) {
                    JSONObject in = st.find("putIns", "PutInID", p.get("PutInID"));
                    int[] left = stock(st, p);
                    if (in == null || left[1] <= 0 || !inRange(in.getString("PutInDate"), from, to)
                            || !(Store.matches(p, text, "ProductNo", "ProductName", "Color")
                            || Store.matches(in, text, "WarehouseName", "PutInNo"))) {
                        continue;
                    }
                    found.add(p);
                }
                sortBy(st, found, "putIns", "PutInID", "PutInDate", "ProductID");
                JSONArray list = new JSONArray();
                for (JSONObject p : Store.page(found, r.num("PageIndex", 1), 10)) {
                    JSONObject in = st.find("putIns", "PutInID", p.get("PutInID"));
                    int[] left = stock(st, p);
                    JSONObject row = new JSONObject(true);
                    row.put("ProductID", p.getIntValue("ProductID"));
                    row.put("PutInID", p.getIntValue("PutInID"));
                    row.put("ProductNo", p.getString("ProductNo"));
                    row.put("ProductName", p.getString("ProductName"));
                    row.put("ProductColor", p.getString("Color"));
                    row.put("NumberPackages", left[0]);
                    row.put("Quantity", left[1]);
                    row.put("PositionsAndPartition", in.getString("Positions") + " " + in.getString("Partition"));
                    row.put("WareHouseName", in.getString("WarehouseName"));
                    row.put("PutInType", typeName(in.getIntValue("PutInType")));
                    row.put("PutInTypeInt", in.getIntValue("PutInType"));
                    row.put("PutInDate", in.getString("PutInDate"));
                    list.add(row);
                }
                return Req.ok(list);
            }
        });

        s.route("/Storage/GetFinishedStorageByIdForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject in = own(st, "putIns", "PutInID", r.str("PutInID"), r.accountId);
                if (in == null || in.getIntValue("PutInType") == 3) {
                    return Req.fail(1, "入库单不存在");
                }
                JSONObject d = putInDetail(st, in);
                JSONArray log = new JSONArray();
                for (JSONObject l : logs(st, r.accountId, "PutInID", in.getIntValue("PutInID"))) {
                    JSONObject m = new JSONObject(true);
                    m.put("Content", l.getString("Content"));
                    m.put("CreatePersonName", l.getString("CreatePersonName"));
                    m.put("CreateTime", l.getString("CreateTime"));
                    log.add(m);
                }
                d.put("log", log);
                return Req.ok(d);
            }
        });

        s.route("/Storage/GetReturnStorageById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject in = own(st, "putIns", "PutInID", r.str("PutInID"), r.accountId);
                if (in == null || in.getIntValue("PutInType") != 3) {
                    return Req.fail(1, "退货单不存在");
                }
                JSONObject d = putInDetail(st, in);
                JSONArray log = new JSONArray();
                for (JSONObject l : logs(st, r.accountId, "PutInID", in.getIntValue("PutInID"))) {
                    JSONObject m = new JSONObject(true);
                    m.put("PutInID", in.getIntValue("PutInID"));
                    m.put("ReasonsReturn", in.getString("ReasonsReturn"));
                    m.put("CreateTime", l.getString("CreateTime"));
                    m.put("CreatePersonName", l.getString("CreatePersonName"));
                    log.add(m);
                }
                d.put("log", log);
                return Req.ok(d);
            }
        });

        // also the target of a scanned outbound-document code (…?AccountId=1&PutOutID=n)
        s.route("/Storage/OutboundOrderDetailByPutOutID", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject o = own(st, "putOuts", "PutOutID", r.str("PutOutID"), r.accountId);
                if (o == null) {
                    return Req.fail(1, "出库单不存在");
                }
                int id = o.getIntValue("PutOutID");
                JSONObject doc = new JSONObject(true);
                doc.put("PutOutID", id);
                doc.put("PutInNo", o.getString("PutOutNo"));
                doc.put("CustomerName", o.getString("CustomerName"));
                doc.put("PutOutDate", o.getString("PutOutDate"));
                doc.put("PutOutType", o.getString("PutOutType"));
                doc.put("Note", o.getString("Note"));
                doc.put("Username", o.getString("Username"));
                doc.put("CreateTime", o.getString("CreateTime"));
                doc.put("DelStatus", o.getIntValue("DelStatus"));
                JSONArray lines = new JSONArray();
                for (JSONObject l : st.rows("putOutProducts", r.accountId)) {
                    if (l.getIntValue("PutOutID") == id) {
                        lines.add(outLine(st, l));
                    }
                }
                doc.put("YPutOutProductsInfoList", lines);
                JSONArray history = new JSONArray();
                for (JSONObject l : logs(st, r.accountId, "PutOutID", id)) {
                    JSONObject m = new JSONObject(true);
                    m.put("Content", l.getString("Content"));
                    m.put("CreatePersonName", l.getString("CreatePersonName"));
                    m.put("CreateTime", l.getString("CreateTime"));
                    history.add(m);
                }
                doc.put("HistoryOperationInfoList", history);
                JSONObject d = new JSONObject(true);
                d.put("list", doc);
                return Req.ok(d);
            }
        });

        // a put-in line's record and every put-out that drew on it
        s.route("/Storage/GetPutInInfoAndPutOutInListByPutInProductId", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = own(st, "putInProducts", "ProductID", r.str("ProductID"), r.accountId);
                if (p == null) {
                    return Req.fail(1, "货品不存在");
                }
                JSONObject in = st.find("putIns", "PutInID", p.get("PutInID"));
                int[] left = stock(st, p);
                JSONObject d = new JSONObject(true);
                d.put("ProductNo", p.getString("ProductNo"));
                d.put("ProductName", p.getString("ProductName"));
                d.put("ProductColor", p.getString("Color"));
                d.put("ProductSuplusNumberPackages", left[0]);
                d.put("ProductSuplusQuantity", left[1]);
                d.put("PostionAndPartion", in.getString("Positions") + " " + in.getString("Partition"));
                JSONObject m = new JSONObject(true);
                m.put("PutInID", in.getIntValue("PutInID"));
                m.put("PutInType", typeName(in.getIntValue("PutInType")));
                m.put("PutInTypeInt", in.getIntValue("PutInType"));
                m.put("PutInDate", in.getString("PutInDate"));
                m.put("SupplierName", source(in));
                m.put("CustomerName", in.getString("CustomerName"));
                m.put("UnitName", p.getString("Unit"));
                m.put("PutInQuantity", p.getIntValue("Quantity"));
                d.put("v_PutInStroageModel", m);
                JSONArray outs = new JSONArray();
                for (JSONObject x : st.rows("putOutDetails", r.accountId)) {
                    if (x.getIntValue("PutInProductID") != p.getIntValue("ProductID")) {
                        continue;
                    }
                    JSONObject o = st.find("putOuts", "PutOutID", x.get("PutOutID"));
                    JSONObject row = new JSONObject(true);
                    row.put("CustomerNameOrSupplierName", o.getString("CustomerName"));
                    row.put("PutOutType", o.getString("PutOutType"));
                    row.put("UnitName", p.getString("Unit"));
                    row.put("PutOutAlreadyNumberPackages", x.getIntValue("NumberPackages"));
                    row.put("PutOutAlreadyQuantity", x.getIntValue("Quantity"));
                    row.put("PutOutID", o.getIntValue("PutOutID"));
                    row.put("PutOutDate", o.getString("PutOutDate"));
                    outs.add(row);
                }
                d.put("v_PutOutActuallyRecordList", outs);
                return Req.ok(d);
            }
        });

        // a put-out line and the put-in lots of the same goods (number and colour) it can draw on
        s.route("/Storage/GetSinglePutOutRecordAndPutInStoragesByProductId", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject line = own(st, "putOutProducts", "ProductID", r.str("ProductID"), r.accountId);
                if (line == null) {
                    return Req.fail(1, "出库货品不存在");
                }
                JSONArray lots = new JSONArray();
                for (JSONObject p : st.rows("putInProducts", r.accountId)) {
                    if (!sameGoods(p, line)) {
                        continue;
                    }
                    int[] drawn = drawn(st, line.getIntValue("ProductID"), p.getIntValue("ProductID"));
                    if (stock(st, p)[1] <= 0 && drawn[1] == 0) {
                        continue;
                    }
                    JSONObject in = st.find("putIns", "PutInID", p.get("PutInID"));
                    JSONObject lot = new JSONObject(true);
                    lot.put("PutInID", in.getIntValue("PutInID"));
                    lot.put("PutInNo", in.getString("PutInNo"));
                    lot.put("SupplierName", source(in));
                    lot.put("SourceType", in.getIntValue("PutInType"));
                    lot.put("PutInDate", in.getString("PutInDate"));
                    lot.put("PutInDateStr", in.getString("PutInDate"));
                    lot.put("Merchandiser", in.getString("Merchandiser"));
                    lot.put("Positions", in.getString("Positions"));
                    lot.put("Partition", in.getString("Partition"));
                    lot.put("Note", in.getString("Note"));
                    lot.put("UserID", creatorId(st, in));
                    lot.put("AccountID", r.accountId);
                    lot.put("Status", drawn[1] > 0 ? 1 : 0);
                    lot.put("PutInType", in.getIntValue("PutInType"));
                    lot.put("CustomerName", in.getString("CustomerName"));
                    lot.put("ReasonsReturn", in.getString("ReasonsReturn"));
                    lot.put("SupplierNameNew", source(in));
                    lot.put("AlreadyNumberPackages", drawn[0]);
                    lot.put("AlreadyQuantity", drawn[1]);
                    lot.put("TotalNumberPackages", p.getIntValue("NumberPackages"));
                    lot.put("TotalQuantity", p.getIntValue("Quantity"));
                    lot.put("UnitName", p.getString("Unit"));
                    lot.put("OutDetailID", drawn[2]);
                    lot.put("InsertTime", p.getString("InsertTime"));
                    lot.put("LastChanged", p.getString("LastChanged"));
                    lots.add(lot);
                }
                JSONObject list = new JSONObject(true);
                list.put("YPutInStorageInfoList", lots);
                list.put("YPutOutProductsInfo", outLine(st, line));
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });

        // SendInfo (JSON text): {ProductID (put-out line), ProductName, PutOutList: [{NumberPackages,
        // Quantity, ProductNo, Color, …}]}; each entry ships from the oldest lots of those goods
        s.route("/Storage/SubmitPutOutRecordsForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                if (r.str("SendInfo").isEmpty()) {
                    return Req.fail(1, "出库信息不完整");
                }
                // the client's encoder writes the keys camel-cased (productID, putOutList): match them ignoring case
                JSONObject send = JSON.parseObject(r.str("SendInfo"));
                JSONObject line = own(st, "putOutProducts", "ProductID", String.valueOf(val(send, "ProductID")), r.accountId);
                if (line == null) {
                    return Req.fail(1, "出库货品不存在");
                }
                JSONArray entries = (JSONArray) val(send, "PutOutList");
                List<JSONObject> lots = st.rows("putInProducts", r.accountId);
                sortBy(st, lots, "putIns", "PutInID", "PutInDate", "ProductID");
                Collections.reverse(lots);
                List<JSONObject> details = new ArrayList<JSONObject>();
                Map<Integer, Integer> taken = new HashMap<Integer, Integer>();
                for (int i = 0; entries != null && i < entries.size(); i++) {
                    JSONObject e = entries.getJSONObject(i);
                    int qty = val(e, "Quantity") == null ? 0 : Integer.parseInt(String.valueOf(val(e, "Quantity")));
                    int pk = val(e, "NumberPackages") == null ? 0 : Integer.parseInt(String.valueOf(val(e, "NumberPackages")));
                    if (qty <= 0) {
                        return Req.fail(1, "请填写出库数量");
                    }
                    JSONObject goods = new JSONObject();
                    goods.put("ProductNo", val(e, "ProductNo") != null ? String.valueOf(val(e, "ProductNo")) : line.getString("ProductNo"));
                    goods.put("Color", val(e, "Color") != null ? String.valueOf(val(e, "Color")) : line.getString("Color"));
                    JSONObject from = null;
                    for (JSONObject p : lots) {
                        int used = taken.containsKey(p.getIntValue("ProductID")) ? taken.get(p.getIntValue("ProductID")) : 0;
                        if (sameGoods(p, goods) && stock(st, p)[1] - used >= qty) {
                            from = p;
                            taken.put(p.getIntValue("ProductID"), used + qty);
                            break;
                        }
                    }
                    if (from == null) {
                        return Req.fail(1, "库存不足");
                    }
                    JSONObject x = new JSONObject(true);
                    x.put("AccountID", r.accountId);
                    x.put("PutOutID", line.getIntValue("PutOutID"));
                    x.put("ProductID", line.getIntValue("ProductID"));
                    x.put("PutInProductID", from.getIntValue("ProductID"));
                    x.put("PutInID", from.getIntValue("PutInID"));
                    x.put("NumberPackages", pk);
                    x.put("Quantity", qty);
                    x.put("InsertTime", Store.now());
                    x.put("LastChanged", Store.now());
                    details.add(x);
                }
                for (JSONObject x : details) {
                    st.insert("putOutDetails", "OutDetailID", x);
                }
                line.put("LastChanged", Store.now());
                log(st, r, 0, line.getIntValue("PutOutID"), "提交出库记录 " + line.getString("ProductNo") + " "
                        + line.getString("ProductName") + " " + line.getString("Color") + "，" + details.size() + "条");
                return Req.ok(null);
            }
        });

        // the inspection result of a put-in line: 1 no defects, 2 defects (BadPackages pieces, BadCount metres)
        s.route("/Storage/UpdateFinishedProductCountbyId", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = own(st, "putInProducts", "ProductID", r.str("ProductID"), r.accountId);
                if (p == null) {
                    return Req.fail(1, "货品不存在");
                }
                int result = r.num("DetectionResult", 0);
                if (result != 1 && result != 2) {
                    return Req.fail(1, "请选择检验结果");
                }
                int badCount = result == 2 ? r.num("BadCount", 0) : 0;
                int badPackages = result == 2 ? r.num("BadPackages", 0) : 0;
                if (badCount < 0 || badPackages < 0 || badCount > p.getIntValue("Quantity")
                        || badPackages > p.getIntValue("NumberPackages")) {
                    return Req.fail(1, "瑕疵数量不能超过入库数量");
                }
                p.put("DetectionResult", result);
                p.put("BadCount", badCount);
                p.put("BadPackages", badPackages);
                p.put("LastChanged", Store.now());
                log(st, r, p.getIntValue("PutInID"), 0, "检验 " + p.getString("ProductNo") + " " + p.getString("ProductName")
                        + " " + p.getString("Color") + "：" + (result == 1 ? "无疵品"
                        : "有疵品 " + badPackages + "件 " + badCount + p.getString("Unit")));
                return Req.ok(null);
            }
        });

        s.route("/Storage/GetPutInProductsByID", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject in = own(st, "putIns", "PutInID", r.str("PutInID"), r.accountId);
                if (in == null) {
                    return Req.fail(1, "入库单不存在");
                }
                JSONArray list = new JSONArray();
                for (JSONObject p : products(st, in)) {
                    JSONObject row = new JSONObject(true);
                    for (String k : new String[]{"ProductID", "PutInID", "ProductNo", "ProductName", "Color",
                            "NumberPackages", "Unit", "Quantity", "Status", "InsertTime", "LastChanged",
                            "DetectionResult", "BadCount", "BadPackages", "AccountID"}) {
                        row.put(k, p.get(k));
                    }
                    row.put("SupplierName", source(in));
                    row.put("PutInDate", in.getString("PutInDate"));
                    row.put("UnitNew", p.getString("Unit"));
                    row.put("ColorNew", p.getString("Color"));
                    list.add(row);
                }
                return Req.ok(list);
            }
        });

        // the label templates, their fields filled from the product
        s.route("/Storage/getFinishedProductTemplate", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = own(st, "putInProducts", "ProductID", r.str("ProductID"), r.accountId);
                if (p == null) {
                    return Req.fail(1, "货品不存在");
                }
                JSONArray list = new JSONArray();
                for (JSONObject t : st.rows("printTemplates", r.accountId)) {
                    if (!"product".equals(t.getString("Kind"))) {
                        continue;
                    }
                    JSONArray fields = new JSONArray();
                    JSONArray spec = t.getJSONArray("Fields");
                    for (int i = 0; i < spec.size(); i++) {
                        JSONObject f = new JSONObject(true);
                        f.put("FieldName", spec.getJSONArray(i).getString(0));
                        f.put("FieldValue", p.getString(spec.getJSONArray(i).getString(1)));
                        f.put("TemplateID", t.getIntValue("TemplateID"));
                        fields.add(f);
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("TemplateID", t.getIntValue("TemplateID"));
                    row.put("PrintTemplateName", t.getString("PrintTemplateName"));
                    row.put("CompanyName", st.account(r.accountId).getString("CompanyName"));
                    row.put("PrintTemplateModelList", fields);
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });

        // a QR code of the link (and company) as a PNG kept with the files; imgUrl carries a
        // scheme when the link does (the bill screens) and none when it doesn't (the label screens)
        s.route("/Storage/GetQrcodeImgUrl", new StubServer.Route() {
            public Object handle(Req r) throws Exception {
                String link = r.str("QrcodeLink");
                if (link.isEmpty()) {
                    return Req.fail(1, "缺少二维码链接");
                }
                String content = link + (link.contains("?") ? "&" : "?") + "CompanyName=" + r.str("CompanyName");
                String path = "/Upload/qr/" + Integer.toHexString(content.hashCode()) + ".png";
                if (!st.files.containsKey(path)) {
                    st.files.put(path, qrPng(content, 240));
                }
                String host = "127.0.0.1:" + s.port();
                JSONObject o = Req.ok(content);
                o.put("imgUrl", (link.startsWith("http") ? "http://" : "") + host + path);
                return o;
            }
        });

        // the print queue; refusals answer code -1, which keeps the sample label screen open
        s.route("/Storage/JoinPrintList", new StubServer.Route() {
            public Object handle(Req r) {
                int type = r.num("CodeType", 0);
                if (type != 1 && type != 3) {
                    return Req.fail(-1, "未知的打印类型");
                }
                if (r.num("Count", 0) <= 0) {
                    return Req.fail(-1, "打印份数有误");
                }
                String refer = r.str("ReferID");
                int equipment = r.num("EquipmentID", 0);
                // a sample label names its sample, template and printer; a bill may name a printer
                if (type == 1 && own(st, "samples", "SampleID", refer, r.accountId) == null) {
                    return Req.fail(-1, "样品不存在");
                }
                if (type == 1 && r.num("TemplateID", 0) == 0) {
                    return Req.fail(-1, "请选择打印模板");
                }
                if (type == 1 && equipment == 0) {
                    return Req.fail(-1, "请选择打印机");
                }
                if (equipment != 0 && own(st, "printers", "EquipmentID", String.valueOf(equipment), r.accountId) == null) {
                    return Req.fail(-1, "打印机不存在");
                }
                if (type == 3 && !refer.isEmpty() && own(st, "putIns", "PutInID", refer, r.accountId) == null
                        && own(st, "putIns", "PutInNo", refer, r.accountId) == null
                        && own(st, "putOuts", "PutOutNo", refer, r.accountId) == null) {
                    return Req.fail(-1, "单据不存在");
                }
                JSONObject job = new JSONObject(true);
                job.put("AccountID", r.accountId);
                job.put("UserID", r.userId());
                job.put("CodeType", type);
                job.put("ReferID", refer);
                job.put("Count", r.num("Count", 1));
                job.put("PrintStatus", 0);
                job.put("CodeSrc", r.str("CodeSrc"));
                job.put("TemplateID", r.num("TemplateID", 0));
                job.put("EquipmentID", equipment);
                job.put("InsertTime", r.str("InsertTime").isEmpty() ? Store.now() : r.str("InsertTime"));
                job.put("LastChanged", r.str("LastChanged").isEmpty() ? Store.now() : r.str("LastChanged"));
                st.insert("printJobs", "PrintID", job);
                JSONObject o = Req.ok(job.getIntValue("PrintID"));
                o.put("msg", "已提交到打印列表");
                return o;
            }
        });

        s.route("/Equipment/GetPrintEquipmentList_", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (JSONObject p : st.rows("printers", r.accountId)) {
                    JSONObject row = new JSONObject(true);
                    row.put("EquipmentID", p.getIntValue("EquipmentID"));
                    row.put("EquipmentName", p.getString("EquipmentName"));
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });
    }

    /** One page of put-in records of a type, filtered by text and date. */
    private static JSONArray putInList(Store st, Req r, int type, String to) {
        String text = r.str("searchContent");
        String from = r.str("searchStartDate");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject in : st.rows("putIns", r.accountId)) {
            if (in.getIntValue("PutInType") != type || !inRange(in.getString("PutInDate"), from, to)) {
                continue;
            }
            boolean hit = Store.matches(in, text, "PutInNo", "SupplierName", "CustomerName", "Merchandiser", "RealName", "Note");
            for (JSONObject p : products(st, in)) {
                hit = hit || Store.matches(p, text, "ProductNo", "ProductName", "Color");
            }
            if (hit) {
                found.add(in);
            }
        }
        sortBy(st, found, null, null, "PutInDate", "PutInID");
        JSONArray list = new JSONArray();
        for (JSONObject in : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
            JSONObject row = new JSONObject(true);
            row.put("PutInID", in.getIntValue("PutInID"));
            row.put("PutInNo", in.getString("PutInNo"));
            row.put("PutInDate", in.getString("PutInDate"));
            row.put("RealName", in.getString("RealName"));
            row.put("SupplierName", in.getString("SupplierName"));
            row.put("CustomerName", in.getString("CustomerName"));
            row.put("Merchandiser", in.getString("Merchandiser"));
            int total = 0;
            JSONArray items = new JSONArray();
            for (JSONObject p : products(st, in)) {
                total += p.getIntValue("Quantity");
                JSONObject item = new JSONObject(true);
                item.put("ProductID", p.getIntValue("ProductID"));
                item.put("ProductNo", p.getString("ProductNo"));
                item.put("ProductName", p.getString("ProductName"));
                item.put("ProuuctColor", p.getString("Color"));
                item.put("ProdutCount", p.getIntValue("Quantity"));
                items.add(item);
            }
            row.put("TotalCount", total);
            row.put("ProductsRecords", "共" + items.size() + "款");
            row.put("ProductsList", items);
            list.add(row);
        }
        return list;
    }

    /** One page of put-out documents; open: only those not fully shipped. */
    private static JSONArray putOutList(Store st, Req r, String text, String to, boolean open) {
        String from = r.str("searchStartDate");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject o : st.rows("putOuts", r.accountId)) {
            if (!inRange(o.getString("PutOutDate"), from, to) || open && outStatus(st, o).equals("已出库")) {
                continue;
            }
            boolean hit = Store.matches(o, text, "PutOutType", "PutOutNo", "CustomerName", "RealName", "Note");
            for (JSONObject l : outLines(st, o)) {
                hit = hit || Store.matches(l, text, "ProductNo", "ProductName", "Color");
            }
            if (hit) {
                found.add(o);
            }
        }
        sortBy(st, found, null, null, "PutOutDate", "PutOutID");
        JSONArray list = new JSONArray();
        for (JSONObject o : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
            JSONObject row = new JSONObject(true);
            // the client keeps the put-out id and number under the put-in names
            row.put("PutInID", o.getIntValue("PutOutID"));
            row.put("PutInNo", o.getString("PutOutNo"));
            row.put("PutOutDate", o.getString("PutOutDate"));
            row.put("PutOutType", o.getString("PutOutType"));
            row.put("RealName", o.getString("RealName"));
            row.put("OutStatus", outStatus(st, o));
            int total = 0;
            JSONArray items = new JSONArray();
            for (JSONObject l : outLines(st, o)) {
                total += l.getIntValue("Quantity");
                JSONObject item = new JSONObject(true);
                item.put("ProductID", l.getIntValue("ProductID"));
                item.put("ProductNo", l.getString("ProductNo"));
                item.put("ProductName", l.getString("ProductName"));
                item.put("ProuuctColor", l.getString("Color"));
                item.put("NumberPackages", l.getIntValue("NumberPackages"));
                item.put("Unit", l.getString("Unit"));
                item.put("ProdutCount", l.getIntValue("Quantity"));
                items.add(item);
            }
            row.put("ProductsRecords", items.size());
            row.put("TotalCount", total);
            row.put("ProductsList", items);
            list.add(row);
        }
        return list;
    }

    /** StorageModel and products of a put-in record (InventDetail / ReturnDetail). */
    private static JSONObject putInDetail(Store st, JSONObject in) {
        JSONObject m = new JSONObject(true);
        m.put("PutInID", in.getIntValue("PutInID"));
        m.put("PutInNo", in.getString("PutInNo"));
        m.put("PutInDate", in.getString("PutInDate"));
        m.put("Merchandiser", in.getString("Merchandiser"));
        m.put("PositionAndArea", in.getString("WarehouseName") + " " + in.getString("Positions") + " " + in.getString("Partition"));
        m.put("CreatePersonName", in.getString("CreatePersonName"));
        m.put("Note", in.getString("Note"));
        JSONObject w = new JSONObject(true);
        w.put("WarehouseID", in.getIntValue("WarehouseID"));
        w.put("WarehouseName", in.getString("WarehouseName"));
        m.put("Warehouse", w);
        JSONObject sup = new JSONObject(true);
        sup.put("SupplierID", in.getIntValue("SupplierID"));
        sup.put("SupplierName", source(in));
        m.put("Supplier", sup);
        JSONObject shelf = new JSONObject(true);
        shelf.put("GoodsShelfID", in.getIntValue("GoodsShelfID"));
        shelf.put("GoodsShelfName", in.getString("GoodsShelfName"));
        m.put("GoodsShelf", shelf);
        // the company the bill is made out for: the customer, else the account's own company
        JSONObject c = new JSONObject(true);
        c.put("CustomerID", in.getIntValue("CustomerID"));
        c.put("CompanyName", in.getIntValue("CustomerID") > 0 ? in.getString("CustomerName")
                : st.account(in.getIntValue("AccountID")).getString("CompanyName"));
        m.put("Customer", c);
        JSONArray list = new JSONArray();
        for (JSONObject p : products(st, in)) {
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"ProductID", "PutInID", "ProductNo", "ProductName", "Color", "Unit",
                    "Quantity", "NumberPackages", "DetectionResult", "BadCount", "BadPackages"}) {
                row.put(k, p.get(k));
            }
            list.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("StorageModel", m);
        d.put("yPutInProductsInfoList", list);
        return d;
    }

    /** A put-out line as the client reads it, with what has been shipped so far. */
    private static JSONObject outLine(Store st, JSONObject l) {
        int[] shipped = drawn(st, l.getIntValue("ProductID"), 0);
        int state = shipped[1] == 0 ? 0 : shipped[1] < l.getIntValue("Quantity") ? 1 : 2;
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"ProductID", "PutOutID", "ProductNo", "ProductName", "Color", "NumberPackages",
                "Unit", "Quantity", "Status", "InsertTime", "LastChanged", "AccountID"}) {
            row.put(k, l.get(k));
        }
        // 0: no lot chosen yet (选择出库货品), 1: lots chosen (查看出库货品)
        row.put("DetectionResult", shipped[1] > 0 ? 1 : 0);
        row.put("BadCount", 0);
        row.put("BadPackages", 0);
        row.put("OutStatus", state);
        row.put("PrevNumberPackages", shipped[0]);
        row.put("PrevQuantity", shipped[1]);
        row.put("UnitNew", l.getString("Unit"));
        row.put("ColorNew", l.getString("Color"));
        row.put("ButtonOutStatus", state == 2 ? 0 : 1);
        return row;
    }

    private static List<JSONObject> products(Store st, JSONObject in) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject p : st.rows("putInProducts", in.getIntValue("AccountID"))) {
            if (p.getIntValue("PutInID") == in.getIntValue("PutInID")) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<JSONObject> outLines(Store st, JSONObject o) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject l : st.rows("putOutProducts", o.getIntValue("AccountID"))) {
            if (l.getIntValue("PutOutID") == o.getIntValue("PutOutID")) {
                out.add(l);
            }
        }
        return out;
    }

    /** Packages and quantity left of a put-in line. */
    private static int[] stock(Store st, JSONObject p) {
        int[] out = drawn(st, 0, p.getIntValue("ProductID"));
        return new int[]{p.getIntValue("NumberPackages") - out[0], p.getIntValue("Quantity") - out[1]};
    }

    /** Packages, quantity and first detail id shipped by a put-out line (0: any) from a put-in line (0: any). */
    private static int[] drawn(Store st, int outLine, int putInLine) {
        int[] sum = new int[3];
        JSONArray t = st.table("putOutDetails");
        for (int i = 0; i < t.size(); i++) {
            JSONObject x = t.getJSONObject(i);
            if ((outLine == 0 || x.getIntValue("ProductID") == outLine)
                    && (putInLine == 0 || x.getIntValue("PutInProductID") == putInLine)) {
                sum[0] += x.getIntValue("NumberPackages");
                sum[1] += x.getIntValue("Quantity");
                if (sum[2] == 0) {
                    sum[2] = x.getIntValue("OutDetailID");
                }
            }
        }
        return sum;
    }

    private static String outStatus(Store st, JSONObject o) {
        int planned = 0;
        int shipped = 0;
        for (JSONObject l : outLines(st, o)) {
            planned += l.getIntValue("Quantity");
            shipped += drawn(st, l.getIntValue("ProductID"), 0)[1];
        }
        return shipped == 0 ? "未出库" : shipped < planned ? "部分出库" : "已出库";
    }

    private static boolean sameGoods(JSONObject a, JSONObject b) {
        return a.getString("ProductNo").equals(b.getString("ProductNo")) && a.getString("Color").equals(b.getString("Color"));
    }

    /** The user of the put-in's account who made the record, 0 when none is known by that name. */
    private static int creatorId(Store st, JSONObject in) {
        for (JSONObject u : st.rows("users", in.getIntValue("AccountID"))) {
            if (in.getString("CreatePersonName") != null && in.getString("CreatePersonName").equals(u.getString("RealName"))) {
                return u.getIntValue("UserId");
            }
        }
        return 0;
    }

    /** Where the goods came from: the supplier, or the customer who returned them. */
    private static String source(JSONObject in) {
        return in.getIntValue("PutInType") == 3 ? in.getString("CustomerName") : in.getString("SupplierName");
    }

    private static String typeName(int type) {
        return type == 1 ? "成品入库" : type == 2 ? "生产入库" : "退货入库";
    }

    private static boolean inRange(String date, String from, String to) {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** Newest first by a date key (of the row, or of its row in another table), then by id. */
    private static void sortBy(final Store st, List<JSONObject> rows, final String table, final String link,
                               final String dateKey, final String idKey) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                String da = (table == null ? a : st.find(table, link, a.get(link))).getString(dateKey);
                String db = (table == null ? b : st.find(table, link, b.get(link))).getString(dateKey);
                int c = db.compareTo(da);
                return c != 0 ? c : b.getIntValue(idKey) - a.getIntValue(idKey);
            }
        });
    }

    /** A value of a JSON object by its key in any case. */
    private static Object val(JSONObject o, String key) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static JSONObject own(Store st, String table, String key, String id, int accountId) {
        for (JSONObject row : st.rows(table, accountId)) {
            if (!id.isEmpty() && id.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    private static List<JSONObject> logs(Store st, int accountId, String key, int id) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject l : st.rows("storageLogs", accountId)) {
            if (l.getIntValue(key) == id) {
                out.add(l);
            }
        }
        return out;
    }

    private static void log(Store st, Req r, int putInId, int putOutId, String content) {
        JSONObject l = new JSONObject(true);
        l.put("AccountID", r.accountId);
        l.put("PutInID", putInId);
        l.put("PutOutID", putOutId);
        l.put("Content", content);
        l.put("CreatePersonName", r.user.getString("RealName"));
        l.put("CreateTime", Store.now());
        st.insert("storageLogs", "LogID", l);
    }

    /** A QR code of the text as PNG bytes. */
    static byte[] qrPng(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
