/*
 * Part of the replacement server (stand-in): login, the user's profile, the version check.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class SystemApi {

    static void register(final StubServer s) {
        final Store st = s.store;

        s.openRoute("/Account/UserLogin", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.userByName(r.str("username"));
                if (u == null) {
                    return Req.fail(-1, "账号不存在");
                }
                if (!u.getString("password").equals(r.params.get("password"))) {
                    return Req.fail(-1, "密码错误");
                }
                JSONObject d = new JSONObject(true);
                d.put("UserId", u.getIntValue("UserId"));
                d.put("username", u.getString("username"));
                d.put("token", st.login(u));
                r.setCookie = d.getString("token");
                d.put("actionStr", u.getString("actionStr"));
                return Req.ok(d);
            }
        });

        s.route("/System/GetUserById", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.find("users", "UserId", r.num("UserId", r.userId()));
                if (u == null || u.getIntValue("AccountID") != r.accountId) {
                    return Req.fail(1, "用户不存在");
                }
                return Req.ok(userData(st, u));
            }
        });

        // the newest release; the client offers it when it is above its own version
        s.route("/System/GetAndroidPromote", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject latest = MineApi.latestRelease(st);
                return latest == null ? Req.fail(1, "暂无版本信息") : Req.ok(latest);
            }
        });
    }

    /** The user as the client keeps it: the record without its password, with its company. */
    static JSONObject userData(Store st, JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.putAll(u);
        d.remove("password");
        d.put("Account", st.account(u.getIntValue("AccountID")));
        return d;
    }
}
