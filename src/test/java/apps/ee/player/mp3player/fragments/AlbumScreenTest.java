/*
 * Robolectric tests for the album and artist screens opened from the local library tabs. Each test
 * taps a row in a tab, reads the song list, then checks the shared play queue, queue index,
 * shuffle flag and player visibility, all held in static fields on HomeActivity. libraryTab starts
 * the activity once per test and later only switches tabs, and open taps a row and checks the
 * screen title before handing back the song list. Queue contents come from LibraryTest's static
 * queue and texts helpers, so they are compared as lists of titles.
 */
package apps.ee.player.mp3player.fragments;

import android.app.NotificationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import org.junit.Test;

import static apps.ee.player.mp3player.fragments.LibraryTest.queue;
import static apps.ee.player.mp3player.fragments.LibraryTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumScreenTest extends AppTestCase {
    private HomeActivity home;

    /**
     * JUnit makes a new instance for each test, so home is null at the start of every test. The
     * activity is started and the library opened only on the first call, and later calls just
     * select another tab.
     */
    private RecyclerView libraryTab(int index, int listId) {
        if (home == null) {
            home = startHome();
            click(home.findViewById(R.id.home_local_btn));
        }
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        // Idles after selecting the tab so its list is built before it is looked up by id.
        idle();
        return (RecyclerView) home.findViewById(listId);
    }

    /**
     * The title check makes sure the right album or artist opened before its song list is
     * returned.
     */
    private RecyclerView open(RecyclerView libraryList, int position, String title) {
        tapRow(libraryList, position);
        assertEquals(title, ((TextView) home.findViewById(R.id.view_album_title)).getText().toString());
        return (RecyclerView) home.findViewById(R.id.view_album_recycler);
    }

    @Test
    public void anAlbumOrAnArtistListsItsSongsThatPlayQueueAllAndToggleShuffle() {
        RecyclerView songs = open(libraryTab(1, R.id.albums_recycler), 1, "Slow Evenings");
        assertEquals(asList("Blue Hour", "Late Set"), texts(songs, R.id.song_row_title));
        tapRow(songs, 1);
        // Waits a second of idle time so playback has started before isPlaying is checked.
        idle(1000);
        assertEquals(asList("Late Set"), queue());
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());

        // Add-all replaces the one-song queue with the album's songs in album order and starts at
        // index 0, so the mini player shows the first title.
        click(home.findViewById(R.id.view_album_add_all_icon));
        assertEquals(asList("Blue Hour", "Late Set"), queue());
        assertEquals(0, HomeActivity.queueIndex);
        assertEquals("Blue Hour", ((TextView) home.findViewById(R.id.mini_title_text)).getText().toString());
        // Each press of the play-all button flips shuffle and leaves the queue length at 2.
        click(home.findViewById(R.id.view_album_play_all_fab));
        assertTrue(HomeActivity.shuffleEnabled);
        assertEquals(2, queue().size());
        click(home.findViewById(R.id.view_album_play_all_fab));
        assertFalse(HomeActivity.shuffleEnabled);

        click(home.findViewById(R.id.view_album_back_btn));
        songs = open(libraryTab(2, R.id.artists_recycler), 0, "The Test Tones");
        assertEquals(asList("Open Road", "Night Drive", "Last Chord"), texts(songs, R.id.song_row_title));
    }

    @Test
    public void aSongPickedInAnAlbumGoesAfterThePlayingOneOrAtTheEndWhenHiddenAndStopsShuffle() {
        // Seeds three placeholder entries before the activity starts, while the player is still
        // hidden, so the picked song is appended after them at index 3.
        for (int i = 0; i < 3; i++)
            HomeActivity.playQueue.addEntry(new PlaylistEntry(true, new Song(i, "A", "B", "x" + i, "x", 1000), null));
        RecyclerView songs = open(libraryTab(1, R.id.albums_recycler), 0, "Loud Lines");
        tapRow(songs, 2);
        assertEquals(asList("x0", "x1", "x2", "Last Chord"), queue());
        assertEquals(3, HomeActivity.queueIndex);

        // Shuffle is turned on, then add-all queues [Open Road, Night Drive, Last Chord] playing
        // index 0. Tapping Last Chord inserts it after the playing entry, at index 1, even though
        // it is already queued. Shuffle is switched off by the tap.
        click(home.findViewById(R.id.view_album_play_all_fab));
        click(home.findViewById(R.id.view_album_add_all_icon));
        tapRow(songs, 2);
        assertEquals(asList("Open Road", "Last Chord", "Night Drive", "Last Chord"), queue());
        assertEquals(1, HomeActivity.queueIndex);
        assertFalse(HomeActivity.shuffleEnabled);
    }

    @Test
    public void playAllTogglesThePlayersShuffleIconAndQueueAllOfNothingStopsAndHidesThePlayer() {
        RecyclerView songs = open(libraryTab(1, R.id.albums_recycler), 1, "Slow Evenings");
        click(home.findViewById(R.id.view_album_play_all_fab));
        // The play-all button and the player's own shuffle button drive the same icon, and tapping
        // a single song resets it to the default icon.
        assertEquals(R.drawable.ic_shuffle_player, shuffleIcon());
        click(home.findViewById(R.id.view_album_play_all_fab));
        assertEquals(R.drawable.ic_defultshuffle_player, shuffleIcon());
        click(home.findViewById(R.id.player_shuffle_button));
        assertTrue(HomeActivity.shuffleEnabled);
        tapRow(songs, 0);
        assertEquals(R.drawable.ic_defultshuffle_player, shuffleIcon());

        // Idles past the track's full length so playback has ended before leaving the screen.
        idle(PlayerFragment.mediaPlayer.getDuration() + 1000);
        click(home.findViewById(R.id.nav_home));
        click(home.findViewById(R.id.home_favourite_btn));
        // Add-all on the favourites list, which is empty here, stops the player, drops the media
        // player, clears its notifications and hides the player frame.
        click(home.findViewById(R.id.view_album_add_all_icon));
        assertEquals(View.GONE, home.findViewById(R.id.player_frame).getVisibility());
        assertNull(PlayerFragment.mediaPlayer);
        assertTrue(shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertTrue(HomeActivity.playerHidden);
    }

    /**
     * Compares the icon by the resource it was inflated from, read through Robolectric's drawable
     * shadow.
     */
    private int shuffleIcon() {
        return shadowOf(((ImageView) home.findViewById(R.id.player_shuffle_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anEmptyListIgnoresAddAllAndPlayAll() {
        // Starts the activity directly instead of through libraryTab, because this test never
        // opens the library.
        home = startHome();
        click(home.findViewById(R.id.home_favourite_btn));
        click(home.findViewById(R.id.view_album_add_all_icon));
        click(home.findViewById(R.id.view_album_play_all_fab));
        assertEquals(0, queue().size());
        assertFalse(HomeActivity.shuffleEnabled);
        assertTrue(HomeActivity.playerHidden);
    }
}
