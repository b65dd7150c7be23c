/*
 * Contract that a receiving context must implement for AudioPlayerBroadcastReceiver to query and
 * drive playback.
 */
package apps.ee.player.mp3player.notificationManager;

import android.media.MediaPlayer;

public interface PlaybackController
{
    boolean isPlaying();
    void setPlaying(boolean playing);
    void togglePlayback();
    MediaPlayer getMediaPlayer();
    void sendCommand(int commandType);
}
