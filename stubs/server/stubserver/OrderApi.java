/*
 * Part of the replacement server (stand-in): orders, receivables, payables and invoices.
 * Tables: orders (OrderType 1 customer order, 2 grey-cloth purchase, 3 processing; OrderStatus
 * 1 in progress, 2 completed, -1 ended; payment, product and schedule lines inside the row,
 * "Related" the ids of bound orders), payments (PaymentType 1 receivable, 2 payable; ItemType
 * 1 goods, 2 other; "Details" lines with DetailType 1 paid, 2 added, 3 debited) and invoices
 * ("Modes" the planned invoicing, "Records" the invoices issued). Totals are computed from lines.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        s.route("/Order/GetAllOrderListForApp", new StubServer.Route() {
            public Object handle(Req r) {
                int type = r.num("searchOrderType", 1);
                String status = r.str("searchOrderStatus");
                String from = date(r.str("searchStartDate"));
                String to = date(r.str("searchEndDate"));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject o : st.rows("orders", r.accountId)) {
                    String day = o.getString("OrderDate").substring(0, 10);
                    if (o.getIntValue("OrderType") != type
                            || (status.equals("1") || status.equals("2")) && !status.equals(o.getString("OrderStatus"))
                            || !from.isEmpty() && day.compareTo(from) < 0
                            || !to.isEmpty() && day.compareTo(to) > 0
                            || !Store.matches(o, r.str("searchContent"), "OrderNumber", "CustomerNameNewStr",
                                    "RealName", "Principal")) {
                        continue;
                    }
                    found.add(o);
                }
                Collections.sort(found, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        int c = b.getString("OrderDate").compareTo(a.getString("OrderDate"));
                        return c != 0 ? c : b.getIntValue("OrderID") - a.getIntValue("OrderID");
                    }
                });
                JSONArray list = new JSONArray();
                for (JSONObject o : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
                    JSONObject row = new JSONObject(true);
                    row.put("OrderID", o.getIntValue("OrderID"));
                    row.put("OrderNumber", o.getString("OrderNumber"));
                    row.put("OrderDate", o.getString("OrderDate"));
                    row.put("OrderStatus", statusText(o.getIntValue("OrderStatus")));
                    row.put("TotalPrice", String.valueOf(total(o)));
                    row.put("CustomerNameNewStr", o.getString("CustomerNameNewStr"));
                    row.put("RealName", o.getString("RealName"));
                    row.put("UserPhoto", o.getString("UserPhoto"));
                    row.put("Principal", o.getString("Principal"));
                    row.put("ProcurementType", o.getString("ProcurementType"));
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("recordcount", found.size());
                d.put("list", list);
                return Req.ok(d);
            }
        });

        s.route("/Order/GetOrderByOrderID", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject o = own(st, "orders", "OrderID", r.str("OrderID"), r.accountId);
                if (o == null) {
                    return Req.fail(1, "订单不存在");
                }
                int id = o.getIntValue("OrderID");
                JSONObject d = new JSONObject(true);
                for (String k : new String[]{"OrderID", "OrderNumber", "OrderType", "OrderStatus", "CustomerID",
                        "CustomerNameNewStr", "RealName", "Principal", "UserPhoto", "OrderDate", "Consignee",
                        "ContactInfo", "DelivertAddress", "Remark"}) {
                    d.put(k, o.get(k) == null ? "" : o.get(k));
                }
                d.put("OrderDateStr", o.getString("OrderDate").substring(0, 10));
                d.put("TotalPrice", total(o));
                JSONArray pays = new JSONArray();
                JSONArray src = lines(o, "OrderPaymentList");
                for (int i = 0; i < src.size(); i++) {
                    JSONObject p = (JSONObject) src.getJSONObject(i).clone();
                    p.put("PaymentID", id * 100 + i + 1);
                    p.put("OrderID", id);
                    p.put("PaymentDate", p.getString("PaymentDateStr"));
                    pays.add(p);
                }
                d.put("OrderPaymentList", pays);
                JSONArray products = new JSONArray();
                src = lines(o, "OrderProductList");
                for (int i = 0; i < src.size(); i++) {
                    JSONObject p = (JSONObject) src.getJSONObject(i).clone();
                    int pid = id * 100 + i + 1;
                    p.put("OrderProductID", pid);
                    JSONArray schedule = new JSONArray();
                    JSONArray plan = lines(p, "OrderProductsScheduleList");
                    for (int j = 0; j < plan.size(); j++) {
                        JSONObject sd = (JSONObject) plan.getJSONObject(j).clone();
                        sd.put("ScheduleID", pid * 100 + j + 1);
                        sd.put("OrderProductID", pid);
                        sd.put("OrderID", id);
                        sd.put("DeliveryDate", sd.getString("DeliveryDateStr"));
                        schedule.add(sd);
                    }
                    p.put("OrderProductsScheduleList", schedule);
                    products.add(p);
                }
                d.put("OrderProductList", products);
                // bound orders, named from either side
                JSONArray related = new JSONArray();
                for (JSONObject other : st.rows("orders", r.accountId)) {
                    int oid = other.getIntValue("OrderID");
                    if (oid != id && (lines(o, "Related").contains(oid) || lines(other, "Related").contains(id))) {
                        JSONObject rel = new JSONObject(true);
                        rel.put("OrderTypeStr", typeText(other.getIntValue("OrderType")));
                        rel.put("OrderNumber", other.getString("OrderNumber"));
                        related.add(rel);
                    }
                }
                d.put("OrderRelatedList", related);
                return Req.ok(d);
            }
        });

        s.route("/Financial/GetRecievePaymenList", new StubServer.Route() {
            public Object handle(Req r) {
                String itemType = r.str("ItemType");
                String closeOff = r.str("IsCloseOff");
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : st.rows("payments", r.accountId)) {
                    int open = unpaid(p);
                    if (!r.str("SearchPaymentType").equals(p.getString("PaymentType"))
                            || (itemType.equals("1") || itemType.equals("2")) && !itemType.equals(p.getString("ItemType"))
                            || closeOff.equals("1") && open <= 0 || closeOff.equals("2") && open > 0
                            || !Store.matches(p, r.str("CompanyName"), "CompanyName")) {
                        continue;
                    }
                    found.add(p);
                }
                JSONArray list = new JSONArray();
                for (JSONObject p : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
                    JSONObject row = new JSONObject(true);
                    row.put("PaymentID", p.getIntValue("PaymentID"));
                    row.put("OrderID", p.getIntValue("OrderID"));
                    row.put("CompanyName", p.getString("CompanyName"));
                    row.put("UserName", p.getString("UserName"));
                    row.put("UserLog", p.getString("UserLog"));
                    row.put("OrderTypeStr", paymentKind(st, p));
                    row.put("TotalAmount", p.getIntValue("TotalAmount"));
                    row.put("AlreadyRecievedTotalAmount", sum(p, 1));
                    row.put("DebitTotalAmount", sum(p, 3));
                    row.put("UnRecievedTotalAmount", unpaid(p));
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("recordcount", found.size());
                d.put("list", list);
                return Req.ok(d);
            }
        });

        s.route("/Financial/GetRecievePaymentDetailById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject p = own(st, "payments", "PaymentID", r.str("PaymentID"), r.accountId);
                if (p == null) {
                    return Req.fail(1, "款项不存在");
                }
                JSONObject head = new JSONObject(true);
                for (String k : new String[]{"CompanyName", "UserLog", "UserName", "PaymentNote", "TotalAmount",
                        "Unit", "Remark"}) {
                    head.put(k, p.get(k) == null ? "" : p.get(k));
                }
                JSONObject order = st.find("orders", "OrderID", p.getIntValue("OrderID"));
                head.put("OrderNumber", order == null ? "" : order.getString("OrderNumber"));
                JSONObject info = new JSONObject(true);
                info.put("FinancialPaymentInfo", head);
                info.put("PaymentWayList", details(p, 1));
                info.put("AddMoneyList", details(p, 2));
                info.put("DebitMoneyList", details(p, 3));
                JSONObject d = new JSONObject(true);
                d.put("info", info);
                return Req.ok(d);
            }
        });

        s.route("/Financial/GetAllFinancialInvoiceList", new StubServer.Route() {
            public Object handle(Req r) {
                String status = r.str("InvoiceStatus");
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject v : st.rows("invoices", r.accountId)) {
                    int left = v.getIntValue("InvoiceAmount") - issued(v);
                    JSONObject order = st.find("orders", "OrderID", v.getIntValue("OrderID"));
                    String number = order == null ? "" : order.getString("OrderNumber");
                    String text = r.str("searchContent");
                    if (status.equals("1") && left <= 0 || status.equals("2") && left > 0
                            || !Store.matches(v, text, "InvoiceTitle") && !(text.length() > 0 && number.contains(text))) {
                        continue;
                    }
                    found.add(v);
                }
                JSONArray list = new JSONArray();
                for (JSONObject v : Store.page(found, r.num("PageIndex", 1), r.num("PageSize", 10))) {
                    JSONObject row = new JSONObject(true);
                    row.put("InvoiceID", v.getIntValue("InvoiceID"));
                    row.put("InvoiceTitle", v.getString("InvoiceTitle"));
                    row.put("InvoiceAmount", v.getIntValue("InvoiceAmount"));
                    row.put("InvoiceAmountOpened", issued(v));
                    row.put("UnInvoiceAmountOpened", v.getIntValue("InvoiceAmount") - issued(v));
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("recordcount", found.size());
                d.put("list", list);
                return Req.ok(d);
            }
        });

        s.route("/Financial/GetFinancialInvoiceByID", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject v = own(st, "invoices", "InvoiceID", r.str("InvoiceID"), r.accountId);
                if (v == null) {
                    return Req.fail(1, "开票记录不存在");
                }
                JSONObject order = st.find("orders", "OrderID", v.getIntValue("OrderID"));
                JSONObject info = new JSONObject(true);
                for (String k : new String[]{"InvoiceTitle", "HeadImage", "UserName", "InvoiceAmount", "Unit", "Remark"}) {
                    info.put(k, v.get(k) == null ? "" : v.get(k));
                }
                info.put("OrderNumber", order == null ? "" : order.getString("OrderNumber"));
                info.put("TotalAmount", order == null ? v.getIntValue("InvoiceAmount") : total(order));
                info.put("ModeFinancialInvoiceDetailList", invoiceLines(v, "Modes"));
                info.put("RecordFinancialInvoiceDetailList", invoiceLines(v, "Records"));
                JSONObject d = new JSONObject(true);
                d.put("info", info);
                return Req.ok(d);
            }
        });
    }

    /** A row of the session's account by id, or null. */
    private static JSONObject own(Store st, String table, String idKey, String id, int accountId) {
        JSONObject row = st.find(table, idKey, id);
        return row == null || row.getIntValue("AccountID") != accountId ? null : row;
    }

    /** A yyyy-MM-dd bound; the client sends 1970-01-01 (time 0) for a date not chosen. */
    private static String date(String s) {
        return s.isEmpty() || s.startsWith("1970") ? "" : s;
    }

    private static JSONArray lines(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** Order total: price times count over its product lines. */
    static int total(JSONObject order) {
        int t = 0;
        JSONArray products = lines(order, "OrderProductList");
        for (int i = 0; i < products.size(); i++) {
            t += products.getJSONObject(i).getIntValue("Price") * products.getJSONObject(i).getIntValue("Count");
        }
        return t;
    }

    static String statusText(int status) {
        return status == -1 ? "已结束" : status == 2 ? "已完成" : "进行中";
    }

    static String typeText(int type) {
        return type == 2 ? "坯布采购单" : type == 3 ? "加工单" : "客户订单";
    }

    /** What a payment is for: the kind of its order, or 其他款项. */
    private static String paymentKind(Store st, JSONObject p) {
        JSONObject order = st.find("orders", "OrderID", p.getIntValue("OrderID"));
        return p.getIntValue("ItemType") == 2 || order == null ? "其他款项" : typeText(order.getIntValue("OrderType"));
    }

    private static int sum(JSONObject p, int detailType) {
        int t = 0;
        JSONArray d = lines(p, "Details");
        for (int i = 0; i < d.size(); i++) {
            if (d.getJSONObject(i).getIntValue("DetailType") == detailType) {
                t += d.getJSONObject(i).getIntValue("Amount");
            }
        }
        return t;
    }

    /** Still open: total plus added, less debited and paid. */
    private static int unpaid(JSONObject p) {
        return p.getIntValue("TotalAmount") + sum(p, 2) - sum(p, 3) - sum(p, 1);
    }

    private static JSONArray details(JSONObject p, int detailType) {
        JSONArray out = new JSONArray();
        JSONArray d = lines(p, "Details");
        for (int i = 0; i < d.size(); i++) {
            JSONObject line = d.getJSONObject(i);
            if (line.getIntValue("DetailType") != detailType) continue;
            JSONObject o = new JSONObject(true);
            o.put("PaymentDetailID", p.getIntValue("PaymentID") * 100 + i + 1);
            o.put("PaymentID", p.getIntValue("PaymentID"));
            o.put("DetailType", detailType);
            o.put("Amount", line.getIntValue("Amount"));
            o.put("Unit", p.getString("Unit"));
            o.put("PaymentDateStr", text(line, "PaymentDateStr"));
            o.put("Remark", text(line, "Remark"));
            o.put("UserName", text(line, "UserName"));
            o.put("UserLog", text(line, "UserLog"));
            out.add(o);
        }
        return out;
    }

    private static int issued(JSONObject v) {
        int t = 0;
        JSONArray rec = lines(v, "Records");
        for (int i = 0; i < rec.size(); i++) {
            t += rec.getJSONObject(i).getIntValue("Amount");
        }
        return t;
    }

    private static JSONArray invoiceLines(JSONObject v, String key) {
        JSONArray out = new JSONArray();
        JSONArray src = lines(v, key);
        for (int i = 0; i < src.size(); i++) {
            JSONObject line = src.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("Amount", line.getIntValue("Amount"));
            o.put("Unit", v.getString("Unit"));
            o.put("InvoiceDateStr", text(line, "InvoiceDateStr"));
            o.put("Remark", text(line, "Remark"));
            o.put("UserName", text(line, "UserName"));
            o.put("HeadImage", text(line, "HeadImage"));
            out.add(o);
        }
        return out;
    }

    private static String text(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }
}
