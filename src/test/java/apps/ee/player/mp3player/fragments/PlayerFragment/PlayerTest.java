/*
 * Robolectric tests for the player: play and pause, seek, skipping, repeat and shuffle at the
 * queue ends, the replay state after a track ends, the overflow menu, and splitTime's time
 * formatting. playAll queues the five library songs and keeps the media player, and every tap
 * clicks a view by id and then idles 100 ms. assertPlaying checks the queue index, the expanded
 * player's title and that playback is running. icon reads the resource id a button's drawable was
 * made from.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.SettingsFragment.SettingsFragment;
import apps.ee.player.mp3player.model.Folder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static apps.ee.player.mp3player.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTestCase {
    HomeActivity home;
    /**
     * Taken once, right after play-all. Later checks call this same instance across track changes.
     */
    MediaPlayer mp;

    /** Home, Local, Play all: the five songs are queued and the first plays. */
    private void playAll() {
        home = startHome();
        tap(home_local_btn);
        tap(play_all_fab_local);
        mp = PlayerFragment.mediaPlayer;
    }

    private void tap(int id) {
        click(home.findViewById(id));
        // The 100 ms idle lets the UI updates and playback start that follow a click run before
        // anything is checked.
        idle(100);
    }

    private int icon(int id) {
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertPlaying(int index) {
        assertEquals(index, HomeActivity.queueIndex);
        // The expected title is read from displayedSongs at the same index as the queue.
        String title = HomeActivity.displayedSongs.get(index).getTitle();
        assertEquals(title, ((TextView) home.findViewById(player_title_text)).getText().toString());
        assertTrue(mp.isPlaying());
    }

    @Test
    public void buttonsPlayPauseSkipSeekExpandAndCollapse() {
        playAll();
        assertPlaying(0);
        tap(mini_player_layout);
        assertTrue(home.isPlayerExpanded);
        tap(player_play_button);
        assertFalse(mp.isPlaying());
        assertEquals(R.drawable.ic_play_player, icon(player_play_button));
        tap(player_play_button);
        assertPlaying(0);
        tap(mini_play_button);
        assertFalse(mp.isPlaying());
        tap(mini_play_button);
        assertPlaying(0);

        SeekBar bar = (SeekBar) home.findViewById(player_seekbar);
        layout(bar.getRootView());
        // The midpoint of the track without its padding, so a tap there should seek to half the
        // duration, within 200 ms.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
        assertEquals(mp.getDuration() / 2, mp.getCurrentPosition(), 200);

        tap(player_next_button);
        assertPlaying(1);
        tap(player_previous_button);
        assertPlaying(0);
        tap(player_next_button);
        // From index 1, rewind goes back to track 0.
        tap(player_rewind_button);
        assertPlaying(0);
        tap(player_collapse_button);
        assertFalse(home.isPlayerExpanded);
        assertPlaying(0);
    }

    @Test
    public void queueEndsFollowTheRepeatCycleAndShuffle() {
        playAll();
        idle(500);
        tap(player_previous_button);
        // At index 0 with repeat off, previous and rewind neither move nor restart, so the
        // position stays at 500 ms or more.
        tap(player_rewind_button);
        assertEquals(0, HomeActivity.queueIndex);
        assertTrue(mp.getCurrentPosition() >= 500);

        // Repeat cycles off, then all, then one, then off again, with an icon for each. With
        // repeat all, previous from 0 wraps to 4 and next from 4 wraps to 0.
        tap(player_repeat_button);
        assertTrue(HomeActivity.repeatAll);
        assertEquals(R.drawable.ic_repeat_player, icon(player_repeat_button));
        tap(player_previous_button);
        assertPlaying(4);
        tap(player_next_button);
        assertPlaying(0);
        tap(player_previous_button);

        tap(player_repeat_button);
        assertTrue(HomeActivity.repeatOne && !HomeActivity.repeatAll);
        assertEquals(R.drawable.ic_repeat1_player, icon(player_repeat_button));
        tap(player_repeat_button);
        assertFalse(HomeActivity.repeatOne || HomeActivity.repeatAll);
        assertEquals(R.drawable.ic_defultrepeat_player, icon(player_repeat_button));
        // Back at index 4 with repeat off, next neither moves nor restarts.
        idle(500);
        tap(player_next_button);
        assertEquals(4, HomeActivity.queueIndex);
        assertTrue(mp.getCurrentPosition() >= 500);

        tap(player_shuffle_button);
        assertEquals(R.drawable.ic_shuffle_player, icon(player_shuffle_button));
        // With shuffle on, next starts some entry from the beginning, so only the position is
        // checked, not which track.
        tap(player_next_button);
        assertPlaying(HomeActivity.queueIndex);
        assertTrue(mp.getCurrentPosition() < 500);
        tap(player_shuffle_button);
        assertFalse(HomeActivity.shuffleEnabled);
        idle(500);
        tap(player_shuffle_forward_button);
        assertPlaying(HomeActivity.queueIndex);
        assertTrue(mp.getCurrentPosition() < 500);
    }

    @Test
    public void theEndedTrackShowsReplayAndPlaysAgainFromTheStart() {
        playAll();
        // Idles past the end of the track, so both play buttons switch to their replay icons.
        idle(mp.getDuration() + 100);
        assertFalse(mp.isPlaying());
        assertEquals(R.drawable.ic_replay_player, icon(player_play_button));
        assertEquals(R.drawable.ic_replay_splayer, icon(mini_play_button));
        tap(player_play_button);
        assertPlaying(0);
        assertTrue(mp.getCurrentPosition() < 500);
        assertEquals(R.drawable.ic_pause_player, icon(player_play_button));
    }

    private void menu(String title) {
        // PopupMenu items cannot be tapped here, so the matching item is passed to the popup's
        // click listener through its Robolectric shadow. A title with no match does nothing.
        click(home.findViewById(player_overflow_button));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu items = popup.getMenu();
        for (int i = 0; i < items.size(); i++) {
            if (items.getItem(i).getTitle().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(items.getItem(i));
            }
        }
        idle();
    }

    @Test
    public void overflowMenuTogglesFullScreenOpensSettingsAndAddsToAPlaylist() {
        // Saved before the activity starts, so Mix is item 0 in the add-to-playlist dialog.
        HomeActivity.savedPlaylists.addItem(new Folder("Mix"));
        playAll();
        tap(mini_player_layout);
        menu("Full Screen");
        assertEquals(View.GONE, home.findViewById(player_header_layout).getVisibility());
        assertEquals(FLAG_FULLSCREEN, home.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // A long press on the first carousel row leaves full screen, bringing back the header and
        // clearing the window flag.
        longPressRow((RecyclerView) home.findViewById(player_carousel), 0);
        assertEquals(View.VISIBLE, home.findViewById(player_header_layout).getVisibility());
        assertEquals(0, home.getWindow().getAttributes().flags & FLAG_FULLSCREEN);

        menu("Add to playlist");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking Mix adds the playing song, which is compared with displayedSongs[0] by file
        // path.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(HomeActivity.displayedSongs.get(0).getPath(),
                HomeActivity.savedPlaylists.getItems().get(0).getTracks().get(0).getSong().getPath());

        menu("Settings");
        assertTrue(home.getSupportFragmentManager().findFragmentById(content_frame) instanceof SettingsFragment);
    }

    @Test
    public void splitTimeGivesMinutesAndTwoDigitSeconds() {
        PlayerFragment player = new PlayerFragment();
        // 65000 ms is 1 minute and 5 seconds, padded to "05". 59999 ms gives "0" and "59", so
        // seconds are truncated, not rounded. 3600000 ms gives "60" and "00", so minutes never
        // roll over into hours.
        assertEquals(new Pair<>("1", "05"), player.splitTime(65000));
        assertEquals(new Pair<>("0", "59"), player.splitTime(59999));
        assertEquals(new Pair<>("60", "00"), player.splitTime(3600000));
    }
}
