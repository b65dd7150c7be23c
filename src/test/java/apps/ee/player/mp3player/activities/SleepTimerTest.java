/*
 * Checks the sleep timer dialog opened from home: setting minutes, what happens when the time runs
 * out, setting it again, and cancelling. setTenMinutes taps the wheel at a fixed offset and
 * confirms, and each test moves the looper clock forward with idle to reach or pass the deadline.
 * The app finishes at the deadline only when no music is playing.
 */
package apps.ee.player.mp3player.activities;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import apps.ee.player.mp3player.AppTestCase;
import apps.ee.player.mp3player.fragments.PlayerFragment.PlayerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static apps.ee.player.mp3player.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SleepTimerTest extends AppTestCase {
    HomeActivity home;

    /** Opens the sleep timer dialog, taps the wheel's second item (10) and sets it. */
    private void setTenMinutes() {
        Dialog dialog = open();
        View wheel = dialog.findViewById(sleep_timer_wheel);
        layout(wheel.getRootView());
        // The offset is 56 dp right of the wheel's centre, turned into pixels by multiplying by
        // the display density.
        float x = wheel.getWidth() / 2f + 56 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same instant and point make a tap rather than a drag; y is 10 px from
        // the top.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        click(dialog.findViewById(sleep_timer_ok));
        assertEquals("Timer set for 10 minutes", ShadowToast.getTextOfLatestToast());
    }

    private Dialog open() {
        click(home.findViewById(sleep_timer_btn));
        return ShadowDialog.getLatestDialog();
    }

    private String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(sleep_timer_title)).getText().toString();
    }

    @Test
    public void setMinutesCloseTheAppWhenNothingPlays() {
        home = startHome();
        setTenMinutes();
        // One second before the ten minutes are up the app is still open; two seconds later it has
        // finished and shown its toast.
        idle(10 * 60000 - 1000);
        assertFalse(home.isFinishing());
        idle(2000);
        assertTrue(home.isFinishing());
        assertEquals("Sleep timer timed out, closing collection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTimerLeavesTheAppOpenWhileMusicPlays() {
        home = startHome();
        setTenMinutes();
        idle(10 * 60000 - 1000);
        click(home.findViewById(home_local_btn));
        tapRow((RecyclerView) home.findViewById(localMusicList), 0);
        // A song is playing when the ten minutes pass, so the app stays open.
        idle(2000);
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        assertFalse(home.isFinishing());
        setTenMinutes();
        // Setting the timer again while music plays starts a fresh ten minutes, which the dialog
        // title then shows.
        assertEquals("Sleep timer: 10 min left", title(open()));
    }

    @Test
    public void settingTheTimerAgainReplacesTheOneBefore() {
        home = startHome();
        setTenMinutes();
        // A second set at five minutes replaces the first: eleven minutes after the first set
        // nothing has closed, and the app finishes eleven minutes after the second set.
        idle(5 * 60000);
        setTenMinutes();
        idle(6 * 60000);
        assertFalse(home.isFinishing());
        idle(5 * 60000);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancelClearsTheTimer() {
        home = startHome();
        setTenMinutes();
        Dialog dialog = open();
        assertEquals("Sleep timer: 10 min left", title(dialog));
        click(dialog.findViewById(sleep_timer_cancel));
        // After a cancel the title asks for minutes again, and eleven minutes later the app is
        // still open.
        assertEquals("Sleep timer (minutes)", title(open()));
        idle(11 * 60000);
        assertFalse(home.isFinishing());
    }
}
