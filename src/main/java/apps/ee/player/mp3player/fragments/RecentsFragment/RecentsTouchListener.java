/*
 * Turns taps and long presses on recents rows into playback or an options sheet. A tap first looks
 * for the entry in HomeActivity.playQueue, matching songs by path and sources by title. If it is
 * found, that queue position is played. Otherwise the entry is added to the queue around the
 * current index, the shared current-entry fields are set, and the host is asked to play. A long
 * press opens the general bottom sheet for the row, labeled "Recents". Both handlers report the
 * event as consumed.
 */
package apps.ee.player.mp3player.fragments.RecentsFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.custombottomsheets.CustomGeneralBottomSheetDialog;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

class RecentsTouchListener extends RecyclerItemClickListener {
    final RecentsFragment fragment;


    RecentsTouchListener(RecentsFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        // NO_POSITION (a row being removed) plays nothing, but the tap is still consumed.
        if (position == RecyclerView.NO_POSITION) return true;
        // Row positions index recentlyPlayed directly, in the same order the adapter shows them.
        PlaylistEntry playlistEntry = HomeActivity.recentlyPlayed.getEntries().get(position);
        // When found is true, this holds the matching queue position. Otherwise it ends equal to
        // the queue size.
        int queueIndex = 0;
        boolean found = false;
        // look for the clicked entry in the current queue
        while (queueIndex < HomeActivity.playQueue.getEntries().size()) {
            PlaylistEntry selectedItem = HomeActivity.playQueue.getEntries().get(queueIndex);
            // && binds tighter than ||, so this reads (both songs and same file) or (both sources
            // and same title). A song never matches a source.
            if (selectedItem.isSong() && playlistEntry.isSong() && selectedItem.getSong().getPath().equals(playlistEntry.getSong().getPath())
                    || !selectedItem.isSong() && !playlistEntry.isSong() && selectedItem.getSource().getTitle().equals(playlistEntry.getSource().getTitle())) {
                found = true;
                break;
            }
            ++queueIndex;
        }
        if (!found) {
            if (playlistEntry.isSong()) {
                final Song song = playlistEntry.getSong();
                // Empty queue: the song becomes the only entry, at index 0.
                if (HomeActivity.playQueue.getEntries().size() == 0) {
                    HomeActivity.queueIndex = 0;
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
                } else if (HomeActivity.queueIndex == HomeActivity.playQueue.getEntries().size() - 1) {
                    ++HomeActivity.queueIndex;
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
                } else if (HomeActivity.playerHidden) {
                    HomeActivity.playerHidden = false;
                    HomeActivity.queueIndex = HomeActivity.playQueue.getEntries().size();
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, song, null));
                } else {
                    // Otherwise the song is inserted just after the current item and becomes
                    // current. At index 1 in [A,B,C] this gives [A,B,X,C] with index 2.
                    HomeActivity.playQueue.getEntries().add(++HomeActivity.queueIndex, new PlaylistEntry(true, song, null));
                }
                // Records the new current song and clears the saved-state and hidden flags before
                // asking the host to play.
                HomeActivity.currentSong = song;
                HomeActivity.currentIsSong = true;
                HomeActivity.fromSavedState = false;
                HomeActivity.playerHidden = false;
                fragment.actions.onItemPlay(true);
            } else {
                // Sources go through the same four queue cases as songs, stored as non-song
                // entries.
                final PlaybackSource source = playlistEntry.getSource();
                if (HomeActivity.playQueue.getEntries().size() == 0) {
                    HomeActivity.queueIndex = 0;
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(false, null, source));
                } else if (HomeActivity.queueIndex == HomeActivity.playQueue.getEntries().size() - 1) {
                    ++HomeActivity.queueIndex;
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(false, null, source));
                } else if (HomeActivity.playerHidden) {
                    HomeActivity.playerHidden = false;
                    HomeActivity.queueIndex = HomeActivity.playQueue.getEntries().size();
                    HomeActivity.playQueue.getEntries().add(new PlaylistEntry(false, null, source));
                } else {
                    HomeActivity.playQueue.getEntries().add(++HomeActivity.queueIndex, new PlaylistEntry(false, null, source));
                }
                HomeActivity.currentSource = source;
                HomeActivity.currentIsSong = false;
                HomeActivity.fromSavedState = false;
                HomeActivity.playerHidden = false;
                fragment.actions.onItemPlay(false);
            }
        } else {
            // The entry is already queued, so it is played from that position and no duplicate is
            // added.
            fragment.actions.playAt(queueIndex);
        }
        return true;
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id) {
        // NO_POSITION opens no sheet, but the long click is still consumed.
        if (position != RecyclerView.NO_POSITION) {
            final PlaylistEntry playlistEntry = HomeActivity.recentlyPlayed.getEntries().get(position);
            final CustomGeneralBottomSheetDialog customGeneralBottomSheetDialog = new CustomGeneralBottomSheetDialog();
            // The sheet gets the row position, the entry and the screen name, so its actions can
            // act on this row.
            customGeneralBottomSheetDialog.setPosition(position);
            customGeneralBottomSheetDialog.setEntry(playlistEntry);
            customGeneralBottomSheetDialog.setFragmentName("Recents");
            customGeneralBottomSheetDialog.show(fragment.getActivity().getSupportFragmentManager(), "general_bottom_sheet_dialog");
        }
        return true;
    }

    /**
     * Required override that does nothing here.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
