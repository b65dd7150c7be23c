package apps.ee.player.mp3player.fragments.RecentsFragment;

/**
 * Implemented by the host activity. onItemPlay gets true for a song entry and false for a source.
 */
public interface RecentsActions {
    void onItemPlay(boolean isSong);

    /**
     * listIndex is a position in HomeActivity.playQueue.
     */
    void playAt(int listIndex);

    void onAddToQueueClicked();
}
