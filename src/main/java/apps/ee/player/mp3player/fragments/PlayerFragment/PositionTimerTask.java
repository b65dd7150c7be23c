package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.app.Activity;
import android.util.Log;

import java.util.TimerTask;

/**
 * TimerTask implementation for updating player position
 */
class PositionTimerTask extends TimerTask {
    final PlayerFragment fragment;

    PositionTimerTask(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on the timer thread. A tick is skipped until the track is prepared, while the user
        // drags the seek bar, or once the fragment is detached. The activity is read once, as the
        // fragment may detach meanwhile.
        Activity activity = fragment.getActivity();
        if (PlayerFragment.isPrepared && !fragment.isSeeking && activity != null) {
            activity.runOnUiThread(new ProgressColorRunnable(this));
            // Player errors are logged, not thrown, because an uncaught exception would end the
            // Timer thread.
            try {
                fragment.currentTime = fragment.splitTime(PlayerFragment.mediaPlayer.getCurrentPosition());
                activity.runOnUiThread(new PositionTextRunnable(this));
                fragment.seekBar.setProgress(PlayerFragment.mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                Log.e("MEDIA", e.getMessage() + ":");
            }
        }
    }
}
