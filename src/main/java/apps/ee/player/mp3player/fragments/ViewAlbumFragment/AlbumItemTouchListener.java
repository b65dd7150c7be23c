/*
 * Handles taps on album song rows. A tap puts the tapped song into the play queue held in
 * HomeActivity's static fields and starts it; a long press opens the local song bottom sheet for
 * that row. Both treat the row position as an index into libraryHolder's song list, so that list
 * and the rows must share order.
 */
package apps.ee.player.mp3player.fragments.ViewAlbumFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;
import apps.ee.player.mp3player.custombottomsheets.CustomLocalBottomSheetDialog;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

class AlbumItemTouchListener extends RecyclerItemClickListener {


    final ViewAlbumFragment fragment;

    AlbumItemTouchListener(ViewAlbumFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(RecyclerView recyclerView, View view, int i, long id) {
        Song songSelected = HomeActivity.libraryHolder.getSongs().get(i);

        //There isn't any song present in queue
        if (HomeActivity.playQueue.getEntries().size() == 0) {
            HomeActivity.queueIndex = 0;
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, songSelected, null));
            //Last song was playing. (new songs are appended to the end of queue)
        } else if (HomeActivity.queueIndex == HomeActivity.playQueue.getEntries().size() - 1) {
            // Example: with 3 entries and queueIndex 2, queueIndex becomes 3, which is the index
            // the appended song takes.
            HomeActivity.queueIndex++;
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, songSelected, null));
            //Player was hidden: the new song is appended and becomes the current one
        } else if (HomeActivity.playerHidden) {
            HomeActivity.playerHidden = false;
            // Taking the size before the append points queueIndex at the new last entry; for
            // example, size 5 gives index 5.
            HomeActivity.queueIndex = HomeActivity.playQueue.getEntries().size();
            HomeActivity.playQueue.getEntries().add(new PlaylistEntry(true, songSelected, null));
        } else {
            //New song is inserted right after the currently playing song
            HomeActivity.playQueue.getEntries().add(++HomeActivity.queueIndex, new PlaylistEntry(true, songSelected, null));
        }
        // Each branch leaves queueIndex on the new entry. In the insert branch, index 1 in a queue
        // of 4 becomes 2, the song goes in at 2 and later entries move back. The flags below then
        // mark a song change with shuffle off and the player shown before onPlaybackStarted is
        // called.
        HomeActivity.currentSong = songSelected;
        HomeActivity.songChanged = true;
        HomeActivity.shuffleEnabled = false;
        HomeActivity.playerHidden = false;
        fragment.albumActions.onPlaybackStarted();
        return true;
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View view, int i, long id) {
        // The sheet gets the row position, the matching song and the source label Album, and is
        // shown under the tag local_song_bottom_sheet.
        CustomLocalBottomSheetDialog customLocalBottomSheetDialog = new CustomLocalBottomSheetDialog();
        customLocalBottomSheetDialog.setPosition(i);
        customLocalBottomSheetDialog.setSong(fragment.homeActivity.libraryHolder.getSongs().get(i));
        customLocalBottomSheetDialog.setSourceName("Album");
        customLocalBottomSheetDialog.show(fragment.homeActivity.getSupportFragmentManager(), "local_song_bottom_sheet");
        return true;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
        // not implemented
    }
}
