/*
 * Handles the player's overflow popup menu, matching items by their title text rather than by id.
 * Full Screen toggles HomeActivity.isFullScreen and the fragment's surrounding layouts. Settings
 * and Add to playlist hand off to the fragment's callback. The fragment is reached through the
 * OverflowMenuClickListener that created this listener.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.PlaylistEntry;

/**
 * PopupMenu item click listener - handles menu item selection
 */
class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final OverflowMenuClickListener clickListener;

    MenuItemClickListener(OverflowMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Titles are compared as literal strings, so a menu item whose title differs from these
        // three does nothing and still returns true.
        if (item.getTitle().equals("Full Screen")) {
            if (HomeActivity.isFullScreen) {
                HomeActivity.isFullScreen = false;
                clickListener.fragment.headerLayout.setVisibility(View.VISIBLE);
                clickListener.fragment.titleLayout.setVisibility(View.VISIBLE);
                clickListener.fragment.buttonsLayout.setVisibility(View.VISIBLE);
                clickListener.fragment.bottomLayout.setVisibility(View.VISIBLE);
                // The callback is told after the layouts change, in both branches.
                clickListener.fragment.callback.onFullScreenChanged();
            } else {
                HomeActivity.isFullScreen = true;
                clickListener.fragment.headerLayout.setVisibility(View.GONE);
                clickListener.fragment.titleLayout.setVisibility(View.GONE);
                clickListener.fragment.buttonsLayout.setVisibility(View.GONE);
                // The bottom layout becomes INVISIBLE rather than GONE, so it keeps its space
                // while the other three collapse.
                clickListener.fragment.bottomLayout.setVisibility(View.INVISIBLE);
                clickListener.fragment.callback.onFullScreenChanged();
            }
        } else if (item.getTitle().equals("Settings")) {
            clickListener.fragment.callback.onSettings();
        } else if (item.getTitle().equals("Add to playlist")) {
            // Expects queueIndex to lie within the queue. The entry at that index is handed to the
            // callback.
            PlaylistEntry entry = HomeActivity.playQueue.getEntries().get(HomeActivity.queueIndex);
            clickListener.fragment.callback.addToPlaylist(entry);
        }
        // Every item click is reported as handled, even one with an unmatched title.
        return true;
    }
}
