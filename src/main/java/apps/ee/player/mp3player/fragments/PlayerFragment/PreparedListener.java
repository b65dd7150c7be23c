/*
 * Runs once the media player has prepared a track. It resets the ended and requested flags, marks
 * the player prepared, notifies the callback, and sets the mini button to play or pause to match
 * HomeActivity.isPaused. It then reveals the controls, moves the carousel to the queue index, and
 * starts two background tasks.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.PlaybackStartTask;
import apps.ee.player.mp3player.activities.PlaybackSyncTask;

/**
 * MediaPlayer prepared listener - updates the player UI when media is ready
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerFragment fragment;

    PreparedListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        PlayerFragment.playbackEnded = false;
        fragment.playRequested = false;
        // The position timer tasks skip every tick while isPrepared is false, so setting it here
        // starts the progress updates.
        PlayerFragment.isPrepared = true;
        fragment.callback.onPrepared();

        if (HomeActivity.isPaused) {
            fragment.miniPlayButton.setVisibility(View.VISIBLE);
            fragment.miniPlayButton.setImageResource(R.drawable.ic_play_splayer);
        } else {
            fragment.miniPlayButton.setVisibility(View.VISIBLE);
            fragment.miniPlayButton.setImageResource(R.drawable.ic_pause_splayer);
        }

        fragment.updatePlayback();
        fragment.updatePlayback();
        fragment.updatePlayback();

        // Also hides the loading view that InfoListener shows during buffering.
        fragment.loadingView.setVisibility(View.GONE);
        fragment.playButton.setVisibility(View.VISIBLE);
        fragment.controlsView.setVisibility(View.VISIBLE);

        // Keeps the carousel on the entry that is now playing.
        fragment.carouselView.setCurrentPosition(HomeActivity.queueIndex);
        fragment.carouselView.setTransparency();

        // Both tasks go to the thread-pool executor, so they may run at the same time rather than
        // one after the other.
        new PlaybackStartTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new PlaybackSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
