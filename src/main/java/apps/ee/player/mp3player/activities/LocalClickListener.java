package apps.ee.player.mp3player.activities;

import android.view.View;

class LocalClickListener implements View.OnClickListener {
    final HomeActivity activity;

    LocalClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onClick(View view) {
        // Opens the home list under the "local" key.
        this.activity.openList("local");
    }
}
