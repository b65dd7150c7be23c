/*
 * Checks the splash screen's path to home. With all permissions granted it waits a delay and then
 * starts HomeActivity and finishes; once pref_first_open_splash is set it skips the wait. When a
 * permission is denied it stays open with a snackbar that leads to the app settings. Permission
 * results are fed in by calling onRequestPermissionsResult directly with request code 100.
 */
package apps.ee.player.mp3player.activities;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {
    @Test
    public void grantedPermissionsOpenHomeWithTheSongsAfterTheSplashDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at 500 ms but home has by 1100 ms, so the delay lies between the
        // two.
        idle(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        startHome(next);
        assertEquals(5, HomeActivity.allSongs.size());
    }

    @Test
    public void onceTheSplashWasShownHomeOpensAtOnce() {
        // With this flag set, the splash starts home during setup with no delay.
        ThemePreferences.setBooleanPref("pref_first_open_splash", true, app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDenialKeepsTheSplashAndItsSnackbarOpensTheAppSettingsUntilAllAreGranted() {
        // Only READ_PHONE_STATE is denied, so the splash asks for that one permission alone.
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // Drains any activity already started, so the later null check sees only what follows the
        // results.
        shadowOf(splash).getNextStartedActivity();
        String[] asked = new String[5];
        // An empty result comes first; it must neither fail nor start home.
        splash.onRequestPermissionsResult(100, new String[0], new int[0]);
        // Four grants and one denial, since 0 is PackageManager.PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED.
        splash.onRequestPermissionsResult(100, asked, new int[]{0, 0, 0, 0, -1});
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        TextView action = splash.findViewById(R.id.snackbar_action);
        assertEquals("SETTING", action.getText().toString());
        click(action);
        // The snackbar action opens this app's details screen in the system settings.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Once all five permissions are granted, home starts after the splash delay.
        splash.onRequestPermissionsResult(100, asked, new int[]{0, 0, 0, 0, 0});
        idle(1100);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
