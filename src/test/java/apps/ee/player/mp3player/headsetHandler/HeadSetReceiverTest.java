/*
 * Checks how HeadSetReceiver reacts to headset-plug broadcasts and media-button key events. Most
 * tests first start playback of the whole local list with playAll. Intents are then fed through
 * broadcast, which hands them straight to the receiver HomeActivity registered and idles so the
 * player can react. Results are read from the static PlayerFragment.mediaPlayer and
 * HomeActivity.queueIndex. An unplug (state 0) pauses and never resumes, and key-downs of
 * play/pause, headset hook, next and previous act. Key-ups, other keys, plug-ins and plug intents
 * without a state are expected to change nothing.
 */
package apps.ee.player.mp3player.headsetHandler;

import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeadSetReceiverTest extends AppTestCase {

    private void playAll() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.home_local_btn));
        click(home.findViewById(R.id.play_all_fab_local));
        idle(200);
    }

    private void plug(Integer state) {
        Intent intent = new Intent(Intent.ACTION_HEADSET_PLUG);
        // A null state leaves the extra out entirely, which covers a plug intent that carries no
        // state.
        if (state != null)
            intent.putExtra("state", state);
        broadcast(intent);
    }

    private void key(int action, int code) {
        broadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
    }

    /** Delivers to the HeadSetReceiver HomeActivity registered, with HomeActivity as its context as on a device (Robolectric passes the app's). */
    private void broadcast(Intent intent) {
        // Only receivers of this type whose filter matches the action are called, so a plug intent
        // never reaches a receiver that was registered only for media buttons.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
            if (w.broadcastReceiver instanceof HeadSetReceiver && w.intentFilter.matchAction(intent.getAction()))
                w.broadcastReceiver.onReceive(controller.get(), intent);
        idle(100);
    }

    private boolean playing() {
        // mediaPlayer is read without a null check, so this may only be called after playAll has
        // loaded something.
        return PlayerFragment.mediaPlayer.isPlaying();
    }

    @Test
    public void unplugPausesAndMediaKeysPlayPauseSkipAndGoBack() {
        playAll();
        // State 0 is an unplug; playback started by playAll must stop.
        plug(0);
        assertFalse(playing());
        // The same play/pause key then resumes, so the key toggles rather than only starting
        // playback.
        key(ACTION_DOWN, KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(playing());
        key(ACTION_DOWN, KEYCODE_MEDIA_NEXT);
        // NEXT moves the queue from index 0 to 1 and keeps playing; PREVIOUS then brings it back
        // to 0.
        assertEquals(1, HomeActivity.queueIndex);
        assertTrue(playing());
        key(ACTION_DOWN, KEYCODE_MEDIA_PREVIOUS);
        assertEquals(0, HomeActivity.queueIndex);
    }

    @Test
    public void aKeyWithNothingLoadedPostsNoNotification() {
        startHome();
        // Nothing has been loaded, so mediaPlayer is still unset and playing() cannot be used; the
        // check is on posted notifications instead.
        key(ACTION_DOWN, KEYCODE_MEDIA_PLAY_PAUSE);
        key(ACTION_DOWN, KEYCODE_HEADSETHOOK);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void onlyAnUnplugAndKeyPressesAct() {
        playAll();
        // A plug-in (state 1), a plug without state, key-ups and a volume key must all leave
        // playback running at index 0.
        plug(1);
        plug(null);
        key(ACTION_UP, KEYCODE_MEDIA_PLAY_PAUSE);
        key(ACTION_UP, KEYCODE_MEDIA_NEXT);
        key(ACTION_UP, KEYCODE_MEDIA_PREVIOUS);
        key(ACTION_DOWN, KEYCODE_VOLUME_UP);
        assertTrue(playing());
        assertEquals(0, HomeActivity.queueIndex);

        // A key-down of the headset hook toggles playback in the same way as play/pause.
        key(ACTION_DOWN, KEYCODE_HEADSETHOOK);
        assertFalse(playing());
        // An unplug while already paused keeps the player paused, and the next hook press resumes
        // it.
        plug(0);
        assertFalse("an unplug never resumes", playing());
        key(ACTION_DOWN, KEYCODE_HEADSETHOOK);
        assertTrue(playing());
    }
}
