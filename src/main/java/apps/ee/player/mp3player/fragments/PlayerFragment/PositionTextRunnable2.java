/*
 * Writes the fragment's current time into the time label as "first:second". PositionTimerTask2
 * posts it to the UI thread after refreshing currentTime.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * Second position text update runnable
 */
class PositionTextRunnable2 implements Runnable {
    final PositionTimerTask2 timerTask;

    PositionTextRunnable2(PositionTimerTask2 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.fragment.currentTimeText.setText(timerTask.fragment.currentTime.first + ":" + timerTask.fragment.currentTime.second);
    }
}
