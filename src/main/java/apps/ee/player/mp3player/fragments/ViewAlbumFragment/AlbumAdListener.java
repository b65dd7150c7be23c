/*
 * Ad listener for the album screen banner that only logs load success and failure under the tag
 * TAG. The open, close and leave-application callbacks are empty, and the stored fragment is never
 * read.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AlbumAdListener extends AdListener {
    final ViewAlbumFragment fragment;

    AlbumAdListener(ViewAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
