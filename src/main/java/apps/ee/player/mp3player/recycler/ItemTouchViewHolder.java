package apps.ee.player.mp3player.recycler;

/**
 * View holders used with ItemTouchCallback must implement this, since the callback casts them
 * without checking.
 */
public interface ItemTouchViewHolder {

    /**
     * Called when the item touch callback has determined that
     * this ViewHolder has been selected.
     */
    void onItemSelected();


    /**
     * Called when the item touch callback has determined that
     * this ViewHolder has been cleared.
     */
    void onItemCleared();
}
