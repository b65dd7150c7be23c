/*
 * Lets the album grid's touch listener report a tapped card without depending on the activity
 * type.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

/**
 * Implemented by the activity hosting AlbumFragment. position indexes HomeActivity.albums.
 */
public interface AlbumHost
{
    void onAlbumSelected(int position);
}
