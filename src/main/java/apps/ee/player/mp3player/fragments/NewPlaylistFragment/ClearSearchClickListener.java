/*
 * Resets the search: hides the keyboard, empties the search field and refills the shown list with
 * every song from HomeActivity.allSongs.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;

class ClearSearchClickListener implements View.OnClickListener {
    final NewPlaylistFragment fragment;

    ClearSearchClickListener(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.hideKeyboard();
        // Setting empty text also fires SearchTextWatcher, whose empty-query branch refills the
        // list the same way.
        this.fragment.searchField.setText("");
        //bind all items to show all songs
        this.fragment.songs.clear();
        // The list is refilled in place because the adapter holds this same List object, so
        // assigning a new list would leave the adapter showing the old rows.
        for (int i = 0; i < HomeActivity.allSongs.size(); i++) {
            this.fragment.songs.add(HomeActivity.allSongs.get(i));
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
