/*
 * Seeds saved preferences with twelve history entries and one playlist, starts home, and checks
 * the recents and playlist cards and the list screens that home's buttons open. History and
 * Catalog are serialized with HomeActivity.gson under the keys that home reads back, so the JSON
 * shape must match what it loads.
 */
package apps.ee.player.mp3player.activities;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.model.Catalog;
import apps.ee.player.mp3player.model.Folder;
import apps.ee.player.mp3player.model.History;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class HomeTest extends AppTestCase {
    @Test
    public void homeShowsTenRecentsAndThePlaylistsAndItsButtonsOpenTheLists() {
        History history = new History();
        // Twelve entries, two more than home's recents row shows, all pointing at the same audio
        // file.
        for (int i = 0; i < 12; i++) {
            history.addEntry(new PlaylistEntry(true, new Song(i, "Album " + i, "Artist", "Song " + i,
                    music + "/rock/01-open-road.mp3", 1000), null));
        }
        Catalog catalog = new Catalog();
        // The playlist is built from the history's entries, so its card reports 12 songs.
        catalog.addItem(new Folder(history.getEntries(), "Road trip"));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("recentlyPlayed", HomeActivity.gson.toJson(history))
                .putString("savedPlaylists", HomeActivity.gson.toJson(catalog)).commit();
        HomeActivity home = startHome();
        RecyclerView recents = home.findViewById(R.id.home_recents_recycler);
        // Home shows ten of the twelve recents, with Song 0 first and Song 9 last, so it keeps the
        // first ten in stored order.
        assertEquals(10, recents.getAdapter().getItemCount());
        assertEquals("Song 0", text(recents, 0, R.id.card_title));
        assertEquals("Song 9", text(recents, 9, R.id.card_title));
        RecyclerView playlists = home.findViewById(R.id.home_playlists_recycler);
        assertEquals("Road trip", text(playlists, 0, R.id.playlist_card_title));
        assertEquals("12 Songs", text(playlists, 0, R.id.playlist_num_songs));

        click(home.findViewById(R.id.home_local_btn));
        // The same five songs that StartTest finds in HomeActivity.allSongs.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.localMusicList)).getAdapter().getItemCount());
        // Back returns to home, so the next button can be found there.
        home.onBackPressed();
        click(home.findViewById(R.id.home_recent_btn));
        // The recents screen lists all twelve entries, unlike home's row.
        assertEquals(12, ((RecyclerView) home.findViewById(R.id.view_recent_recycler)).getAdapter().getItemCount());
        home.onBackPressed();
        click(home.findViewById(R.id.home_favourite_btn));
        assertNotNull(home.findViewById(R.id.view_album_recycler));
        // Favourites opens the album list with libraryHolder pointing at the very favouriteTracks
        // object.
        assertSame(HomeActivity.favouriteTracks, HomeActivity.libraryHolder);
    }

    private static String text(RecyclerView list, int position, int id) {
        layout(list.getRootView());
        // Scrolling and then laying out again gives an off-screen row a view; findViewByPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        layout(list.getRootView());
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
