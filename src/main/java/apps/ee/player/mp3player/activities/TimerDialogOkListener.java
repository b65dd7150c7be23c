package apps.ee.player.mp3player.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.lantouzi.wheelview.WheelView;

class TimerDialogOkListener implements View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;
    final WheelView wheelView;

    TimerDialogOkListener(HomeActivity homeActivity, WheelView wheelView, Dialog dialog) {
        this.activity = homeActivity;
        this.wheelView = wheelView;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.sleepTimerActive = true;
        // The value read from the wheel must parse as an integer, or a NumberFormatException is
        // thrown.
        int minutes = Integer.parseInt(this.wheelView.getItems().get(this.wheelView.getSelectedPosition()));
        this.activity.sleepTimerMinutes = minutes;
        this.activity.sleepTimerStart = System.currentTimeMillis();
        // A timer set again replaces the one pending, as Cancel removes it.
        this.activity.sleepTimerExpired = false;
        this.activity.sleepTimerHandler.removeCallbacksAndMessages(null);
        // Minutes to milliseconds: 15 gives 15*60*1000 = 900000. The int product overflows past
        // about 35791 minutes.
        this.activity.sleepTimerHandler.postDelayed(new SleepTimerTask(this), (long) ((minutes * 60) * 1000));
        Toast.makeText(this.activity.context, "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
