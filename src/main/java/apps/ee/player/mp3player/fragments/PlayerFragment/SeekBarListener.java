/*
 * Keeps the time label in step with the seek bar and applies a drag to the player. While dragging,
 * isSeeking stops the position timers from overwriting the bar. On release, the player seeks to
 * the bar's progress in milliseconds.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.widget.SeekBar;

/**
 * OnSeekBarChangeListener for seek bar user interaction
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerFragment fragment;

    SeekBarListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.currentTime = fragment.splitTime(progress);
        fragment.getActivity().runOnUiThread(new SeekTextRunnable(this));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlayerFragment.mediaPlayer.seekTo(seekBar.getProgress());
        // start() runs only if the player was already playing, so a paused track stays paused
        // after a seek.
        if (PlayerFragment.mediaPlayer.isPlaying()) {
            PlayerFragment.mediaPlayer.start();
        }
        // Cleared last, so timer ticks resume only after the seek has been issued.
        fragment.isSeeking = false;
    }
}
