package apps.ee.player.mp3player.activities;

import android.view.View;

import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

class BackClickListener implements View.OnClickListener {
    final HomeActivity activity;

    BackClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onClick(View view) {
        // Acts only while a player view exists and music is playing. Otherwise the click does
        // nothing.
        if (this.activity.getPlayerView() != null && PlayerFragment.mediaPlayer != null && PlayerFragment.mediaPlayer.isPlaying()) {
            this.activity.onBackPressed();
            HomeActivity.playerClosed = true;
            this.activity.restorePlayer();
        }
    }
}
