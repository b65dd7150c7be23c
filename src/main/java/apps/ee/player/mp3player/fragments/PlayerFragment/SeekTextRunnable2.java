/*
 * Shows the time that SeekBarTouchListener has just split from the seek bar's progress, joined as
 * "first:second", in the fragment's time label.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

/**
 * Second SeekTextRunnable implementation
 */
class SeekTextRunnable2 implements Runnable {
    final SeekBarTouchListener seekListener;

    SeekTextRunnable2(SeekBarTouchListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void run() {
        seekListener.fragment.currentTimeText.setText(seekListener.fragment.currentTime.first + ":" + seekListener.fragment.currentTime.second);
    }
}
