/*
 * Callback for when a recents row holder is attached. RecentsFragment implements it with no
 * action.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderListener {
    void onViewHolderAttached(RecyclerView.ViewHolder holder);
}
