package apps.ee.player.mp3player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.AdsGridManager;
import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.LoadCallback;
import apps.ee.player.mp3player.R;

import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends RuntimePermissionsActivity implements LoadCallback {
    AdsGridManager adsGrid;
    final int splashDelayMs = 1000;

    /**
     * A denial leaves the user on the splash screen, where the base class has shown the settings
     * snackbar.
     */
    public void onPermissionDenied(int requestCode) {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, getString(R.string.APP_AD));
        requestAudioPermissions();
        // Still runs after a synchronous grant has started HomeActivity, because finish() does not
        // end onCreate.
        this.adsGrid = new AdsGridManager(this);
    }

    public void onPermissionGranted(int requestCode) {
        // Once pref_first_open_splash is set, the screen goes straight to HomeActivity without the
        // delay.
        if (requestCode == PERMISSION_REQUEST_CODE) {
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
            // The Handler uses the UI thread's looper because it is created here.
            new Handler().postDelayed(new SplashDelayTask(this), splashDelayMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinished() {
    }
}
