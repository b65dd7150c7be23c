/*
 * Robolectric tests for the folders, recents, new-playlist and queue screens. The tests seed
 * HomeActivity's static lists (playQueue, recentlyPlayed, topRecents, savedPlaylists), drive the
 * screens with taps, and check those lists and the playing entry. swipe and drag get the list's
 * ItemTouchHelper callback by reflection and call it the way the helper would. They first check
 * its movement flags and return false when a move is not allowed, so tests can assert both that a
 * row moved and that it was refused. assertPlays checks the playing song by identity against
 * HomeActivity.allSongs.
 */
package apps.ee.player.mp3player.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.model.Folder;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Folders, recents, new playlist and queue screens; allSongs: 0-2 rock ("Loud Lines"), 3-4 jazz. */
public class ListScreensTest extends AppTestCase {

    @Test
    public void folderOpensItsSongsWhichPlayQueueAndPlayAll() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.nav_folders));
        RecyclerView folders = list(home, R.id.all_folders_recycler);
        assertEquals(2, folders.getAdapter().getItemCount());
        // Keeps the holder of the three-song rock row so it can be bound again to the jazz folder
        // at the end.
        RecyclerView.ViewHolder rockRow = row(folders, 0);
        tapRow(folders, 1);
        assertEquals("jazz", text(home, R.id.folder_title));
        assertEquals("2 Songs", text(home, R.id.folder_tracks_text));
        // Tapping row 1 plays song 4 on its own. Add-to-queue then appends the folder's two songs,
        // giving three entries.
        tapRow(list(home, R.id.folder_content_recycler), 1);
        assertPlays(song(4));
        click(home.findViewById(R.id.add_folder_to_queue_icon));
        assertEquals(3, queue().size());
        // Play-all replaces the queue with just the folder's two songs and starts the first.
        click(home.findViewById(R.id.folder_play_all_fab));
        assertEquals(Arrays.asList(song(3), song(4)), songs(queue()));
        assertPlays(song(3));
        // The row of the three-song folder, bound again to the two-song one, keeps none of it.
        folders.getAdapter().bindViewHolder(rockRow, 1);
        assertEquals("", ((TextView) rockRow.itemView.findViewById(R.id.name3)).getText().toString());
        assertEquals(View.GONE, rockRow.itemView.findViewById(R.id.name5).getVisibility());
    }

    @Test
    public void recentsPlayRemoveReorderPlayAllAndQueue() {
        HomeActivity home = startHome();
        // Recents start as [3, 0, 4]. Tapping row 1 plays song 0 and keeps it at the front.
        seedRecents(3, 0, 4);
        click(home.findViewById(R.id.home_recent_btn));
        RecyclerView rows = list(home, R.id.view_recent_recycler);
        tapRow(rows, 1);
        assertPlays(song(0));
        // Row 2 is song 4. Removing it leaves [0, 3], and topRecents and its adapter shrink with
        // it.
        assertTrue(swipe(rows, 2));
        assertEquals(Arrays.asList(song(0), song(3)), songs(HomeActivity.recentlyPlayed.getEntries()));
        assertEquals(2, HomeActivity.topRecentsAdapter.getItemCount());
        assertEquals(HomeActivity.recentlyPlayed.getEntries(), HomeActivity.topRecents);
        // Dragging row 1 up to row 0 swaps the two songs to [3, 0].
        assertTrue(drag(rows, 1, 0));
        assertEquals(Arrays.asList(song(3), song(0)), songs(HomeActivity.recentlyPlayed.getEntries()));
        // After the drop the row must not keep the #ececec background.
        Drawable dropped = row(rows, 0).itemView.getBackground();
        assertFalse(dropped instanceof ColorDrawable && ((ColorDrawable) dropped).getColor() == Color.parseColor("#ececec"));
        // Play-all queues the two recents entries. Their order is not checked, so the playing song
        // is looked up through queueIndex.
        click(home.findViewById(R.id.play_all_fab_recent));
        assertEquals(2, queue().size());
        assertTrue(HomeActivity.recentlyPlayed.getEntries().containsAll(queue()));
        assertPlays(queue().get(HomeActivity.queueIndex).getSong());
        // Add-to-queue appends both entries again instead of replacing them, giving four.
        click(home.findViewById(R.id.add_recents_to_queue_icon));
        assertEquals(4, queue().size());
    }

    @Test
    public void recentsTapPlaysAQueuedEntryInPlaceAndKeepsEachSongOnceAtTheFront() {
        HomeActivity home = startHome();
        // Recents start as [0, 3]. Tapping song 3 plays it and moves it to the front. Tapping song
        // 0 then plays it at queue index 1 and brings it forward.
        seedRecents(0, 3);
        click(home.findViewById(R.id.home_recent_btn));
        RecyclerView rows = list(home, R.id.view_recent_recycler);
        tapRow(rows, 1);
        assertPlays(song(3));
        assertEquals(Arrays.asList(song(3), song(0)), songs(HomeActivity.recentlyPlayed.getEntries()));
        assertEquals("Blue Hour", rowText(rows, 0, R.id.title_2));
        tapRow(rows, 1);
        assertPlays(song(0));
        assertEquals(1, HomeActivity.queueIndex);
        // Row 1 is song 3 again. It is already queued at index 0, so it plays in place and the
        // queue stays [3, 0].
        tapRow(rows, 1);
        assertPlays(song(3));
        assertEquals(Arrays.asList(song(3), song(0)), songs(queue()));
        assertEquals(0, HomeActivity.queueIndex);
        assertEquals(Arrays.asList(song(3), song(0)), songs(HomeActivity.recentlyPlayed.getEntries()));
        // Empties recents. Play-all on the empty list then leaves the two-entry queue alone.
        assertTrue(swipe(rows, 0));
        assertTrue(swipe(rows, 0));
        click(home.findViewById(R.id.play_all_fab_recent));
        assertEquals(2, queue().size());
    }

    @Test
    public void recentsTapPlaysTheTappedSongNotAQueuedOneOfItsAlbum() {
        HomeActivity home = startHome();
        // Songs 0 and 1 share the "Loud Lines" album. Tapping song 1 must play song 1 itself
        // rather than the already queued song 0.
        seedRecents(0, 1);
        click(home.findViewById(R.id.home_recent_btn));
        RecyclerView rows = list(home, R.id.view_recent_recycler);
        tapRow(rows, 0);
        assertPlays(song(0));
        tapRow(rows, 1);
        assertPlays(song(1));
        assertEquals(Arrays.asList(song(0), song(1)), songs(queue()));
    }

    @Test
    public void aTapOnARecentsRowLeavesNoDragAndAFingerSwipeRemovesARow() {
        HomeActivity home = startHome();
        seedRecents(3, 4, 0);
        click(home.findViewById(R.id.home_recent_btn));
        RecyclerView rows = list(home, R.id.view_recent_recycler);
        tapRow(rows, 0);
        idle(1000);
        View row = row(rows, 2).itemView;
        // Aims at the vertical middle of row 2, which is song 0.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Sixteen moves of 50 px, from x=150 to x=900, each 10 ms after the last. Inside obtain
        // the down time is read before t is advanced, so it stays at the gesture's start.
        for (int x = 150; x <= 900; x += 50)
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 900, y, 0));
        idle(1000);
        assertEquals(Arrays.asList(song(3), song(4)), songs(HomeActivity.recentlyPlayed.getEntries()));
        // A tap on a row whose removal the list has not laid out yet (no adapter position) plays nothing.
        row = row(rows, 0).itemView;
        // Calls onSwiped directly without a layout pass, so the row is still on screen but has no
        // adapter position when it is tapped next.
        callback(rows).onSwiped(rows.getChildViewHolder(row), ItemTouchHelper.END);
        y = row.getTop() + row.getHeight() / 2f;
        t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y, 0));
        idle(1000);
        assertEquals(Arrays.asList(song(4)), songs(HomeActivity.recentlyPlayed.getEntries()));
        assertEquals(Arrays.asList(song(3)), songs(queue()));
    }

    @Test
    public void newPlaylistPicksSongsThroughSearchAndShowsOnHome() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.home_new_playlist_btn));
        RecyclerView rows = list(home, R.id.add_to_playlist_recycler);
        ((EditText) home.findViewById(R.id.add_to_playlist_search)).setText(" SLOW ");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Blue Hour", rowText(rows, 0, R.id.title_2));
        tapRow(rows, 0);
        tapRow(rows, 1);
        // Clearing the search brings back all five rows, and song 4 stays checked, so the
        // selection outlives the filter.
        click(home.findViewById(R.id.clear_search_btn));
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(rows, 4).itemView.findViewById(R.id.is_selected_checkbox)).isChecked());
        // Row 3 is song 3, already selected, so this tap deselects it and leaves one selected.
        tapRow(rows, 3);
        assertEquals("1 selected", text(home, R.id.number_selected_songs));
        click(home.findViewById(R.id.clear_selected_songs_text));
        assertEquals("0 selected", text(home, R.id.number_selected_songs));
        assertFalse(((CheckBox) row(rows, 4).itemView.findViewById(R.id.is_selected_checkbox)).isChecked());
        tapRow(rows, 0);
        tapRow(rows, 4);
        assertEquals("2 selected", text(home, R.id.number_selected_songs));
        // Songs 0 and 4 are saved in list order under "Mix". Saving goes back to the home layout,
        // where Mix is the first playlist card.
        savePlaylist(home, "Mix");
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_layout).getVisibility());
        Folder saved = HomeActivity.savedPlaylists.getItems().get(0);
        assertEquals("Mix", saved.getName());
        assertEquals(Arrays.asList(song(0), song(4)), songs(saved.getTracks()));
        assertEquals("Mix", rowText(list(home, R.id.home_playlists_recycler), 0, R.id.playlist_card_title));
    }

    @Test
    public void unnamedPlaylistGetsANumberAndTheGridSpacesTwoColumns() {
        // With two playlists already saved, a name of only spaces becomes "Playlist 3", the number
        // after the existing count.
        HomeActivity.savedPlaylists.addItem(new Folder("A"));
        HomeActivity.savedPlaylists.addItem(new Folder("B"));
        HomeActivity home = startHome();
        click(home.findViewById(R.id.home_new_playlist_btn));
        savePlaylist(home, "  ");
        RecyclerView grid = list(home, R.id.home_playlists_recycler);
        assertEquals("Playlist 3", rowText(grid, 2, R.id.playlist_card_title));
        int gap = 30; // 10dp at xxhdpi
        // In the two-column grid the outer edge of each card gets the full gap and the inner edge
        // half of it, so every column gap adds up to one full gap. Only the first row gets top
        // spacing, so item 2, which starts the second row, has a top of 0.
        assertEquals(new Rect(gap, gap, gap / 2, gap), offsets(grid, 0));
        assertEquals(new Rect(gap / 2, gap, gap, gap), offsets(grid, 1));
        assertEquals(new Rect(gap, 0, gap / 2, gap), offsets(grid, 2));
    }

    @Test
    public void queueReordersRemovesAndRestoresButKeepsThePlayingEntry() {
        HomeActivity home = startHome();
        // Queues the three rock songs, songs 0 to 2, and plays song 0.
        playFolder(home, 0);
        home.openQueue();
        idle();
        RecyclerView rows = list(home, R.id.view_playlist_recycler);
        // The playing row cannot be swiped away.
        assertFalse(swipe(rows, 0));
        // Moving song 2 to the top gives [2, 0, 1], and queueIndex follows the playing song to 1.
        // The swipe guard moves with it.
        assertTrue(drag(rows, 2, 0));
        assertEquals(Arrays.asList(song(2), song(0), song(1)), songs(queue()));
        assertEquals(1, HomeActivity.queueIndex);
        assertFalse(swipe(rows, 1));
        assertTrue(swipe(rows, 0));
        assertEquals(Arrays.asList(song(0), song(1)), songs(queue()));
        assertEquals(0, HomeActivity.queueIndex);
        assertPlays(song(0));
        // Restore puts the removed song 2 back at the end. The playing row at 0 stays unswipeable.
        click(home.findViewById(R.id.view_playlist_restore_fab));
        assertEquals(Arrays.asList(song(0), song(1), song(2)), songs(queue()));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertFalse(swipe(rows, 0));
    }

    @Test
    public void anOpenQueueScreenFollowsTheNextTrack() {
        HomeActivity home = startHome();
        playFolder(home, 0);
        home.openQueue();
        idle();
        // After next, song 1 at index 1 is playing, so the open queue screen guards row 1 instead
        // of row 0.
        click(home.findViewById(R.id.player_next_button));
        assertPlays(song(1));
        RecyclerView rows = list(home, R.id.view_playlist_recycler);
        assertFalse(swipe(rows, 1));
        assertTrue(swipe(rows, 0));
    }

    @Test
    public void dragDisabledSparesThePlayingRowAndTheSwipeGuardEndsWithTheQueue() {
        HomeActivity home = startHome();
        seedRecents(3, 4);
        playFolder(home, 0);
        home.openQueue();
        idle();
        // With drag disabled, the non-playing row 2 cannot be dragged, but the playing row 0 still
        // can. Moving it to row 1 makes the queue [1, 0, 2] with index 1.
        HomeActivity.dragDisabled = true;
        RecyclerView rows = list(home, R.id.view_playlist_recycler);
        assertFalse(drag(rows, 2, 1));
        assertTrue(drag(rows, 0, 1));
        assertEquals(1, HomeActivity.queueIndex);
        assertTrue(swipe(rows, 2));
        home.onBackPressed();
        idle();
        click(home.findViewById(R.id.home_recent_btn));
        RecyclerView recents = list(home, R.id.view_recent_recycler);
        // On recents, now [0, 3, 4], dragging is refused too. Row 1 can still be swiped even
        // though its position matches queueIndex, because the queue's guard does not reach this
        // screen.
        assertFalse(drag(recents, 1, 0));
        assertTrue(swipe(recents, 1));
        assertEquals(Arrays.asList(song(0), song(4)), songs(HomeActivity.recentlyPlayed.getEntries()));
    }

    /**
     * Opens the given folder, presses play-all, and idles a second so playback has started.
     */
    private void playFolder(HomeActivity home, int folder) {
        click(home.findViewById(R.id.nav_folders));
        tapRow(list(home, R.id.all_folders_recycler), folder);
        click(home.findViewById(R.id.folder_play_all_fab));
        idle(1000);
    }

    /**
     * The dialog's text field is found by type rather than by id, then the positive button saves.
     */
    private static void savePlaylist(HomeActivity home, String name) {
        click(home.findViewById(R.id.save_playlist_fab));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Copies recentlyPlayed into topRecents so both lists start with the same entries.
     */
    private static void seedRecents(int... songs) {
        for (int i : songs)
            HomeActivity.recentlyPlayed.addEntry(new PlaylistEntry(true, song(i), null));
        HomeActivity.topRecents.addAll(HomeActivity.recentlyPlayed.getEntries());
    }

    /** Swipes a row as ItemTouchHelper does: only when its movement flags allow a swipe. */
    private static boolean swipe(RecyclerView list, int pos) {
        RecyclerView.ViewHolder holder = row(list, pos);
        ItemTouchHelper.Callback callback = callback(list);
        // ItemTouchHelper packs swipe directions in bits 8 to 15 of the movement flags and drag
        // directions in bits 16 to 23. The shift-and-mask tests whether a swipe toward END is
        // allowed.
        if ((callback.getMovementFlags(list, holder) >> 8 & ItemTouchHelper.END) == 0) return false;
        callback.onSwiped(holder, ItemTouchHelper.END);
        // No swipe animation runs. onSwiped is called directly and then the list settles.
        idle();
        return true;
    }

    /** Drags a row over another as ItemTouchHelper does: only when its flags allow a drag. */
    private static boolean drag(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = row(list, from);
        ItemTouchHelper.Callback callback = callback(list);
        // A target above the source is an UP move. Any other target counts as DOWN.
        int dir = to < from ? ItemTouchHelper.UP : ItemTouchHelper.DOWN;
        if ((callback.getMovementFlags(list, holder) >> 16 & dir) == 0) return false;
        // Replays a drag: selection, one move onto the target row, then release. clearView has to
        // run because the drop itself is finished there.
        callback.onSelectedChanged(holder, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, holder, row(list, to));
        callback.clearView(list, holder);
        idle();
        return true;
    }

    /**
     * ItemTouchHelper attaches itself as an item decoration, so it is found among the decorations
     * and its private mCallback is read by reflection. A list with no helper fails the test.
     */
    private static ItemTouchHelper.Callback callback(RecyclerView list) {
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper)
                return ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
        throw new AssertionError("no ItemTouchHelper");
    }

    /**
     * Lays out first because findViewHolderForAdapterPosition returns null for a position with no
     * laid-out holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int pos) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(pos);
    }

    /**
     * Returns the insets the item decorations add around the card, as reported by the layout
     * manager.
     */
    private static Rect offsets(RecyclerView grid, int pos) {
        View card = row(grid, pos).itemView;
        RecyclerView.LayoutManager lm = grid.getLayoutManager();
        return new Rect(lm.getLeftDecorationWidth(card), lm.getTopDecorationHeight(card),
                lm.getRightDecorationWidth(card), lm.getBottomDecorationHeight(card));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Uses assertSame, so only the very Song object from allSongs passes, not an equal copy.
     */
    private static void assertPlays(Song song) {
        idle(1000);
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        assertSame(song, queue().get(HomeActivity.queueIndex).getSong());
    }

    private static List<PlaylistEntry> queue() {
        return HomeActivity.playQueue.getEntries();
    }

    private static List<Song> songs(List<PlaylistEntry> entries) {
        List<Song> songs = new ArrayList<>();
        for (PlaylistEntry e : entries) songs.add(e.getSong());
        return songs;
    }

    private static Song song(int i) {
        return HomeActivity.allSongs.get(i);
    }

    private static RecyclerView list(HomeActivity home, int id) {
        return (RecyclerView) home.findViewById(id);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).itemView.findViewById(id)).getText().toString();
    }
}
