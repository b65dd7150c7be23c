/*
 * Routes a tapped folder row to the fragment's host by passing the row's adapter position to
 * FolderClickListener.onFolderSelected; long clicks are consumed without any action.
 */
package apps.ee.player.mp3player.fragments.AllFoldersFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;

class FolderItemClickListener extends RecyclerItemClickListener {
    final FolderFragment fragment;

    public boolean onItemClick(RecyclerView parent, View view, int position, long id) {
        // The position is passed unchanged, so it indexes the album list the fragment's adapter
        // was built from.
        fragment.listener.onFolderSelected(position);
        return true;
    }

    public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
        return true;
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    FolderItemClickListener(FolderFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }
}
