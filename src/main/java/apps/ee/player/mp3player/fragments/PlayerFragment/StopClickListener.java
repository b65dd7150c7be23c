/*
 * Pauses the shared player, sets pausedByUser and notifies the callback, the same steps
 * PauseClickListener takes.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for stop button
 */
class StopClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    StopClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PlayerFragment.mediaPlayer.pause();
        // Set before the callback runs, so the callback sees a user-initiated pause.
        HomeActivity.pausedByUser = true;
        fragment.callback.onPlayPause();
    }
}
