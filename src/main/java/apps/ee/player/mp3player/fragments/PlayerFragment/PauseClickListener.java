/*
 * Pauses the shared media player, records that the user paused it, then lets the fragment's
 * callback update the rest of the app.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for pause button
 */
class PauseClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    PauseClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PlayerFragment.mediaPlayer.pause();
        // Set before the callback runs, so the callback sees the pause as user-initiated.
        HomeActivity.pausedByUser = true;
        fragment.callback.onPlayPause();
    }
}
