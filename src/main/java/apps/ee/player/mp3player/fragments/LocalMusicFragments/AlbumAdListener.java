/*
 * Receives the AlbumFragment banner's ad events through the AdListener callbacks that the ads
 * library calls; none of its callbacks change the fragment or the ad.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener of AlbumFragment. Logs ad load success and failure at error level under tag "TAG". The
 * other callbacks do nothing.
 */
class AlbumAdListener extends AdListener
{
    final AlbumFragment fragment;
    AlbumAdListener(AlbumFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded()
    {
        Log.e("TAG", "onAdLoaded: loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is left out of the message, so the log shows only that a load failed, not why.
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
