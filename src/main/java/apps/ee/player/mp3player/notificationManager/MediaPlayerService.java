/*
 * Runs the media notification and media session for a PlayerFragment held in shared static state.
 * A bound client calls bindHost after onBind, or a start command arrives. Either way the service
 * finds the fragment, registers itself as its refreshable, rebuilds the session and handles the
 * intent's action. Notification buttons are PendingIntents back to this service, so a tap
 * re-enters onStartCommand. handleAction turns the action string into a transport control on the
 * session's controller, and the session callback toggles or skips on the fragment and reposts the
 * notification. refresh lets the fragment repost the notification after its own state changes.
 */
package apps.ee.player.mp3player.notificationManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.ThemePreferences;
import apps.ee.player.mp3player.interfaces.PlayerFragmentProvider;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.fragments.PlayerFragment.Refreshable;

public class MediaPlayerService extends Service implements Refreshable {

    /**
     * Replaced by each initMediaSession call that finds a fragment.
     */
    private MediaSessionCompat mediaSession;
    private NotificationManager notificationManager;
    private MediaPlayer mediaPlayer;
    private PlayerFragmentProvider host;
    /**
     * Controller of the current session. handleAction ignores every action while it is null.
     */
    private MediaControllerCompat mediaController;

    /**
     * Intent from the latest onBind, kept so bindHost can act on it once the host is known.
     */
    Intent startIntent;

    /**
     * Source of the title, artist, art and play state, and the target of toggle and skip calls.
     * Methods read this field without fetching it again.
     */
    PlayerFragment playerFragment;

    /**
     * Call this after binding. A session is built only if the host returns a player fragment, and
     * then the stored bind intent is handled. Each call builds a new session in place of the last.
     */
    public void bindHost(PlayerFragmentProvider host){

        this.host = host;

        playerFragment = this.host.getPlayerFragment();

        if(playerFragment != null){
            playerFragment.refreshable = this;
        }

        initMediaSession();
        // Runs after the session is built so the controller can dispatch the stored action. A null
        // or actionless intent returns at once.
        handleAction(startIntent);


    }

    @Override
    public IBinder onBind(Intent intent) {

        // Only the most recent bind intent is kept. A new binder object is returned for each bind.
        startIntent = intent;
        return new MediaPlayerBinder(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try{

            // Reads the fragment through the static host context. If that context is null or not a
            // HomeActivity, the exception is printed and playerFragment keeps its earlier value.
            playerFragment = ((HomeActivity)PlayerFragment.hostContext).getPlayerFragment();

        }catch (Exception e){
            e.printStackTrace();
        }


        if(playerFragment != null){
            playerFragment.refreshable = this;
        }

        // The session is rebuilt on every start command, including each notification tap, before
        // the action is dispatched to it.
        initMediaSession();

        handleAction(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    private void handleAction(Intent intent){

        // Intents without an action only rebuild the session.
        if(intent == null || intent.getAction() == null){

            return;
        }


        String action = intent.getAction();

        // Strings match ignoring case and must equal those given to buildAction and stopIntent.
        // Each transport call is delivered to the callback set in initMediaSession.
        if(mediaController != null && action.equalsIgnoreCase("action_play")){
            mediaController.getTransportControls().play();
        }
        else if(mediaController != null && action.equalsIgnoreCase("action_pause")){
            mediaController.getTransportControls().pause();
        }
        else if(mediaController != null && action.equalsIgnoreCase("action_fast_foward")){
            mediaController.getTransportControls().fastForward();
        }
        else if(mediaController != null && action.equalsIgnoreCase("action_rewind")){
            mediaController.getTransportControls().rewind();
        }
        else if(mediaController != null && action.equalsIgnoreCase("action_previous")){
            mediaController.getTransportControls().skipToPrevious();
        }
        else if(mediaController != null && action.equalsIgnoreCase("action_next")){
            mediaController.getTransportControls().skipToNext();
        }

        else if(mediaController != null && action.equalsIgnoreCase("action_stop")){

            mediaController.getTransportControls().stop();

        }

    }

    String channelName = "my_package_channel"; // The user-visible name of the channel.
    /**
     * Shared by createChannel and the builder used from Android O on, so the notification lands in
     * the channel created here.
     */
    String channelId = "my_package_channel_1";
    String channelDescription = "my_package_first_channel"; // The user-visible description of the channel.

    private void showNotification(NotificationCompat.Action action){

        // Fetched again on every post, so createChannel, which uses this field, always has it.
        notificationManager =  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createChannel();


        android.support.v4.media.app.NotificationCompat.MediaStyle mediaStyle = new android.support.v4.media.app.NotificationCompat.MediaStyle();


        // Actions are added as previous, play/pause, next. Index 1 therefore keeps only the
        // play/pause button in the compact view.
        mediaStyle.setShowActionsInCompactView(1);
        mediaStyle.setMediaSession(mediaSession.getSessionToken());

        Intent stopIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        stopIntent.setAction("action_stop");
        // Fires when the notification is dismissed and sends action_stop back to this service.
        // Request code 1 matches buildAction's, but the different action strings keep the
        // PendingIntents distinct.
        final PendingIntent pDeleteIntent = PendingIntent.getService(getApplicationContext(), 1, stopIntent, 0);

        // Stays empty unless the fragment is in song mode with a current song.
        String artist = "";

        if(playerFragment != null){
            if(playerFragment.isSongMode && playerFragment.currentSong != null){
                artist = playerFragment.currentSong.getArtist();
            }

        }

        Intent intent = new Intent(this, HomeActivity.class);
        // Tapping the notification body opens HomeActivity.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, 0);

        Bitmap largeIcon = null;

        // A missing fragment, a non-bitmap drawable or a null bitmap all end in the bundled
        // default icon.
        try{
            largeIcon  = ((BitmapDrawable)playerFragment.albumArt.getDrawable()).getBitmap();
        }catch (Exception e){
            e.printStackTrace();
        }

        if(largeIcon == null){

            largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_defaultmusic);
        }

        // The theme color stored in preferences tints the notification.
        int color = ThemePreferences.getInt("pref_theme_color", getApplicationContext());

        // Both builders read playerFragment.titleText directly, so a fragment must be set before
        // this method is called.
        NotificationCompat.Builder builder;

        // From Android O on, the builder needs the channel id, and older versions use the legacy
        // constructor. The two chains otherwise set the same fields, so change them together.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            builder = new NotificationCompat.Builder(this, channelId)
                    .setStyle(mediaStyle)
                    .setSmallIcon(R.drawable.ic_music_notify)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setDeleteIntent(pDeleteIntent)

                    .addAction(buildAction(R.drawable.ic_skip_previous_notif, "Previous", "action_previous"))
                    .addAction(action)
                    .addAction(buildAction(R.drawable.ic_skip_next_notif, "Next", "action_next"))
                    .setContentTitle(playerFragment.titleText.getText())
                    .setContentText(artist)
                    .setLargeIcon(largeIcon)
                    .setPriority(Notification.PRIORITY_MAX).setColor(color)
                    .setOngoing(true).setContentIntent(pending);
        }
        else{

            builder = new NotificationCompat.Builder(MediaPlayerService.this)
                    .setStyle(mediaStyle)
                    .setSmallIcon(R.drawable.ic_music_notify)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setDeleteIntent(pDeleteIntent)
                    .addAction(buildAction(R.drawable.ic_skip_previous_notif, "Previous", "action_previous"))
                    .addAction(action)
                    .addAction(buildAction(R.drawable.ic_skip_next_notif, "Next", "action_next"))
                    .setContentTitle(playerFragment.titleText.getText())
                    .setContentText(artist)
                    .setLargeIcon(largeIcon)
                    .setPriority(Notification.PRIORITY_MAX).setColor(color)
                    .setOngoing(true).setContentIntent(pending);

        }



        try{
            // Id 1 is reused, so each post replaces the previous notification. onTaskRemoved
            // cancels the same id.
            notificationManager.notify(1, builder.build());


        }catch (Exception e){
            e.printStackTrace();
        }

        // Keeps the session's metadata and play state in step with what the notification shows.
        updateMediaSession();


    }

    private void createChannel() {
        // NotificationChannel exists only from API 26. Creating a channel again with an existing
        // id does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);


            // Uses the field that showNotification sets, so this must run after that assignment.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }



    final NotificationCompat.Action buildAction(int icon, String title, String action){

        // Each button targets this service, so a tap arrives at onStartCommand carrying the given
        // action string.
        Intent intent = new Intent(getApplicationContext(), MediaPlayerService.class);
        intent.setAction(action);

        final PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, 0);

        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title, pendingIntent);
        return builder.build();

    }

    void updateMediaSession() {

        // Updates the existing session in place rather than building a new one, so mediaSession
        // must already exist. With no fragment, nothing changes.
        if (playerFragment != null) {
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder();

            // In song mode the title key gets the song's album and the artist key its artist.
            // Otherwise it gets the track title with an empty artist. A null song or track leaves
            // both keys unset.
            if(playerFragment.isSongMode){
                if(playerFragment.currentSong != null){

                    metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playerFragment.currentSong.getAlbum());
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playerFragment.currentSong.getArtist());

                }
            }
            else{

                if(playerFragment.currentTrack != null){
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playerFragment.currentTrack.getTitle());
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
                }
            }


            // Art is added only when the view holds a BitmapDrawable with a non-null bitmap.
            if(playerFragment.albumArt != null && playerFragment.albumArt.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable)playerFragment.albumArt.getDrawable()).getBitmap() != null){

                try{
                    metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, ((BitmapDrawable)playerFragment.albumArt.getDrawable()).getBitmap());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            mediaSession.setMetadata(metaData.build());
            PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
            // Advertises play, pause, play/pause, next and previous to media controllers.
            playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PLAY_PAUSE);

            try {
                if (PlayerFragment.mediaPlayer != null) {
                    // The position is unknown and speed is 1, so only playing versus paused
                    // carries meaning. With no player, no state is set.
                    playbackStateBuilder.setState(!PlayerFragment.mediaPlayer.isPlaying() ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            mediaSession.setPlaybackState(playbackStateBuilder.build());
            mediaSession.setActive(true);

        }
    }

    /**
     * Creates a fresh session each call, wired to the fragment's player, and releases the one it
     * replaces. Without a fragment nothing is created, and mediaSession and mediaController keep
     * their earlier values, which may be null.
     */
    private void initMediaSession() {
        if(playerFragment != null){


            playerFragment.refreshable = this;

            // Media-button intents for the new session are routed to the support library's
            // MediaButtonReceiver.
            ComponentName receiverName = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
            mediaPlayer = PlayerFragment.mediaPlayer;
            if (mediaSession != null) mediaSession.release();
            mediaSession = new MediaSessionCompat(this.getApplication(), "sample session", receiverName, null);
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

            // Metadata and playback state are built the same way as in updateMediaSession, but
            // applied to the new session.
            MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder();

            if(playerFragment.isSongMode){
                if(playerFragment.currentSong != null){

                    metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playerFragment.currentSong.getAlbum());
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playerFragment.currentSong.getArtist());

                }
            }
            else{

                if(playerFragment.currentTrack != null){
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playerFragment.currentTrack.getTitle());
                    metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
                }
            }


            if(playerFragment.albumArt != null && playerFragment.albumArt.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable)playerFragment.albumArt.getDrawable()).getBitmap() != null){

                metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, ((BitmapDrawable)playerFragment.albumArt.getDrawable()).getBitmap());
            }


            mediaSession.setMetadata(metaData.build());
            PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
            playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_PLAY_PAUSE);

            try {
                if (PlayerFragment.mediaPlayer != null) {
                    playbackStateBuilder.setState(!PlayerFragment.mediaPlayer.isPlaying() ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            mediaSession.setPlaybackState(playbackStateBuilder.build());

            mediaSession.setActive(true);

            // handleAction dispatches through this controller, so commands always reach the newest
            // session.
            mediaController = mediaSession.getController();
            // onPlay and onPause both call togglePlayback, so each toggles only from the opposite
            // state.
            mediaSession.setCallback( new MediaSessionCompat.Callback() {




                @Override
                public void onPlay() {
                    super.onPlay();

                    if(playerFragment != null){

                        if(PlayerFragment.mediaPlayer != null){

                            // The notification is then reposted with a Pause button. With no media
                            // player, neither the toggle nor the repost happens.
                            if(!PlayerFragment.mediaPlayer.isPlaying()) playerFragment.togglePlayback();
                            showNotification(buildAction(R.drawable.ic_pause_notif, "Pause", "action_pause"));
                        }

                    }


                }

                @Override
                public void onPause() {
                    super.onPause();

                    if(playerFragment != null){

                        if(PlayerFragment.mediaPlayer != null){


                            if(PlayerFragment.mediaPlayer.isPlaying()) playerFragment.togglePlayback();
                            // Mirrors onPlay: once paused, the notification is reposted with a
                            // Play button.
                            showNotification(buildAction(R.drawable.ic_play_notif, "Play", "action_play"));



                        }

                    }


                }

                @Override
                public void onSkipToNext() {

                    super.onSkipToNext();
                    if(playerFragment != null){

                        // Neither skip callback reposts the notification or updates the session
                        // here.
                        playerFragment.onButtonNextClicked();


                    }


                }

                @Override
                public void onSkipToPrevious() {
                    if(playerFragment != null){

                        // Here the fragment handles the skip before the base callback runs, the
                        // reverse of the order in onSkipToNext.
                        playerFragment.onButtonPreviousClicked();


                    }
                    super.onSkipToPrevious();
                }




            });

        }


    }


    @Override
    public boolean onUnbind(Intent intent) {

        // Runs once all clients have unbound. The notification is not cancelled here. Without a
        // player fragment no session was built.
        if (mediaSession != null) mediaSession.release();
        // The base Service.onUnbind returns false, so onRebind is not called on a later bind.
        return super.onUnbind(intent);

    }

    @Override
    public void refresh() {

        // Picks the notification's middle button from the live player: Pause while playing, Play
        // when paused or when there is no player.
        if(PlayerFragment.mediaPlayer != null){
            if(PlayerFragment.mediaPlayer.isPlaying()){

                showNotification(buildAction(R.drawable.ic_pause_notif, "Pause", "action_pause"));

            }
            else if(!PlayerFragment.mediaPlayer.isPlaying() || PlayerFragment.mediaPlayer == null) {
                showNotification(buildAction(R.drawable.ic_play_notif, "Play", "action_play"));

            }

        }
        else{
            showNotification(buildAction(R.drawable.ic_play_notif, "Play", "action_play"));
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        try{

            // Fetched here because showNotification may never have run. Cancelling id 1 removes
            // the notification when the app's task is removed.
            notificationManager =  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);

        }catch (Exception e){
            e.printStackTrace();
        }


    }


}
