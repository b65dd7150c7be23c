package apps.ee.player.mp3player.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

class SleepTimerUiTask implements Runnable {
    final SleepTimerTask task;

    SleepTimerUiTask(SleepTimerTask sleepTimerTask) {
        this.task = sleepTimerTask;
    }

    public void run() {
        Toast.makeText(this.task.listener.activity.context, "Sleep timer timed out, closing collection", Toast.LENGTH_SHORT).show();
        if (this.task.listener.activity.playerFragment != null && this.task.listener.activity.playerFragment.positionTimer != null) {
            this.task.listener.activity.playerFragment.positionTimer.cancel();
        }
        // Cancels notification id 1. finish() is in the finally block, so the activity closes even
        // if cancelling throws.
        HomeActivity.notificationManager = (NotificationManager) this.task.listener.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            HomeActivity.notificationManager.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.task.listener.activity.finish();
        }
    }
}
