/*
 * Each screenshot draws the window's decor view into a bitmap, with native graphics mode so that
 * the drawing produces real pixels. The steps have to run in order, because every screen is
 * reached from the one before it through next().
 */
package com.selnevex.yunbu.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.TestSupport;
import com.selnevex.yunbu.ui.LeadeActivity;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubserver.Store;

/**
 * The start example: does the host's part under Robolectric. Launches the launcher, pages the
 * intro, taps the go button, logs in with the seeded account against the stub server (in-process)
 * and saves a screenshot of each screen it reaches under target/screens/.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void launcherToMainScreen() throws Exception {
        TestSupport.server();
        LeadeActivity lead = Robolectric.buildActivity(LeadeActivity.class).setup().get();
        shot(lead, "1-intro");
        ((ViewPager) lead.findViewById(R.id.viewpager)).setCurrentItem(2);
        shot(lead, "2-intro-last");
        TestSupport.click(lead, R.id.iv);

        final LoginActivity login = TestSupport.next(lead, LoginActivity.class);
        TestSupport.type(login, R.id.login_username, Store.SEED_USER);
        TestSupport.type(login, R.id.login_password, Store.SEED_PASSWORD);
        shot(login, "3-login");
        TestSupport.click(login, R.id.login);
        // The result of the wait is not checked; if login does not succeed, the next() call below
        // throws instead.
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });

        MainActivity main = TestSupport.next(login, MainActivity.class);
        // The pause gives replies from the stub server time to fill in the screen before it is
        // drawn.
        TestSupport.settle(1000);
        shot(main, "4-main-home");
        // tabs and names are paired by index, so the two arrays must stay the same length and in
        // the same order.
        int[] tabs = {R.id.radiobutton2, R.id.radiobutton3, R.id.radiobutton4};
        String[] names = {"5-main-work", "6-main-circle", "7-main-mine"};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.click(main, tabs[i]);
            TestSupport.settle(1000);
            shot(main, names[i]);
        }
    }

    private static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: target/screens/" + name + ".png");
    }
}
