/*
 * Part of the replacement server (stand-in): the 我的 tab: profile changes, password, version, feedback.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class MineApi {

    /** Profile fields one save may change (the editors send one at a time). */
    private static final String[] PROFILE_FIELDS = {"Department", "Mobile", "Tel", "Email"};

    static void register(final StubServer s) {
        final Store st = s.store;

        // one profile field, the sex, or the avatar (multipart "File") of a user of the session's company
        s.route("/System/SubmitUserDataForMobile", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.find("users", "UserId", r.num("UserID", r.userId()));
                if (u == null || u.getIntValue("AccountID") != r.accountId) {
                    return Req.fail(1, "用户不存在");
                }
                JSONObject p = u.getJSONObject("UserProfileInfo");
                if (p == null) {
                    p = new JSONObject(true);
                    p.put("UserID", u.getIntValue("UserId"));
                    p.put("InsertTime", Store.now());
                    u.put("UserProfileInfo", p);
                }
                boolean changed = false;
                if (!r.str("Sex").isEmpty()) {
                    p.put("Sex", r.num("Sex", 1));
                    changed = true;
                }
                for (String f : PROFILE_FIELDS) {
                    if (r.params.containsKey(f)) {
                        if (r.str(f).isEmpty()) {
                            return Req.fail(1, "内容不能为空");
                        }
                        p.put(f, r.str(f));
                        changed = true;
                    }
                }
                byte[] img = r.files.get("File");
                if (img != null) {
                    if (img.length == 0) {
                        return Req.fail(1, "图片为空");
                    }
                    String name = r.fileNames.get("File");
                    String ext = name != null && name.lastIndexOf('.') >= 0
                            ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
                    String path = "/upload/head/" + u.getIntValue("UserId") + "_" + System.currentTimeMillis() + ext;
                    String old = p.getString("HeadImage");
                    if (old != null && old.startsWith("/upload/head/")) {
                        st.files.remove(old);
                    }
                    st.files.put(path, img);
                    p.put("HeadImage", path);
                    changed = true;
                }
                if (!changed) {
                    return Req.fail(1, "没有要修改的内容");
                }
                p.put("LastChanged", Store.now());
                return Req.ok(p);
            }
        });

        // the old password must match; the next login takes the new one
        s.route("/System/UpdateUserPassWord", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.find("users", "UserId", r.num("UserId", r.userId()));
                if (u == null || u.getIntValue("UserId") != r.userId()) {
                    return Req.fail(1, "用户不存在");
                }
                if (r.str("oldPassword").isEmpty() || r.str("newPassword").isEmpty()) {
                    return Req.fail(1, "密码不能为空");
                }
                if (!r.str("oldPassword").equals(u.getString("password"))) {
                    return Req.fail(1, "原密码错误");
                }
                u.put("password", r.str("newPassword"));
                return Req.ok(null);
            }
        });

        // the newest release: its version, shown version text and change notes
        s.route("/System/GetAndroidVersion", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject latest = latestRelease(st);
                if (latest == null) {
                    return Req.fail(1, "暂无版本信息");
                }
                return Req.ok(latest);
            }
        });

        // a feedback message from the signed-in user
        s.route("/Register/OnlineQuestion", new StubServer.Route() {
            public Object handle(Req r) {
                if (r.str("Content").isEmpty()) {
                    return Req.fail(1, "内容不能为空");
                }
                JSONObject q = new JSONObject(true);
                q.put("AccountID", r.accountId);
                q.put("UserID", r.userId());
                q.put("RealName", r.user.getString("RealName"));
                q.put("Content", r.str("Content"));
                q.put("InsertTime", Store.now());
                return Req.ok(st.insert("feedback", "QuestionID", q));
            }
        });
    }

    /** The release with the highest AndroidAppVersion, or null. */
    static JSONObject latestRelease(Store st) {
        JSONObject latest = null;
        for (int i = 0; i < st.table("release").size(); i++) {
            JSONObject v = st.table("release").getJSONObject(i);
            if (latest == null || v.getIntValue("AndroidAppVersion") > latest.getIntValue("AndroidAppVersion")) {
                latest = v;
            }
        }
        return latest;
    }
}
