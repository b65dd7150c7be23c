/*
 * Receives swipe dismissals and drag moves, by adapter position, from ItemTouchCallback.
 */
package apps.ee.player.mp3player.recycler;

public interface ItemTouchAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
