/*
 * Robolectric tests that drive the app's personal-centre screens against a stub server, whose
 * records `store()` reads and changes. Each test logs in and switches `MainActivity` to the tab
 * behind `radiobutton4`. It then clicks through to a screen, types and clicks, and checks the
 * screen's text, toasts, dialogs or started intents against the server's stored rows. Screens
 * started for a result are not wired back automatically here, so `returnResult` hands their result
 * to the screen that started them. Tests that change shared seed data (user 5's password, the
 * release table and its apk file) restore it in `finally` blocks so later tests still see the
 * seed.
 */
package com.selnevex.yunbu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.base.finals.SysConstant;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.AboutYunBuActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.AcountInfoActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.ClearCacheActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.FeedBackActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.FindPwdActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.MineInfoActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.SexSelectActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.UserInfoActivity;
import com.selnevex.yunbu.utils.DataClearUtil;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.views.dialog.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: profile, password, account, cache, version, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The second seeded user (王芳), whose profile and password these tests change. */
    private static final String USER2 = "13800000005";
    /**
     * Seeded password of `USER2`. `changePasswordThenLogInWithTheNewOne` writes it back into the
     * store after changing it, so other tests can still log in with it.
     */
    private static final String USER2_PWD = "654321";
    /**
     * `USER2`'s `UserId` in the users table, used to look up its row and nested profile.
     */
    private static final int USER2_ID = 5;

    /**
     * Calls `server()` first, then builds a fresh `LoginActivity`, types the credentials and
     * clicks login. It asserts that the login screen finishes and returns the `MainActivity` it
     * started. A refused login leaves the login screen open, so this helper fails on bad
     * credentials; checks that expect a refusal build their own `LoginActivity` instead.
     */
    private static MainActivity loginAs(String name, String pwd) throws Exception {
        server();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, name);
        type(login, R.id.login_password, pwd);
        click(login, R.id.login);
        // The login screen finishing is the success signal; the condition is polled because the
        // login reply arrives asynchronously.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        }));
        // `next` takes the activity the login screen started and requires it to be a
        // `MainActivity`.
        MainActivity main = next(login, MainActivity.class);
        settle(300);
        return main;
    }

    /**
     * `radiobutton4` selects the 我的 tab; the short settle lets the switch run before its rows are
     * clicked.
     */
    private static void mineTab(MainActivity main) throws Exception {
        click(main, R.id.radiobutton4);
        settle(100);
    }

    /**
     * Reads a view's current text, casting to `TextView`; an id that is absent or not a `TextView`
     * throws instead of returning.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a condition for `waitFor` that re-reads the view on every poll, so it turns true once
     * an asynchronous reply has filled the field.
     */
    private static Callable<Boolean> textIs(final Activity a, final int id, final String value) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(a, id));
            }
        };
    }

    /**
     * Editor screens here finish only after their save is accepted, so polling `isFinishing` waits
     * out the server reply.
     */
    private static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /** Hands an editor's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity editor) {
        // Robolectric does not deliver an activity's `setResult` to its caller by itself. This
        // passes the editor's starting intent, result code and result intent to `from`'s
        // `onActivityResult`.
        shadowOf(from).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        // Idling the main looper runs whatever `onActivityResult` posted, so the following
        // assertions see updated views.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Looks the user up in the live stub store on each call, so a check after a save sees the
     * server's new value rather than a cached copy.
     */
    private static JSONObject profile(int userId) throws Exception {
        return store().find("users", "UserId", userId).getJSONObject("UserProfileInfo");
    }

    /**
     * `UserInfoActivity` fills its fields from a server reply. Waiting until the department
     * matches the stored profile ensures every field is loaded before the caller reads them.
     */
    private static UserInfoActivity openUserInfo(MainActivity main, int userId) throws Exception {
        mineTab(main);
        click(main, R.id.rel_userinfo);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertTrue(waitFor(textIs(info, R.id.txt_department, profile(userId).getString("Department"))));
        return info;
    }

    /** The profile shows the server's record; department and sex are edited and saved. */
    @Test
    public void personalInfoEditsDepartmentAndSex() throws Exception {
        MainActivity main = loginAs(USER2, USER2_PWD);
        UserInfoActivity info = openUserInfo(main, USER2_ID);
        // The seeded real name for user 5; the email is compared with whatever the store holds.
        assertEquals("王芳", text(info, R.id.txt_realusername));
        assertEquals(profile(USER2_ID).getString("Email"), text(info, R.id.txt_email));

        click(info, R.id.rel_department);
        MineInfoActivity editor = next(info, MineInfoActivity.class);
        // The editor opens prefilled with the current value taken from the info screen.
        assertEquals(profile(USER2_ID).getString("Department"), text(editor, R.id.edit_mine_info));
        type(editor, R.id.edit_mine_info, "外贸二部");
        click(editor, R.id.right_text);
        assertTrue(waitFor(finishing(editor)));
        assertEquals("修改成功", toast());
        // Without handing the result back, the info screen would keep showing the old department.
        returnResult(info, editor);
        assertEquals("外贸二部", text(info, R.id.txt_department));
        // Checked in the store as well as on screen, so a value shown but never sent would fail
        // here.
        assertEquals("外贸二部", profile(USER2_ID).getString("Department"));

        // saved untouched, 女 stays 女
        click(info, R.id.rel_sex);
        SexSelectActivity same = next(info, SexSelectActivity.class);
        click(same, R.id.right_text);
        assertTrue(waitFor(finishing(same)));
        returnResult(info, same);
        assertEquals("女", text(info, R.id.txt_sex));
        // Per these assertions, the profile stores 女 as 0 and 男 as 1 in `Sex`.
        assertEquals(0, profile(USER2_ID).getIntValue("Sex"));

        // 女 → 男; the 我的 tab follows through the setUserSex broadcast
        click(info, R.id.rel_sex);
        SexSelectActivity sex = next(info, SexSelectActivity.class);
        click(sex, R.id.lin_male);
        click(sex, R.id.right_text);
        assertTrue(waitFor(finishing(sex)));
        returnResult(info, sex);
        // Gives the main screen time to react before its own sex label is read; `main` never
        // receives an activity result in this test.
        settle(50);
        assertEquals("男", text(info, R.id.txt_sex));
        assertEquals(1, profile(USER2_ID).getIntValue("Sex"));
        assertEquals("男", text(main, R.id.sex));
    }

    /** The avatar is picked, cropped, uploaded, served back and shown on the 我的 tab. */
    @Test
    public void personalInfoUploadsCroppedAvatar() throws Exception {
        MainActivity main = loginAs(USER2, USER2_PWD);
        UserInfoActivity info = openUserInfo(main, USER2_ID);
        // Granting these up front makes the avatar flow's permission checks pass without a runtime
        // prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.img_avatar);
        // The sheet's gallery entry uses the id `delete_action`; its label is checked so the tap
        // is known to hit 从相册获取.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("从相册获取", ((TextView) sheet.findViewById(R.id.delete_action)).getText().toString());
        tap(sheet.findViewById(R.id.delete_action));
        // Robolectric records started intents instead of launching them; this pops the picker
        // intent so its result can be faked.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Writes a real 300×300 PNG and returns it as the picked content, as a gallery app would.
        File picked = new File(info.getFilesDir(), "mine_test_pick.png");
        FileOutputStream out = new FileOutputStream(picked);
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The app answers the pick by starting the crop action on the same file uri.
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());

        // The crop result carries its bitmap in the `data` extra; 150×150 marks it as different
        // from the picked image.
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(waitFor(toastIs("修改成功")));
        settle(50);

        // The server names the stored head image after the user id, for example
        // `/upload/head/5_…`.
        String path = profile(USER2_ID).getString("HeadImage");
        assertTrue(path, path.startsWith("/upload/head/" + USER2_ID + "_"));
        // The jpg the app wrote under its YunBu folder is compared byte for byte with what the
        // stub server now serves at that path. This proves the upload round trip.
        byte[] sent = Files.readAllBytes(new File(FileUtils.getRootFilePath("YunBu") + "head.jpg").toPath());
        assertTrue(sent.length > 0);
        InputStream in = new URL(SysConstant.HostUrl + path).openStream();
        assertArrayEquals(sent, readAll(in));
        ImageView head = (ImageView) main.findViewById(R.id.headimage);
        // `assertSame` requires the 我的 tab to show the cropped `Bitmap` object itself, not a
        // decoded copy.
        assertSame(cropped, ((BitmapDrawable) head.getDrawable()).getBitmap());
    }

    /** The password changes; the old one no longer logs in, the new one does. */
    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        MainActivity main = loginAs(USER2, USER2_PWD);
        // The `finally` restores `USER2`'s password even when an assertion fails, because other
        // tests log in with `USER2_PWD`.
        try {
            mineTab(main);
            click(main, R.id.update_pwd);
            FindPwdActivity pwd = next(main, FindPwdActivity.class);
            type(pwd, R.id.edit_current_pwd, USER2_PWD);
            type(pwd, R.id.edit_new_pwd, "yunbu2026");
            type(pwd, R.id.edit_rep_pwd, "yunbu2026");
            click(pwd, R.id.submit);
            assertTrue(waitFor(finishing(pwd)));
            assertEquals("修改成功", toast());
            // The stub store keeps the password in plain form, so the new value can be compared
            // directly.
            assertEquals("yunbu2026", store().find("users", "UserId", USER2_ID).getString("password"));

            // A bare `LoginActivity` is used rather than `loginAs`, because the old password must
            // now be refused and `loginAs` asserts success.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.login_username, USER2);
            type(login, R.id.login_password, USER2_PWD);
            click(login, R.id.login);
            assertTrue(waitFor(toastIs("密码错误")));
            // `loginAs` fails unless the new password logs in.
            loginAs(USER2, "yunbu2026");
        } finally {
            store().find("users", "UserId", USER2_ID).put("password", USER2_PWD);
        }
    }

    /** Expiry date and user count of the account. */
    @Test
    public void accountInfoShowsExpiryAndUserCount() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.zhanghaoxinxi);
        AcountInfoActivity acc = next(main, AcountInfoActivity.class);
        // Expected expiry and user count come from account 1 in the store, as the screen should
        // show them unchanged.
        JSONObject account = store().account(1);
        assertEquals(account.getString("ExpTimeStr"), text(acc, R.id.edit_date));
        assertEquals(account.getString("UserCount"), text(acc, R.id.edit_num));
    }

    /** The cache size shows in the circle; a tap runs the animation and empties the cache. */
    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        MainActivity main = login();
        // A 6000-byte file in the cache dir makes the reported size nonzero. "0K" is what
        // `getTotalCacheSize` gives for the emptied cache at the end.
        File junk = new File(main.getCacheDir(), "mine_test_cache.bin");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[6000]);
        out.close();
        String size = DataClearUtil.getTotalCacheSize(main);
        assertNotEquals("0K", size);

        mineTab(main);
        click(main, R.id.clearcache);
        ClearCacheActivity cc = next(main, ClearCacheActivity.class);
        // The circle is a custom drawable whose `txt` field holds the text it draws; reflection
        // reads it because no getter is used.
        Object circle = ((ImageView) cc.findViewById(R.id.iv_circle)).getDrawable();
        assertEquals(size, ReflectionHelpers.getField(circle, "txt"));
        click(cc, R.id.iv_circle);
        // The main-looper clock is paused, so `idleFor` 3500 ms advances it past the clearing
        // animation; afterwards the text reads 清理完成.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("清理完成", ReflectionHelpers.getField(circle, "txt"));
        assertFalse(junk.exists());
        assertEquals("0K", DataClearUtil.getTotalCacheSize(main));
    }

    /** About shows the server's version and notes; a newer release is offered and downloaded. */
    @Test
    public void aboutShowsVersionAndNewerReleaseIsDownloaded() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.aboutyubbu);
        AboutYunBuActivity about = next(main, AboutYunBuActivity.class);
        // The version text comes from the server's release record, so the test waits for it.
        assertTrue(waitFor(textIs(about, R.id.tv_version, "1.0")));
        String notes = text(about, R.id.tv_updatecontent);
        assertTrue(notes, notes.startsWith("1 样本库"));
        // The notes hold three lines: the first starts with "1 样本库", and a later one starts with
        // "2 进销存".
        assertEquals(3, notes.split("\n").length);
        assertTrue(notes, notes.contains("\n2 进销存"));

        // the server gets a release above the app's versionCode 1, with its apk
        byte[] apk = new byte[20000];
        Arrays.fill(apk, (byte) 7);
        // `new JSONObject(true)` makes fastjson keep insertion order for the keys.
        JSONObject release = new JSONObject(true);
        release.put("AndroidAppVersion", "2");
        release.put("AndroidAppMaxVersion", "1.1");
        release.put("AndroidAppDesc", "1 新增求购信息推送");
        // `retmsg` carries the apk's download address on the stub server, which serves the bytes
        // registered below.
        release.put("retmsg", SysConstant.HostUrl + "/apk/yunbu_android_1.1.apk");
        store().files.put("/apk/yunbu_android_1.1.apk", apk);
        // Inserted at index 0 so it is the first release row the server sees, ahead of the seeded
        // one.
        store().table("release").add(0, release);
        try {
            // A fresh login runs the update check again, now against the new release.
            final MainActivity again = login();
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() instanceof MyDialog
                            && ShadowDialog.getLatestDialog().isShowing();
                }
            }));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本,是否升级？", ((TextView) dialog.findViewById(R.id.dg_title)).getText().toString());
            tap(dialog.findViewById(R.id.dg_ok));
            // A one-element array lets the anonymous `Callable` keep the install intent.
            // `getNextStartedActivity` consumes each intent, so other intents started first are
            // skipped on later polls.
            final Intent[] install = new Intent[1];
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    Intent i = shadowOf(again).getNextStartedActivity();
                    if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                        install[0] = i;
                    }
                    return install[0] != null;
                }
            }));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file the install intent points at must hold exactly the 20000 bytes the server
            // served.
            assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
            assertFalse(dialog.isShowing());
        } finally {
            // Removes the added release and apk so later tests see only the seeded version.
            store().table("release").remove(release);
            store().files.remove("/apk/yunbu_android_1.1.apk");
        }
    }

    /** Feedback is stored and the screen closes. */
    @Test
    public void feedbackIsSent() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.feedback);
        FeedBackActivity fb = next(main, FeedBackActivity.class);
        // The text is unique, so `find` on `Content` locates this test's row among other feedback.
        String content = "扫码出库后希望能直接打印送货单 MineTest";
        type(fb, R.id.edit_feed, content);
        click(fb, R.id.right_text);
        assertTrue(waitFor(finishing(fb)));
        assertEquals("提交成功", toast());
        JSONObject stored = store().find("feedback", "Content", content);
        assertNotNull(stored);
        // The stored row is tied to user 1, the user `login()` signs in as according to this
        // assertion.
        assertEquals(1, stored.getIntValue("UserID"));
    }

    /** Logout clears the saved user, closes every screen and shows login. */
    @Test
    public void logoutClosesEverythingAndShowsLogin() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.zhanghaoxinxi);
        AcountInfoActivity acc = next(main, AcountInfoActivity.class);
        // Logout is clicked on `main` while the account screen is still open above it, so the
        // check covers a screen other than `main`.
        click(main, R.id.logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.maketrue_logout),
                ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        tap(confirm.findViewById(R.id.maketrue));
        // The saved user is cleared from `SessionManager`.
        assertNull(SessionManager.getInstance().getUser());
        assertTrue(main.isFinishing());
        assertTrue(acc.isFinishing());
        // `next` on `main` requires that the login screen was the activity it started.
        next(main, LoginActivity.class);
    }

    /** The screens' own checks: empty fields, password rules, empty feedback and profile text. */
    @Test
    public void screensRefuseEmptyAndInvalidInput() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.update_pwd);
        FindPwdActivity pwd = next(main, FindPwdActivity.class);
        click(pwd, R.id.submit);
        // Each submit reports only the first failing rule, so the fields are filled one at a time
        // to reach each message in turn.
        assertEquals("原密码不能为空", toast());
        type(pwd, R.id.edit_current_pwd, Store.SEED_PASSWORD);
        click(pwd, R.id.submit);
        assertEquals("新密码不能为空", toast());
        // "abc12" has five characters, one short of the six the rule allows.
        type(pwd, R.id.edit_new_pwd, "abc12");
        click(pwd, R.id.submit);
        assertEquals("请输入6-20位数字或字母", toast());
        // "abc123" meets the length rule, so the mismatch with "abc124" is the next refusal.
        type(pwd, R.id.edit_new_pwd, "abc123");
        type(pwd, R.id.edit_rep_pwd, "abc124");
        click(pwd, R.id.submit);
        assertEquals("两次输入不匹配", toast());

        click(main, R.id.feedback);
        FeedBackActivity fb = next(main, FeedBackActivity.class);
        click(fb, R.id.right_text);
        assertEquals("内容不能为空", toast());

        UserInfoActivity info = openUserInfo(main, 1);
        click(info, R.id.rel_email);
        MineInfoActivity editor = next(info, MineInfoActivity.class);
        // Blank text is refused like empty text.
        type(editor, R.id.edit_mine_info, "   ");
        click(editor, R.id.right_text);
        assertEquals("请输入修改的内容", toast());
        // All three refusals are local checks, so none of the screens closes.
        assertFalse(pwd.isFinishing() || fb.isFinishing() || editor.isFinishing());
    }

    /** The server's refusals: a wrong old password, an expired session on the profile. */
    @Test
    public void serverRefusesWrongOldPasswordAndExpiredSession() throws Exception {
        MainActivity main = login();
        mineTab(main);
        click(main, R.id.update_pwd);
        FindPwdActivity pwd = next(main, FindPwdActivity.class);
        // A wrong old password passes every local rule, so the refusal "原密码错误" can only come from
        // the server.
        type(pwd, R.id.edit_current_pwd, "000000");
        type(pwd, R.id.edit_new_pwd, "abc123");
        type(pwd, R.id.edit_rep_pwd, "abc123");
        click(pwd, R.id.submit);
        assertTrue(waitFor(toastIs("原密码错误")));
        assertFalse(pwd.isFinishing());
        // The stored password stays the seed after the refusal.
        assertEquals(Store.SEED_PASSWORD, store().find("users", "UserId", 1).getString("password"));

        // GetUserById answers -1 for a session the server no longer knows: back to login
        SessionManager.getInstance().getUser().setToken("expired-token");
        click(main, R.id.rel_userinfo);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertTrue(waitFor(toastIs("登录已失效，请重新登录")));
        assertNull(SessionManager.getInstance().getUser());
        // An expired session closes both the profile screen and the main screen, not just the
        // screen that made the request.
        assertTrue(info.isFinishing() && main.isFinishing());
        next(info, LoginActivity.class);
    }

    /**
     * Copies the stream into a byte array in 4096-byte chunks until `read` reports the end, then
     * closes the stream.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toByteArray();
    }
}
