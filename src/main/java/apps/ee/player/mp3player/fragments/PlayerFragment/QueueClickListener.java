/*
 * Click listener that keeps the fragment it was built with and hands the tap to that fragment's
 * HomeActivity, reading homeActivity when the click happens.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

/**
 * OnClickListener for the full player's queue button: opens the play queue screen.
 */
class QueueClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    QueueClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.homeActivity.openQueue();
    }
}
