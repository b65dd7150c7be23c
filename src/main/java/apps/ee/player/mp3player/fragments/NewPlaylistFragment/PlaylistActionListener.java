/*
 * Callbacks the host activity implements for this screen's clear and save actions.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

public interface PlaylistActionListener {
    void clearSelection();

    void savePlaylist();
}
