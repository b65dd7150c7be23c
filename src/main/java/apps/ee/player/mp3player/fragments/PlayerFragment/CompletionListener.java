/*
 * Runs when the media player finishes a track. It marks playback as ended, switches the full and
 * mini play buttons to the replay icon, and sets replayPending so the next play or resume click
 * requests a replay instead of resuming.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.media.MediaPlayer;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * MediaPlayer completion listener - handles end of media playback
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayerFragment fragment;

    CompletionListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PlayerFragment.playbackEnded = true;

        // Both branches make the same changes, so the result does not depend on
        // HomeActivity.isPaused.
        if (HomeActivity.isPaused) {
            fragment.playButton.setImageResource(R.drawable.ic_replay_player);
            fragment.miniPlayButton.setImageResource(R.drawable.ic_replay_splayer);
            PlayerFragment.replayPending = true;
        } else {
            fragment.miniPlayButton.setImageResource(R.drawable.ic_replay_splayer);
            fragment.playButton.setImageResource(R.drawable.ic_replay_player);
            PlayerFragment.replayPending = true;
        }
    }
}
