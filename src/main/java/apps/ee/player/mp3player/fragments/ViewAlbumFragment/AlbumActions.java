/*
 * Playback actions that the album screen's click listeners call through the fragment's
 * albumActions.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

public interface AlbumActions {

     void onPlaybackStarted();

     void playQueue();

     void toggleShuffle();
}
