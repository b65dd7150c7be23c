/*
 * Checks what HomeActivity saves when paused and loads back when it starts: favourites, the play
 * queue and its index, recents, saved playlists and the theme colour. restart destroys the
 * activity, clears the statics and starts home again, so any value seen afterwards came from
 * storage. The last test covers the favouritesSaving and equalizerSaving flags: while they are
 * set, a pause skips those two saves.
 */
package apps.ee.player.mp3player.activities;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static apps.ee.player.mp3player.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SavedStateTest extends AppTestCase {
    HomeActivity home;

    /** Closes the app and starts it again with the statics HomeActivity loads back cleared. */
    private void restart() throws Exception {
        // pause runs the saves; stop and destroy finish the lifecycle before the statics are
        // cleared.
        controller.pause().stop().destroy();
        // resetStatics is private and static in AppTestCase, so it is reached by reflection and
        // invoked with a null target.
        Method reset = AppTestCase.class.getDeclaredMethod("resetStatics");
        reset.setAccessible(true);
        reset.invoke(null);
        home = startHome();
    }

    private void tap(int id) {
        click(home.findViewById(id));
        // 100 ms lets work posted by the click, such as starting a song, run before the next step.
        idle(100);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) home.findViewById(id);
    }

    private int favouriteIcon() {
        // Reads which drawable resource the favourite button's image was made from, to tell the
        // filled icon from the other.
        return shadowOf(((ImageView) home.findViewById(player_favorite_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteToggledInThePlayerIsListedAndKeptAcrossRestarts() throws Exception {
        home = startHome();
        tap(home_local_btn);
        tapRow(list(localMusicList), 1);
        // The path of row 1's song is kept to compare with the favourites loaded after the
        // restart.
        String path = HomeActivity.displayedSongs.get(1).getPath();
        tap(player_favorite_button);
        assertEquals(R.drawable.ic_fillfavorite_player, favouriteIcon());
        tap(nav_home);
        tap(home_favourite_btn);
        assertEquals(1, list(view_album_recycler).getAdapter().getItemCount());

        restart();
        assertEquals(path, HomeActivity.favouriteTracks.getSongs().get(0).getPath());
        assertEquals(1, list(home_favourites_recycler).getAdapter().getItemCount());
        layout(home.getWindow().getDecorView());
        assertEquals("Night Drive", ((TextView) list(home_favourites_recycler).getChildAt(0).findViewById(card_title)).getText().toString());
        // After the restart the player shows the same song, and its icon is filled again from the
        // loaded favourites.
        assertEquals(R.drawable.ic_fillfavorite_player, favouriteIcon());
        // Tapping again removes the favourite; the next restart must load an empty list, so the
        // removal is saved as well.
        tap(player_favorite_button);
        restart();
        assertEquals(0, HomeActivity.favouriteTracks.getSongs().size());
    }

    @Test
    public void recentsQueueIndexPlaylistsAndThemeColourSurviveARestart() throws Exception {
        home = startHome();
        tap(home_local_btn);
        // Play all queues the five local songs, and next moves the queue index to 1.
        tap(play_all_fab_local);
        tap(player_next_button);
        String playing = HomeActivity.displayedSongs.get(1).getTitle();

        tap(home_new_playlist_btn);
        // Rows 0 and 2 are picked, so the saved playlist holds two tracks, and the dialog's
        // positive button saves it as Playlist 1.
        tapRow(list(add_to_playlist_recycler), 0);
        tapRow(list(add_to_playlist_recycler), 2);
        tap(save_playlist_fab);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        tap(nav_settings);
        tap(theme_card);
        GridView colours = (GridView) home.findViewById(gridview_cp);
        layout(colours.getRootView());
        // The third colour swatch; the resulting themeColor is kept to compare with the app bar
        // after the restart.
        click(colours.getChildAt(2).findViewById(img_colorselection_row));
        int colour = HomeActivity.themeColor;

        restart();
        assertEquals(5, HomeActivity.playQueue.getEntries().size());
        assertEquals(1, HomeActivity.queueIndex);
        assertEquals(playing, ((TextView) home.findViewById(player_title_text)).getText().toString());
        // The queue, index and title come back, but playback does not resume by itself.
        assertFalse(PlayerFragment.mediaPlayer.isPlaying());
        // Two recents, with the song reached by next first, so the newest play sits at index 0.
        assertEquals(2, HomeActivity.recentlyPlayed.getEntries().size());
        assertEquals(playing, HomeActivity.recentlyPlayed.getEntries().get(0).getSong().getTitle());
        assertEquals(2, list(home_recents_recycler).getAdapter().getItemCount());
        assertEquals("Playlist 1", HomeActivity.savedPlaylists.getItems().get(0).getName());
        assertEquals(2, HomeActivity.savedPlaylists.getItems().get(0).getTracks().size());
        assertEquals(colour, ((ColorDrawable) home.findViewById(app_bar).getBackground()).getColor());
    }

    @Test
    public void aSaveIsSkippedWhileAnotherRunsAndTheFlagClearsAfter() {
        home = startHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Both flags are set as if a save were already running, so this pause must write neither
        // key.
        HomeActivity.favouritesSaving = HomeActivity.equalizerSaving = true;
        controller.pause();
        idle();
        assertNull(prefs.getString("favouriteTracks", null));
        assertNull(prefs.getString("equalizer", null));
        HomeActivity.favouritesSaving = HomeActivity.equalizerSaving = false;
        // resume then pause starts a fresh save with the flags clear: both keys appear and both
        // flags end false.
        controller.resume().pause();
        idle();
        assertNotNull(prefs.getString("favouriteTracks", null));
        assertNotNull(prefs.getString("equalizer", null));
        assertFalse(HomeActivity.favouritesSaving || HomeActivity.equalizerSaving);
    }
}
