package apps.ee.player.mp3player.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.AdsGridManager;
import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.LoadCallback;
import apps.ee.player.mp3player.R;

import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends RuntimePermissionsActivity implements LoadCallback {
    AdsGridManager adsGrid;
    Activity activity;
    final int splashDelayMs = 1000;

    /**
     * A denial leaves the user on the splash screen, where the base class has shown the settings
     * snackbar.
     */
    public void onPermissionDenied(int i) {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_splash);
        MobileAds.initialize(this, getString(R.string.APP_AD));
        this.activity = this;
        requestAudioPermissions();
        // Still runs after a synchronous grant has started HomeActivity, because finish() does not
        // end onCreate.
        this.adsGrid = new AdsGridManager(this.activity);
    }

    public void onPermissionGranted(int i) {
        // Once pref_first_open_splash is set, the screen goes straight to HomeActivity without the
        // delay.
        if (i == 100) {
            if (ThemePreferences.getBooleanPref("pref_first_open_splash", getApplicationContext())) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                return;
            }
            scheduleHome();
        }
    }

    private void scheduleHome() {
        try {
            // The delay matches splashDelayMs. The Handler uses the UI thread's looper because it
            // is created here.
            new Handler().postDelayed(new SplashDelayTask(this), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinished() {
    }
}
