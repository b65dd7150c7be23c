/*
 * Actions the host activity implements for the folder screen: play all, queue the folder, or play
 * a tapped row.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

public interface FolderContentListener
{
    void onPlayAll();
    void onAddToQueue();
    void playTrackAt(int index);
}
