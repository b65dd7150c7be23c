/*
 * Writes the folder screen's banner ad load success or failure to the log under the tag "TAG".
 * Opened, closed and left-application events are received and do nothing.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class FolderAdListener extends AdListener
{
    final FolderContentFragment fragment;
    FolderAdListener(FolderContentFragment fragment)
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
