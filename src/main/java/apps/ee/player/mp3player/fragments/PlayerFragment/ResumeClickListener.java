/*
 * Uses the same steps as PlayClickListener. A pending replay goes to the callback with
 * replayRequested set. Otherwise playRequested is set and the fragment updates playback.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for resume button
 */
class ResumeClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ResumeClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PlayerFragment.replayPending) {
            // Set before the callback runs, so the callback can see the replay request.
            HomeActivity.replayRequested = true;
            fragment.callback.onPlayPause();
        } else {
            if (!fragment.playRequested) {
                fragment.playRequested = true;
            }
            fragment.updatePlayback();
        }
    }
}
