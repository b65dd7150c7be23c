package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

import android.view.animation.OvershootInterpolator;

/**
 * Grows the restore button back to full size over 300 ms. The overshoot interpolator briefly passes
 * scale 1 before settling.
 */
class AnimateScaleRunnable implements Runnable {
    final ViewPlaylistFragment fragment;

    AnimateScaleRunnable(ViewPlaylistFragment viewPlaylistFragment) {
        this.fragment = viewPlaylistFragment;
    }

    @Override
    public void run() {
        fragment.restoreFab.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator());

    }
}
