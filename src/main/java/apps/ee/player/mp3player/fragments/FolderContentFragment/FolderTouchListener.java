/*
 * Handles taps and long presses on rows in the folder list. A tap puts the tapped song into
 * HomeActivity's shared play queue at a position chosen from the queue's current state, marks it
 * as the current song, and asks the host to play it. A long press opens the general options bottom
 * sheet for that song instead.
 */
package apps.ee.player.mp3player.fragments.FolderContentFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;
import apps.ee.player.mp3player.custombottomsheets.CustomGeneralBottomSheetDialog;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

class FolderTouchListener extends RecyclerItemClickListener
{
    final FolderContentFragment fragment;
    FolderTouchListener(FolderContentFragment fragment, RecyclerView recyclerView)
    {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(RecyclerView view, View v, int index, long id)
    {
        // Play list manipulation
        Song song = HomeActivity.selectedFolder.getSongs().get(index);
        // Empty queue: the song becomes the only entry, at index 0. If no branch matches, the
        // final else inserts it right after the current entry and moves queueIndex onto it. For
        // example, queueIndex 1 in a 4-entry queue places the song at 2.
        if (HomeActivity.playQueue.getEntries().size() == 0)
        {
            HomeActivity.queueIndex = 0;
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
        }
        else if (HomeActivity.queueIndex == HomeActivity.playQueue.getEntries().size() - 1)
        {
            // The current entry is the last one, for example size 3 with queueIndex 2. The song is
            // appended and queueIndex moves to 3.
            HomeActivity.queueIndex++;
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
        }
        else if (HomeActivity.playerHidden)
        {
            // Hidden player: the song is appended and queueIndex points at it. For example, 5
            // entries gives queueIndex 5, which is the new last slot after the add.
            HomeActivity.playerHidden = false;
            HomeActivity.queueIndex = HomeActivity.playQueue.getEntries().size();
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
        }
        else
            HomeActivity.playQueue.getEntries().add(++HomeActivity.queueIndex, new PlaylistEntry(true, song, null));

        // Music Player Logic
        HomeActivity.currentSong = song;
        // These shared flags are set before playTrackAt runs, so the host sees the new song state
        // when it starts playback.
        HomeActivity.songChanged = true;
        HomeActivity.fromSavedState = false;
        HomeActivity.playerHidden = false;
        // index is the row position in the folder list, not the position in the queue.
        fragment.listener.playTrackAt(index);
        return true;
    }

    @Override
    public boolean onItemLongClick(RecyclerView view, View v, int index, long id)
    {
        // BottomSheet logic
        PlaylistEntry entry = new PlaylistEntry(true,
                HomeActivity.selectedFolder.getSongs().get(index), null);

        // The dialog receives a fresh entry for the pressed song, the row index and the name
        // "Folder". It is shown through the activity's fragment manager.
        CustomGeneralBottomSheetDialog dialog = new CustomGeneralBottomSheetDialog();
        dialog.setPosition(index);
        dialog.setEntry(entry);
        dialog.setFragmentName("Folder");
        dialog.show(fragment.getActivity().getSupportFragmentManager(),
                "general_bottom_sheet_dialog");
        return true;
    }

    /**
     * Left empty, so requests to stop intercepting touches have no effect here.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b)
    {

    }
}
