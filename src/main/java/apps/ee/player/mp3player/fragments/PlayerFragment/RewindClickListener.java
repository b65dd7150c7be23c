/*
 * Pauses playback and asks the callback to rewind, but does nothing while the first queue entry is
 * current.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for rewind button
 */
class RewindClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    RewindClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // At queue index 0 the click is ignored and playback carries on.
        if (HomeActivity.queueIndex != 0) {
            PlayerFragment.mediaPlayer.pause();
            fragment.callback.onRewind();
        }
    }
}
