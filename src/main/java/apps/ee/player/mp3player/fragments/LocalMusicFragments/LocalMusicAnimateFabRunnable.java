/*
 * Holds the LocalMusicFragment so that whenever it is run, possibly later than it was built, it
 * animates that fragment's current playAllFab. animate() starts on its own, so no start call is
 * needed.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.view.animation.OvershootInterpolator;

/**
 * Entry animation of the Songs tab's play-all button.
 */
class LocalMusicAnimateFabRunnable implements Runnable
{
    final LocalMusicFragment fragment;
    LocalMusicAnimateFabRunnable(LocalMusicFragment fragment)
    {
        this.fragment = fragment;
    }

    public void run()
    {
        // Scales the FAB to full size over 300 ms with an overshoot. This is visible only if the
        // FAB starts below scale 1.
        fragment.playAllFab
                .animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator());
    }
}
