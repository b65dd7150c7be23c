/*
 * JUnit base class run under Robolectric on a 360x640 dp xxhdpi screen. Before each test, setUpApp
 * builds a temporary music folder from stubs/music and registers MediaStoreStandIn over it as the
 * media content provider. It then grants the permissions, makes binding to MediaPlayerService
 * return a binder around a real service instance, resets the statics and makes AsyncTasks run
 * inline. The helpers start HomeActivity, advance the paused main looper and simulate clicks and
 * touches on list rows. Each helper idles at the end, so its effects are visible to the next
 * assertion.
 */
package apps.ee.player.mp3player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.host.MediaStoreStandIn;
import apps.ee.player.mp3player.model.Album;
import apps.ee.player.mp3player.model.Catalog;
import apps.ee.player.mp3player.model.EqualizerSettings;
import apps.ee.player.mp3player.model.History;
import apps.ee.player.mp3player.model.Library;
import apps.ee.player.mp3player.model.PlayQueue;
import apps.ee.player.mp3player.model.ThemeSettings;
import apps.ee.player.mp3player.notificationManager.MediaPlayerBinder;
import apps.ee.player.mp3player.notificationManager.MediaPlayerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a copy of stubs/music behind the media-store stand-in, the five
 * permissions granted, MediaPlayerService bindable, and HomeActivity's and PlayerFragment's shared
 * statics back at their start values (Robolectric keeps statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestCase {
    /**
     * A new folder for every test, deleted afterwards, so copied files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected Application app;
    protected File music;
    protected ActivityController<HomeActivity> controller;
    protected MediaPlayerService service;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        music = temp.newFolder("music");
        // Tests must run from a working directory that holds stubs/music/rock and
        // stubs/music/jazz. listFiles gives null for a missing folder.
        for (String dir : new String[]{"rock", "jazz"}) {
            new File(music, dir).mkdir();
            for (File f : new File("stubs/music", dir).listFiles()) {
                Files.copy(f.toPath(), new File(music, dir + "/" + f.getName()).toPath());
            }
        }
        // MediaStoreStandIn serves the copied folder under the media authority that MediaStore
        // queries use.
        MediaStoreStandIn.setFolder(music);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Granted up front, so checks of these permissions succeed without any request.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        // setupService creates the service and runs its onCreate.
        service = Robolectric.setupService(MediaPlayerService.class);
        // Every bindService for this component connects with this binder, so the activity and the
        // test share one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                new MediaPlayerBinder(service));
        resetStatics();
        // The save and playback tasks run at once on this thread, so no test races them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Sets every static the app reads to a fresh value. It creates new collections instead of
     * clearing old ones, so no object from an earlier test stays reachable. Any static added to
     * HomeActivity or PlayerFragment needs a line here as well.
     */
    static void resetStatics() {
        HomeActivity.allSongs = new ArrayList<>();
        HomeActivity.displayedSongs = new ArrayList<>();
        HomeActivity.albums = new ArrayList<>();
        HomeActivity.artists = new ArrayList<>();
        HomeActivity.folderLibrary = new Library();
        HomeActivity.selectedFolder = null;
        HomeActivity.folderSongs = new ArrayList<>();
        HomeActivity.libraryHolder = null;
        HomeActivity.favouriteTracks = new Album("Favourites");
        HomeActivity.selectedSongs = new ArrayList<>();
        HomeActivity.savedPlaylists = new Catalog();
        HomeActivity.playQueue = new PlayQueue();
        HomeActivity.originalQueue = new PlayQueue();
        HomeActivity.queueIndex = 0;
        HomeActivity.recentlyPlayed = new History();
        HomeActivity.topRecents = new ArrayList<>();
        HomeActivity.currentSong = null;
        HomeActivity.currentSource = null;
        HomeActivity.currentIsSong = true;
        HomeActivity.playerHidden = true;
        HomeActivity.playerClosed = false;
        HomeActivity.isFullScreen = false;
        HomeActivity.songChanged = false;
        HomeActivity.fromSavedState = false;
        HomeActivity.isPaused = false;
        HomeActivity.pausedByUser = false;
        HomeActivity.replayRequested = false;
        HomeActivity.shuffleEnabled = false;
        HomeActivity.repeatOne = false;
        HomeActivity.repeatAll = false;
        // -1 matches no row, so no entry is protected from swiping.
        HomeActivity.unswipeableItem = -1;
        HomeActivity.unswipeableItemEnabled = false;
        HomeActivity.dragDisabled = false;
        // defaultColor is set first because themeColor is copied from it on the next line.
        ThemeSettings.defaultColor = android.graphics.Color.parseColor("#7f462c");
        HomeActivity.themeColor = ThemeSettings.defaultColor;
        HomeActivity.themeHolder = new ThemeSettings();
        HomeActivity.equalizerSettings = new EqualizerSettings();
        HomeActivity.favouritesSaving = false;
        HomeActivity.equalizerSaving = false;
        PlayerFragment.mediaPlayer = null;
        // ProgressIndicator.update reads both isPrepared and mediaPlayer, so the two are reset
        // together.
        PlayerFragment.isPrepared = false;
        PlayerFragment.replayPending = false;
        PlayerFragment.playbackEnded = false;
        PlayerFragment.progressIndicator = null;
        PlayerFragment.hostContext = null;
    }

    /** Starts HomeActivity directly (the start's own test goes through SplashActivity). */
    protected HomeActivity startHome() {
        return startHome(new Intent(app, HomeActivity.class));
    }

    protected HomeActivity startHome(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, in that order.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Runs what those callbacks posted before the activity is returned.
        idle();
        return controller.get();
    }

    /** Runs what is due on the main looper, with AsyncTasks, then moves the clock on. */
    protected static void idle(long millis) {
        // Idles before and after moving the clock. The first idle runs what is already due,
        // idleFor runs tasks that fall due within millis, and the last idle runs what those tasks
        // posted. For example, idle(500) runs a 500 ms postDelayed such as the fragments'
        // scale-in.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        idle(0);
    }

    protected static void click(View view) {
        // performClick calls the click listener synchronously, and idle then runs whatever it
        // posted.
        view.performClick();
        idle();
    }

    /** Lays the screen out so that the list's rows exist, then taps the row at position. */
    protected static void tapRow(RecyclerView list, int position) {
        touchRow(list, position, 50);
    }

    /** As tapRow, but holds the finger down past the long-press timeout. */
    protected static void longPressRow(RecyclerView list, int position) {
        touchRow(list, position, 1000);
    }

    private static void touchRow(RecyclerView list, int position, long holdMillis) {
        // Rows exist only after a layout pass. The second pass, after scrolling, puts the target
        // row on screen.
        layout(list.getRootView());
        list.scrollToPosition(position);
        layout(list.getRootView());
        // findViewByPosition returns null if the row is still not laid out, and the next line then
        // throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events carry the same down time, so the detector treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms is below the long-press timeout and 1000 ms is above it, which decides whether a
        // tap or a long press is detected.
        idle(holdMillis);
        // The same x and y as the down event, so there is no movement to be read as a scroll or a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static void layout(View root) {
        // 1080 by 1920 px is the configured 360x640 dp at the xxhdpi density of 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
