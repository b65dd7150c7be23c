package apps.ee.player.mp3player.activities;

import android.telephony.PhoneStateListener;

import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

class CallStateListener extends PhoneStateListener {
    final HomeActivity activity;

    CallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onCallStateChanged(int i, String str) {
        PlayerFragment playerFragment = this.activity.playerFragment;
        if (this.activity.playerFragment != null) {
            // 1, 2 and 0 are ringing, off-hook and idle. pausedByCall records whether this
            // listener paused playback, so idle resumes only that.
            if (i == 1) {
                if (PlayerFragment.mediaPlayer == null || !PlayerFragment.mediaPlayer.isPlaying()) {
                    this.activity.pausedByCall = false;
                } else {
                    this.activity.pausedByCall = true;
                    playerFragment.togglePlayback();
                }
            } else if (i == 0) {
                // togglePlayback both pauses and resumes, so the isPlaying checks decide the
                // direction.
                if (PlayerFragment.mediaPlayer != null && !PlayerFragment.mediaPlayer.isPlaying() && this.activity.pausedByCall) {
                    playerFragment.togglePlayback();
                }
                this.activity.pausedByCall = false;
            } else if (i == 2) {
                // Off-hook after ringing keeps the ringing's pause, so an answered call resumes too.
                if (PlayerFragment.mediaPlayer != null && PlayerFragment.mediaPlayer.isPlaying()) {
                    this.activity.pausedByCall = true;
                    playerFragment.togglePlayback();
                }
            }
        }
        super.onCallStateChanged(i, str);
    }
}
