/*
 * Shows the time that SeekBarListener has just split from the seek bar's progress, joined as
 * "first:second", in the fragment's time label.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * SeekTextRunnable implementation - updates seek position text
 */
class SeekTextRunnable implements Runnable {
    final SeekBarListener seekListener;

    SeekTextRunnable(SeekBarListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void run() {
        seekListener.fragment.currentTimeText.setText(seekListener.fragment.currentTime.first + ":" + seekListener.fragment.currentTime.second);
    }
}
