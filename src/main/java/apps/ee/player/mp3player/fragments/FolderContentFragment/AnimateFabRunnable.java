/*
 * Grows the folder screen's play-all button to full size over 300 ms, run on a delay that
 * FolderContentFragment.onResume posts.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.view.animation.OvershootInterpolator;

class AnimateFabRunnable implements Runnable
{
    final FolderContentFragment fragment;
    AnimateFabRunnable(FolderContentFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        // The overshoot interpolator briefly passes scale 1 before settling back on it.
        fragment.playAllFab
                .animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator());
    }
}
