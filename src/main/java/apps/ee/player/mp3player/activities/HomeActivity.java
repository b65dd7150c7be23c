/*
 * Runs the whole app from one activity. onCreate reads saved state and the media store into static
 * lists, builds the home rows over those same list objects, registers the headset, media-button
 * and call listeners, adds the player fragment and binds MediaPlayerService. Other screens open in
 * content_frame through openScreen, which hides the home content until the back stack empties.
 * Playback is driven through the static playQueue and queueIndex: every path ends in playAt or
 * playCurrent, which show the mini player and let PlayerFragment play the entry at queueIndex.
 * Changes are written back by saveState, on pause and after queue edits.
 */
package apps.ee.player.mp3player.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.adapter.list.PlaylistListAdapter;
import apps.ee.player.mp3player.adapter.recycler.CardAdapter;
import apps.ee.player.mp3player.adapter.recycler.MixedCardAdapter;
import apps.ee.player.mp3player.adapter.recycler.PlaylistCardAdapter;
import apps.ee.player.mp3player.fragments.AllFoldersFragment.FolderClickListener;
import apps.ee.player.mp3player.fragments.AllFoldersFragment.FolderFragment;
import apps.ee.player.mp3player.fragments.FolderContentFragment.FolderContentFragment;
import apps.ee.player.mp3player.fragments.FolderContentFragment.FolderContentListener;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.AlbumFragment;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.AlbumHost;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.ArtistFragment;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.ArtistHost;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.LocalMusicFragment;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.LocalMusicHost;
import apps.ee.player.mp3player.fragments.LocalMusicFragments.LocalMusicViewPagerFragment;
import apps.ee.player.mp3player.fragments.NewPlaylistFragment.NewPlaylistFragment;
import apps.ee.player.mp3player.fragments.NewPlaylistFragment.PlaylistActionListener;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerCallbacks;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.fragments.RecentsFragment.RecentsActions;
import apps.ee.player.mp3player.fragments.RecentsFragment.RecentsFragment;
import apps.ee.player.mp3player.fragments.SettingsFragment.SettingsFragment;
import apps.ee.player.mp3player.fragments.SettingsFragment.ThemeChangeListener;
import apps.ee.player.mp3player.fragments.ViewAlbumFragment.AlbumActions;
import apps.ee.player.mp3player.fragments.ViewAlbumFragment.ViewAlbumFragment;
import apps.ee.player.mp3player.fragments.ViewPlaylistFragment.PlaylistCallbacks;
import apps.ee.player.mp3player.fragments.ViewPlaylistFragment.ViewPlaylistFragment;
import apps.ee.player.mp3player.headsetHandler.HeadSetReceiver;
import apps.ee.player.mp3player.headsetHandler.HeadsetCallbacks;
import apps.ee.player.mp3player.interfaces.PlayerFragmentProvider;
import apps.ee.player.mp3player.model.Album;
import apps.ee.player.mp3player.model.Catalog;
import apps.ee.player.mp3player.model.EqualizerSettings;
import apps.ee.player.mp3player.model.Folder;
import apps.ee.player.mp3player.model.History;
import apps.ee.player.mp3player.model.Library;
import apps.ee.player.mp3player.model.PlayQueue;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.model.ThemeSettings;
import apps.ee.player.mp3player.notificationManager.AudioPlayerBroadcastReceiver;
import apps.ee.player.mp3player.notificationManager.MediaPlayerBinder;
import apps.ee.player.mp3player.notificationManager.MediaPlayerService;
import apps.ee.player.mp3player.notificationManager.PlaybackController;
import apps.ee.player.mp3player.recycler.GridSpacingItemDecoration;
import apps.ee.player.mp3player.tagging.DensityUtils;
import apps.ee.player.mp3player.tagging.sorting.SongAlbumComparator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.lantouzi.wheelview.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The main activity: hosts every screen and the player, and owns the state they share.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ServiceConnection,
        FolderClickListener, FolderContentListener, AlbumHost, ArtistHost, LocalMusicHost, PlaylistActionListener,
        RecentsActions, ThemeChangeListener, AlbumActions, PlaylistCallbacks, HeadsetCallbacks, PlaybackController,
        PlayerFragmentProvider, PlayerCallbacks {
    /**
     * Every audio file the media store returned, sorted by SongAlbumComparator. loadSongs clears
     * and refills this same list, so references taken by adapters stay current.
     */
    public static List<Song> allSongs = new ArrayList<>();
    /**
     * The songs whose album matches searchText, in allSongs order. onSongSelected and
     * onPlayAllSongs read positions and contents from it, so the songs page must be bound to this
     * list.
     */
    public static List<Song> displayedSongs = new ArrayList<>();
    public static List<Album> albums = new ArrayList<>();
    /**
     * Artists are kept as Album objects named after the artist, each holding that artist's songs.
     */
    public static List<Album> artists = new ArrayList<>();
    /**
     * One Album per parent directory of the song files, named by the directory's last path
     * component.
     */
    public static Library folderLibrary = new Library();
    /**
     * The folder last picked on the folders screen. onPlayAll and onAddToQueue use its songs, so
     * it must be set before the folder content screen acts.
     */
    public static Album selectedFolder;
    /**
     * A copy of selectedFolder's songs for the folder content screen, refilled in place on each
     * pick.
     */
    public static List<Song> folderSongs = new ArrayList<>();
    /**
     * The album, artist or favourites list that ViewAlbumFragment shows and toggleShuffle queues;
     * it is set just before each ViewAlbumFragment opens.
     */
    public static Album libraryHolder;
    /**
     * loadState replaces this with the saved favourites when any were saved; favouritesAdapter is
     * created afterwards, over this object's song list.
     */
    public static Album favouriteTracks = new Album("Favourites");
    /**
     * Songs picked on the new playlist screen; savePlaylist turns them into a playlist and
     * clearSelection empties the list.
     */
    public static List<Song> selectedSongs = new ArrayList<>();
    public static Catalog savedPlaylists = new Catalog();

    /**
     * The play queue. queueIndex names its current entry, and loadState resets a saved index that
     * is past the end to 0.
     */
    public static PlayQueue playQueue = new PlayQueue();
    public static PlayQueue originalQueue = new PlayQueue();
    public static int queueIndex;
    public static History recentlyPlayed = new History();
    /**
     * At most the first ten entries of recentlyPlayed, copied at load; the home recents row is
     * bound to this list.
     */
    public static List<PlaylistEntry> topRecents = new ArrayList<>();
    public static Song currentSong;
    public static PlaybackSource currentSource;
    public static boolean currentIsSong = true;

    public static boolean playerHidden = true;
    public static boolean playerClosed;
    public static boolean isFullScreen;
    /**
     * Set by every move to another entry (playAt, onSkip, onPrevious) and cleared by onPrepared
     * once the new entry is ready.
     */
    public static boolean songChanged;
    /**
     * True when loadState found a non-empty saved queue. It makes onCreate show the player and
     * onStart load the entry paused, and playAt clears it once the user plays something.
     */
    public static boolean fromSavedState;
    public static boolean isPaused;
    public static boolean pausedByUser;
    public static boolean replayRequested;
    public static boolean shuffleEnabled;
    public static boolean repeatOne;
    public static boolean repeatAll;
    public static int unswipeableItem = -1;
    public static boolean unswipeableItemEnabled;
    public static boolean dragDisabled;

    public static int themeColor = ThemeSettings.defaultColor;
    public static ThemeSettings themeHolder = new ThemeSettings();
    public static EqualizerSettings equalizerSettings = new EqualizerSettings();

    public static NotificationManager notificationManager;
    /**
     * Created in loadState from the default preferences. savePlaylists and the save tasks stage
     * their values on it, so it stays null until onCreate has run loadState.
     */
    public static SharedPreferences.Editor editor;
    public static Gson gson = new Gson();
    public static boolean favouritesSaving;
    public static boolean equalizerSaving;

    /**
     * The home screen's recents row. Static, as RecentsAdapter and PlaybackStartTask refresh it.
     */
    public static MixedCardAdapter topRecentsAdapter;

    Context context;
    Activity hostActivity;
    public PlayerFragment playerFragment;
    public boolean isPlayerExpanded;
    /**
     * Set when the service connects and cleared when it disconnects, so it is null until binding
     * completes.
     */
    MediaPlayerService mediaPlayerService;

    public RelativeLayout appBar;
    public View bottomBar;
    public ImageView navIconOne, navIconTwo, navIconThree, navIconFour;
    View homeLayout;
    View homeBottomMargin;
    View playerFrame;
    RelativeLayout adsLayout;
    AdView adView;
    TextView recentsTitle, playlistsTitle, favouritesTitle, newPlaylistButton;
    PlaylistCardAdapter playlistCardAdapter;
    CardAdapter favouritesAdapter;
    LocalMusicViewPagerFragment localMusicPager;
    /**
     * Empty at start, and an empty search matches every album, so displayedSongs starts as all
     * songs.
     */
    String searchText = "";

    HeadSetReceiver headSetReceiver;
    AudioPlayerBroadcastReceiver audioPlayerBroadcastReceiver;
    TelephonyManager telephonyManager;
    CallStateListener callStateListener;
    boolean pausedByCall;

    /**
     * onDestroy removes every callback and message still queued on this handler.
     */
    Handler sleepTimerHandler = new Handler();
    boolean sleepTimerActive;
    boolean sleepTimerExpired;
    int sleepTimerMinutes;
    /**
     * Wall-clock milliseconds when the timer was set; the dialog subtracts it from the current
     * time to show the minutes left.
     */
    long sleepTimerStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        hostActivity = this;
        // playQueue() uses it to cancel the notification when the queue is empty.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // loadState runs before any adapter is built, because it may replace favouriteTracks and
        // savedPlaylists with new objects, and adapters made earlier would keep showing the old
        // ones. loadSongs then fills the song, album, artist and folder lists.
        loadState();
        loadSongs();

        appBar = (RelativeLayout) findViewById(R.id.app_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        navIconOne = (ImageView) findViewById(R.id.nav_icon_one);
        navIconTwo = (ImageView) findViewById(R.id.nav_icon_two);
        navIconThree = (ImageView) findViewById(R.id.nav_icon_three);
        navIconFour = (ImageView) findViewById(R.id.nav_icon_four);
        homeLayout = findViewById(R.id.home_layout);
        homeBottomMargin = findViewById(R.id.home_bottom_margin);
        playerFrame = findViewById(R.id.player_frame);
        adsLayout = (RelativeLayout) findViewById(R.id.layout_adsview);
        adView = (AdView) findViewById(R.id.banner_adView);
        recentsTitle = (TextView) findViewById(R.id.home_recents_title);
        playlistsTitle = (TextView) findViewById(R.id.home_playlists_title);
        favouritesTitle = (TextView) findViewById(R.id.home_favourites_title);
        newPlaylistButton = (TextView) findViewById(R.id.home_new_playlist_btn);

        // The banner is requested only when a network is connected or connecting.
        if (new ActivityHelper(this).isConnected()) {
            adView.loadAd(new AdRequest.Builder().build());
        }
        adView.setAdListener(new HomeAdListener(this));

        findViewById(R.id.home_local_btn).setOnClickListener(new LocalClickListener(this));
        findViewById(R.id.home_recent_btn).setOnClickListener(new RecentClickListener(this));
        findViewById(R.id.home_favourite_btn).setOnClickListener(new FavouriteClickListener(this));
        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_library).setOnClickListener(new LocalClickListener(this));
        findViewById(R.id.nav_folders).setOnClickListener(this);
        findViewById(R.id.nav_settings).setOnClickListener(this);
        findViewById(R.id.sleep_timer_btn).setOnClickListener(this);
        findViewById(R.id.trending_btn).setOnClickListener(this);
        newPlaylistButton.setOnClickListener(this);

        RecyclerView recentsRecycler = (RecyclerView) findViewById(R.id.home_recents_recycler);
        // Static so other classes can refresh the row; it wraps topRecents, which loadState
        // refilled in place.
        topRecentsAdapter = new MixedCardAdapter(topRecents, this);
        recentsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recentsRecycler.setAdapter(topRecentsAdapter);
        // Each row's touch listener gets its recycler and a tag naming the row, so one listener
        // class serves all three rows.
        recentsRecycler.addOnItemTouchListener(new HomeCardTouchListener(this, recentsRecycler, "recent"));

        RecyclerView playlistsRecycler = (RecyclerView) findViewById(R.id.home_playlists_recycler);
        playlistCardAdapter = new PlaylistCardAdapter(savedPlaylists.getItems(), this);
        playlistsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The 10 dp gap is converted to pixels for the screen's density before the two-column grid
        // is spaced.
        playlistsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(10, this), true));
        playlistsRecycler.setNestedScrollingEnabled(false);
        playlistsRecycler.setAdapter(playlistCardAdapter);
        playlistsRecycler.addOnItemTouchListener(new HomeCardTouchListener(this, playlistsRecycler, "playlist"));

        RecyclerView favouritesRecycler = (RecyclerView) findViewById(R.id.home_favourites_recycler);
        // Bound to the song list of favouriteTracks as loadState left it.
        favouritesAdapter = new CardAdapter(favouriteTracks.getSongs(), this);
        favouritesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        favouritesRecycler.setAdapter(favouritesAdapter);
        favouritesRecycler.addOnItemTouchListener(new HomeCardTouchListener(this, favouritesRecycler, "favourite"));

        // Runs only after every view it paints has been looked up.
        refreshTheme();

        // The receivers cast this activity to HeadsetCallbacks and PlaybackController.
        headSetReceiver = new HeadSetReceiver();
        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        registerReceiver(headSetReceiver, headsetFilter);
        audioPlayerBroadcastReceiver = new AudioPlayerBroadcastReceiver();
        IntentFilter playerFilter = new IntentFilter("apps.ee.player.mp3player.ACTION_PLAY_PAUSE");
        playerFilter.addAction("apps.ee.player.mp3player.ACTION_NEXT");
        playerFilter.addAction("apps.ee.player.mp3player.ACTION_PREV");
        registerReceiver(audioPlayerBroadcastReceiver, playerFilter);

        callStateListener = new CallStateListener(this);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // CallStateListener hears call state changes until onDestroy sets LISTEN_NONE.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // The player exists from the start (its view once the activity starts); the frame shows
        // once something plays, or a queue saved by an earlier run comes back.
        playerFragment = new PlayerFragment();
        // commitNow attaches the fragment before onCreate goes on, so showPlayer and onStart can
        // rely on playerFragment being added.
        getSupportFragmentManager().beginTransaction().add(R.id.player_frame, playerFragment).commitNow();
        playerHidden = true;
        if (fromSavedState)
            showPlayer();

        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected then hands
        // it this activity, and unbindService in onDestroy ends the binding.
        bindService(new Intent(this, MediaPlayerService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The collapse button lives in the fragment's view, which only exists once the activity
        // starts, so it is wired here rather than in onCreate, and again on every start.
        playerFragment.collapseButton.setOnClickListener(new BackClickListener(this));
        // The saved queue's entry is loaded paused, ready to be resumed.
        if (fromSavedState && playerFragment.currentSong == null && playerFragment.currentTrack == null) {
            // The current song and track checks limit this to a start before the player has loaded
            // anything.
            isPaused = true;
            playerFragment.play();
        }
    }

    /**
     * Reads back what the save tasks and savePlaylists() wrote to the default preferences.
     */
    void loadState() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is kept for the whole run, and every later save stages its values on it.
        editor = preferences.edit();

        // Each key is optional: a missing one leaves the default object the static field was
        // created with.
        String json = preferences.getString("favouriteTracks", null);
        if (json != null)
            favouriteTracks = gson.fromJson(json, Album.class);
        json = preferences.getString("recentlyPlayed", null);
        if (json != null)
            recentlyPlayed = gson.fromJson(json, History.class);
        json = preferences.getString("savedPlaylists", null);
        if (json != null)
            savedPlaylists = gson.fromJson(json, Catalog.class);
        json = preferences.getString("equalizer", null);
        if (json != null)
            equalizerSettings = gson.fromJson(json, EqualizerSettings.class);
        json = preferences.getString("queue", null);
        if (json != null) {
            playQueue = gson.fromJson(json, PlayQueue.class);
            // The index is stored as JSON text, with "0" as the default when only the queue was
            // saved. A saved index of 5 with three entries is reset to 0.
            queueIndex = gson.fromJson(preferences.getString("queueCurrentIndex", "0"), Integer.class);
            if (queueIndex >= playQueue.getEntries().size())
                queueIndex = 0;
            // An empty saved queue leaves fromSavedState false, so the player stays hidden.
            fromSavedState = playQueue.getEntries().size() > 0;
        }

        topRecents.clear();
        // Math.min caps the copy: 25 recents give 10 entries, 4 give all 4. topRecents is cleared
        // and refilled rather than replaced, keeping the list the recents row adapter wraps.
        for (int i = 0; i < Math.min(10, recentlyPlayed.getEntries().size()); i++) {
            topRecents.add(recentlyPlayed.getEntries().get(i));
        }

        themeColor = ThemePreferences.getInt("pref_theme_color", this);
        themeHolder.setThemeColor(themeColor);
    }

    /**
     * Reads the songs from the media store into allSongs (sorted by album) and groups them into
     * albums, artists and folders. The lists are refilled in place, so adapters holding them stay
     * valid.
     */
    void loadSongs() {
        allSongs.clear();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // No selection or sort order is passed, so every audio row is read; the cursor's columns
        // follow the projection's order, which the index numbers below depend on.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // A null cursor leaves allSongs empty, and every grouped list ends up empty too.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                allSongs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getLong(5)));
            }
            cursor.close();
        }
        // Sorting before grouping puts each group's songs in album order, and the LinkedHashMaps
        // keep the groups in the order their first song appears.
        Collections.sort(allSongs, new SongAlbumComparator());

        Map<String, Album> albumMap = new LinkedHashMap<>();
        Map<String, Album> artistMap = new LinkedHashMap<>();
        Map<String, Album> folderMap = new LinkedHashMap<>();
        for (Song song : allSongs) {
            // Groups are keyed by the exact album or artist string, so differently spelled or
            // cased names make separate entries.
            if (!albumMap.containsKey(song.getAlbum()))
                albumMap.put(song.getAlbum(), new Album(song.getAlbum()));
            albumMap.get(song.getAlbum()).getSongs().add(song);
            if (!artistMap.containsKey(song.getArtist()))
                artistMap.put(song.getArtist(), new Album(song.getArtist()));
            artistMap.get(song.getArtist()).getSongs().add(song);
            // Folders are keyed by the directory's full path but named by its last component, so
            // /a/Music and /b/Music are two entries that are both shown as Music.
            File folder = new File(song.getPath()).getParentFile();
            if (!folderMap.containsKey(folder.getPath()))
                folderMap.put(folder.getPath(), new Album(folder.getName()));
            folderMap.get(folder.getPath()).getSongs().add(song);
        }
        // The lists are cleared and refilled rather than replaced, so fragments and adapters
        // holding them see the new contents.
        albums.clear();
        albums.addAll(albumMap.values());
        artists.clear();
        artists.addAll(artistMap.values());
        folderLibrary.getAlbums().clear();
        folderLibrary.getAlbums().addAll(folderMap.values());
        // Re-applies the current search to the new allSongs.
        filterSongs();
    }

    /**
     * displayedSongs = the songs of allSongs whose album contains the search text (trimmed, any
     * case), as NewPlaylistFragment's search matches.
     */
    void filterSongs() {
        displayedSongs.clear();
        for (Song song : allSongs) {
            // Only the album field is matched. A blank search matches every song, and a search of
            // " Rock " matches the album "Classic ROCK".
            if (song.getAlbum().toLowerCase().contains(searchText.trim().toLowerCase()))
                displayedSongs.add(song);
        }
    }

    public void setSearchText(String text) {
        searchText = text;
        filterSongs();
        // localMusicPager is only set once the library screen has been opened; before that only
        // the list is filtered.
        if (localMusicPager != null) {
            // Page 0 of the pager is the songs page; its play-all button is hidden while nothing
            // matches.
            LocalMusicFragment songsPage = (LocalMusicFragment) localMusicPager.getPage(0);
            songsPage.refreshAdapter();
            if (displayedSongs.size() == 0)
                songsPage.hidePlayAll();
            else
                songsPage.showPlayAll();
        }
    }

    /**
     * Reads the media store again (after tags were edited) and refreshes the lists on show.
     */
    public void reloadSongs() {
        loadSongs();
        if (localMusicPager != null) {
            // loadSongs has already filtered, so setSearchText is called for its refresh of the
            // songs page and its play-all button. Pages 1 and 2 are the album and artist pages.
            setSearchText(searchText);
            ((AlbumFragment) localMusicPager.getPage(1)).refreshAdapter();
            ((ArtistFragment) localMusicPager.getPage(2)).refreshAdapter();
        }
        refreshHome();
    }

    // ---- screens ----

    /**
     * Shows a screen over the home content. From the navigation (clear) it replaces whatever
     * screens are open; otherwise it stacks on the current one, so back returns there.
     */
    void openScreen(Fragment fragment, boolean clear) {
        // The expanded player covers the whole layout, so it is collapsed first; otherwise the new
        // screen would open beneath it.
        if (isPlayerExpanded)
            restorePlayer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping inclusively with a null name removes every entry, so the new screen is left
        // alone on the stack.
        if (clear)
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The home content stays hidden while any screen is open; onBackPressed and showHome make
        // it visible again.
        homeLayout.setVisibility(View.GONE);
        // Every screen goes on the back stack. Example: Folders, then a folder's contents stacked
        // on it; back returns to Folders, and picking Settings from the navigation removes both.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    void showHome() {
        if (isPlayerExpanded)
            restorePlayer();
        // Pops all screens at once, before the home content is shown and rebound.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        homeLayout.setVisibility(View.VISIBLE);
        refreshHome();
    }

    /**
     * Rebinds the home lists, which the screens and the player change while home is hidden.
     */
    void refreshHome() {
        topRecentsAdapter.notifyDataSetChanged();
        playlistCardAdapter.notifyDataSetChanged();
        favouritesAdapter.notifyDataSetChanged();
    }

    /**
     * "local": the library pager; "recent": the recently played list; "favourite": the
     * favourites in the album screen.
     */
    public void openList(String which) {
        if (which.equals("local")) {
            // The pager is kept in localMusicPager so setSearchText and reloadSongs can reach its
            // pages.
            localMusicPager = new LocalMusicViewPagerFragment();
            openScreen(localMusicPager, true);
        } else if (which.equals("recent")) {
            openScreen(new RecentsFragment(), true);
        } else if (which.equals("favourite")) {
            // The favourites open in the same album screen, which reads libraryHolder; any other
            // string opens nothing.
            libraryHolder = favouriteTracks;
            openScreen(new ViewAlbumFragment(), true);
        }
    }

    @Override
    public void onClick(View view) {
        // nav_library and the home buttons have their own listeners, so this switch covers the
        // remaining ids and ignores any other.
        switch (view.getId()) {
            case R.id.nav_home:
                showHome();
                break;
            case R.id.nav_folders:
                openScreen(new FolderFragment(), true);
                break;
            case R.id.nav_settings:
                openScreen(new SettingsFragment(), true);
                break;
            case R.id.home_new_playlist_btn:
                openScreen(new NewPlaylistFragment(), true);
                break;
            case R.id.sleep_timer_btn:
                showSleepTimerDialog();
                break;
            case R.id.trending_btn:
                startActivity(new Intent(this, TrendingAppActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the full player, then closes the open screen.
        if (isPlayerExpanded) {
            restorePlayer();
            return;
        }
        super.onBackPressed();
        // Once the last screen has been popped, the home content that openScreen hid is shown and
        // rebound.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            homeLayout.setVisibility(View.VISIBLE);
            refreshHome();
        }
    }

    void showSleepTimerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sleep_timer);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.sleep_timer_wheel);
        List<String> minutes = new ArrayList<>();
        // The wheel offers these minute values as text, in this order.
        for (int m : new int[]{5, 10, 15, 20, 30, 45, 60, 90, 120})
            minutes.add(String.valueOf(m));
        wheelView.setItems(minutes);
        // Only a running timer that has not expired shows its remaining time in the title.
        if (sleepTimerActive && !sleepTimerExpired) {
            // Elapsed minutes are rounded down: a 30-minute timer started 12.5 minutes ago shows
            // 30 - 750000 / 60000 = 18 min left.
            long left = sleepTimerMinutes - (System.currentTimeMillis() - sleepTimerStart) / 60000;
            ((TextView) dialog.findViewById(R.id.sleep_timer_title)).setText("Sleep timer: " + left + " min left");
        }
        dialog.findViewById(R.id.sleep_timer_ok).setOnClickListener(new TimerDialogOkListener(this, wheelView, dialog));
        dialog.findViewById(R.id.sleep_timer_cancel).setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();
    }

    // ---- player frame ----

    /**
     * Shows the mini player, and keeps the home banner clear of it.
     */
    void showPlayer() {
        playerHidden = false;
        playerFrame.setVisibility(View.VISIBLE);
        // playQueue() sets this spacer back to 0 when it hides the player.
        homeBottomMargin.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.mini_player_height);
        homeBottomMargin.requestLayout();
    }

    /**
     * Plays the entry at queueIndex in the player.
     */
    public void playCurrent() {
        // isPaused is cleared before play(), so the entry starts playing, unlike onStart, which
        // sets it to load a saved entry paused.
        isPaused = false;
        showPlayer();
        playerFragment.play();
    }

    public void expandPlayer() {
        isPlayerExpanded = true;
        // The frame is the layout's last child, so filling the screen puts it over everything.
        playerFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void restorePlayer() {
        isPlayerExpanded = false;
        // The mini player takes its fixed height and sits directly above the bottom navigation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.mini_player_height));
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_nav);
        playerFrame.setLayoutParams(params);
        // The full player may have changed the favourites.
        refreshHome();
    }

    public View getPlayerView() {
        return playerFrame;
    }

    public PlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    // ---- queue ----

    /**
     * The touch listeners' rule: an empty queue gets the entry at 0; at the last entry it is
     * appended; with the player hidden it is appended and becomes current; otherwise it goes right
     * after the playing entry. Then it plays.
     */
    void insertAndPlay(PlaylistEntry entry) {
        // With a queue of A, B, C at index 0 and the player showing, X goes to index 1 (A, X, B,
        // C) and becomes current. At index 2, X is appended as index 3. At index 0 with the player
        // hidden, X is appended and queueIndex jumps to 3.
        List<PlaylistEntry> entries = playQueue.getEntries();
        if (entries.size() == 0) {
            queueIndex = 0;
            entries.add(entry);
        } else if (queueIndex == entries.size() - 1) {
            queueIndex++;
            entries.add(entry);
        } else if (playerHidden) {
            queueIndex = entries.size();
            entries.add(entry);
        } else {
            // The pre-increment moves queueIndex to the slot after the playing entry before the
            // entry is inserted there.
            entries.add(++queueIndex, entry);
        }
        playAt(queueIndex);
    }

    /**
     * Replaces the queue with the songs and plays the first.
     */
    void playSongs(List<Song> songs) {
        // The queue is cleared in place and rebuilt as song entries with no source; an empty song
        // list leaves an empty queue at index 0.
        playQueue.getEntries().clear();
        for (Song song : songs)
            playQueue.addEntry(new PlaylistEntry(true, song, null));
        playAt(0);
    }

    public void playEntry(PlaylistEntry e) {
        // A new entry with the same song and source is queued, so the queue never holds the
        // caller's entry object.
        insertAndPlay(new PlaylistEntry(e.isSong(), e.getSong(), e.getSource()));
    }

    public void addToQueue(PlaylistEntry e) {
        // Appended at the end without changing queueIndex, then saved.
        playQueue.addEntry(new PlaylistEntry(e.isSong(), e.getSong(), e.getSource()));
        saveState();
    }

    /**
     * Lists the saved playlists; the one picked gets the entry and the playlists are saved.
     */
    public void addToPlaylist(final PlaylistEntry entry) {
        new AlertDialog.Builder(this)
                .setTitle("Add to playlist")
                .setAdapter(new PlaylistListAdapter(savedPlaylists.getItems(), this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in the same savedPlaylists list that the dialog's
                        // adapter shows.
                        Folder playlist = savedPlaylists.getItems().get(which);
                        playlist.addTrack(new PlaylistEntry(entry.isSong(), entry.getSong(), entry.getSource()));
                        // savePlaylists stores the whole catalog and rebinds the home playlist
                        // cards.
                        savePlaylists();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The sheet's Remove, opened from the recents screen: the entry goes as a swipe there would
     * remove it.
     */
    public void removeRecent(int position) {
        ((RecentsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter.onItemDismiss(position);
    }

    // ---- state ----

    /**
     * Stages favourites, recents, equalizer and queue index, then PlaybackSyncTask stages the
     * queue and applies the editor. execute() runs them one after another, in this order.
     */
    void saveState() {
        new SaveFavouritesTask().execute();
        new SaveRecentsTask().execute();
        new SaveEqualizerTask().execute();
        new SaveQueueTask(this).execute();
        new PlaybackSyncTask().execute();
    }

    void savePlaylists() {
        // Only the playlists are written here, through the shared editor; apply writes them in the
        // background.
        editor.putString("savedPlaylists", gson.toJson(savedPlaylists));
        editor.apply();
        // Rebinds the home playlist cards, which wrap savedPlaylists' item list.
        playlistCardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the stored queue and lists current whenever the activity
        // leaves the foreground.
        saveState();
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate in turn; the timer handler's pending callbacks
        // are dropped, so none runs after the activity is gone.
        unregisterReceiver(headSetReceiver);
        unregisterReceiver(audioPlayerBroadcastReceiver);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        unbindService(this);
        sleepTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ---- ServiceConnection ----

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Robolectric connects with no binder unless one was registered for the service.
        if (binder != null) {
            // bindHost passes this activity to the service.
            mediaPlayerService = ((MediaPlayerBinder) binder).getService();
            mediaPlayerService.bindHost(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mediaPlayerService = null;
    }

    // ---- FolderClickListener, FolderContentListener ----

    public void onFolderSelected(int position) {
        selectedFolder = folderLibrary.getAlbums().get(position);
        folderSongs.clear();
        // folderSongs is refilled in place, so the folder content screen reads the picked folder's
        // songs.
        folderSongs.addAll(selectedFolder.getSongs());
        // Stacked without clearing, so back returns to the folder list.
        openScreen(new FolderContentFragment(), false);
    }

    public void onPlayAll() {
        playSongs(selectedFolder.getSongs());
    }

    public void onAddToQueue() {
        // Every song of the folder is appended, and queueIndex and the playing entry stay as they
        // were.
        for (Song song : selectedFolder.getSongs())
            playQueue.addEntry(new PlaylistEntry(true, song, null));
        saveState();
    }

    /**
     * FolderTouchListener has already put the song in the queue at queueIndex.
     */
    public void playTrackAt(int index) {
        playCurrent();
    }

    // ---- AlbumHost, ArtistHost, LocalMusicHost ----

    public void onAlbumSelected(int position) {
        libraryHolder = albums.get(position);
        openScreen(new ViewAlbumFragment(), false);
    }

    public void onArtistSelected(int position) {
        libraryHolder = artists.get(position);
        openScreen(new ViewAlbumFragment(), false);
    }

    public void onSongSelected(int position) {
        insertAndPlay(new PlaylistEntry(true, displayedSongs.get(position), null));
    }

    public void onPlayAllSongs() {
        playSongs(displayedSongs);
    }

    // ---- PlaylistActionListener ----

    /**
     * Asks a name, then saves the selected songs as a new playlist and returns home.
     */
    public void savePlaylist() {
        final EditText nameField = new EditText(this);
        nameField.setHint("Playlist name");
        new AlertDialog.Builder(this)
                .setTitle("Save playlist")
                .setView(nameField)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank name falls back to a numbered one: with 3 saved playlists it
                        // becomes "Playlist 4".
                        String name = nameField.getText().toString().trim();
                        if (name.equals(""))
                            name = "Playlist " + (savedPlaylists.getItems().size() + 1);
                        List<PlaylistEntry> entries = new ArrayList<>();
                        for (Song song : selectedSongs)
                            entries.add(new PlaylistEntry(true, song, null));
                        savedPlaylists.addItem(new Folder(entries, name));
                        savePlaylists();
                        // The selection is emptied and home shown only after a save; Cancel keeps
                        // both.
                        clearSelection();
                        showHome();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void clearSelection() {
        selectedSongs.clear();
    }

    // ---- RecentsActions ----

    /**
     * RecentsTouchListener has already put the entry in the queue at queueIndex.
     */
    public void onItemPlay(boolean isSong) {
        playCurrent();
    }

    public void playAt(int listIndex) {
        queueIndex = listIndex;
        // songChanged tells the player that the entry changed; clearing fromSavedState keeps
        // onStart from later loading the saved entry paused.
        songChanged = true;
        fromSavedState = false;
        playCurrent();
    }

    public void onAddToQueueClicked() {
        // All of recentlyPlayed is appended as copies, not only the ten entries shown on home.
        for (PlaylistEntry entry : recentlyPlayed.getEntries())
            playQueue.addEntry(new PlaylistEntry(entry.isSong(), entry.getSong(), entry.getSource()));
        saveState();
    }

    // ---- ThemeChangeListener ----

    public void onColorSelected(int temp) {
        themeColor = temp;
        themeHolder.setThemeColor(temp);
        // Stored, so loadState reads it back through ThemePreferences.getInt on the next launch;
        // only the home views are repainted here.
        ThemePreferences.saveColor("pref_theme_color", temp, this);
        refreshTheme();
    }

    /**
     * Paints the home screen's bars, icons and titles in themeColor.
     */
    public void refreshTheme() {
        appBar.setBackgroundColor(themeColor);
        bottomBar.setBackgroundColor(themeColor);
        adsLayout.setBackgroundColor(themeColor);
        newPlaylistButton.setBackgroundColor(themeColor);
        recentsTitle.setTextColor(themeColor);
        playlistsTitle.setTextColor(themeColor);
        favouritesTitle.setTextColor(themeColor);
        for (ImageView icon : new ImageView[]{navIconOne, navIconTwo, navIconThree, navIconFour})
            icon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
    }

    // ---- AlbumActions ----

    /**
     * AlbumItemTouchListener has already put the song in the queue at queueIndex.
     */
    public void onPlaybackStarted() {
        playCurrent();
    }

    /**
     * AddAllClickListener has replaced the queue with the album: play it from the start. An empty
     * album leaves nothing to play: the player goes back to how the app starts, stopped, released
     * and hidden, with no notification.
     */
    public void playQueue() {
        if (playQueue.getEntries().size() == 0) {
            // The player is released and its static fields reset, so isPlaying and onPlayPause see
            // nothing loaded.
            if (PlayerFragment.mediaPlayer != null)
                PlayerFragment.mediaPlayer.release();
            PlayerFragment.mediaPlayer = null;
            PlayerFragment.isPrepared = false;
            playerHidden = true;
            playerFrame.setVisibility(View.GONE);
            // The home spacer drops back to 0 as the mini player hides.
            homeBottomMargin.getLayoutParams().height = 0;
            homeBottomMargin.requestLayout();
            notificationManager.cancel(1);
            return;
        }
        playAt(0);
    }

    /**
     * The album screen's shuffle button toggles shuffle: turned on, it queues the album and plays
     * it shuffled from a random song.
     */
    public void toggleShuffle() {
        // An empty album leaves both shuffle and the queue untouched.
        if (libraryHolder.getSongs().size() == 0)
            return;
        shuffleEnabled = !shuffleEnabled;
        // Turning shuffle off only resets the icon; the shuffled queue and the playing entry stay.
        if (!shuffleEnabled) {
            playerFragment.shuffleButton.setImageResource(R.drawable.ic_defultshuffle_player);
            return;
        }
        playQueue.getEntries().clear();
        for (Song song : libraryHolder.getSongs())
            playQueue.addEntry(new PlaylistEntry(true, song, null));
        // The start is drawn from 0 to size - 1, so an 8-song album can start at any of its 8
        // songs.
        playAt(new Random().nextInt(playQueue.getEntries().size()));
    }

    // ---- PlaylistCallbacks ----

    /**
     * Swiped out of the queue screen: the entries after the playing one move up, and the player's
     * carousel follows as after a move.
     */
    public void removeItem(int position) {
        playQueue.getEntries().remove(position);
        // Keeps queueIndex on the same entry: at index 3, removing position 1 moves it to 2, and
        // removing 5 leaves it at 3. Removing the playing position itself leaves the index
        // unchanged.
        if (position < queueIndex)
            queueIndex--;
        onPlaylistChanged();
    }

    public void onPlaylistChanged() {
        // The player's carousel reads the queue, so it is refreshed before the queue is saved.
        playerFragment.carouselAdapter.refresh();
        saveState();
    }

    /**
     * The queue was put back as it was (RestoreQueueClickListener): rebind the queue screen.
     */
    public void onPlaylistReset() {
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The queue screen is rebound only when it is the screen on show.
        if (screen instanceof ViewPlaylistFragment)
            ((ViewPlaylistFragment) screen).refreshAdapter();
        // The carousel is rebuilt to show the entry at queueIndex.
        playerFragment.carouselView.reload(queueIndex);
        saveState();
    }

    public void onPlaylistSaved() {
        saveState();
    }

    /**
     * Opens the play queue screen.
     */
    public void openQueue() {
        openScreen(new ViewPlaylistFragment(), false);
    }

    // ---- HeadsetCallbacks ----

    public void onHeadsetUnplugged() {
        // Unplugging only pauses; it never starts playback.
        if (isPlaying())
            togglePlayback();
    }

    public void onNextTrack() {
        onSkip();
    }

    public void onPreviousTrack() {
        onPrevious();
    }

    // ---- PlaybackController ----

    public boolean isPlaying() {
        return PlayerFragment.mediaPlayer != null && PlayerFragment.mediaPlayer.isPlaying();
    }

    public void setPlaying(boolean playing) {
        // Records the state only; the player itself is not started or paused here.
        isPaused = !playing;
    }

    public void togglePlayback() {
        playerFragment.togglePlayback();
    }

    public MediaPlayer getMediaPlayer() {
        return PlayerFragment.mediaPlayer;
    }

    /**
     * 2 plays the next entry, 3 the previous one, 6 refreshes the notification.
     */
    public void sendCommand(int commandType) {
        if (commandType == 2) {
            onSkip();
        } else if (commandType == 3) {
            onPrevious();
        } else if (commandType == 6) {
            // Command 6 does nothing while the player has no refreshable.
            if (playerFragment.refreshable != null)
                playerFragment.refreshable.refresh();
        }
    }

    // ---- PlayerCallbacks (onPlayPause also serves the headset button) ----

    /**
     * The player's buttons call this after they paused, or to replay a finished track; the headset
     * button calls it to toggle. A player that stopped without being recorded as paused was paused
     * by a button (or has ended): that is recorded. Otherwise the call toggles. updatePlayback
     * then starts, replays from the beginning or pauses, and refreshes the notification. With
     * nothing loaded there is nothing to toggle.
     */
    public void onPlayPause() {
        if (PlayerFragment.mediaPlayer == null)
            return;
        // replayPending becomes replayRequested, which updatePlayback reads.
        if (PlayerFragment.replayPending)
            replayRequested = true;
        // Traces: recorded as playing but stopped gives true (recorded paused); recorded as
        // playing and playing gives true (pause); recorded as paused and stopped gives false
        // (start); recorded as paused yet playing stays true.
        isPaused = !isPaused || isPlaying();
        playerFragment.updatePlayback();
    }

    public void onRewind() {
        // Rewind moves to the previous entry rather than seeking within the track.
        onPrevious();
    }

    /**
     * Next entry: a random one with shuffle on; after the last, the first with repeat all.
     */
    public void onSkip() {
        int size = playQueue.getEntries().size();
        if (size == 0)
            return;
        // Shuffle draws any index, possibly the current one again. Without shuffle, with 5 entries
        // at index 4, repeat all goes to 0 and otherwise nothing changes.
        if (shuffleEnabled)
            queueIndex = new Random().nextInt(size);
        else if (queueIndex < size - 1)
            queueIndex++;
        else if (repeatAll)
            queueIndex = 0;
        else
            return;
        // Unlike playAt, this leaves fromSavedState as it is.
        songChanged = true;
        playCurrent();
    }

    /**
     * Previous entry: a random one with shuffle on; before the first, the last with repeat all.
     */
    public void onPrevious() {
        int size = playQueue.getEntries().size();
        if (size == 0)
            return;
        // With 5 entries at index 0, repeat all goes to 4 and otherwise nothing changes; shuffle
        // ignores the position.
        if (shuffleEnabled)
            queueIndex = new Random().nextInt(size);
        else if (queueIndex > 0)
            queueIndex--;
        else if (repeatAll)
            queueIndex = size - 1;
        else
            return;
        songChanged = true;
        playCurrent();
    }

    /**
     * ShuffleClickListener has already set shuffleEnabled and its icon; onSkip and onPrevious read
     * the flag.
     */
    public void onShuffleEnabled() {
    }

    public void onShuffleDisabled() {
    }

    /**
     * Jumps to a random entry of the queue.
     */
    public void onShuffleForward() {
        int size = playQueue.getEntries().size();
        if (size == 0)
            return;
        // Goes through playAt, so fromSavedState is cleared and songChanged set.
        playAt(new Random().nextInt(size));
    }

    /**
     * The player's full screen mode also hides the status bar.
     */
    public void onFullScreenChanged() {
        // Reads the static isFullScreen as it stands when called.
        if (isFullScreen)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onSettings() {
        // Same as the navigation's Settings: all open screens are replaced.
        openScreen(new SettingsFragment(), true);
    }

    /**
     * The new entry is ready; the player starts it and refreshes the notification itself.
     */
    public void onPrepared() {
        // Clearing songChanged marks the move to the new entry as done; the next skip or playAt
        // sets it again.
        songChanged = false;
    }
}
