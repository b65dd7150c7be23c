package apps.ee.player.mp3player.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs load success or failure. Other ad events are received and ignored.
 */
class HomeAdListener extends AdListener {
    final HomeActivity activity;

    HomeAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    public void onAdClosed() {
    }
}
