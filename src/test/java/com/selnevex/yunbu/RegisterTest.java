/*
 * Drives the registration, company-setup and password-reset screens end to end under Robolectric,
 * then checks both what the screens show and what the stub server's Store recorded. Each test
 * builds activities, types and taps through shared helpers, follows started intents with
 * next(...), and polls with waitFor for results that land after a tap. The flow helpers chain
 * page1, requestCode, page2, teamToPage3 and submitPage3, each handing the next screen to the
 * following one. Tests share static state: seq for fresh numbers, the SessionManager and ClientApp
 * singletons, and PageOneInputFrag.currentType, which tearDown puts back.
 */
package com.selnevex.yunbu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.register.UserRegisterCheckActivity;
import com.selnevex.yunbu.ui.register.UserRegisterPage1Activity;
import com.selnevex.yunbu.ui.register.UserRegisterPage1ContractActivity;
import com.selnevex.yunbu.ui.register.UserRegisterPage2Activity;
import com.selnevex.yunbu.ui.register.UserRegisterPage2ListActivity;
import com.selnevex.yunbu.ui.register.UserRegisterPage3;
import com.selnevex.yunbu.ui.register.frag.PageOneInputFrag;
import com.selnevex.yunbu.ui.register.UserRegisterSetQYInfo;
import com.selnevex.yunbu.ui.wjmm.FindPwdActivty;
import com.selnevex.yunbu.ui.wjmm.FindPwdFrg3;
import com.selnevex.yunbu.views.register.dialog.DialogCenterValidateCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Registration (pages 1–3 and the branches after it), company setup, password reset. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Static, so it is shared by every test in the class and keeps growing between them; starting
     * from the clock's milliseconds modulo 100000 makes a run usually begin at a different number
     * than the previous run.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);
    /**
     * Every registration in these tests uses this password, and registeredUser stores it directly,
     * so login and reset checks compare against it.
     */
    private static final String PASSWORD = "yunbu2024";

    /** Page 1 screens opened, destroyed after each test: that stops their code countdown threads. */
    private final List<ActivityController<UserRegisterPage1Activity>> pageOnes =
            new ArrayList<ActivityController<UserRegisterPage1Activity>>();

    @Before
    public void setUp() throws Exception {
        // Runs the shared server() helper before each test; every Store lookup below goes through
        // store() afterwards.
        server();
    }

    @After
    public void tearDown() {
        for (ActivityController<UserRegisterPage1Activity> c : pageOnes) {
            // Each controller must move through pause, stop and destroy in that order, following
            // the activity lifecycle from resumed.
            c.pause().stop().destroy();
        }
        // A static field outlives the test that switched page 1 to email input, so it is put back
        // to the mobile type for the next test's page 1.
        PageOneInputFrag.currentType = PageOneInputFrag.MOBILE_TYPE;
    }

    // ---- flows ----

    @Test
    public void newPhoneRegistersCreatesCompanyAndOpensSetup() throws Exception {
        final String phone = newPhone();
        // The suffix is the number's last four digits, e.g. "13700086422".substring(7) is "6422",
        // so each run's company name differs.
        String company = "杭州测试新建纺织" + phone.substring(7);
        // With pick false the name is typed into the picker rather than chosen from the list, so
        // the server creates a new company.
        UserRegisterPage3 p3 = registerToPage3(phone, company, false);
        assertEquals(phone, ((EditText) p3.findViewById(R.id.et_phone)).getText().toString());
        // the departments of a new company are the defaults
        assertEquals("总经办", gridText(p3, 0));
        uploadPicture(p3);
        assertTrue(waitFor(toastIs("上传成功")));
        // Departments at grid positions 1 and 2 are chosen; the Store is later expected to hold
        // them joined by a comma.
        final Dialog done = submitPage3(p3, "李四", 1, 2);
        assertEquals("注册成功", text(done, R.id.user_register_dialog_center_title));
        assertEquals("您将进入企业设置", text(done, R.id.user_register_dialog_center_content));

        JSONObject user = store().userByName(phone);
        // The user row links to its company only through AccountID, so the account is looked up by
        // that value.
        JSONObject account = store().account(user.getIntValue("AccountID"));
        assertEquals(company, account.getString("CompanyName"));
        assertEquals(1, user.getIntValue("UserType"));
        assertEquals("业务部,采购部", user.getJSONObject("UserProfileInfo").getString("Department"));
        String head = user.getJSONObject("UserProfileInfo").getString("HeadImage");
        // The head image path must both sit under the register upload folder and be a key of the
        // Store's uploaded files.
        assertTrue(head.startsWith("/Upload/register/") && store().files.containsKey(head));

        tap(done.findViewById(R.id.tv_ok));
        UserRegisterSetQYInfo setup = next(p3, UserRegisterSetQYInfo.class);
        assertEquals(company, ((EditText) setup.findViewById(R.id.et_companyname)).getText().toString());
        // the automatic login keeps the new user and the new company
        waitForSession(phone);
        assertEquals(account.getIntValue("AccountID"), SessionManager.getInstance().getUser().getAccount().getAccountID());
        assertEquals(phone, ClientApp.getInstance().getUser_2());
    }

    @Test
    public void companySetupRefusesMissingFieldsThenSaves() throws Exception {
        String phone = newPhone();
        UserRegisterPage3 p3 = registerToPage3(phone, "绍兴测试织造" + phone.substring(7), false);
        // Only department 0 and a name are given, and the result dialog is confirmed at once to
        // reach company setup.
        tap(submitPage3(p3, "王五", 0).findViewById(R.id.tv_ok));
        final UserRegisterSetQYInfo setup = next(p3, UserRegisterSetQYInfo.class);
        waitForSession(phone);
        final JSONObject account = store().account(store().userByName(phone).getIntValue("AccountID"));

        // The save action is the top bar's right-hand text, not a button in the form.
        TextView done = (TextView) setup.findViewById(R.id.topbar).findViewById(R.id.right_text);
        // Each later tap fills one more field, so the toasts show the order of the checks: company
        // name, then area, then industry.
        type(setup, R.id.et_companyname, "");
        tap(done);
        assertEquals("请输入公司名称", toast());
        type(setup, R.id.et_companyname, "绍兴测试织造股份有限公司");
        tap(done);
        assertEquals("请选择区域", toast());

        // area: 浙江省 - 杭州市 - 西湖区 from assets/area.json
        pickArea(setup);
        assertEquals("所在区域:浙江省-杭州市-西湖区", ((TextView) setup.findViewById(R.id.tv_area)).getText().toString());
        tap(done);
        assertEquals("请选择您的主营行业", toast());

        uploadPicture(setup);
        assertTrue(waitFor(toastIs("您的企业logo上传成功")));
        // The account stores the logo path without a leading slash, while the files map keys start
        // with one, hence the prefix.
        assertTrue(store().files.containsKey("/" + account.getString("Logo")));

        AdapterView<?> gv = (AdapterView<?>) setup.findViewById(R.id.gv);
        // Grid items 2 and 0 are both chosen; the Industry value checked below is their names
        // joined by a semicolon.
        itemClick(gv, 2);
        itemClick(gv, 0);
        type(setup, R.id.et_tel, "0575-85550000");
        tap(done);
        next(setup, MainActivity.class);
        // The account update can land after MainActivity opens, so the Industry value is polled
        // instead of read once.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "贸易;坯布".equals(account.getString("Industry"));
            }
        }));
        assertEquals("绍兴测试织造股份有限公司", account.getString("CompanyName"));
        // These city and region codes come from the first row of each area list chosen in
        // pickArea.
        assertEquals(330100, account.getIntValue("CityID"));
        assertEquals(330106, account.getIntValue("RegionID"));
        assertEquals("0575-85550000", account.getString("Tel"));
    }

    @Test
    public void joiningAutoApprovedCompanyEntersMain() throws Exception {
        String phone = newPhone();
        // With pick true a listed company is chosen by its row, so the user joins that existing
        // company.
        UserRegisterPage3 p3 = registerToPage3(phone, "杭州云布测试纺织有限公司", true);
        // the seeded company's own departments
        assertEquals("销售部", gridText(p3, 0));
        Dialog done = submitPage3(p3, "赵六", 0);
        assertEquals("注册成功", text(done, R.id.user_register_dialog_center_title));
        tap(done.findViewById(R.id.tv_ok));
        assertTrue(waitFor(started(MainActivity.class)));
        MainActivity main = next(p3, MainActivity.class);
        JSONObject user = store().userByName(phone);
        assertEquals(1, user.getIntValue("AccountID"));
        // Status 1 right after submit shows the join needed no review.
        assertEquals(1, user.getIntValue("UserStatus"));
        assertEquals("销售部", user.getJSONObject("UserProfileInfo").getString("Department"));
        assertEquals(phone, SessionManager.getInstance().getUser().getUsername());
        // The main screen's top bar shows the joined company's name.
        assertEquals("杭州云布测试纺织有限公司", title(main));
    }

    @Test
    public void joiningReviewedCompanyWaitsThenWithdrawsAndCreatesOrLogsOut() throws Exception {
        String phone = newPhone();
        UserRegisterPage3 p3 = registerToPage3(phone, "绍兴柯桥华纺布业有限公司", true);
        Dialog wait = submitPage3(p3, "孙七", 1);
        assertEquals("等待绍兴柯桥华纺布业有限公司公司的审核", text(wait, R.id.user_register_dialog_center_title));
        // Status 0 is the pending state while the company reviews the request.
        assertEquals(0, store().userByName(phone).getIntValue("UserStatus"));
        tap(wait.findViewById(R.id.tv_ok));
        UserRegisterCheckActivity check = next(p3, UserRegisterCheckActivity.class);
        waitForSession(phone);
        assertEquals("孙七,你好", ((TextView) check.findViewById(R.id.tv_username_hello)).getText().toString());
        assertEquals("等待绍兴柯桥华纺布业有限公司审核......", ((TextView) check.findViewById(R.id.tv_reason)).getText().toString());

        // log out: back to login, nobody kept
        Intent again = new Intent(check.getIntent());
        click(check, R.id.tv_back);
        // The confirm dialog's maketrue view carries the logout.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        next(check, LoginActivity.class);
        assertNull(SessionManager.getInstance().getUser());

        // withdraw (logged in again): the application ends and page 2 opens on the company path
        final UserRegisterCheckActivity check2 = Robolectric.buildActivity(UserRegisterCheckActivity.class, again).setup().get();
        loginAs(phone, PASSWORD);
        click(check2, R.id.tv_create_add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(waitFor(toastIs("撤销成功")));
        UserRegisterPage2Activity p2 = next(check2, UserRegisterPage2Activity.class);
        // The code extra 0 marks the company path into page 2.
        assertEquals(0, p2.getIntent().getIntExtra("code", -1));
        // Status 2 is what the Store holds after a withdrawal.
        assertEquals(2, store().userByName(phone).getIntValue("UserStatus"));
        // a second withdrawal finds nothing waiting
        click(check2, R.id.tv_create_add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(waitFor(toastIs("没有待审核的加入申请")));

        // the company path of page 3: departments only, then a team of one's own
        String team = "柯桥测试自建布行" + phone.substring(7);
        UserRegisterPage3 p3b = teamToPage3(p2, team, false);
        // 上一步 and on again keeps the company path
        click(p3b, R.id.register_back_button);
        p3b = teamToPage3(next(p3b, UserRegisterPage2Activity.class), team, false);
        // The real-name row is hidden on this path, which is why an empty name is submitted next.
        assertEquals(View.GONE, p3b.findViewById(R.id.ll_realname).getVisibility());
        Dialog created = submitPage3(p3b, "", 0);
        assertEquals("您将进入企业设置", text(created, R.id.user_register_dialog_center_content));
        JSONObject user = store().userByName(phone);
        final JSONObject account = store().account(user.getIntValue("AccountID"));
        assertEquals(team, account.getString("CompanyName"));
        assertEquals(1, user.getIntValue("UserStatus"));

        // 进入设置: the new login holds the new company, so the setup is stored there
        tap(created.findViewById(R.id.tv_ok));
        UserRegisterSetQYInfo setup = next(p3b, UserRegisterSetQYInfo.class);
        waitForSession(phone);
        // The refreshed session must point at the new company so that the setup saved below goes
        // to it.
        assertEquals(account.getIntValue("AccountID"), SessionManager.getInstance().getUser().getAccount().getAccountID());
        type(setup, R.id.et_companyname, team + "有限公司");
        pickArea(setup);
        itemClick((AdapterView<?>) setup.findViewById(R.id.gv), 0);
        tap(setup.findViewById(R.id.topbar).findViewById(R.id.right_text));
        MainActivity main = next(setup, MainActivity.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "坯布".equals(account.getString("Industry"));
            }
        }));
        assertEquals(team + "有限公司", account.getString("CompanyName"));
        assertEquals(330106, account.getIntValue("RegionID"));
        // The main screen's title still shows the name given at registration, not the longer one
        // saved in setup.
        assertEquals(team, title(main));
    }

    /** Registered by email (its user name on the company path too), withdrawn, then joins an auto-approved company. */
    @Test
    public void afterWithdrawalJoiningAutoApprovedCompanyEntersIt() throws Exception {
        // The address embeds a fresh number so it is unused in the Store.
        String email = "reg" + newPhone() + "@example.com";
        UserRegisterPage1Activity p1 = page1();
        // Switching page 1 to email input changes the shared input type that tearDown restores.
        click(p1, R.id.user_register_activity_page1_switch_mobile_email);
        type(p1, R.id.user_register_activity_input_page1_email, email);
        click(p1, R.id.user_register_activity_input_page1_get_message_code);
        String code = waitForCode(email);
        // Waiting a moment after the code is stored gives the screen time to handle the reply
        // before typing continues.
        settle(300);
        type(p1, R.id.user_register_activity_input_page1_message_code, code);
        type(p1, R.id.user_register_activity_input_page1_password1, PASSWORD);
        type(p1, R.id.user_register_activity_input_page1_password2, PASSWORD);
        click(p1, R.id.user_register_activity_page1_next);
        // Email registration reaches page 2 directly, and a listed company that reviews joins is
        // picked.
        UserRegisterPage3 p3 = teamToPage3(next(p1, UserRegisterPage2Activity.class), "绍兴柯桥华纺布业有限公司", true);
        tap(submitPage3(p3, "郑十", 0).findViewById(R.id.tv_ok));
        UserRegisterCheckActivity check = next(p3, UserRegisterCheckActivity.class);
        waitForSession(email);
        click(check, R.id.tv_create_add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(waitFor(toastIs("撤销成功")));

        // After the withdrawal the user goes back to page 2 and picks the company that approves
        // joins at once.
        UserRegisterPage3 p3b = teamToPage3(next(check, UserRegisterPage2Activity.class), "杭州云布测试纺织有限公司", true);
        tap(submitPage3(p3b, "", 0).findViewById(R.id.tv_ok));
        assertTrue(waitFor(started(MainActivity.class)));
        MainActivity main = next(p3b, MainActivity.class);
        // Joining moves the user to account 1, the company picked above.
        assertEquals(1, store().userByName(email).getIntValue("AccountID"));
        assertEquals(1, SessionManager.getInstance().getUser().getAccount().getAccountID());
        assertEquals("杭州云布测试纺织有限公司", title(main));
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndNextLoginTakesIt() throws Exception {
        // The user is inserted straight into the Store, skipping the registration screens.
        final String phone = registeredUser();
        final FindPwdActivty find = forgotPassword();
        type(find, R.id.et_user, phone);
        click(find, R.id.btn_code);
        String code = waitForCode(phone);
        // the code check's reply arriving after the user has left the screen
        ActivityController<FindPwdActivty> away = Robolectric.buildActivity(FindPwdActivty.class).setup();
        type(away.get(), R.id.et_user, phone);
        type(away.get(), R.id.et_code, code);
        // The click and the pause, save and stop all run while this thread holds the Store's
        // monitor, so any Store work locking the same object waits until the screen is stopped;
        // the reply is then handled around the restart and the password step must still appear.
        synchronized (store()) {
            click(away.get(), R.id.btn_next);
            away.pause().saveInstanceState(new Bundle()).stop();
        }
        settle(300);
        away.start().resume();
        assertTrue(waitFor(visible(away.get(), R.id.et_pwd)));

        // The first screen then checks the same code and moves on to the password step.
        type(find, R.id.et_code, code);
        click(find, R.id.btn_next);
        assertTrue(waitFor(visible(find, R.id.et_pwd)));
        type(find, R.id.et_pwd, "newpass2025");
        type(find, R.id.et_repwd, "newpass2025");
        // The code and password steps share the btn_next id, so only the shown one is tapped.
        tapVisible(find, R.id.btn_next);
        // The Store's password changes only when the reply is handled, so it is polled.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "newpass2025".equals(store().userByName(phone).getString("password"));
            }
        }));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : find.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FindPwdFrg3 && f.isVisible()) return true;
                }
                return false;
            }
        }));
        // Once the final fragment shows, the password field is no longer on screen.
        assertFalse(find.findViewById(R.id.et_pwd).isShown());

        // the old password is refused, the new one logs in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, phone);
        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login);
        // The password set by registeredUser is now refused by the login screen.
        assertTrue(waitFor(toastIs("密码错误")));
        // loginAs only returns once login finishes and the main screen opens, proving the new
        // password works.
        loginAs(phone, "newpass2025");
    }

    // ---- rules and refusals ----

    @Test
    public void pageOneRefusesWrongCodeMismatchedPasswordsAndRegisteredNumber() throws Exception {
        String phone = newPhone();
        UserRegisterPage1Activity p1 = page1();
        click(p1, R.id.user_register_activity_page1_contract);
        // The contract link opens the contract screen, and page 1 stays usable afterwards.
        next(p1, UserRegisterPage1ContractActivity.class);
        String code = requestCode(p1, phone);
        type(p1, R.id.user_register_activity_input_page1_password1, PASSWORD);
        type(p1, R.id.user_register_activity_input_page1_password2, PASSWORD);
        // The wrong code is chosen to always differ from the real one: "222222" if the real code
        // is "111111", otherwise "111111".
        type(p1, R.id.user_register_activity_input_page1_message_code, code.equals("111111") ? "222222" : "111111");
        click(p1, R.id.user_register_activity_page1_next);
        // A refused step starts no activity and leaves the error on the offending field.
        assertNull(shadowOf(p1).getNextStartedActivity());
        assertEquals("验证码无效.", ((EditText) p1.findViewById(R.id.user_register_activity_input_page1_message_code)).getError());

        type(p1, R.id.user_register_activity_input_page1_message_code, code);
        type(p1, R.id.user_register_activity_input_page1_password2, PASSWORD + "x");
        click(p1, R.id.user_register_activity_page1_next);
        assertNull(shadowOf(p1).getNextStartedActivity());
        assertEquals("密码不一致。", ((EditText) p1.findViewById(R.id.user_register_activity_input_page1_password2)).getError());

        // a registered number: 立即登录 opens login with the number filled in
        UserRegisterPage1Activity p1b = page1();
        // Store.SEED_USER is already registered, so asking for a code shows the already-registered
        // dialog instead of sending one.
        type(p1b, R.id.user_register_activity_input_page1_mobile, Store.SEED_USER);
        click(p1b, R.id.user_register_activity_input_page1_get_message_code);
        assertTrue(waitFor(dialogTitled(R.id.user_register_dialog_center_title, "该手机已注册")));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("立即登录", text(d, R.id.user_register_dialog_center_right));
        tap(d.findViewById(R.id.user_register_dialog_center_right));
        next(p1b, LoginActivity.class);
        // The login screen receives the number through ClientApp's getUser_2.
        assertEquals(Store.SEED_USER, ClientApp.getInstance().getUser_2());
    }

    @Test
    public void fifthCodeRequestAsksForTheImageCaptcha() throws Exception {
        final String phone = newPhone();
        UserRegisterPage1Activity p1 = page1();
        // Each requestCode asserts that the send count rose by exactly one, so four calls leave
        // the count at 4.
        for (int i = 1; i <= 4; i++) {
            requestCode(p1, phone);
        }
        assertEquals(4, store().find("smsSends", "Target", phone).getIntValue("Count"));
        // The fifth request opens the image check dialog instead of sending a code.
        click(p1, R.id.user_register_activity_input_page1_get_message_code);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof DialogCenterValidateCode;
            }
        }));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The most recently issued captcha is the last row of the Store's captchas table.
        JSONObject issued = store().table("captchas").getJSONObject(store().table("captchas").size() - 1);
        assertNotNull(captcha.findViewById(R.id.user_register_dialog_center_validate_code_image));

        EditText input = (EditText) captcha.findViewById(R.id.user_register_dialog_center_validate_code_editview);
        // Prefixing "x" makes the answer wrong while keeping the real code in it.
        input.setText("x" + issued.getString("Code"));
        tap(captcha.findViewById(R.id.user_register_dialog_center_right));
        assertEquals("验证码输入不正确", input.getError());
        // A wrong answer sends nothing, so the count stays at 4.
        assertEquals(4, store().find("smsSends", "Target", phone).getIntValue("Count"));
        input.setText(issued.getString("Code"));
        tap(captcha.findViewById(R.id.user_register_dialog_center_right));
        // A right answer closes the dialog, and the fifth send then arrives in the Store.
        assertFalse(captcha.isShowing());
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return store().find("smsSends", "Target", phone).getIntValue("Count") == 5;
            }
        }));
    }

    @Test
    public void pagesTwoAndThreeRefuseMissingTeamNameAndDepartments() throws Exception {
        final String phone = newPhone();
        UserRegisterPage2Activity p2 = page2(phone);
        // With no team chosen, page 2 refuses with a toast and stays put.
        click(p2, R.id.user_register_activity_page1_next);
        assertEquals("请选择或输入团队", toast());
        assertNull(shadowOf(p2).getNextStartedActivity());

        // A second page 1 run for the same number asks for a new code; requestCode counts from the
        // current total.
        UserRegisterPage3 p3 = registerToPage3(phone, "测试团队" + phone.substring(7), false);
        click(p3, R.id.user_register_activity_page1_next);
        // The real-name check comes before the department check.
        assertEquals("请填写真实姓名", ((EditText) p3.findViewById(R.id.et_realname)).getError());
        type(p3, R.id.et_realname, "周八");
        click(p3, R.id.user_register_activity_page1_next);
        assertEquals("您未选择部门，或有异常请稍后重新操作", toast());
        // No user row exists after the refusals, so nothing was sent.
        assertNull(store().userByName(phone));
        // a refusal by the server (the number was taken meanwhile) leaves 注册 to be pressed again
        JSONObject taken = new JSONObject(true);
        taken.put("username", phone);
        store().table("users").add(taken);
        itemClick((AdapterView<?>) p3.findViewById(R.id.gv_type), 1);
        click(p3, R.id.user_register_activity_page1_next);
        assertTrue(waitFor(toastIs("该账号已经注册！")));
        // After the refusal the submit button is enabled again.
        assertTrue(p3.findViewById(R.id.user_register_activity_page1_next).isEnabled());
        // With the blocking row removed, pressing submit again registers the user with department
        // item 1.
        store().table("users").remove(taken);
        click(p3, R.id.user_register_activity_page1_next);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return store().userByName(phone) != null;
            }
        }));
        assertEquals("业务部", store().userByName(phone).getJSONObject("UserProfileInfo").getString("Department"));
    }

    @Test
    public void passwordResetRefusesUnknownAccountWrongCodeAndBadPasswords() throws Exception {
        // unknown account: 立即注册 opens registration
        FindPwdActivty find = forgotPassword();
        type(find, R.id.et_user, newPhone());
        click(find, R.id.btn_code);
        // An unknown number opens a dialog whose maketrue view leads to registration page 1.
        assertTrue(waitFor(dialogTitled(R.id.title, "该用户尚未注册")));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        next(find, UserRegisterPage1Activity.class);

        // a wrong code keeps step 1
        final String phone = registeredUser();
        FindPwdActivty find2 = forgotPassword();
        type(find2, R.id.et_user, phone);
        click(find2, R.id.btn_code);
        String code = waitForCode(phone);
        type(find2, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(find2, R.id.btn_next);
        assertTrue(waitFor(toastIs("验证码错误")));
        // The password field is not in the view tree while step 1 is shown.
        assertNull(find2.findViewById(R.id.et_pwd));

        // step 2: 8–20 letters or digits, typed twice alike
        type(find2, R.id.et_code, code);
        click(find2, R.id.btn_next);
        assertTrue(waitFor(visible(find2, R.id.et_pwd)));
        // "short1" has six characters, below the eight required, so the length toast appears.
        type(find2, R.id.et_pwd, "short1");
        type(find2, R.id.et_repwd, "short1");
        tapVisible(find2, R.id.btn_next);
        assertEquals("密码为8-20数字或字符", toast());
        // Both passwords are valid in length but differ, so the mismatch toast appears.
        type(find2, R.id.et_pwd, "newpass2025");
        type(find2, R.id.et_repwd, "newpass2026");
        tapVisible(find2, R.id.btn_next);
        assertEquals("密码两次输入不一致", toast());
        settle(200);
        // After both refusals the Store still holds the original password.
        assertEquals(PASSWORD, store().userByName(phone).getString("password"));
    }

    // ---- helpers ----

    private static String newPhone() {
        // Example: seq 12345 becomes 12346, times 7 is 86422, padded to "00086422", giving
        // "13700086422"; the modulo keeps the part at eight digits.
        seq++;
        return "137" + String.format("%08d", seq * 7 % 100000000);
    }

    private UserRegisterPage1Activity page1() throws Exception {
        // Registration is reached through the login screen's tv_test link, checking that the link
        // targets page 1.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_test);
        Intent i = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterPage1Activity.class.getName(), i.getComponent().getClassName());
        // The screen is built from the started intent so it gets the same extras; its controller
        // is kept for tearDown.
        ActivityController<UserRegisterPage1Activity> c = Robolectric.buildActivity(UserRegisterPage1Activity.class, i).setup();
        pageOnes.add(c);
        return c.get();
    }

    /** Asks for a code for the number and waits until the screen holds the reply. */
    private String requestCode(UserRegisterPage1Activity p1, final String phone) throws Exception {
        // A number with no send row counts as zero sends so far.
        final int before = store().find("smsSends", "Target", phone) == null ? 0
                : store().find("smsSends", "Target", phone).getIntValue("Count");
        type(p1, R.id.user_register_activity_input_page1_mobile, phone);
        click(p1, R.id.user_register_activity_input_page1_get_message_code);
        // Waiting for exactly one more send than before proves this click caused the new code.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                JSONObject row = store().find("smsSends", "Target", phone);
                return row != null && row.getIntValue("Count") == before + 1;
            }
        }));
        settle(300);
        // The code is read from the Store's record of codes sent for the number.
        return store().smsCodes.get(phone);
    }

    private UserRegisterPage2Activity page2(String phone) throws Exception {
        UserRegisterPage1Activity p1 = page1();
        String code = requestCode(p1, phone);
        type(p1, R.id.user_register_activity_input_page1_message_code, code);
        type(p1, R.id.user_register_activity_input_page1_password1, PASSWORD);
        type(p1, R.id.user_register_activity_input_page1_password2, PASSWORD);
        // With a valid code and matching passwords, next opens page 2.
        click(p1, R.id.user_register_activity_page1_next);
        return next(p1, UserRegisterPage2Activity.class);
    }

    /** Pages 1 and 2: the team typed in the picker, or a listed company picked by its row. */
    private UserRegisterPage3 registerToPage3(String phone, final String team, boolean pick) throws Exception {
        return teamToPage3(page2(phone), team, pick);
    }

    /**
     * The team field opens the picker for a result; the picker is built from that request's
     * intent.
     */
    private UserRegisterPage3 teamToPage3(UserRegisterPage2Activity p2, final String team, boolean pick) throws Exception {
        click(p2, R.id.user_register_activity_input_page2_edittext);
        ShadowActivity.IntentForResult req = shadowOf(p2).getNextStartedActivityForResult();
        final UserRegisterPage2ListActivity list = Robolectric.buildActivity(UserRegisterPage2ListActivity.class, req.intent).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.user_register_activity_page2_list_listview);
        // The list fills asynchronously, so it is polled until it has rows.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
            }
        }));
        if (pick) {
            // Characters 2 to 5 of the name filter the list down to one row; a name shorter than
            // six characters would make substring throw.
            type(list, R.id.user_register_activity_input_page2_edittext, team.substring(2, 6));
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return lv.getAdapter().getCount() == 1;
                }
            }));
            itemClick(lv, 0);
            assertEquals(team, ((EditText) list.findViewById(R.id.user_register_activity_input_page2_edittext)).getText().toString());
        } else {
            type(list, R.id.user_register_activity_input_page2_edittext, team);
        }
        // The top-bar action finishes the picker, and its result intent is handed back to page 2
        // by hand, since Robolectric does not deliver it.
        tap(list.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(list.isFinishing());
        shadowOf(p2).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        click(p2, R.id.user_register_activity_page1_next);
        final UserRegisterPage3 p3 = next(p2, UserRegisterPage3.class);
        final AdapterView<?> gv = (AdapterView<?>) p3.findViewById(R.id.gv_type);
        // Page 3 loads its department grid after it opens, so it is polled until the adapter has
        // items.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return gv.getAdapter() != null && gv.getAdapter().getCount() > 0;
            }
        }));
        return p3;
    }

    /** Page 3: name and departments, then 注册; returns the dialog the reply opens. */
    private Dialog submitPage3(final UserRegisterPage3 p3, String realName, int... parts) throws Exception {
        // parts can be empty, in which case no department is chosen.
        type(p3, R.id.et_realname, realName);
        AdapterView<?> gv = (AdapterView<?>) p3.findViewById(R.id.gv_type);
        for (int p : parts) {
            itemClick(gv, p);
        }
        click(p3, R.id.user_register_activity_page1_next);
        // The reply opens a dialog with a tv_ok button; polling for it waits out the request.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_ok) != null;
            }
        }));
        return ShadowDialog.getLatestDialog();
    }

    private static String gridText(UserRegisterPage3 p3, int position) {
        AdapterView<?> gv = (AdapterView<?>) p3.findViewById(R.id.gv_type);
        // The row is built from the adapter rather than read from the screen, so it works before
        // layout.
        View v = gv.getAdapter().getView(position, null, gv);
        return ((TextView) v.findViewById(R.id.tv_gv_item)).getText().toString();
    }

    /** The picture dialog's 从相册获取, the gallery's file, then the crop's bitmap. */
    private static void uploadPicture(Activity a) throws Exception {
        // The camera permission is granted before the avatar is tapped, so the picture dialog can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.img_avatar);
        // In the picture dialog the delete_action view is the gallery choice, which starts a
        // content-picking intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A file URI is returned as the gallery's answer, which makes the screen start a crop
        // intent.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // a crop app that answers without the bitmap changes nothing
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("uri", "content://crop/1"));
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // The second answer carries a 150 by 150 bitmap, after which the avatar must show a
        // drawable.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertNotNull(((ImageView) a.findViewById(R.id.img_avatar)).getDrawable());
    }

    /** Area 浙江省 - 杭州市 - 西湖区 from assets/area.json. */
    private static void pickArea(UserRegisterSetQYInfo setup) {
        click(setup, R.id.rl_address);
        // The area chooser opens as a popup, so its content is taken from the latest popup window.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first row of each of the three lists is picked in turn, then bt2 confirms.
        pickRow(content, R.id.lv1, 0);
        pickRow(content, R.id.lv2, 0);
        pickRow(content, R.id.lv3, 0);
        tap(content.findViewById(R.id.bt2));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.topbar).findViewById(R.id.title)).getText().toString();
    }

    /** A row of one of the area lists (a row applies the choice when it is drawn again). */
    private static void pickRow(View content, int listId, int position) {
        ListView lv = (ListView) content.findViewById(listId);
        // The row's ll child carries the click handler, so it is tapped instead of firing an item
        // click.
        tap(lv.getChildAt(position).findViewById(R.id.ll));
    }

    private static void itemClick(AdapterView<?> av, int position) {
        // The on-screen child is used when present, else one is built from the adapter; this
        // assumes the first child is position 0.
        View row = av.getChildAt(position) != null ? av.getChildAt(position) : av.getAdapter().getView(position, null, av);
        // Idling the main looper before and after runs pending posted work, so the click sees a
        // settled screen and its effects are done.
        shadowOf(getMainLooper()).idle();
        av.performItemClick(row, position, av.getAdapter().getItemId(position));
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> dialogTitled(final int id, final String title) {
        return new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Title matching guards against a dialog that lacks the view with this id.
                return d != null && d.findViewById(id) != null && title.equals(text(d, id));
            }
        };
    }

    private static Callable<Boolean> started(final Class<?> cls) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so the next(...) helper can
                // still take it.
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(cls.getName());
            }
        };
    }

    private static Callable<Boolean> visible(final Activity a, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                View v = a.findViewById(id);
                // A missing view counts as not visible, as when its fragment is not attached.
                return v != null && v.isShown();
            }
        };
    }

    /** The fragments share ids (btn_next): taps the shown one. */
    private static void tapVisible(Activity a, int id) {
        // Scans the touchable views under the decor view and taps the first one with this id that
        // is shown.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                tap(v);
                return;
            }
        }
        // The test fails if no shown view has the id.
        fail("no visible view " + id);
    }

    private static void waitForSession(final String username) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both a user and the expected user name are required, since an earlier login may
                // still be in the session.
                return SessionManager.getInstance().getUser() != null
                        && username.equals(SessionManager.getInstance().getUser().getUsername());
            }
        }));
    }

    private static String waitForCode(final String target) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Polls until the Store holds a code for the target, then returns that code.
                return store().smsCodes.containsKey(target);
            }
        }));
        return store().smsCodes.get(target);
    }

    private static FindPwdActivty forgotPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        FindPwdActivty find = next(login, FindPwdActivty.class);
        // Idling after opening lets the screen's first fragment be attached before fields are
        // typed.
        shadowOf(getMainLooper()).idle();
        return find;
    }

    /** A user to reset the password of, registered in the server's records. */
    private static String registeredUser() throws Exception {
        String phone = newPhone();
        Store st = store();
        // The next id and the insert happen under the Store's monitor, so no other Store work can
        // take the same id in between.
        synchronized (st) {
            // JSONObject(true) keeps the fields in insertion order.
            JSONObject u = new JSONObject(true);
            u.put("UserId", st.nextId("users", "UserId"));
            // The user belongs to account 1 and has status 1, so it can log in.
            u.put("AccountID", 1);
            u.put("username", phone);
            u.put("UserName", phone);
            u.put("password", PASSWORD);
            u.put("RealName", "吴九");
            u.put("UserType", 2);
            u.put("UserStatus", 1);
            u.put("actionStr", "30000,50000");
            JSONObject p = new JSONObject(true);
            // The profile's UserID repeats the user's id, linking the two records.
            p.put("UserID", u.getIntValue("UserId"));
            p.put("Mobile", phone);
            p.put("HeadImage", "");
            u.put("UserProfileInfo", p);
            st.table("users").add(u);
        }
        return phone;
    }

    /** Logs in through the login screen; the main screen opens. */
    private static void loginAs(String username, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        click(login, R.id.login);
        // The login screen finishing shows the login succeeded, after which the main screen must
        // be the next activity.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        }));
        next(login, MainActivity.class);
        // A short wait lets work after login settle before the test continues.
        settle(200);
    }
}
