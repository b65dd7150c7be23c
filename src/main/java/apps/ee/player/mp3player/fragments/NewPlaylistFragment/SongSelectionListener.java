/*
 * Toggles a song in the shared HomeActivity.selectedSongs when its row is tapped, moving the
 * fragment's selectedCount and label up or down to match. Long presses do nothing.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.listeners.RecyclerItemClickListener;
import apps.ee.player.mp3player.model.Song;

class SongSelectionListener extends RecyclerItemClickListener {
    final NewPlaylistFragment fragment;

    SongSelectionListener(NewPlaylistFragment newPlaylistFragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = newPlaylistFragment;
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id) {
        return false;
    }

    @Override
    public boolean onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        // toggle the selection state of the clicked song
        Song song = this.fragment.songs.get(position);
        // position indexes the shown and possibly filtered songs list, so the tapped song is taken
        // from there, not from allSongs.
        if (HomeActivity.selectedSongs.contains(song)) {
            HomeActivity.selectedSongs.remove(song);
            // The count follows each toggle: selecting two songs and then deselecting one gives 2,
            // then 1, and the label reads "1 selected".
            this.fragment.selectedCount--;
        } else {
            HomeActivity.selectedSongs.add(song);
            this.fragment.selectedCount++;
        }
        this.fragment.selectedCountText.setText(String.valueOf(this.fragment.selectedCount) + " selected");
        CheckBox selectedBox = view.findViewById(R.id.is_selected_checkbox);
        // Flips the checkbox at once for visible feedback; notifyItemChanged then rebinds the row
        // from selectedSongs, which now agrees with it.
        selectedBox.setChecked(!selectedBox.isChecked());
        this.fragment.adapter.notifyItemChanged(position);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean isPerformingClick) {
    }
}
