package apps.ee.player.mp3player.activities;

import android.view.View;

class FavouriteClickListener implements View.OnClickListener {
    final HomeActivity activity;

    FavouriteClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public void onClick(View view) {
        // Opens the home list under the "favourite" key.
        this.activity.openList("favourite");
    }
}
