/*
 * Part of the replacement server (stand-in): sample shares and the sample QR label.
 * Tables: sampleShares (a snapshot of the fields the user chose to share, by ShareID; the WAP page
 * of the share link shows it) and sampleTemplates (sample label templates: field names and the
 * sample keys that fill them). The QR image and the print queue are StorageApi's.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class ShareApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        // stores what the share holds; the client builds the share link from returnUpdateId
        s.route("/Sample/SubmitSampleShareData", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject sample = sample(st, r.str("SampleID"), r.accountId);
                if (sample == null) {
                    return Req.fail(1, "样品不存在");
                }
                JSONObject share = new JSONObject(true);
                share.put("AccountID", r.accountId);
                share.put("UserID", r.num("user_id", r.userId()));
                share.put("SampleID", sample.getIntValue("SampleID"));
                // every field that was sent, as sent (the switched-off ones are absent)
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    if (!e.getKey().equals("AccountId") && !e.getKey().equals("user_id")
                            && !e.getKey().equals("SampleID")) {
                        share.put(e.getKey(), e.getValue());
                    }
                }
                share.put("InsertTime", Store.now());
                st.insert("sampleShares", "ShareID", share);
                JSONObject o = Req.ok(null);
                o.put("returnUpdateId", share.getIntValue("ShareID"));
                return o;
            }
        });

        // the sample label templates, filled with the sample's values
        s.route("/Sample/getSampleTemplate", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject sample = sample(st, r.str("SampleID"), r.accountId);
                if (sample == null) {
                    return Req.fail(1, "样品不存在");
                }
                JSONObject acc = st.account(r.accountId);
                JSONArray list = new JSONArray();
                for (JSONObject t : st.rows("sampleTemplates", r.accountId)) {
                    JSONArray fields = new JSONArray();
                    JSONArray spec = t.getJSONArray("Fields");
                    for (int i = 0; i < spec.size(); i++) {
                        JSONObject f = new JSONObject(true);
                        f.put("FieldName", spec.getJSONArray(i).getString(0));
                        f.put("FieldValue", sample.getString(spec.getJSONArray(i).getString(1)));
                        fields.add(f);
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("TemplateID", t.getIntValue("TemplateID"));
                    row.put("PrintTemplateName", t.getString("PrintTemplateName"));
                    row.put("CompanyName", acc == null ? "" : acc.getString("CompanyName"));
                    row.put("PrintTemplateModelList", fields);
                    list.add(row);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return Req.ok(d);
            }
        });
    }

    /** The account's sample with that id, or null. */
    private static JSONObject sample(Store st, String id, int accountId) {
        JSONObject row = st.find("samples", "SampleID", id);
        return row != null && row.getIntValue("AccountID") == accountId ? row : null;
    }
}
