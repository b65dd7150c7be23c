/*
 * Runs on the UI thread and matches the current theme colour to a background colour. It formats
 * the theme colour as a hex string, looks for palette theme colour entries that contain that
 * string, and applies the background colour at the same index to the player layout.
 */
package apps.ee.player.mp3player.fragments.PlayerFragment;

import android.graphics.Color;

import apps.ee.player.mp3player.colors.ColorPalette;
import apps.ee.player.mp3player.model.ThemeSettings;

/**
 * ColorUpdateRunnable implementation - updates the background from the theme color
 */
class ColorUpdateRunnable implements Runnable {
    final LoadTask loadTask;

    ColorUpdateRunnable(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        int color = ThemeSettings.currentColor;

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Alpha is dropped, and %02x gives lowercase two-digit hex. For example, red 255, green 87
        // and blue 34 give "#ff5722", so palette entries must use the same case to match.
        String format = String.format("#%02x%02x%02x", red, green, blue);

        // If several entries match, the last one wins. If none match, the background colour
        // already stored on the fragment is kept.
        for (int i = 0; i < ColorPalette.themeColors().size(); i++) {
            if (ColorPalette.themeColors().get(i).contains(format)) {
                loadTask.fragment.backgroundColor = ColorPalette.backgroundColors().get(i);
                System.out.println(i);
            }
        }

        // Color.parseColor throws if backgroundColor is null or not a colour string, so a value
        // must already be set when no palette entry matches.
        loadTask.fragment.playerLayout.setBackgroundColor(Color.parseColor(loadTask.fragment.backgroundColor));
    }
}
