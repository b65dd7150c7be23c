package apps.ee.player.mp3player.activities;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import apps.ee.player.mp3player.model.Album;
import apps.ee.player.mp3player.model.Catalog;
import apps.ee.player.mp3player.model.EqualizerSettings;
import apps.ee.player.mp3player.model.History;
import apps.ee.player.mp3player.model.Library;
import apps.ee.player.mp3player.model.PlayQueue;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;
import apps.ee.player.mp3player.model.ThemeSettings;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The main activity: hosts every screen and the player, and owns the state they share.
 */
public class HomeActivity extends AppCompatActivity {
    public static List<Song> allSongs = new ArrayList<>();
    public static List<Song> displayedSongs = new ArrayList<>();
    public static List<Album> albums = new ArrayList<>();
    public static List<Album> artists = new ArrayList<>();
    public static Library folderLibrary = new Library();
    public static Album selectedFolder;
    public static List<Song> folderSongs = new ArrayList<>();
    public static Album libraryHolder;
    public static Album favouriteTracks = new Album("Favourites");
    public static List<Song> selectedSongs = new ArrayList<>();
    public static Catalog savedPlaylists = new Catalog();

    public static PlayQueue playQueue = new PlayQueue();
    public static PlayQueue originalQueue = new PlayQueue();
    public static int queueIndex;
    public static History recentlyPlayed = new History();
    public static List<PlaylistEntry> topRecents = new ArrayList<>();
    public static Song currentSong;
    public static PlaybackSource currentSource;
    public static boolean currentIsSong = true;

    public static boolean playerHidden = true;
    public static boolean playerClosed;
    public static boolean isFullScreen;
    public static boolean songChanged;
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
    public static float themeHue;
    public static ThemeSettings themeHolder = new ThemeSettings();
    public static EqualizerSettings equalizerSettings = new EqualizerSettings();

    public static NotificationManager notificationManager;
    public static SharedPreferences.Editor editor;
    public static Gson gson = new Gson();
    public static boolean favouritesSaving;
    public static boolean equalizerSaving;
}
