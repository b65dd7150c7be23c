/*
 * A ProgressBar whose update copies the duration and current position of the static
 * PlayerFragment.mediaPlayer into max and progress, so the bar moves only as often as update is
 * called.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The thin bar along the mini player that follows the playing track's position.
 */
public class ProgressIndicator extends ProgressBar {

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the track's length and position from PlayerFragment.mediaPlayer once it is prepared.
     */
    public void update() {
        // Until the player is prepared, the bar keeps the max and progress it last had. The max is
        // set again on every call, so a new track's length takes effect on the next update.
        if (PlayerFragment.isPrepared) {
            setMax(PlayerFragment.mediaPlayer.getDuration());
            setProgress(PlayerFragment.mediaPlayer.getCurrentPosition());
        }
    }
}
