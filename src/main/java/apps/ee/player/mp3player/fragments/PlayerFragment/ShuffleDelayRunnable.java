/*
 * ShuffleClickListener posts this 400 ms after a toggle, to reapply the carousel's transparency
 * after the reload and adapter refresh.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * ShuffleDelayRunnable implementation - delays shuffle transparency update
 */
class ShuffleDelayRunnable implements Runnable {
    final ShuffleClickListener clickListener;

    ShuffleDelayRunnable(ShuffleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.fragment.carouselView.setTransparency();
    }
}
