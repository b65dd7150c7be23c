/*
 * Forwards a skip-forward click to the fragment's callback. The media player is not touched here.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;

/**
 * OnClickListener for skip forward button
 */
class SkipClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    SkipClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onSkip();
    }
}
