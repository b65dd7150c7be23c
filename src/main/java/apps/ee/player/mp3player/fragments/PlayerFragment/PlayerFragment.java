/*
 * Drives playback of the shared queue. play() reads HomeActivity.playQueue at queueIndex, fills in
 * the title, art and favourite state, resets the static flags and the MediaPlayer, starts an async
 * prepare and posts loadRunnable. updatePlayback() reconciles HomeActivity.isPaused, playRequested
 * and replayRequested with the player once isPrepared is true, and swaps the button icons and
 * listeners through showPlayState. The player and its flags are static, so they outlive any one
 * view. onViewCreated must run before play(), which touches its views, and onDestroyView stops the
 * timer and any pending load.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.images.ImageLoader;
import apps.ee.player.mp3player.model.PlaybackSource;
import apps.ee.player.mp3player.model.PlaylistEntry;
import apps.ee.player.mp3player.model.Song;

import com.squareup.picasso.Picasso;

/**
 * The player: a mini bar on top (art, title, play/pause; a tap expands it) over the full player
 * (header, a carousel of the queue's art, title, seek bar, buttons). It plays the entry at
 * HomeActivity.queueIndex through the shared mediaPlayer and tells its host (PlayerCallbacks)
 * about queue moves, and the notification service (refreshable) about every change.
 */
public class PlayerFragment extends Fragment {
    /**
     * A single MediaPlayer for the process: play() creates it on first use and afterwards reuses
     * it through reset().
     */
    public static MediaPlayer mediaPlayer;
    /**
     * play() clears this. updatePlayback calls start, pause or getDuration only while it is true,
     * because those need a prepared player.
     */
    public static boolean isPrepared;
    /**
     * While true, the stopped buttons show the replay icons instead of play; play() and a
     * successful start clear it.
     */
    public static boolean replayPending;
    public static boolean playbackEnded;
    /**
     * Static, and reassigned on every onViewCreated to the newest mini player's indicator.
     */
    public static ProgressIndicator progressIndicator;
    public static Context hostContext;

    /**
     * Set in onAttach from the context; a host that is not a HomeActivity implementing
     * PlayerCallbacks fails there with ClassCastException.
     */
    PlayerCallbacks callback;
    public Refreshable refreshable;
    HomeActivity homeActivity;
    Activity hostActivity;

    /**
     * Decides the source for the current entry: when true, currentSong supplies the path, art and
     * favourite state, otherwise currentTrack does.
     */
    public boolean isSongMode;
    public Song currentSong;
    public PlaybackSource currentTrack;

    public ImageView albumArt;
    public TextView titleText;
    SeekBar seekBar;
    TextView currentTimeText;
    Pair<String, String> currentTime;
    boolean isSeeking;
    long seekStartTime;
    long seekEndTime;

    Handler handler = new Handler();
    /**
     * A single instance, so removeCallbacks in updatePlayback and onDestroyView cancel exactly
     * what play() posted.
     */
    Runnable loadRunnable = new DelayedLoadRunnable(this);
    ProgressDialog progressDialog;
    /**
     * Parsed with Color.parseColor in onViewCreated, so it must stay a valid colour string or
     * parsing throws.
     */
    String backgroundColor = "#212121";

    LinearLayout playerLayout;
    TextView miniTitleText;
    RelativeLayout headerLayout;
    public ImageView collapseButton;
    LinearLayout titleLayout;
    LinearLayout buttonsLayout;
    LinearLayout bottomLayout;
    View controlsView;
    View loadingView;
    ImageView playButton;
    ImageView miniPlayButton;
    ImageView favoriteButton;
    /**
     * Recomputed by every play() from the favourites, matched by path.
     */
    boolean isFavorite;
    ImageView overflowButton;
    ImageView repeatButton;
    public ImageView shuffleButton;
    public CarouselView carouselView;
    public CarouselAdapter carouselAdapter;
    ImageLoader imageLoader;

    /**
     * Runs PositionTimerTask once a second; SleepTimerUiTask cancels it when the sleep timer ends.
     */
    public Timer positionTimer;
    /**
     * A one-shot request: updatePlayback consumes it by clearing both it and
     * HomeActivity.isPaused.
     */
    boolean playRequested;

    public PlayerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same object is cast three ways, so the host must be a HomeActivity that implements
        // PlayerCallbacks.
        homeActivity = (HomeActivity) context;
        hostActivity = (Activity) context;
        callback = (PlayerCallbacks) context;
        // Static, so it keeps the latest attached context after this fragment is gone.
        hostContext = context;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playerLayout = (LinearLayout) view.findViewById(R.id.player_layout);
        albumArt = (ImageView) view.findViewById(R.id.mini_album_art);
        miniTitleText = (TextView) view.findViewById(R.id.mini_title_text);
        miniPlayButton = (ImageView) view.findViewById(R.id.mini_play_button);
        progressIndicator = (ProgressIndicator) view.findViewById(R.id.mini_progress_indicator);
        headerLayout = (RelativeLayout) view.findViewById(R.id.player_header_layout);
        collapseButton = (ImageView) view.findViewById(R.id.player_collapse_button);
        overflowButton = (ImageView) view.findViewById(R.id.player_overflow_button);
        carouselView = (CarouselView) view.findViewById(R.id.player_carousel);
        titleLayout = (LinearLayout) view.findViewById(R.id.player_title_layout);
        titleText = (TextView) view.findViewById(R.id.player_title_text);
        controlsView = view.findViewById(R.id.player_controls_layout);
        currentTimeText = (TextView) view.findViewById(R.id.player_current_time);
        seekBar = (SeekBar) view.findViewById(R.id.player_seekbar);
        buttonsLayout = (LinearLayout) view.findViewById(R.id.player_buttons_layout);
        repeatButton = (ImageView) view.findViewById(R.id.player_repeat_button);
        playButton = (ImageView) view.findViewById(R.id.player_play_button);
        loadingView = view.findViewById(R.id.player_loading_view);
        shuffleButton = (ImageView) view.findViewById(R.id.player_shuffle_button);
        favoriteButton = (ImageView) view.findViewById(R.id.player_favorite_button);
        bottomLayout = (LinearLayout) view.findViewById(R.id.player_bottom_layout);

        // The default art stays until play() loads the entry's own art.
        albumArt.setImageResource(R.drawable.ic_defaultmusic);

        // Only the full player's background is set here; it later follows the theme colour through
        // ColorUpdateRunnable.
        playerLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        view.findViewById(R.id.mini_player_layout).setOnClickListener(new ToggleClickListener(this));
        overflowButton.setOnClickListener(new OverflowMenuClickListener(this));
        view.findViewById(R.id.player_queue_button).setOnClickListener(new QueueClickListener(this));
        view.findViewById(R.id.player_previous_button).setOnClickListener(new PreviousClickListener(this));
        view.findViewById(R.id.player_next_button).setOnClickListener(new SkipClickListener(this));
        view.findViewById(R.id.player_rewind_button).setOnClickListener(new RewindClickListener(this));
        view.findViewById(R.id.player_shuffle_forward_button).setOnClickListener(new ShuffleForwardListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarTouchListener(this));

        // Repeat and shuffle icons follow the shared flags, as their listeners set them.
        if (HomeActivity.repeatOne) {
            repeatButton.setImageResource(R.drawable.ic_repeat1_player);
        } else if (HomeActivity.repeatAll) {
            repeatButton.setImageResource(R.drawable.ic_repeat_player);
        } else {
            repeatButton.setImageResource(R.drawable.ic_defultrepeat_player);
        }
        if (HomeActivity.shuffleEnabled) {
            shuffleButton.setImageResource(R.drawable.ic_shuffle_player);
        } else {
            shuffleButton.setImageResource(R.drawable.ic_defultshuffle_player);
        }
        favoriteButton.setImageResource(R.drawable.ic_borderfavorite_player);
        // The buttons match a player that survived an earlier view; with no player yet they show
        // play.
        showPlayState(mediaPlayer != null && mediaPlayer.isPlaying());

        carouselAdapter = new CarouselAdapter(getContext());
        // Must be a LinearLayoutManager, because CarouselView.setCurrentPosition casts it to one.
        carouselView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        carouselView.setAdapter(carouselAdapter);
        // Taps on carousel tiles go through RecyclerClickHandler, which is given this fragment.
        carouselView.addOnItemTouchListener(new RecyclerClickHandler(this, carouselView));

        progressDialog = new ProgressDialog(getContext());

        // A daemon timer, so it never keeps the process alive on its own.
        positionTimer = new Timer(true);
        // The first run is immediate, then one every 1000 ms; the task runs on the timer's own
        // thread, not the UI thread.
        positionTimer.schedule(new PositionTimerTask(this), 0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Timer cannot be scheduled again, which is why onViewCreated always builds a
        // new one.
        positionTimer.cancel();
        // Stops the load loop so it does not run against views that are gone.
        handler.removeCallbacks(loadRunnable);
    }

    /**
     * Loads and plays the entry at HomeActivity.queueIndex: a song's file, or a stream's path when
     * the entry has no song. PreparedListener starts it once it is ready (unless paused).
     */
    public void play() {
        // Throws IndexOutOfBoundsException when queueIndex is outside the queue, so callers set
        // queueIndex first.
        PlaylistEntry entry = HomeActivity.playQueue.getEntries().get(HomeActivity.queueIndex);
        currentSong = entry.getSong();
        currentTrack = entry.getSource();
        isSongMode = currentSong != null;

        String path;
        isFavorite = false;
        if (isSongMode) {
            path = currentSong.getPath();
            titleText.setText(currentSong.getTitle());
            imageLoader.displayImage(path, albumArt);
            // Favourites are matched by file, as they are stored copies of the songs.
            for (Song song : HomeActivity.favouriteTracks.getSongs()) {
                if (song.getPath().equals(path)) {
                    isFavorite = true;
                }
            }
        } else {
            path = currentTrack.getPath();
            titleText.setText(currentTrack.getTitle());
            Picasso.with(getContext()).load(currentTrack.getImageUrl()).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic).into(albumArt);
        }
        // Copied after the branch, so the mini bar shows whichever title the branch set.
        miniTitleText.setText(titleText.getText());
        // Only songs can be favourites.
        favoriteButton.setVisibility(isSongMode ? View.VISIBLE : View.INVISIBLE);
        favoriteButton.setImageResource(isFavorite ? R.drawable.ic_fillfavorite_player : R.drawable.ic_borderfavorite_player);
        shuffleButton.setImageResource(HomeActivity.shuffleEnabled ? R.drawable.ic_shuffle_player : R.drawable.ic_defultshuffle_player);

        // The flags are reset before the new prepare starts, so updatePlayback waits for this
        // track rather than acting on the previous one.
        isPrepared = false;
        replayPending = false;
        playbackEnded = false;
        seekBar.setProgress(0);
        loadingView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        // The carousel rebinds and jumps to the new entry, refading the old one.
        carouselView.reload(HomeActivity.queueIndex);

        // Loading repeats (DelayedLoadRunnable) until updatePlayback sees the track prepared.
        handler.post(loadRunnable);

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset() returns the player to idle, which setDataSource requires on a player that
        // already had a source. The listeners are then attached again, tied to this fragment.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnInfoListener(new InfoListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        try {
            mediaPlayer.setDataSource(path);
            // prepareAsync returns at once; on IOException the trace is printed and no prepare
            // starts.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // refreshable may be null until it is set elsewhere, hence the check.
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    /**
     * Plays when playing was asked for, pauses when HomeActivity.isPaused, and shows the matching
     * buttons. A play request (playRequested) or a replay request (HomeActivity.replayRequested)
     * clears isPaused; a replay plays the track again from the beginning.
     */
    public void updatePlayback() {
        // Example: with replayRequested true, isPaused becomes false and play() reloads the track,
        // then the method returns and touches nothing else on this call.
        if (playRequested || HomeActivity.replayRequested) {
            HomeActivity.isPaused = false;
            playRequested = false;
        }
        if (HomeActivity.replayRequested) {
            // The ended track is loaded again; PreparedListener then starts it.
            HomeActivity.replayRequested = false;
            play();
            return;
        }
        if (isPrepared) {
            // The track is prepared, so the load loop that play() posted is stopped.
            handler.removeCallbacks(loadRunnable);
            if (HomeActivity.isPaused) {
                // The isPlaying checks make pause and start run only when the state actually has
                // to change.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                HomeActivity.pausedByUser = false;
                replayPending = false;
                playbackEnded = false;
            }
            // The duration in ms becomes the seek bar's range, so progress is also in ms.
            seekBar.setMax(mediaPlayer.getDuration());
        }
        // The buttons follow isPaused rather than the player, so a play request already shows
        // pause before the prepare ends.
        showPlayState(!HomeActivity.isPaused);

        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    /**
     * Pauses a playing track, plays a paused one (from the start after it ended).
     */
    public void togglePlayback() {
        // Example: while playing, isPaused becomes true and updatePlayback pauses; while stopped,
        // it becomes false and updatePlayback starts. mediaPlayer must already exist.
        HomeActivity.isPaused = mediaPlayer.isPlaying();
        updatePlayback();
    }

    /**
     * Playing shows pause on both buttons; otherwise play, or replay once the track ended.
     */
    private void showPlayState(boolean playing) {
        if (playing) {
            playButton.setImageResource(R.drawable.ic_pause_player);
            // The listener is replaced along with the icon, so a button's click always matches
            // what it shows.
            playButton.setOnClickListener(new PauseClickListener(this));
            miniPlayButton.setImageResource(R.drawable.ic_pause_splayer);
            miniPlayButton.setOnClickListener(new StopClickListener(this));
        } else {
            playButton.setImageResource(replayPending ? R.drawable.ic_replay_player : R.drawable.ic_play_player);
            playButton.setOnClickListener(new PlayClickListener(this));
            miniPlayButton.setImageResource(replayPending ? R.drawable.ic_replay_splayer : R.drawable.ic_play_splayer);
            miniPlayButton.setOnClickListener(new ResumeClickListener(this));
        }
    }

    /**
     * Minutes and zero-padded seconds, e.g. 65000 ms gives ("1", "05").
     */
    public Pair<String, String> splitTime(int ms) {
        // Integer division drops the milliseconds: 59999 ms gives 59 s, which is ("0", "59").
        int seconds = ms / 1000;
        // Locale.US keeps the digits ASCII whatever the device locale.
        return new Pair<>(String.valueOf(seconds / 60), String.format(Locale.US, "%02d", seconds % 60));
    }

    /**
     * LoadTask runs this off the UI thread: it brings ThemeSettings.currentColor, which
     * ColorUpdateRunnable turns into the player's background, in step with the app's theme colour.
     */
    public void loadInBackground() {
        HomeActivity.themeHolder.setThemeColor(HomeActivity.themeColor);
    }

    /**
     * FavoriteClickListener saves the favourites afterwards.
     */
    public void addToFavorites() {
        // There is no check for an existing copy; removeFromFavorites drops every entry with the
        // same path.
        HomeActivity.favouriteTracks.getSongs().add(currentSong);
    }

    public void removeFromFavorites() {
        List<Song> songs = HomeActivity.favouriteTracks.getSongs();
        // Walking backwards means remove(i) only shifts items already checked. With matches at 1
        // and 3, index 3 is removed first and index 1 still points to the right song.
        for (int i = songs.size() - 1; i >= 0; i--) {
            if (songs.get(i).getPath().equals(currentSong.getPath())) {
                songs.remove(i);
            }
        }
    }

    public void onButtonNextClicked() {
        // Queue moves belong to the host; this fragment only reports the button press.
        callback.onSkip();
    }

    public void onButtonPreviousClicked() {
        // Queue moves belong to the host; this fragment only reports the button press.
        callback.onPrevious();
    }
}
