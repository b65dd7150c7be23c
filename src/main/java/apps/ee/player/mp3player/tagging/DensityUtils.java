/*
 * Single helper that scales dp by the display density.
 */
package apps.ee.player.mp3player.tagging;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public class DensityUtils {

    public static int dpToPx(int dp, Context context) {
        // Rounded to the nearest pixel: 65 dp at density 3 gives 195 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
