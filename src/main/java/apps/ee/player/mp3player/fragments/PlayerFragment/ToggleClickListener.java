/*
 * Expands the player when its view is clicked, only while the player is collapsed and its layout
 * exists, and clears HomeActivity.isPaused after expanding.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

/**
 * OnClickListener for toggle view button
 */
class ToggleClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ToggleClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click on an already expanded player, or before playerLayout is set, does nothing.
        if (!fragment.homeActivity.isPlayerExpanded && fragment.playerLayout != null) {
            fragment.homeActivity.expandPlayer();
            HomeActivity.isPaused = false;
        }
    }
}
