/*
 * Part of the replacement server (stand-in): registration, SMS and captcha codes, company setup, password reset.
 * Text messages and e-mails are a host service: the code is issued, kept in Store.smsCodes and the
 * table smsSends, and printed to the log in place of being sent.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

public class RegisterApi {

    /** How long a code sent by SMS or e-mail stays valid. */
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    static void register(final StubServer s) {
        final Store st = s.store;

        // register page 1: a code for a new phone number or e-mail
        s.openRoute("/SMS/SendSms", new StubServer.Route() {
            public Object handle(Req r) {
                String target = r.str("Mobile");
                if (target.isEmpty()) {
                    return Req.fail(1, "请输入手机号或邮箱");
                }
                if (st.userByName(target) != null) {
                    return Req.fail(1, "该账号已经注册！");
                }
                JSONObject sent = sendCode(st, target, "注册", r.str("IP"));
                JSONObject o = Req.ok(null);
                o.put("count", sent.getIntValue("Count"));
                o.put("info", sent.getString("Code"));
                return o;
            }
        });

        // the image captcha shown before every fifth send to one number
        s.openRoute("/ValidateCode/GetValidateCode", new StubServer.Route() {
            public Object handle(Req r) throws Exception {
                String code = String.valueOf(1000 + RANDOM.nextInt(9000));
                String path = "/ValidateCode/CreateImageCode/" + UUID.randomUUID().toString().replace("-", "") + ".png";
                st.files.put(path, captchaImage(code));
                JSONObject row = new JSONObject(true);
                row.put("Code", code);
                row.put("ImagePath", path);
                row.put("InsertTime", Store.now());
                st.table("captchas").add(row);
                JSONObject o = new JSONObject(true);
                o.put("code", code);
                o.put("msg", "");
                o.put("url", System.getProperty("yunbu.host", "http://127.0.0.1:" + s.port()) + path);
                return o;
            }
        });

        // register page 2 picker: every company a new user may join
        s.openRoute("/Register/GetAllAccountInfo", new StubServer.Route() {
            public Object handle(Req r) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < st.table("accounts").size(); i++) {
                    JSONObject a = st.table("accounts").getJSONObject(i);
                    if (!a.containsKey("Status") || a.getIntValue("Status") != 0) {
                        list.add(accountInfo(a));
                    }
                }
                return Req.ok(list);
            }
        });

        // register page 3: the departments of the company named, or the defaults for a new one
        s.openRoute("/Register/GetRegisterPartList", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject a = companyByName(st, r.str("AccountName"));
                return Req.ok(parts(st, a == null ? 0 : a.getIntValue("AccountID")));
            }
        });

        // register page 3: the avatar, before the account exists
        s.openRoute("/File/UploadFile", new StubServer.Route() {
            public Object handle(Req r) {
                byte[] file = r.files.get("File");
                if (file == null || file.length == 0) {
                    return Req.fail(1, "请选择要上传的图片");
                }
                String type = r.str("uploadType").isEmpty() ? "file" : r.str("uploadType");
                String path = "/Upload/" + type + "/" + UUID.randomUUID().toString().replace("-", "") + ".png";
                st.files.put(path, file);
                JSONObject o = Req.ok(null);
                o.put("Url", path);
                o.put("Msg", 1);
                return o;
            }
        });

        // register page 3 (with InitialPassword): the new user, and the company created or joined;
        // without InitialPassword: a trial application
        s.openRoute("/Register/OnlineRegister", new StubServer.Route() {
            public Object handle(Req r) {
                if (!r.params.containsKey("InitialPassword")) {
                    if (r.str("CompanyName").isEmpty() || r.str("Mobile").isEmpty()) {
                        return Req.fail(1, "请填写公司名称和手机号");
                    }
                    JSONObject app = new JSONObject(true);
                    for (String k : new String[]{"CompanyName", "UserName", "Mobile", "Email", "CompanyAddress",
                            "CompanyNature", "Position", "BusinessScope"}) {
                        app.put(k, r.str(k));
                    }
                    app.put("InsertTime", Store.now());
                    st.insert("trialApplications", "ApplicationID", app);
                    return Req.ok(null);
                }
                String name = r.str("UserName");
                if (name.isEmpty()) {
                    return Req.fail(1, "请输入手机号或邮箱");
                }
                if (r.str("InitialPassword").isEmpty()) {
                    return Req.fail(1, "请输入密码");
                }
                if (r.str("CompanyName").isEmpty()) {
                    return Req.fail(1, "请选择或输入团队");
                }
                if (r.str("RealName").isEmpty()) {
                    return Req.fail(1, "请填写真实姓名");
                }
                if (st.userByName(name) != null) {
                    return Req.fail(1, "该账号已经注册！");
                }
                JSONObject u = new JSONObject(true);
                u.put("UserId", st.nextId("users", "UserId"));
                u.put("username", name);
                u.put("password", r.str("InitialPassword"));
                u.put("RealName", r.str("RealName"));
                u.put("UserName", name);
                u.put("AccountStatus", 1);
                u.put("IsHaveNotice", false);
                u.put("selectParams", "");
                JSONObject p = new JSONObject(true);
                p.put("ProfileID", u.getIntValue("UserId"));
                p.put("UserID", u.getIntValue("UserId"));
                p.put("Sex", 1);
                p.put("Department", "");
                p.put("Mobile", r.str("Mobile"));
                p.put("Tel", r.str("Telphone"));
                p.put("Email", r.str("Email"));
                p.put("Status", 1);
                p.put("HeadImage", r.str("UserHeadUrl"));
                p.put("InsertTime", Store.now());
                p.put("LastChanged", Store.now());
                u.put("UserProfileInfo", p);
                st.table("users").add(u);
                System.out.println("[register] new user " + name + " (" + r.str("RealName") + ")");
                return createOrJoin(st, u, r.str("CompanyName"), r.str("Position"));
            }
        });

        // the company path of page 3 (after a withdrawn application): join or create for a user
        s.route("/Register/JoinOrCreateCompany", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.userByName(r.str("UserName"));
                if (u == null || u.getIntValue("UserId") != r.userId()) {
                    return Req.fail(1, "账号不存在");
                }
                if (r.str("CompanyName").isEmpty()) {
                    return Req.fail(1, "请选择或输入团队");
                }
                if (r.str("PartIds").isEmpty()) {
                    return Req.fail(1, "请选择部门");
                }
                if (u.getIntValue("UserStatus") == 0) {
                    return Req.fail(1, "您的加入申请正在审核中");
                }
                return createOrJoin(st, u, r.str("CompanyName"), r.str("PartIds"));
            }
        });

        // the waiting screen: withdraw the application to join
        s.route("/Register/WithdrawalJoin", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.userByName(r.str("PhoneOrEmail"));
                if (u == null || u.getIntValue("UserId") != r.userId()) {
                    return Req.fail(1, "账号不存在");
                }
                if (u.getIntValue("UserStatus") != 0) {
                    return Req.fail(1, "没有待审核的加入申请");
                }
                // no longer waiting: the user may pick another company; the record stays until then
                u.put("UserStatus", 2);
                JSONObject a = st.account(u.getIntValue("AccountID"));
                if (a != null) {
                    a.put("childAccount", Math.max(0, a.getIntValue("childAccount") - 1));
                    a.put("remainingAccount", Math.max(0, a.getIntValue("UserCount") - a.getIntValue("childAccount")));
                }
                return Req.ok(null);
            }
        });

        // company setup: the logo
        s.route("/System/SubmitLogo", new StubServer.Route() {
            public Object handle(Req r) {
                byte[] file = r.files.get("File");
                if (file == null || file.length == 0) {
                    return Req.fail(1, "请选择要上传的图片");
                }
                JSONObject a = st.account(r.accountId);
                if (a == null) {
                    return Req.fail(1, "企业不存在");
                }
                String path = "/Upload/logo/" + r.accountId + "_" + UUID.randomUUID().toString().replace("-", "") + ".png";
                st.files.put(path, file);
                // the client prefixes the host and a slash
                a.put("Logo", path.substring(1));
                a.put("LastChanged", Store.now());
                JSONObject d = new JSONObject(true);
                d.put("Logo", a.getString("Logo"));
                return Req.ok(d);
            }
        });

        // company setup: name, area, industries and contacts
        s.route("/System/SubmitAccountData", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject a = st.account(r.accountId);
                if (a == null) {
                    return Req.fail(1, "企业不存在");
                }
                if (r.str("CompanyName").isEmpty()) {
                    return Req.fail(1, "请输入公司名称");
                }
                if (r.str("Industry").isEmpty()) {
                    return Req.fail(1, "请选择您的主营行业");
                }
                a.put("CompanyName", r.str("CompanyName"));
                a.put("CompanyEnName", r.str("CompanyEnName"));
                a.put("Fax", r.str("Fax"));
                a.put("Tel", r.str("Tel"));
                a.put("Email", r.str("Email"));
                a.put("Address", r.str("Address"));
                a.put("Industry", r.str("Industry"));
                a.put("CityID", r.num("CityID", 0));
                a.put("RegionID", r.num("RegionID", 0));
                a.put("LastChanged", Store.now());
                return Req.ok(accountInfo(a));
            }
        });

        // password reset step 1: a code for a registered phone or e-mail
        s.openRoute("/Register/GetCheckNumber", new StubServer.Route() {
            public Object handle(Req r) {
                String target = r.str("PhoneOrEmail");
                if (target.isEmpty() || st.userByName(target) == null) {
                    return Req.fail(1, "账号不存在");
                }
                JSONObject sent = sendCode(st, target, "找回密码", r.str("IP"));
                JSONObject o = Req.ok(null);
                o.put("msg", "验证码已发送");
                o.put("count", sent.getIntValue("Count"));
                return o;
            }
        });

        // password reset step 1 → 2: the code typed
        s.openRoute("/SMS/CheckCodeIsNew", new StubServer.Route() {
            public Object handle(Req r) {
                String err = checkCode(st, r.str("Phone"), r.str("CheckNumber"));
                return err == null ? Req.ok(null) : Req.fail(1, err);
            }
        });

        // password reset step 2: the new password, with the code again
        s.openRoute("/Register/ResetPassword", new StubServer.Route() {
            public Object handle(Req r) {
                JSONObject u = st.userByName(r.str("UserName"));
                if (u == null) {
                    return Req.fail(1, "账号不存在");
                }
                String err = checkCode(st, r.str("UserName"), r.str("CheckNumber"));
                if (err != null) {
                    return Req.fail(1, err);
                }
                if (r.str("NewPassword").isEmpty()) {
                    return Req.fail(1, "请输入新密码");
                }
                u.put("password", r.str("NewPassword"));
                // a code resets once
                st.smsCodes.remove(r.str("UserName"));
                System.out.println("[register] password reset for " + r.str("UserName"));
                return Req.ok(null);
            }
        });
    }

    /** Issues a code for a phone or e-mail, keeps it and logs it in place of sending it. */
    static JSONObject sendCode(Store st, String target, String purpose, String ip) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        st.smsCodes.put(target, code);
        JSONObject row = st.find("smsSends", "Target", target);
        if (row == null) {
            row = new JSONObject(true);
            row.put("Target", target);
            row.put("Count", 0);
            st.table("smsSends").add(row);
        }
        row.put("Count", row.getIntValue("Count") + 1);
        row.put("Code", code);
        row.put("Purpose", purpose);
        row.put("IP", ip);
        row.put("SendTime", System.currentTimeMillis());
        // Nothing is delivered: the formatted message only goes to standard output, and its
        // ten-minute wording agrees with CODE_VALID_MS, which is 10 × 60 × 1000 = 600000 ms.
        System.out.println("[sms] " + (target.contains("@") ? "邮件" : "短信") + " → " + target + "：您的" + purpose
                + "验证码是 " + code + "，10分钟内有效。");
        return row;
    }

    /** Null when the code is the one last sent to the target and still valid, else the refusal. */
    static String checkCode(Store st, String target, String code) {
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        String sent = st.smsCodes.get(target);
        if (sent == null) {
            return "请先获取验证码";
        }
        if (!sent.equals(code)) {
            return "验证码错误";
        }
        JSONObject row = st.find("smsSends", "Target", target);
        if (row != null && System.currentTimeMillis() - row.getLongValue("SendTime") > CODE_VALID_MS) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    /** Creates the company named, or joins it; the reply carries Iscreate and EnterpriseType. */
    static JSONObject createOrJoin(Store st, JSONObject u, String companyName, String partIds) {
        JSONObject a = companyByName(st, companyName);
        int iscreate;
        if (a == null) {
            a = newAccount(st, companyName);
            iscreate = 1;
            u.put("UserType", 1);
            u.put("UserStatus", 1);
        } else {
            iscreate = 2;
            u.put("UserType", 2);
            // EnterpriseType 1 lets members in at once, 2 has the company review them
            u.put("UserStatus", a.getIntValue("EnterpriseType") == 2 ? 0 : 1);
        }
        u.put("AccountID", a.getIntValue("AccountID"));
        u.put("actionStr", a.getString("actionStr"));
        u.put("PartIds", partIds);
        u.getJSONObject("UserProfileInfo").put("Department", partNames(st, partIds));
        u.getJSONObject("UserProfileInfo").put("LastChanged", Store.now());
        a.put("childAccount", a.getIntValue("childAccount") + 1);
        a.put("remainingAccount", Math.max(0, a.getIntValue("UserCount") - a.getIntValue("childAccount")));
        System.out.println("[register] " + u.getString("username") + (iscreate == 1 ? " created " : " joined ")
                + a.getString("CompanyName") + (u.getIntValue("UserStatus") == 0 ? " (waiting for review)" : ""));
        JSONObject d = new JSONObject(true);
        d.put("UserId", u.getIntValue("UserId"));
        d.put("AccountID", a.getIntValue("AccountID"));
        JSONObject o = Req.ok(d);
        o.put("msg", "注册成功");
        o.put("Iscreate", iscreate);
        o.put("EnterpriseType", a.getIntValue("EnterpriseType"));
        return o;
    }

    static JSONObject newAccount(Store st, String name) {
        Calendar exp = Calendar.getInstance();
        exp.add(Calendar.DAY_OF_MONTH, 30);
        JSONObject a = new JSONObject(true);
        a.put("AccountName", name);
        a.put("CompanyName", name);
        a.put("Logo", "");
        a.put("ShowWeb", false);
        a.put("UserType", 1);
        a.put("StartTimeStr", Store.today());
        // a new company starts on a 30-day trial
        a.put("ExpTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(exp.getTime()));
        a.put("UserCount", 5);
        a.put("childAccount", 0);
        a.put("remainingAccount", 5);
        a.put("actionStr", "20000,30000,40000,50000,60000,70000,80000,90000");
        a.put("EnterpriseType", 1);
        a.put("Status", 1);
        a.put("ApproveStatus", 0);
        a.put("InsertTime", Store.now());
        a.put("LastChanged", Store.now());
        st.insert("accounts", "AccountID", a);
        a.put("CompanyID", a.getIntValue("AccountID"));
        return a;
    }

    /** The company whose full or short name is the one given. */
    static JSONObject companyByName(Store st, String name) {
        if (name == null || name.trim().isEmpty()) return null;
        for (int i = 0; i < st.table("accounts").size(); i++) {
            JSONObject a = st.table("accounts").getJSONObject(i);
            if (name.trim().equals(a.getString("CompanyName")) || name.trim().equals(a.getString("AccountName"))) {
                return a;
            }
        }
        return null;
    }

    /** A company's departments; one without its own gets the default ones (AccountID 0). */
    static List<JSONObject> parts(Store st, int accountId) {
        List<JSONObject> own = new ArrayList<JSONObject>();
        List<JSONObject> defaults = new ArrayList<JSONObject>();
        for (int i = 0; i < st.table("registerParts").size(); i++) {
            JSONObject p = st.table("registerParts").getJSONObject(i);
            if (accountId != 0 && p.getIntValue("AccountID") == accountId) own.add(p);
            if (p.getIntValue("AccountID") == 0) defaults.add(p);
        }
        return own.isEmpty() ? defaults : own;
    }

    static String partNames(Store st, String partIds) {
        StringBuilder sb = new StringBuilder();
        for (String id : partIds.split(",")) {
            JSONObject p = id.trim().isEmpty() ? null : st.find("registerParts", "PartID", id.trim());
            if (p != null) {
                if (sb.length() > 0) sb.append(",");
                sb.append(p.getString("PartName"));
            }
        }
        return sb.toString();
    }

    /** A company as the register list reads it: every key present (org.json, exact keys). */
    static JSONObject accountInfo(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("AccountID", a.getIntValue("AccountID"));
        for (String k : new String[]{"AccountName", "InsertTime", "LastChanged", "CompanyName", "StartTime",
                "StartTimeStr", "ExpTime", "ExpTimeStr", "Logo", "Fax", "CompanyEnName", "Tel", "Email", "Industry",
                "Approver", "ApproveDate"}) {
            o.put(k, a.getString(k) == null ? "" : a.getString(k));
        }
        o.put("Status", a.containsKey("Status") ? a.getIntValue("Status") : 1);
        o.put("ShowWeb", a.getBooleanValue("ShowWeb"));
        o.put("UserCount", a.getIntValue("UserCount"));
        o.put("ApproveStatus", a.getIntValue("ApproveStatus"));
        o.put("EnterpriseType", a.getIntValue("EnterpriseType"));
        return o;
    }

    /** The captcha picture: the digits drawn over noise lines, as PNG. */
    static byte[] captchaImage(String code) throws Exception {
        int w = 100, h = 40;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), 80 + RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 12 + i * 21, 29 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
