/*
 * Receives the banner ad's callbacks for the playlist screen and logs load success or failure
 * under the "TAG" tag. The opened, left-application and closed callbacks do nothing.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    /**
     * Stored when the listener is created; none of the callbacks here read it.
     */
    final NewPlaylistFragment fragment;

    AdLoadListener(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }
}
