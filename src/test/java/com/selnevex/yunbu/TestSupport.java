package com.selnevex.yunbu;

import android.app.Activity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.base.finals.SysConstant;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared test plumbing: the stub server in-process, the looper wait, login. */
public class TestSupport {
    public static StubServer server;

    /**
     * Starts the stub server once (fresh seed) on the port of the address setting; each test's app
     * starts with nobody logged in.
     */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(Store.seeded()).start(Integer.parseInt(SysConstant.PORT));
        }
        ClientApp.getInstance().clearLoginUser();
        // a fresh process per test: no receivers left over from an earlier test's screens
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        return server;
    }

    /** The server's records; unlike server() it keeps the login. */
    public static Store store() throws Exception {
        return (server != null ? server : server()).store;
    }

    /** Runs the main looper until cond holds (async replies cross it twice) or 10 s pass. */
    public static boolean waitFor(Callable<Boolean> cond) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            if (cond.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return cond.call();
    }

    /** Lets pending replies arrive: runs the looper for a while. */
    public static void settle(long ms) throws Exception {
        long deadline = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** The next activity the given one started, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + i);
        }
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper runs after it, which re-enables ButterKnife's debounced clicks. */
    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void tap(View v) {
        shadowOf(getMainLooper()).idle();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in with the seeded account through the login screen; returns the main screen. */
    public static MainActivity login() throws Exception {
        server();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, Store.SEED_USER);
        type(login, R.id.login_password, Store.SEED_PASSWORD);
        click(login, R.id.login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        MainActivity main = next(login, MainActivity.class);
        settle(300);
        return main;
    }

    public static View view(Activity a, int id) {
        return a.findViewById(id);
    }
}
