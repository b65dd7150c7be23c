/*
 * Callback that RecentsAdapter invokes after each row is swiped away.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

public interface DataChangeListener {
    void onDataChanged();
}
