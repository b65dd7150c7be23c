/*
 * Handles the Songs tab's list. A tap only forwards the row index to the host. A long press builds
 * a CustomLocalBottomSheetDialog for that song and shows it through the activity's support
 * fragment manager.
 */
package apps.ee.player.mp3player.fragments.LocalMusicFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.custombottomsheets.CustomLocalBottomSheetDialog;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;

/**
 * A tap hands the row's position in HomeActivity.displayedSongs to the host, which plays it. A
 * long press opens the song options sheet with source "Local".
 */
class LocalMusicTouchListener extends RecyclerItemClickListener
{
    final LocalMusicFragment fragment;
    LocalMusicTouchListener(LocalMusicFragment fragment, RecyclerView recyclerView)
    {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(RecyclerView view, View v, int index, long id)
    {
        fragment.host.onSongSelected(index);
        return true;
    }

    @Override
    public boolean onItemLongClick(RecyclerView view, View v, int index, long id)
    {
        // BottomSheet logic
        CustomLocalBottomSheetDialog dialog = new CustomLocalBottomSheetDialog();
        dialog.setPosition(index);
        // The song is fetched by the row's index from HomeActivity.displayedSongs, so the rows
        // must be in the same order as that list, including while a search filter is applied.
        dialog.setSong(HomeActivity.displayedSongs.get(index));
        dialog.setSourceName("Local");
        // The tag names this sheet within the activity's fragment manager.
        dialog.show(fragment.getActivity().getSupportFragmentManager(),
                "local_song_bottom_sheet");
        return true;
    }
}
