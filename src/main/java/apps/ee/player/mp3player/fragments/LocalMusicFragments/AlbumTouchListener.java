/*
 * Routes RecyclerItemClickListener's item callbacks on the album grid to the fragment's host. The
 * RecyclerView is passed up to the superclass, which reports taps on its items.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;

/**
 * A tap on an album card hands its position in HomeActivity.albums to the host. Long presses are
 * consumed without any action.
 */
class AlbumTouchListener extends RecyclerItemClickListener
{
    final AlbumFragment fragment;
    AlbumTouchListener(AlbumFragment fragment, RecyclerView recyclerView)
    {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(RecyclerView view, View v, int index, long id)
    {
        // fragment.host is read at tap time, so it must be set before the first tap; index is the
        // card's position in the grid.
        fragment.host.onAlbumSelected(index);
        return true;
    }

    @Override
    public boolean onItemLongClick(RecyclerView view, View v, int index, long id)
    {
        return true;
    }
}
