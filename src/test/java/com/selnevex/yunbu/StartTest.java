/*
 * Robolectric tests drive the app's first screens against a stub server: the intro pager, the
 * login form, the about link and the main tabs. Each test builds an activity, acts on its views
 * through the shared TestSupport helpers, and checks toasts, visibility or the activity opened
 * next. Tests that need a signed-in user call login(), which hands back the MainActivity to
 * inspect.
 */
package com.selnevex.yunbu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.ui.LeadeActivity;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.register.KnoweYunBuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.Store;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Starts the stub server before every test, so the login and list requests below get
        // answers.
        server();
    }

    @Test
    public void launcherLeadsThroughIntroToLogin() {
        LeadeActivity lead = Robolectric.buildActivity(LeadeActivity.class).setup().get();
        ViewPager pager = (ViewPager) lead.findViewById(R.id.viewpager);
        // The intro must have exactly three pages, and the entry button stays hidden until the
        // pager reaches the last one (index 2).
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, lead.findViewById(R.id.iv).getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, lead.findViewById(R.id.iv).getVisibility());
        // Tapping the entry button must open LoginActivity and finish the intro, so it is not left
        // behind on the back stack.
        click(lead, R.id.iv);
        next(lead, LoginActivity.class);
        assertTrue(lead.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click fills one more field, so the local checks are met in their order: username
        // first, then password.
        click(login, R.id.login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.login_username, Store.SEED_USER);
        click(login, R.id.login);
        assertEquals("请输入密码", toast());
        type(login, R.id.login_password, "wrong-pass");
        click(login, R.id.login);
        // Wrong-password and unknown-account refusals come back from the server later, so waitFor
        // polls toastIs instead of reading toast() once.
        assertTrue(waitFor(toastIs("密码错误")));
        assertFalse(login.isFinishing());
        // The wrong password stays typed and only the username changes to an unknown number, so
        // this refusal comes from the account lookup.
        type(login, R.id.login_username, "13999999999");
        click(login, R.id.login);
        assertTrue(waitFor(toastIs("账号不存在")));
    }

    @Test
    public void loginOpensMainTitledWithAccountAndKeepsUsername() throws Exception {
        MainActivity main = login();
        TextView title = (TextView) main.findViewById(R.id.topbar).findViewById(R.id.title);
        assertEquals("云布测试纺织", title.getText().toString());
        // A successful login keeps the username in ClientApp, and a newly built LoginActivity
        // shows it already filled in.
        assertEquals(Store.SEED_USER, ClientApp.getInstance().getUser_2());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Store.SEED_USER, ((TextView) again.findViewById(R.id.login_username)).getText().toString());
    }

    @Test
    public void knoweLinkOpensAbout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_knowe);
        next(login, KnoweYunBuActivity.class);
    }

    @Test
    public void tabsShowDashboardWorkTilesAndMine() throws Exception {
        final MainActivity main = login();
        // 首页: the counts come from the server's records
        final TextView qg = (TextView) main.findViewById(R.id.tv_qg_count);
        // The count label fills in only after the server answers, so the test polls until it
        // equals the number of buyPosts rows in the store.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return String.valueOf(store().rows("buyPosts", 1).size()).equals(qg.getText().toString());
            }
        }));
        // 工作: every module of the seeded action string, plus 公告 and 货运代理
        click(main, R.id.radiobutton2);
        // Gives the 工作 tab time to build its grid before the adapter is read.
        settle(200);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        assertEquals(9, grid.getAdapter().getCount());
        // 商圈 shows for an account with 80000
        assertEquals(View.VISIBLE, main.findViewById(R.id.radiobutton3).getVisibility());
        // 我的 shows the user's name
        click(main, R.id.radiobutton4);
        settle(200);
        assertEquals("张三", ((TextView) main.findViewById(R.id.usernme)).getText().toString());
        // the quick menu opens
        click(main, R.id.rb_menu);
        // rb_menu opens a dialog instead of switching tabs, so the test checks for the latest
        // dialog.
        assertNotNull(shadowOf(main.getApplication()).getLatestDialog());
    }
}
