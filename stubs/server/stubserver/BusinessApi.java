/*
 * Part of the replacement server (stand-in): the business circle (buy and sell posts) and the
 * home tab's counts and own posts.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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
