/*
 * Follows the startup path in a single test, waiting at each step for asynchronous work before
 * printing. If the share property enables the sign-in wall, the test taps through it. It then
 * waits until the splash is gone and the first tab has rows.
 */
package com.garberia.baoviet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baoviet.pro8668316.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The run command, `mvn -q test -Dtest=Start` (add -Dshare=1 for the sign-in wall): starts the
 * stand-in server, launches the app's launcher activity under Robolectric (the host) and prints
 * what each screen shows, up to the home screen's first tab rows.
 */
public class Start extends ServerTestBase {

    @Test
    public void run() throws Exception {
        // Integer.getInteger falls back to 0 when the property is absent, so by default no sign-in
        // tap happens.
        server.shareStatus = Integer.getInteger("share", 0);
        // The activity is resolved from the launcher intent rather than named, so the test follows
        // whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        show(login);
        if (server.shareStatus == 1) {
            System.out.println("-> tap on the sign-in button");
            login.findViewById(R.id.login_button).performClick();
            // The registration post is asynchronous; waiting for the screen to finish makes sure
            // server.posted holds it before index 0 is read.
            waitFor(() -> login.isFinishing());
            // Only the first line of the recorded request is printed.
            System.out.println("-> the server received a post to " + server.posted.get(0).split("\n")[0]);
        }
        HomeScreenNew home = next(login, HomeScreenNew.class);
        // Printing before the splash goes and the first tab shows more than two rows would capture
        // a half-loaded screen.
        waitFor(() -> home.findViewById(R.id.ivSplash).getVisibility() == View.GONE);
        waitFor(() -> {
            // The list can still be null while the pager builds its pages, hence the null check.
            ListView list = (ListView) home.viewPager.findViewById(R.id.fragment_listview_new_lv);
            return list != null && list.getChildCount() > 2;
        });
        show(home);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints the texts of the views that are on screen. */
    private static void print(View view) {
        // A hidden view, or one with no visible area, is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
