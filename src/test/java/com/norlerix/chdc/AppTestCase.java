package com.norlerix.chdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlerix.chdc.activity.home.DidanWelcomeActivity;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.cookie.DbCookieStore;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, as a user reaches its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seeded members (stubs/server/seed.json). */
    protected static final String BROKER_PHONE = "13800000001", BROKER_PWD = "123456";

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(20001);
        }
    }

    @Before
    public void resetState() {
        BackendServer.reset();
        DbCookieStore.INSTANCE.removeAll();
        FinalContent.TOKE = null;
        FinalContent.COOKIE = null;
        SmurfsApplication.loginBean = null;
        SmurfsApplication.LoginStatus = null;
        SmurfsApplication.userInfoBean = null;
        SmurfsApplication.mDeviceToken = null;
        SmurfsApplication.cityList = null;
        SmurfsApplication.provinceList = null;
        SmurfsApplication.selectCity = null;
        SmurfsApplication.isSelectOver = false;
    }

    /** Runs the main looper until cond holds, while xUtils' threads talk to the backend. */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the step with the backend down, as on a lost network, and starts it again. */
    protected static void offline(Runnable step) throws Exception {
        server.stop();
        try {
            step.run();
        } finally {
            server = BackendServer.start(20001);
        }
    }

    /** Taps the view and finishes its screen before the reply comes, then lets the reply arrive. */
    protected static android.app.Dialog clickAndLeave(Activity activity, int id) {
        activity.findViewById(id).performClick();
        android.app.Dialog shown = dialog();
        activity.finish();
        settle();
        return shown;
    }

    /** Lets pending requests finish and their callbacks run. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            advance(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list's row as its adapter builds it, with the row's own click listeners. */
    protected static View row(android.widget.AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The dialog shown last (a tip, a list to pick from, an edit box). */
    protected static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Starts the activity that the last one started, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Saves the member's phone and password as a former login did. */
    protected static void saveLogin(String phone, String pwd) {
        SPUtil.putData("phone", phone);
        SPUtil.putData("pwd", pwd);
    }

    /** The app's start: splash, silent login, agreement, main screen. */
    protected static Activity startApp() {
        DidanWelcomeActivity welcome = open(DidanWelcomeActivity.class);
        settle();
        advance(3000);
        View sure = welcome.getWindow().getDecorView().getRootView().findViewById(R.id.default_sure);
        if (sure == null) {
            sure = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.default_sure);
        }
        click(sure);
        return follow(welcome);
    }

    /** Starts the app with the seeded broker logged in. */
    protected static Activity startLoggedIn() {
        saveLogin(BROKER_PHONE, BROKER_PWD);
        Activity main = startApp();
        await(() -> SmurfsApplication.loginBean != null);
        return main;
    }
}
