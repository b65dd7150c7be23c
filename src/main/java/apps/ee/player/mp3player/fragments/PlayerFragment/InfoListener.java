/*
 * While the player buffers, shows a loading view in place of the play button and clears
 * isPrepared, so the position timer tasks skip their ticks until buffering ends.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.media.MediaPlayer;
import android.view.View;

/**
 * MediaPlayer info listener - handles buffering events
 */
class InfoListener implements MediaPlayer.OnInfoListener {
    final PlayerFragment fragment;

    InfoListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Any other info code falls through without changing views or flags.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                fragment.loadingView.setVisibility(View.VISIBLE);
                fragment.playButton.setVisibility(View.GONE);
                PlayerFragment.isPrepared = false;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                fragment.loadingView.setVisibility(View.GONE);
                fragment.playButton.setVisibility(View.VISIBLE);
                PlayerFragment.isPrepared = true;
                break;
        }
        // Returning true reports every info event as handled, including the ignored ones.
        return true;
    }
}
