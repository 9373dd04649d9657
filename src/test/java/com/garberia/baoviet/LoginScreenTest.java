/*
 * Tests LoginScreen in both server modes. With share status 0 it finishes and opens home at once.
 * With 1 it shows a sign-in button that posts a registration before opening home.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.baoviet.pro8668316.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginScreenTest extends ServerTestBase {

    @Test
    public void withoutSignInWallOpensHome() throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        assertTrue(login.isFinishing());
        next(login, HomeScreenNew.class);
    }

    @Test
    public void signInWallRegistersThenOpensHome() throws Exception {
        server.shareStatus = 1;
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        View button = login.findViewById(R.id.login_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Nothing is started until the button is tapped.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        button.performClick();
        // The post runs asynchronously; waiting for the screen to finish makes the posted count
        // reliable.
        waitFor(() -> login.isFinishing());
        assertEquals(1, server.posted.size());
        assertTrue(server.posted.get(0).startsWith("/android/apps/register.php"));
        assertTrue(server.posted.get(0).contains("100000000000001"));
        // Registration is remembered in preferences under key_pref_is_register.
        assertTrue(app.pref.getBoolean("key_pref_is_register", false));
        next(login, HomeScreenNew.class);
    }
}
