/*
 * Part of the replacement server (stand-in): announcements (公告) and the operation history feed.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NoticeApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        // notices of the account, pinned first, then newest first
        s.route("/System/GetNoticeList__", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> all = st.rows("notices", r.accountId);
                Collections.sort(all, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        if (a.getIntValue("IsTop") != b.getIntValue("IsTop")) {
                            return b.getIntValue("IsTop") - a.getIntValue("IsTop");
                        }
                        int t = String.valueOf(b.getString("InsertTime")).compareTo(String.valueOf(a.getString("InsertTime")));
                        return t != 0 ? t : b.getIntValue("NoticeID") - a.getIntValue("NoticeID");
                    }
                });
                JSONObject d = new JSONObject(true);
                d.put("list", Store.page(all, r.num("pageindex", 1), r.num("pagesize", 10)));
                d.put("RecordCount", all.size());
                return Req.ok(d);
            }
        });

        s.route("/System/GetSystemNoticeById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject n = notice(st, r, r.any("NoticeId", "NoticeID"));
                return n == null ? Req.fail(1, "公告不存在") : Req.ok(n);
            }
        });

        // NoticeID 0 publishes a new notice, any other id edits that one
        s.route("/System/SubmitSystemNoticeData", new StubServer.Route() {
            public Object handle(Req r) {
                String content = r.str("Content");
                if (content.isEmpty()) {
                    return Req.fail(1, "内容不能为空");
                }
                int id = r.num("NoticeID", 0);
                if (id <= 0) {
                    JSONObject n = new JSONObject(true);
                    n.put("AccountID", r.accountId);
                    n.put("UserID", r.userId());
                    n.put("UserName", r.user.getString("RealName"));
                    n.put("UserProfileHeadImage", headImage(r.user));
                    n.put("Content", content);
                    n.put("IsTop", r.num("IsTop", 0));
                    n.put("InsertTime", Store.now());
                    st.insert("notices", "NoticeID", n);
                    st.log(r.accountId, r.user, "公告", "发布了公告", content);
                    return Req.ok(n);
                }
                JSONObject n = notice(st, r, String.valueOf(id));
                if (n == null) {
                    return Req.fail(1, "公告不存在");
                }
                n.put("Content", content);
                n.put("IsTop", r.num("IsTop", n.getIntValue("IsTop")));
                st.log(r.accountId, r.user, "公告", "修改了公告", content);
                return Req.ok(n);
            }
        });

        s.route("/System/UpdateNoticeTop", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject n = notice(st, r, r.str("NoticeID"));
                if (n == null) {
                    return Req.fail(1, "公告不存在");
                }
                int top = r.num("isTop", 0) == 1 ? 1 : 0;
                n.put("IsTop", top);
                st.log(r.accountId, r.user, "公告", top == 1 ? "置顶了公告" : "取消了公告置顶", n.getString("Content"));
                return Req.ok(null);
            }
        });

        s.route("/System/DelSystemNoticeById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject n = notice(st, r, r.str("NoticeID"));
                if (n == null) {
                    return Req.fail(1, "公告不存在");
                }
                st.table("notices").remove(n);
                st.log(r.accountId, r.user, "公告", "删除了公告", n.getString("Content"));
                return Req.ok(null);
            }
        });

        // the account's operations, newest first (the client sends no filter or page)
        s.route("/System/GetHistoryOperationList", new StubServer.Route() {
            public Object handle(Req r) {
                List<JSONObject> all = st.rows("history", r.accountId);
                Collections.sort(all, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        int t = String.valueOf(b.getString("InsertTime")).compareTo(String.valueOf(a.getString("InsertTime")));
                        return t != 0 ? t : b.getIntValue("HistoryID") - a.getIntValue("HistoryID");
                    }
                });
                JSONObject o = Req.ok(null);
                o.remove("data");
                o.put("aaData", all);
                o.put("iTotalRecords", all.size());
                return o;
            }
        });
    }

    /** One notice of the session's account, or null. */
    private static JSONObject notice(Store st, Req r, String id) {
        JSONObject n = st.find("notices", "NoticeID", id);
        return n == null || n.getIntValue("AccountID") != r.accountId ? null : n;
    }

    /** The user's avatar as the list reads it: a path starting with "/". */
    private static String headImage(JSONObject user) {
        JSONObject p = user.getJSONObject("UserProfileInfo");
        String h = p == null ? null : p.getString("HeadImage");
        if (h == null || h.isEmpty()) return "";
        return h.startsWith("/") ? h : "/" + h;
    }
}
