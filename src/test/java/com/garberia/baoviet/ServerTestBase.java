/*
 * Base class for the app's Robolectric tests. Before each test it makes sure that one NewsServer
 * runs for the whole JVM, resets the server's share status and its record of posts, and gives the
 * device an Android id. Tests call startHome to get from LoginScreen to a loaded HomeScreenNew,
 * call next to build whatever activity was started last, and call waitFor to drive the main looper
 * until background loads arrive. find and titleAndTabs read back what a screen shows.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoviet.pro8668316.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServer;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Static, so the server and the proxy properties it sets last across tests; it is started once
     * and never stopped here.
     */
    protected static NewsServer server;
    protected MainApplication app;

    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server; later tests reuse it on the same port.
        if (server == null) {
            server = new NewsServer();
            server.start();
        }
        // Resets the fields that tests change, so one test's share status or posts never reach the
        // next test.
        server.shareStatus = 0;
        server.posted.clear();
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Runs the main looper (clock included) until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because the fetches run on real threads. Each turn
        // sleeps 10 ms of real time and then advances the looper's clock by 10 ms, so both
        // background work and delayed main-thread tasks move forward.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // Fails the test with "timed out" once 10 s pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The activity that the given one started last, created, started and resumed. */
    protected static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Takes the next started intent off Robolectric's queue. The assertion message shows that
        // intent, or null, when it is not for the expected type.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // setup runs create, start, postCreate and resume and makes the activity visible. The
        // started intent is passed so the new activity gets its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app from LoginScreen and waits until the home screen has loaded its data. */
    protected HomeScreenNew startHome() throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        final HomeScreenNew home = next(login, HomeScreenNew.class);
        // The splash image is set to GONE once home has loaded its data; this is used as the sign
        // that startup is done.
        waitFor(() -> home.findViewById(R.id.ivSplash).getVisibility() == View.GONE);
        return home;
    }

    /** The view under root that shows exactly this text, or null. */
    protected static TextView find(View root, String text) {
        // Searches depth-first in child order and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // For a view that is not a ViewGroup, the loop condition fails at once and the loop never
        // runs.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The home screen's action bar title and tab titles, e.g. "Tin tức: Thời sự, Video nổi bật". */
    protected static String titleAndTabs(HomeScreenNew home) {
        StringBuilder text = new StringBuilder(((TextView) home.findViewById(R.id.base_actionbar_tvTitle)).getText() + ":");
        ViewGroup strip = (ViewGroup) home.slidingTabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Puts a space before the first tab and a comma before each later one, so title T with
            // tabs A and B gives "T: A, B".
            text.append(i == 0 ? " " : ", ").append(((TextView) strip.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
