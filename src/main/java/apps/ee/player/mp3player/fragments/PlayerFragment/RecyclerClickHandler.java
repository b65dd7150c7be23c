/*
 * Touch handler for the fragment's recycler view that ignores plain taps and uses a long press to
 * toggle full screen. It flips HomeActivity.isFullScreen, hides or restores the header, title,
 * buttons and bottom layouts, and notifies the callback. The overflow menu's Full Screen item
 * makes the same changes.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;

/**
 * RecyclerView click handler - handles long clicks for full screen toggle
 */
class RecyclerClickHandler extends RecyclerItemClickListener {
    final PlayerFragment fragment;

    RecyclerClickHandler(PlayerFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    /**
     * The request is ignored.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onItemClick(RecyclerView parent, View view, int position, long id) {
        // Returning false leaves a tap unconsumed.
        return false;
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
        if (HomeActivity.isFullScreen) {
            HomeActivity.isFullScreen = false;
            fragment.headerLayout.setVisibility(View.VISIBLE);
            fragment.titleLayout.setVisibility(View.VISIBLE);
            fragment.buttonsLayout.setVisibility(View.VISIBLE);
            fragment.bottomLayout.setVisibility(View.VISIBLE);
            fragment.callback.onFullScreenChanged();
        } else {
            HomeActivity.isFullScreen = true;
            fragment.headerLayout.setVisibility(View.GONE);
            fragment.titleLayout.setVisibility(View.GONE);
            fragment.buttonsLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the bottom layout's space while the other three collapse with GONE.
            fragment.bottomLayout.setVisibility(View.INVISIBLE);
            fragment.callback.onFullScreenChanged();
        }
        // A long press is always consumed, whichever branch ran.
        return true;
    }
}
