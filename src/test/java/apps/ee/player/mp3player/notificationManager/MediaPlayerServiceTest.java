/*
 * Checks the MediaPlayerService notification and what its buttons do. The title and text must
 * follow the playing song. Each button's intent is replayed through onStartCommand, as the system
 * does when a PendingIntent fires. SystemSessionService shadows MediaController.TransportControls
 * so that each transport call reaches the session callback by reflection. It uses the callback
 * stored in the service's mediaSession field, so target must be set before any call, which playAll
 * does first. Other tests cover a session that has been replaced after a press, and intents that
 * must neither toggle nor skip.
 */
package apps.ee.player.mp3player.notificationManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.support.v4.media.session.MediaSessionCompat;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;
import apps.ee.player.mp3player.model.Song;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow applies to every test in the class, so every transport call goes through
 * SystemSessionService.
 */
@Config(shadows = MediaPlayerServiceTest.SystemSessionService.class)
public class MediaPlayerServiceTest extends AppTestCase {

    /** Robolectric's session service drops transport calls; this passes them to the service's current session as the system does. */
    @Implements(MediaController.TransportControls.class)
    public static class SystemSessionService {
        /**
         * A static field is shared across tests; playAll resets it to the current test's service.
         */
        static MediaPlayerService target;

        private static void send(String call) {
            // The field is read at call time, so once the service replaces its session, calls go
            // to the new one.
            send(ReflectionHelpers.getField(target, "mediaSession"), call);
        }

        static void send(MediaSessionCompat session, String call) {
            // Calls the named method on the framework session's mCbStub, passing a caller package
            // and two ints as "android", 0 and 0.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(session.getMediaSession(), "mCbStub"), call,
                    ClassParameter.from(String.class, "android"), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        }

        @Implementation protected void play() { send("onPlay"); }
        @Implementation protected void pause() { send("onPause"); }
        @Implementation protected void stop() { send("onStop"); }
        @Implementation protected void skipToNext() { send("onNext"); }
        @Implementation protected void skipToPrevious() { send("onPrevious"); }
        @Implementation protected void fastForward() { send("onFastForward"); }
        @Implementation protected void rewind() { send("onRewind"); }
    }

    private void playAll() {
        SystemSessionService.target = service;
        HomeActivity home = startHome();
        click(home.findViewById(R.id.home_local_btn));
        click(home.findViewById(R.id.play_all_fab_local));
        idle(200);
    }

    private Notification notification() {
        // Notification id 1 is the one read; the shadow returns null when none is posted under
        // that id, which the last test relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private String text(String key) {
        return notification().extras.getCharSequence(key).toString();
    }

    private Song song(int index) {
        return HomeActivity.playQueue.getEntries().get(index).getSong();
    }

    private boolean playing() {
        return PlayerFragment.mediaPlayer.isPlaying();
    }

    /** The service start the system makes when a notification's PendingIntent fires. */
    private void start(Intent intent) {
        // Flags 0 and start id 1, followed by the idle that lets playback react.
        service.onStartCommand(intent, 0, 1);
        idle(100);
    }

    private void press(String button) {
        for (Notification.Action a : notification().actions)
            if (a.title.toString().equals(button)) {
                // The saved intent is the one the PendingIntent wraps, so replaying it is what a
                // tap on that button would deliver.
                start(shadowOf(a.actionIntent).getSavedIntent());
                return;
            }
        // Titles are matched exactly, so a missing button, or one labelled otherwise, fails here
        // rather than passing silently.
        fail("no " + button + " button");
    }

    @Test
    public void theNotificationShowsThePlayingSongAndItsButtonsPlayPauseAndSkip() {
        playAll();
        assertEquals(song(0).getTitle(), text(Notification.EXTRA_TITLE));
        assertEquals(song(0).getArtist(), text(Notification.EXTRA_TEXT));
        // Pause, Play, Next and Previous are pressed in turn; Next must also change the
        // notification title to song 1.
        press("Pause");
        assertFalse(playing());
        press("Play");
        assertTrue(playing());
        press("Next");
        assertEquals(1, HomeActivity.queueIndex);
        assertEquals(song(1).getTitle(), text(Notification.EXTRA_TITLE));
        assertTrue(playing());
        press("Previous");
        assertEquals(0, HomeActivity.queueIndex);
    }

    @Test
    public void aButtonPressReleasesTheSessionItReplaces() {
        playAll();
        // The session in use before the press is kept, so it can be poked after the press has
        // replaced it.
        MediaSessionCompat first = ReflectionHelpers.getField(service, "mediaSession");
        press("Pause");
        // The old session's onPlay must no longer resume playback once a press has swapped
        // sessions.
        SystemSessionService.send(first, "onPlay");
        idle(100);
        assertFalse(playing());
    }

    @Test
    public void stopFastForwardRewindAndUnknownActionsNeitherToggleNorSkip() {
        // This separate service has no host yet; a pause sent to it must be dropped without
        // posting a notification.
        MediaPlayerService bare = Robolectric.setupService(MediaPlayerService.class);
        bare.onStartCommand(new Intent("action_pause"), 0, 1);
        assertNull("no host yet: dropped", notification());
        bare.onUnbind(new Intent());
        playAll();
        // Replays the notification's delete intent, then actions that must be ignored, an intent
        // without an action and a null intent.
        start(shadowOf(notification().deleteIntent).getSavedIntent());
        for (String action : new String[]{"action_fast_foward", "action_rewind", "action_unknown"})
            start(new Intent(action));
        start(new Intent());
        start(null);
        // After all of that the song at index 0 must still be playing; only the uppercase
        // ACTION_NEXT then moves the queue to 1.
        assertTrue(playing());
        assertEquals(0, HomeActivity.queueIndex);
        start(new Intent("ACTION_NEXT"));
        assertEquals(1, HomeActivity.queueIndex);
    }
}
