/*
 * Run by onResume after a 500 ms delay, it animates the save button's scale to full size over 300
 * ms with an overshoot, so the button briefly grows past full size before settling.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.view.animation.OvershootInterpolator;

class FabAnimationRunnable implements Runnable {
    final NewPlaylistFragment fragment;

    FabAnimationRunnable(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void run() {
        this.fragment.saveFab.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new OvershootInterpolator());
    }
}
