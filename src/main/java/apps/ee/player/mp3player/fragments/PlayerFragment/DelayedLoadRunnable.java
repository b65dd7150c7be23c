package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * DelayedLoadRunnable implementation - runs the load task and posts the next run
 */
class DelayedLoadRunnable implements Runnable {
    final PlayerFragment fragment;

    DelayedLoadRunnable(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reposts fragment.loadRunnable after 400 ms, so loading repeats while it stays posted.
     */
    @Override
    public void run() {
        new LoadTask(fragment).execute();
        fragment.handler.postDelayed(fragment.loadRunnable, 400);
    }
}
