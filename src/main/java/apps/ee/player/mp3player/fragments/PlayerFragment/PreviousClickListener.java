/*
 * Forwards a previous-button click to the fragment's callback, with no check on queue position or
 * player state.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

/**
 * OnClickListener for previous button
 */
class PreviousClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    PreviousClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onPrevious();
    }
}
