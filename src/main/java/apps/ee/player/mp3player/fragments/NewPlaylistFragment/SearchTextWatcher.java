/*
 * Refilters the fragment's song list on every text change. An empty field restores all songs;
 * otherwise only songs whose album contains the query are kept. The other two callbacks do
 * nothing.
 */
package apps.ee.player.mp3player.fragments.NewPlaylistFragment;

import android.text.Editable;
import android.text.TextWatcher;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.model.Song;

class SearchTextWatcher implements TextWatcher {
    final NewPlaylistFragment fragment;

    SearchTextWatcher(NewPlaylistFragment newPlaylistFragment) {
        this.fragment = newPlaylistFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i;
        Song song;
        // The empty check uses the raw text while matching trims it, so a query of "  " trims to
        // "", which every album contains, and all songs stay.
        if (s.toString().equals("")) {
            //bind all items to show all songs
            this.fragment.songs.clear();
            for (i = 0; i < HomeActivity.allSongs.size(); i++) {
                this.fragment.songs.add(HomeActivity.allSongs.get(i));
            }
        } else {
            //bind items containing search query text
            this.fragment.songs.clear();
            for (i = 0; i < HomeActivity.allSongs.size(); i++) {
                song = HomeActivity.allSongs.get(i);
                // Case-insensitive: the query "rock" keeps a song whose album is "Classic ROCK".
                // Titles and artists are not checked.
                if (song.getAlbum().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                    this.fragment.songs.add(song);
                }
            }
        }
        // A full redraw, since any number of rows may have appeared or gone.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
