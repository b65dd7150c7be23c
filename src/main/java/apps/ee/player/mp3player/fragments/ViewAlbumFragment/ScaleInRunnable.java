package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.view.animation.OvershootInterpolator;

class ScaleInRunnable implements Runnable {
    final ViewAlbumFragment fragment;

    ScaleInRunnable(ViewAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
       // Scales playAllFab back to full size over 300 ms, overshooting briefly before it settles.
       // If the view is already at scale 1, nothing visible happens.
       fragment.playAllFab.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator());
    }
}
