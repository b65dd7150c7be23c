package apps.ee.player.mp3player.activities;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

class CallStateListener extends PhoneStateListener {
    final HomeActivity activity;

    CallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onCallStateChanged(int state, String phoneNumber) {
        PlayerFragment playerFragment = this.activity.playerFragment;
        if (this.activity.playerFragment != null) {
            // pausedByCall records whether this listener paused playback, so idle resumes only
            // that.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (PlayerFragment.mediaPlayer == null || !PlayerFragment.mediaPlayer.isPlaying()) {
                    this.activity.pausedByCall = false;
                } else {
                    this.activity.pausedByCall = true;
                    playerFragment.togglePlayback();
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // togglePlayback both pauses and resumes, so the isPlaying checks decide the
                // direction.
                if (PlayerFragment.mediaPlayer != null && !PlayerFragment.mediaPlayer.isPlaying() && this.activity.pausedByCall) {
                    playerFragment.togglePlayback();
                }
                this.activity.pausedByCall = false;
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // Off-hook after ringing keeps the ringing's pause, so an answered call resumes too.
                if (PlayerFragment.mediaPlayer != null && PlayerFragment.mediaPlayer.isPlaying()) {
                    this.activity.pausedByCall = true;
                    playerFragment.togglePlayback();
                }
            }
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
