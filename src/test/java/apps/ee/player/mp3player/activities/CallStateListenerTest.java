/*
 * Checks how HomeActivity pauses and resumes playback on phone calls. Call states are fed through
 * the shadow of home.telephonyManager, idling after each one so the listener runs. A ringing or
 * off-hook state pauses a playing song, and returning to idle resumes only what the call paused.
 * So a call with no song loaded does nothing, and a pause the user made survives later calls.
 */
package apps.ee.player.mp3player.activities;

import android.support.v7.widget.RecyclerView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

import org.junit.Test;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallStateListenerTest extends AppTestCase {
    private HomeActivity home;

    private void playSong() {
        click(home.findViewById(R.id.home_local_btn));
        // Tapping the first row of the local library starts playback; 500 ms lets the player
        // start.
        tapRow((RecyclerView) home.findViewById(R.id.localMusicList), 0);
        idle(500);
    }

    private void call(int... states) {
        for (int state : states) {
            // Each state is delivered and the looper idled before the next one, so sequences reach
            // the listener in order.
            shadowOf(home.telephonyManager).setCallState(state);
            idle();
        }
    }

    private boolean playing() {
        return PlayerFragment.mediaPlayer.isPlaying();
    }

    @Test
    public void aCallPausesPlaybackAndItsEndResumesIt() {
        home = startHome();
        playSong();
        call(CALL_STATE_RINGING);
        assertFalse(playing());
        call(CALL_STATE_IDLE);
        assertTrue(playing());
    }

    @Test
    public void theEndOfACallResumesOnlyWhatTheCallPaused() {
        home = startHome();
        call(CALL_STATE_RINGING, CALL_STATE_OFFHOOK, CALL_STATE_IDLE);
        // A full call before any song leaves the player unset; the listener must handle a null
        // mediaPlayer without failing.
        assertNull(PlayerFragment.mediaPlayer);
        playSong();
        call(CALL_STATE_OFFHOOK);
        assertFalse(playing());
        call(CALL_STATE_IDLE);
        assertTrue(playing());

        // Ringing then off-hook is one answered call; the resume at idle shows that the pause from
        // ringing is still remembered after off-hook.
        call(CALL_STATE_RINGING, CALL_STATE_OFFHOOK);
        assertFalse(playing());
        call(CALL_STATE_IDLE);
        assertTrue("an answered call resumes at its end", playing());

        // This is a pause the user made, so no call state after it should restart playback.
        click(home.findViewById(R.id.mini_play_button));
        assertFalse(playing());
        call(CALL_STATE_RINGING, CALL_STATE_IDLE);
        assertFalse(playing());
        call(CALL_STATE_OFFHOOK, CALL_STATE_IDLE);
        assertFalse("a pause the user made stays", playing());
    }
}
