/*
 * If a track has ended (replayPending is set), asks the callback for a replay. Otherwise it sets
 * playRequested and has the fragment update playback.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for play button - resumes or restarts playback
 */
class PlayClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    PlayClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PlayerFragment.replayPending) {
            HomeActivity.replayRequested = true;
            fragment.callback.onPlayPause();
        } else {
            // The check only avoids rewriting a true flag. Either way, playRequested ends up true.
            if (!fragment.playRequested) {
                fragment.playRequested = true;
            }
            fragment.updatePlayback();
        }
    }
}
