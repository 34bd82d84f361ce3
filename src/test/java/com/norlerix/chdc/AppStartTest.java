/*
 * Robolectric tests of the app's start. One starts with saved login data and checks the home and
 * mine tabs; the other starts without login data and checks that the mine tab sends the user to
 * the login screen. Helpers from AppTestCase drive the screens and wait for the test backend's
 * replies. show prints each screen's visible texts, including every list row, saves a PNG, and
 * returns the texts for assertions.
 */
package com.norlerix.chdc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.activity.home.DidanWelcomeActivity;
import com.norlerix.chdc.activity.login.DidanLoginActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README's start command runs it: the splash checks the network and logs
 * in with the saved phone and password, the agreement is accepted, and the main screen shows the
 * home tab's buildings and the mine tab. Prints what each screen shows and saves a PNG of it.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void startsLoggedInAndShowsHomeAndMine() throws Exception {
        saveLogin(BROKER_PHONE, BROKER_PWD);
        DidanWelcomeActivity welcome = open(DidanWelcomeActivity.class);
        show("welcome", welcome);
        // The silent login runs on network threads, so the main looper is pumped until it has
        // filled loginBean.
        await(() -> SmurfsApplication.loginBean != null);
        // Moves the main looper's clock forward 3 seconds, so the splash's delayed steps run and
        // the agreement dialog shows.
        advance(3000);
        show("agreement", dialog());
        // Accepting the agreement lets the splash start the main screen, which follow then builds.
        click(dialog().findViewById(R.id.default_sure));
        Activity main = follow(welcome);
        assertTrue(main instanceof DidanMainActivity);
        settle();
        String home = show("home", main);
        // The assertion message is the whole screen text, so a failure shows what was actually
        // there.
        assertTrue(home, home.contains("泉城花园"));
        click(main, R.id.tab_mine);
        settle();
        String mine = show("mine", main);
        assertTrue(mine, mine.contains("张经纪"));
        assertTrue(mine, mine.contains("1500.00"));
    }

    @Test
    public void startsWithoutLoginAndMineLeadsToLogin() throws Exception {
        Activity main = startApp();
        click(main, R.id.tab_mine);
        settle();
        show("mine-logged-out", main);
        // Tapping the name while logged out must show a toast and start DidanLoginActivity.
        click(main, R.id.tv_name);
        assertEquals("请先登录", toast());
        assertEquals(DidanLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static String show(String name, android.app.Dialog dialog) throws Exception {
        return show(name, dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
    }

    static String show(String name, Activity activity) throws Exception {
        return show(name, activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** Prints the texts a screen shows, top to bottom, and saves it as a PNG. */
    private static String show(String name, View root, String what) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + what + ")\n" + texts);
        // A view that has not been laid out has zero size, and a zero-size bitmap cannot be
        // created, so in that case only the text is printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and a later call with the same name
            // overwrites the file.
            File out = new File("target/screens/" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            // every row of a list, not only those on screen
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // The adapter builds each row fresh, so off-screen rows are read too; the list's
                // own children are not walked, which avoids reading the visible rows twice.
                collect(adapter.getView(i, null, (ViewGroup) view), texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
