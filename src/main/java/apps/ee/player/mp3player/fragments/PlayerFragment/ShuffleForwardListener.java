/*
 * Passes a click straight to the fragment's callback as onShuffleForward, without touching the
 * player or the shuffle flag.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

/**
 * OnClickListener for shuffle forward button
 */
class ShuffleForwardListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ShuffleForwardListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onShuffleForward();
    }
}
