/*
 * Mirrors streaming buffer progress onto the fragment's seek bar as secondary progress, scaled to
 * the track's duration.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.media.MediaPlayer;

/**
 * OnBufferingUpdateListener for media streaming buffer progress
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final PlayerFragment fragment;

    BufferingListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        double ratio = percent / 100.0;
        // Converts the percentage to milliseconds so it matches the seek bar's scale. For example,
        // 40 percent of a 200000 ms track gives 80000.
        int bufferingLevel = (int) (mp.getDuration() * ratio);
        if (fragment.seekBar != null) {
            fragment.seekBar.setSecondaryProgress(bufferingLevel);
        }
    }
}
