/*
 * Lets the Songs tab's listeners report taps to the activity without depending on its type.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

/**
 * Implemented by the activity hosting LocalMusicFragment. position indexes
 * HomeActivity.displayedSongs.
 */
public interface LocalMusicHost
{
    void onSongSelected(int position);
    /**
     * Takes no position; the host chooses which songs to queue.
     */
    void onPlayAllSongs();
}
