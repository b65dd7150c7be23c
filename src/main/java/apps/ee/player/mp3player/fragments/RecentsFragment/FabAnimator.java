/*
 * Runnable that grows the play-all button to full scale over 300 ms with an overshoot.
 * RecentsFragment posts it half a second after resuming.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.view.animation.OvershootInterpolator;

class FabAnimator implements Runnable {
    final RecentsFragment fragment;


    FabAnimator(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.playAllFab.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator());
    }
}
