/*
 * Lets the artist list's touch listener report a tapped row without depending on the activity
 * type.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

/**
 * Implemented by the activity hosting ArtistFragment. position indexes HomeActivity.artists.
 */
public interface ArtistHost
{
    void onArtistSelected(int position);
}
