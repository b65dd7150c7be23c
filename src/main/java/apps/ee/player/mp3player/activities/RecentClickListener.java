package apps.ee.player.mp3player.activities;

import android.view.View;

class RecentClickListener implements View.OnClickListener {
    final HomeActivity activity;

    RecentClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onClick(View view) {
        // Opens the home list under the "recent" key.
        this.activity.openList("recent");
    }
}
