/*
 * Sends the three notification-button actions to the AudioPlayerBroadcastReceiver that
 * HomeActivity registered. It checks their effect on the static player and on
 * HomeActivity.queueIndex. With the local list playing, play/pause toggles, next advances the
 * queue and keeps playing, and previous steps back. With nothing loaded, all three leave the
 * player null and the index at 0.
 */
package apps.ee.player.mp3player.notificationManager;

import android.content.Intent;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AudioPlayerBroadcastReceiverTest extends AppTestCase {
    /**
     * These strings must match the actions in the receiver's registered filter; send skips any
     * action the filter does not match, so a typo here would deliver nothing.
     */
    private static final String PLAY_PAUSE = "apps.ee.player.mp3player.ACTION_PLAY_PAUSE";
    private static final String NEXT = "apps.ee.player.mp3player.ACTION_NEXT";
    private static final String PREV = "apps.ee.player.mp3player.ACTION_PREV";

    /** Delivers to the AudioPlayerBroadcastReceiver HomeActivity registered, with HomeActivity as its context as on a device (Robolectric passes the app's). */
    private void send(String... actions) {
        for (String action : actions) {
            for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
                if (w.broadcastReceiver instanceof AudioPlayerBroadcastReceiver && w.intentFilter.matchAction(action))
                    w.broadcastReceiver.onReceive(controller.get(), new Intent(action));
            // Idling after each action lets its effect settle before the next one, so NEXT, NEXT
            // counts as two separate skips.
            idle(100);
        }
    }

    private boolean playing() {
        return PlayerFragment.mediaPlayer.isPlaying();
    }

    @Test
    public void broadcastsPlayPauseSkipAndGoBack() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.home_local_btn));
        click(home.findViewById(R.id.play_all_fab_local));
        idle(200);
        send(PLAY_PAUSE);
        assertFalse(playing());
        send(PLAY_PAUSE);
        assertTrue(playing());
        // Two skips from index 0 give 2, and the following PREV gives 1.
        send(NEXT, NEXT);
        assertEquals(2, HomeActivity.queueIndex);
        assertTrue(playing());
        send(PREV);
        assertEquals(1, HomeActivity.queueIndex);
    }

    @Test
    public void broadcastsWithNothingLoadedDoNothing() {
        startHome();
        send(PLAY_PAUSE, NEXT, PREV);
        // With nothing loaded the broadcasts must not create a player or move the index away from
        // 0.
        assertNull(PlayerFragment.mediaPlayer);
        assertEquals(0, HomeActivity.queueIndex);
    }
}
