/*
 * Receives banner ad events for FolderFragment; a finished load and a failed load are each logged
 * at error level under the tag TAG, while the open, leave-application and close events do nothing.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class FolderAdListener extends AdListener {
    final FolderFragment fragment;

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
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    FolderAdListener(FolderFragment fragment) {
        this.fragment = fragment;
    }
}
