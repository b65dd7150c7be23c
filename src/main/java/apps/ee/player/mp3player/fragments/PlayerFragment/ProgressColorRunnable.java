/*
 * PositionTimerTask posts this to the UI thread on each tick it does not skip. It tints the seek
 * bar's progress drawable with HomeActivity.themeColor and updates the shared progress indicator.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * Progress color and theme update runnable
 */
class ProgressColorRunnable implements Runnable {
    final PositionTimerTask timerTask;

    ProgressColorRunnable(PositionTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so a theme change
        // shows on the next tick.
        timerTask.fragment.seekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(HomeActivity.themeColor, PorterDuff.Mode.SRC_IN));
        PlayerFragment.progressIndicator.update();
    }
}
