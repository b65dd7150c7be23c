package apps.ee.player.mp3player.activities;

import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

class SleepTimerTask implements Runnable {
    final TimerDialogOkListener listener;

    SleepTimerTask(TimerDialogOkListener timerDialogOkListener) {
        this.listener = timerDialogOkListener;
    }

    /**
     * Marks the timer expired. If music is still playing it returns without closing, otherwise
     * closing moves to the UI thread.
     */
    public void run() {
        this.listener.activity.sleepTimerExpired = true;
        if (PlayerFragment.mediaPlayer != null) {
            if (PlayerFragment.mediaPlayer.isPlaying()) {
                return;
            }
        }
        this.listener.activity.hostActivity.runOnUiThread(new SleepTimerUiTask(this));
    }
}
