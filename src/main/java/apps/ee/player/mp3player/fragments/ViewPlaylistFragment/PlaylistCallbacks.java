/*
 * Callbacks a playlist view receives. RestoreQueueClickListener calls onPlaylistReset after it
 * rebuilds the queue.
 */
package apps.ee.player.mp3player.fragments.ViewPlaylistFragment;

public interface PlaylistCallbacks {

    public void removeItem(int position);

    public void onPlaylistChanged();

    public void onPlaylistSaved();

    public void onPlaylistReset();
}
