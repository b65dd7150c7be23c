/*
 * Sets the flag before starting HomeActivity, then finishes the splash so that Back from
 * HomeActivity does not return to it.
 */
package apps.ee.player.mp3player.activities;

import android.content.Intent;

/**
 * Ends the first splash: remembers it was shown, so later starts skip the delay, and opens
 * HomeActivity.
 */
class SplashDelayTask implements Runnable {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void run() {
        // Written to the same default SharedPreferences that ThemePreferences.getBooleanPref
        // reads.
        ThemePreferences.setBooleanPref("pref_first_open_splash", true, this.activity.getApplicationContext());
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        this.activity.finish();
    }
}
