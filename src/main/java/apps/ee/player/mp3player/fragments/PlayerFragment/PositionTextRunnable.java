/*
 * Writes the fragment's current time into the time label as "first:second". PositionTimerTask
 * posts it to the UI thread after refreshing currentTime.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * Position text update runnable
 */
class PositionTextRunnable implements Runnable {
    final PositionTimerTask timerTask;

    PositionTextRunnable(PositionTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.fragment.currentTimeText.setText(timerTask.fragment.currentTime.first + ":" + timerTask.fragment.currentTime.second);
    }
}
