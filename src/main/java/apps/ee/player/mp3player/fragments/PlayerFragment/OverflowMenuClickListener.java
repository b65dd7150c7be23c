/*
 * Builds and shows a new overflow popup on each click, anchored to the fragment's overflow button
 * and wired to a fresh MenuItemClickListener.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.view.View;
import android.widget.PopupMenu;

import apps.ee.player.mp3player.R;

/**
 * OnClickListener for overflow menu button - shows popup menu
 */
class OverflowMenuClickListener implements View.OnClickListener {
    final PlayerFragment fragment;

    OverflowMenuClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(fragment.getContext(), fragment.overflowButton);
        popup.getMenuInflater().inflate(R.menu.player_overflow_menu, popup.getMenu());
        // The menu listener keeps a reference to this object and reaches the fragment through it.
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popup.show();
    }
}
