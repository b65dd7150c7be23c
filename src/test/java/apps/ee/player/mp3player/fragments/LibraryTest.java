/*
 * Robolectric tests for the local library: the song list grouped by album, the album and artist
 * tabs, search filtering, empty-state texts, tap and long-press actions, where a picked song lands
 * in the queue, and tag editing. openLibrary starts a fresh HomeActivity and opens its song list,
 * and tab switches tabs and waits for the new list. texts and queue are package-level statics that
 * AlbumScreenTest reuses. The fixture holds five songs: three in "Loud Lines" by The Test Tones
 * and two in "Slow Evenings" by Quiet Quartet.
 */
package apps.ee.player.mp3player.fragments;

import android.database.Cursor;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.host.MediaStoreStandIn;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LibraryTest extends AppTestCase {
    private HomeActivity home;

    /**
     * Starts a new activity on every call and replaces home. A test that opens the library twice
     * destroys the first activity's controller in between.
     */
    private RecyclerView openLibrary() {
        home = startHome();
        click(home.findViewById(R.id.home_local_btn));
        return (RecyclerView) home.findViewById(R.id.localMusicList);
    }

    private RecyclerView tab(int index, int listId) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        idle();
        return (RecyclerView) home.findViewById(listId);
    }

    /**
     * Lays out the whole window first so each adapter position has a view. A row still not laid
     * out would make findViewByPosition return null and fail the test, so the list must fit on
     * screen.
     */
    static List<String> texts(RecyclerView list, int id) {
        layout(list.getRootView());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(id)).getText().toString());
        return texts;
    }

    /**
     * Keeps queue order and duplicates, so a song queued twice shows up twice.
     */
    static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (PlaylistEntry e : HomeActivity.playQueue.getEntries())
            titles.add(e.getSong().getTitle());
        return titles;
    }

    /**
     * Idles after setting the text so the filter has run before the list is read.
     */
    private void search(String text) {
        ((EditText) home.findViewById(R.id.local_fragment_search_box)).setText(text);
        idle();
    }

    private int shown(int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void tabsListSongsByAlbumThenAlbumsAndArtistsAndSearchFiltersSongsByAlbum() {
        RecyclerView songs = openLibrary();
        // Songs are grouped by album: the three "Loud Lines" songs come before the two "Slow
        // Evenings" ones.
        assertEquals(asList("Open Road", "Night Drive", "Last Chord", "Blue Hour", "Late Set"), texts(songs, R.id.song_row_title));
        assertEquals(asList("Loud Lines", "Slow Evenings"), texts(tab(1, R.id.albums_recycler), R.id.album_card_name));
        RecyclerView artists = tab(2, R.id.artists_recycler);
        assertEquals(asList("The Test Tones", "Quiet Quartet"), texts(artists, R.id.artist_row_name));
        // Counts use the plural "Songs"; the edit-tags test checks the singular for one song.
        assertEquals(asList("3 Songs", "2 Songs"), texts(artists, R.id.artist_row_count));
        songs = tab(0, R.id.localMusicList);
        click(home.findViewById(R.id.local_fragment_search_icon));
        // The query has padding and mixed case, yet it still matches the album "Slow Evenings", so
        // search is trimmed, ignores case and filters by album name.
        search(" sLOW ");
        assertEquals(asList("Blue Hour", "Late Set"), texts(songs, R.id.song_row_title));
    }

    @Test
    public void backFromAnAlbumShowsTheLibraryUnfiltered() {
        RecyclerView songs = openLibrary();
        click(home.findViewById(R.id.local_fragment_search_icon));
        search("slow");
        // Opens an album while the search is active. Going back has to clear the filter, so all
        // five songs show again.
        tapRow(tab(1, R.id.albums_recycler), 0);
        home.onBackPressed();
        idle();
        songs = tab(0, R.id.localMusicList);
        assertEquals(5, songs.getAdapter().getItemCount());
    }

    @Test
    public void emptyTextsShowWhenNoSongMatchesOrTheLibraryIsEmpty() throws Exception {
        RecyclerView songs = openLibrary();
        click(home.findViewById(R.id.local_fragment_search_icon));
        // "Blue Hour" is a song title, not an album name, so the search finds nothing and the
        // play-all button is hidden.
        search("Blue Hour");
        assertEquals(0, songs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.txt_nofound_song_fragment));
        assertEquals(View.INVISIBLE, shown(R.id.play_all_fab_local));
        // A second tap on the search icon closes the search and brings back the full list.
        click(home.findViewById(R.id.local_fragment_search_icon));
        assertEquals(5, texts(songs, R.id.song_row_title).size());
        assertEquals(View.GONE, shown(R.id.txt_nofound_song_fragment));
        assertEquals(View.VISIBLE, shown(R.id.play_all_fab_local));
        // Tears down the first activity before a second one is started over an empty folder.
        controller.pause().stop().destroy();

        MediaStoreStandIn.setFolder(temp.newFolder("none"));
        openLibrary();
        assertEquals(View.VISIBLE, shown(R.id.txt_nofound_song_fragment));
        assertEquals(View.INVISIBLE, shown(R.id.play_all_fab_local));
        assertEquals(View.VISIBLE, shown(R.id.txt_nofound_album_fragment));
        tab(2, R.id.artists_recycler);
        assertEquals(View.VISIBLE, shown(R.id.txt_nofound_artist_fragment));

        // After the folder is restored, reloadSongs alone must refill the lists and hide the empty
        // texts, without restarting the activity.
        MediaStoreStandIn.setFolder(music);
        home.reloadSongs();
        assertEquals(View.GONE, shown(R.id.txt_nofound_artist_fragment));
        assertEquals(View.VISIBLE, shown(R.id.artists_recycler));
        assertEquals(View.GONE, shown(R.id.txt_nofound_album_fragment));
        assertEquals(asList("Loud Lines", "Slow Evenings"), texts(tab(1, R.id.albums_recycler), R.id.album_card_name));
    }

    @Test
    public void aTappedSongPlaysAndALongPressOpensItsOptions() {
        RecyclerView songs = openLibrary();
        tapRow(songs, 1);
        idle(1000);
        assertEquals(asList("Night Drive"), queue());
        assertEquals(View.VISIBLE, shown(R.id.player_frame));
        assertEquals("Night Drive", ((TextView) home.findViewById(R.id.mini_title_text)).getText().toString());
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());

        // Row 3 is Blue Hour. Its Play option inserts it after the playing Night Drive, which
        // makes it index 1.
        longPressRow(songs, 3);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("local_song_bottom_sheet");
        click(sheet.getDialog().findViewById(R.id.local_option_play));
        assertEquals(asList("Night Drive", "Blue Hour"), queue());
        assertEquals(1, HomeActivity.queueIndex);
    }

    @Test
    public void aPickedSongGoesAfterThePlayingOneOrAtTheEndWhenThePlayerIsHidden() {
        // Seeds the queue before the activity starts, while the player is still hidden, so the
        // tapped song is appended at index 3.
        for (int i = 0; i < 3; i++)
            HomeActivity.playQueue.addEntry(new PlaylistEntry(true, new Song(i, "A", "B", "x" + i, "x", 1000), null));
        RecyclerView songs = openLibrary();
        tapRow(songs, 0);
        assertEquals(asList("x0", "x1", "x2", "Open Road"), queue());
        assertEquals(3, HomeActivity.queueIndex);

        // Filtering to "slow" and pressing play-all queues [Blue Hour, Late Set] playing index 0.
        // Row 1 of the filtered list is Late Set, so it is inserted at index 1 and the queue holds
        // it twice.
        click(home.findViewById(R.id.local_fragment_search_icon));
        search("slow");
        click(home.findViewById(R.id.play_all_fab_local));
        tapRow(songs, 1);
        assertEquals(asList("Blue Hour", "Late Set", "Late Set"), queue());
        assertEquals(1, HomeActivity.queueIndex);
        assertEquals("Late Set", ((TextView) home.findViewById(R.id.mini_title_text)).getText().toString());
    }

    @Test
    public void editedTagsReachTheMediaStoreTheFileAndTheRegroupedLibrary() throws Exception {
        RecyclerView songs = openLibrary();
        // Row 4, Late Set, is the media store row whose _id is 2 and the file
        // jazz/02-late-set.mp3.
        longPressRow(songs, 4);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("local_song_bottom_sheet");
        click(sheet.getDialog().findViewById(R.id.local_option_edit_tags));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_tag_title)).setText("Early Set");
        ((EditText) dialog.findViewById(R.id.edit_tag_artist)).setText("The Test Tones");
        ((EditText) dialog.findViewById(R.id.edit_tag_album)).setText("Alpha");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // Reads the row back from the content resolver to show that the new title and album were
        // written to the media store.
        Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM}, "_id=?", new String[]{"2"}, null);
        assertTrue(row.moveToFirst());
        assertEquals("Early Set", row.getString(0));
        assertEquals("Alpha", row.getString(1));
        row.close();
        File file = new File(music, "jazz/02-late-set.mp3");
        // The artist is checked in the file's own tag, read with jaudiotagger.
        assertEquals("The Test Tones", AudioFileIO.read(file).getTag().getFirst(FieldKey.ARTIST));

        // The new album "Alpha" sorts first, so Early Set now leads the song list. The Test Tones
        // grow to four songs and Quiet Quartet drops to "1 Song".
        assertEquals(asList("Early Set", "Open Road", "Night Drive", "Last Chord", "Blue Hour"), texts(songs, R.id.song_row_title));
        assertEquals(asList("Alpha", "Loud Lines", "Slow Evenings"), texts(tab(1, R.id.albums_recycler), R.id.album_card_name));
        RecyclerView artists = tab(2, R.id.artists_recycler);
        assertEquals(asList("The Test Tones", "Quiet Quartet"), texts(artists, R.id.artist_row_name));
        assertEquals(asList("4 Songs", "1 Song"), texts(artists, R.id.artist_row_count));
        // The folder grouping still follows directories, so the jazz folder keeps both of its
        // songs after the album change.
        assertEquals("jazz", HomeActivity.folderLibrary.getAlbums().get(0).getName());
        assertEquals(2, HomeActivity.folderLibrary.getAlbums().get(0).getSongs().size());
    }
}
