package apps.ee.player.mp3player.activities;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    DialogCancelListener(HomeActivity homeActivity, Dialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    /**
     * Clears both timer flags and removes the task posted to sleepTimerHandler.
     */
    public void onClick(View view) {
        this.activity.sleepTimerActive = false;
        this.activity.sleepTimerExpired = false;
        this.activity.sleepTimerHandler.removeCallbacksAndMessages(null);
        this.dialog.dismiss();
    }
}
