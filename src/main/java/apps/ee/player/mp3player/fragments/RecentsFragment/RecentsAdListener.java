/*
 * Ad listener for the recents banner that only logs a successful load or a failed load under the
 * tag "TAG". Opening, closing and leaving the app are ignored.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class RecentsAdListener extends AdListener {
    final RecentsFragment fragment;


    RecentsAdListener(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }
}
