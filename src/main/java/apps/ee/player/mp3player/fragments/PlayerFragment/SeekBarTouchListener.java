/*
 * Uses the same seek handling as SeekBarListener, but also stores wall-clock times on the fragment
 * when a drag starts and ends. The length of a drag in milliseconds is seekEndTime minus
 * seekStartTime.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.widget.SeekBar;

/**
 * OnSeekBarChangeListener for seek bar with timing tracking
 */
class SeekBarTouchListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerFragment fragment;

    SeekBarTouchListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // SeekBar fires this for programmatic setProgress calls as well as for drags, so the label
        // also follows timer updates.
        fragment.currentTime = fragment.splitTime(progress);
        fragment.getActivity().runOnUiThread(new SeekTextRunnable2(this));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.seekStartTime = System.currentTimeMillis();
        fragment.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.seekEndTime = System.currentTimeMillis();
        PlayerFragment.mediaPlayer.seekTo(seekBar.getProgress());
        // start() runs only if the player was already playing, so a paused track stays paused
        // after seeking.
        if (PlayerFragment.mediaPlayer.isPlaying()) {
            PlayerFragment.mediaPlayer.start();
        }
        fragment.isSeeking = false;
    }
}
